package com.torvodor.app.upload;

import com.google.gson.JsonObject;

/** Device settings data of a UDO upload. */
public final class DeviceSettings {

    public String timestamp;

    public String firmwareVersion;

    /**
     * Arbitrary data
     */
    public JsonObject factoryConfig = new JsonObject();

    /**
     * This is final, so callers add properties to this object instead of replacing it.
     */
    public final JsonObject miscellaneous = new JsonObject();
}
