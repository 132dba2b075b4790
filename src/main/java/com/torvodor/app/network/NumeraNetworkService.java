/*
 * Wraps the remote account web API for the app: each public call fills a parameter object from the
 * injected domain, gateway, locale and saved preferences, sends it through the numera client, and
 * maps the reply through shared status handling. handleErrors turns every nonzero status into an
 * AppError, with side effects for the token and version statuses. handleReportErrors and
 * handleLogin check their own codes before falling back to it. Login, registration and profile
 * replies pass through handleUserData, which may wipe a previous user's data and then stores the
 * new token and profile. The authenticated requests read that stored token, and logout deletes
 * only the token.
 */
package com.torvodor.app.network;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.jobs.ActiveSensorUploadJob;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.upload.UniversalUpload;

import io.reactivex.Observable;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.Range;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import static com.torvodor.app.core.AppError.Reason.*;

public class NumeraNetworkService implements NetworkService {

    /**
     * Bounds are compared against CharSequence.length(), which counts UTF-16 units, so a character
     * outside the Basic Multilingual Plane counts as two toward both limits.
     */
    public static final int MINIMUM_PASSWORD_LENGTH = 8;
    public static final int MAXIMUM_PASSWORD_LENGTH = 36;
    /**
     * Key of the single property in the account's domain data JSON; it is read on login and
     * written by updateActiveSensor.
     */
    public static final String ACTIVE_SENSOR = "activeSensor";

    @Inject AppDatabase appDatabase;
    @Qualifiers.AppLocale
    @Inject Provider<String> appLocale;
    @Qualifiers.DeviceLocale
    @Inject Provider<String> deviceLocale;
    /**
     * Supplies the stored glucose target bounds at call time, so getSharedReportUrl sees the
     * current range rather than the one at injection.
     */
    @Inject Provider<Range<Float>> targetRange;
    @Inject Application application;
    @Inject NumeraWebApi numera;
    @Inject SAS sas;
    @Inject Gson mGson;
    @Qualifiers.UserToken
    @Inject SharedPreference<String> savedToken;
    @Inject SharedPreference<GlucoseUnit> glucoseUnitSharedPreference;
    @Inject SharedPreference<CarbohydrateUnit> carbUnitPreference;
    @Inject SharedPreference<ScanSound> scanSoundSharedPreference;
    @Qualifiers.AccountId
    @Inject SharedPreference<String> accountIdPreference;
    @Qualifiers.Email
    @Inject SharedPreference<String> emailPreference;
    @Qualifiers.FirstName
    @Inject SharedPreference<String> firstNamePreference;
    @Qualifiers.LastName
    @Inject SharedPreference<String> lastNamePreference;
    @Qualifiers.DateOfBirth
    @Inject SharedPreference<LocalDate> dateOfBirthPreference;
    @Qualifiers.Country
    @Inject SharedPreference<String> countryPreference;
    @Qualifiers.GlucoseTargetMin
    @Inject SharedPreference<Float> minPreference;
    @Qualifiers.GlucoseTargetMax
    @Inject SharedPreference<Float> maxPreference;
    @Qualifiers.GramsPerServing
    @Inject SharedPreference<Float> servingSizePreference;
    @Qualifiers.NumeraDomain
    @Inject String domain;
    @Qualifiers.NumeraGateway
    @Inject String gateway;
    @Qualifiers.ApplicationId
    @Inject SharedPreference<String> applicationIdPreference;
    @Qualifiers.LicenseAgreements
    @Inject List<LicenseAgreement> licenseAgreements;
    /**
     * Set to true when the server answers status 37 and cleared again by a successful
     * checkVersion.
     */
    @Qualifiers.VersionCheckRequired
    @Inject SharedPreference<Boolean> versionCheckRequired;
    /**
     * Holds the active sensor id last read from the server's domain data at login, and is cleared
     * with the other user preferences.
     */
    @Qualifiers.PreviouslyStartedSensor
    @Inject SharedPreference<String> previousSensor;
    /**
     * Deleted whenever login brings a sensor id from the server, so ActiveSensorUploadJob is
     * scheduled without a stale pending value.
     */
    @Qualifiers.ActiveSensorToUpload
    @Inject SharedPreference<String> activeSensorToUpload;
    @Inject TimeOsFunctions timeFunctions;

    @Inject public NumeraNetworkService() {}

