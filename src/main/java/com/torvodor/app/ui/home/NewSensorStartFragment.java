/*
 * Shows the start of a new sensor on two ViewFlipper pages, an apply page and a scan page.
 * onViewCreated reads an optional switch-device flag: when it is true the fragment opens on the
 * scan page with the back button hidden, otherwise it opens on the apply page and back returns
 * there. Next always moves to the scan page with a slide, and both help links log an analytics
 * event before opening the matching help screen. The shown page index is saved in
 * onSaveInstanceState and reapplied at the end of onViewCreated, after the default choice.
 */
package com.torvodor.app.ui.home;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.help.SensorHelpActivity;

public class NewSensorStartFragment extends BaseFragment{

    // constants for tracking different pages of dialog
    private final static int VIEW_APPLY = 0;
    /**
     * These indices are child positions in the flipper, so they must match the page order in the
     * newsensor_start layout.
     */
    private final static int VIEW_SCAN = 1;

    // bundle keys
    private final static String STATE_VIEW_INDEX = "viewIndex";
    /**
     * Argument key set by the one-argument newInstance and read in onViewCreated.
     */
    private final static String SWITCH_TORVODOR_DEVICE  = "switchTorvoDorDevice";

    /**
     * Stays false when the fragment comes from the no-argument newInstance.
     */
    private boolean switchedToNewDevice = false;

    @BindView(R.id.viewFlipper) ViewFlipper mViewFlipper;
    @BindView(R.id.text) TextView mApplySensorText;
    @BindView(R.id.content_title_scan) TextView contentTitleScan;
    @BindView(R.id.howToApply) TextView mHowToApplyText;
    @BindView(R.id.next) Button mNextButton;
    @BindView(R.id.back) Button mBackButton;
    @BindView(R.id.howToScan) TextView mHowToScanText;

    /**
     * Sets no arguments bundle, so the fragment opens on the apply page.
     */
    public static NewSensorStartFragment newInstance() {
        final NewSensorStartFragment fragment = new NewSensorStartFragment();
        return fragment;
    }

    public static NewSensorStartFragment newInstance(boolean switchToNewTorvoDorDevice) {
        final NewSensorStartFragment fragment = new NewSensorStartFragment();
        Bundle b = new Bundle();
        b.putBoolean(SWITCH_TORVODOR_DEVICE, switchToNewTorvoDorDevice);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void
    injectWith(@NonNull final AppComponent component) {
        component.injectNewSensorStartFragment(this);
    }

    @Override
    public View
    onCreateView(@NonNull final LayoutInflater inflater,
                 final @Nullable ViewGroup container,
                 final @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.newsensor_start, container, false);
    }

    @Override
    @CallSuper
    public void
    onViewCreated(@NonNull final View view,
                  final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The containsKey check keeps the default false when the bundle lacks the flag.
        if (getArguments() != null && getArguments().containsKey(SWITCH_TORVODOR_DEVICE)) {
            switchedToNewDevice = getArguments().getBoolean(SWITCH_TORVODOR_DEVICE);
        }

        final String applySensorDetail = getString(R.string.applyNewSensorDetail) + " " + getString(R.string.sensorPlacementInstruction);
        mApplySensorText.setText(applySensorDetail);

        // mAnalytics comes from BaseFragment and is filled during injection.
        mHowToApplyText.setOnClickListener(clickedView -> {
            mAnalytics.createEvent("didPress_howToApplyNewSensor")
                    .log();

            startActivity(SensorHelpActivity.helpApplyIntent(getActivity()));
        });

        mNextButton.setOnClickListener(clickedView -> nextView(VIEW_SCAN));

        mHowToScanText.setOnClickListener(clickedView -> {
            mAnalytics.createEvent("didPress_howToScanNewSensor")
                    .log();

            startActivity(SensorHelpActivity.helpScanIntent(getActivity()));
        });

        // In switched mode the back button gets no listener and is GONE, so the scan page is the
        // only reachable page.
        if(switchedToNewDevice) {
            contentTitleScan.setText(R.string.scanSensor);
            mBackButton.setVisibility(View.GONE);
            mViewFlipper.setDisplayedChild(VIEW_SCAN);
        } else {
            mBackButton.setOnClickListener(clickedView -> previousView(VIEW_APPLY));
            mViewFlipper.setDisplayedChild(VIEW_APPLY);
        }

        // Applied after the default page, so a recreated fragment returns to the page shown
        // before, for example the scan page after a rotation.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_VIEW_INDEX)) {
            mViewFlipper.setDisplayedChild(savedInstanceState.getInt(STATE_VIEW_INDEX));
        }
    }

    @Override
    public void
    onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save the current view index so that we can restore our place
        final int viewIndex = mViewFlipper.getDisplayedChild();
        outState.putInt(STATE_VIEW_INDEX, viewIndex);
    }

    /**
     * Animations are set before each change because the same flipper slides left here and right in
     * previousView.
     */
    private void
    nextView (int nextView) {
        mViewFlipper.setOutAnimation(getActivity(), R.anim.move_out_to_left);
        mViewFlipper.setInAnimation(getActivity(), R.anim.move_in_from_right);
        mViewFlipper.setDisplayedChild(nextView);
    }

    private void
    previousView (int previousView) {
        mViewFlipper.setOutAnimation(getActivity(), R.anim.move_out_to_right);
        mViewFlipper.setInAnimation(getActivity(), R.anim.move_in_from_left);
        mViewFlipper.setDisplayedChild(previousView);
    }
}
