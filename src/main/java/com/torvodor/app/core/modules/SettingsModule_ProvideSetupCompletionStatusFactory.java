/*
 * Produces a Boolean setup-completion status by passing eleven stored preferences to
 * SettingsModule.provideSetupCompletionStatus. The preferences are a glucose unit, two Float
 * preferences, a carbohydrate unit, a scan sound and six Boolean tutorial flags. How they combine
 * into one answer is decided entirely by that module method. Each get() fetches every preference
 * from its provider and calls the module again; no result is stored, so each call recomputes. The
 * static proxy skips the providers for callers that already hold the preferences and enforces the
 * same non-null result.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The result is a boxed Boolean because the factory type is generic. The null check in get() lets
 * callers unbox it without a NullPointerException.
 */
public final class SettingsModule_ProvideSetupCompletionStatusFactory
    implements Factory<Boolean> {
  private final SettingsModule module;

  private final Provider<SharedPreference<GlucoseUnit>> unitOfMeasureProvider;

  /**
   * Two providers share the type SharedPreference<Float>, so the compiler cannot tell them apart.
   * The min provider must stay in the second slot and the max provider in the third, in the
   * constructor, in create and in get(). Swapping them would compile and pass each bound where the
   * other is expected.
   */
  private final Provider<SharedPreference<Float>> minPreferenceProvider;

  private final Provider<SharedPreference<Float>> maxPreferenceProvider;

  private final Provider<SharedPreference<CarbohydrateUnit>> carbUnitProvider;

  private final Provider<SharedPreference<ScanSound>> scanSoundProvider;

  /**
   * This provider and the next five all yield SharedPreference<Boolean>. Their relative position
   * is the only thing tying each flag to its parameter in provideSetupCompletionStatus. A
   * reordering anywhere would compile and silently mismatch the flags.
   */
  private final Provider<SharedPreference<Boolean>> welcomeScreenTutorialProvider;

  private final Provider<SharedPreference<Boolean>> glucoseBackgroundTutorialProvider;

  private final Provider<SharedPreference<Boolean>> seenMyGlucoseTutorialProvider;

  private final Provider<SharedPreference<Boolean>> seenTrendArrowTutorialProvider;

  private final Provider<SharedPreference<Boolean>> seenTreatmentDecisionsSymbolTutorialProvider;

  private final Provider<SharedPreference<Boolean>> seenTreatmentDecisionsSensorTutorialProvider;

  public SettingsModule_ProvideSetupCompletionStatusFactory(
      SettingsModule module,
      Provider<SharedPreference<GlucoseUnit>> unitOfMeasureProvider,
      Provider<SharedPreference<Float>> minPreferenceProvider,
      Provider<SharedPreference<Float>> maxPreferenceProvider,
      Provider<SharedPreference<CarbohydrateUnit>> carbUnitProvider,
      Provider<SharedPreference<ScanSound>> scanSoundProvider,
      Provider<SharedPreference<Boolean>> welcomeScreenTutorialProvider,
      Provider<SharedPreference<Boolean>> glucoseBackgroundTutorialProvider,
      Provider<SharedPreference<Boolean>> seenMyGlucoseTutorialProvider,
      Provider<SharedPreference<Boolean>> seenTrendArrowTutorialProvider,
      Provider<SharedPreference<Boolean>> seenTreatmentDecisionsSymbolTutorialProvider,
      Provider<SharedPreference<Boolean>> seenTreatmentDecisionsSensorTutorialProvider) {
    // No argument is checked. A null provider surfaces as a NullPointerException only when get()
    // calls it.
    this.module = module;
    this.unitOfMeasureProvider = unitOfMeasureProvider;
    this.minPreferenceProvider = minPreferenceProvider;
    this.maxPreferenceProvider = maxPreferenceProvider;
    this.carbUnitProvider = carbUnitProvider;
    this.scanSoundProvider = scanSoundProvider;
    this.welcomeScreenTutorialProvider = welcomeScreenTutorialProvider;
    this.glucoseBackgroundTutorialProvider = glucoseBackgroundTutorialProvider;
    this.seenMyGlucoseTutorialProvider = seenMyGlucoseTutorialProvider;
    this.seenTrendArrowTutorialProvider = seenTrendArrowTutorialProvider;
    this.seenTreatmentDecisionsSymbolTutorialProvider = seenTreatmentDecisionsSymbolTutorialProvider;
    this.seenTreatmentDecisionsSensorTutorialProvider = seenTreatmentDecisionsSensorTutorialProvider;
  }

  @Override
  public Boolean get() {
    // Arguments are evaluated left to right, so all eleven providers are called in this order,
    // once per get(). Their values go to the module by position. If the module returns null,
    // checkNotNull turns it into a NullPointerException with the message below instead of passing
    // null on.
    return Preconditions.checkNotNull(
        module.provideSetupCompletionStatus(
            unitOfMeasureProvider.get(),
            minPreferenceProvider.get(),
            maxPreferenceProvider.get(),
            carbUnitProvider.get(),
            scanSoundProvider.get(),
            welcomeScreenTutorialProvider.get(),
            glucoseBackgroundTutorialProvider.get(),
            seenMyGlucoseTutorialProvider.get(),
            seenTrendArrowTutorialProvider.get(),
            seenTreatmentDecisionsSymbolTutorialProvider.get(),
            seenTreatmentDecisionsSensorTutorialProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the static counterpart of the constructor, with the identical twelve-argument order.
   * Whoever wires the graph must keep the Float and Boolean providers in this sequence, because
   * the types alone will not catch a swap.
   */
  public static SettingsModule_ProvideSetupCompletionStatusFactory create(
      SettingsModule module,
      Provider<SharedPreference<GlucoseUnit>> unitOfMeasureProvider,
      Provider<SharedPreference<Float>> minPreferenceProvider,
      Provider<SharedPreference<Float>> maxPreferenceProvider,
      Provider<SharedPreference<CarbohydrateUnit>> carbUnitProvider,
      Provider<SharedPreference<ScanSound>> scanSoundProvider,
      Provider<SharedPreference<Boolean>> welcomeScreenTutorialProvider,
      Provider<SharedPreference<Boolean>> glucoseBackgroundTutorialProvider,
      Provider<SharedPreference<Boolean>> seenMyGlucoseTutorialProvider,
      Provider<SharedPreference<Boolean>> seenTrendArrowTutorialProvider,
      Provider<SharedPreference<Boolean>> seenTreatmentDecisionsSymbolTutorialProvider,
      Provider<SharedPreference<Boolean>> seenTreatmentDecisionsSensorTutorialProvider) {
    return new SettingsModule_ProvideSetupCompletionStatusFactory(
        module,
        unitOfMeasureProvider,
        minPreferenceProvider,
        maxPreferenceProvider,
        carbUnitProvider,
        scanSoundProvider,
        welcomeScreenTutorialProvider,
        glucoseBackgroundTutorialProvider,
        seenMyGlucoseTutorialProvider,
        seenTrendArrowTutorialProvider,
        seenTreatmentDecisionsSymbolTutorialProvider,
        seenTreatmentDecisionsSensorTutorialProvider);
  }

  /** Proxies a call to {@link SettingsModule#provideSetupCompletionStatus}. */
  public static Boolean proxyProvideSetupCompletionStatus(
      SettingsModule instance,
      SharedPreference<GlucoseUnit> unitOfMeasurePreference,
      SharedPreference<Float> minPreference,
      SharedPreference<Float> maxPreference,
      SharedPreference<CarbohydrateUnit> carbUnitPreference,
      SharedPreference<ScanSound> scanSoundPreference,
      SharedPreference<Boolean> welcomeScreenTutorialPreference,
      SharedPreference<Boolean> glucoseBackgroundTutorialPreference,
      SharedPreference<Boolean> seenMyGlucoseTutorialPreference,
      SharedPreference<Boolean> seenTrendArrowTutorialPreference,
      SharedPreference<Boolean> seenTreatmentDecisionsSymbolTutorialPreference,
      SharedPreference<Boolean> seenTreatmentDecisionsSensorTutorialPreference) {
    // This direct-call path takes the preferences themselves instead of providers. It applies the
    // same non-null rule as get(), so both paths return a usable Boolean or throw.
    return Preconditions.checkNotNull(
        instance.provideSetupCompletionStatus(
            unitOfMeasurePreference,
            minPreference,
            maxPreference,
            carbUnitPreference,
            scanSoundPreference,
            welcomeScreenTutorialPreference,
            glucoseBackgroundTutorialPreference,
            seenMyGlucoseTutorialPreference,
            seenTrendArrowTutorialPreference,
            seenTreatmentDecisionsSymbolTutorialPreference,
            seenTreatmentDecisionsSensorTutorialPreference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
