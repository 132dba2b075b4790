/*
 * Dagger members injector that fills the fields of a ScanSensorActivity after the activity has
 * been created. The constructor, reached through create, keeps one Provider per dependency.
 * injectMembers writes the inherited BaseActivity fields through BaseActivity_MembersInjector
 * first, then the activity's own fields through the static setters at the end. Some fields get a
 * value resolved once with get() at injection time. Others get the Provider itself, so the
 * activity receives whatever that Provider returns each time it later calls get(). Nothing is
 * injected until injectMembers is called with an existing instance.
 */
package com.torvodor.app.ui.common;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanSensorActivity_MembersInjector implements MembersInjector<ScanSensorActivity> {
  /**
   * Providers are held rather than values so that nothing is resolved until injectMembers runs,
   * and so that fields typed as Provider can be handed over as they are.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Used twice during injection: once for the base-class next-intent field and once for the
   * activity's own initialIntent field, so both fields read from this one Provider.
   */
  private final Provider<Intent> initialIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<Boolean> setupCompleteProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AudioNotifier> audioNotifierProvider;

  /**
   * Stores all twenty providers unchanged and never calls get(). Several parameters share a type:
   * two Provider<Intent>, two Provider<SharedPreference<Integer>>, two
   * Provider<SharedPreference<Boolean>> and two Provider<Boolean>. Swapping two of these therefore
   * still compiles but wires the wrong dependency into each field.
   */
  public ScanSensorActivity_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AudioNotifier> audioNotifierProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.labelingServiceProvider = labelingServiceProvider;
    this.mPendingTermsOfUseVersionProvider = mPendingTermsOfUseVersionProvider;
    this.mPendingPrivacyNoticeVersionProvider = mPendingPrivacyNoticeVersionProvider;
    this.mLastAgreementCheckTimeProvider = mLastAgreementCheckTimeProvider;
    this.initialIntentProvider = initialIntentProvider;
    this.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.setupCompleteProvider = setupCompleteProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.audioNotifierProvider = audioNotifierProvider;
  }

  /**
   * Static factory that forwards its arguments positionally to the constructor without checking
   * them. A null provider only fails later, when get() is called on it, either in injectMembers or
   * in the activity.
   */
  public static MembersInjector<ScanSensorActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AudioNotifier> audioNotifierProvider) {
    return new ScanSensorActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, labelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, initialIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, setupCompleteProvider, networkServiceProvider, audioNotifierProvider);
  }

  /**
   * Fills the base-class fields first and the fields declared on ScanSensorActivity afterwards.
   * Each get() here resolves that dependency once, at injection; lines that pass a Provider leave
   * resolution to the activity.
   */
  @Override
  public void injectMembers(ScanSensorActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The scan sound is passed as its Provider. The same happens for the next intent, the pending
    // agreement update, the network-time flag and the glucose unit below. For each of these the
    // activity gets whatever the Provider returns at each later call, not a value fixed at
    // injection.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, labelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // labelingServiceProvider.get() runs a second time here for the activity's own field. The base
    // field and this field hold the same object only if that provider returns the same instance on
    // every call.
    injectLabelingService(instance, labelingServiceProvider.get());
    // setupComplete, initialIntent and networkService stay as Providers, so they are read when the
    // activity asks for them rather than frozen at injection.
    injectSetupComplete(instance, setupCompleteProvider);
    injectInitialIntent(instance, initialIntentProvider);
    injectNetworkService(instance, networkServiceProvider);
    injectAudioNotifier(instance, audioNotifierProvider.get());
  }

  /**
   * Each static setter assigns one field directly. That requires the field to be non-private and
   * reachable from this package, so renaming or hiding it breaks this class at compile time. The
   * setters are public and can set a single field without running the rest of injectMembers.
   */
  public static void injectLabelingService(ScanSensorActivity instance,
      LabelingService labelingService) {
    instance.labelingService = labelingService;
  }

  public static void injectSetupComplete(ScanSensorActivity instance,
      Provider<Boolean> setupComplete) {
    instance.setupComplete = setupComplete;
  }

  public static void injectInitialIntent(ScanSensorActivity instance,
      Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }

  public static void injectNetworkService(ScanSensorActivity instance,
      Provider<NetworkService> networkService) {
    instance.networkService = networkService;
  }

  public static void injectAudioNotifier(ScanSensorActivity instance,
      AudioNotifier audioNotifier) {
    instance.audioNotifier = audioNotifier;
  }
}
