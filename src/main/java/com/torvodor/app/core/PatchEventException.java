/*
 * Checked exception whose message reads, for example, "X: Error 3 at time 5" for name X, time 5
 * and code 3.
 */
package com.torvodor.app.core;

import java.util.Locale;

public class PatchEventException extends Exception {
  public PatchEventException(String name, int time, int code) {
    super(String.format(Locale.US, "%s: Error %d at time %d", name, code, time));
  }
}
