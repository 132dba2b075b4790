/*
 * Dagger member injector for the setup wizard: it holds one provider per injected member and, in
 * injectMembers, writes them into an activity instance. The base activity's members are set first
 * through the static methods of BaseActivity_MembersInjector, then the wizard's own settings list
 * and initial intent. Most base members receive the value from get() at injection time, while a
 * few receive the provider itself so the activity can fetch later. The next-intent provider is
 * used twice, so the base next intent and the wizard's initial intent come from one source.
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

import java.util.List;

import javax.inject.Provider;

/**
 * Fills the base activity members, then the wizard's settings list and the initial intent, which
 * shares the base next-intent provider.
 */
public final class SetupWizardActivity_MembersInjector implements MembersInjector<SetupWizardActivity> {
  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs, so one injector
   * can fill several activity instances, each with what the providers return at that moment.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  /**
   * Passed on as a provider rather than a value, so the activity decides when a scan sound is
   * fetched.
   */
  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Shared by two members: the base activity's next-intent provider and the wizard's initialIntent
   * both receive this same provider object.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Handed to the activity unresolved, like the glucose-unit provider, so the flag is read when
   * the activity asks rather than once at injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * The only provider that feeds a wizard-only member by value; its list is fetched once per
   * injection and stored in the settings field.
   */
  private final Provider<List<UserSetting>> settingsProvider;

  /**
   * Keeps the eighteen providers in argument order. Arguments of the same type, such as the two
   * SharedPreference<Integer> providers or the two Provider<Intent>, are told apart only by
   * position, so swapping them still compiles but fills the wrong member.
   */
  public SetupWizardActivity_MembersInjector(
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
      Provider<List<UserSetting>> settingsProvider) {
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
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that forwards all eighteen providers to the constructor in the same order.
   */
  public static MembersInjector<SetupWizardActivity> create(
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
      Provider<List<UserSetting>> settingsProvider) {
    return new SetupWizardActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, settingsProvider);
  }

  /**
   * Base-class members are filled before the wizard's own two, each through a static setter that
   * writes the field directly. Providers whose get() is called here yield one value per injection;
   * the five base members passed without get() keep live providers inside the activity.
   */
  @Override
  public void injectMembers(SetupWizardActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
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
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    injectSettings(instance, settingsProvider.get());
    // Reuses mNextIntentProvider rather than a separate provider, so the initial intent and the
    // base next intent resolve through the same binding.
    injectInitialIntent(instance, mNextIntentProvider);
  }

  /**
   * Writes the field directly, so settings must be visible from this package; the list is stored
   * as given, including null.
   */
  public static void injectSettings(SetupWizardActivity instance, List<UserSetting> settings) {
    instance.settings = settings;
  }

  /**
   * Stores the provider, not an Intent; the wizard resolves it when it needs the intent.
   */
  public static void injectInitialIntent(SetupWizardActivity instance, Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }
}