    @Override
    public Observable<Boolean> login(String email, String password, boolean isTemporary, boolean reset) {
        NumeraWebApi.AuthenticateParameters param = new NumeraWebApi.AuthenticateParameters();
        param.setDevice = isTemporary;
        param.domain = domain;
        param.gatewayType = gateway;
        param.userName = email;
        param.password = password;
        param.applicationId = applicationIdPreference.get();
        param.appCultureCode = appLocale.get();

        return numera.authenticateUser(param)
                .map(p -> handleLogin(p, reset));
    }

    @Override
    public Observable<Boolean> requestPasswordReset(String email) {
        // handleErrors only returns true (status 0); any other status reaches the subscriber as an
        // AppError.
        return numera.resetPassword(domain, gateway, email)
                .map(this::handleErrors);
    }

    @Override
    public Observable<Boolean> changePassword(String newPassword) {
        NumeraWebApi.ChangePasswordParameters param = new NumeraWebApi.ChangePasswordParameters();
        param.password = newPassword;
        param.domain = domain;
        param.gatewayType = gateway;
        // The stored token and email identify the account, so this only works after a login or
        // registration has saved them.
        param.userToken = savedToken.get();
        param.userName = emailPreference.get();
        return numera.changePassword(param)
                .map(this::handleErrors);
    }

    @Override
    public Observable<Boolean> register(
            String firstName,
            String lastName,
            String parentFirstName,
            String parentLastName,
            String password,
            String email,
            LocalDate date,
            String country,
            boolean crmAgreement
    ) {
        NumeraWebApi.RegisterParameters param = new NumeraWebApi.RegisterParameters();
        param.domain = domain;
        param.gatewayType = gateway;
        param.firstName = firstName;
        param.lastName = lastName;
        param.guardianFirstName = parentFirstName;
        param.guardianLastName = parentLastName;
        param.userName = email;
        param.password = password;
        param.email = email;
        param.applicationId = applicationIdPreference.get();
        param.domainData = null;
        param.country = country;
        param.crmAgreement = crmAgreement;
        param.dateOfBirth = date;
        param.appCultureCode = appLocale.get();
        param.phoneCultureCode = deviceLocale.get();

        return numera.registerUser(param)
                .map(res -> handleUserData(res, true));
    }

    @Override
    public boolean isLoggedIn() {
        return StringUtils.isNotEmpty(savedToken.get());
    }

    @Override
    public void logout() {
        // Only the token is removed. The account id stays, so the next login without reset can
        // detect a different account.
        savedToken.delete();
    }

    @Override
    public Observable<String> getSharedReportUrl(Set<SharedReportType> reports, int weeksBack) {
        NumeraWebApi.ReportParameters param = new NumeraWebApi.ReportParameters();

        GlucoseUnit userUnit = glucoseUnitSharedPreference.get();
        param.glucoseUnits = userUnit;

        Range<Float> range = targetRange.get();
        // The stored bounds are passed through the user's unit's convert with MG_PER_DECILITER as
        // the other unit and narrowed to float, so the report receives them alongside
        // param.glucoseUnits.
        float lowerLimit = (float) userUnit.convert(range.getMinimum(), GlucoseUnit.MG_PER_DECILITER);
        float upperLimit = (float) userUnit.convert(range.getMaximum(), GlucoseUnit.MG_PER_DECILITER);
        param.targetRangeLow = lowerLimit;
        param.targetRangeHigh = upperLimit;

        DateTime now = new DateTime(timeFunctions.getCurrentTime());
        // The window ends at the next local midnight. At 15:30 with weeksBack = 2, startDate is
        // midnight 14 days before tomorrow and endDate is 23:59:59.999 today, giving 14 whole days
        // that include today.
        DateTime tomorrowMidnight = now.withTimeAtStartOfDay().plusDays(1);
        DateTime startDate = tomorrowMidnight.minusWeeks(weeksBack);
        DateTime endDate = tomorrowMidnight.minusMillis(1);
        param.startDate = startDate;
        param.endDate = endDate;
        param.dateToday = now;
        param.reports = reports;
        param.cultureCode = appLocale.get();

        // Unlike the other calls, the report parameters are sent as a JSON string serialized by
        // the injected Gson instance.
        return numera.generateReport(savedToken.get(), domain, gateway, mGson.toJson(param))
                .map(res -> {
                    handleReportErrors(res);
                    return res.getResult().reportUrl;
                });
    }

