/*
 * Activity that displays one license agreement in a WebView. onCreate reads the agreement from the
 * launching intent and titles the action bar with it. It then asks the labeling service, on an IO
 * thread, for the cached file path of the agreement's accepted version and loads that file,
 * keeping a non-cancelable progress dialog up until the request ends. Failures show a storage-full
 * or network error dialog and then call closeAfterError. Subclasses change the content source,
 * WebViewClient, layout and error exit through the protected hooks, and they are launched through
 * makeIntent.
 */
package com.torvodor.app.ui.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.types.DeviceStorageFullException;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AgreementView extends BaseActivity {
    private static final String EXTRA_AGREEMENT = "agreement";

    public static Intent viewIntent(Context context, LicenseAgreement agreement) {
        return makeIntent(context, agreement, AgreementView.class);
    }

    /**
     * Puts the agreement under the key that onCreate reads back, so any subclass launched this way
     * finds its agreement; agreementClass picks which activity starts.
     */
    protected static Intent makeIntent(Context context, LicenseAgreement agreement,
                                       Class<? extends AgreementView> agreementClass) {
        return new Intent(context, agreementClass)
                .putExtra(EXTRA_AGREEMENT, agreement);
    }

    @BindView(R.id.content) WebView contentView;

    protected LicenseAgreement agreement;

    @Inject protected LabelingService labelingService;
    @Qualifiers.AppLocale @Inject protected String appLocale;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectAgreementView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        addBackButtonToActionBar();

        // The extra must be present: agreement is used right away for the title and later by
        // getContentPath.
        agreement = getIntent().getParcelableExtra(EXTRA_AGREEMENT);
        contentView.setWebViewClient(getClient());

        getSupportActionBar().setTitle(agreement.getTitle());

        final ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.loading), true);
        progress.setCancelable(false);

        // bindToLifecycle ties the subscription to the activity, and doOnTerminate dismisses the
        // dialog on both success and error.
        getContentPath()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnTerminate(progress::dismiss)
                .subscribe(p -> contentView.loadUrl("file:///" + p),
                        t -> {
                            // A full device storage gets its own message. Dismissing that dialog
                            // ends the activity the same way a network error does.
                            if (t instanceof DeviceStorageFullException) {
                                MessageDialogFragment dialog =
                                        MessageDialogFragment.okDialog(R.string.insufficientSpaceMessage);
                                dialog.setOnDismissListener(dialog1 -> closeAfterError());
                                dialog.show(getSupportFragmentManager());
                            } else {
                                NetworkErrorHandler
                                        .handleNetworkError(this,
                                                new AppError(AppError.Reason.NS_UNEXPECTED, t),
                                                this::closeAfterError);
                            }
                        });
    }

    protected void closeAfterError() {
        finish();
    }

    /**
     * Hook for subclasses. Here the path comes from the cached copy that matches the version the
     * user accepted.
     */
    protected Observable<String> getContentPath() {
        return labelingService
                .getCachedAgreementPath(agreement.getIdentifier(), agreement.getAcceptedVersion(this));
    }

    protected WebViewClient getClient() {
        return new WebViewClient();
    }

    protected int getLayout() {
        return R.layout.agreement_view;
    }
}
