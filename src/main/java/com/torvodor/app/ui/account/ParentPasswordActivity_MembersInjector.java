/*
 * Fills the injectable fields of a ParentPasswordActivity under Dagger's MembersInjector contract.
 * The constructor, or create, stores twenty providers. Each injectMembers call then writes
 * seventeen values into the base activity's fields through BaseActivity_MembersInjector, and three
 * into fields declared by ParentPasswordActivity itself through the static inject methods. Most
 * providers are resolved with get() at injection time, so the activity receives a fixed instance.
 * A few are handed over as the Provider itself, so the activity can ask for a value later. The
 * providers stay unchanged for the injector's lifetime.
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

/**
 * Holds no per-activity state, so one injector can serve many activity instances. Calling
 * injectMembers twice on the same activity overwrites the fields with fresh get() results.
 */
public final class ParentPasswordActivity_MembersInjector implements MembersInjector<ParentPasswordActivity> {
  /**
   * get() is called on this provider during each injectMembers call, and the activity keeps the
   * single instance it receives.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This field and the next share the type Provider<SharedPreference<Integer>>, so only their
   * argument position tells them apart. Swapping them in create or the constructor still compiles,
   * but each preference would be injected into the other's field.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * The two Intent providers also share a type, so the same argument-order risk applies. Both are
   * passed to the activity as providers rather than resolved values.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * Another same-typed pair, Provider<SharedPreference<Boolean>>, separated only by position.
   */
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Shares the type Provider<Boolean> with isNetworkReachableProvider at the end of the list, so
   * these two can also be swapped without a compile error.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * Handed to the activity unresolved, so no email string is produced at injection time.
   */
  private final Provider<String> emailPreferenceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<Boolean> isNetworkReachableProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public ParentPasswordActivity_MembersInjector(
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
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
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
   * Static factory taking the same parameter order as the constructor. Argument position alone
   * maps each provider to its field.
   */
  public static MembersInjector<ParentPasswordActivity> create(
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
    return new ParentPasswordActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, emailPreferenceProvider, networkServiceProvider, isNetworkReachableProvider);
  }

  @Override
  public void injectMembers(ParentPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The scan sound goes in as its Provider, not a value. The two Intent providers, the network
    // time flag and the glucose unit below are handled the same way.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    // AlarmGlucoseSettingsActivity, for example, calls get() on its own copy of this provider in
    // setPreviousState.
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // The three fields declared on ParentPasswordActivity. The email and reachability flag stay
    // providers, while the network service is resolved here.
    injectEmailPreference(instance, emailPreferenceProvider);
    injectNetworkService(instance, networkServiceProvider.get());
    injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }

  /**
   * Static, so it can be called without an injector instance, as injectMembers does. It stores the
   * Provider itself, and the string is produced only when the activity calls get().
   */
  public static void injectEmailPreference(ParentPasswordActivity instance,
      Provider<String> emailPreference) {
    instance.emailPreference = emailPreference;
  }

  /**
   * Stores the already-resolved service exactly as passed, with no check on the argument.
   */
  public static void injectNetworkService(ParentPasswordActivity instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Keeps the reachability provider so the activity can query it on demand, rather than holding a
   * Boolean fixed at injection time.
   */
  public static void injectIsNetworkReachable(ParentPasswordActivity instance,
      Provider<Boolean> isNetworkReachable) {
    instance.isNetworkReachable = isNetworkReachable;
  }
}
