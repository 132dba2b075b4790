/*
 * Builds one UniversalUpload from sensor glucose readings, manual blood glucose readings, user
 * notes, sensor starts and app errors, and adds device settings read from injected preferences.
 * createUniversalUpload maps each input list through a create method into glucose, food, insulin
 * or generic entries, and it splits notes so that one note can yield up to five entries. Most
 * entry ids come from RecordType.transformId, which keeps a record-type code in the low eight bits
 * of a long. The no-argument constructor leaves every injected field unset, so only an instance
 * whose members have been injected can build an upload.
 */
package com.torvodor.app.services;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.database.AppErrorEntity;
import com.torvodor.app.database.ManualBgEntity;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.ExerciseType;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.upload.Device;
import com.torvodor.app.upload.DeviceSettings;
import com.torvodor.app.upload.FoodEntry;
import com.torvodor.app.upload.GenericEntry;
import com.torvodor.app.upload.GlucoseEntry;
import com.torvodor.app.upload.InsulinEntry;
import com.torvodor.app.upload.InsulinType;
import com.torvodor.app.upload.UniversalUpload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.Range;
import org.jetbrains.annotations.NonNls;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class UniversalUploadFactory {

    /**
     * Equals 4294967295, the low 32 bits set; masking an int with it reads the int as unsigned
     * before it is widened to long.
     */
    public static final long UNSIGNED_INT_MASK= (1L << Integer.SIZE) -1L;

    /**
     * Type strings for generic entries; createUniversalUpload chooses one per entry depending on
     * whether the entry comes from an alarm, a note, a sensor start or an app error.
     */
    public static final String GENERIC_ALARM_LOW = "com.renrorix.informatics.ondemandalarm.low";
    public static final String GENERIC_ALARM_HIGH = "com.renrorix.informatics.ondemandalarm.high";
    public static final String GENERIC_ALARM_PROJECTED_LOW = "com.renrorix.informatics.ondemandalarm.projectedlow";
    public static final String GENERIC_ALARM_PROJECTED_HIGH = "com.renrorix.informatics.ondemandalarm.projectedhigh";
    public static final String GENERIC_SENSOR_START = "com.renrorix.informatics.sensorstart";
    public static final String GENERIC_EXERCISE = "com.renrorix.informatics.exercise";
    public static final String GENERIC_NOTE = "com.renrorix.informatics.customnote";
    public static final String GENERIC_ERROR = "com.renrorix.informatics.error";
    /**
     * Keys written into the JSON data object that travels with generic and food entries.
     */
    public static final String TEXT = "text";
    public static final String INTENSITY = "intensity";
    public static final String DURATION_IN_MINUTES = "durationInMinutes";
    public static final String SERVING_SIZE_IN_GRAMS = "servingSizeInGrams";

    @Inject
    Application application;

    @Inject
    protected TimeOsFunctions timeFunctions;

    /**
     * The two unit settings and the glucose target are injected as providers, so each call to
     * createDeviceSettings reads their values at that moment.
     */
    @Inject
    Provider<GlucoseUnit> mGlucoseUnitSetting;

    @Inject
    Provider<CarbohydrateUnit> mCarbohydrateUnitsSetting;

    @Qualifiers.ApplicationId
    @Inject
    String deviceId;

    @Inject
    Provider<Range<Float>> glucoseTarget;


    @Inject
    public UniversalUploadFactory() {
    }

    /**
     * Entries are added to the generic list in a fixed order: alarms from the real-time records,
     * then for each note its exercise and comment entries, then one entry per sensor start, then
     * one per app error. The upload always gets an empty ketone list.
     */
    @NonNull
    public UniversalUpload createUniversalUpload(List<HistoricGlucose<DateTime>> historicRecords,
                                                 List<RealTimeGlucose<DateTime>> realtimeRecords,
                                                 List<NoteEntity> notes,
                                                 List<Sensor<DateTime>> allSensors,
                                                 List<AppErrorEntity> appErrors,
                                                 List<ManualBgEntity> manualBgRecords) {
        UniversalUpload upload = new UniversalUpload();

        upload.setDevice(new Device("com.freestylelibre.app.de", deviceId));

        // Historic records become scheduled glucose entries, and real-time records become
        // unscheduled ones; both use createGlucoseEntry overloads chosen by the element type.
        List<GlucoseEntry> historicGlucoseEntries =
                Stream.of(historicRecords).map(this::createGlucoseEntry).collect(Collectors.toList());

        upload.setScheduledContinuousGlucoseEntries(historicGlucoseEntries);

        List<GlucoseEntry> realtimeGlucoseEntries =
                Stream.of(realtimeRecords).map(this::createGlucoseEntry).collect(Collectors.toList());

        upload.setUnscheduledContinuousGlucoseEntries(realtimeGlucoseEntries);

        List<GlucoseEntry> bgEntries = Stream.of(manualBgRecords)
                .map(this::createBgEntry)
                .collect(Collectors.toList());

        upload.setBloodGlucoseEntries(bgEntries);

        // The same real-time records are read a second time, and only those that carry a mapped
        // alarm produce an entry; the filter drops the nulls that createAlarmEntry returns for the
        // rest.
        List<GenericEntry> genericEntries = Stream.of(realtimeRecords)
                .map(this::createAlarmEntry)
                .filter(g -> g != null)
                .collect(Collectors.toList());

        List<FoodEntry> foodEntries = new ArrayList<>();
        List<InsulinEntry> insulinEntries = new ArrayList<>();

        // A single note is checked for each kind independently, so a note with food, both
        // insulins, exercise and a comment adds five entries, all derived from the same noteId but
        // told apart by their record-type code.
        for (NoteEntity note : notes) {
            if (note.hasFood()) {
                foodEntries.add(createFoodEntry(note));
            }

            if (note.hasRapidInsulin()) {
                insulinEntries.add(getRapidInsulinEntry(note));
            }

            if (note.hasSlowInsulin()) {
                insulinEntries.add(getSlowInsulinEntry(note));
            }

            if (note.hasExercise()) {
                genericEntries.add(createExerciseEntry(note));
            }

            if (note.hasComments()) {
                genericEntries.add(createCommentEntry(note));
            }
        }

        Stream.of(allSensors)
                .map(this::createSensorStartEntry)
                .forEach(genericEntries::add);

        Stream.of(appErrors)
                .map(this::createAppErrorEntry)
                .forEach(genericEntries::add);


        upload.setFoodEntries(foodEntries);
        upload.setInsulinEntries(insulinEntries);
        upload.setKetoneEntries(new ArrayList<>());
        upload.setGenericEntries(genericEntries);

        // The capability list comes from a string-array resource, so changing what the upload
        // advertises means editing resources, not code.
        List<String> capabilities = Arrays.asList(application.getResources().getStringArray(R.array.numera_upload_capabilities));
        upload.setCapabilities(capabilities);

        DeviceSettings deviceSettings = createDeviceSettings();
        upload.setDeviceSettings(deviceSettings);

        return upload;

    }

    /**
     * Collects unit, language, target range, clock format and carbohydrate unit into the settings
     * that travel with the upload.
     */
    @NonNull
    private DeviceSettings createDeviceSettings() {
        DeviceSettings deviceSettings = new DeviceSettings();
        deviceSettings.firmwareVersion = "2.3.0";
        // Timestamp of when the settings were built, taken from the injected time functions so it
        // can be controlled where those are replaced.
        deviceSettings.timestamp = new DateTime(timeFunctions.getCurrentTime()).toString();

        // Any unit other than MG_PER_DECILITER is reported as mmol/L.
        deviceSettings.factoryConfig.addProperty("UOM", transformGlucoseUnit(mGlucoseUnitSetting.get()));

        // Language and country are joined with an underscore, giving for example en_US.
        deviceSettings.miscellaneous.addProperty("selectedLanguage",
                Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());

        // The float bounds are truncated by intValue, so a minimum of 70.9 is sent as 70.
        deviceSettings.miscellaneous.addProperty("valueGlucoseTargetRangeLowInMgPerDl",
                glucoseTarget.get().getMinimum().intValue());

        deviceSettings.miscellaneous.addProperty("valueGlucoseTargetRangeHighInMgPerDl",
                glucoseTarget.get().getMaximum().intValue());

        // Follows the system 24-hour setting of the application context at the moment of the call.
        deviceSettings.miscellaneous.addProperty("selectedTimeFormat",
                DateFormat.is24HourFormat(application) ? "24hr" : "12hr");

        deviceSettings.miscellaneous.addProperty("selectedCarbType", transformCarbohydrateUnit(mCarbohydrateUnitsSetting.get()));

        return deviceSettings;
    }

    /**
     * Uses the sensor's own unique id unchanged, so no record-type code is added to it.
     */
    @NonNull
    GenericEntry createSensorStartEntry(Sensor<DateTime> sensor) {
        return new GenericEntry(sensor.getUniqueId(),
                false,
                sensor.getSensorStartTimestampUTC(),
                sensor.getSensorStartTimestampLocal(),
                GENERIC_SENSOR_START);
    }

    /**
     * The app error's single timestamp is used for both the UTC and the local time, and the error
     * code is the only data field.
     */
    @NonNull
    private GenericEntry createAppErrorEntry(AppErrorEntity appError) {
        JsonObject data = new JsonObject();
        data.addProperty("errorCode", appError.getErrorCode());

        return new GenericEntry(
                RecordType.ERROR.transformId(appError.getId()),
                false,
                appError.getDateTime(),
                appError.getDateTime(),
                GENERIC_ERROR,
                data
        );
    }

    /**
     * The long-acting and rapid-acting helpers differ only in record type, insulin type and which
     * dose field they read from the note.
     */
    @NonNull
    private InsulinEntry getSlowInsulinEntry(NoteEntity note) {
        return createInsulinEntry(note,
                RecordType.LONG_ACTING_INSULIN,
                InsulinType.LongActing,
                note.slowInsulinDose);
    }

    @NonNull
    private InsulinEntry getRapidInsulinEntry(NoteEntity note) {
        return createInsulinEntry(note,
                RecordType.RAPID_ACTING_INSULIN,
                InsulinType.RapidActing,
                note.fastInsulinDose);
    }

    /**
     * The UTC time is rebuilt from the note's stored timestampUTC, and the client time comes from
     * getEntryDateTime.
     */
    @NonNull
    GenericEntry createCommentEntry(NoteEntity note) {
        boolean deleted = note.deleted;
        DateTime entryDateTimeForUtc = new DateTime(note.timestampUTC).toDateTime(DateTimeZone.UTC);
        DateTime clientTimeStamp = note.getEntryDateTime();

        JsonObject data = new JsonObject();
        data.addProperty(TEXT, note.comment);

        return new GenericEntry(
                RecordType.SMART_TAG.transformId(note.noteId),
                deleted, entryDateTimeForUtc, clientTimeStamp,
                GENERIC_NOTE,
                data
        );
    }

    /**
     * Intensity is written only for a non-null type other than NONE, and duration only when above
     * zero, so a note with neither still yields an entry with an empty data object.
     */
    @NonNull
    private GenericEntry createExerciseEntry(NoteEntity note) {

        DateTime entryDateTimeForUtc = new DateTime(note.timestampUTC).toDateTime(DateTimeZone.UTC);
        DateTime clientTimeStamp = note.getEntryDateTime();

        JsonObject data = new JsonObject();
        if (note.exerciseIntensity != null && note.exerciseIntensity != ExerciseType.NONE) {
            data.addProperty(INTENSITY, transformExerciseType(note.exerciseIntensity));
        }

        if (note.exerciseMinutes > 0) {
            data.addProperty(DURATION_IN_MINUTES, note.exerciseMinutes);
        }

        return new GenericEntry(
                RecordType.EXERCISE.transformId(note.noteId),
                note.deleted,
                entryDateTimeForUtc,
                clientTimeStamp,
                GENERIC_EXERCISE,
                data
        );
    }

    /**
     * A dose of zero or less is sent as null rather than as a number, so a dose of 0.0 reaches the
     * upload with no value.
     */
    @NonNull
    private InsulinEntry createInsulinEntry(NoteEntity note, RecordType recordType, InsulinType insulinType, Double insulinDose) {

        DateTime entryDateTimeForUtc = new DateTime(note.timestampUTC).toDateTime(DateTimeZone.UTC);
        DateTime clientTimeStamp = note.getEntryDateTime();

        return new InsulinEntry(
                recordType.transformId(note.noteId),
                note.deleted,
                entryDateTimeForUtc,
                clientTimeStamp,
                insulinType,
                insulinDose <= 0 ? null : insulinDose
        );
    }

    /**
     * Carbohydrates are converted to grams. With SERVINGS, 2 servings and a serving size of 15
     * give 30 grams, and the serving size is also stored in data. Without a serving size, or when
     * carbs are null or zero or less, the carb value is null.
     */
    @NonNull
    private FoodEntry createFoodEntry(NoteEntity note) {
        @Nullable Double carbsInGrams;

        DateTime entryDateTimeForUtc = new DateTime(note.timestampUTC).toDateTime(DateTimeZone.UTC);
        DateTime clientTimeStamp = note.getEntryDateTime();
        JsonObject data = new JsonObject();

        if (note.foodCarbs != null && note.foodCarbs > 0) {
            switch (note.carbUnit) {
                case SERVINGS:
                    if (note.servingSize != null) {
                        carbsInGrams = note.foodCarbs * note.servingSize;
                        data.addProperty(SERVING_SIZE_IN_GRAMS, note.servingSize);
                    } else {
                        carbsInGrams = null;
                    }
                    break;
                // Every unit other than SERVINGS is treated as grams and passed through unchanged.
                default: // GRAMS
                    carbsInGrams = note.foodCarbs;
            }
        } else {
            carbsInGrams = null;
        }

        return new FoodEntry(
                RecordType.FOOD.transformId(note.noteId),
                note.deleted,
                entryDateTimeForUtc,
                clientTimeStamp,
                note.foodType,
                carbsInGrams,
                data
        );
    }

    /**
     * Maps the four alarm kinds to their generic entry type; any other alarm value gives null,
     * which tells the caller that no alarm entry is needed.
     */
    @Nullable
    String getAlarmGenericEntryType(RealTimeGlucose<?> record) {
        switch (record.getAlarm()) {
            case LOW_GLUCOSE:
                return GENERIC_ALARM_LOW;
            case HIGH_GLUCOSE:
                return GENERIC_ALARM_HIGH;
            case PROJECTED_LOW_GLUCOSE:
                return GENERIC_ALARM_PROJECTED_LOW;
            case PROJECTED_HIGH_GLUCOSE:
                return GENERIC_ALARM_PROJECTED_HIGH;
            default:
                return null;
        }
    }

    /**
     * Returns null for records without a mapped alarm; createUniversalUpload filters those out.
     */
    @Nullable
    private GenericEntry createAlarmEntry(RealTimeGlucose<DateTime> record) {

        String alarmType = getAlarmGenericEntryType(record);

        if (alarmType == null) {
            return null;
        }

        DateTime entryDateTimeForUtc = record.getTimestampUTC().toDateTime(DateTimeZone.UTC);
        // The local timestamp is moved into a Joda zone built from the record's time zone id, so
        // the client time keeps that zone's offset.
        DateTime entryDateTime = record.getTimestampLocal().toDateTime(DateTimeZone.forID(record.getTimeZone().getID()));

        // Shares getRecordNumber with the glucose entry made from the same record but uses the
        // ALARM code, so for record 5 the alarm id is 1287 and the glucose id is 1280.
        long transformedRecordId = RecordType.ALARM.transformId(record.getRecordNumber());

        return new GenericEntry(
                transformedRecordId,
                false,
                entryDateTimeForUtc,
                entryDateTime,
                alarmType);
    }

    /**
     * Builds an unscheduled glucose entry; unlike historic entries it also carries the trend arrow
     * text and the actionable flag.
     */
    @NonNull
    private GlucoseEntry createGlucoseEntry(RealTimeGlucose<DateTime> record) {

        DateTime entryDateTimeForUtc = record.getTimestampUTC().toDateTime(DateTimeZone.UTC);
        DateTime entryDateTime = record.getTimestampLocal().toDateTime(DateTimeZone.forID(record.getTimeZone().getID()));

        JsonObject data = new JsonObject();
        data.add("trendArrow", new JsonPrimitive(transformTrendArrow(record.getTrendArrow())));
        data.add("isActionable", new JsonPrimitive(record.isActionable()));
        // Any nonzero time shift since the previous reading marks this reading as the first one
        // after a clock change.
        data.addProperty("isFirstAfterTimeChange", record.getMillisecondsTimeChangeSincePrevious() != 0);

        long transformedRecordId = RecordType.GLUCOSE.transformId(record.getRecordNumber());

        return new GlucoseEntry(transformedRecordId,
                entryDateTimeForUtc,
                entryDateTime,
                record.getGlucoseValue(),
                data
        );
    }

    /**
     * Builds a scheduled glucose entry whose id is the record's unique id, used as is with no
     * record-type code.
     */
    @NonNull
    private GlucoseEntry createGlucoseEntry(HistoricGlucose<DateTime> historicRecord) {

        DateTime entryDateTimeForUtc = historicRecord.getTimestampUTC().toDateTime(DateTimeZone.UTC);
        DateTime entryDateTime = historicRecord.getTimestampLocal().toDateTime(DateTimeZone.forID(historicRecord.getTimeZone().getID()));

        JsonObject data = new JsonObject();
        data.addProperty("isFirstAfterTimeChange",
                historicRecord.getMillisecondsTimeChangeSincePrevious() != 0);

        return new GlucoseEntry(
                historicRecord.getUniqueId(),
                entryDateTimeForUtc,
                entryDateTime,
                historicRecord.getGlucoseValue(),
                data
        );

    }

    /**
     * Both timestamps come from the same instant: withZone keeps the instant and changes only the
     * zone it is shown in. The id is the entity id unchanged, and the data object is empty.
     */
    private GlucoseEntry createBgEntry(final ManualBgEntity manualBgEntity) {
        final DateTime timestampUtc = manualBgEntity.getTimestampUtc();
        return new GlucoseEntry(
                manualBgEntity.getId(),
                timestampUtc.withZone(DateTimeZone.UTC),
                timestampUtc.withZone(manualBgEntity.getTimeZone()),
                manualBgEntity.getValue(),
                new JsonObject()
        );
    }

    /**
     * Trend values other than the five named ones, including an undetermined trend, are sent as
     * Undetermined.
     */
    private String transformTrendArrow(TrendArrow trendArrow) {
        switch (trendArrow) {
            case FALLING:
                return "Falling";
            case FALLING_QUICKLY:
                return "FallingQuickly";
            case RISING:
                return "Rising";
            case RISING_QUICKLY:
                return "RisingQuickly";
            case STABLE:
                return "Stable";
            default:
                return "Undetermined";
        }
    }

    /**
     * Returns null for any type other than LOW, MEDIUM or HIGH; createExerciseEntry already skips
     * null and NONE before calling it.
     */
    public String transformExerciseType(@NonNull ExerciseType exerciseType) {
        switch (exerciseType) {
            case LOW:
                return "low";
            case MEDIUM:
                return "medium";
            case HIGH:
                return "high";
            default:
                return null;
        }
    }


    /**
     * Type codes that transformId puts into the low eight bits of an entry id; each code is below
     * 256, so it fits there without reaching the shifted id.
     */
    private enum RecordType {
        GLUCOSE(0),
        RAPID_ACTING_INSULIN(1),
        LONG_ACTING_INSULIN(3),
        FOOD(4),
        EXERCISE(5),
        ALARM(7),
        SMART_TAG(16),
        SENSOR_START(32),
        ERROR(33);

        public static final int RECORD_TYPE_BITS = 8;

        private final int identifierValue;

        RecordType(int identifierValue) {
            this.identifierValue = identifierValue;
        }

        /**
         * Masks the int first so that negative ids stay positive; for example, -1 becomes
         * 4294967295 before the shift.
         */
        public long transformId(int id) {
            return transformId(id & UNSIGNED_INT_MASK);
        }

        // Shifts the id left and stores the record type in the low bits.
        public long transformId(long id) {
            // For example, id 5 with FOOD (4) gives 5 × 256 + 4 = 1284.
            return (id << RECORD_TYPE_BITS) + identifierValue;
        }


    }

    /**
     * A null unit is treated as GRAMS, so it gives grams of carbs instead of failing in the
     * switch.
     */
    public String transformCarbohydrateUnit(CarbohydrateUnit carbohydrateUnit) {
        switch (ObjectUtils.defaultIfNull(carbohydrateUnit, CarbohydrateUnit.GRAMS)) {
            case SERVINGS:
                return "servings";
            case GRAMS:
            default:
                return "grams of carbs";
        }
    }

    @NonNls
    private String transformGlucoseUnit(GlucoseUnit glucoseUnit) {
        if (glucoseUnit == GlucoseUnit.MG_PER_DECILITER) {
            return "mg/dL";
        }

        return "mmol/L";
    }

}
