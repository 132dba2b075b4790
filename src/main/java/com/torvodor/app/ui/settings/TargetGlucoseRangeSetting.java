/*
 * Describes the target glucose range as a user setting. It counts as set only when both the lower
 * and upper stored bounds exist, and it opens TargetGlucoseRangeSettingFragment for editing. It
 * also turns the two stored values plus the current unit into a live summary string.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Observable;

import javax.inject.Inject;

public class TargetGlucoseRangeSetting implements UserSetting {

  @Qualifiers.GlucoseTargetMin @Inject SharedPreference <Float> minPreference;
  @Qualifiers.GlucoseTargetMax @Inject SharedPreference <Float> maxPreference;

  @Inject ObservableGlucoseFormatter formatter;

  @Inject
  public TargetGlucoseRangeSetting(){
  }
  @Override
  public boolean isSet() {
    return minPreference.isSet() && maxPreference.isSet();
  }

  @Override
  public Class<? extends SettingFragment> getUserInterface() {
    return TargetGlucoseRangeSettingFragment.class;
  }

  @Override
  public Observable<? extends CharSequence> getValueDescription(Context context) {
    // compose runs each stored float through the formatter, so every later change to a preference
    // yields a fresh label.
    final Observable<CharSequence> min   = minPreference.asObservable().compose(formatter);
    final Observable<CharSequence> max   = maxPreference.asObservable().compose(formatter);
    // units emits string resource ids, which are resolved here against the given context.
    final Observable<CharSequence> units = formatter.units().map(context::getString);

    // combineLatest stays silent until min, max and units have each emitted once, then emits a new
    // string whenever any one of them changes.
    return Observable.combineLatest(
        min,
        max,
        units,
        (a, b, unit) -> context.getString(R.string.glucoseRangeFormat, a, b, unit));
  }

  @Override
  public @StringRes int getTitle() {
    return R.string.report_settings;
  }
}
