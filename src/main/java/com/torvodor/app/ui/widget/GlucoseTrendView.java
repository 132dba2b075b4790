/*
 * Shows one glucose reading as a value text, a unit label with a trend arrow above it, and an
 * optional non-actionable icon, inside a layout chosen by a styled attribute. Readings come in
 * through setSensorGlucose or setManualBg. The unit comes from setGlucoseUnit or a user profile,
 * and an optional GlucoseState replaces the range checks with low and high labels. Each setter
 * stores fields and then calls refreshDrawableState, which rebuilds the child views from those
 * fields. The chosen layout also sets the arrow size and whether decimals are shrunk, and
 * getContentDescription reports the same fields as JSON.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.database.ManualBgEntity;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.types.GlucoseUnit;

import java.text.DecimalFormatSymbols;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GlucoseTrendView extends LinearLayout {
	/**
	 * These bounds apply only while no GlucoseState is set: a reading outside them shows the low
	 * or high label instead of a number.
	 */
	private static final double MIN_GLUCOSE = AppConstants.Glucose.SENSOR_MIN;
	private static final double MAX_GLUCOSE = AppConstants.Glucose.SENSOR_MAX;

	/**
	 * Picks which layout is inflated and, through isSmallAsset, sets both the arrow size and
	 * whether the decimal part is styled.
	 */
	@LayoutRes private final int mLayoutResId;

	@BindView(R.id.value) TextView mGlucoseValueView;
	@BindView(R.id.units) TextView mGlucoseUnitView;
	/**
	 * Not every layout contains this icon, so the binder may leave the field null and every use
	 * checks for null first.
	 */
	@Nullable
	@BindView(R.id.nonactionable_icon)
	FloatingActionButton mNonActionableIconView;

	/**
	 * -1 means no reading has been stored yet; while it holds, refreshDrawableState does not write
	 * the value text.
	 */
	private double mGlucoseValue = -1;
	private GlucoseUnit mGlucoseUnit = GlucoseUnit.MG_PER_DECILITER;
	/**
	 * Stays null until set. While it is null, refreshDrawableState falls back to comparing the
	 * value with MIN_GLUCOSE and MAX_GLUCOSE.
	 */
	private GlucoseState mGlucoseState;
	private TrendArrow mTrendArrow = TrendArrow.NOT_DETERMINED;
	private boolean mIsNonActionable = false;

	public GlucoseTrendView(Context context) {
		this(context, null);
	}

	public GlucoseTrendView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GlucoseTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GlucoseTrendView, defStyleAttr, 0);
		// Index 0 is the first attribute of the GlucoseTrendView styleable; when it is absent, the
		// small layout is used.
		mLayoutResId = ta.getResourceId(0, R.layout.glucose_trend_small);
		ta.recycle();

		// Inflation must come before binding, because the binder looks up the value and units
		// views among the inflated children and fails if a required one is missing.
		inflate(context, mLayoutResId, this);
		ButterKnife.bind(this);

		// Sample reading used only for the layout editor preview.
		if (isInEditMode()) {
			mGlucoseValue = 101;
			mTrendArrow = TrendArrow.RISING;
			mIsNonActionable = true;
		}
	}

	public void setGlucoseState(GlucoseState glucoseState) {
		mGlucoseState = glucoseState;
	}

	/**
	 * A null reading changes nothing. Only real-time readings carry a trend arrow and an
	 * actionable flag, so any other reading resets both and the values of an earlier reading do
	 * not stay on screen.
	 */
	public void setSensorGlucose(SensorGlucose<?> sensorGlucose) {
		if (sensorGlucose != null) {
			mGlucoseValue = sensorGlucose.getGlucoseValue();
			if (sensorGlucose instanceof RealTimeGlucose<?>) {
				RealTimeGlucose<?> realTimeGlucose = (RealTimeGlucose<?>) sensorGlucose;
				mTrendArrow = realTimeGlucose.getTrendArrow();
				mIsNonActionable = !realTimeGlucose.isActionable();
			} else {
				mTrendArrow = TrendArrow.NOT_DETERMINED;
				mIsNonActionable = false;
			}

			refreshDrawableState();

		}
	}

	public void setSensorGlucose(SensorGlucose<?> sensorGlucose, GlucoseState glucoseState) {
		mGlucoseState = glucoseState;
		setSensorGlucose(sensorGlucose);
	}

	/**
	 * The reading is stored first so the state is computed from the new value. With a null
	 * reading, the state is computed from whatever value was already held, which may still be -1.
	 */
	public void setSensorGlucose(SensorGlucose<?> sensorGlucose, UserProfile userProfile) {
		setSensorGlucose(sensorGlucose);
		mGlucoseUnit = userProfile.getGlucoseUnits();
		mGlucoseState = GlucoseState.getState(mGlucoseValue, userProfile.getGlucoseTargetMin().get(),
				userProfile.getGlucoseTargetMax().get(), mGlucoseUnit);

		refreshDrawableState();
	}

	/**
	 * Manual readings have no trend and no actionable flag, so both are reset; a null entity is
	 * ignored.
	 */
	public void setManualBg(ManualBgEntity manualBgEntity) {
		if (manualBgEntity != null) {
			mGlucoseValue = manualBgEntity.getValue();
			mTrendArrow = TrendArrow.NOT_DETERMINED;
			mIsNonActionable = false;

			refreshDrawableState();
		}
	}

	public void setGlucoseUnit(GlucoseUnit glucoseUnit) {
		mGlucoseUnit = glucoseUnit;
		refreshDrawableState();
	}

	/**
	 * Rebuilds every child from the stored fields. Every setter in this class calls it, not only
	 * drawable-state changes.
	 */
	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();

		Drawable drawable = null;
		CharSequence glucoseValue = "";
		int unitVisibility = View.GONE;

		// The unit view is hidden first, so any branch that shows only a low or high label, or no
		// value, leaves the unit and arrow hidden.
		mGlucoseUnitView.setVisibility(View.GONE);

		if (mGlucoseState != null) {
			// Show GlucoseState with trend arrow
			if (mNonActionableIconView != null) {
				mNonActionableIconView.setVisibility(View.GONE);
			}

			// LOW and HIGH show a text label and leave unitVisibility at GONE; every other state
			// shows the formatted number together with its unit.
			switch (mGlucoseState) {
				case LOW:
					glucoseValue = getResources().getString(R.string.low);
					break;

				case HIGH:
					glucoseValue = getResources().getString(R.string.high);
					break;

				default:
					// Format glucose value correctly
					glucoseValue = GlucoseFormatter.format(mGlucoseValue, mGlucoseUnit);
					unitVisibility = View.VISIBLE;

					// On large assets the decimal part is shown in a smaller font
					if (!isSmallAsset()) {
						// Example: if the default-locale separator is '.', then "5.6" becomes
						// "5<small>.6</small>", so the separator is shrunk along with the digits.
						// Text that lacks that separator is left unchanged.
						String text = (String) glucoseValue;
						char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
						int separatorIndex = text.indexOf(decimalSeparator);
						if (separatorIndex >= 0) {
							// Make the decimal digit smaller
							String integerPart = text.substring(0, separatorIndex);
							String fractionPart = text.substring(separatorIndex);

							String html = String.format("%s<small>%s</small>", integerPart, fractionPart);
							glucoseValue = Html.fromHtml(html);
						}
					}

					break;
			}

			// With no reading, the value text keeps whatever it showed before, and only the unit
			// view is hidden.
			if (mGlucoseValue == -1) {
				mGlucoseUnitView.setVisibility(View.GONE);
			} else {
				mGlucoseValueView.setText(glucoseValue);
				// format(GlucoseUnit) yields a string resource id, the same id that
				// getContentDescription resolves with getString.
				mGlucoseUnitView.setText(GlucoseFormatter.format(mGlucoseUnit));
				drawable = getTrendDrawable();
				// When the trend is undetermined the drawable is null, which clears the arrow
				// above the unit text.
				mGlucoseUnitView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
				mGlucoseUnitView.setVisibility(unitVisibility);
			}
		} else if (mGlucoseValue != -1) {
			// Example with no state set: a value below MIN_GLUCOSE shows only the low label, and
			// the unit view stays hidden from the reset at the top.
			if (mGlucoseValue < MIN_GLUCOSE)
				mGlucoseValueView.setText(R.string.low);
			else if (mGlucoseValue > MAX_GLUCOSE)
				mGlucoseValueView.setText(R.string.high);
			else {
				mGlucoseValueView.setText(GlucoseFormatter.format(mGlucoseValue, mGlucoseUnit));
				mGlucoseUnitView.setText(GlucoseFormatter.format(mGlucoseUnit));
				drawable = getTrendDrawable();
				mGlucoseUnitView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
				mGlucoseUnitView.setVisibility(View.VISIBLE);
			}
		}
		// The icon follows the actionable flag of the current reading.
		if (mNonActionableIconView != null) {
			mNonActionableIconView.setVisibility(mIsNonActionable ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Maps the trend to a 16dp arrow on the small layout and a 40dp arrow otherwise;
	 * NOT_DETERMINED and any unlisted value return null. The drawable is wrapped so it can be
	 * tinted with the unit view's current text colour, which makes the arrow match the text.
	 */
	private Drawable getTrendDrawable() {
		Drawable drawable = null;
		Context context = getContext();
		int resId;

		boolean small = isSmallAsset();
		switch (mTrendArrow) {
		case FALLING_QUICKLY:
			resId = small ? R.drawable.ic_trace_arrow_low_black_16dp : R.drawable.ic_trace_arrow_low_black_40dp;
			break;
		case FALLING:
			resId = small ? R.drawable.ic_trace_arrow_going_low_black_16dp : R.drawable.ic_trace_arrow_going_low_black_40dp;
			break;
		case STABLE:
			resId = small ? R.drawable.ic_trace_arrow_stable_black_16dp : R.drawable.ic_trace_arrow_stable_black_40dp;
			break;
		case RISING:
			resId = small ? R.drawable.ic_trace_arrow_going_high_black_16dp : R.drawable.ic_trace_arrow_going_high_black_40dp;
			break;
		case RISING_QUICKLY:
			resId = small ? R.drawable.ic_trace_arrow_high_black_16dp : R.drawable.ic_trace_arrow_high_black_40dp;
			break;
		default:
			resId = 0;
		}

		if (resId > 0) {
			drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId));
			DrawableCompat.setTint(drawable, mGlucoseUnitView.getCurrentTextColor());
		}

		return drawable;
	}

	private boolean isSmallAsset() {
		return mLayoutResId == R.layout.glucose_trend_small;
	}

	/**
	 * Returns a JSON string keyed by the class's simple name, for example
	 * {"GlucoseTrendView":{"glucoseValue":…,"glucoseUnits":…,"arrow":"Rising","isNonActionable":"false"}}.
	 * The value is formatted even while it is -1. If a put fails, the error is logged, and because
	 * the outer object is filled only at the end, "{}" is returned.
	 */
	@Override
	public CharSequence getContentDescription() {
		JSONObject jsonDescription = new JSONObject();
		JSONObject jsonDetails = new JSONObject();
		try {
			jsonDetails.put("glucoseValue", GlucoseFormatter.format(mGlucoseValue, mGlucoseUnit));
			jsonDetails.put("glucoseUnits", getResources().getString(GlucoseFormatter.format(mGlucoseUnit)));
			jsonDetails.put("arrow", getTrendArrowContentDescription());
			jsonDetails.put("isNonActionable", Boolean.toString(mIsNonActionable));
			jsonDescription.put(getClass().getSimpleName(), jsonDetails);
		} catch (JSONException e) {
			Timber.e(e, e.getMessage());
		}
		return jsonDescription.toString();
	}

	/**
	 * Fixed English labels for each trend, used only in the content description; the default case
	 * covers constants that are not listed.
	 */
	private String getTrendArrowContentDescription() {
		String trendArrow;
		switch (mTrendArrow) {
		case FALLING_QUICKLY:
			trendArrow = "Falling Quickly";
			break;
		case FALLING:
			trendArrow = "Falling";
			break;
		case STABLE:
			trendArrow = "Stable";
			break;
		case RISING:
			trendArrow = "Rising";
			break;
		case RISING_QUICKLY:
			trendArrow = "Rising Quickly";
			break;
		case NOT_DETERMINED:
			trendArrow = "Not Determined";
			break;
		default:
			trendArrow = "Trend Arrow not Set";
		}
		return trendArrow;
	}
}
