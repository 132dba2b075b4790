/*
 * Builds the SharedPreference<LocalDate> for the date of birth by handing the RxSharedPreferences
 * from its provider to PrefsModule.provideDateOfBirthPreference. Its result type matches what the
 * date-of-birth LocalDate factory takes from its own provider. The static proxy repeats the module
 * call for callers that already hold an RxSharedPreferences.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.joda.time.LocalDate;

public final class PrefsModule_ProvideDateOfBirthPreferenceFactory implements Factory<SharedPreference<LocalDate>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideDateOfBirthPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<LocalDate> get() {
    // If the module returns null, the check throws NullPointerException with the message below, so
    // no null preference is ever handed out.
    return Preconditions.checkNotNull(module.provideDateOfBirthPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideDateOfBirthPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideDateOfBirthPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<LocalDate> proxyProvideDateOfBirthPreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideDateOfBirthPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
