/*
 * Shows one labeling document (the user manual, quick start guide, quick reference guide or safety
 * information) in a WebView, chosen by the intent action. onCreate sets the title and starts a
 * download through LabelingService, and DownloadCallBack feeds progress into a horizontal progress
 * dialog. When the download emits a local path, the WebView loads it as a file URL, and links to
 * other URLs open in another app. A storage-full error shows a dialog and other errors go to the
 * network error handler; both paths finish the activity.
 */
package com.torvodor.app.ui.help;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.types.DeviceStorageFullException;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserManualActivity extends BaseActivity {

    /**
     * onCreate switches on these actions, and each one picks a title and a document.
     */
    public static final String ACTION_MANUAL = "showManual";
    public static final String ACTION_QSG = "showQSG";
    public static final String ACTION_QRG = "showQRG";
    public static final String ACTION_SAFETY_INFORMATION = "showSafetyInformation";
    /**
     * The current download subscription, kept so the Cancel button can dispose it; getUserGuide
     * and getLabelingResource assign it.
     */
    private Disposable disposable = null;
    private ProgressDialog progressDialog;

    @BindView(R.id.webView)
    WebView webView;

    @Inject
    LabelingService labelingService;

    @Inject
    GlucoseUnit glucoseUnit;

    /**
     * LabelingService calls this during a download, and the value goes straight to the horizontal
     * dialog, whose default maximum is 100.
     */
    DownloadCallBack downloadCallBack = new DownloadCallBack() {
        @Override
        public void onProgressUpdate(int progress) {
            progressDialog.setProgress(progress);
        }
    };

    public static Intent showManualIntent(Context context) {
        // Only the manual intent adds FLAG_ACTIVITY_CLEAR_TOP, so if this activity is already in
        // the task, the activities above it are cleared.
        return new Intent(context, UserManualActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setAction(ACTION_MANUAL);
    }

    public static Intent showQSGIntent(Context context){
        return new Intent(context, UserManualActivity.class).setAction(ACTION_QSG);
    }

    public static Intent showQRGIntent(Context context){
        return new Intent(context, UserManualActivity.class).setAction(ACTION_QRG);
    }

    public static Intent showSafetyInformation(Context context){
        return new Intent(context, UserManualActivity.class).setAction(ACTION_SAFETY_INFORMATION);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectUserManualActivity(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_manual_activity);

        ButterKnife.bind(this);

        // The dialog is built before the switch because both fetch methods show it when they
        // subscribe.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.loading));
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The user cannot dismiss the dialog by touching outside it or pressing back; only Cancel
        // closes it, and Cancel also goes back and disposes the download.
        progressDialog.setCancelable(false);
        // A null number format hides the "current/max" text, so only the percentage is shown.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            onBackPressed();
            if (disposable != null) {
                disposable.dispose();
            }
        });
        String action = getIntent().getAction();

        // An action outside these four cases starts no download and leaves the page empty.
        switch (action) {
            case ACTION_MANUAL:
                setTitle(R.string.helpItemTitleUserGuide);
                getUserGuide(progressDialog);
                break;
            case ACTION_QSG:
                setTitle(R.string.quickStartGuide);
                getLabelingResource("quick_start_guide", progressDialog);
                break;
            case ACTION_QRG:
                setTitle(R.string.quickReferenceGuide);
                getLabelingResource("quick_reference_guide", progressDialog);
                break;
            case ACTION_SAFETY_INFORMATION:
                setTitle(R.string.safetyInformation);
                getLabelingResource("safety_information", progressDialog);
        }

        addBackButtonToActionBar();

        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("file:///")) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom is allowed, but the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

    }

    private void getUserGuide(final ProgressDialog progressDialog) {
        disposable = labelingService
                .getUserManual(getUom(), downloadCallBack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe((disposable) -> progressDialog.show())
                .doOnTerminate(progressDialog::dismiss)
                .subscribe((path) -> webView.loadUrl("file:///" + path), (error) -> {
                    // A storage-full error shows a message, and dismissing it finishes the
                    // activity. Any other error is wrapped as NS_UNEXPECTED and handed to the
                    // handler, with finish as the follow-up.
                    if (error instanceof DeviceStorageFullException) {
                        MessageDialogFragment dialog = MessageDialogFragment.okDialog(R.string.insufficientSpaceMessage);
                        dialog.setOnDismissListener((clickedButton) -> finish());
                        dialog.show(getSupportFragmentManager());
                    } else {
                        NetworkErrorHandler.handleNetworkError(this, new AppError(AppError.Reason.NS_UNEXPECTED, error), this::finish);
                    }
                });
    }

    /**
     * Uses the same pipeline and error handling as getUserGuide but fetches a named resource, such
     * as "quick_start_guide" from the onCreate switch.
     */
    private void getLabelingResource(String resourceName, final ProgressDialog progressDialog) {
        disposable = labelingService
                .getLabelingResource(resourceName, downloadCallBack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe((disposable) -> progressDialog.show())
                .doOnTerminate(progressDialog::dismiss)
                .subscribe((path) -> webView.loadUrl("file:///" + path), (error) -> {
                    if (error instanceof DeviceStorageFullException) {
                        MessageDialogFragment dialog = MessageDialogFragment.okDialog(R.string.insufficientSpaceMessage);
                        dialog.setOnDismissListener((clickedButton) -> finish());
                        dialog.show(getSupportFragmentManager());
                    } else {
                        NetworkErrorHandler.handleNetworkError(this, new AppError(AppError.Reason.NS_UNEXPECTED, error), this::finish);
                    }
                });
    }

    private String getUom() {
        // MG_PER_DECILITER gives "mg"; any other unit, null included, gives "mmol".
        return GlucoseUnit.MG_PER_DECILITER == glucoseUnit ? "mg" : "mmol";
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's page history and leaves the activity only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The progress listener that this activity passes to LabelingService's download methods.
     */
    public interface DownloadCallBack {
        void onProgressUpdate(int progress);
    }
}
