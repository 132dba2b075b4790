/*
 * Fills the injected members of a MinorRegistrationActivity from twenty-one providers. The
 * providers arrive through the constructor or the static create() factory in one fixed order and
 * are held unchanged. injectMembers() hands them first to the base activity's injector methods and
 * then to the registration injector methods. Most values are taken with get() at injection time. A
 * few providers are passed on whole, so the activity asks for their value later.
 */
package com.torvodor.app.ui.setup;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MinorRegistrationActivity_MembersInjector implements MembersInjector<MinorRegistrationActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  /**
   * Handed on as a Provider rather than a resolved value in injectMembers().
   */
  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This provider and the next have the same SharedPreference<Integer> type, so only their
   * position tells them apart; the constructor and create() arguments must keep this order.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * One provider feeds two targets: the base activity's next-intent provider and the registration
   * screen's initial intent both receive this same Provider.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * Same type as the following field; swapping the two in an argument list would still compile but
   * would inject the wrong preference.
   */
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Shares the Provider<Boolean> type with isNetworkReachableProvider, so argument order alone
   * decides which member each one reaches.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SharedPreference<String>> emailPreferenceProvider;

  private final Provider<List<LicenseAgreement>> licenseAgreementsProvider;

  private final Provider<Boolean> isNetworkReachableProvider;

  /**
   * Stores each provider as given and resolves nothing, so a provider whose get() fails only fails
   * once injectMembers() runs.
   */
  public MinorRegistrationActivity_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentAndMNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<Boolean> isNetworkReachableProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.mLabelingServiceProvider = mLabelingServiceProvider;
    this.mPendingTermsOfUseVersionProvider = mPendingTermsOfUseVersionProvider;
    this.mPendingPrivacyNoticeVersionProvider = mPendingPrivacyNoticeVersionProvider;
    this.mLastAgreementCheckTimeProvider = mLastAgreementCheckTimeProvider;
    this.initialIntentAndMNextIntentProvider = initialIntentAndMNextIntentProvider;
    this.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.licenseAgreementsProvider = licenseAgreementsProvider;
    this.isNetworkReachableProvider = isNetworkReachableProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only forwards the
   * arguments.
   */
  public static MembersInjector<MinorRegistrationActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentAndMNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<Boolean> isNetworkReachableProvider) {
    return new MinorRegistrationActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, initialIntentAndMNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, networkServiceProvider, emailPreferenceProvider, licenseAgreementsProvider, isNetworkReachableProvider);
  }

  @Override
  public void injectMembers(MinorRegistrationActivity instance) {
    // Base activity members are injected before the registration members, and each get() here
    // resolves its value once for this instance.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The Provider itself is handed over, so the value is obtained when the activity calls get(),
    // not now. The same holds for the other calls here that pass a provider without get().
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // Same provider object that is later given to injectInitialIntent.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentAndMNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // Registration-level members follow, injected through BaseRegistrationActivity's injector
    // methods.
    BaseRegistrationActivity_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    BaseRegistrationActivity_MembersInjector.injectInitialIntent(instance, initialIntentAndMNextIntentProvider);
    BaseRegistrationActivity_MembersInjector.injectEmailPreference(instance, emailPreferenceProvider.get());
    BaseRegistrationActivity_MembersInjector.injectLicenseAgreements(instance, licenseAgreementsProvider.get());
    // Kept as a Provider so the activity reads reachability at the moment it calls get(), not at
    // injection time.
    BaseRegistrationActivity_MembersInjector.injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }
}
