/*
 * Dagger members injector for SensorAlarmService: it holds one Provider per injected field and, in
 * injectMembers, writes each field on a given service instance. Four fields receive a value
 * resolved from their provider at injection time, while mSAS and setupComplete receive the
 * Provider itself, so the service resolves those through its own get() calls. The static inject
 * methods assign single fields directly and can be used on their own.
 */
package com.torvodor.app.services;

import android.app.AlarmManager;
import android.app.NotificationManager;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.SensorNotificationType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorAlarmService_MembersInjector
    implements MembersInjector<SensorAlarmService> {
  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;
  private final Provider<NotificationManager> mNotificationManagerProvider;
  private final Provider<AlarmManager> mAlarmManagerProvider;
  private final Provider<SAS> mSASProvider;
  private final Provider<SharedPreference<SensorNotificationType>> lastDismissedNotificationTypeProvider;
  private final Provider<Boolean> setupCompleteProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SensorAlarmService_MembersInjector(
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<AlarmManager> mAlarmManagerProvider,
      Provider<SAS> mSASProvider,
      Provider<SharedPreference<SensorNotificationType>>
          lastDismissedNotificationTypeProvider,
      Provider<Boolean> setupCompleteProvider) {
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mAlarmManagerProvider = mAlarmManagerProvider;
    this.mSASProvider = mSASProvider;
    this.lastDismissedNotificationTypeProvider = lastDismissedNotificationTypeProvider;
    this.setupCompleteProvider = setupCompleteProvider;
  }

  /**
   * Static factory that wraps the constructor with the same argument order.
   */
  public static MembersInjector<SensorAlarmService> create(
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<AlarmManager> mAlarmManagerProvider,
      Provider<SAS> mSASProvider,
      Provider<SharedPreference<SensorNotificationType>>
          lastDismissedNotificationTypeProvider,
      Provider<Boolean> setupCompleteProvider) {
    return new SensorAlarmService_MembersInjector(
        mTimeFunctionsProvider,
        mNotificationManagerProvider,
        mAlarmManagerProvider,
        mSASProvider,
        lastDismissedNotificationTypeProvider,
        setupCompleteProvider);
  }

  @Override
  public void injectMembers(SensorAlarmService instance) {
    // The four plain values are resolved again on every call, and the service calls this at the
    // start of each piece of work, so it gets whatever the providers return at that moment.
    injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMAlarmManager(instance, mAlarmManagerProvider.get());
    // mSAS gets the Provider rather than a resolved SAS, matching the field's Provider type.
    injectMSAS(instance, mSASProvider);
    injectLastDismissedNotificationType(
        instance, lastDismissedNotificationTypeProvider.get());
    injectSetupComplete(instance, setupCompleteProvider);
  }

  /**
   * These setters write the service's package-private fields directly, which works because this
   * class is in the same package.
   */
  public static void injectMTimeFunctions(
      SensorAlarmService instance, TimeOsFunctions mTimeFunctions) {
    instance.mTimeFunctions = mTimeFunctions;
  }

  public static void injectMNotificationManager(
      SensorAlarmService instance, NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMAlarmManager(
      SensorAlarmService instance, AlarmManager mAlarmManager) {
    instance.mAlarmManager = mAlarmManager;
  }

  public static void injectMSAS(
      SensorAlarmService instance, Provider<SAS> mSAS) {
    instance.mSAS = mSAS;
  }

  public static void injectLastDismissedNotificationType(
      SensorAlarmService instance,
      SharedPreference<SensorNotificationType> lastDismissedNotificationType) {
    instance.lastDismissedNotificationType = lastDismissedNotificationType;
  }

  public static void injectSetupComplete(
      SensorAlarmService instance, Provider<Boolean> setupComplete) {
    instance.setupComplete = setupComplete;
  }
}
