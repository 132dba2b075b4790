/*
 * Reads a stored date-of-birth preference and converts it into a plain LocalDate. get() pulls the
 * SharedPreference<LocalDate> from its provider and passes it to PrefsModule.provideDateOfBirth.
 * The static proxy does the same with a preference passed in directly. Both reject a null
 * LocalDate with NullPointerException, so callers never receive null.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.joda.time.LocalDate;

public final class PrefsModule_ProvideDateOfBirthFactory implements Factory<LocalDate> {
  private final PrefsModule module;

  private final Provider<SharedPreference<LocalDate>> dateOfBirthProvider;

  public PrefsModule_ProvideDateOfBirthFactory(PrefsModule module,
      Provider<SharedPreference<LocalDate>> dateOfBirthProvider) {
    this.module = module;
    this.dateOfBirthProvider = dateOfBirthProvider;
  }

  @Override
  public LocalDate get() {
    // The preference is fetched from the provider on every call, and provideDateOfBirth runs again
    // each time.
    return Preconditions.checkNotNull(module.provideDateOfBirth(dateOfBirthProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideDateOfBirthFactory create(PrefsModule module,
      Provider<SharedPreference<LocalDate>> dateOfBirthProvider) {
    return new PrefsModule_ProvideDateOfBirthFactory(module, dateOfBirthProvider);
  }

  public static LocalDate proxyProvideDateOfBirth(PrefsModule instance,
      SharedPreference<LocalDate> dateOfBirth) {
    return Preconditions.checkNotNull(instance.provideDateOfBirth(dateOfBirth), "Cannot return null from a non-@Nullable @Provides method");
  }
}
