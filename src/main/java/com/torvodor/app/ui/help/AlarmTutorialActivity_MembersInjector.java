/*
 * Fills every injected field of the alarm tutorial activity from a fixed set of Providers, which
 * are stored once by the constructor or by create. injectMembers sets the base activity fields
 * first through BaseActivity_MembersInjector, then the two fields declared by the tutorial
 * activity itself through the static setters at the bottom. Both the completion preference and
 * Analytics go to the base class and again to the subclass, each through its own Provider.get()
 * call. Several Providers share a type, so argument order, not type, decides which dependency
 * lands in which field.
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

/**
 * Holds one Provider per injected field, and none of them changes after construction.
 */
public final class AlarmTutorialActivity_MembersInjector implements MembersInjector<AlarmTutorialActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This and the next field have the same type. Only their position in the constructor keeps the
   * terms-of-use and privacy-notice preferences apart.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Like the pair above, the two Provider<Intent> fields are distinguished only by argument
   * position.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * Read twice in injectMembers: once for the base activity field and once for the tutorial
   * activity's own field.
   */
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  /**
   * Also read twice in injectMembers, for the base field and for the tutorial activity's
   * mAnalytics.
   */
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created until injectMembers
   * runs. Swapping two arguments of the same type would still compile but would wire the wrong
   * values.
   */
  public AlarmTutorialActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider, Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider, Provider<LabelingService> mLabelingServiceProvider, Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider, Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider) {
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
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<AlarmTutorialActivity> create(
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
      Provider<ElapsedTimer> lastScanTimerProvider) {
    // Returns the interface type, so callers only ever see MembersInjector.
    return new AlarmTutorialActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider);
  }

  @Override
  public void injectMembers(AlarmTutorialActivity instance) {
    // Base activity fields are set first, each from a fresh Provider.get() call, before the
    // subclass fields below.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // This base field receives the Provider itself rather than a value, so the base class resolves
    // the sound when it uses it. The same holds for the next-intent, pending-agreement,
    // network-time and glucose-unit injections.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    // The base class gets its own instance of the completion preference here. It is the same
    // object as the subclass field only if the binding returns the same instance on each get().
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // Sets the tutorial activity's own fields last, from separate get() calls.
    injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because the activity is in the same
   * package.
   */
  public static void injectMAlarmTutorialCompletedPreference(AlarmTutorialActivity instance,
      SharedPreference<Boolean> mAlarmTutorialCompletedPreference) {
    instance.mAlarmTutorialCompletedPreference = mAlarmTutorialCompletedPreference;
  }

  /**
   * Same direct field write, for Analytics.
   */
  public static void injectMAnalytics(AlarmTutorialActivity instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
