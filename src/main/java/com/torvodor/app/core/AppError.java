package com.torvodor.app.core;

import java.util.Arrays;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Error thrown by the application's code when something unexpected is experienced.
 */
public class AppError extends Error {

    /**
     * Because this extends Error, catch (Exception e) blocks do not catch it. The reason may be
     * null if a constructor is given null.
     */
    private final Reason reason;


    /** Creates an {@link AppError}. */
    public AppError(Reason reason) {
        this.reason = reason;
    }


    /** Creates an {@link AppError}. */
    public AppError(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }


    /** Creates an {@link AppError}. */
    public AppError(Reason reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }


    /** Creates an {@link AppError}. */
    public AppError(Reason reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }


    /** Returns the {@link Reason} associated with the thrown exception. */
    public Reason getReason() {
        return this.reason;
    }

    public boolean isUnexpected() {
        // Switching on a null reason throws NullPointerException.
        switch (reason) {
            case SAS_UNEXPECTED:
            case SAS_SENSOR_TRANSMISSION_ERROR:
            case SAS_SENSOR_TEMPORARY_PROBLEM:
            case SAS_SENSOR_RESPONSE_CORRUPT:
            case SAS_SENSOR_NOT_COMPATIBLE:
            case SAS_SENSOR_EARLY_ATTENUATION:
            case SYS_UNEXPECTED:
            case NS_UNEXPECTED:
            case NS_INVALID_DOMAIN:
            case NS_INVALID_APP_KEY:
            case NS_INVALID_REGISTRATION:
            case NS_DUPLICATE_IDENTITY_PROVIDER:
                // Only these reasons count as unexpected. SYS_COMMUNICATION, NFC_UNAVAILABLE, the
                // HTTP_* reasons and sensor states such as SAS_SENSOR_EXPIRED return false, even
                // though most of them have codes that are logged.
                return true;
            default:
                return false;
        }
    }


    /** Returns a reason from a throwable - works with throwables that aren't AppErrors. */
    public static Reason getReason(Throwable throwable) {
        // A null throwable fails instanceof and yields SYS_UNEXPECTED. An AppError built with a
        // null reason yields null.
        return throwable instanceof AppError ? ((AppError) throwable).getReason() : Reason.SYS_UNEXPECTED;
    }


    /**
     * Codes are not unique. NS_INVALID_USER and NS_INVALID_USER_PROFILE_UPDATE share 440, and
     * every constant without an argument shares -1.
     */
    public enum Reason {
        SYS_UNEXPECTED(500),
        SYS_COMMUNICATION(520),
        SYS_INVALID_LICENSE,
        NFC_UNAVAILABLE(510),
        NFC_SET_TIMEOUT_FAILURE,

        NS_UNEXPECTED(400),
        NS_UNREACHABLE(402),
        NS_INVALID_DOMAIN(403),
        NS_INVALID_APP_KEY(404),
        NS_INVALID_REGISTRATION(405),
        NS_USER_DOES_NOT_EXIST(410),
        NS_MISSING_CREDENTIALS(420),
        NS_DUPLICATE_USER(430),
        NS_DUPLICATE_PROFESSIONAL_ACCOUNT(431),
        NS_DUPLICATE_IDENTITY_PROVIDER(432),
        NS_INVALID_USER(440),
        NS_INVALID_USER_PROFILE_UPDATE(440),
        NS_INVALID_USER_NAME(442),
        NS_INVALID_PASSWORD(444),
        NS_INVALID_TOKEN(446),
        NS_INVALID_DEVICE(450),
        NS_INVALID_VERSION(452),
        NS_INVALID_REGION_UNSUPPORTED(453),
        NS_INSUFFICIENT_DATA_FOR_REPORT(460),
        NS_DEVICE_NOT_FOUND_FOR_REPORT(461),
        NS_INVALID_REPORT_TYPE(462),
        NS_INVALID_REPORT_REQUEST(463),
        NS_REPORT_ENGINE_FAILURE(464),

        APP_ACCOUNT_ID_CHANGED,

        SAS_UNEXPECTED(300),
        SAS_SENSOR_TRANSMISSION_ERROR(335),
        SAS_SENSOR_NOT_ACTIVE(336),
        SAS_SENSOR_EXPIRED(337),
        SAS_SENSOR_IN_WARMUP(338),
        SAS_SENSOR_TERMINATED(365),
        SAS_SENSOR_INSERTION_FAILURE(366),
        SAS_SENSOR_NOT_COMPATIBLE(367),
        SAS_SENSOR_REMOVED(368),
        SAS_SENSOR_ALREADY_STARTED(372),
        SAS_SENSOR_TEMPORARY_PROBLEM(373),
        SAS_SENSOR_HOT(374),
        SAS_SENSOR_COLD(375),
        SAS_SENSOR_RESPONSE_CORRUPT(379),
        SAS_SENSOR_EARLY_ATTENUATION(380),


        SENSOR_OTHER_NFC_APPS_INTERFERING(390),

        HTTP_SERVER_NOT_FOUND,
        HTTP_PAGE_NOT_FOUND,
        HTTP_INTERNAL_SERVER_ERROR,
        HTTP_REQUEST_TIMEOUT,
        HTTP_SERVICE_UNAVAILABLE,
        HTTP_OTHER_NETWORK_ERROR,
        NETWORK_UNREACHABLE;

        // The status code associated with the Reason, or -1 if there is none.
        public final int code;


        /** Creates a {@link Reason} not associated with a status code. */
        Reason() {
            // -1 marks "no status code", and shouldBeLogged() returns false for it.
            this(-1);
        }


        Reason(int code) {
            this.code = code;
        }


        /**
         * Iterates looking for a reason by a status code. Not exactly fast.
         *
         * @param code status to search for
         * @return matching Reason, if there is one
         */
        public static Reason fromCode(final int code) {
            // This is a linear scan in declaration order, and the first match wins. fromCode(440)
            // returns NS_INVALID_USER, fromCode(-1) returns SYS_INVALID_LICENSE, and a code with
            // no match returns null.
            return CollectionUtils.find(Arrays.asList(values()), reason -> reason.code == code);
        }

        public boolean shouldBeLogged() {
            // Every explicit code is 300 or more. Only the constants built without a code, which
            // get -1, return false.
            return code > 0;
        }
    }
}
