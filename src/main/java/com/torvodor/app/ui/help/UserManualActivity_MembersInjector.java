/*
 * Fills a UserManualActivity's injected fields from seventeen providers held by this
 * MembersInjector. The constructor and the static create factory only store the providers, and
 * nothing is resolved until injectMembers runs. injectMembers first gives each dependency to the
 * BaseActivity_MembersInjector setters for the inherited fields. It then sets the two fields
 * declared on UserManualActivity itself through injectLabelingService and injectGlucoseUnit. Some
 * dependencies are resolved with get() at injection time, while others are handed over as the
 * Provider itself, so the activity resolves those later.
 */
package com.torvodor.app.ui.help;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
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

public final class UserManualActivity_MembersInjector implements MembersInjector<UserManualActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> glucoseUnitProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * Keeps the providers in the order given. That order must match create and every caller, because
   * several parameters share a type: two Provider<SharedPreference<Integer>>, two Provider<Intent>
   * and two Provider<SharedPreference<Boolean>>. Swapping two of them would still compile.
   */
  public UserManualActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> glucoseUnitProvider,
      Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.labelingServiceProvider = labelingServiceProvider;
    this.mPendingTermsOfUseVersionProvider = mPendingTermsOfUseVersionProvider;
    this.mPendingPrivacyNoticeVersionProvider = mPendingPrivacyNoticeVersionProvider;
    this.mLastAgreementCheckTimeProvider = mLastAgreementCheckTimeProvider;
    this.mNextIntentProvider = mNextIntentProvider;
    this.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.glucoseUnitProvider = glucoseUnitProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns a new injector on
   * each call and does no checking of its own.
   */
  public static MembersInjector<UserManualActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> glucoseUnitProvider,
      Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider) {
    return new UserManualActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider,
        mContainerProvider, mScanSoundProvider, labelingServiceProvider,
        mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider,
        mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider,
        mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider,
        networkTimeEnabledProvider, glucoseUnitProvider, mSASProvider, mAnalyticsProvider,
        lastScanTimerProvider);
  }

  @Override
  public void injectMembers(UserManualActivity instance) {
    // Inherited fields are set before the subclass fields. The activity should not rely on any of
    // them until injectMembers returns.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The ScanSound provider itself is stored rather than a resolved value. No ScanSound is
    // obtained here; the activity's later get() calls decide when one is made.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, labelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // Both Intent dependencies are passed as providers. The base activity can therefore get an
    // Intent when it needs one, instead of holding one fixed at injection.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // The network-time flag and the glucose unit are also passed as providers. Depending on how
    // those providers are bound, a later get() can return a value that differs from the one at
    // injection time.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, glucoseUnitProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // labelingServiceProvider is read a second time here. Whether this is the same instance given
    // to the base activity above depends on the provider's scoping.
    injectLabelingService(instance, labelingServiceProvider.get());
    // Unlike the base activity, which received the glucose unit provider, UserManualActivity gets
    // a single GlucoseUnit value fixed at injection time.
    injectGlucoseUnit(instance, glucoseUnitProvider.get());
  }

  /**
   * Assigns the field directly, so labelingService on UserManualActivity must be visible to this
   * package. It can also be called on its own to set just this field.
   */
  public static void injectLabelingService(UserManualActivity instance,
      LabelingService labelingService) {
    instance.labelingService = labelingService;
  }

  /**
   * Assigns glucoseUnit directly with no null check, so a null from the caller is stored as is.
   */
  public static void injectGlucoseUnit(UserManualActivity instance, GlucoseUnit glucoseUnit) {
    instance.glucoseUnit = glucoseUnit;
  }
}
