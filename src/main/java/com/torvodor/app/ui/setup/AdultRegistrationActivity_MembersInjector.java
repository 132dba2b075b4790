/*
 * Fills every injected field of AdultRegistrationActivity through Dagger's MembersInjector
 * contract. The activity declares no injected fields of its own, so injectMembers only calls the
 * static injectors of BaseActivity and BaseRegistrationActivity, base class first. The constructor
 * and the static create factory only store the twenty-one providers. Injection reads them in two
 * ways: most are resolved with get() once, so the activity keeps that single instance for its
 * lifetime, while a few Provider objects are handed over as they are, so the activity asks them
 * for a fresh value each time it uses one.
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

public final class AdultRegistrationActivity_MembersInjector implements MembersInjector<AdultRegistrationActivity> {
  /**
   * Each field holds a provider, not a value, so nothing is built when this injector is created;
   * objects are created only when injectMembers runs.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * The terms-of-use and privacy-notice version providers share the type
   * SharedPreference<Integer>, so the order of the constructor arguments alone decides which
   * preference reaches which field.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * One provider serves two fields: BaseActivity's next-intent provider and
   * BaseRegistrationActivity's initialIntent, so both return whatever this provider supplies.
   */
  private final Provider<Intent> initialIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * The two Boolean providers are told apart only by their position among the arguments; swapping
   * them would compile but mix up the network-time and reachability values.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SharedPreference<String>> emailPreferenceProvider;

  private final Provider<List<LicenseAgreement>> licenseAgreementsProvider;

  private final Provider<Boolean> isNetworkReachableProvider;

  /**
   * Only stores its arguments; no provider is queried here, so building the injector never
   * triggers any object creation.
   */
  public AdultRegistrationActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider, Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider, Provider<LabelingService> mLabelingServiceProvider, Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, Provider<Intent> initialIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider, Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider, Provider<NetworkService> networkServiceProvider, Provider<SharedPreference<String>> emailPreferenceProvider, Provider<List<LicenseAgreement>> licenseAgreementsProvider, Provider<Boolean> isNetworkReachableProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.mLabelingServiceProvider = mLabelingServiceProvider;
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
    this.networkServiceProvider = networkServiceProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.licenseAgreementsProvider = licenseAgreementsProvider;
    this.isNetworkReachableProvider = isNetworkReachableProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can obtain the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<AdultRegistrationActivity> create(Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider, Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider, Provider<LabelingService> mLabelingServiceProvider, Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider, Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider, Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider, Provider<Intent> initialIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider, Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider, Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider, Provider<Boolean> networkTimeEnabledProvider, Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider, Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider, Provider<NetworkService> networkServiceProvider, Provider<SharedPreference<String>> emailPreferenceProvider, Provider<List<LicenseAgreement>> licenseAgreementsProvider, Provider<Boolean> isNetworkReachableProvider) {
    return new AdultRegistrationActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, initialIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, networkServiceProvider, emailPreferenceProvider, licenseAgreementsProvider, isNetworkReachableProvider);
  }

  /**
   * All base-activity fields are injected before the registration fields, and every get() call
   * happens once per injection, so a second injectMembers call on the same activity replaces each
   * field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AdultRegistrationActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The scan-sound provider is passed through without get(), so the sound object is created only
    // when the activity asks for it, and possibly anew on each call.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // The same Provider instance is passed again to the registration injector further down, so
    // both fields share one source of the next screen's intent.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentProvider);
    // Passed as a Provider, so the pending agreement-update intent is resolved when the activity
    // asks for it, not at injection time.
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // Both network-time enablement and the glucose unit are passed as providers, so the activity
    // reads the current value on each use instead of a snapshot from injection time.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    // From here on values are resolved once with get(), so the SAS object, analytics and the
    // last-scan timer stay the same instances for the activity's lifetime.
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // The registration fields are filled last; the network service is resolved once, and it is
    // used both for the register call and for the password check in validInput.
    BaseRegistrationActivity_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    // Passed as a Provider, so startActivity in submitClicked builds its intent at the moment
    // registration succeeds.
    BaseRegistrationActivity_MembersInjector.injectInitialIntent(instance, initialIntentProvider);
    BaseRegistrationActivity_MembersInjector.injectEmailPreference(instance, emailPreferenceProvider.get());
    // The license-agreement list is resolved once, so the snapshot and restore of accepted
    // versions in the registration activity iterate over the same list.
    BaseRegistrationActivity_MembersInjector.injectLicenseAgreements(instance, licenseAgreementsProvider.get());
    // Passed as a Provider so that submitClicked queries reachability afresh on every click.
    BaseRegistrationActivity_MembersInjector.injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }
}
