/*
 * Gives a component the predicate that decides whether streaming may be enabled for a sensor
 * started elsewhere. The preference is resolved once per get() and captured by the lambda
 * SensorModule returns. The lambda reads the stored serial each time it is tested, so a serial
 * saved after the predicate was built is still the one compared.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.AllowEnablingStreamingPreviouslyStartedSensorPredicate;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the streaming predicate from the previously started sensor preference, anew on each get().
 */
public final class SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory implements Factory<AllowEnablingStreamingPreviouslyStartedSensorPredicate> {
  private final SensorModule module;

  private final Provider<SharedPreference<String>> previousSensorProvider;

  public SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory(SensorModule module, Provider<SharedPreference<String>> previousSensorProvider) {
    this.module = module;
    this.previousSensorProvider = previousSensorProvider;
  }

  @Override
  public AllowEnablingStreamingPreviouslyStartedSensorPredicate get() {
    // The predicate's provider method has no scope, so each call makes a new lambda. Example: with
    // serial "A" stored, testing "A" gives true and "B" gives false; a null serial always gives
    // false.
    return Preconditions.checkNotNull(module.provideAllowEnablingStreamingPreviouslyStartedSensorPredicate(previousSensorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory create(SensorModule module, Provider<SharedPreference<String>> previousSensorProvider) {
    return new SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory(module, previousSensorProvider);
  }

  public static AllowEnablingStreamingPreviouslyStartedSensorPredicate proxyProvideAllowEnablingStreamingPreviouslyStartedSensorPredicate(SensorModule instance, SharedPreference<String> previousSensor) {
    return Preconditions.checkNotNull(instance.provideAllowEnablingStreamingPreviouslyStartedSensorPredicate(previousSensor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
