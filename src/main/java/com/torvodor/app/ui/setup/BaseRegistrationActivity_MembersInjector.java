/*
 * Fills the injected fields of a BaseRegistrationActivity from twenty-one Dagger providers, which
 * are handed to the constructor or to create. injectMembers first sets the inherited base-activity
 * fields through the static helpers of BaseActivity_MembersInjector. It then sets the five fields
 * BaseRegistrationActivity declares itself, using this class's own static helpers. Most fields
 * receive a value taken from their provider once, at injection time; a few receive the Provider
 * itself, so the activity gets a value whenever it later calls get(). The same next-intent
 * provider feeds both the inherited next-intent field and this class's initialIntent field.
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

/**
 * The only state is the final providers, so one injector can serve any number of activity
 * instances. Each call to injectMembers calls get() again on every provider it resolves.
 */
public final class BaseRegistrationActivity_MembersInjector implements MembersInjector<BaseRegistrationActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This provider has the same type as the next one. Swapping them at a call to create or the
   * constructor still compiles, so the argument order is the only thing that keeps the
   * terms-of-use and privacy-notice versions apart.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Used twice in injectMembers: once as the base activity's next-intent provider and once as this
   * activity's initialIntent, so both fields read from the same source.
   */
  private final Provider<Intent> nextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Kept as a Provider<Boolean> rather than a Boolean, so the activity can ask for the current
   * setting each time instead of relying on a snapshot taken at injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SharedPreference<String>> emailPreferenceProvider;

  private final Provider<List<LicenseAgreement>> licenseAgreementsProvider;

  /**
   * Like the network-time provider, this one is stored on the activity as a Provider, so
   * reachability is checked at the moment the activity calls get().
   */
  private final Provider<Boolean> isNetworkReachableProvider;

  /**
   * Only stores the providers and calls none of them; nothing is resolved until injectMembers
   * runs.
   */
  public BaseRegistrationActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> nextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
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
    this.nextIntentProvider = nextIntentProvider;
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
   * Static factory with the same parameter order as the constructor, to which it forwards every
   * argument unchanged; it adds no checks of its own.
   */
  public static MembersInjector<BaseRegistrationActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> nextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<Boolean> isNetworkReachableProvider) {
    return new BaseRegistrationActivity_MembersInjector(mAppDatabaseProvider,
        mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider,
        mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider,
        mLastAgreementCheckTimeProvider, nextIntentProvider,
        mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider,
        mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider,
        mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider,
        networkServiceProvider, emailPreferenceProvider, licenseAgreementsProvider,
        isNetworkReachableProvider);
  }

  /**
   * Base-class fields are set before subclass fields. Within each group the providers are called
   * in the written order, which matters only if a provider has side effects.
   */
  @Override
  public void injectMembers(BaseRegistrationActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // mScanSound receives the provider itself, as do the next-intent, pending-agreement-update,
    // network-time and glucose-unit fields below. Those values are looked up each time the
    // activity uses them rather than fixed here.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, nextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // From this call on, the fields belong to BaseRegistrationActivity itself and are written
    // through this class's helpers.
    injectNetworkService(instance, networkServiceProvider.get());
    // This is the same provider object that was given to injectMNextIntentProvider above.
    injectInitialIntent(instance, nextIntentProvider);
    injectEmailPreference(instance, emailPreferenceProvider.get());
    // The list is resolved once here, so this activity instance keeps the list it received at
    // injection.
    injectLicenseAgreements(instance, licenseAgreementsProvider.get());
    injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }

  /**
   * These helpers are public and static, so other code can set one field on an existing instance
   * without building a whole injector, just as this class calls BaseActivity_MembersInjector. Each
   * writes the field directly with no checks.
   */
  public static void injectNetworkService(BaseRegistrationActivity instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Stores the provider, not an Intent; the activity decides when an Intent is obtained by calling
   * get().
   */
  public static void injectInitialIntent(BaseRegistrationActivity instance,
      Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }

  public static void injectEmailPreference(BaseRegistrationActivity instance,
      SharedPreference<String> emailPreference) {
    instance.emailPreference = emailPreference;
  }

  public static void injectLicenseAgreements(BaseRegistrationActivity instance,
      List<LicenseAgreement> licenseAgreements) {
    instance.licenseAgreements = licenseAgreements;
  }

  public static void injectIsNetworkReachable(BaseRegistrationActivity instance,
      Provider<Boolean> isNetworkReachable) {
    instance.isNetworkReachable = isNetworkReachable;
  }
}
