/*
 * Declares the Retrofit endpoints for accounts, versions, measurement uploads and reports, along
 * with the Gson-mapped request and response classes they carry. Every request body extends
 * BaseApiParameters, so each one sends Domain and GatewayType. Most endpoints wrap their payload
 * in NumeraResponse, whose status is compared against the integer codes declared first. Several
 * request and result classes build on one another, so a subclass's JSON also holds its parents'
 * keys. The nested TypeAdapter classes turn Joda dates, glucose units and report sets into the
 * wire formats the profile and report classes use.
 */
package com.torvodor.app.network;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.upload.UniversalUpload;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface NumeraWebApi {

    /**
     * These are the values the server puts in a response's status field. isSuccessful accepts only
     * SUCCESS, so SUCCESSFUL_NO_NEW_ITEMS and SOME_INVALID_ITEMS read as unsuccessful there and
     * need their own check through getStatus.
     */
    int SUCCESS = 0;
    int SOME_INVALID_ITEMS = 2;
    int SUCCESSFUL_NO_NEW_ITEMS = 1;
    int CORRUPT_DATA = 3;
    int INCORRECT_DEVICE_TYPE = 4;
    int INVALID_TOKEN_UPLOAD = 5;

    int EXPIRED_TOKEN = 6;
    int INVALID_ALL_ITEMS_FUTURE_DATED = 7;
    int INVALID_SOME_ITEMS_FUTURE_DATED = 8;
    int INVALID_USER = 10;
    int DUPLICATE_EMAIL = 11;
    int DUPLICATE_USERNAME = 12;
    int DUPLICATE_IDENTITY_PROVIDER = 13;
    int INVALID_DOMAIN = 15;
    int INVALID_APP_KEY = 16;
    int INVALID_PASSWORD = 25;
    int UNEXPECTED_ERROR = 26;
    int USER_DOES_NOT_EXIST = 27;
    int DOMAIN_DOES_NOT_MATCH = 28;
    int INVALID_USER_NAME = 29;
    int INVALID_TOKEN = 24;
    int INVALID_REGISTRATION_PARAMETERS = 30;
    int INVALID_DEVICE = 20;
    int INVALID_VERSION = 37;
    int INVALID_REPORT_PARAMETERS = 39;
    int INSUFFICIENT_REPORT_DATA = 40;
    int REPORT_DEVICE_NOT_FOUND = 41;
    int REPORT_ENGINE_FAILURE = 42;
    int INVALID_REPORT_NAME = 43;
    int INVALID_REGION_NOT_SUPPORTED = 50;
    int DUPLICATE_PROFESSIONAL_ACCOUNT = 51;
    int WRONG_REGION = 52;

    /**
     * Five endpoints (login, registration, both profile updates and account info) reply with the
     * same AuthenticationResult shape, so one class parses them all.
     */
    @POST("/api/nisperson/getauthentication")
    Observable<NumeraResponse<AuthenticationResult>> authenticateUser(@Body AuthenticateParameters parameters);

    /**
     * The user-name lookup is the only endpoint not wrapped in NumeraResponse, so its reply has no
     * status or reason to check.
     */
    @GET("/api/username")
    Observable<UserNameResult> getUserName(@Query("Domain") String domain,
                                           @Query("GatewayType") String gatewayType,
                                           @Query("Email") String email);

    @GET("/api/passwordreset")
    Observable<NumeraResponse<PasswordResetResult>> resetPassword(@Query("Domain") String domain,
                                                                  @Query("GatewayType") String gatewayType,
                                                                  @Query("Email") String email);

    @POST("/api/passwordreset/updateKnownPassword")
    Observable<NumeraResponse<ChangePasswordResult>> changePassword(@Body ChangePasswordParameters parameters);

    @POST("/api/nisperson/register")
    Observable<NumeraResponse<AuthenticationResult>> registerUser(@Body RegisterParameters parameters);

    @GET("/api/version")
    Observable<NumeraResponse<GetVersionResult>> getVersion(@Query("Domain") String domain,
                                                            @Query("GatewayType") String gatewayType);

    /**
     * Both updates PUT to the same path and differ only in body: this one sends the whole profile
     * plus a token, while updateDomainData sends just the token and DomainData.
     */
    @PUT("/api/nisperson")
    Observable<NumeraResponse<AuthenticationResult>> updateProfile(@Body ProfileUpdateParameters parameters);

    @PUT("/api/nisperson")
    Observable<NumeraResponse<AuthenticationResult>> updateDomainData(@Body DomainDataUpdateParameters parameters);

    /**
     * The upload reply is kept as a raw JsonElement, so callers decode its result payload
     * themselves.
     */
    @POST("/api/measurements")
    Observable<NumeraResponse<JsonElement>> uploadMeasurements(@Body UploadData.Parameters data);

    @POST("/api/nisperson/getAccountInfo")
    Observable<NumeraResponse<AuthenticationResult>> getProfile(@Body GetProfileParameters parameters);

    /**
     * The date of birth is passed here as a plain query string and does not go through
     * LocalDateJsonAdapter, so the caller chooses its format.
     */
    @GET("/api/rules/CheckMinor")
    Observable<NumeraResponse<Boolean>> checkMinor(@Query("GatewayType") String gatewayType,
                                                   @Query("Country") String country,
                                                   @Query("DateOfBirth") String dateOfBirth);

    /**
     * All report options travel as a single string in the Parameters query value, not as a JSON
     * body.
     */
    @GET("/api/LibreReport")
    Observable<NumeraResponse<GenerateReportResult>> generateReport(@Query("UserToken") String userToken,
                                                                    @Query("Domain") String domain,
                                                                    @Query("GatewayType") String gatewayType,
                                                                    @Query("Parameters") String parameters);


    class BaseApiParameters {
        @SerializedName("Domain") public String domain;
        @SerializedName("GatewayType") public String gatewayType;
    }

    /**
     * SetDevice is a primitive, so it is always serialized and is false unless set.
     */
    class AuthenticateParameters extends BaseApiParameters {
        @SerializedName("UserName") String userName;
        @SerializedName("DeviceId") String applicationId;
        @SerializedName("Password") String password;
        @SerializedName("Culture") public String appCultureCode;
        @SerializedName("SetDevice") boolean setDevice;
    }

    class ProfileUpdateParameters extends ProfileParameters {
        @SerializedName("UserToken") public String userToken;
    }



    class NumeraResponse<ResultType> {
        /**
         * The default of UNEXPECTED_ERROR means a reply that omits status reads as unsuccessful
         * instead of as 0, which is SUCCESS. This works because Gson runs the field initializer
         * through the implicit no-argument constructor.
         */
        @SerializedName("status") private int status = UNEXPECTED_ERROR;
        @SerializedName("reason") private String reason;
        @SerializedName("result") private ResultType result;

        public boolean isSuccessful() {
            return status == SUCCESS;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public ResultType getResult() {
            return result;
        }

        public void setResult(ResultType result) {
            this.result = result;
        }
    }

    /**
     * Through AuthenticationData and ChangePasswordResult, this also carries UserToken and
     * AccountId, so a single reply gives both the token and the full profile.
     */
    class AuthenticationResult extends AuthenticationData {
        @SerializedName("Timezone") public String timeZone;
        /**
         * The date of birth travels as eight digits (year, month, day) with no separators, read
         * and written by LocalDateJsonAdapter.
         */
        @JsonAdapter(LocalDateJsonAdapter.class)
        @SerializedName("DateOfBirth") public LocalDate dateOfBirth;
        @SerializedName("Culture") public String culture;
        @SerializedName("Email") public String email;
        @SerializedName("FirstName") public String firstName;
        @SerializedName("LastName") public String lastName;
        @SerializedName("GuardianFirstName") public String parentFirstName;
        @SerializedName("GuardianLastName") public String parentLastName;
        @SerializedName("UserName") public String userName;
        @SerializedName("Country") public String country;
        @SerializedName("MinorRule") public int minorRule;
        @SerializedName("DomainData") public String domainData;
    }

    /**
     * Registration and profile update both build on these keys, each adding its own on top.
     */
    class ProfileParameters extends BaseApiParameters {
        @SerializedName("UserName") public String userName;
        @SerializedName("Culture") public String appCultureCode;
        @SerializedName("Email") public String email;
        @SerializedName("FirstName") public String firstName;
        @SerializedName("LastName") public String lastName;
        /**
         * Guardian names may stay null; by default Gson leaves null fields out of the JSON
         * entirely.
         */
        @Nullable @SerializedName("GuardianFirstName") public String guardianFirstName;
        @Nullable @SerializedName("GuardianLastName") public String guardianLastName;
        @SerializedName("Country") public String country;
        @JsonAdapter(LocalDateJsonAdapter.class)
        @SerializedName("DateOfBirth") public LocalDate dateOfBirth;
        @SerializedName("DomainData") public String domainData;
    }

    class DomainDataUpdateParameters extends BaseApiParameters {
        @SerializedName("UserToken") public String userToken;
        @SerializedName("DomainData") public String domainData;
    }

    class GetProfileParameters extends BaseApiParameters {
        @SerializedName("UserToken") public String userToken;
    }

    class RegisterParameters extends ProfileParameters {
        @SerializedName("Password") public String password;
        @SerializedName("Timezone") public String timeZone;
        @SerializedName("PhoneLanguage") public String phoneCultureCode;
        @SerializedName("DeviceId") public String applicationId;
        /**
         * CrmAgreement is a primitive, so it is sent as false unless set.
         */
        @SerializedName("CrmAgreement") public boolean crmAgreement;
    }

    class AuthenticationData extends ChangePasswordResult {
        @SerializedName("UserToken") public String userToken;
    }

    class GetVersionResult {
        @SerializedName("Version") public int version;
        @SerializedName("MinimumVersion") public int minimumVersion;
        @SerializedName("IsMinimumVersion") public boolean isMinimumVersion;
    }

    class ChangePasswordParameters extends BaseApiParameters {
        @SerializedName("UserToken") public String userToken;
        @SerializedName("NewPassword") public String password;
        @SerializedName("UserName") public String userName;
    }

    class PasswordResetResult {
        @SerializedName("UserName") public String userName;
        @SerializedName("Message") public String message;
    }

    class ChangePasswordResult {
        @SerializedName("AccountId") public String accountId;
    }

    class UserNameResult {
        @SerializedName("UserName") public String userName;
    }



    class RegisterActiveDeviceParameters extends BaseApiParameters {
        @SerializedName("UserToken") public String userToken;
        @SerializedName("ActiveDeviceId") public String activeDeviceId;
    }



    class UploadData {

        public static class Result {
            @SerializedName("Status") public int status;
            @SerializedName("ItemCount") public int itemCount;
            @SerializedName("UploadId") public String uploadId;
        }

        public static class Parameters extends BaseApiParameters {
            @SerializedName("UserToken") public String userToken;
            /**
             * The UniversalUpload object is serialized as nested JSON under DeviceData.
             */
            @SerializedName("DeviceData") public UniversalUpload deviceData;
        }
    }


    class DateTimeJsonAdapter extends TypeAdapter<DateTime> {

        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            // Writes an ISO-8601 date-time that includes milliseconds and the zone offset.
            out.value(value.toString(ISODateTimeFormat.dateTime()));
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    class DateTimeJsonAdapterNoMillis extends TypeAdapter<DateTime> {

        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            // Writes the same format as DateTimeJsonAdapter but with the fractional seconds
            // dropped.
            out.value(value.toString(ISODateTimeFormat.dateTimeNoMillis()));
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    class LocalDateJsonAdapter extends TypeAdapter<LocalDate> {

        @Override
        public void write(JsonWriter out, LocalDate date) throws IOException {
            if (date != null) {
                // basicDate writes year, month and day as eight digits with no separators.
                out.value(date.toString(ISODateTimeFormat.basicDate()));
            } else {
                out.nullValue();
            }
        }

        @Override
        public LocalDate read(JsonReader reader) throws IOException {
            // A JSON null has to be consumed with nextNull so the reader moves past it; otherwise
            // the null token would be left for the next read.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String s = reader.nextString();
            // Parsing uses the same basicDate format as write, so a date in any other shape, such
            // as one with dashes, makes Joda throw IllegalArgumentException.
            return LocalDate.parse(s, ISODateTimeFormat.basicDate());
        }
    }

    class GlucoseUnitsJsonAdapter extends TypeAdapter<GlucoseUnit> {

        @Override
        public void write(JsonWriter out, GlucoseUnit value) throws IOException {
            // Both millimole units map to 0 and every other unit maps to 1, so the server receives
            // a two-way choice.
            switch (value) {
                case MMOL_PER_LITER:
                case MMOL_PER_LITER_APPROXIMATE:
                    out.value(0);
                    break;
                default:
                    out.value(1);
                    break;
            }
        }

        @Override
        public GlucoseUnit read(JsonReader in) throws IOException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    class ReportNamesJsonAdapter extends TypeAdapter<Set<NetworkService.SharedReportType>> {

        /**
         * Maps each report type to its server name by appending the _APOLLO suffix; a type without
         * a case here yields null.
         */
        public static String getReportName(NetworkService.SharedReportType reportType) {
            switch (reportType) {
                case GLUCOSE_PATTERN_INSIGHTS:
                    return "GLUCOSE_PATTERN_INSIGHTS_APOLLO";
                case MEALTIME_PATTERNS:
                    return "MEALTIME_PATTERNS_APOLLO";
                case DAILY_LOG:
                    return "DAILY_LOG_APOLLO";
                case DAILY_PATTERNS:
                    return "DAILY_PATTERNS_APOLLO";
                case SNAPSHOT:
                    return "SNAPSHOT_APOLLO";
                case WEEKLY_SUMMARY:
                    return "WEEKLY_SUMMARY_APOLLO";
                case MONTHLY_SUMMARY:
                    return "MONTHLY_SUMMARY_APOLLO";
                default:
                    return null;
            }
        }

        @Override
        public void write(JsonWriter out, Set<NetworkService.SharedReportType> value) throws IOException {
            out.beginArray();

            // Types with no server name are skipped, so the array can be shorter than the set, and
            // an empty set writes []. The order follows the set's own iteration.
            for (NetworkService.SharedReportType reportType : value) {
                String reportName = getReportName(reportType);
                if (reportName != null) {
                    out.value(reportName);
                }
            }

            out.endArray();
        }

        @Override
        public Set<NetworkService.SharedReportType> read(JsonReader in) throws IOException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }


    /**
     * Gson serializes these package-private fields like any others. The date fields use two
     * different adapters, so TodayDate keeps milliseconds while StartDate and EndDate do not.
     */
    class ReportParameters {
        @JsonAdapter(ReportNamesJsonAdapter.class) @SerializedName("ReportName") Set<NetworkService.SharedReportType> reports;
        @JsonAdapter(DateTimeJsonAdapter.class) @SerializedName("TodayDate") DateTime dateToday;
        @JsonAdapter(DateTimeJsonAdapterNoMillis.class) @SerializedName("StartDate") DateTime startDate;
        @JsonAdapter(DateTimeJsonAdapterNoMillis.class) @SerializedName("EndDate") DateTime endDate;
        @SerializedName("GlucoseUnits") @JsonAdapter(GlucoseUnitsJsonAdapter.class) GlucoseUnit glucoseUnits;
        /**
         * The target range bounds are sent as raw doubles with no unit conversion, so they go out
         * in whatever unit the caller supplies.
         */
        @SerializedName("TargetRangeLow") double targetRangeLow;
        @SerializedName("TargetRangeHigh") double targetRangeHigh;
        @SerializedName("CultureCode") String cultureCode;
    }

    class GenerateReportResult {
        /**
         * The no-argument constructor gives Gson a way to build the object; the other constructor
         * lets code create a result from a known URL.
         */
        public GenerateReportResult() {}

        public GenerateReportResult(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        @SerializedName("ReportUrl") public String reportUrl;
    }
}
