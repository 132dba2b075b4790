/*
 * Timber tree that accepts only INFO priority and above, holding an Analytics handle supplied by
 * injection.
 */
package com.torvodor.app.core;

import com.torvodor.app.types.Analytics;

import javax.inject.Inject;

import timber.log.Timber;

public class FirebaseTree extends Timber.DebugTree {
  private Analytics analytics;

  @Inject
  public FirebaseTree(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override
  protected boolean isLoggable(int priority) {
    // VERBOSE and DEBUG fall below INFO and are dropped.
    return priority >= android.util.Log.INFO;
  }
  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
  }
}
