/*
 * Shows an opt-in screen for sending troubleshooting data. The user can open the injected privacy
 * notice, accept to move on to the sending screen, or decline to leave. Accepting replaces this
 * screen instead of stacking on top of it.
 */
package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.settings.AgreementView;

import javax.inject.Inject;

public class SendTroubleshootingDataOptInActivity extends BaseActivity {

    @Qualifiers.LicenseAgreement_PrivacyNotice
    @Inject
    LicenseAgreement privacyNotice;

    public static Intent getViewIntent(Context context) {
        return new Intent(context, SendTroubleshootingDataOptInActivity.class)
                .setAction(Intent.ACTION_VIEW);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        // Passes this activity to the app component, which fills the injected privacyNotice field.
        appComponent.injectSendTroubleshootingDataOptInActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendtroubleshootingdataoptin_activity);
        addBackButtonToActionBar();
        // Binding must come after setContentView, because the @OnClick handlers attach to views in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.view_privacy_policy)
    public void onClick_viewPrivacyPolicy() {
        startActivity(AgreementView.viewIntent(this, privacyNotice));
    }

    @OnClick(R.id.accept)
    public void onClick_accept() {
        // finish only marks this activity to close, so the line below still starts the sending
        // screen, and Back from there skips the opt-in.
        finish();
        startActivity(SendTroubleshootingDataActivity.getViewIntent(this));
    }

    @OnClick(R.id.decline)
    public void onClick_decline() {
        // Decline just closes this screen and starts nothing.
        finish();
    }
}
