/*
 * Screen shown while switching to another sensor, with a cancel button and a link to scan help.
 * Cancel, toolbar navigation and system back each clear the switch-sensor flag on the injected
 * NewSensorAction. Cancel then finishes the activity, navigation starts HomeActivity, and back
 * defers to the base class.
 */
package com.torvodor.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.help.SensorHelpActivity;
import com.torvodor.app.util.NewSensorAction;

import javax.inject.Inject;

public class SwitchSensorActivity extends BaseActivity {

    public static Intent defaultIntent(Context context) {
        return new Intent(context, SwitchSensorActivity.class);
    }

    @BindView(R.id.back)
    Button mCancelButton;
    @BindView(R.id.howToScan)
    TextView mHelpScanButton;

    @Inject
    NewSensorAction mNewSensorAction;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectSwitchSensorActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.switchsensor_activity);
        addBackButtonToActionBar();

        setTitle(getString(R.string.scanSensorTitle));

        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mCancelButton.setText(R.string.cancel);
        mCancelButton.setOnClickListener(v -> {
                    mNewSensorAction.setSwitchSensor(false);
                    finish();
                }
        );
        mHelpScanButton.setOnClickListener(v -> startActivity(SensorHelpActivity.helpScanIntent(SwitchSensorActivity.this)));
    }

    @Override
    protected void addBackButtonToActionBar() {
        super.addBackButtonToActionBar();
        // Sets the toolbar navigation handler after super has run: it clears the flag and starts
        // HomeActivity, and unlike cancel it does not call finish here.
        getActionBarToolbar().setNavigationOnClickListener(v -> {
            mNewSensorAction.setSwitchSensor(false);
            startActivity(HomeActivity.defaultIntent(SwitchSensorActivity.this));
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is cleared after super.onBackPressed returns, so the reset still runs even
        // though the base call may close the activity.
        mNewSensorAction.setSwitchSensor(false);
    }
}
