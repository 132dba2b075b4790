/*
 * Combines two SharedPreference<Float> values, one for the lower target and one for the upper
 * target, into a commons-lang3 Range<Float>. It resolves both from their providers and hands them
 * to PrefsModule.provideGlucoseTargetRange. The static proxy takes the two preferences directly. A
 * null Range causes NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.commons.lang3.Range;

public final class PrefsModule_ProvideGlucoseTargetRangeFactory implements Factory<Range<Float>> {
  private final PrefsModule module;

  private final Provider<SharedPreference<Float>> minProvider;

  private final Provider<SharedPreference<Float>> maxProvider;

  /**
   * Both providers have the same type, so passing them in the wrong order still compiles; min must
   * come first and max second.
   */
  public PrefsModule_ProvideGlucoseTargetRangeFactory(PrefsModule module,
      Provider<SharedPreference<Float>> minProvider, Provider<SharedPreference<Float>> maxProvider) {
    this.module = module;
    this.minProvider = minProvider;
    this.maxProvider = maxProvider;
  }

  @Override
  public Range<Float> get() {
    // The min provider is resolved before the max provider because Java evaluates arguments left
    // to right. A new Range is requested from the module on every call.
    return Preconditions.checkNotNull(module.provideGlucoseTargetRange(minProvider.get(), maxProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideGlucoseTargetRangeFactory create(PrefsModule module,
      Provider<SharedPreference<Float>> minProvider, Provider<SharedPreference<Float>> maxProvider) {
    return new PrefsModule_ProvideGlucoseTargetRangeFactory(module, minProvider, maxProvider);
  }

  public static Range<Float> proxyProvideGlucoseTargetRange(PrefsModule instance,
      SharedPreference<Float> min, SharedPreference<Float> max) {
    return Preconditions.checkNotNull(instance.provideGlucoseTargetRange(min, max), "Cannot return null from a non-@Nullable @Provides method");
  }
}
