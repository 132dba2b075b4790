/*
 * Provides Android's NotificationManager through AppModule.provideNotificationManager, which takes
 * no arguments here.
 */
package com.torvodor.app.core.modules;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationManagerFactory
    implements Factory<NotificationManager> {
  private final AppModule module;

  public AppModule_ProvideNotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    // The null check turns a null from the module into a NullPointerException at injection time,
    // carrying the @Provides message, rather than letting a null manager reach code that uses it
    // later.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNotificationManagerFactory create(AppModule module) {
    return new AppModule_ProvideNotificationManagerFactory(module);
  }

  public static NotificationManager proxyProvideNotificationManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
