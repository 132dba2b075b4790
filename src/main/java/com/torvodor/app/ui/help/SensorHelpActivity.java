/*
 * Shows a swipeable, page-indicated sequence of sensor help steps, either for applying or for
 * scanning a sensor, chosen by the Intent action that the two static factory methods set. onCreate
 * sets the layout, back button and title, then binds views. It then gives the ViewPager an adapter
 * that builds one SensorHelpStepFragment per step for that action.
 */
package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class SensorHelpActivity extends BaseActivity {
    public static final String ACTION_APPLY = "applySensor";
    public static final String ACTION_SCAN = "scanSensor";

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.pageIndicator)
    CirclePageIndicator mPageIndicator;

    public static Intent helpApplyIntent(Context context) {
        return new Intent(context, SensorHelpActivity.class)
                .setAction(ACTION_APPLY);
    }

    public static Intent helpScanIntent(Context context) {
        return new Intent(context, SensorHelpActivity.class)
                .setAction(ACTION_SCAN);
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectSensorHelpActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensorhelp_activity);
        addBackButtonToActionBar();
        // Any action other than ACTION_APPLY gets the scan title. The action must be non-null,
        // which the two factory methods ensure.
        setTitle(getIntent().getAction().equals(ACTION_APPLY) ?
                getString(R.string.applySensorTitle) :
                getString(R.string.scanSensorTitle));

        // Must follow setContentView so the bound views exist, and must precede any use of
        // mViewPager or mPageIndicator.
        ButterKnife.bind(this);

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SensorHelpStepFragment.newInstance(position, getIntent().getAction());
            }

            @Override
            public int getCount() {
                // The page count is the size of the step list for the current action, recomputed
                // on each call.
                return SensorHelpStepFragment
                        .getSensorSteps(getIntent().getAction())
                        .size();
            }
        });

        // Connected only after the adapter is set, because setViewPager expects the pager to
        // already have one.
        mPageIndicator.setViewPager(mViewPager);
    }
}
