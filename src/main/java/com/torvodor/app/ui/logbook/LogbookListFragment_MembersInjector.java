/*
 * Assigns the five injected fields of LogbookListFragment, each from its own Provider.
 * injectMembers calls get() once on each provider per call, so every injection takes a fresh
 * lookup. The analytics value is passed to BaseFragment_MembersInjector.injectMAnalytics; the
 * other four are written straight into the fragment's package-visible fields by the static setters
 * below. create only forwards its arguments to the constructor.
 */
package com.torvodor.app.ui.logbook;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogbookListFragment_MembersInjector implements MembersInjector<LogbookListFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<UserProfile> mUserProfileProvider;

  private final Provider<SAS> mSASProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until injectMembers runs.
   */
  public LogbookListFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<AppDatabase> mDatabaseProvider,
      Provider<UserProfile> mUserProfileProvider,
      Provider<SAS> mSASProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.mUserProfileProvider = mUserProfileProvider;
    this.mSASProvider = mSASProvider;
  }

  public static MembersInjector<LogbookListFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<AppDatabase> mDatabaseProvider,
      Provider<UserProfile> mUserProfileProvider,
      Provider<SAS> mSASProvider) {
    return new LogbookListFragment_MembersInjector(
        mAnalyticsProvider, mTimeFunctionsProvider, mDatabaseProvider, mUserProfileProvider, mSASProvider);
  }

  @Override
  public void injectMembers(LogbookListFragment instance) {
    // Fields are assigned in this order, with the base-class field first.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMUserProfile(instance, mUserProfileProvider.get());
    injectMSAS(instance, mSASProvider.get());
  }

  /**
   * Static setters can also set a single field on an instance without going through the providers.
   */
  public static void injectMTimeFunctions(LogbookListFragment instance, TimeOsFunctions mTimeFunctions) {
    instance.mTimeFunctions = mTimeFunctions;
  }

  public static void injectMDatabase(LogbookListFragment instance, AppDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectMUserProfile(LogbookListFragment instance, UserProfile mUserProfile) {
    instance.mUserProfile = mUserProfile;
  }

  public static void injectMSAS(LogbookListFragment instance, SAS mSAS) {
    instance.mSAS = mSAS;
  }
}
