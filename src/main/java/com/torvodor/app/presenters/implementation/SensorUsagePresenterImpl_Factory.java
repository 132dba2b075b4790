/*
 * Dagger factory for SensorUsagePresenterImpl. Without dependencies one shared factory is enough,
 * but each get() still builds a new presenter.
 */
package com.torvodor.app.presenters.implementation;

import dagger.internal.Factory;

public final class SensorUsagePresenterImpl_Factory implements Factory<SensorUsagePresenterImpl> {
  private static final SensorUsagePresenterImpl_Factory INSTANCE = new SensorUsagePresenterImpl_Factory();

  @Override
  public SensorUsagePresenterImpl get() {
    return new SensorUsagePresenterImpl();
  }

  public static SensorUsagePresenterImpl_Factory create() {
    return INSTANCE;
  }
}
