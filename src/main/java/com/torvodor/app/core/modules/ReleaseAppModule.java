/*
 * Declares the release bindings for the app graph and pulls in AppModule, ReleaseNetworkModule and
 * ReleaseSensorModule, so their bindings are available alongside these. Each provider method maps
 * injected dependencies to a bound type, and the Singleton ones are created once per component.
 */
package com.torvodor.app.core.modules;

import android.app.Application;
import android.support.annotation.Nullable;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.DistributionServerLabelingService;
import com.torvodor.app.network.LabelingServerApi;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;
import com.torvodor.app.util.AppUtils;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
    AppModule.class,
    ReleaseNetworkModule.class,
    ReleaseSensorModule.class
})
public final class ReleaseAppModule {

  @Provides @Singleton
  ActivityLifecycleListener provideActivityLifecycleListener() {
    return ActivityLifecycleListener.NONE;
  }

  // Not scoped, so the setting is read from AppUtils each time the qualified Boolean is requested.
  @Provides @Qualifiers.OverrideNetworkTimeCheck
  Boolean provideNetworkTimeEnabled(Application app) {
    return AppUtils.isNetworkTimeEnabled(app);
  }

  @Provides @Qualifiers.VersionCode
  Integer provideVersionCode() {
    return AppUtils.getFullVersionIdentifierForNewYu();
  }

  @Provides @Singleton
  Gson provideGson(GsonBuilder builder) {
    return builder.create();
  }

  @Provides @Singleton
  LabelingService provideLabelingService(
      Application app, RxSharedPreferences preferences, LabelingServerApi api) {

    return new DistributionServerLabelingService(app, preferences, api);
  }

  // Binds ActivityContainer to null; the Nullable annotation is what allows this, and injection
  // sites must accept a null container.
  @Provides @Singleton @Nullable
  ActivityContainer provideActivityContainer() {
    return null;
  }
}
