/*
 * Supplies a list of user settings by taking one instance of each of five setting types from its
 * providers and passing them to SettingsModule.provideSettings. The module and the providers are
 * fixed when the object is built, through either the constructor or the static create method.
 * Every get() call reads all of them again, so no list is cached here. A static proxy makes the
 * same module call on values the caller already holds. Both paths reject a null list the same way.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.ui.settings.CarbohydrateUnitsSetting;
import com.torvodor.app.ui.settings.ScanSoundSetting;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSetting;
import com.torvodor.app.ui.settings.TextToSpeechSetting;
import com.torvodor.app.ui.settings.UnitOfMeasureSetting;
import com.torvodor.app.ui.settings.UserSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<List<UserSetting>> {
  /**
   * The module is the receiver of every provideSettings call. It is never replaced after
   * construction.
   */
  private final SettingsModule module;

  private final Provider<UnitOfMeasureSetting> unitOfMeasureSettingProvider;

  private final Provider<TargetGlucoseRangeSetting> rangeSettingProvider;

  private final Provider<CarbohydrateUnitsSetting> carbUnitSettingProvider;

  private final Provider<ScanSoundSetting> scanSoundProvider;

  private final Provider<TextToSpeechSetting> textToSpeechProvider;

  public SettingsModule_ProvideSettingsFactory(
      SettingsModule module,
      Provider<UnitOfMeasureSetting> unitOfMeasureSettingProvider,
      Provider<TargetGlucoseRangeSetting> rangeSettingProvider,
      Provider<CarbohydrateUnitsSetting> carbUnitSettingProvider,
      Provider<ScanSoundSetting> scanSoundProvider,
      Provider<TextToSpeechSetting> textToSpeechProvider) {
    // Arguments are stored as given, without null checks. A null module or provider fails only
    // later, when get() dereferences it.
    this.module = module;
    this.unitOfMeasureSettingProvider = unitOfMeasureSettingProvider;
    this.rangeSettingProvider = rangeSettingProvider;
    this.carbUnitSettingProvider = carbUnitSettingProvider;
    this.scanSoundProvider = scanSoundProvider;
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public List<UserSetting> get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order once
    // per call. Their values are matched to provideSettings by position, so this order must follow
    // that method's parameter list. checkNotNull throws a NullPointerException carrying the
    // message below if the module returns null, so no consumer ever receives a null list.
    return Preconditions.checkNotNull(
        module.provideSettings(
            unitOfMeasureSettingProvider.get(),
            rangeSettingProvider.get(),
            carbUnitSettingProvider.get(),
            scanSoundProvider.get(),
            textToSpeechProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point is equivalent to the constructor and takes the same six arguments in
   * the same order.
   */
  public static SettingsModule_ProvideSettingsFactory create(
      SettingsModule module,
      Provider<UnitOfMeasureSetting> unitOfMeasureSettingProvider,
      Provider<TargetGlucoseRangeSetting> rangeSettingProvider,
      Provider<CarbohydrateUnitsSetting> carbUnitSettingProvider,
      Provider<ScanSoundSetting> scanSoundProvider,
      Provider<TextToSpeechSetting> textToSpeechProvider) {
    return new SettingsModule_ProvideSettingsFactory(
        module,
        unitOfMeasureSettingProvider,
        rangeSettingProvider,
        carbUnitSettingProvider,
        scanSoundProvider,
        textToSpeechProvider);
  }

  /** Proxies a call to {@link SettingsModule#provideSettings}. */
  public static List<UserSetting> proxyProvideSettings(
      SettingsModule instance,
      UnitOfMeasureSetting unitOfMeasureSetting,
      TargetGlucoseRangeSetting rangeSetting,
      CarbohydrateUnitsSetting carbUnitsSetting,
      ScanSoundSetting scanSoundSetting,
      TextToSpeechSetting textToSpeechSetting) {
    // This applies the same null check as get(), so direct callers get the same non-null
    // guarantee.
    return Preconditions.checkNotNull(
        instance.provideSettings(
            unitOfMeasureSetting,
            rangeSetting,
            carbUnitsSetting,
            scanSoundSetting,
            textToSpeechSetting),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
