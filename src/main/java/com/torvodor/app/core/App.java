package com.torvodor.app.core;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torvodor.app.R;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.core.components.DaggerAppComponent;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;
import com.torvodor.app.util.JobSchedulerUtils;
import com.torvodor.app.util.NotificationUtils;

import net.danlew.android.joda.JodaTimeAndroid;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: builds the Dagger component once per process and hands it out through
 * getDaggerComponent(). Fields are set by App_MembersInjector.
 */
public class App extends Application {

  private static AppComponent daggerComponent;

  @Inject
  AppDatabase mAppDatabase;

  @Inject
  ActivityLifecycleListener mActivityLifecycleListener;

  @Inject
  @Qualifiers.InitialIntent
  Provider<Intent> initialIntent;

  @Inject
  BleManager bleManager;

  @Inject
  AlarmsManager alarmsManager;

  @Inject
  Analytics mAnalytics;

  public static AppComponent getDaggerComponent() {
    return daggerComponent;
  }

  public static App get(Context context) {
    return (App) context.getApplicationContext();
  }

  @Override
  public void onCreate() {
    super.onCreate();

    JodaTimeAndroid.init(this);
    Timber.plant(new Timber.DebugTree());
    CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
        .setDefaultFontPath(getString(R.string.text_font_regular))
        .setFontAttrId(R.attr.fontPath)
        .build());
    // Android 8 drops every notification posted on a channel that was never registered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannels(NotificationUtils.getChannelsList(this));
      NotificationUtils.removeOldAlarmsChannel(notificationManager);
    }

    daggerComponent = DaggerAppComponent.builder()
        .appModule(new AppModule(this))
        .build();
    daggerComponent.injectApp(this);

    JobSchedulerUtils.initialize(this);
    registerActivityLifecycleCallbacks(mActivityLifecycleListener);
  }

  /**
   * Starts the initial intent as the only screen of a fresh task, so the user goes through the
   * entry flow again (for example after the server refused the app's version).
   */
  public void relaunch() {
    startActivity(initialIntent.get()
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }
}
