/*
 * Dagger members injector that fills the fields of a ScanSensorFragment once the fragment exists.
 * create builds it from sixteen providers. injectMembers first sets the analytics field inherited
 * from BaseFragment through BaseFragment_MembersInjector, then the fragment's own fields through
 * the static setters below. The SAS, target range, glucose unit, warm-up sensor string and
 * text-to-speech setting are passed as Providers and stay lazy; the other dependencies are
 * resolved with get() once during injection. The alarms manager provider is read twice, filling
 * two separate fields.
 */
package com.torvodor.app.ui.common;

import com.renrorix.flashglucose.sensorabstractionservice.AllowEnablingStreamingPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.AllowJoiningPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.NewSensorAction;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.apache.commons.lang3.Range;

public final class ScanSensorFragment_MembersInjector implements MembersInjector<ScanSensorFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<TimeOsFunctions> timeFunctionsProvider;

  /**
   * Passed on unchanged, so the fragment obtains the target range at each use rather than at
   * injection. A change to the range after injection is therefore seen on the next get(), as long
   * as the provider builds it fresh.
   */
  private final Provider<Range<Float>> targetRangeProvider;

  private final Provider<GlucoseUnit> unitsProvider;

  private final Provider<NewSensorAction> mNewSensorActionProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AudioNotifier> audioNotifierProvider;

  private final Provider<AllowJoiningPreviouslyStartedSensorPredicate> joinPredicateProvider;

  private final Provider<AllowEnablingStreamingPreviouslyStartedSensorPredicate> streamPredicateProvider;

  /**
   * Feeds both mAlarmsManager and alarmsManager, with one get() per field. The two fields share an
   * object only when the provider returns the same instance each time.
   */
  private final Provider<AlarmsManager> alarmsManagerProvider;

  private final Provider<BleManager> bleManagerProvider;

  /**
   * This and the next provider have the same type, SharedPreference<String>, and both constructor
   * and create take them positionally. Swapping activeSensorToUpload and previousSensor would
   * compile, yet put each preference into the other's field.
   */
  private final Provider<SharedPreference<String>> activeSensorToUploadProvider;

  private final Provider<SharedPreference<String>> previousSensorProvider;

  private final Provider<String> sensorActivatedInWarmupProvider;

  private final Provider<TextToSpeechEnable> textToSpeechSettingProvider;

  /**
   * Stores each provider unchanged; constructing the injector never calls get(), so no dependency
   * is built until injectMembers runs.
   */
  public ScanSensorFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SAS> sasProvider,
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<Range<Float>> targetRangeProvider,
      Provider<GlucoseUnit> unitsProvider,
      Provider<NewSensorAction> mNewSensorActionProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AudioNotifier> audioNotifierProvider,
      Provider<AllowJoiningPreviouslyStartedSensorPredicate> joinPredicateProvider,
      Provider<AllowEnablingStreamingPreviouslyStartedSensorPredicate> streamPredicateProvider,
      Provider<AlarmsManager> alarmsManagerProvider,
      Provider<BleManager> bleManagerProvider,
      Provider<SharedPreference<String>> activeSensorToUploadProvider,
      Provider<SharedPreference<String>> previousSensorProvider,
      Provider<String> sensorActivatedInWarmupProvider,
      Provider<TextToSpeechEnable> textToSpeechSettingProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.sasProvider = sasProvider;
    this.timeFunctionsProvider = timeFunctionsProvider;
    this.targetRangeProvider = targetRangeProvider;
    this.unitsProvider = unitsProvider;
    this.mNewSensorActionProvider = mNewSensorActionProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.audioNotifierProvider = audioNotifierProvider;
    this.joinPredicateProvider = joinPredicateProvider;
    this.streamPredicateProvider = streamPredicateProvider;
    this.alarmsManagerProvider = alarmsManagerProvider;
    this.bleManagerProvider = bleManagerProvider;
    this.activeSensorToUploadProvider = activeSensorToUploadProvider;
    this.previousSensorProvider = previousSensorProvider;
    this.sensorActivatedInWarmupProvider = sensorActivatedInWarmupProvider;
    this.textToSpeechSettingProvider = textToSpeechSettingProvider;
  }

  /**
   * Factory that forwards its sixteen arguments positionally to the constructor; callers must
   * follow this parameter order exactly.
   */
  public static MembersInjector<ScanSensorFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SAS> sasProvider,
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<Range<Float>> targetRangeProvider,
      Provider<GlucoseUnit> unitsProvider,
      Provider<NewSensorAction> mNewSensorActionProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AudioNotifier> audioNotifierProvider,
      Provider<AllowJoiningPreviouslyStartedSensorPredicate> joinPredicateProvider,
      Provider<AllowEnablingStreamingPreviouslyStartedSensorPredicate> streamPredicateProvider,
      Provider<AlarmsManager> alarmsManagerProvider,
      Provider<BleManager> bleManagerProvider,
      Provider<SharedPreference<String>> activeSensorToUploadProvider,
      Provider<SharedPreference<String>> previousSensorProvider,
      Provider<String> sensorActivatedInWarmupProvider,
      Provider<TextToSpeechEnable> textToSpeechSettingProvider) {
    return new ScanSensorFragment_MembersInjector(mAnalyticsProvider, sasProvider, timeFunctionsProvider, targetRangeProvider, unitsProvider, mNewSensorActionProvider, lastScanTimerProvider, audioNotifierProvider, joinPredicateProvider, streamPredicateProvider, alarmsManagerProvider, bleManagerProvider, activeSensorToUploadProvider, previousSensorProvider, sensorActivatedInWarmupProvider, textToSpeechSettingProvider);
  }

  /**
   * Handles each dependency in one pass. The inherited analytics field is set first, then the
   * fragment's own fields, ending with the second alarms manager field.
   */
  @Override
  public void injectMembers(ScanSensorFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // Passing sasProvider itself rather than sasProvider.get() leaves the SAS unresolved until the
    // fragment asks for it.
    injectSasProvider(instance, sasProvider);
    injectTimeFunctions(instance, timeFunctionsProvider.get());
    injectTargetRange(instance, targetRangeProvider);
    injectUnits(instance, unitsProvider);
    injectMNewSensorAction(instance, mNewSensorActionProvider.get());
    injectLastScanTimer(instance, lastScanTimerProvider.get());
    injectAudioNotifier(instance, audioNotifierProvider.get());
    // Both predicates are resolved now and stored as plain objects, so the fragment keeps
    // whichever instances the providers returned at injection.
    injectJoinPredicate(instance, joinPredicateProvider.get());
    injectStreamPredicate(instance, streamPredicateProvider.get());
    injectMAlarmsManager(instance, alarmsManagerProvider.get());
    injectBleManager(instance, bleManagerProvider.get());
    injectActiveSensorToUpload(instance, activeSensorToUploadProvider.get());
    injectPreviousSensor(instance, previousSensorProvider.get());
    // The warm-up sensor string and the text-to-speech setting stay as Providers and are read when
    // the fragment needs them.
    injectSensorActivatedInWarmup(instance, sensorActivatedInWarmupProvider);
    injectTextToSpeechSetting(instance, textToSpeechSettingProvider);
    // A second read of alarmsManagerProvider, this time for the alarmsManager field, separate from
    // mAlarmsManager set above.
    injectAlarmsManager(instance, alarmsManagerProvider.get());
  }

  /**
   * Each setter is public and static and assigns one field directly, so it can set that field
   * alone. The field must stay non-private and visible from this package for this class to
   * compile.
   */
  public static void injectSasProvider(ScanSensorFragment instance, Provider<SAS> sasProvider) {
    instance.sasProvider = sasProvider;
  }

  public static void injectTimeFunctions(ScanSensorFragment instance,
      TimeOsFunctions timeFunctions) {
    instance.timeFunctions = timeFunctions;
  }

  public static void injectTargetRange(ScanSensorFragment instance,
      Provider<Range<Float>> targetRange) {
    instance.targetRange = targetRange;
  }

  public static void injectUnits(ScanSensorFragment instance, Provider<GlucoseUnit> units) {
    instance.units = units;
  }

  public static void injectMNewSensorAction(ScanSensorFragment instance,
      NewSensorAction mNewSensorAction) {
    instance.mNewSensorAction = mNewSensorAction;
  }

  public static void injectLastScanTimer(ScanSensorFragment instance,
      ElapsedTimer lastScanTimer) {
    instance.lastScanTimer = lastScanTimer;
  }

  public static void injectAudioNotifier(ScanSensorFragment instance,
      AudioNotifier audioNotifier) {
    instance.audioNotifier = audioNotifier;
  }

  public static void injectJoinPredicate(ScanSensorFragment instance,
      AllowJoiningPreviouslyStartedSensorPredicate joinPredicate) {
    instance.joinPredicate = joinPredicate;
  }

  public static void injectStreamPredicate(ScanSensorFragment instance,
      AllowEnablingStreamingPreviouslyStartedSensorPredicate streamPredicate) {
    instance.streamPredicate = streamPredicate;
  }

  public static void injectMAlarmsManager(ScanSensorFragment instance,
      AlarmsManager mAlarmsManager) {
    instance.mAlarmsManager = mAlarmsManager;
  }

  public static void injectBleManager(ScanSensorFragment instance, BleManager bleManager) {
    instance.bleManager = bleManager;
  }

  public static void injectActiveSensorToUpload(ScanSensorFragment instance,
      SharedPreference<String> activeSensorToUpload) {
    instance.activeSensorToUpload = activeSensorToUpload;
  }

  public static void injectPreviousSensor(ScanSensorFragment instance,
      SharedPreference<String> previousSensor) {
    instance.previousSensor = previousSensor;
  }

  public static void injectSensorActivatedInWarmup(ScanSensorFragment instance,
      Provider<String> sensorActivatedInWarmup) {
    instance.sensorActivatedInWarmup = sensorActivatedInWarmup;
  }

  public static void injectTextToSpeechSetting(ScanSensorFragment instance,
      Provider<TextToSpeechEnable> textToSpeechSetting) {
    instance.textToSpeechSetting = textToSpeechSetting;
  }

  public static void injectAlarmsManager(ScanSensorFragment instance,
      AlarmsManager alarmsManager) {
    instance.alarmsManager = alarmsManager;
  }
}
