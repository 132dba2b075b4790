/*
 * Adapts SensorModule.providePreviousSensorSerial to a Factory that yields a SharedPreference of
 * String. Each get() takes the RxSharedPreferences from its provider and lets the module derive
 * the preference from it. A null result throws NullPointerException, so callers never see a
 * missing preference object.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the previously started sensor preference, read from the RxSharedPreferences resolved on
 * each get().
 */
public final class SensorModule_ProvidePreviousSensorSerialFactory implements Factory<SharedPreference<String>> {
  private final SensorModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public SensorModule_ProvidePreviousSensorSerialFactory(SensorModule module, Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // The preferences store is fetched on every call, so the module can build a new
    // SharedPreference each time unless scoping around this factory caches it.
    return Preconditions.checkNotNull(module.providePreviousSensorSerial(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvidePreviousSensorSerialFactory create(SensorModule module, Provider<RxSharedPreferences> prefsProvider) {
    return new SensorModule_ProvidePreviousSensorSerialFactory(module, prefsProvider);
  }

  /**
   * The same derivation and null check as get(), from a store the caller passes in.
   */
  public static SharedPreference<String> proxyProvidePreviousSensorSerial(SensorModule instance, RxSharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.providePreviousSensorSerial(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
