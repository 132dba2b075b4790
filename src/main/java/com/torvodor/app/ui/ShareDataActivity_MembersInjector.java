/*
 * Sets every injected field of ShareDataActivity from providers held since construction. The first
 * seventeen providers feed the static setters of BaseActivity_MembersInjector, and the last four
 * fill the activity's own fields through the static helpers at the bottom. The constructor and
 * create take the same twenty-one providers in the same order. Several share a type, so callers
 * must keep that order exactly: the two Provider<SharedPreference<Integer>> or the two
 * Provider<Intent> arguments could be swapped without any compile error.
 */
package com.torvodor.app.ui;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDataActivity_MembersInjector implements MembersInjector<ShareDataActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  /**
   * Kept as a Provider all the way through: injectMembers passes this object itself, not a value
   * from it.
   */
  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * Same type as the next field; only their position in the constructor tells them apart.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * One of two Provider<Intent> fields, told apart only by constructor position; both are passed
   * on unresolved.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Passed on as a Provider, so no Boolean is read during injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  /**
   * Also passed on unresolved, unlike the SAS and Analytics providers below it.
   */
  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Source of the value ShareDataActivity sends in its user-token header.
   */
  private final Provider<SharedPreference<String>> savedTokenProvider;

  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  /**
   * Supplies the number ShareDataActivity sends as its Version header.
   */
  private final Provider<Integer> versionCodeProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, and each injectMembers
   * call calls get() again on those it resolves.
   */
  public ShareDataActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider, Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider, Provider<LabelingService> mLabelingServiceProvider, Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider, Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider, Provider<NetworkService> networkServiceProvider, Provider<SharedPreference<String>> savedTokenProvider, Provider<ApplicationConfigurationValues> appConfigProvider, Provider<Integer> versionCodeProvider) {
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
    this.savedTokenProvider = savedTokenProvider;
    this.appConfigProvider = appConfigProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  /**
   * Static factory with the same parameter list, returning the injector typed as
   * MembersInjector<ShareDataActivity>.
   */
  public static MembersInjector<ShareDataActivity> create(Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider, Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider, Provider<LabelingService> mLabelingServiceProvider, Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider, Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider, Provider<NetworkService> networkServiceProvider, Provider<SharedPreference<String>> savedTokenProvider, Provider<ApplicationConfigurationValues> appConfigProvider, Provider<Integer> versionCodeProvider) {
    return new ShareDataActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, networkServiceProvider, savedTokenProvider, appConfigProvider, versionCodeProvider);
  }

  /**
   * Base-class setters run first and the activity's own four fields last, so ShareDataActivity's
   * fields are written after everything its superclass receives.
   */
  @Override
  public void injectMembers(ShareDataActivity instance) {
    // Most base-class values are resolved with get() at this moment; the five passed without get()
    // are resolved later, wherever they are used.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // mScanSoundProvider goes in as a Provider, not through get(), so no ScanSound is produced
    // during injection.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // Both Intent providers are handed over unresolved, so neither Intent is built here.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // networkTimeEnabled and the glucose unit setting are also handed over as providers rather
    // than values.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // The activity's own fields each take a resolved value via get(), so they hold plain objects
    // rather than providers.
    injectNetworkService(instance, networkServiceProvider.get());
    injectSavedToken(instance, savedTokenProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectVersionCode(instance, versionCodeProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class shares
   * ShareDataActivity's package; it only assigns, with no checks.
   */
  public static void injectNetworkService(ShareDataActivity instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Assigns the token preference object that getExtraHeaders reads on each followed link.
   */
  public static void injectSavedToken(ShareDataActivity instance, SharedPreference<String> savedToken) {
    instance.savedToken = savedToken;
  }

  /**
   * Assigns the configuration whose share URL and API key ShareDataActivity reads.
   */
  public static void injectAppConfig(ShareDataActivity instance, ApplicationConfigurationValues appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Assigns the boxed version code that getExtraHeaders turns into text.
   */
  public static void injectVersionCode(ShareDataActivity instance, Integer versionCode) {
    instance.versionCode = versionCode;
  }
}
