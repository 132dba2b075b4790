/*
 * Maps each AppError.Reason to the Android resources used to show it: a drawable id for an icon, a
 * string id for a short title and a string id for the message body. The three lookups are
 * independent static switches, so a caller queries each one with the same reason. The icon and
 * title lookups return 0 when no resource is assigned, while the message lookup always falls back
 * to a generic text. Only sensor reasons have titles; account, network and HTTP reasons appear
 * only in the message table.
 */
package com.torvodor.app.formatters;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;

public class AppErrorFormat {
    /**
     * No instances are needed, because every lookup is static and holds no state.
     */
    private AppErrorFormat() {}

    /**
     * Returns a drawable for five sensor reasons only. COLD and HOT each get their own drawable,
     * while EXPIRED, TERMINATED and REMOVED fall through to one shared warning drawable. A null
     * reason throws NullPointerException from the enum switch.
     */
    @DrawableRes
    static public int getIconId(AppError.Reason r) {
        switch (r) {
            case SAS_SENSOR_COLD: {
                return R.drawable.ic_sensorcold;
            }
            case SAS_SENSOR_HOT: {
                return R.drawable.ic_sensorhot;
            }

            case SAS_SENSOR_EXPIRED:
            case SAS_SENSOR_TERMINATED:
            case SAS_SENSOR_REMOVED: {
                return R.drawable.ic_dialog_warning;
            }

            // Every other reason yields 0, which is not a valid resource id, so callers must treat
            // 0 as "no icon" instead of loading it.
            default: return 0;
        }
    }

    /**
     * Returns the heading for sensor-related reasons. Some reasons reuse another reason's title,
     * so the heading alone does not identify the reason; the paired getMessageId text does.
     */
    @StringRes
    static public int getTitleId(AppError.Reason r) {
        switch (r) {
            case SAS_SENSOR_COLD:
                return R.string.error_sensor_too_cold_title;
            case SAS_SENSOR_HOT:
                return R.string.error_sensor_too_hot_title;
            case SAS_SENSOR_EXPIRED:
                return R.string.error_sensor_expired_title;
            case SAS_SENSOR_TERMINATED:
                return R.string.error_sensor_terminated_title;
            case SAS_SENSOR_REMOVED:
                return R.string.error_sensor_removed_title;

            case SAS_SENSOR_NOT_ACTIVE:
                return R.string.error_sensor_not_active_title;
            case SAS_SENSOR_ALREADY_STARTED:
                return R.string.error_sensor_already_started_title;
            case SAS_SENSOR_IN_WARMUP:
                return R.string.error_sensor_inwarmup_title;

            case SAS_SENSOR_INSERTION_FAILURE:
                return R.string.error_sensor_insertion_failure_title;

            case SAS_SENSOR_NOT_COMPATIBLE:
                return R.string.error_sensor_incompatible_title;

            case SAS_SENSOR_TEMPORARY_PROBLEM:
                return R.string.error_sensor_temporary_problem_title;

            case SAS_SENSOR_RESPONSE_CORRUPT:
                return R.string.error_sensor_corrupt_title;
            case SAS_SENSOR_TRANSMISSION_ERROR:
                return R.string.error_sensor_transmission_title;

            // Shares the transmission-error title, so NFC interference and a transmission error
            // show the same heading and differ only in their message.
            case SENSOR_OTHER_NFC_APPS_INTERFERING:
                return R.string.error_sensor_transmission_title;

            // Reuses the temporary-problem title, but its message (glucoseReadingUnavailable)
            // differs from the one SAS_SENSOR_TEMPORARY_PROBLEM gets.
            case SAS_SENSOR_EARLY_ATTENUATION:
                return R.string.error_sensor_temporary_problem_title;

            // Non-sensor reasons such as NS_INVALID_USER or HTTP_REQUEST_TIMEOUT get 0 here, even
            // though getMessageId has text for them.
            default:
                return 0;
        }
    }

