/*
 * Sets up a CountrySelectionActivity by filling its injected fields from twenty Dagger providers.
 * injectMembers first fills the fields inherited from the base activity through
 * BaseActivity_MembersInjector's static helpers. It then fills the three fields
 * CountrySelectionActivity declares itself: the license agreement list, the country code and the
 * country name. Those three are each resolved once with get() during injection, so the screen
 * shows and passes on the values current at that moment.
 */
package com.torvodor.app.ui.setup;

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

/**
 * Holds nothing but final providers, so the same injector can be reused across instances. Each
 * call to injectMembers asks the providers again.
 */
public final class CountrySelectionActivity_MembersInjector implements MembersInjector<CountrySelectionActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * In this injector the next-intent provider goes only to the inherited field; unlike the
   * registration injector, no second field shares it.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<List<LicenseAgreement>> licenseAgreementsProvider;

  /**
   * Both country providers have type Provider<String>. Mixing up their order in create still
   * compiles, but the screen would then show the code as the name and pass the name on as the
   * code.
   */
  private final Provider<String> countryCodeProvider;

  private final Provider<String> countryNameProvider;

  /**
   * The parameter order must match create; the constructor only stores the providers and calls
   * none of them.
   */
  public CountrySelectionActivity_MembersInjector(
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
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<String> countryCodeProvider,
      Provider<String> countryNameProvider) {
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
    this.licenseAgreementsProvider = licenseAgreementsProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.countryNameProvider = countryNameProvider;
  }

  /**
   * Thin factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<CountrySelectionActivity> create(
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
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<String> countryCodeProvider,
      Provider<String> countryNameProvider) {
    return new CountrySelectionActivity_MembersInjector(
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
        licenseAgreementsProvider, 
        countryCodeProvider, 
        countryNameProvider);
  }

  /**
   * Base fields are filled first and subclass fields last. mScanSound, the next intent, the
   * pending agreement update, network time and glucose unit are handed over as Provider objects
   * for the activity to read later; every other provider is read now.
   */
  @Override
  public void injectMembers(CountrySelectionActivity instance) {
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
    // gotoPage indexes into the list stored here, so its size decides how many agreement screens
    // appear before the name and birth date step.
    injectLicenseAgreements(instance, licenseAgreementsProvider.get());
    // Stored as a String snapshot, which gotoPage later passes to
    // NameAndBirthDateActivity.makeIntent once all agreements are accepted.
    injectCountryCode(instance, countryCodeProvider.get());
    // onCreate puts this value into the country text field.
    injectCountryName(instance, countryNameProvider.get());
  }

  /**
   * These public static writers let other code set a single field directly; they do no checks, so
   * whatever value is passed, null included, is stored as given.
   */
  public static void injectLicenseAgreements(CountrySelectionActivity instance,
      List<LicenseAgreement> licenseAgreements) {
    instance.licenseAgreements = licenseAgreements;
  }

  public static void injectCountryCode(CountrySelectionActivity instance,
      String countryCode) {
    instance.countryCode = countryCode;
  }

  public static void injectCountryName(CountrySelectionActivity instance,
      String countryName) {
    instance.countryName = countryName;
  }
}
