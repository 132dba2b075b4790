/*
 * Supplies three bindings to the dependency graph. The two lists are singletons wrapped as
 * unmodifiable, so every consumer shares one fixed order and cannot change it. The Boolean is not
 * a singleton and is recomputed from the stored preferences on each injection. The wizard list and
 * the completion check must stay in step, because completion is judged only by the preferences
 * listed in provideSetupCompletionStatus, not by the list itself.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSetting;
import com.torvodor.app.ui.settings.GlucoseBackgroundColorSettings;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSetting;
import com.torvodor.app.ui.settings.ScanSoundSetting;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSetting;
import com.torvodor.app.ui.settings.TextToSpeechSetting;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensor;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbol;
import com.torvodor.app.ui.settings.TrendArrowTutorialSetting;
import com.torvodor.app.ui.settings.UnitOfMeasureSetting;
import com.torvodor.app.ui.settings.UserSetting;
import com.torvodor.app.ui.settings.WelcomeSetting;

import dagger.Provides;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

/**
 * The settings list of the settings screen, the steps of the setup wizard, and whether the
 * wizard has been completed.
 */
@dagger.Module
public class SettingsModule {

  /**
   * The settings screen gets five entries. Text to speech appears only here, while the welcome,
   * color, tutorial and treatment decision steps appear only in the wizard.
   */
  @Provides @Singleton @Qualifiers.Settings
  List<UserSetting> provideSettings(UnitOfMeasureSetting unitOfMeasureSetting,
                                    TargetGlucoseRangeSetting rangeSetting,
                                    CarbohydrateUnitsSetting carbUnitsSetting,
                                    ScanSoundSetting scanSoundSetting,
                                    TextToSpeechSetting textToSpeechSetting) {
    // Arrays.asList keeps argument order, which fixes the display order. The unmodifiable wrapper
    // makes add, remove or set throw UnsupportedOperationException on this shared singleton.
    return Collections.unmodifiableList(Arrays.<UserSetting>asList(
        unitOfMeasureSetting, rangeSetting, carbUnitsSetting, scanSoundSetting, textToSpeechSetting));
  }

  /**
   * Ten steps, whose order is not the parameter order.
   */
  @Provides @Singleton @Qualifiers.SetupWizard
  List<UserSetting> provideWizardSettings(UnitOfMeasureSetting unitOfMeasureSetting,
                                          TargetGlucoseRangeSetting rangeSetting,
                                          CarbohydrateUnitsSetting carbUnitsSetting,
                                          ScanSoundSetting scanSoundSetting,
                                          WelcomeSetting welcomeSetting,
                                          GlucoseBackgroundColorSettings glucoseBackgroundColorSettings,
                                          TreatmentDecisionsSymbol treatmentDecisionsSymbol,
                                          TreatmentDecisionsSensor treatmentDecisionsSensor,
                                          MyGlucoseTutorialSetting myGlucoseTutorialSetting,
                                          TrendArrowTutorialSetting trendArrowTutorialSetting) {
    // Welcome comes first, then the four unit, range and sound steps, then background color, the
    // two tutorials, and the two treatment decision screens last. Adding a step here without an
    // isSet() check below means the wizard can count as complete before that step is stored.
    return Collections.unmodifiableList(Arrays.<UserSetting>asList(
        welcomeSetting, unitOfMeasureSetting, rangeSetting, carbUnitsSetting, scanSoundSetting,
        glucoseBackgroundColorSettings, myGlucoseTutorialSetting, trendArrowTutorialSetting,
        treatmentDecisionsSymbol, treatmentDecisionsSensor));
  }

  /**
   * The wizard is complete once each of its steps has stored a value; the same preferences the
   * wizard's settings report through isSet().
   */
  @Provides @Qualifiers.SetupWizard
  Boolean provideSetupCompletionStatus(SharedPreference<GlucoseUnit> unitOfMeasure,
                                       @Qualifiers.GlucoseTargetMin SharedPreference<Float> minPreference,
                                       @Qualifiers.GlucoseTargetMax SharedPreference<Float> maxPreference,
                                       SharedPreference<CarbohydrateUnit> carbUnit,
                                       SharedPreference<ScanSound> scanSound,
                                       @Qualifiers.WelcomeTutorial SharedPreference<Boolean> welcomeScreenTutorial,
                                       @Qualifiers.GlucoseBackgroundColorTutorial SharedPreference<Boolean> glucoseBackgroundTutorial,
                                       @Qualifiers.SeenMyGlucoseTutorial SharedPreference<Boolean> seenMyGlucoseTutorial,
                                       @Qualifiers.SeenTrendArrowTutorial SharedPreference<Boolean> seenTrendArrowTutorial,
                                       @Qualifiers.TreatmentDecisionsSymbol SharedPreference<Boolean> seenTreatmentDecisionsSymbolTutorial,
                                       @Qualifiers.TreatmentDecisionsSensor SharedPreference<Boolean> seenTreatmentDecisionsSensorTutorial) {
    // Short-circuits at the first unset preference. For example, if only the scan sound is
    // missing, the first four checks pass, scanSound.isSet() returns false and the rest are
    // skipped. The eleven preferences cover the ten wizard steps, with the target range counted
    // twice (min and max). The boolean is autoboxed, so the Boolean is never null.
    return unitOfMeasure.isSet()
        && minPreference.isSet()
        && maxPreference.isSet()
        && carbUnit.isSet()
        && scanSound.isSet()
        && welcomeScreenTutorial.isSet()
        && glucoseBackgroundTutorial.isSet()
        && seenMyGlucoseTutorial.isSet()
        && seenTrendArrowTutorial.isSet()
        && seenTreatmentDecisionsSymbolTutorial.isSet()
        && seenTreatmentDecisionsSensorTutorial.isSet();
  }
}
