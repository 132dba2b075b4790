package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideActiveSensorToUploadFactory implements Factory<SharedPreference<String>> {
  private final NetworkModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public NetworkModule_ProvideActiveSensorToUploadFactory(NetworkModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // Each call fetches the preferences object again and asks the module for the wrapper again,
    // because this class keeps no cached result; a null wrapper raises NullPointerException.
    return Preconditions.checkNotNull(module.provideActiveSensorToUpload(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideActiveSensorToUploadFactory create(NetworkModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new NetworkModule_ProvideActiveSensorToUploadFactory(module, preferencesProvider);
  }

  /**
   * Static path for callers that already hold RxSharedPreferences, with the same non-null check as
   * get().
   */
  public static SharedPreference<String> proxyProvideActiveSensorToUpload(NetworkModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideActiveSensorToUpload(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
