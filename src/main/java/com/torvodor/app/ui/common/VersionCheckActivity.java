package com.torvodor.app.ui.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.services.EventLogService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Asks the server whether this app version is still accepted. NetworkService.checkVersion clears
 * the version-check flag on success, and the initial {@link Intent} is started next.
 */
public class VersionCheckActivity extends BaseActivity {

    @Inject
    NetworkService networkService;

    @Qualifiers.InitialIntent
    @Inject
    Provider<Intent> initialIntent;

    @Override
    public void injectWith(AppComponent component) {
        component.injectVersionCheckActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.progressCheckingVersion), true);
        progress.setCancelable(false);

        networkService.checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(progress::dismiss)
                .compose(bindToLifecycle())
                .subscribe(completion -> {
                    startActivity(initialIntent.get());
                    finish();
                }, this::handleError);
    }

    private void handleError(Throwable throwable) {
        AppError.Reason reason = AppError.getReason(throwable);
        if (reason == AppError.Reason.NS_INVALID_VERSION) {
            // NetworkErrorHandler relaunches the app for this reason, which would only lead back
            // here. The version is refused, so the message is shown and the screen closes.
            MessageDialogFragment dialog = MessageDialogFragment.okDialog(
                    AppErrorFormat.getIconId(reason),
                    AppErrorFormat.getTitleId(reason),
                    AppErrorFormat.getMessageId(reason));
            dialog.setOnPositiveClickListener(this::finish);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager());
            EventLogService.logError(this, reason.code);
        } else {
            NetworkErrorHandler.handleNetworkError(this, throwable, this::finish);
        }
    }
}
