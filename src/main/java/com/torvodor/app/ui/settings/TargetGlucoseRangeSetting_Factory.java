/*
 * Creates TargetGlucoseRangeSetting objects for Dagger. get() builds a new instance on each call
 * and sets its formatter and both bounds from the providers through the members injector's static
 * setters. newTargetGlucoseRangeSetting instead returns an instance with no fields set.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetGlucoseRangeSetting_Factory implements Factory<TargetGlucoseRangeSetting> {
  private final Provider<ObservableGlucoseFormatter> formatterProvider;

  private final Provider<SharedPreference<Float>> minPreferenceProvider;

  private final Provider<SharedPreference<Float>> maxPreferenceProvider;

  /**
   * The argument order decides which provider fills which bound; min and max share a type, so a
   * swap would still compile.
   */
  public TargetGlucoseRangeSetting_Factory(Provider<ObservableGlucoseFormatter> formatterProvider, Provider<SharedPreference<Float>> minPreferenceProvider, Provider<SharedPreference<Float>> maxPreferenceProvider) {  
    this.formatterProvider = formatterProvider;
    this.minPreferenceProvider = minPreferenceProvider;
    this.maxPreferenceProvider = maxPreferenceProvider;
  }

  @Override
  public TargetGlucoseRangeSetting get() {  
    // Constructs first, then injects formatter, min and max in that order, calling each provider's
    // get() once per call.
    TargetGlucoseRangeSetting instance = new TargetGlucoseRangeSetting();
    TargetGlucoseRangeSetting_MembersInjector.injectFormatter(instance, formatterProvider.get());
    TargetGlucoseRangeSetting_MembersInjector.injectMinPreference(instance, minPreferenceProvider.get());
    TargetGlucoseRangeSetting_MembersInjector.injectMaxPreference(instance, maxPreferenceProvider.get());
    return instance;
  }

  public static TargetGlucoseRangeSetting_Factory create(Provider<ObservableGlucoseFormatter> formatterProvider, Provider<SharedPreference<Float>> minPreferenceProvider, Provider<SharedPreference<Float>> maxPreferenceProvider) {  
      return new TargetGlucoseRangeSetting_Factory(formatterProvider, minPreferenceProvider, maxPreferenceProvider);
  }

  /**
   * Skips injection, so formatter and both preferences stay null until a caller sets them.
   */
  public static TargetGlucoseRangeSetting newTargetGlucoseRangeSetting() {  
      return new TargetGlucoseRangeSetting();
  }
}
