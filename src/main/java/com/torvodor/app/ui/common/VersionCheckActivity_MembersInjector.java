/*
 * Stores one Dagger Provider per injectable member of VersionCheckActivity and its BaseActivity
 * superclass, and injectMembers copies them into a given activity. Most members get a value
 * fetched at injection time. Five base members and initialIntent get the provider itself and fetch
 * from it whenever the activity asks. Providers enter through create or the constructor in one
 * fixed order, and injectMembers relies on that order.
 */
package com.torvodor.app.ui.common;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base activity members, then the network service that checks the version and the initial
 * intent, which shares the base next-intent provider.
 */
public final class VersionCheckActivity_MembersInjector implements MembersInjector<VersionCheckActivity> {
  /**
   * Its value lands only in the BaseActivity database member; VersionCheckActivity declares no
   * database field of its own.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * One of two SharedPreference<Integer> providers; only its position in the constructor tells it
   * apart from the privacy-notice one.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Read by two members, the base next-intent one and initialIntent, and neither of them resolves
   * it at injection.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Handed on as a provider, unresolved.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * Apart from mNextIntentProvider, the only provider that feeds a member VersionCheckActivity
   * declares itself.
   */
  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Arguments must come in the field order. The type checker cannot catch a swap within the pairs
   * of Provider<Intent>, Provider<SharedPreference<Integer>> or
   * Provider<SharedPreference<Boolean>>, and such a swap would silently fill the wrong member.
   */
  public VersionCheckActivity_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider, 
      Provider<TimeOsFunctions> mTimeFunctionsProvider, 
      Provider<ActivityContainer> mContainerProvider, 
      Provider<ScanSound> mScanSoundProvider, 
      Provider<LabelingService> mLabelingServiceProvider, 
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, 
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, 
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, 
      Provider<Intent> mNextIntentProvider, 
      Provider<Intent> mPendingAgreementUpdateProvider, 
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, 
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, 
      Provider<Boolean> networkTimeEnabledProvider, 
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, 
      Provider<SAS> mSASProvider, 
      Provider<Analytics> mAnalyticsProvider, 
      Provider<ElapsedTimer> lastScanTimerProvider, 
      Provider<NetworkService> networkServiceProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.mLabelingServiceProvider = mLabelingServiceProvider;
    this.mPendingTermsOfUseVersionProvider = mPendingTermsOfUseVersionProvider;
    this.mPendingPrivacyNoticeVersionProvider = mPendingPrivacyNoticeVersionProvider;
    this.mLastAgreementCheckTimeProvider = mLastAgreementCheckTimeProvider;
    this.mNextIntentProvider = mNextIntentProvider;
    this.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor, returning a new
   * injector on each call.
   */
  public static MembersInjector<VersionCheckActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider, 
      Provider<TimeOsFunctions> mTimeFunctionsProvider, 
      Provider<ActivityContainer> mContainerProvider, 
      Provider<ScanSound> mScanSoundProvider, 
      Provider<LabelingService> mLabelingServiceProvider, 
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, 
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, 
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, 
      Provider<Intent> mNextIntentProvider, 
      Provider<Intent> mPendingAgreementUpdateProvider, 
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, 
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, 
      Provider<Boolean> networkTimeEnabledProvider, 
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, 
      Provider<SAS> mSASProvider, 
      Provider<Analytics> mAnalyticsProvider, 
      Provider<ElapsedTimer> lastScanTimerProvider, 
      Provider<NetworkService> networkServiceProvider) {
    return new VersionCheckActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, networkServiceProvider);
  }

  /**
   * Fills BaseActivity members before the two VersionCheckActivity ones, so every base member is
   * set by the time networkService and initialIntent are. Each get() call here asks its provider
   * once; whether that yields a fresh or a shared object is up to the provider.
   */
  @Override
  public void injectMembers(VersionCheckActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The provider itself is stored, so the activity fetches ScanSound each time it calls get()
    // rather than once here. The later calls that pass a provider without get() work the same way.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // networkTimeEnabled stays a Provider<Boolean>, so the activity reads the value current when
    // it asks, not the value at injection.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // networkService is fetched once and must be set before VersionCheckActivity.onCreate calls
    // checkVersion on it.
    injectNetworkService(instance, networkServiceProvider.get());
    // Passed unresolved: onCreate calls initialIntent.get() only once the version check succeeds,
    // so the Intent started is whatever the provider yields at that moment.
    injectInitialIntent(instance, mNextIntentProvider);
  }

  /**
   * Writes the package-private field directly with no check, so a null argument leaves
   * networkService null.
   */
  public static void injectNetworkService(VersionCheckActivity instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Stores the provider, matching the Provider<Intent> field that onCreate resolves after a
   * successful check.
   */
  public static void injectInitialIntent(VersionCheckActivity instance, Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }
}
