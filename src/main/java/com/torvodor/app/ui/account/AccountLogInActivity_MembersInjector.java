/*
 * Fills the injected fields of an AccountLogInActivity from the nineteen providers given at
 * construction. The fields declared by the base class are set first, through
 * BaseActivity_MembersInjector, and then the activity's own presenter, emailPreference and
 * initialIntent. Most targets receive a value obtained with get() at injection time. Some receive
 * the provider itself and resolve values only when they ask for them. create and the constructor
 * take the same providers in the same order and simply store them.
 */
package com.torvodor.app.ui.account;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLogInActivity_MembersInjector implements MembersInjector<AccountLogInActivity> {
  /**
   * Each field keeps the provider passed at the same constructor position. Nothing is resolved
   * until injectMembers runs.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;
  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;
  private final Provider<ActivityContainer> mContainerProvider;
  private final Provider<ScanSound> mScanSoundProvider;
  private final Provider<LabelingService> mLabelingServiceProvider;
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;
  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;
  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;
  /**
   * One provider feeds two targets: the base class's next-intent provider and the activity's
   * initialIntent. Both therefore draw intents from the same source.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;
  private final Provider<Intent> mPendingAgreementUpdateProvider;
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;
  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;
  private final Provider<Boolean> networkTimeEnabledProvider;
  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;
  private final Provider<SAS> mSASProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<ElapsedTimer> lastScanTimerProvider;
  private final Provider<AccountLoginPresenter> presenterProvider;
  private final Provider<SharedPreference<String>> emailPreferenceProvider;

  /**
   * Arguments are matched by position, and several neighbours share a type: two
   * SharedPreference<Integer>, two SharedPreference<Boolean> and two Provider<Intent>. Swapping
   * any pair still compiles but wires a value into the wrong field.
   */
  public AccountLogInActivity_MembersInjector(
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
      Provider<AccountLoginPresenter> presenterProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider) {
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
    this.presenterProvider = presenterProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
  }

  /**
   * Forwards every argument unchanged, in the same order, to the constructor. The ordering rule
   * above applies here too.
   */
  public static MembersInjector<AccountLogInActivity> create(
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
      Provider<AccountLoginPresenter> presenterProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider) {
    return new AccountLogInActivity_MembersInjector(
        mAppDatabaseProvider,
        mTimeFunctionsProvider,
        mContainerProvider,
        mScanSoundProvider,
        mLabelingServiceProvider,
        mPendingTermsOfUseVersionProvider,
        mPendingPrivacyNoticeVersionProvider,
        mLastAgreementCheckTimeProvider,
        initialIntentAndMNextIntentProvider,
        mPendingAgreementUpdateProvider,
        mAlarmTutorialCompletedPreferenceProvider,
        mSettingAlarmForFirstTimePreferenceProvider,
        networkTimeEnabledProvider,
        mGlucoseUnitSettingProvider,
        mSASProvider,
        mAnalyticsProvider,
        lastScanTimerProvider,
        presenterProvider,
        emailPreferenceProvider);
  }

  /**
   * Each call to injectMembers calls get() again on every provider used by value. Targets that are
   * given a provider are not resolved here.
   */
  @Override
  public void injectMembers(AccountLogInActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Passes the provider rather than a value. The same holds for the next-intent,
    // pending-agreement, network-time and glucose-unit targets below.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentAndMNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // The activity's own fields are set last. presenter and emailPreference are resolved now,
    // while initialIntent keeps the provider so finishLogin obtains an intent only when it runs.
    injectPresenter(instance, presenterProvider.get());
    injectEmailPreference(instance, emailPreferenceProvider.get());
    injectInitialIntent(instance, initialIntentAndMNextIntentProvider);
  }

  /**
   * This is a direct field write from another class. It compiles only while the field is not
   * private, so the same access rule binds emailPreference and initialIntent below.
   */
  public static void injectPresenter(AccountLogInActivity instance, AccountLoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEmailPreference(AccountLogInActivity instance, SharedPreference<String> emailPreference) {
    instance.emailPreference = emailPreference;
  }

  public static void injectInitialIntent(AccountLogInActivity instance, Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }
}
