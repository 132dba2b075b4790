package com.torvodor.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * First-run wizard. It shows the wizard's settings one after another, each in its setup form, and
 * lets each fragment save its value when the user moves on. After the last one the initial
 * {@link Intent} is started; setup is complete by then, so that is the home screen.
 */
public class SetupWizardActivity extends BaseActivity {
    private static final String STATE_STEP = "step";

    @Inject
    @Qualifiers.SetupWizard
    List<UserSetting> settings;

    @Qualifiers.InitialIntent
    @Inject
    Provider<Intent> initialIntent;

    @BindView(R.id.next)
    Button nextButton;

    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbar;

    /**
     * Index into settings of the setting on screen.
     */
    private int step = 0;

    private UserSetting.SettingFragment userInterface;

    /**
     * Follows whether the current fragment holds a valid value; replaced on every step.
     */
    private Disposable isSetSubscription;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectSetupWizardActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_wizard_activity);
        ButterKnife.bind(this);

        nextButton.setOnClickListener(view -> nextButtonClicked());

        // After recreation the fragment manager has restored the step's fragment already.
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt(STATE_STEP, 0);
        }
        showStep(savedInstanceState == null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_STEP, step);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous setting; from the first one it leaves the wizard.
        if (step > 0) {
            step--;
            showStep(true);
        } else {
            super.onBackPressed();
        }
    }

    private void showStep(boolean addFragment) {
        UserSetting setting = settings.get(step);
        toolbar.setTitle(setting.getTitle());

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (addFragment) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(UserSetting.SettingFragment.IS_SETUP_ARG, true);
            userInterface = (UserSetting.SettingFragment) Fragment.instantiate(
                    this, setting.getUserInterface().getName(), bundle);
            fragmentManager.beginTransaction()
                    .replace(R.id.wizardSettingFrame, userInterface, SETTING_FRAGMENT)
                    .commit();
            // Attached now, so its button text and state can be read below.
            fragmentManager.executePendingTransactions();
        } else {
            userInterface = (UserSetting.SettingFragment) fragmentManager.findFragmentByTag(SETTING_FRAGMENT);
        }

        nextButton.setText(userInterface.getDoneButtonText());

        // The button is usable only while the fragment's value is valid.
        if (isSetSubscription != null) {
            isSetSubscription.dispose();
        }
        isSetSubscription = userInterface.isSet()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(nextButton::setEnabled);
    }

    void nextButtonClicked() {
        // Disabled while saving, so a second tap cannot save or advance twice.
        nextButton.setEnabled(false);
        userInterface.saveSetting()
                .take(1)
                .defaultIfEmpty(false)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.STOP))
                // Nothing saved (the user cancelled a confirmation): stay, and let them try again.
                .subscribe(saved -> { if (saved) nextStep(); else nextButton.setEnabled(true); }, throwable -> {
                    Timber.e(throwable, "Failed to save setting");
                    nextButton.setEnabled(true);
                });
    }

    private void nextStep() {
        step++;
        if (step < settings.size()) {
            showStep(true);
        } else {
            startActivity(initialIntent.get());
            finish();
        }
    }
}
