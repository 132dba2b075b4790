/*
 * Drives the login form through RxJava subjects that hold the current email text, the password
 * text and a submit signal. Text edits update the subjects, and bindView subscribes the view to
 * the values and validity derived from them. login trims and stores the input, fires the submit
 * signal, and starts the network login when the checks pass. unbindView drops the subscriptions
 * that bindView made.
 */
package com.torvodor.app.presenters.implementation;

import android.support.annotation.VisibleForTesting;

import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.types.NetworkStatus;
import com.torvodor.app.util.StringUtils;
import com.torvodor.app.util.rx.LogicObservable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.ObjectUtils;

public class AccountLoginPresenterImpl implements AccountLoginPresenter {

    @Inject
    NetworkService networkService;

    @Inject
    Provider<NetworkStatus> networkStatus;
    /**
     * Every view update is delivered on this scheduler, and tests pass their own through the
     * second constructor.
     */
    private Scheduler mainThreadScheduler;

    private final SharedPreference<String> emailPreference;
    private final BehaviorSubject<CharSequence> email;
    private final BehaviorSubject<CharSequence> password;
    /**
     * Carries no data. Each emission pushes the field values to the view again and reruns the
     * invalid-field checks.
     */
    private final PublishSubject<Boolean> submitted;

    CompositeDisposable disposable;

    @Inject
    AccountLoginPresenterImpl(@Qualifiers.Email SharedPreference<String> emailPreference) {
        this(emailPreference, AndroidSchedulers.mainThread());
    }

    @VisibleForTesting
    AccountLoginPresenterImpl(SharedPreference<String> emailPreference, Scheduler mainThreadScheduler) {
        this.emailPreference = emailPreference;
        // The email field starts from the stored email, so a remembered address appears on the
        // first bind.
        this.email = BehaviorSubject.createDefault(emailPreference.get());
        this.password = BehaviorSubject.createDefault("");
        this.submitted = PublishSubject.create();

        this.mainThreadScheduler = mainThreadScheduler;

    }

    @Override
    public void forgotPasswordRequested() {
        // Saves the trimmed email typed so far and leaves the password alone.
        emailPreference.set(email.getValue().toString().trim());
    }

    @Override
    public Observable<Boolean> login(boolean shouldSetCgmTarget, boolean shouldClearGlucoseHistory) {
        // The body runs once per subscription, not when login is called. flatMap subscribes to the
        // inner observable it emits.
        return Observable.<Observable<Boolean>>create(emitter -> {
            String email = this.email.getValue().toString().trim();
            this.email.onNext(email);
            emailPreference.set(email);

            String password = this.password.getValue().toString().trim();
            this.password.onNext(password);
            // Fired before the checks, so the view marks invalid fields even when no login starts.
            submitted.onNext(true);

            if (StringUtils.isEmailValid(email)
                    && networkService.isAcceptablePassword(password) == NetworkService.PasswordEvaluation.OK) {

                if (networkStatus.get() == NetworkStatus.NETWORK_REACHABLE) {
                    emitter.onNext(networkService.login(email, password, shouldSetCgmTarget, shouldClearGlucoseHistory));
                } else {
                    // The onComplete that follows an onError has no effect, so subscribers see
                    // only the error.
                    emitter.onError(new AppError(AppError.Reason.NETWORK_UNREACHABLE));
                }

            }
            // With invalid input the stream completes without a value, and the feedback reaches
            // the user only through the invalid flags.
            emitter.onComplete();

        }).flatMap(observable -> observable);
    }

    @Override
    public void emailChanged(CharSequence text) {
        if (text != null) {
            email.onNext(text);
        }
    }

    @Override
    public void passwordChanged(CharSequence text) {
        if (text != null) {
            password.onNext(text);
        }
    }

    @Override
    public void bindView(View view) {

        // canLogin depends only on both fields being non-blank; the email format and password
        // rules are checked on submit.
        final Observable<Boolean> isValidEmail = email.map(org.apache.commons.lang3.StringUtils::isNotBlank);
        final Observable<Boolean> isValidPassword = password.map(org.apache.commons.lang3.StringUtils::isNotBlank);

        disposable = new CompositeDisposable();
        // startWith(true) on the first two chains pushes the current email and password to the
        // view as soon as it binds. The two invalid checks stay silent until the first submit.
        disposable.addAll(
                submitted
                    .startWith(true)
                    .map(x -> email.getValue())
                    .observeOn(mainThreadScheduler)
                    .subscribe(view::setEmail),

                submitted
                    .startWith(true)
                    .map(x -> password.getValue())
                    .observeOn(mainThreadScheduler)
                    .subscribe(view::setPassword),

                submitted
                    .map(x -> email.getValue())
                    .map(email -> ObjectUtils.defaultIfNull(email, ""))
                    .map(StringUtils::isEmailInvalid)
                    .observeOn(mainThreadScheduler)
                    .subscribe(view::emailInvalid),

                submitted
                    .map(x -> password.getValue())
                    .map(password -> ObjectUtils.defaultIfNull(password, ""))
                    .map(networkService::isAcceptablePassword)
                    .map(result -> result != NetworkService.PasswordEvaluation.OK)
                    .observeOn(mainThreadScheduler)
                    .subscribe(view::passwordInvalid),

                LogicObservable.and(isValidEmail, isValidPassword)
                    .observeOn(mainThreadScheduler)
                    .subscribe(view::canLogin)
        );

    }

    @Override
    public void unbindView(View view) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

}
