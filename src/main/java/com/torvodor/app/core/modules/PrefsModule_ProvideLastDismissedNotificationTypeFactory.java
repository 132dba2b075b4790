/*
 * Builds the SharedPreference<SensorNotificationType> for the last dismissed notification type by
 * passing the RxSharedPreferences from its provider to
 * PrefsModule.provideLastDismissedNotificationType. create only wires the module and provider into
 * a new factory. The static proxy runs the same module call for callers that already have an
 * RxSharedPreferences. Both paths throw NullPointerException if the module returns null.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.SensorNotificationType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLastDismissedNotificationTypeFactory implements Factory<SharedPreference<SensorNotificationType>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLastDismissedNotificationTypeFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<SensorNotificationType> get() {
    // Each call resolves the preferences and invokes the module anew. The null check means callers
    // always receive a preference object, never null.
    return Preconditions.checkNotNull(module.provideLastDismissedNotificationType(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLastDismissedNotificationTypeFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLastDismissedNotificationTypeFactory(module, preferencesProvider);
  }

  public static SharedPreference<SensorNotificationType> proxyProvideLastDismissedNotificationType(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideLastDismissedNotificationType(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
