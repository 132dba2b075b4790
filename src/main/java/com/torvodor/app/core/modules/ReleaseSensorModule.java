/*
 * Binds SAS to the injected SensorModule.DefaultSas, returning it unchanged as a singleton.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.types.SAS;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ReleaseSensorModule {
  @Provides @Singleton
  SAS provideSensorAbstractionService(SensorModule.DefaultSas sas) {
    return sas;
  }
}
