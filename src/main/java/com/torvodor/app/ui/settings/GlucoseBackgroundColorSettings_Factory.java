/*
 * Builds a glucose background color setting by calling its constructor and then filling its single
 * boolean preference from the provider through the members injector's static method.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlucoseBackgroundColorSettings_Factory implements Factory<GlucoseBackgroundColorSettings> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public GlucoseBackgroundColorSettings_Factory(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public GlucoseBackgroundColorSettings get() {
    GlucoseBackgroundColorSettings instance = newGlucoseBackgroundColorSettings();
    // The constructor does nothing, so the preference stays null until this call fills it.
    GlucoseBackgroundColorSettings_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static GlucoseBackgroundColorSettings_Factory create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new GlucoseBackgroundColorSettings_Factory(preferenceProvider);
  }

  public static GlucoseBackgroundColorSettings newGlucoseBackgroundColorSettings() {
    return new GlucoseBackgroundColorSettings();
  }
}
