/*
 * Wraps a user name so it can be passed between Android components inside a Parcel; CREATOR
 * rebuilds an instance from the single string that writeToParcel writes.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user of the service, identified by name; parcelable so that it can travel inside a Sensor.
 */
public final class User implements Parcelable {

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {

        @Override
        public User createFromParcel(Parcel source) {
            // Reads back exactly the one string writeToParcel writes, so a new field must be
            // written and read in the same order.
            return new User(source.readString());
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    private final String name;

    User(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only a string and no file descriptors.
        return 0;
    }
}
