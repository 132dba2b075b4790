/*
 * Injects an App's dependencies by copying values from Dagger providers into its fields, with one
 * static injector per field. Dagger builds this class through create. injectMembers then fills the
 * fields in a fixed sequence, calling get on each provider except the Intent one. That provider is
 * stored as itself, so App can obtain the Intent later, on demand. The static inject methods can
 * also be called one at a time to set a single field.
 */
package com.torvodor.app.core;

import android.content.Intent;

import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {

  /**
   * Providers are captured at construction, and nothing is resolved until injectMembers runs.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;
  private final Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider;
  private final Provider<Intent> initialIntentProvider;
  private final Provider<BleManager> bleManagerProvider;
  private final Provider<AlarmsManager> alarmsManagerProvider;
  private final Provider<Analytics> mAnalyticsProvider;

  public App_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider,
      Provider<Intent> initialIntentProvider,
      Provider<FirebaseTree> firebaseTreeProvider, // not stored
      Provider<BleManager> bleManagerProvider,
      Provider<AlarmsManager> alarmsManagerProvider,
      Provider<Analytics> mAnalyticsProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mActivityLifecycleListenerProvider = mActivityLifecycleListenerProvider;
    this.initialIntentProvider = initialIntentProvider;
    this.bleManagerProvider = bleManagerProvider;
    this.alarmsManagerProvider = alarmsManagerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<App> create(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider,
      Provider<Intent> initialIntentProvider,
      Provider<FirebaseTree> firebaseTreeProvider,
      Provider<BleManager> bleManagerProvider,
      Provider<AlarmsManager> alarmsManagerProvider,
      Provider<Analytics> mAnalyticsProvider) {
    // Each call returns a fresh injector holding the given providers, passed through positionally.
    return new App_MembersInjector(mAppDatabaseProvider, mActivityLifecycleListenerProvider,
        initialIntentProvider, firebaseTreeProvider, bleManagerProvider, alarmsManagerProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get here resolves a dependency immediately, so a failure building one surfaces during
    // injection, and fields assigned before it stay assigned.
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectMActivityLifecycleListener(instance, mActivityLifecycleListenerProvider.get());
    // Passes the provider rather than its value, so no Intent is produced here; each later get on
    // App's field asks the provider again.
    injectInitialIntent(instance, initialIntentProvider);
    injectBleManager(instance, bleManagerProvider.get());
    injectAlarmsManager(instance, alarmsManagerProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Assigns straight into App's field, so that field must stay non-private for code in this
   * package to reach it.
   */
  public static void injectMAppDatabase(App instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }

  public static void injectMActivityLifecycleListener(App instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  public static void injectInitialIntent(App instance, Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }

  public static void injectBleManager(App instance, BleManager bleManager) {
    instance.bleManager = bleManager;
  }

  public static void injectAlarmsManager(App instance, AlarmsManager alarmsManager) {
    instance.alarmsManager = alarmsManager;
  }

  public static void injectMAnalytics(App instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
