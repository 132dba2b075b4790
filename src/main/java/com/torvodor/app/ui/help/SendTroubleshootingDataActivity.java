package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.services.SendTroubleshootingDataService;
import com.torvodor.app.ui.common.BaseActivity;

/**
 * Reached after the user opted in. The user enters the case number and access code support gave
 * them; send hands both to SendTroubleshootingDataService, which uploads the data and reports the
 * outcome as a notification.
 */
public class SendTroubleshootingDataActivity extends BaseActivity {

    @BindView(R.id.case_number)
    EditText caseNumberControl;

    @BindView(R.id.access_code)
    EditText accessCodeControl;

    /**
     * Builds an explicit Intent for this screen with the VIEW action.
     */
    public static Intent getViewIntent(Context context) {
        return new Intent(context, SendTroubleshootingDataActivity.class)
                .setAction(Intent.ACTION_VIEW);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectSendTroubleshootingDataActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_troubleshooting_data_activity);
        addBackButtonToActionBar();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.send_troubleshooting_data_btn)
    void send() {
        String caseNumber = caseNumberControl.getText().toString().trim();
        String accessCode = accessCodeControl.getText().toString().trim();

        // Both are needed to match the upload to the support case.
        boolean complete = true;
        if (TextUtils.isEmpty(caseNumber)) {
            caseNumberControl.setError(getString(R.string.troubleshootingFieldRequired));
            complete = false;
        }
        if (TextUtils.isEmpty(accessCode)) {
            accessCodeControl.setError(getString(R.string.troubleshootingFieldRequired));
            complete = false;
        }
        if (!complete) {
            return;
        }

        SendTroubleshootingDataService.enqueueWork(this, caseNumber, accessCode);
        Toast.makeText(this, R.string.sending, Toast.LENGTH_SHORT).show();
        finish();
    }
}
