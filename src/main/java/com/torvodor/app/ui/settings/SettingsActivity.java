/*
 * Hosts one settings screen whose fragment class and title arrive in the intent built by
 * getDefaultIntent. onCreate creates that fragment, places it in the settingFrame container and
 * labels the done button from it. Clicking done asks the fragment to save and closes the activity
 * once the save reports a result.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsActivity extends BaseActivity {
    private static final String TITLE = "title";
    private static final String FRAGMENT = "fragment";

    private UserSetting.SettingFragment userInterface;

    @BindView(R.id.done)
    Button doneButton;



    public static Intent getDefaultIntent(Context context, UserSetting setting) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // The fragment travels as a class name so onCreate can create it by reflection; that class
        // must implement UserSetting.SettingFragment or the cast in onCreate throws.
        intent.putExtra(FRAGMENT, setting.getUserInterface().getName());
        intent.putExtra(TITLE, setting.getTitle());
        return intent;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectSettingsActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        addBackButtonToActionBar();

        //Inject the fragment
        getSupportActionBar().setTitle(getIntent().getIntExtra(TITLE, 0));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSetup", false);
        userInterface = (UserSetting.SettingFragment) Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), bundle);
        transaction.replace(R.id.settingFrame, userInterface, "settingFragment");
        transaction.commit();
        // Runs the committed replace now rather than on a later main-thread pass, so the fragment
        // is already added when its done-button text is read below.
        fragmentManager.executePendingTransactions();
        ButterKnife.bind(this);
        doneButton.setText(userInterface.getDoneButtonText());
    }


    @OnClick(R.id.done)
    void doneButtonClicked() {
        // finish runs on the main thread for each value the save emits. If the activity stops
        // first, the subscription is dropped and the screen stays open. A save that completes
        // without emitting also leaves it open.
        userInterface.saveSetting()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(b -> finish());
    }
}
