/*
 * Copies the five dependencies ReminderService declares into a service instance: its database, its
 * time source, the system alarm manager, the notification manager and the reminder notifier.
 * ReminderService.onHandleWork calls injectReminderService(this) at the start of every work item,
 * so these providers are asked again for each item rather than once per service. injectMembers
 * pulls one value from each provider and hands it to a static setter that writes the
 * package-visible field.
 */
package com.torvodor.app.services;

import android.app.AlarmManager;
import android.app.NotificationManager;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ReminderEntity;

import dagger.MembersInjector;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

/**
 * Every dependency is resolved once per injection.
 */
public final class ReminderService_MembersInjector implements MembersInjector<ReminderService> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  /**
   * ReminderService reads the current time only through this object (via AppDateTimeUtils.now), so
   * the value supplied here sets the clock that due times, next occurrences and timer expiries are
   * measured against.
   */
  private final Provider<TimeOsFunctions> mTimeFuctionsProvider;

  private final Provider<AlarmManager> mAlarmManagerProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  /**
   * The binding is matched on the full generic type Consumer<ReminderEntity>; a consumer of any
   * other type argument would not fill this field.
   */
  private final Provider<Consumer<ReminderEntity>> mReminderNotifierProvider;

  /**
   * Stores the providers without calling them; resolution waits until injectMembers.
   */
  public ReminderService_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider, 
      Provider<TimeOsFunctions> mTimeFuctionsProvider, 
      Provider<AlarmManager> mAlarmManagerProvider, 
      Provider<NotificationManager> mNotificationManagerProvider, 
      Provider<Consumer<ReminderEntity>> mReminderNotifierProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFuctionsProvider = mTimeFuctionsProvider;
    this.mAlarmManagerProvider = mAlarmManagerProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mReminderNotifierProvider = mReminderNotifierProvider;
  }

  public static MembersInjector<ReminderService> create(
      Provider<AppDatabase> mAppDatabaseProvider, 
      Provider<TimeOsFunctions> mTimeFuctionsProvider, 
      Provider<AlarmManager> mAlarmManagerProvider, 
      Provider<NotificationManager> mNotificationManagerProvider, 
      Provider<Consumer<ReminderEntity>> mReminderNotifierProvider) {
    // Factory with the same effect as the constructor.
    return new ReminderService_MembersInjector(mAppDatabaseProvider, mTimeFuctionsProvider, mAlarmManagerProvider, mNotificationManagerProvider, mReminderNotifierProvider);
  }

  @Override
  public void injectMembers(ReminderService instance) {
    // All five fields are set before onHandleWork reaches any database, alarm or notification
    // work, because injection is the first thing that method does. If a provider throws, the
    // fields after it stay unset.
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectMTimeFuctions(instance, mTimeFuctionsProvider.get());
    injectMAlarmManager(instance, mAlarmManagerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMReminderNotifier(instance, mReminderNotifierProvider.get());
  }

  /**
   * The static setters write the fields directly, which requires the fields in ReminderService to
   * be non-private and both classes to share a package.
   */
  public static void injectMAppDatabase(ReminderService instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }

  public static void injectMTimeFuctions(ReminderService instance, TimeOsFunctions mTimeFuctions) {
    instance.mTimeFuctions = mTimeFuctions;
  }

  public static void injectMAlarmManager(ReminderService instance, AlarmManager mAlarmManager) {
    instance.mAlarmManager = mAlarmManager;
  }

  public static void injectMNotificationManager(ReminderService instance, NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMReminderNotifier(ReminderService instance, Consumer<ReminderEntity> mReminderNotifier) {
    instance.mReminderNotifier = mReminderNotifier;
  }
}
