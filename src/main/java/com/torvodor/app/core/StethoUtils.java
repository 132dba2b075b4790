/*
 * Non-instantiable holder for a static initialize hook that takes the Application.
 */
package com.torvodor.app.core;

import android.app.Application;

final class StethoUtils {
  private StethoUtils() {
  }

  static void initialize(Application application) {
  }

}
