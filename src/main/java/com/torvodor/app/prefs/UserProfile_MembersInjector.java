/*
 * Fills the injected fields of UserProfile, which works because those fields are package-private
 * and this class sits in the same package. injectMembers sets all three on an existing object. The
 * static inject methods each set one field and are what UserProfile_Factory calls after
 * construction.
 */
package com.torvodor.app.prefs;

import com.torvodor.app.types.GlucoseUnit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfile_MembersInjector implements MembersInjector<UserProfile> {
  private final Provider<GlucoseUnit> glucoseUnitsProvider;

  private final Provider<SharedPreference<Float>> glucoseTargetMinProvider;

  private final Provider<SharedPreference<Float>> glucoseTargetMaxProvider;

  public UserProfile_MembersInjector(Provider<GlucoseUnit> glucoseUnitsProvider,
      Provider<SharedPreference<Float>> glucoseTargetMinProvider,
      Provider<SharedPreference<Float>> glucoseTargetMaxProvider) {
    this.glucoseUnitsProvider = glucoseUnitsProvider;
    this.glucoseTargetMinProvider = glucoseTargetMinProvider;
    this.glucoseTargetMaxProvider = glucoseTargetMaxProvider;
  }

  public static MembersInjector<UserProfile> create(Provider<GlucoseUnit> glucoseUnitsProvider,
      Provider<SharedPreference<Float>> glucoseTargetMinProvider,
      Provider<SharedPreference<Float>> glucoseTargetMaxProvider) {
    return new UserProfile_MembersInjector(glucoseUnitsProvider, glucoseTargetMinProvider, glucoseTargetMaxProvider);
  }

  @Override
  public void injectMembers(UserProfile instance) {
    // Only the provider is assigned here, unlike the two lines below that call get(). The unit
    // therefore follows whatever the provider yields later.
    instance.glucoseUnits = glucoseUnitsProvider;
    instance.glucoseTargetMin = glucoseTargetMinProvider.get();
    instance.glucoseTargetMax = glucoseTargetMaxProvider.get();
  }

  public static void injectGlucoseUnits(UserProfile instance,
      Provider<GlucoseUnit> glucoseUnitsProvider) {
    // Does the same assignment as injectMembers, but on its own, so a caller can set the fields
    // one by one in its own order.
    instance.glucoseUnits = glucoseUnitsProvider;
  }

  public static void injectGlucoseTargetMin(UserProfile instance,
      SharedPreference<Float> glucoseTargetMin) {
    instance.glucoseTargetMin = glucoseTargetMin;
  }

  public static void injectGlucoseTargetMax(UserProfile instance,
      SharedPreference<Float> glucoseTargetMax) {
    instance.glucoseTargetMax = glucoseTargetMax;
  }
}
