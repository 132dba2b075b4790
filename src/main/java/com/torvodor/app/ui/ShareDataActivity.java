/*
 * Shows a share web page, gated by a check on whether the user is a minor, who must then pass a
 * parent password screen. onCreate binds views, installs a WebViewClient and starts loading the
 * configured share URL. onStart asks the network service about the user while the view switcher
 * still shows its first child. A minor result opens the password screen, whose result either flips
 * the switcher to its next child or finishes; any other result flips it at once. Two flags shared
 * by these callbacks, waitingForParentPassword and shownUnrecoverableError, stop the check from
 * repeating and allow only one error dialog.
 */
package com.torvodor.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.ui.account.ParentPasswordActivity;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ShareDataActivity extends BaseActivity {

    /**
     * Bundle key under which waitingForParentPassword survives recreation; onSaveInstanceState
     * writes it and onCreate reads it.
     */
    private static final String KEY_WAITING = "waitingForParentPassword";
    /**
     * Header name that getExtraHeaders sets to the saved user token.
     */
    private static final String USER_TOKEN_HEADER = "x-newyu-token";

    @BindView(R.id.shareWebView)
    WebView shareWebView;

    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    @Inject
    NetworkService networkService;

    @Inject
    @Qualifiers.UserToken
    SharedPreference<String> savedToken;

    @Inject
    ApplicationConfigurationValues appConfig;

    @Inject
    @Qualifiers.VersionCode
    Integer versionCode;

    /**
     * True from the moment ParentPasswordActivity is started until onActivityResult runs; while it
     * is set, onStart skips the minor check.
     */
    private boolean waitingForParentPassword;

    /**
     * Set by the first SSL or network error and never cleared, so later network errors are dropped
     * and onStart stops checking; SSL errors are still logged.
     */
    private boolean shownUnrecoverableError;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if an instance already runs in the task, the activities above
     * it are closed.
     */
    public static Intent defaultIntent(Context context) {
        return new Intent(context, ShareDataActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        // Fills the @Inject fields read from onCreate onward: appConfig and versionCode build
        // requests, and networkService runs the minor check.
        appComponent.injectShareDataActivity(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_data_activity);
        ButterKnife.bind(this);
        // Blank until onPageFinished sets the loaded page's title.
        setTitle(null);
        addBackButtonToActionBar();

        // Restored when the activity is recreated while the parent password screen is open. That
        // keeps the minor check from running again and starting a second ParentPasswordActivity;
        // the pending result still arrives in onActivityResult.
        waitingForParentPassword = savedInstanceState != null && savedInstanceState.getBoolean(KEY_WAITING, false);

        shareWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ShareDataActivity.this.setTitle(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                // A link with no host (for example a mailto: link), or whose host differs from the
                // share URL's host ignoring case, returns false, so the WebView loads it itself
                // with no extra headers.
                if (host == null || !host.equalsIgnoreCase(Uri.parse(appConfig.newYuShareUrl).getHost())) {
                    return false;
                }
                // necessary to add the headers
                view.loadUrl(url, getExtraHeaders());
                // Returning true cancels the WebView's own load, so every followed link to the
                // share host goes through loadUrl with the extra headers.
                return true;
            }

            /**
             * Notifies the user of unrecoverable SSL errors.
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // getPrimaryError is an SslError code such as SSL_UNTRUSTED; it is logged for
                // every error, not only the first.
                Timber.e("SSL Error: %d", error.getPrimaryError());
                // Aborts the load instead of proceeding past the certificate error.
                handler.cancel();

                // Only show the first error
                if (!shownUnrecoverableError) {
                    shownUnrecoverableError = true;
                    MessageDialogFragment fragment = MessageDialogFragment.okDialog(R.string.defaultNetworkErrorMessage);
                    // OK closes the activity; with setCancelable(false), back or an outside tap
                    // cannot dismiss the dialog, so OK is the only way out.
                    fragment.setOnPositiveClickListener(ShareDataActivity.this::finish);
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager());
                }
            }
        });
        WebSettings webSettings = shareWebView.getSettings();
        // Turns on JavaScript for every page this WebView shows; the matching lint warning is
        // suppressed on onCreate.
        webSettings.setJavaScriptEnabled(true);
        // Starts the first load from the configured share URL; this call passes no header map.
        shareWebView.loadUrl(appConfig.newYuShareUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The minor check is dropped at onStop, so it runs at each start while the page is hidden.
        if (!waitingForParentPassword && !shownUnrecoverableError && viewSwitcher.getDisplayedChild() == 0) {
            // The request runs on the io scheduler and its result arrives on the main thread,
            // where the views and flags may be touched.
            networkService.isUserAMinor()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // Make sure we don't emit anything after the activity gets stopped
                    .compose(bindUntilEvent(ActivityEvent.STOP))
                    // If an unrecoverable network error occurs, just show default network dialog and finish
                    .subscribe(isMinor -> {
                        // equals(Boolean.TRUE) lets only a true value open the password screen;
                        // false goes to showNext.
                        if (isMinor.equals(Boolean.TRUE)) {
                            waitingForParentPassword = true;
                            // onActivityResult does not check request code 0 and treats any result
                            // as coming from this screen.
                            startActivityForResult(ParentPasswordActivity.makeIntent(this), 0);
                        } else {
                            viewSwitcher.showNext();
                        }
                    }, e -> {
                        // Only show the first error
                        if (!shownUnrecoverableError) {
                            // The flag is set before the handler runs, so an error delivered later
                            // is dropped here.
                            shownUnrecoverableError = true;
                            NetworkErrorHandler.handleNetworkError(this, e, this::finish);
                        }
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_WAITING, waitingForParentPassword);
    }

    /**
     * Builds a new map on each call, so every followed link reads the current token from
     * savedToken and picks up a changed token.
     */
    @NonNull
    private Map<String, String> getExtraHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", appConfig.newYuApiKey);
        // The version code as decimal text, for example 42 becomes "42".
        headers.put("Version", String.valueOf(versionCode));
        headers.put("Platform", "Android");
        headers.put("Accept-Language", getString(R.string.acceptLanguageHeader));
        headers.put(USER_TOKEN_HEADER, savedToken.get());
        return headers;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for any result. RESULT_OK moves the switcher off child 0, so onStart will not
        // check again; any other result, including RESULT_CANCELED from backing out of the
        // password screen, closes this activity.
        waitingForParentPassword = false;
        if (resultCode == RESULT_OK) {
            viewSwitcher.showNext();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history: after two followed links it takes two
        // presses before the activity handles back itself.
        if (shareWebView.canGoBack()) {
            shareWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
