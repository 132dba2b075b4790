/*
 * Copies three objects into a GlucoseAlarmService: a notification manager, an analytics object and
 * an alarms manager. The providers are stored at construction and not called until injectMembers
 * runs. injectMembers then asks each provider for one value and passes it to the matching static
 * setter, which writes the field directly.
 */
package com.torvodor.app.services;

import android.app.NotificationManager;

import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.types.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All three are resolved once per injection.
 */
public final class GlucoseAlarmService_MembersInjector implements MembersInjector<GlucoseAlarmService> {
  private final Provider<NotificationManager> mNotificationManagerProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so building an injector has no effect on
   * the service until injectMembers is called.
   */
  public GlucoseAlarmService_MembersInjector(
      Provider<NotificationManager> mNotificationManagerProvider, 
      Provider<Analytics> mAnalyticsProvider, 
      Provider<AlarmsManager> mAlarmsManagerProvider) {
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mAlarmsManagerProvider = mAlarmsManagerProvider;
  }

  public static MembersInjector<GlucoseAlarmService> create(
      Provider<NotificationManager> mNotificationManagerProvider, 
      Provider<Analytics> mAnalyticsProvider, 
      Provider<AlarmsManager> mAlarmsManagerProvider) {
    // create is a static factory that does the same as the constructor.
    return new GlucoseAlarmService_MembersInjector(mNotificationManagerProvider, mAnalyticsProvider, mAlarmsManagerProvider);
  }

  @Override
  public void injectMembers(GlucoseAlarmService instance) {
    // The fields are filled in this order, one provider call each; if a provider throws, the
    // fields after it stay unset.
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
  }

  /**
   * The static setters also serve callers that already hold a value and skip the providers. Each
   * one writes the field directly, so those fields can't be private and the injector must stay in
   * the service's package.
   */
  public static void injectMNotificationManager(GlucoseAlarmService instance, NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMAnalytics(GlucoseAlarmService instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMAlarmsManager(GlucoseAlarmService instance, AlarmsManager mAlarmsManager) {
    instance.mAlarmsManager = mAlarmsManager;
  }
}
