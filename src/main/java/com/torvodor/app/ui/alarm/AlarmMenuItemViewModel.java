/*
 * Holds the display state of one alarm menu row (name, on/off status, state text, glucose alarm
 * text, sensor compatibility and sound) plus the previous glucose alarm, sound and sound index,
 * and lets Android carry it in a Parcel. writeToParcel and the Parcel constructor must write and
 * read the nine fields in exactly the same order and with the same types. CREATOR is the entry
 * point Android uses to rebuild items.
 */
package com.torvodor.app.ui.alarm;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmMenuItemViewModel implements Parcelable {

  private String menuName;
  private boolean alarmStatus;
  private String stateText;
  private String menuGlucoseAlarm;
  private boolean isSensorCompatible;
  private String sound;
  private String previousGlucoseAlarm;
  private String previousSound;
  private int previousSoundIndex;
  /**
   * This package-private no-argument constructor leaves the strings null, the booleans false and
   * previousSoundIndex 0 until setters run.
   */
  AlarmMenuItemViewModel() {
  }

  public String getMenuName() {
    return menuName;
  }

  public void setMenuName(String menuName) {
    this.menuName = menuName;
  }

  public boolean getAlarmStatus() {
    return alarmStatus;
  }

  public void setAlarmStatus(boolean alarmStatus) {
    this.alarmStatus = alarmStatus;
  }

  public String getMenuGlucoseAlarm() {
    return menuGlucoseAlarm;
  }

  public void setMenuGlucoseAlarm(String menuGlucoseAlarm) {
    this.menuGlucoseAlarm = menuGlucoseAlarm;
  }

  public String getSound() {
    return sound;
  }

  public void setSound(String sound) {
    this.sound = sound;
  }

  public boolean isSensorCompatible() {
    return isSensorCompatible;
  }

  public void setSensorCompatible(boolean sensorCompatible) {
    isSensorCompatible = sensorCompatible;
  }

  /**
   * Parcelable requires this public static CREATOR field. createFromParcel delegates to the
   * protected constructor below.
   */
  public static final Creator<AlarmMenuItemViewModel> CREATOR =
      new Creator<AlarmMenuItemViewModel>() {
        @Override
        public AlarmMenuItemViewModel createFromParcel(Parcel in) {
          return new AlarmMenuItemViewModel(in);
        }

        @Override
        public AlarmMenuItemViewModel[] newArray(int size) {
          return new AlarmMenuItemViewModel[size];
        }
      };

  public String getStateText() {
    return stateText;
  }

  public void setStateText(String stateText) {
    this.stateText = stateText;
  }

  public String getPreviousGlucoseAlarm() {
    return previousGlucoseAlarm;
  }

  public void setPreviousGlucoseAlarm(String previousGlucoseAlarm) {
    this.previousGlucoseAlarm = previousGlucoseAlarm;
  }

  public String getPreviousSound() {
    return previousSound;
  }

  public void setPreviousSound(String previousSound) {
    this.previousSound = previousSound;
  }

  public int getPreviousSoundIndex() {
    return previousSoundIndex;
  }

  public void setPreviousSoundIndex(int previousSoundIndex) {
    this.previousSoundIndex = previousSoundIndex;
  }

  /**
   * Reads the fields in the order writeToParcel writes them. Adding a field means adding it at the
   * same position in both methods; otherwise every later value is read from the wrong place.
   */
  protected AlarmMenuItemViewModel(Parcel in) {
    menuName = in.readString();
    // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as true.
    // For example, alarmStatus true becomes byte 1 and comes back as true.
    alarmStatus = in.readByte() != 0;
    stateText = in.readString();
    menuGlucoseAlarm = in.readString();
    isSensorCompatible = in.readByte() != 0;
    sound = in.readString();
    previousGlucoseAlarm = in.readString();
    previousSound = in.readString();
    previousSoundIndex = in.readInt();
  }

  @Override
  public int describeContents() {
    // Returns zero because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(menuName);
    dest.writeByte((byte) (alarmStatus ? 1 : 0));
    dest.writeString(stateText);
    dest.writeString(menuGlucoseAlarm);
    dest.writeByte((byte) (isSensorCompatible ? 1 : 0));
    dest.writeString(sound);
    dest.writeString(previousGlucoseAlarm);
    dest.writeString(previousSound);
    dest.writeInt(previousSoundIndex);
  }
}