    /**
     * Report-specific statuses 39 to 43 are mapped first. Every other status, including 0, goes to
     * handleErrors, so a successful reply returns normally and unknown codes still throw.
     */
    public void handleReportErrors(NumeraWebApi.NumeraResponse<?> response) {
        switch (response.getStatus()) {
            case 39:
                throw new AppError(NS_INVALID_REPORT_REQUEST);
            case 40:
                throw new AppError(NS_INSUFFICIENT_DATA_FOR_REPORT);
            case 41:
                throw new AppError(NS_DEVICE_NOT_FOUND_FOR_REPORT);
            case 42:
                throw new AppError(NS_REPORT_ENGINE_FAILURE);
            case 43:
                throw new AppError(NS_INVALID_REPORT_TYPE);
            default:
                handleErrors(response);
        }
    }

    /**
     * Returns true only for status 0 and throws for every other value, including codes not listed,
     * which become NS_UNEXPECTED. Callers therefore use the return value only to chain the next
     * step.
     */
    public boolean handleErrors(NumeraWebApi.NumeraResponse<?> response) {
        switch(response.getStatus()) {
            case 0:
                return true;
            case 16:
                throw new AppError(NS_INVALID_APP_KEY);
            case 5:
            case 20:
            case 24:
                // Statuses 5, 20 and 24 drop the saved token before throwing, so isLoggedIn
                // reports false afterwards.
                logout();
                throw new AppError(NS_INVALID_TOKEN);
            case 10:
                throw new AppError(NS_INVALID_USER);
            case 11:
            case 12:
                throw new AppError(NS_DUPLICATE_USER);
            case 29:
                throw new AppError(NS_INVALID_USER_NAME);
            case 30:
                throw new AppError(NS_INVALID_REGISTRATION);
            case 15:
                throw new AppError(NS_INVALID_DOMAIN);
            case 25:
                throw new AppError(NS_INVALID_PASSWORD);
            case 27:
                throw new AppError(NS_USER_DOES_NOT_EXIST);
            case 37:
                // Recorded before throwing so the flag outlives the failed call until checkVersion
                // succeeds.
                versionCheckRequired.set(true);
                throw new AppError(NS_INVALID_VERSION);
            case 50:
            case 52:
                throw new AppError(NS_INVALID_REGION_UNSUPPORTED);
            case 51:
                throw new AppError(NS_DUPLICATE_PROFESSIONAL_ACCOUNT);
            default:
                throw new AppError(NS_UNEXPECTED);
        }
    }

    private boolean handleLogin(
            NumeraWebApi.NumeraResponse<NumeraWebApi.AuthenticationResult> response,
            boolean isNewUser
    ) {
        // On a normal login that succeeded, a different account id from the one stored means
        // another account signed in on a device that still holds the earlier user's data. That
        // case is rejected rather than overwritten. A reset login skips this check.
        if (!isNewUser && response.getStatus() == 0
                && StringUtils.isNotEmpty(accountIdPreference.get())
                && response.getResult() != null
                && !response.getResult().accountId.equals(accountIdPreference.get())
        ) {
            throw new AppError(APP_ACCOUNT_ID_CHANGED);
        } else if (response.getStatus() == 20) {
            throw new AppError(NS_INVALID_DEVICE);
        }

        boolean success = handleUserData(response, isNewUser);

        // Grab the active sensor from the domain data.
        JsonElement domainData = mGson.fromJson(response.getResult().domainData, JsonElement.class);
        if (domainData != null && domainData.isJsonObject()) {
            JsonElement activeSensorElement = domainData.getAsJsonObject().get(ACTIVE_SENSOR);
            if (activeSensorElement != null && activeSensorElement.isJsonPrimitive()) {
                String activeSensor = activeSensorElement.getAsString();
                previousSensor.set(activeSensor);
                activeSensorToUpload.delete();
                // The job is scheduled after previousSensor is updated and the pending upload
                // value deleted, so it starts from the server's sensor id.
                ActiveSensorUploadJob.scheduleJob();
            }
        }

        return success;
    }

    private boolean handleUserData(
            NumeraWebApi.NumeraResponse<NumeraWebApi.AuthenticationResult> response,
            boolean isNewUser
    ) {
        // The wipe runs before handleAuthentication because removeUserPreferences deletes the
        // token. Running it afterwards would erase the token just received.
        if (isNewUser && StringUtils.isNotEmpty(accountIdPreference.get())) {
            removePreviousUserData();
        }
        boolean success = handleAuthentication(response);
        NumeraWebApi.AuthenticationResult r = response.getResult();
        // Reached only when handleAuthentication did not throw, so these profile fields come from
        // a reply with status 0.
        accountIdPreference.set(r.accountId);
        emailPreference.set(r.email);
        firstNamePreference.set(r.firstName);
        lastNamePreference.set(r.lastName);
        countryPreference.set(r.country);

        // A missing birth date leaves any stored value untouched instead of clearing it.
        if (r.dateOfBirth != null) {
            dateOfBirthPreference.set(r.dateOfBirth);
        }

        return success;
    }

