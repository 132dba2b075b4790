/*
 * Gives SplashActivity the provider for its initial intent, storing the provider itself rather
 * than a value from it.
 */
package com.torvodor.app.ui;

import android.content.Intent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Intent> initialIntentProvider;

  public SplashActivity_MembersInjector(Provider<Intent> initialIntentProvider) {
    this.initialIntentProvider = initialIntentProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Intent> initialIntentProvider) {
    return new SplashActivity_MembersInjector(initialIntentProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // No get() here, so the intent is not built until SplashActivity.onCreate asks for it.
    injectInitialIntent(instance, initialIntentProvider);
  }

  /**
   * Sets the package-private field directly from within the same package.
   */
  public static void injectInitialIntent(SplashActivity instance, Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }
}
