package com.torvodor.app.ui.help;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment;

import javax.inject.Inject;

/**
 * One page of the glucose reading help that GlucoseReadingsActivity pages through. Values named
 * in the text are shown in the user's unit of measure.
 */
public class GlucoseReadingFragment extends BaseFragment {

    private static final String ARG_PAGE = "page";

    /**
     * Title and text of each page, in the order they are shown.
     */
    private static final int[][] PAGES = {
            {R.string.glucoseReadingHelpTitle1, R.string.glucoseReadingHelpText1},
            {R.string.glucoseReadingHelpTitle2, R.string.glucoseReadingHelpText2},
            {R.string.glucoseReadingHelpTitle3, R.string.glucoseReadingHelpText3},
            {R.string.glucoseReadingHelpTitle4, R.string.glucoseReadingHelpText4},
    };

    @Inject
    GlucoseUnit uomSetting;

    @BindView(R.id.glucose_reading_title)
    TextView mTitle;

    @BindView(R.id.glucose_reading_text)
    TextView mText;

    /**
     * page is zero-based and must be below getNumberPages().
     */
    public static GlucoseReadingFragment newInstance(int page) {
        GlucoseReadingFragment fragment = new GlucoseReadingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    public static int getNumberPages() {
        return PAGES.length;
    }

    public GlucoseReadingFragment() {
        // Required empty public constructor
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectGlucoseReadingFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.glucose_reading_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        int page = getArguments().getInt(ARG_PAGE, 0);
        mTitle.setText(PAGES[page][0]);
        mText.setText(getPageText(PAGES[page][1]));
    }

    /**
     * Every text takes the same arguments: the unit, then the lowest and highest value a sensor
     * reports, both in that unit. Each text uses those it needs.
     */
    private String getPageText(@StringRes int textId) {
        String unit = getString(GlucoseFormatter.format(uomSetting));
        return getString(textId,
                unit,
                GlucoseFormatter.format(AppConstants.Glucose.SENSOR_MIN, uomSetting),
                GlucoseFormatter.format(AppConstants.Glucose.SENSOR_MAX, uomSetting));
    }
}
