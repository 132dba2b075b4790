/*
 * Records which alarm type was cleared and when, as epoch milliseconds; toString substitutes N/A
 * for a null type or a zero time.
 */
package com.torvodor.app.core.alarms;

import java.util.Date;

public class ClearedAlarm {
  private String type;

  private long clearedTime;

  public ClearedAlarm(String type, long clearedTime) {
    this.type = type;
    this.clearedTime = clearedTime;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public long getClearedTime() {
    return clearedTime;
  }

  public void setClearedTime(long clearedTime) {
    this.clearedTime = clearedTime;
  }

  @Override
  public String toString() {
    // clearedTime is widened to double for the comparison with 0.0, so only an exact zero counts
    // as unset.
    return "type= '" + ((type == null) ? "N/A" : type) + '\'' +
        "\nCleared Time= " + ((clearedTime == 0.0) ? "N/A" : new Date(clearedTime));
  }
}
