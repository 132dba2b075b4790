/*
 * Sets the formatter and the two bound preferences on a TargetGlucoseRangeSetting. It can do all
 * three at once from stored providers via injectMembers, or one field at a time through the static
 * helpers that TargetGlucoseRangeSetting_Factory calls.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetGlucoseRangeSetting_MembersInjector implements MembersInjector<TargetGlucoseRangeSetting> {
  private final Provider<ObservableGlucoseFormatter> formatterProvider;

  private final Provider<SharedPreference<Float>> minPreferenceProvider;

  private final Provider<SharedPreference<Float>> maxPreferenceProvider;

  public TargetGlucoseRangeSetting_MembersInjector(Provider<ObservableGlucoseFormatter> formatterProvider, Provider<SharedPreference<Float>> minPreferenceProvider, Provider<SharedPreference<Float>> maxPreferenceProvider) {  
    this.formatterProvider = formatterProvider;
    this.minPreferenceProvider = minPreferenceProvider;
    this.maxPreferenceProvider = maxPreferenceProvider;
  }

  public static MembersInjector<TargetGlucoseRangeSetting> create(Provider<ObservableGlucoseFormatter> formatterProvider, Provider<SharedPreference<Float>> minPreferenceProvider, Provider<SharedPreference<Float>> maxPreferenceProvider) {  
      return new TargetGlucoseRangeSetting_MembersInjector(formatterProvider, minPreferenceProvider, maxPreferenceProvider);
  }

  @Override
  public void injectMembers(TargetGlucoseRangeSetting instance) {  
    instance.formatter = formatterProvider.get();  
    instance.minPreference = minPreferenceProvider.get();  
    instance.maxPreference = maxPreferenceProvider.get();  
  }

  /**
   * These static setters overwrite the field without any check. They let the factory inject
   * without holding an injector instance.
   */
  public static void injectFormatter(TargetGlucoseRangeSetting instance, ObservableGlucoseFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectMinPreference(TargetGlucoseRangeSetting instance, SharedPreference<Float> minPreference) {
    instance.minPreference = minPreference;
  }

  public static void injectMaxPreference(TargetGlucoseRangeSetting instance, SharedPreference<Float> maxPreference) {
    instance.maxPreference = maxPreference;
  }
}
