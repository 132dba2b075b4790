/*
 * Builds UserProfile objects for Dagger in two steps. The no-argument constructor runs first, then
 * the three fields are filled through the static helpers of UserProfile_MembersInjector.
 */
package com.torvodor.app.prefs;

import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfile_Factory implements Factory<UserProfile> {
  private final Provider<GlucoseUnit> glucoseUnitsProvider;

  private final Provider<SharedPreference<Float>> glucoseTargetMinProvider;

  private final Provider<SharedPreference<Float>> glucoseTargetMaxProvider;

  public UserProfile_Factory(Provider<GlucoseUnit> glucoseUnitsProvider,
      Provider<SharedPreference<Float>> glucoseTargetMinProvider,
      Provider<SharedPreference<Float>> glucoseTargetMaxProvider) {
    this.glucoseUnitsProvider = glucoseUnitsProvider;
    this.glucoseTargetMinProvider = glucoseTargetMinProvider;
    this.glucoseTargetMaxProvider = glucoseTargetMaxProvider;
  }

  @Override
  public UserProfile get() {
    // Every get() call makes a fresh object, and nothing in this factory caches it.
    UserProfile instance = newUserProfile();
    // The unit provider itself is stored, not its value, so the unit is resolved again on each
    // later read.
    UserProfile_MembersInjector.injectGlucoseUnits(instance, glucoseUnitsProvider);
    // Both target preferences are resolved once here and held by the instance for its whole
    // lifetime.
    UserProfile_MembersInjector.injectGlucoseTargetMin(instance, glucoseTargetMinProvider.get());
    UserProfile_MembersInjector.injectGlucoseTargetMax(instance, glucoseTargetMaxProvider.get());
    return instance;
  }

  public static UserProfile_Factory create(Provider<GlucoseUnit> glucoseUnitsProvider,
      Provider<SharedPreference<Float>> glucoseTargetMinProvider,
      Provider<SharedPreference<Float>> glucoseTargetMaxProvider) {
    return new UserProfile_Factory(glucoseUnitsProvider, glucoseTargetMinProvider, glucoseTargetMaxProvider);
  }

  public static UserProfile newUserProfile() {
    return new UserProfile();
  }
}
