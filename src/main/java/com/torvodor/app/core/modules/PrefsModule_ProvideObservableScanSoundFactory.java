/*
 * Exposes the scan-sound setting as an Observable<ScanSound> by passing the
 * SharedPreference<ScanSound> from soundProvider to PrefsModule.provideObservableScanSound. The
 * factory holds no state beyond its module and provider, recomputes the Observable on each get(),
 * and throws NullPointerException if the module returns null.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PrefsModule_ProvideObservableScanSoundFactory
    implements Factory<Observable<ScanSound>> {
  private final PrefsModule module;

  private final Provider<SharedPreference<ScanSound>> soundProvider;

  public PrefsModule_ProvideObservableScanSoundFactory(
      PrefsModule module, Provider<SharedPreference<ScanSound>> soundProvider) {
    this.module = module;
    this.soundProvider = soundProvider;
  }

  @Override
  public Observable<ScanSound> get() {
    return Preconditions.checkNotNull(
        module.provideObservableScanSound(soundProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideObservableScanSoundFactory create(
      PrefsModule module, Provider<SharedPreference<ScanSound>> soundProvider) {
    return new PrefsModule_ProvideObservableScanSoundFactory(module, soundProvider);
  }

  /**
   * Unlike PrefsModule_ProvideScanSoundFactory, which may return a null ScanSound, this path never
   * hands back null; a null Observable raises the exception instead.
   */
  public static Observable<ScanSound> proxyProvideObservableScanSound(
      PrefsModule instance, SharedPreference<ScanSound> sound) {
    return Preconditions.checkNotNull(
        instance.provideObservableScanSound(sound),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
