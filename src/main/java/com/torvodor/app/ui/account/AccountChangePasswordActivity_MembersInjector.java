/*
 * Fills the injectable fields of AccountChangePasswordActivity from twenty providers stored at
 * construction. Seventeen of them target base-class members and are handed to
 * BaseActivity_MembersInjector's static setters. The last three go to this class's own setters for
 * the activity's fields. Thirteen providers are resolved with get() during injection. Seven are
 * passed on unresolved, so their receivers decide when a value is produced. Nothing is created
 * before injectMembers runs.
 */
package com.torvodor.app.ui.account;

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
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountChangePasswordActivity_MembersInjector
    implements MembersInjector<AccountChangePasswordActivity> {
  /**
   * Fields follow the constructor's parameter order, which the create factory repeats.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * Shares its exact type with the next field, so only argument position tells them apart; a
   * swapped pair would still compile.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * The two Intent providers are likewise told apart only by position.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * Same type as the following field, so the constructor's argument order is the only thing
   * keeping them straight.
   */
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>>
      mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Same type as isNetworkReachableProvider; a mix-up between the two would compile silently.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * The last three providers feed fields declared on AccountChangePasswordActivity itself rather
   * than on its base class.
   */
  private final Provider<String> emailPreferenceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<Boolean> isNetworkReachableProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector has no side
   * effects.
   */
  public AccountChangePasswordActivity_MembersInjector(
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
      Provider<String> emailPreferenceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<Boolean> isNetworkReachableProvider) {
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
    this.mAlarmTutorialCompletedPreferenceProvider =
        mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider =
        mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.isNetworkReachableProvider = isNetworkReachableProvider;
  }

  /**
   * Same as the constructor but typed as the MembersInjector interface.
   */
  public static MembersInjector<AccountChangePasswordActivity> create(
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
      Provider<String> emailPreferenceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<Boolean> isNetworkReachableProvider) {
    return new AccountChangePasswordActivity_MembersInjector(
        mAppDatabaseProvider,
        mTimeFunctionsProvider,
        mContainerProvider,
        mScanSoundProvider,
        mLabelingServiceProvider,
        mPendingTermsOfUseVersionProvider,
        mPendingPrivacyNoticeVersionProvider,
        mLastAgreementCheckTimeProvider,
        mNextIntentProvider,
        mPendingAgreementUpdateProvider,
        mAlarmTutorialCompletedPreferenceProvider,
        mSettingAlarmForFirstTimePreferenceProvider,
        networkTimeEnabledProvider,
        mGlucoseUnitSettingProvider,
        mSASProvider,
        mAnalyticsProvider,
        lastScanTimerProvider,
        emailPreferenceProvider,
        networkServiceProvider,
        isNetworkReachableProvider);
  }

  /**
   * Each call resolves the get()-based providers again and assigns every field. Base-class members
   * are set first, then the activity's own three.
   */
  @Override
  public void injectMembers(AccountChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Passes the provider itself, so any sound object is obtained only when the base class calls
    // get.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, mLastAgreementCheckTimeProvider.get());
    // Both Intent providers are handed over unresolved, so no Intent is built during injection.
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // Stays a provider, letting the base class obtain the flag whenever it asks instead of a value
    // fixed now.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, networkTimeEnabledProvider);
    // The glucose unit setting is also deferred rather than resolved here.
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, lastScanTimerProvider.get());
    // Kept as a provider to match the activity's Provider<String> field, which submitClicked reads
    // on each click.
    injectEmailPreference(instance, emailPreferenceProvider);
    // Resolved once here; the activity keeps this single instance for all its requests.
    injectNetworkService(instance, networkServiceProvider.get());
    // Left unresolved so submitClicked checks reachability at click time.
    injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }

  /**
   * Assigns directly with no null check, so a null argument is stored as given.
   */
  public static void injectEmailPreference(
      AccountChangePasswordActivity instance, Provider<String> emailPreference) {
    instance.emailPreference = emailPreference;
  }

  /**
   * A plain instance, not a provider, so later changes in the graph don't reach an already
   * injected activity.
   */
  public static void injectNetworkService(
      AccountChangePasswordActivity instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Direct field write; the activity must be injected before submitClicked calls get on this
   * field.
   */
  public static void injectIsNetworkReachable(
      AccountChangePasswordActivity instance,
      Provider<Boolean> isNetworkReachable) {
    instance.isNetworkReachable = isNetworkReachable;
  }
}
