/*
 * Declares the analytics contract and the fixed strings passed to it. Callers set user-wide
 * properties and a user id directly. They log events by calling createEvent, chaining putAttribute
 * calls on the returned Event, then calling log. The constants are implicitly public static final
 * and fall into event names, attribute keys, attribute values and user property keys. The string
 * values, not the constant names, are what the methods receive, so renaming a constant leaves
 * recorded data unchanged while editing a string changes it.
 */
package com.torvodor.app.types;

public interface Analytics {
    void setUserProperty(String key, String value);

    Analytics.Event createEvent(String name);

    void setUserId(String id);

    /**
     * Attribute key for the toggle events; the two value strings declared next to it are VALUE_ON
     * and VALUE_OFF.
     */
    String EVENT_PARAM_TOGGLED_TO = "toggled_to";

    String VALUE_ON = "on";

    String VALUE_OFF = "off";

    /**
     * Most event names join a didToggle_ or didPress_ prefix to a camelCase target, while the
     * sensor and error events further down use snake_case.
     */
    String DID_TOGGLE_SCAN_SENSOR = "didToggle_scanSensor";

    String DID_TOGGLE_ALARM = "didToggle_alarm";

    String LEARN_MORE = "didPress_learnMore";

    String HOW_TO_SCAN_NEW_SENSOR = "didPress_howToScanNewSensor";

    String HOW_TO_APPLY_NEW_SENSOR = "didPress_howToApplyNewSensor";

    String TOGGLE_HIGH_ALARM = "didToggle_highGlucoseAlarm";

    String HIGH_GLUCOSE_ALARM = "didPress_highGlucoseAlarm";

    String HIGH_GLUCOSE_ALARM_SOUND = "didPress_highGlucoseAlarmSound";

    String HIGH_GLUCOSE_ALARM_THRESHOLD = "didPress_highGlucoseAlarmThreshold";

    String TOGGLE_LOW_ALARM = "didToggle_lowGlucoseAlarm";

    String LOW_GLUCOSE_ALARM = "didPress_lowGlucoseAlarm";

    String LOW_GLUCOSE_ALARM_SOUND = "didPress_lowGlucoseAlarmSound";

    String LOW_GLUCOSE_ALARM_THRESHOLD = "didPress_lowGlucoseAlarmThreshold";

    String TOGGLE_SIGNAL_LOSS_ALARM = "didToggle_signalLossAlarm";

    String SIGNAL_LOSS_ALARM = "didPress_signalLossAlarm";

    /**
     * Dismissal events use a dismissed prefix with no underscore, unlike the press events.
     */
    String SIGNAL_LOSS_ALARM_NOTIFICATION_DISMISS = "dismissedSignalLossGlucoseAlarmNotification";

    /**
     * Snake_case event names for sensor scan outcomes and errors.
     */
    String EVENT_SENSOR_EXPIRED = "sensor_expired";

    String EVENT_SCAN_RESULTS_IN_STARTING_SENSOR = "scan_results_in_starting_sensor";

    String EVENT_SCAN_RESULTS_IN_GLUCOSE_READING = "scan_results_in_glucose_reading";

    String EVENT_SAS_ERROR = "sas_error";

    String EVENT_SCAN_RESULTS_IN_LATE_JOINING_SENSOR = "scan_results_in_late_joining_sensor";

    /**
     * Attribute keys for the error events (error code, exception type, serial number, minutes
     * after activation); as keys they go to putAttribute, not to createEvent.
     */
    String ERROR_CODE = "error_code";

    String EVENT_PATCH_ERROR = "patch_error";

    String ERROR_EXCEPTION_TYPE = "exception_type";

    String SERIAL_NUMBER = "serial_number";

    String ERROR_MINUTES_AFTER_ACTIVATION = "minutes_after_activation";

    String HIGH_ALARM_NOTIFICATION_DISMISS = "dismissedHighGlucoseAlarmNotification";

    /**
     * Save and cancel presses on the threshold and sound screens; here the word after the
     * underscore is capitalised, unlike the earlier didPress_ names.
     */
    String SAVE_HIGH_ALARM_THRESHOLD = "didPress_SaveHighGlucoseAlarmThreshold";

    String CANCEL_HIGH_ALARM_THRESHOLD = "didPress_CancelHighGlucoseAlarmThreshold";

    String SAVE_HIGH_ALARM_SOUND = "didPress_SaveHighGlucoseAlarmSound";

    String CANCEL_HIGH_ALARM_SOUND = "didPress_CancelHighGlucoseAlarmSound";

    String LOW_ALARM_NOTIFICATION_DISMISS = "dismissedLowGlucoseAlarmNotification";

