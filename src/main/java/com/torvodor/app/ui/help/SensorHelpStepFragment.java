/*
 * Shows one step of a sensor help sequence: an image, a title, HTML-formatted text and optional
 * subtext. newInstance stores a step index and an action string in the arguments bundle.
 * onViewCreated reads them back, uses getSensorSteps to pick the apply or scan list, and takes the
 * step at that index. The step lists are static, built once and shared by every instance.
 * ButterKnife binds the views in onViewCreated, and onDestroyView releases them.
 */
package com.torvodor.app.ui.help;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SensorHelpStepFragment extends BaseFragment {

    /**
     * These bundle keys are written by newInstance and read by onViewCreated, so renaming one side
     * alone breaks the lookup.
     */
    private static final String ARG_ACTION = "action";
    private static final String ARG_STEP_NUMBER = "stepNumber";

    /**
     * stepNumber is a zero-based index into the list that action selects; for example, 0 with
     * "applySensor" shows applysensor_step1. Valid indices are 0 to 9 for apply and 0 to 2 for
     * scan, and a larger value makes get in onViewCreated throw IndexOutOfBoundsException.
     */
    public static SensorHelpStepFragment newInstance(int stepNumber, String action) {
        SensorHelpStepFragment fragment = new SensorHelpStepFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_STEP_NUMBER, stepNumber);
        args.putString(ARG_ACTION, action);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The binding fills these fields in ButterKnife.bind and unbind sets them back to null, so
     * they are only usable between onViewCreated and onDestroyView.
     */
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.subtext)
    TextView mSubtext;

    /**
     * Holds the binding so onDestroyView can release the view references; it is null before
     * binding and after unbinding.
     */
    private Unbinder mUnbinder;

    public SensorHelpStepFragment() {
        // Required empty public constructor
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectSensorHelpStepFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View customView = inflater.inflate(R.layout.sensorhelp_fragment, container, false);
        return customView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When no step number was stored, the first step (index 0) is used.
        int stepNumber = getArguments().getInt(ARG_STEP_NUMBER, 0);
        SensorHelpStep step = getSensorSteps(getArguments().getString(ARG_ACTION)).get(stepNumber);

        mUnbinder = ButterKnife.bind(this, view);

        mImage.setImageResource(step.imageId);
        mTitle.setText(step.titleId);
        // The text resource is parsed as HTML, so any tags in it are rendered instead of shown
        // literally.
        mText.setText(Html.fromHtml(getString(step.textId)));
        // A subtextId of 0 marks a step with no subtext, and the view then keeps its layout
        // content; only the first apply step has subtext.
        if (step.subtextId > 0) {
            mSubtext.setText(step.subtextId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second unbind, which the binding would reject with
        // IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Holds the resource ids that make up one step; 0 in subtextId means there is no subtext.
     */
    private static class SensorHelpStep {
        public final @DrawableRes
        int imageId;
        public final @StringRes
        int titleId;
        public final @StringRes
        int textId;
        public final @StringRes
        int subtextId;

        SensorHelpStep(@DrawableRes int imageId, @StringRes int titleId, @StringRes int textId, @StringRes int subtextId) {
            this.imageId = imageId;
            this.titleId = titleId;
            this.textId = textId;
            this.subtextId = subtextId;
        }
    }

    /**
     * A step's position in its list is its step number, so the order of the add calls sets the
     * order the user sees.
     */
    private static class SensorHelpSteps {
        public static final List<SensorHelpStep> APPLY = new ArrayList<>();
        public static final List<SensorHelpStep> SCAN = new ArrayList<>();

        static {
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step1, R.string.applySensorTitleStep1, R.string.applySensorTextStep1, R.string.applySensorSubTextStep1));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step2, R.string.applySensorTitleStep2, R.string.applySensorTextStep2, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step3, R.string.applySensorTitleStep3, R.string.applySensorTextStep3, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step4, R.string.applySensorTitleStep4, R.string.applySensorTextStep4, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step5, R.string.applySensorTitleStep5, R.string.applySensorTextStep5, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step6, R.string.applySensorTitleStep6, R.string.applySensorTextStep6, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step7, R.string.applySensorTitleStep7, R.string.applySensorTextStep7, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step8, R.string.applySensorTitleStep8, R.string.applySensorTextStep8, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step9, R.string.applySensorTitleStep9, R.string.applySensorTextStep9, 0));
            APPLY.add(new SensorHelpStep(R.drawable.applysensor_step10, R.string.applySensorTitleStep10, R.string.applySensorTextStep10, 0));
            // The first two scan steps take their text from the androidScanInstruction strings,
            // not from scanSensorText strings.
            SCAN.add(new SensorHelpStep(R.drawable.scanning_step1, R.string.scanSensorTitleStep1, R.string.androidScanInstruction1, 0));
            SCAN.add(new SensorHelpStep(R.drawable.scanning_step2, R.string.scanSensorTitleStep2, R.string.androidScanInstruction2, 0));
            SCAN.add(new SensorHelpStep(R.drawable.scanning_step3, R.string.scanSensorTitleStep3, R.string.scanSensorTextStep3, 0));
        }
    }

    /**
     * "scanSensor" selects SCAN, while "applySensor" and any other string fall through to APPLY.
     * The shared static list itself is returned, so a change made to it by a caller reaches every
     * fragment.
     */
    public static List<SensorHelpStep> getSensorSteps(String action) {
        List<SensorHelpStep> steps;
        switch (action) {
            case "scanSensor" :
                steps = SensorHelpSteps.SCAN;
                break;
            case "applySensor":
            default:
                steps = SensorHelpSteps.APPLY;
                break;
        }

        return steps;
    }
}
