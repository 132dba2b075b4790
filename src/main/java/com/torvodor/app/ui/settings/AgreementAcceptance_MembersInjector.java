/*
 * Fills the injected fields of an AgreementAcceptance from eighteen providers given at
 * construction. injectMembers sets the base activity's fields first, then the AgreementView
 * fields, then this class's own initialIntent. Most providers are resolved with get at injection
 * time, so those fields hold values fixed at that moment. Five providers are handed over
 * unresolved, so the activity reads them later: scan sound, initial intent, pending agreement
 * update, network time flag and glucose unit. The instance holds no state beyond the providers.
 */
package com.torvodor.app.ui.settings;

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

public final class AgreementAcceptance_MembersInjector implements MembersInjector<AgreementAcceptance> {
  /**
   * Each provider is kept for the injector's lifetime and consulted again on every injectMembers
   * call.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  /**
   * Handed to the activity as a provider, not a resolved value, so the sound is obtained only when
   * the activity asks for it.
   */
  private final Provider<ScanSound> mScanSoundProvider;

  /**
   * get is called twice per injection, once for the base activity and once for AgreementView, so
   * both fields receive whatever each call returns.
   */
  private final Provider<LabelingService> labelingServiceProvider;

  /**
   * Two providers of the same type, SharedPreference<Integer>, sit side by side. Only their
   * position in the argument list tells them apart.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * The same provider goes to the base activity's next-intent field and to this class's
   * initialIntent, so both resolve intents from one source.
   */
  private final Provider<Intent> initialIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Passed unresolved, so the flag's value is read each time the activity asks rather than once at
   * injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * Resolved once at injection and stored on the AgreementView part as a plain String.
   */
  private final Provider<String> appLocaleProvider;

  /**
   * Stores every provider as given, without null checks. A null provider fails only when
   * injectMembers uses it.
   */
  public AgreementAcceptance_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<String> appLocaleProvider) {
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
    this.appLocaleProvider = appLocaleProvider;
  }

  /**
   * Static factory equivalent to the constructor. The arguments are positional, so swapping two
   * providers of the same type, such as the two SharedPreference<Boolean> ones, compiles but
   * injects the wrong values.
   */
  public static MembersInjector<AgreementAcceptance> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<String> appLocaleProvider) {
    return new AgreementAcceptance_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, labelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, initialIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, appLocaleProvider);
  }

  /**
   * The calls run base class first, then AgreementView, then this class, so a subclass-level field
   * set later overwrites any earlier write to the same field.
   */
  @Override
  public void injectMembers(AgreementAcceptance instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The provider itself is injected rather than its value, so no sound object is created here.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, labelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // The initial-intent provider becomes the base activity's next-intent provider as well as this
    // class's own field.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentProvider);
    // Also injected unresolved, so the pending-update intent is built only when the base activity
    // requests it.
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    AgreementView_MembersInjector.injectAppLocale(instance, appLocaleProvider.get());
    AgreementView_MembersInjector.injectLabelingService(instance, labelingServiceProvider.get());
    // The own field is set last, after all inherited fields are filled.
    injectInitialIntent(instance, initialIntentProvider);
  }

  /**
   * Public and static, so it can be called without an injector instance. It replaces any earlier
   * provider on the instance.
   */
  public static void injectInitialIntent(AgreementAcceptance instance,
      Provider<Intent> initialIntentProvider) {
    instance.initialIntent = initialIntentProvider;
  }
}
