/*
 * Fills the preference field of a GlucoseBackgroundColorSettings with a Boolean SharedPreference
 * taken from a Provider. The create method wraps the provider, and injectMembers passes the
 * provider's value to the static injectPreference, which callers that already hold a preference
 * can also use directly.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlucoseBackgroundColorSettings_MembersInjector implements MembersInjector<GlucoseBackgroundColorSettings> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public GlucoseBackgroundColorSettings_MembersInjector(Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<GlucoseBackgroundColorSettings> create(Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new GlucoseBackgroundColorSettings_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(GlucoseBackgroundColorSettings instance) {
    // The provider is asked again on every call, so each injected instance gets whatever the
    // provider returns at that moment.
    injectPreference(instance, this.preferenceProvider.get());
  }

  public static void injectPreference(GlucoseBackgroundColorSettings instance, SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
