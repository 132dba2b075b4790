/*
 * An activity for re-accepting an updated agreement, reached while the user is already in the app.
 * onCreate hides the action bar's home and up controls and announces the update in an OK dialog.
 * Accepting records the fetched version, then starts the next pending agreement if the provider
 * yields one, otherwise the initial screen in a fresh task. Declining asks for confirmation in a
 * dialog the user cannot cancel, then logs out, finishes and restarts at the initial screen.
 * closeAfterError also restarts at the initial screen.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.common.MessageDialogFragment;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Like {@link AgreementAcceptance}, but handles differently if user declines
 * -- this logs out the user.
 */
public class AgreementUpdateAcceptance extends AgreementAcceptance {

    private static final String EXTRA_PENDING_VERSION = "pendingVersion";
    @Inject
    NetworkService networkService;

    @Inject
    @Qualifiers.LicenseAgreements
    Provider<Intent> nextAgreementIntentProvider;

    /**
     * Builds the base agreement intent and adds pendingVersion under EXTRA_PENDING_VERSION.
     */
    public static Intent acceptIntent(Context context, LicenseAgreement agreement, int pendingVersion) {
        return makeIntent(context, agreement, AgreementUpdateAcceptance.class)
                .putExtra(EXTRA_PENDING_VERSION, pendingVersion);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar can return null, for example with a theme that has no action bar,
        // hence the check.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }

        // The update dialog is shown each time onCreate runs.
        MessageDialogFragment.okDialog(agreement.getTitle(), agreement.getUpdateMessage())
                .show(getSupportFragmentManager());
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectAgreementUpdateAcceptance(this);
    }

    @Override
    protected void accepted() {
        agreement.markAsAccepted(this, agreementVersion, appLocale);
        Intent nextIntent = nextAgreementIntentProvider.get();
        // A null intent means no further agreement is waiting, so the user goes to the initial
        // screen with the task cleared.
        if (nextIntent != null) {
            startActivity(nextIntent);
        } else {
            startActivity(initialIntent.get().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    void declineClicked() {
        MessageDialogFragment fragment = MessageDialogFragment.okCancelDialog(0, R.string.signOut, R.string.agreementUpdateSignoutExplanation);
        fragment.setOnPositiveClickListener(this::handleReject);
        // Not cancelable, so the dialog can be left only through one of its buttons.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager());
    }

    void handleReject() {
        // Logs out first, then closes this screen and starts the initial screen in a cleared task.
        networkService.logout();
        finish();
        startActivity(initialIntent.get().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * After an error the user is sent back to the initial screen in a fresh task.
     */
    @Override
    protected void closeAfterError() {
        // The superclass handling runs first, and then the initial screen opens in a cleared task.
        super.closeAfterError();
        startActivity(initialIntent.get().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
