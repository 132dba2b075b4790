package com.torvodor.app.upload;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.torvodor.app.types.FoodType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.DateTime;

/**
 * Universal Diabetes Object
 */
public final class UniversalUpload {

    /**
     * DateTime is written via toString(), and InsulinType and FoodType by name(). serializeNulls()
     * is not called, so null lists and fields are omitted from the JSON.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class,
                    (JsonSerializer<DateTime>) (src, typeOfSrc, context) -> new JsonPrimitive(src.toString()))
            .registerTypeAdapter(
                    InsulinType.class,
                    (JsonSerializer<InsulinType>) (src, typeOfSrc, context) -> new JsonPrimitive(src.name()))
            .registerTypeAdapter(
                    FoodType.class,
                    (JsonSerializer<FoodType>) (src, typeOfSrc, context) -> new JsonPrimitive(src.name())).create();

    /**
     * Every entry list starts null. isEmpty throws NullPointerException until each list except
     * genericEntries has been set.
     */
    public UniversalUpload() {
        header = new Header();
        measurementLog = new UDO();
    }

    /**
     * Field names, not getters, become the JSON keys. That gives deviceSettings, header and
     * measurementLog at the top level.
     */
    public JsonElement toJson() {
        return gson.toJsonTree(this);
    }

    /**
     * <p>
     * Getter for the field <code>device</code>.
     * </p>
     *
     * @return a {@link Device} object.
     */
    public Device getDevice() {
        return header.device;
    }

    /**
     * <p>
     * Setter for the field <code>device</code>.
     * </p>
     *
     * @param device a {@link Device} object.
     */
    public void setDevice(Device device) {
        // The same Device goes into both header and measurementLog, so the JSON repeats it twice.
        // Setting it only here keeps the two equal.
        this.header.device = device;
        this.measurementLog.device = device;
    }

