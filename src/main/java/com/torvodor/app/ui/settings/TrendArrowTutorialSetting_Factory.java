/*
 * Builds TrendArrowTutorialSetting objects for Dagger. get() constructs a bare instance, then
 * fills preference through TrendArrowTutorialSetting_MembersInjector.injectPreference with a value
 * read from the stored provider. Each call to get() returns a newly constructed setting.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendArrowTutorialSetting_Factory implements Factory<TrendArrowTutorialSetting> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TrendArrowTutorialSetting_Factory(Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TrendArrowTutorialSetting get() {
    TrendArrowTutorialSetting instance = new TrendArrowTutorialSetting();
    TrendArrowTutorialSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static TrendArrowTutorialSetting_Factory create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TrendArrowTutorialSetting_Factory(preferenceProvider);
  }

  /**
   * The result has no preference yet. Its isSet would fail until the field is injected by other
   * means.
   */
  public static TrendArrowTutorialSetting newTrendArrowTutorialSetting() {
    return new TrendArrowTutorialSetting();
  }
}
