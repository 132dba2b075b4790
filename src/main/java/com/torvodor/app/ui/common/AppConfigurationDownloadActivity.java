/*
 * Shows a blocking progress dialog while the labeling service call runs on an I/O thread, with
 * results handled on the main thread. On success it queues AccountIdService work and opens the
 * injected initial intent. On failure it reports an NS_UNEXPECTED AppError through
 * NetworkErrorHandler and finishes from that handler's callback.
 */
package com.torvodor.app.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.services.AccountIdService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Downloads the config file, starts the initial {@link Intent} and finishes itself.
 */
public class AppConfigurationDownloadActivity extends BaseActivity {

    /**
     * A plain explicit intent with no extras or flags.
     */
    public static Intent getDefaultIntent(Context packageContext) {
        return new Intent(packageContext, AppConfigurationDownloadActivity.class);
    }

    @Inject
    LabelingService labelingService;

    /**
     * Injected as a Provider, so the initial intent is obtained only after the download succeeds.
     */
    @Qualifiers.InitialIntent
    @Inject
    Provider<Intent> initialIntent;

    @Override
    public void injectWith(AppComponent component) {
        component.injectAppConfigurationDownloadActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Indeterminate and not cancelable, so the user cannot dismiss it while the call runs.
        ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.progressDownloadingConfiguration), true);
        progress.setCancelable(false);

        // The subscription is bound to the activity lifecycle, so the callbacks stop once the
        // activity ends.
        Observable<?> configFileStream = labelingService.getConfigFileAndCacheIt()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // doFinally closes the progress dialog on success, on error and when bindToLifecycle
        // drops the subscription as the activity ends.
        configFileStream.doFinally(progress::dismiss)
                .compose(bindToLifecycle())
                .subscribe(config -> {
                    // Queues the AccountIdService work, starts the next screen, then finishes so
                    // this screen leaves the back stack.
                    AccountIdService.enqueueWork(this);
                    startActivity(initialIntent.get());
                    finish();
                }, throwable -> NetworkErrorHandler.handleNetworkError(
                        this,
                        new AppError(AppError.Reason.NS_UNEXPECTED, throwable),
                        this::finish));
    }
}
