/*
 * An activity that shows a license agreement in a web view and records the user's acceptance.
 * getContentPath fetches the latest agreement, stores its version in agreementVersion and yields
 * the HTML path. Once the page finishes loading, the web view client polls until progress reaches
 * 100 and then reveals the acceptance checkbox. Accepting, either with the box ticked or through a
 * confirmation dialog, calls accepted. accepted marks the agreement with the stored version and
 * then either returns RESULT_OK or restarts at the initial screen.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.LicenseAgreement;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class AgreementAcceptance extends AgreementView {

    /**
     * Intent extra key for the flag that decides whether accepted() returns a result to the caller
     * or launches the initial screen.
     */
    private static final String EXTRA_RETURN_RESULT = "useReturn";
    /**
     * Version of the agreement last fetched in getContentPath. It is passed to markAsAccepted, and
     * the update subclass reads it too.
     */
    protected int agreementVersion;

    /**
     * Read from the intent in onCreate, and false when the extra is absent.
     */
    private boolean useResult;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.bottomBar)
    View bottomBar;

    /**
     * A provider rather than an Intent, so each get supplies the intent at the moment of
     * acceptance.
     */
    @Inject
    @Qualifiers.InitialIntent
    Provider<Intent> initialIntent;

    /**
     * For example, useResult true makes the activity finish with RESULT_OK after acceptance
     * instead of starting the initial screen.
     */
    public static Intent acceptIntent(Context context, LicenseAgreement agreement, boolean useResult) {
        return makeIntent(context, agreement, AgreementAcceptance.class)
                .putExtra(EXTRA_RETURN_RESULT, useResult);
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectAgreementAcceptance(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkBox.setText(agreement.getAcceptanceMessage());
        useResult = getIntent().getBooleanExtra(EXTRA_RETURN_RESULT, false);
    }

    @Override
    protected Observable<String> getContentPath() {
        // The map step records the version as a side effect, so agreementVersion matches the
        // content that was actually loaded.
        return labelingService.getLatestAgreementAndCacheIt(appLocale, agreement.getIdentifier())
                .map(info -> {
                    agreementVersion = info.getVersion();
                    return info.getHtmlPath();
                });
    }

    @OnClick(R.id.accept)
    void acceptClicked() {
        // A ticked checkbox counts as consent at once. Otherwise a dialog asks for the same tick
        // before accepted runs.
        if (checkBox.isChecked()) {
            accepted();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(R.layout.view_agreement_checkbox)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.accept, (d, w) -> accepted())
                    .create();
            // The dialog's views and buttons exist only after it is shown, so the lookups happen
            // in the show listener.
            dialog.setOnShowListener(d -> {
                CheckBox box = (CheckBox) dialog.findViewById(R.id.checkBox);
                TextView view = (TextView) dialog.findViewById(R.id.tv_acceptance);
                view.setText(agreement.getAcceptanceMessage());

                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Tapping the message text ticks the box, and the change listener then enables the
                // accept button.
                view.setOnClickListener(v -> box.setChecked(true));
                box.setOnCheckedChangeListener((b, checked) -> positive.setEnabled(checked));
                // The accept button starts disabled until the dialog's box is ticked.
                positive.setEnabled(box.isChecked());
            });
            dialog.show();

        }
    }

    void accepted() {
        agreement.markAsAccepted(this, agreementVersion, appLocale);
        if (useResult) {
            setResult(RESULT_OK);
            finish();
        } else {
            // NEW_TASK with CLEAR_TASK starts the initial screen in a fresh task, which discards
            // this activity and the rest of its stack.
            startActivity(initialIntent.get().setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @OnClick(R.id.decline)
    void declineClicked() {
        // Declining only closes the screen, so no acceptance is recorded.
        finish();
    }

    @Override
    protected WebViewClient getClient() {
        return new AgreementViewAcceptClient();
    }

    @Override
    protected int getLayout() {
        return R.layout.agreement_accept;
    }

    /**
     * Shows the acceptance checkbox once the agreement page has fully loaded.
     */
    private class AgreementViewAcceptClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, final String url) {
            // Polls every 100 ms on the main thread until the web view reports progress 100,
            // reacts to the first such tick only, and stops polling if the activity stops first.
            Observable.interval(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(tick -> contentView.getProgress() == 100)
                    .take(1)
                    .compose(bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(tick -> checkBox.setVisibility(View.VISIBLE));
        }
    }

}
