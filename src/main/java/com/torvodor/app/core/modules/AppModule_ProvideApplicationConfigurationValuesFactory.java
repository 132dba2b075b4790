/*
 * Produces ApplicationConfigurationValues by giving AppModule a Gson instance and a
 * LabelingService, both fetched from their providers at the moment get() runs. The factory holds
 * only the module and the two providers, so it does no work until asked. Each request goes through
 * the module again. A null from the module is turned into a NullPointerException carrying the
 * @Provides message.
 */
package com.torvodor.app.core.modules;

import com.google.gson.Gson;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationConfigurationValuesFactory
    implements Factory<ApplicationConfigurationValues> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  public AppModule_ProvideApplicationConfigurationValuesFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<LabelingService> labelingServiceProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.labelingServiceProvider = labelingServiceProvider;
  }

  @Override
  public ApplicationConfigurationValues get() {
    // Java evaluates arguments left to right, so the Gson provider is resolved before the
    // LabelingService provider. If either provider throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideApplicationConfigurationValues(
            gsonProvider.get(), labelingServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationConfigurationValuesFactory create(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<LabelingService> labelingServiceProvider) {
    return new AppModule_ProvideApplicationConfigurationValuesFactory(
        module, gsonProvider, labelingServiceProvider);
  }

  /**
   * Direct path for callers that already hold Gson and LabelingService; it skips both providers
   * but keeps the null check.
   */
  public static ApplicationConfigurationValues proxyProvideApplicationConfigurationValues(
      AppModule instance, Gson gson, LabelingService labelingService) {
    return Preconditions.checkNotNull(
        instance.provideApplicationConfigurationValues(gson, labelingService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
