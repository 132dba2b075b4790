/*
 * Adapts AppModule's AlarmManager provider method to Dagger's Factory interface; the instance
 * get() and the static proxy both call that one module method and refuse a null result.
 */
package com.torvodor.app.core.modules;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the system AlarmManager. Each get() asks the module again.
 */
public final class AppModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule module;

  public AppModule_ProvideAlarmManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so the failure shows up at injection rather than inside a caller.
    return Preconditions.checkNotNull(module.provideAlarmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAlarmManagerFactory create(AppModule module) {
    return new AppModule_ProvideAlarmManagerFactory(module);
  }

  public static AlarmManager proxyProvideAlarmManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAlarmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
