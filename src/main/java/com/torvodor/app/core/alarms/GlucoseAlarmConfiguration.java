/*
 * Holds one glucose alarm's enabled flag, threshold, direction and tolerance, and uses them to
 * decide from a reading whether the alarm triggers, an episode starts or an episode ends.
 * Thresholds, tolerances and readings are converted from mg/dL, the unit passed to convert. When
 * isMgDL is false, both sides are first converted to mmol/L and rounded, so comparisons happen at
 * display precision. Only isTriggered checks the enabled flag.
 */
package com.torvodor.app.core.alarms;

import com.torvodor.app.types.GlucoseUnit;

import org.apache.commons.math3.util.Precision;

public class GlucoseAlarmConfiguration {

  private boolean enabled;

  private float threshold;

  private GlucoseAlarmDirection direction;

  private double tolerance;

  private boolean isMgDL;

  /**
   * Package-private, so instances can only be built from within the alarms package.
   */
  GlucoseAlarmConfiguration(boolean enabled, float threshold, GlucoseAlarmDirection direction, double tolerance, boolean isMgDL) {
    this.enabled = enabled;
    this.threshold = threshold;
    this.direction = direction;
    this.tolerance = tolerance;
    this.isMgDL = isMgDL;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public float getThreshold() {
    return threshold;
  }

  public GlucoseAlarmDirection getDirection() {
    return direction;
  }

  public double getTolerance() {
    return tolerance;
  }

  public boolean isMgDL() {
    return isMgDL;
  }

  /**
   * Requires the alarm to be enabled and the reading to be strictly past the threshold, above for
   * HIGH and below for LOW; a reading equal to the threshold does not trigger. In mmol/L mode, two
   * mg/dL values that round to the same one-decimal mmol/L value compare equal and so do not
   * trigger.
   */
  public boolean isTriggered(double glucose) {
    // A zero reading never triggers an alarm
    if (glucose == 0.0) {
      return false;
    }

    if (isMgDL) {
      return enabled && (
          direction == GlucoseAlarmDirection.HIGH
              ?
              glucose > threshold
              :
              glucose < threshold);
    } else {
      // Round threshold to 1 decimal place
      double thresholdInMmolAndOneDecimalPoint = convertValueToMmolAndRound(threshold, 1);
      // Round glucose to 1 decimal place
      double glucoseInMmolAndOneDecimalPoint = convertValueToMmolAndRound(glucose, 1);

        return enabled && (
          direction == GlucoseAlarmDirection.HIGH
              ?
              glucoseInMmolAndOneDecimalPoint > thresholdInMmolAndOneDecimalPoint
              :
              glucoseInMmolAndOneDecimalPoint < thresholdInMmolAndOneDecimalPoint
      );
    }
  }

  /**
   * Applies hysteresis: a HIGH episode ends only once glucose falls strictly below threshold minus
   * tolerance, and a LOW episode ends only once it rises strictly above threshold plus tolerance.
   * For example, with HIGH, a threshold of 180 and a tolerance of 10 in mg/dL, 170 does not end
   * the episode but 169.9 does. The enabled flag is ignored.
   */
  public boolean isEpisodeEnded(double glucose) {
    if (isMgDL) {
      return (
          direction == GlucoseAlarmDirection.HIGH
              ?
              glucose < (threshold - tolerance)
              :
              glucose > (threshold + tolerance)
      );
    } else {
      // Round threshold to 1 decimal place
      double thresholdInMmolAndOneDecimalPoint = convertValueToMmolAndRound(threshold,1);
      double toleranceValue;
        // The HIGH case keeps the tolerance and the lower limit at two decimals, while the LOW
        // case rounds both the tolerance and the upper limit to one decimal.
        if(direction == GlucoseAlarmDirection.HIGH){
          // Round tolerance to 2 decimal places
          toleranceValue = convertValueToMmolAndRound(tolerance,2);
        }else{
          toleranceValue = convertValueToMmolAndRound(tolerance,1);
        }
      // Round glucose to 1 decimal place
      double glucoseInMmolAndOneDecimalPoint = convertValueToMmolAndRound(glucose, 1);

      double roundedThresholdLowerLimit = Precision.round(thresholdInMmolAndOneDecimalPoint - toleranceValue,2);
      double roundedThresholdUpperLimit = Precision.round(thresholdInMmolAndOneDecimalPoint + toleranceValue,1);

      return (
          direction == GlucoseAlarmDirection.HIGH
              ?
              glucoseInMmolAndOneDecimalPoint < roundedThresholdLowerLimit
              :
              glucoseInMmolAndOneDecimalPoint > roundedThresholdUpperLimit
      );
    }
  }

  /**
   * Uses the same strict comparisons as isTriggered but ignores the enabled flag and has no
   * zero-reading guard, so with LOW direction a reading of 0.0 counts as starting an episode.
   */
  public boolean isEpisodeStarted(double glucose) {
    if (isMgDL) {
      return (
          direction == GlucoseAlarmDirection.HIGH
              ?
              glucose > threshold
              :
              glucose < threshold
      );
    } else {
      // Round threshold to 1 decimal place
      double thresholdInMmolAndOneDecimalPoint = convertValueToMmolAndRound(threshold, 1);
      // Round glucose to 1 decimal place
      double glucoseInMmolAndOneDecimalPoint = convertValueToMmolAndRound(glucose, 1);

      return (
          direction == GlucoseAlarmDirection.HIGH
              ?
              glucoseInMmolAndOneDecimalPoint > thresholdInMmolAndOneDecimalPoint
              :
              glucoseInMmolAndOneDecimalPoint < thresholdInMmolAndOneDecimalPoint
      );
    }
  }

  /**
   * Converts an mg/dL value to approximate mmol/L, then rounds it half-up to the given number of
   * decimal places with Precision.round.
   */
  private double convertValueToMmolAndRound(double value, int decimalPlace)
  {
    return Precision.round(
      GlucoseUnit.MMOL_PER_LITER_APPROXIMATE.convert(value, GlucoseUnit.MG_PER_DECILITER), decimalPlace
    );
  }

  @Override
  public String toString() {
    return "enabled= " + enabled +
        "\nthreshold= " + threshold +
        "\ndirection= " + direction +
        "\ntolerance= " + tolerance;
  }
}