    String SAVE_LOW_ALARM_THRESHOLD = "didPress_SaveLowGlucoseAlarmThreshold";

    String CANCEL_LOW_ALARM_THRESHOLD = "didPress_CancelLowGlucoseAlarmThreshold";

    String SAVE_LOW_ALARM_SOUND = "didPress_SaveLowGlucoseAlarmSound";

    String CANCEL_LOW_ALARM_SOUND = "didPress_CancelLowGlucoseAlarmSound";

    String FIX_LOW_ALARM_NOTIFICATION_DISMISS = "dismissedFixLowGlucoseAlarmNotification";

    String SAVE_SIGNAL_LOSS_ALARM_SOUND = "didPress_SaveSignalLossAlarmSound";

    String CANCEL_SIGNAL_LOSS_ALARM_SOUND = "didPress_CancelSignalLossAlarmSound";

    /**
     * Keys for setUserProperty rather than event names.
     */
    String USER_PROPERTY_LOW_GLUCOSE_ALARM = "low_glucose_alarm";

    String USER_PROPERTY_HIGH_GLUCOSE_ALARM = "high_glucose_alarm";

    String USER_PROPERTY_SIGNAL_LOSS_GLUCOSE_ALARM = "signal_loss_alarm";

    String USER_PROPERTY_ACTIVE_SENSOR = "active_sensor_sn";

    String USER_PROPERTY_ACTIVE_SENSOR_TYPE = "active_sensor_type";

    String USER_PROPERTY_SENSOR_BECAME_INACTIVE = "sensor_became_inactive";

    String USER_PROPERTY_SENSOR_NOT_STARTED = "sensor_not_started";

    /**
     * Value strings for sensor types, with unknown for a type that is neither.
     */
    String SENSOR_TYPE_FSL1 = "FSL1";

    String SENSOR_TYPE_FSL2 = "FSL2";

    String SENSOR_TYPE_UNKNOWN = "unknown";

    /**
     * Navigation menu presses, one per screen; the dropdown, info and share groups below each
     * repeat the same seven report screens.
     */
    String HAMBURGER_HOME = "didPress_hamburger_home";

    String HAMBURGER_LOGBOOK = "didPress_hamburger_logbook";

    String HAMBURGER_DAILY_PATTERNS = "didPress_hamburger_dailyPatterns";

    String HAMBURGER_DAILY_GRAPH = "didPress_hamburger_dailyGraph";

    String HAMBURGER_AVERAGE_GLUCOSE = "didPress_hamburger_averageGlucose";

    String HAMBURGER_REMINDERS = "didPress_hamburger_reminders";

    String HAMBURGER_ALARMS = "didPress_hamburger_alarms";

    String HAMBURGER_TIME_IN_TARGET = "didPress_hamburger_timeInTarget";

    String HAMBURGER_LOW_GLUCOSE_EVENTS = "didPress_hamburger_lowGlucoseEvents";

    String HAMBURGER_ESTIMATED_A1C = "didPress_hamburger_estimatedA1c";

    String HAMBURGER_SENSOR_USAGE = "didPress_hamburger_sensorUsage";

    String HAMBURGER_SHARE = "didPress_hamburger_share";

    String HAMBURGER_ORDER_SENSOR = "didPress_hamburger_order_sensor";

    String REPORTS_DROPDOWN_DAILY_PATTERNS = "didPress_reportsDropDown_dailyPatterns";

    String REPORTS_DROPDOWN_DAILY_GRAPH = "didPress_reportsDropDown_dailyGraph";

    String REPORTS_DROPDOWN_AVERAGE_GLUCOSE = "didPress_reportsDropDown_averageGlucose";

    String REPORTS_DROPDOWN_TIME_IN_TARGET = "didPress_reportsDropDown_timeInTarget";

    String REPORTS_DROPDOWN_LOW_GLUCOSE_EVENTS = "didPress_reportsDropDown_lowGlucoseEvents";

    String REPORTS_DROPDOWN_ESTIMATED_A1C = "didPress_reportsDropDown_estimatedA1c";

    String REPORTS_DROPDOWN_SENSOR_USAGE = "didPress_reportsDropDown_sensorUsage";

    String REPORTS_INFO_BUTTON_DAILY_PATTERNS = "didPress_reports_info_dailyPatterns";

    String REPORTS_INFO_BUTTON_DAILY_GRAPH = "didPress_reports_info_dailyGraph";

    String REPORTS_INFO_BUTTON_AVERAGE_GLUCOSE = "didPress_reports_info_averageGlucose";

    String REPORTS_INFO_BUTTON_TIME_IN_TARGET = "didPress_reports_info_timeInTarget";

