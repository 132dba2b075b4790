/*
 * Fills the dependency fields of an AppConfigurationDownloadActivity through Dagger's
 * MembersInjector contract. The static create method or the constructor captures seventeen
 * providers, and injectMembers later reads them to set fields on one activity instance. The fields
 * declared on the base activity are set first through BaseActivity_MembersInjector's static
 * helpers, and then the activity's own labelingService and initialIntent fields are set. Twelve
 * providers are resolved at injection time, while five are handed over unresolved so the activity
 * can call get() whenever it needs a value.
 */
package com.torvodor.app.ui.common;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppConfigurationDownloadActivity_MembersInjector implements MembersInjector<AppConfigurationDownloadActivity> {
  /**
   * Each field holds a provider, not a value, so one injector can be reused across many activity
   * instances and pulls fresh results on every injectMembers call.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  /**
   * These two providers share the type SharedPreference<Integer> and are told apart only by their
   * position among the parameters, so swapping their arguments would still compile but would cross
   * the terms-of-use and privacy-notice values.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Both Intent providers share a type, so as with the integer preferences, their argument order
   * is the only thing that keeps them apart.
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

  /**
   * The arguments are stored as given, with no null checks, so a null provider fails only later,
   * when injectMembers dereferences it.
   */
  public AppConfigurationDownloadActivity_MembersInjector(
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
      Provider<ElapsedTimer> lastScanTimerProvider) {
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
  }

  /**
   * Only forwards to the constructor, so its parameter list must stay in the same order as the
   * constructor's.
   */
  public static MembersInjector<AppConfigurationDownloadActivity> create(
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
      Provider<ElapsedTimer> lastScanTimerProvider) {
    return new AppConfigurationDownloadActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, labelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, initialIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider);
  }

  @Override
  public void injectMembers(AppConfigurationDownloadActivity instance) {
    // The base-class fields are filled before the subclass's, and every get() here runs during
    // this call, so a provider that throws stops injection partway and leaves later fields unset.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The provider itself is passed rather than its value, so the scan sound is resolved only when
    // the activity asks for it; the same holds for the pending-agreement, network-time and
    // glucose-unit providers below.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, labelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // initialIntentProvider is handed to the base field here and again to the activity's own
    // initialIntent below, so both fields hold the same provider object.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // labelingServiceProvider.get() is called a second time here, so the base field and this field
    // hold the same object only if that provider returns one shared instance.
    injectLabelingService(instance, labelingServiceProvider.get());
    injectInitialIntent(instance, initialIntentProvider);
  }

  /**
   * Writes straight to the field, so the field must be visible from this package; it can also be
   * called on its own to set just this one dependency.
   */
  public static void injectLabelingService(AppConfigurationDownloadActivity instance,
      LabelingService labelingService) {
    instance.labelingService = labelingService;
  }

  /**
   * Stores the provider rather than an Intent, so the activity reads the intent lazily and gets
   * whatever the provider yields at that moment.
   */
  public static void injectInitialIntent(AppConfigurationDownloadActivity instance,
      Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }
}
