package com.torvodor.app.ui.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the license check before the app may be used. Only a successful check clears the
 * license-check-required preference and goes on to the initial {@link Intent}. A failed check
 * shows the error and leaves the user on this screen.
 */
public class LicenseCheckActivity extends BaseActivity {

    @Qualifiers.InitialIntent
    @Inject
    Provider<Intent> initialIntent;

    /**
     * The same check LicenseCheckJob runs.
     */
    @Qualifiers.LicenseCheck
    @Inject
    Completable licenseCheck;

    @Qualifiers.LicenseCheck
    @Inject
    SharedPreference<Boolean> licenseCheckRequired;

    @Override
    public void injectWith(AppComponent component) {
        component.injectLicenseCheckActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not cancelable: the user waits for the check's outcome either way.
        ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.progressCheckingLicense), true);
        progress.setCancelable(false);

        licenseCheck.toSingleDefault(true)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(progress::dismiss)
                .compose(bindToLifecycle())
                .subscribe(passed -> {
                    // The preference is cleared only here, so the initial intent no longer leads
                    // back to this screen.
                    licenseCheckRequired.set(false);
                    startActivity(initialIntent.get());
                    finish();
                }, throwable -> {
                    // Same rule as LicenseCheckJob: an invalid license keeps the check required.
                    if (AppError.getReason(throwable) == AppError.Reason.SYS_INVALID_LICENSE) {
                        licenseCheckRequired.set(true);
                    }
                    // The screen stays; nothing goes on to the initial intent.
                    NetworkErrorHandler.handleNetworkError(this, throwable);
                });
    }
}