    String REPORTS_INFO_BUTTON_LOW_GLUCOSE_EVENTS = "didPress_reports_info_lowGlucoseEvents";

    String REPORTS_INFO_BUTTON_ESTIMATED_A1C = "didPress_reports_info_estimatedA1c";

    String REPORTS_INFO_BUTTON_SENSOR_USAGE = "didPress_reports_info_sensorUsage";

    String REPORTS_SHARE_BUTTON_DAILY_PATTERNS = "didPress_reports_share_dailyPatterns";

    String REPORTS_SHARE_BUTTON_DAILY_GRAPH = "didPress_reports_share_dailyGraph";

    String REPORTS_SHARE_BUTTON_AVERAGE_GLUCOSE = "didPress_reports_share_averageGlucose";

    String REPORTS_SHARE_BUTTON_TIME_IN_TARGET = "didPress_reports_share_timeInTarget";

    String REPORTS_SHARE_BUTTON_LOW_GLUCOSE_EVENTS = "didPress_reports_share_lowGlucoseEvents";

    String REPORTS_SHARE_BUTTON_ESTIMATED_A1C = "didPress_reports_share_estimatedA1c";

    String REPORTS_SHARE_BUTTON_SENSOR_USAGE = "didPress_reports_share_sensorUsage";

    String ADD_REMINDER = "didPress_addReminder";

    String ADD_NOTE_ADD = "didPress_addNote_add";

    String ADD_NOTE_EDIT_FROM_POPUP = "didPress_addNote_editFromPopup";

    String ADD_NOTE_DONE = "didPress_addNote_done";

    /**
     * Note type events share a didAddNoteType_ prefix, kept apart from the didPress_addNote_
     * button events.
     */
    String ADD_NOTE_COMMENT = "didAddNoteType_comment";

    String ADD_NOTE_DELETE = "didPress_addNote_delete";

    /**
     * The logged strings say fast and slow insulin while the constant names say rapid and long
     * acting, so search by the string when matching recorded data.
     */
    String ADD_NOTE_RAPID_ACTING_INSULIN = "didAddNoteType_fastInsulin";

    String ADD_NOTE_LONG_ACTING_INSULIN = "didAddNoteType_slowInsulin";

    String ADD_NOTE_FOOD = "didAddNoteType_food";

    String ADD_NOTE_EXERCISE = "didAddNoteType_exercise";

    String ADD_NOTE_CANCEL = "didPress_addNote_cancel";

    /**
     * Done and cancel presses for creating each of the two reminder kinds, timer and alarm.
     */
    String ADD_REMINDER_TIMER_CREATE_DONE = "didPress_timer_create_done";

    String ADD_REMINDER_TIMER_CREATE_CANCEL = "didPress_timer_create_cancel";

    String ADD_REMINDER_ALARM_CREATE_DONE = "didPress_alarm_create_done";

    String ADD_REMINDER_ALARM_CREATE_CANCEL = "didPress_alarm_create_cancel";

    /**
     * Tutorial events are plain camelCase names without the underscore used by the press events.
     */
    String ALARMS_TUTORIAL_SLIDE_BACK = "didSlideToPreviousAlarmsTutorialScreen";

    String ALARMS_TUTORIAL_SLIDE_NEXT = "didSlideToNextAlarmsTutorialScreen";

    String COMPLETE_TUTORIAL = "didCompleteAlarmsTutorial";

    /**
     * Help menu presses, one per help page.
     */
    String HELP_QUICK_START_GUIDE = "didPress_help_quickStartGuide";

    String HELP_SAFETY_INFORMATION = "didPress_help_safetyInformation";

    String HELP_QUICK_REFERENCE_GUIDE = "didPress_help_quickReferenceGuide";

    String HELP_USERS_MANUAL = "didPress_help_usersManual";

    String HELP_HOW_TO_SCAN_A_SENSOR = "didPress_help_howToScanASensor";

    String HELP_HOW_TO_APPLY_A_SENSOR = "didPress_help_howToApplyASensor";

    String HELP_GLUCOSE_READINGS = "didPress_help_glucoseReadings";

    String HELP_EVENT_LOG = "didPress_help_eventLog";

    String HELP_ALARMS = "didPress_help_alarms";

    String HELP_TERMS_OF_USE = "didPress_help_termsOfUse";

    String HELP_PRIVACY_NOTICE = "didPress_help_privacyNotice";

    /**
     * Builder for a single event: each putAttribute adds a key with a text or numeric value and
     * returns an Event so calls can chain, and log is the call that records the event.
     */
    interface Event {
        Event putAttribute(String key, String value);

        Event putAttribute(String key, Number value);

        void log();
    }
}