    /**
     * <p>
     * Getter for the field <code>deviceSettings</code>.
     * </p>
     *
     * @return a {@link DeviceSettings} object.
     */
    public DeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    /**
     * <p>
     * Setter for the field <code>deviceSettings</code>.
     * </p>
     *
     * @param deviceSettings a {@link DeviceSettings} object.
     */
    public void setDeviceSettings(DeviceSettings deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    /**
     * <p>
     * Getter for the field <code>capabilities</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<String> getCapabilities() {
        // Returns the stored list itself, not a copy. Changes made through it alter the upload.
        return measurementLog.capabilities;
    }

    /**
     * <p>
     * Setter for the field <code>capabilities</code>.
     * </p>
     *
     * @param capabilities a {@link List} object.
     */
    public void setCapabilities(List<String> capabilities) {
        // Stores the caller's list by reference, so later changes to that list show up in toJson.
        this.measurementLog.capabilities = capabilities;
    }

    /**
     * <p>
     * Getter for the field <code>scheduledContinuousGlucoseEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<GlucoseEntry> getScheduledContinuousGlucoseEntries() {
        return measurementLog.scheduledContinuousGlucoseEntries;
    }

    /**
     * <p>
     * Setter for the field <code>scheduledContinuousGlucoseEntries</code>.
     * </p>
     *
     * @param scheduledContinuousGlucoseEntries a {@link List} object.
     */
    public void setScheduledContinuousGlucoseEntries(
            List<GlucoseEntry> scheduledContinuousGlucoseEntries) {
        this.measurementLog.scheduledContinuousGlucoseEntries = scheduledContinuousGlucoseEntries;
    }

    /**
     * <p>
     * Getter for the field <code>unscheduledContinuousGlucoseEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<GlucoseEntry> getUnscheduledContinuousGlucoseEntries() {
        return measurementLog.unscheduledContinuousGlucoseEntries;
    }

    /**
     * <p>
     * Setter for the field <code>unscheduledContinuousGlucoseEntries</code>.
     * </p>
     *
     * @param unscheduledContinuousGlucoseEntries a {@link List} object.
     */
    public void setUnscheduledContinuousGlucoseEntries(
            List<GlucoseEntry> unscheduledContinuousGlucoseEntries) {
        this.measurementLog.unscheduledContinuousGlucoseEntries = unscheduledContinuousGlucoseEntries;
    }

    /**
     * <p>
     * Getter for the field <code>bloodGlucoseEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<GlucoseEntry> getBloodGlucoseEntries() {
        return measurementLog.bloodGlucoseEntries;
    }

    /**
     * <p>
     * Setter for the field <code>bloodGlucoseEntries</code>.
     * </p>
     *
     * @param bloodGlucoseEntries a {@link List} object.
     */
    public void setBloodGlucoseEntries(List<GlucoseEntry> bloodGlucoseEntries) {
        this.measurementLog.bloodGlucoseEntries = bloodGlucoseEntries;
    }

    /**
     * <p>
     * Getter for the field <code>ketoneEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<KetoneEntry> getKetoneEntries() {
        return measurementLog.ketoneEntries;
    }

    /**
     * <p>
     * Setter for the field <code>ketoneEntries</code>.
     * </p>
     *
     * @param ketoneEntries a {@link List} object.
     */
    public void setKetoneEntries(List<KetoneEntry> ketoneEntries) {
        this.measurementLog.ketoneEntries = ketoneEntries;
    }

    /**
     * <p>
     * Getter for the field <code>insulinEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<InsulinEntry> getInsulinEntries() {
        return measurementLog.insulinEntries;
    }

    /**
     * <p>
     * Setter for the field <code>insulinEntries</code>.
     * </p>
     *
     * @param list a {@link List} object.
     */
    public void setInsulinEntries(List<InsulinEntry> list) {
        this.measurementLog.insulinEntries = list;
    }

    /**
     * <p>
     * Getter for the field <code>foodEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<FoodEntry> getFoodEntries() {
        return measurementLog.foodEntries;
    }

    /**
     * <p>
     * Setter for the field <code>foodEntries</code>.
     * </p>
     *
     * @param foodEntries a {@link List} object.
     */
    public void setFoodEntries(List<FoodEntry> foodEntries) {
        this.measurementLog.foodEntries = foodEntries;
    }

    /**
     * <p>
     * Getter for the field <code>genericEntries</code>.
     * </p>
     *
     * @return a {@link List} object.
     */
    public List<GenericEntry> getGenericEntries() {
        return measurementLog.genericEntries;
    }

    /**
     * <p>
     * Setter for the field <code>genericEntries</code>.
     * </p>
     *
     * @param genericEntries a {@link List} object.
     */
    public void setGenericEntries(List<GenericEntry> genericEntries) {
        this.measurementLog.genericEntries = genericEntries;
    }

    /**
     * <p>
     * True if there are no entries other than sensor start generic entries.
     * </p>
     *
     * @return a boolean.
     */
    public boolean isEmpty() {

        // True only when every typed list is empty and each generic entry has the sensor start
        // type. For example, one sensor start entry and nothing else gives true. A generic entry
        // with a null type counts as content. CollectionUtils.exists treats a null genericEntries
        // list as having no match. Any other null list throws.
        return getScheduledContinuousGlucoseEntries().isEmpty()
                && getUnscheduledContinuousGlucoseEntries().isEmpty()
                && getBloodGlucoseEntries().isEmpty()
                && getKetoneEntries().isEmpty() && getInsulinEntries().isEmpty()
                && getFoodEntries().isEmpty()
                && !CollectionUtils.exists(getGenericEntries(),
                genericEntry -> !"com.renrorix.informatics.sensorstart".equals(genericEntry.type));
    }

    private DeviceSettings deviceSettings;

    /**
     * Created in the constructor and never replaced, so getDevice cannot hit a null header.
     */
    private final Header header;

    final UDO measurementLog;

    @SuppressWarnings("unused")
    class Header {

        private Device device;
    }

    /**
     * Field names here are the JSON keys of the measurement log. Renaming one changes the upload
     * format.
     */
    @SuppressWarnings("unused")
    class UDO {
        private Device device;

        private List<String> capabilities;

        private List<GlucoseEntry> scheduledContinuousGlucoseEntries;

        private List<GlucoseEntry> unscheduledContinuousGlucoseEntries;

        private List<GlucoseEntry> bloodGlucoseEntries;

        private List<KetoneEntry> ketoneEntries;

        private List<InsulinEntry> insulinEntries;

        private List<FoodEntry> foodEntries;

        private List<GenericEntry> genericEntries;

    }
}
