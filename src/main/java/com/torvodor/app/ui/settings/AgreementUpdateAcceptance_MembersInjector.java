/*
 * Fills the injectable fields of an AgreementUpdateAcceptance from a set of javax.inject
 * providers. The constructor or create captures the providers, and nothing is resolved until
 * injectMembers runs. That method sets the inherited fields through the BaseActivity,
 * AgreementView and AgreementAcceptance injectors, then sets the two fields declared on
 * AgreementUpdateAcceptance through the static helpers at the bottom. Some fields receive a value
 * taken from their provider at injection time. Others receive the provider itself, so the activity
 * can ask it for a value later.
 */
package com.torvodor.app.ui.settings;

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
 * AgreementView_MembersInjector's helpers take an AgreementView and are called with this instance,
 * so AgreementUpdateAcceptance must be an AgreementView for this injector to compile.
 */
public final class AgreementUpdateAcceptance_MembersInjector implements MembersInjector<AgreementUpdateAcceptance> {
    /**
     * Each provider field is final and set once by the constructor. One provider can feed more
     * than one field: mLabelingServiceProvider, mNextIntentProvider and
     * mPendingAgreementUpdateProvider each do so in injectMembers.
     */
    private final Provider<AppDatabase> mAppDatabaseProvider;

    private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

    private final Provider<ActivityContainer> mContainerProvider;

    private final Provider<ScanSound> mScanSoundProvider;

    private final Provider<LabelingService> mLabelingServiceProvider;

    /**
     * Several providers share a generic type with a neighbour (two SharedPreference<Integer>, two
     * Intent, two SharedPreference<Boolean>), so they are told apart only by argument position;
     * swapping two of the same type still compiles but wires the wrong preference or intent.
     */
    private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

    private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

    private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

    /**
     * The first Intent provider becomes the base activity's next intent and also the initial
     * intent. The second becomes the pending agreement update and also
     * nextAgreementIntentProvider.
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

    private final Provider<String> appLocaleProvider;

    private final Provider<NetworkService> networkServiceProvider;

    /**
     * Only stores the providers and calls get on none of them, so building the injector creates no
     * dependencies. Arguments of equal type must keep this exact order.
     */
    public AgreementUpdateAcceptance_MembersInjector(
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
            Provider<String> appLocaleProvider,
            Provider<NetworkService> networkServiceProvider) {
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
        this.appLocaleProvider = appLocaleProvider;
        this.networkServiceProvider = networkServiceProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it returns a new injector
     * on every call and adds no logic of its own.
     */
    public static MembersInjector<AgreementUpdateAcceptance> create(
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
            Provider<String> appLocaleProvider,
            Provider<NetworkService> networkServiceProvider) {
        return new AgreementUpdateAcceptance_MembersInjector(mAppDatabaseProvider,
                mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider,
                mLabelingServiceProvider, mPendingTermsOfUseVersionProvider,
                mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider,
                mNextIntentProvider, mPendingAgreementUpdateProvider,
                mAlarmTutorialCompletedPreferenceProvider,
                mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider,
                mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider,
                lastScanTimerProvider, appLocaleProvider, networkServiceProvider);
    }

    /**
     * Sets fields from the top of the class chain down: base activity fields, then AgreementView,
     * then AgreementAcceptance, then this class. Values obtained with get are fixed at injection
     * time. The five providers handed over unresolved (scan sound, both intents, network time
     * flag, glucose unit) are read only when the activity asks them, so it sees whatever they
     * supply at that later moment.
     */
    @Override
    public void injectMembers(AgreementUpdateAcceptance instance) {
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
        AgreementView_MembersInjector.injectAppLocale(instance, appLocaleProvider.get());
        // mLabelingServiceProvider.get is called a second time here. This field and the base
        // activity's labeling service are therefore the same object only if the provider returns
        // one shared instance.
        AgreementView_MembersInjector.injectLabelingService(instance, mLabelingServiceProvider.get());
        // The next-intent provider already passed to the base injector above also becomes the
        // initial intent, so both read from one source.
        AgreementAcceptance_MembersInjector.injectInitialIntent(instance, mNextIntentProvider);
        // Fields declared on this class are set last, after every inherited field is in place.
        injectNetworkService(instance, networkServiceProvider.get());
        injectNextAgreementIntentProvider(instance, mPendingAgreementUpdateProvider);
    }

    /**
     * Assigns the field directly, so networkService must be visible from this package; a null
     * argument is stored as is.
     */
    public static void injectNetworkService(AgreementUpdateAcceptance instance,
                                            NetworkService networkService) {
        instance.networkService = networkService;
    }

    /**
     * Stores the provider itself, so the activity obtains the next agreement Intent on demand
     * rather than at injection time.
     */
    public static void injectNextAgreementIntentProvider(AgreementUpdateAcceptance instance,
                                                         Provider<Intent> nextAgreementIntentProvider) {
        instance.nextAgreementIntentProvider = nextAgreementIntentProvider;
    }
}
