/*
 * Binds the release networking objects: an OkHttpClient built from an injected builder, a
 * NumeraWebApi created by Retrofit, a reachability flag, and the OneStepApi taken from its
 * RealServer binding.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.NumeraWebApi;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.network.Reachability;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public final class ReleaseNetworkModule {

  @Provides @Singleton
  OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
    return builder.build();
  }

  @Provides @Singleton
  NumeraWebApi provideNumeraWebApi(Retrofit retrofit) {
    return retrofit.create(NumeraWebApi.class);
  }

  /**
   * Unscoped, so reachability is rechecked on each request for the qualified Boolean.
   */
  @Provides @Qualifiers.NetworkReachable
  Boolean provideNetworkReachability(Application application) {
    return Reachability.isNetworkingAvailable(application);
  }

  /**
   * Re-exposes the RealServer-qualified OneStepApi as the unqualified one.
   */
  @Provides @Singleton
  OneStepApi provideOneStepApi(@Qualifiers.RealServer OneStepApi api) {
    return api;
  }

}
