/*
 * Fills a NotesEntryActivity's injected fields from twenty Providers captured at construction.
 * injectMembers first hands seventeen of them to the shared base-activity injector, then sets the
 * three fields the notes screen declares itself through this class's public static inject methods.
 * Most members are resolved with get() once, at injection time. Six are passed on as the Provider
 * itself, so the activity chooses when, and how often, to fetch a value. The constructor, create
 * and injectMembers all depend on the same positional parameter order, and nothing but that order
 * ties each argument to its member.
 */
package com.torvodor.app.ui.notes;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Holds one Provider per injected member and no other state, so a single injector can fill any
 * number of activities.
 */
public final class NotesEntryActivity_MembersInjector implements MembersInjector<NotesEntryActivity> {
    /**
     * Building the injector only stores these providers; no dependency is created until
     * injectMembers calls get().
     */
    private final Provider<AppDatabase> mAppDatabaseProvider;

    private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

    private final Provider<ActivityContainer> mContainerProvider;

    private final Provider<ScanSound> mScanSoundProvider;

    private final Provider<LabelingService> mLabelingServiceProvider;

    /**
     * Shares its exact type with mPendingPrivacyNoticeVersionProvider, so swapping these two
     * arguments still compiles but injects each version preference into the other's field.
     */
    private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

    private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

    private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

    /**
     * Same type as mPendingAgreementUpdateProvider; as with the Integer preferences, only argument
     * position tells the two Intents apart.
     */
    private final Provider<Intent> mNextIntentProvider;

    private final Provider<Intent> mPendingAgreementUpdateProvider;

    /**
     * Same type as mSettingAlarmForFirstTimePreferenceProvider, so these two Boolean preferences
     * are likewise distinguished only by position.
     */
    private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

    private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

    private final Provider<Boolean> networkTimeEnabledProvider;

    private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

    private final Provider<SAS> mSASProvider;

    private final Provider<Analytics> mAnalyticsProvider;

    private final Provider<ElapsedTimer> lastScanTimerProvider;

    private final Provider<UserProfile> mUserProfileProvider;

    private final Provider<Observable<CarbohydrateUnit>> mCarbUnitObservableProvider;

    /**
     * Kept and handed to the activity as a Provider rather than a Float, so each read the activity
     * makes goes back to this provider.
     */
    private final Provider<Float> servingSizeProvider;

    /**
     * Stores the providers without checking them, so a null provider for a get()-resolved member
     * only fails, with a NullPointerException, when injectMembers runs.
     */
    public NotesEntryActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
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
            Provider<UserProfile> mUserProfileProvider,
            Provider<Observable<CarbohydrateUnit>> mCarbUnitObservableProvider,
            Provider<Float> servingSizeProvider) {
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
        this.mUserProfileProvider = mUserProfileProvider;
        this.mCarbUnitObservableProvider = mCarbUnitObservableProvider;
        this.servingSizeProvider = servingSizeProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface so
     * callers need only that type; its argument order must match the constructor's exactly.
     */
    public static MembersInjector<NotesEntryActivity> create(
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
            Provider<UserProfile> mUserProfileProvider,
            Provider<Observable<CarbohydrateUnit>> mCarbUnitObservableProvider,
            Provider<Float> servingSizeProvider) {
        return new NotesEntryActivity_MembersInjector(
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
                mUserProfileProvider,
                mCarbUnitObservableProvider,
                servingSizeProvider);
    }

    /**
     * Base-class members are set before the notes screen's own. Every call asks each get()-style
     * provider again, so two activities injected in turn do not reuse values from an earlier call
     * unless the provider itself returns the same object.
     */
    @Override
    public void injectMembers(NotesEntryActivity instance) {
        // Each get() here is evaluated before the base injector runs, so a provider that throws
        // stops injection with the fields after it left unset.
        BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
        BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
        BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
        // Unlike its neighbours, ScanSound is passed as the Provider, leaving the activity to
        // obtain it when needed. The next-intent, pending-agreement, network-time, glucose-unit
        // and serving-size members below are handled the same way.
        BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
        BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
        BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
        BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
        BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
        // Passing the Provider lets the activity fetch an Intent at the moment it needs one,
        // instead of holding one Intent built during injection.
        BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
        BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
        BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
        BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
        // The Boolean is not read here, so the activity sees whatever the provider returns at the
        // time it asks rather than the value at injection.
        BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
        BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
        BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
        BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
        BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
        // The last three members belong to NotesEntryActivity itself, so they go through this
        // class's own static setters rather than the base injector.
        injectMUserProfile(instance, mUserProfileProvider.get());
        injectMCarbUnitObservable(instance, mCarbUnitObservableProvider.get());
        // Receives the Provider, so the activity can get a different Float on each read if the
        // provider returns one.
        injectServingSize(instance, servingSizeProvider);
    }

    /**
     * Public and static, so the field can be set without an injector instance; the direct
     * assignment requires mUserProfile to be accessible from this package, i.e. not private.
     */
    public static void injectMUserProfile(NotesEntryActivity instance, UserProfile mUserProfile) {
        instance.mUserProfile = mUserProfile;
    }

    /**
     * Stores the Observable object itself; subscribing to it, and when that happens, is left to
     * the activity.
     */
    public static void injectMCarbUnitObservable(NotesEntryActivity instance,
            Observable<CarbohydrateUnit> mCarbUnitObservable) {
        instance.mCarbUnitObservable = mCarbUnitObservable;
    }

    /**
     * Assigns the Provider, not a resolved value; the activity must call get() on servingSize to
     * obtain the size.
     */
    public static void injectServingSize(NotesEntryActivity instance,
            Provider<Float> servingSize) {
        instance.servingSize = servingSize;
    }
}