    /**
     * Clears preferences, notes and the SAS store in that order. A SQLException from clearing
     * notes is rethrown unchecked so it can leave the Rx map lambda, and in that case the SAS
     * store is not cleared.
     */
    private void removePreviousUserData() {
        removeUserPreferences();
        try {
            appDatabase.clearAllNotes();
        } catch (SQLException exception) {
            throw new RuntimeException(exception);
        }
        sas.clearDatabase();
    }

    private void removeUserPreferences() {
        savedToken.delete();
        accountIdPreference.delete();
        glucoseUnitSharedPreference.delete();
        emailPreference.delete();
        firstNamePreference.delete();
        lastNamePreference.delete();
        dateOfBirthPreference.delete();
        minPreference.delete();
        maxPreference.delete();
        carbUnitPreference.delete();
        servingSizePreference.delete();
        scanSoundSharedPreference.delete();
        // License acceptance is removed as well, so the next user has to accept every injected
        // agreement again.
        Stream.of(licenseAgreements).forEach(agreement -> agreement.removeAcceptance(application));
        previousSensor.delete();
    }

    /**
     * Runs handleErrors first, so the token is stored only for status 0. The result is true when
     * the stored token is non-empty.
     */
    public boolean handleAuthentication(
            NumeraWebApi.NumeraResponse<NumeraWebApi.AuthenticationResult> response
    ) {
        handleErrors(response);

        NumeraWebApi.AuthenticationResult r = response.getResult();
        savedToken.set(r.userToken);
        return StringUtils.isNotEmpty(r.userToken);
    }

    @Override
    public PasswordEvaluation isAcceptablePassword(@Nullable CharSequence password) {
        if (password == null || password.length() < MINIMUM_PASSWORD_LENGTH) {
            return PasswordEvaluation.TOO_SHORT;
        } else if (password.length() > MAXIMUM_PASSWORD_LENGTH) {
            return PasswordEvaluation.TOO_LONG;
        }

        boolean hasDigit = false;
        boolean hasUpperCase = false;
        boolean hasLowerCase = false;
        boolean hasWhitespace = false;

        int currentCodePoint;
        // Steps by code point rather than by char, so a surrogate pair is classified as one
        // character. An uppercase letter outside the BMP therefore counts as uppercase.
        for (int offset = 0; offset < password.length(); offset = Character.offsetByCodePoints(password, offset, 1)) {
            currentCodePoint = Character.codePointAt(password, offset);
            hasDigit |= Character.isDigit(currentCodePoint);
            hasUpperCase |= Character.isUpperCase(currentCodePoint);
            hasLowerCase |= Character.isLowerCase(currentCodePoint);
            hasWhitespace |= Character.isWhitespace(currentCodePoint);
        }

        // Failures are reported in a fixed order. "Abc def12" returns CONTAINS_WHITESPACE even
        // though it has every class, and "abcdefg1" returns NO_UPPERCASE before its other checks
        // are reached.
        if (hasWhitespace) return PasswordEvaluation.CONTAINS_WHITESPACE;
        else if (!hasUpperCase) return PasswordEvaluation.NO_UPPERCASE;
        else if (!hasLowerCase) return PasswordEvaluation.NO_LOWERCASE;
        else if (!hasDigit) return PasswordEvaluation.NO_DIGIT;
        else return PasswordEvaluation.OK;
    }

