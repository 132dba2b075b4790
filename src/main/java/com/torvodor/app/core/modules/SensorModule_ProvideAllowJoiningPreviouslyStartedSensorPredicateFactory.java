/*
 * Supplies the predicate consulted before joining a sensor this app has not started. When
 * SensorModule's lambda accepts a sensor on warm-up timing, it writes that serial into the
 * module's sensorActivatedInWarmup field. The module passed here must therefore be the same
 * instance whose provideSensorActivatedInWarmup is queried later.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.AllowJoiningPreviouslyStartedSensorPredicate;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the joining predicate from the previously started sensor preference, anew on each get().
 */
public final class SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory implements Factory<AllowJoiningPreviouslyStartedSensorPredicate> {
  private final SensorModule module;

  private final Provider<SharedPreference<String>> previousSensorProvider;

  public SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory(SensorModule module, Provider<SharedPreference<String>> previousSensorProvider) {
    this.module = module;
    this.previousSensorProvider = previousSensorProvider;
  }

  @Override
  public AllowJoiningPreviouslyStartedSensorPredicate get() {
    // Each call makes a new lambda, but all lambdas from one module share its
    // sensorActivatedInWarmup field. Example: with a warm-up of 3600000 ms and a serial that is
    // not the stored one, a sensor at most 3600000 ms plus the grace period since start is
    // accepted and recorded; one millisecond more and it is rejected.
    return Preconditions.checkNotNull(module.provideAllowJoiningPreviouslyStartedSensorPredicate(previousSensorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory create(SensorModule module, Provider<SharedPreference<String>> previousSensorProvider) {
    return new SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory(module, previousSensorProvider);
  }

  public static AllowJoiningPreviouslyStartedSensorPredicate proxyProvideAllowJoiningPreviouslyStartedSensorPredicate(SensorModule instance, SharedPreference<String> previousSensor) {
    return Preconditions.checkNotNull(instance.provideAllowJoiningPreviouslyStartedSensorPredicate(previousSensor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
