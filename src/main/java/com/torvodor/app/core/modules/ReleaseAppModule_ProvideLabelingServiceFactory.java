/*
 * Produces the LabelingService binding: get() resolves the Application, RxSharedPreferences and
 * LabelingServerApi providers and hands them to ReleaseAppModule.provideLabelingService, which
 * builds a DistributionServerLabelingService. A null result is rejected. The factory stores only
 * its constructor arguments, so each get() call constructs a new service.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.network.LabelingServerApi;
import com.torvodor.app.network.LabelingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseAppModule_ProvideLabelingServiceFactory implements Factory<LabelingService> {
  private final ReleaseAppModule module;

  private final Provider<Application> appProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<LabelingServerApi> labelingServerApiProvider;

  public ReleaseAppModule_ProvideLabelingServiceFactory(ReleaseAppModule module, Provider<Application> appProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<LabelingServerApi> labelingServerApiProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.labelingServerApiProvider = labelingServerApiProvider;
  }

  @Override
  public LabelingService get() {
    // Providers are resolved in argument order, app, preferences, then API; a provider that throws
    // stops construction before the service is created.
    return Preconditions.checkNotNull(module.provideLabelingService(appProvider.get(), preferencesProvider.get(), labelingServerApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseAppModule_ProvideLabelingServiceFactory create(ReleaseAppModule module, Provider<Application> appProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<LabelingServerApi> labelingServerApiProvider) {
    return new ReleaseAppModule_ProvideLabelingServiceFactory(module, appProvider, preferencesProvider, labelingServerApiProvider);
  }

  /**
   * Static route for callers that already hold all three dependencies; it applies the same null
   * check as get().
   */
  public static LabelingService proxyProvideLabelingService(ReleaseAppModule instance, Application app, RxSharedPreferences preferences, LabelingServerApi api) {
    return Preconditions.checkNotNull(instance.provideLabelingService(app, preferences, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