    @Override
    public Observable<NetworkService.Completion> updateUserProfile(
        String firstName,
        String lastName,
        String email,
        LocalDate date,
        String confirmationPassword,
        String country,
        @Nullable String guardianFirstName,
        @Nullable String guardianLastName
    ) {
        // The profile update first signs in again with the stored email and the confirmation
        // password. A wrong password throws there and the update request is never sent.
        NumeraWebApi.AuthenticateParameters param = new NumeraWebApi.AuthenticateParameters();
        param.domain = domain;
        param.gatewayType = gateway;
        param.userName = emailPreference.get();
        param.password = confirmationPassword;
        param.applicationId = applicationIdPreference.get();
        param.setDevice = false;
        param.appCultureCode = appLocale.get();

        return numera.authenticateUser(param)
            .map(this::handleAuthentication)
            .concatMap(success -> {
                NumeraWebApi.ProfileUpdateParameters parameters = new NumeraWebApi.ProfileUpdateParameters();
                parameters.domain = domain;
                parameters.gatewayType = gateway;
                // The token is read inside concatMap, after handleAuthentication has stored the
                // fresh token from the re-authentication.
                parameters.userToken = savedToken.get();
                parameters.firstName = firstName;
                parameters.lastName = lastName;
                parameters.guardianFirstName = guardianFirstName;
                parameters.guardianLastName = guardianLastName;
                parameters.email = email;
                parameters.userName = email;
                parameters.country = country;
                parameters.dateOfBirth = date;
                parameters.appCultureCode = appLocale.get();
                return numera.updateProfile(parameters)
                    .map(res -> handleUserData(res, false))
                    .map(acceptBoolean -> Completion.SUCCESSFUL);
            });
    }

    @Override
    public @NonNull Observable<NetworkService.Completion> updateActiveSensor(@Nullable String activeSensor) {
        NumeraWebApi.DomainDataUpdateParameters parameters = new NumeraWebApi.DomainDataUpdateParameters();
        parameters.domain = domain;
        parameters.gatewayType = gateway;
        parameters.userToken = savedToken.get();
        JsonObject domainData = new JsonObject();
        // A null activeSensor is stored as a JSON null member in the domain data object before
        // serialization.
        domainData.addProperty(ACTIVE_SENSOR, activeSensor);
        parameters.domainData = mGson.toJson(domainData);
        return numera.updateDomainData(parameters)
                .map(this::handleAuthentication)
                .map(acceptBoolean -> Completion.SUCCESSFUL);
    }

    @Override
    public Observable<NetworkService.Completion> checkVersion() {
        return numera.getVersion(domain, gateway)
            .map(this::handleErrors)
            .map(acceptBoolean -> {
                // Reached only on status 0, since handleErrors throws otherwise; this clears the
                // flag set by status 37.
                versionCheckRequired.set(false);
                return Completion.SUCCESSFUL;
            });
    }

    @Override
    public @NonNull Observable<Boolean> isUserAMinor() {
        // The stored birth date is used only when it has been set, so an account without one is
        // treated as not a minor.
        LocalDate dob = dateOfBirthPreference.isSet() ? dateOfBirthPreference.get() : null ;
        String country = countryPreference.get();
        return isUserAMinor(country, dob);
    }

    @Override
    public @NonNull Observable<Boolean> isUserAMinor(String country, LocalDate date) {
        // Without a birth date no request is made and the answer is false.
        if (date == null) {
            return Observable.just(false);
        }

        // The server expects the birth date as eight digits, year then month then day.
        String dob = date.toString("yyyyMMdd");

        return numera.checkMinor(gateway, country, dob)
            .map((response) -> {
                handleErrors(response);
                return response.getResult();
            });
    }

    @Override
    public Observable<Boolean> uploadMeasurements(UniversalUpload deviceData) {
        NumeraWebApi.UploadData.Parameters parameters = new NumeraWebApi.UploadData.Parameters();
        parameters.deviceData = deviceData;
        parameters.userToken = savedToken.get();
        parameters.domain = domain;
        parameters.gatewayType = gateway;
        return numera.uploadMeasurements(parameters).map((response) -> {
            // Any nonzero status throws, so this emits true only for an accepted upload.
            handleErrors(response);
            return true;
        });
    }

    @Override
    public Observable<UserAccountData> getUserProfile() {
        NumeraWebApi.GetProfileParameters parameters = new NumeraWebApi.GetProfileParameters();
        parameters.userToken = savedToken.get();
        parameters.domain = domain;
        parameters.gatewayType = gateway;
        return numera.getProfile(parameters).map((response) -> {
            if (!handleErrors(response)) {
                throw new AppError(NS_UNEXPECTED);
            }

            // The result is copied into UserAccountData without being saved to preferences, unlike
            // the login and update paths.
            NumeraWebApi.AuthenticationResult r = response.getResult();
            return new UserAccountData(
                    r.firstName,
                    r.lastName,
                    r.email,
                    r.parentFirstName,
                    r.parentLastName,
                    r.country,
                    r.dateOfBirth,
                    r.accountId,
                    r.minorRule
            );
        });
    }

}
