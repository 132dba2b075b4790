/*
 * Fills the dependency fields of a HelpActivity from eighteen providers. The providers are only
 * stored by the constructor or create, and nothing is resolved until injectMembers runs. That
 * method first hands seventeen base-activity fields to BaseActivity_MembersInjector, then sets the
 * HelpActivity-only agreements list. Most fields get the value a provider returns at injection
 * time, while a few get the provider itself so the activity can ask for a current value later. The
 * only state is the final providers, so one instance can inject any number of activities.
 */
package com.torvodor.app.ui.help;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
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

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This provider and the next share the type SharedPreference<Integer>. The two Provider<Intent>
   * fields and the two SharedPreference<Boolean> fields below are paired the same way. Only
   * argument position keeps each pair apart, so swapping them in a call to the constructor or
   * create still compiles but wires the wrong preference or intent.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * The Boolean is never resolved here: injectMembers passes the provider itself, so the activity
   * reads the flag when it needs it rather than at injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * This is the one provider not routed through BaseActivity_MembersInjector; it feeds
   * HelpActivity's own field through injectAgreements.
   */
  private final Provider<List<LicenseAgreement>> agreementsProvider;

  /**
   * Stores each provider as given without calling get(), so building the injector creates none of
   * the dependencies. The parameter order here is the contract that create and every caller must
   * match.
   */
  public HelpActivity_MembersInjector(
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
      Provider<List<LicenseAgreement>> agreementsProvider) {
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
    this.agreementsProvider = agreementsProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor and forwards its eighteen
   * arguments in identical order. The return type is MembersInjector<HelpActivity>, so callers
   * depend only on the interface.
   */
  public static MembersInjector<HelpActivity> create(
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
      Provider<List<LicenseAgreement>> agreementsProvider) {
    return new HelpActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, agreementsProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Scan sound, both intents, the network-time flag and the glucose unit, here and further down,
    // are handed over as Provider objects rather than values. The activity can then call get()
    // later and see what the binding returns at that moment instead of a snapshot taken during
    // injection.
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
    injectAgreements(instance, agreementsProvider.get());
  }

  /**
   * Assigns the field directly, so agreements must be visible within this package. Because the
   * method is public and static, a caller can set the list without building this injector.
   */
  public static void injectAgreements(HelpActivity instance, List<LicenseAgreement> agreements) {
    instance.agreements = agreements;
  }
}
