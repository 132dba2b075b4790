/*
 * Builds the list returned by SettingsModule.provideWizardSettings. It gathers ten setting
 * objects: unit of measure, target range, carbohydrate units, scan sound, a welcome setting,
 * glucose background colors, two treatment-decision settings and two tutorial settings. Its first
 * four inputs have the same types and order as the first four inputs of the plain settings
 * factory, but the result comes from a different module method. Each get() pulls every provider
 * again and makes a new module call, so nothing is cached. A static proxy performs the same call
 * on caller-supplied objects, and both paths refuse a null list.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.ui.settings.CarbohydrateUnitsSetting;
import com.torvodor.app.ui.settings.GlucoseBackgroundColorSettings;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSetting;
import com.torvodor.app.ui.settings.ScanSoundSetting;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSetting;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensor;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbol;
import com.torvodor.app.ui.settings.TrendArrowTutorialSetting;
import com.torvodor.app.ui.settings.UnitOfMeasureSetting;
import com.torvodor.app.ui.settings.UserSetting;
import com.torvodor.app.ui.settings.WelcomeSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettingsModule_ProvideWizardSettingsFactory implements Factory<List<UserSetting>> {
  /**
   * The module is the receiver of each provideWizardSettings call and is set once in the
   * constructor.
   */
  private final SettingsModule module;

  private final Provider<UnitOfMeasureSetting> unitOfMeasureSettingProvider;

  private final Provider<TargetGlucoseRangeSetting> rangeSettingProvider;

  private final Provider<CarbohydrateUnitsSetting> carbUnitSettingProvider;

  private final Provider<ScanSoundSetting> scanSoundProvider;

  /**
   * This provider and the five after it have no counterpart in the plain settings factory. The
   * four fields above mirror that factory's first four providers.
   */
  private final Provider<WelcomeSetting> welcomeSettingProvider;

  private final Provider<GlucoseBackgroundColorSettings> glucoseBackgroundColorSettingsProvider;

  private final Provider<TreatmentDecisionsSymbol> treatmentDecisionsSymbolProvider;

  private final Provider<TreatmentDecisionsSensor> treatmentDecisionsSensorProvider;

  private final Provider<MyGlucoseTutorialSetting> myGlucoseTutorialSettingProvider;

  private final Provider<TrendArrowTutorialSetting> trendArrowTutorialSettingProvider;

  public SettingsModule_ProvideWizardSettingsFactory(
      SettingsModule module,
      Provider<UnitOfMeasureSetting> unitOfMeasureSettingProvider,
      Provider<TargetGlucoseRangeSetting> rangeSettingProvider,
      Provider<CarbohydrateUnitsSetting> carbUnitSettingProvider,
      Provider<ScanSoundSetting> scanSoundProvider,
      Provider<WelcomeSetting> welcomeSettingProvider,
      Provider<GlucoseBackgroundColorSettings> glucoseBackgroundColorSettingsProvider,
      Provider<TreatmentDecisionsSymbol> treatmentDecisionsSymbolProvider,
      Provider<TreatmentDecisionsSensor> treatmentDecisionsSensorProvider,
      Provider<MyGlucoseTutorialSetting> myGlucoseTutorialSettingProvider,
      Provider<TrendArrowTutorialSetting> trendArrowTutorialSettingProvider) {
    // The fields are assigned without validation. A null provider goes unnoticed until get() calls
    // it.
    this.module = module;
    this.unitOfMeasureSettingProvider = unitOfMeasureSettingProvider;
    this.rangeSettingProvider = rangeSettingProvider;
    this.carbUnitSettingProvider = carbUnitSettingProvider;
    this.scanSoundProvider = scanSoundProvider;
    this.welcomeSettingProvider = welcomeSettingProvider;
    this.glucoseBackgroundColorSettingsProvider = glucoseBackgroundColorSettingsProvider;
    this.treatmentDecisionsSymbolProvider = treatmentDecisionsSymbolProvider;
    this.treatmentDecisionsSensorProvider = treatmentDecisionsSensorProvider;
    this.myGlucoseTutorialSettingProvider = myGlucoseTutorialSettingProvider;
    this.trendArrowTutorialSettingProvider = trendArrowTutorialSettingProvider;
  }

  @Override
  public List<UserSetting> get() {
    // Providers are called left to right, once each per get(), and their values are passed by
    // position. The order must therefore follow the parameter list of provideWizardSettings. If
    // the module returns null, checkNotNull throws a NullPointerException with the message below
    // rather than handing a null list to consumers.
    return Preconditions.checkNotNull(
        module.provideWizardSettings(
            unitOfMeasureSettingProvider.get(),
            rangeSettingProvider.get(),
            carbUnitSettingProvider.get(),
            scanSoundProvider.get(),
            welcomeSettingProvider.get(),
            glucoseBackgroundColorSettingsProvider.get(),
            treatmentDecisionsSymbolProvider.get(),
            treatmentDecisionsSensorProvider.get(),
            myGlucoseTutorialSettingProvider.get(),
            trendArrowTutorialSettingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point is equivalent to the constructor. It takes the module followed by the
   * ten providers, in the same order the fields are declared.
   */
  public static SettingsModule_ProvideWizardSettingsFactory create(
      SettingsModule module,
      Provider<UnitOfMeasureSetting> unitOfMeasureSettingProvider,
      Provider<TargetGlucoseRangeSetting> rangeSettingProvider,
      Provider<CarbohydrateUnitsSetting> carbUnitSettingProvider,
      Provider<ScanSoundSetting> scanSoundProvider,
      Provider<WelcomeSetting> welcomeSettingProvider,
      Provider<GlucoseBackgroundColorSettings> glucoseBackgroundColorSettingsProvider,
      Provider<TreatmentDecisionsSymbol> treatmentDecisionsSymbolProvider,
      Provider<TreatmentDecisionsSensor> treatmentDecisionsSensorProvider,
      Provider<MyGlucoseTutorialSetting> myGlucoseTutorialSettingProvider,
      Provider<TrendArrowTutorialSetting> trendArrowTutorialSettingProvider) {
    return new SettingsModule_ProvideWizardSettingsFactory(
        module,
        unitOfMeasureSettingProvider,
        rangeSettingProvider,
        carbUnitSettingProvider,
        scanSoundProvider,
        welcomeSettingProvider,
        glucoseBackgroundColorSettingsProvider,
        treatmentDecisionsSymbolProvider,
        treatmentDecisionsSensorProvider,
        myGlucoseTutorialSettingProvider,
        trendArrowTutorialSettingProvider);
  }

  /** Proxies a call to {@link SettingsModule#provideWizardSettings}. */
  public static List<UserSetting> proxyProvideWizardSettings(
      SettingsModule instance,
      UnitOfMeasureSetting unitOfMeasureSetting,
      TargetGlucoseRangeSetting rangeSetting,
      CarbohydrateUnitsSetting carbUnitsSetting,
      ScanSoundSetting scanSoundSetting,
      WelcomeSetting welcomeSetting,
      GlucoseBackgroundColorSettings glucoseBackgroundColorSettings,
      TreatmentDecisionsSymbol treatmentDecisionsSymbol,
      TreatmentDecisionsSensor treatmentDecisionsSensor,
      MyGlucoseTutorialSetting myGlucoseTutorialSetting,
      TrendArrowTutorialSetting trendArrowTutorialSetting) {
    // This is the direct-call path, which takes setting objects instead of providers. The same
    // null check keeps its contract identical to get(): either a non-null list is returned or an
    // exception is thrown.
    return Preconditions.checkNotNull(
        instance.provideWizardSettings(
            unitOfMeasureSetting,
            rangeSetting,
            carbUnitsSetting,
            scanSoundSetting,
            welcomeSetting,
            glucoseBackgroundColorSettings,
            treatmentDecisionsSymbol,
            treatmentDecisionsSensor,
            myGlucoseTutorialSetting,
            trendArrowTutorialSetting),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