    /**
     * Covers sensor, license, account, network-service and HTTP reasons. Unlike the other two
     * lookups it never returns 0, so any non-null reason yields a loadable string.
     */
    @StringRes
    static public int getMessageId(AppError.Reason r) {
        switch (r) {
            case SAS_SENSOR_COLD:
                return R.string.error_sensor_too_cold_msg;
            case SAS_SENSOR_HOT:
                return R.string.error_sensor_too_hot_msg;
            case SAS_SENSOR_EXPIRED:
                return R.string.error_sensor_expired_msg;
            case SAS_SENSOR_TERMINATED:
                return R.string.error_sensor_terminated_msg;
            case SAS_SENSOR_REMOVED:
                return R.string.error_sensor_removed_msg;

            case SAS_SENSOR_NOT_ACTIVE:
                return R.string.error_sensor_not_active_msg;
            case SAS_SENSOR_ALREADY_STARTED:
                return R.string.error_sensor_already_started_msg;
            case SAS_SENSOR_IN_WARMUP:
                return R.string.error_sensor_inwarmup_msg;

            case SAS_SENSOR_INSERTION_FAILURE:
                return R.string.error_sensor_insertion_failure_msg;

            case SAS_SENSOR_NOT_COMPATIBLE:
                return R.string.error_sensor_incompatible_msg;

            case SAS_SENSOR_TEMPORARY_PROBLEM:
                return R.string.error_sensor_temporary_problem_msg;

            case SAS_SENSOR_RESPONSE_CORRUPT:
                return R.string.error_sensor_corrupt_msg;
            case SAS_SENSOR_TRANSMISSION_ERROR:
                return R.string.error_sensor_transmission_msg;

            // Uses its own message, although getTitleId gives this reason the transmission-error
            // heading.
            case SENSOR_OTHER_NFC_APPS_INTERFERING:
                return R.string.errorOtherNfcInstalled;

            case SAS_SENSOR_EARLY_ATTENUATION:
                return R.string.glucoseReadingUnavailable;

            case SYS_INVALID_LICENSE:
                return R.string.licenseCheckFailed;

            case NS_INVALID_REGISTRATION:
                return R.string.invalidRegistrationErrorMessage;
            case NS_DUPLICATE_USER:
                return R.string.accountAlreadyRegisteredErrorMessage;
            case NS_DUPLICATE_PROFESSIONAL_ACCOUNT:
                return R.string.professionalAccountAlreadyRegisteredErrorMessage;
            case NS_INVALID_USER:
                return R.string.invalidLoginErrorMessage;
            case NS_INVALID_USER_PROFILE_UPDATE:
                return R.string.invalidProfileUpdatePassword;
            case NS_INVALID_USER_NAME:
                return R.string.invalidEmailAddressErrorMessage;
            case NS_INVALID_PASSWORD:
                return R.string.invalidPasswordErrorMessage;
            case NS_USER_DOES_NOT_EXIST:
                return R.string.nonExistentUserErrorMessage;

            case NS_UNEXPECTED:
                return R.string.defaultNetworkErrorMessage;
            case NS_INVALID_TOKEN:
                return R.string.authenticationFailure;
            case NS_INVALID_APP_KEY:
                return R.string.invalidAppKeyErrorMessage;
            case NS_INVALID_DOMAIN:
                return R.string.invalidNetworkDomainErrorMessage;
            case NS_INVALID_VERSION:
                return R.string.errorVersionCheckFailed;
            case NS_INVALID_REGION_UNSUPPORTED:
                return R.string.invalidAccountRegionErrorMessage;

            case HTTP_SERVER_NOT_FOUND:
                return R.string.serverNotFoundErrorMessage;
            case HTTP_PAGE_NOT_FOUND:
                return R.string.pageNotFoundErrorMessage;
            case HTTP_INTERNAL_SERVER_ERROR:
                return R.string.internalServerErrorMessage;
            case HTTP_REQUEST_TIMEOUT:
                return R.string.requestTimeoutErrorMessage;
            case HTTP_SERVICE_UNAVAILABLE:
                return R.string.serviceUnavailableErrorMessage;
            case HTTP_OTHER_NETWORK_ERROR:
                return R.string.networkingErrorMessage;

            // Any reason without its own entry, for example one added to AppError.Reason later,
            // gets the generic unexpected-error text.
            default:
                return R.string.errorMsgUnexpected;
        }
    }
}
