/*
 * Declares the account operations an app runs against a distribution server: signing in and out,
 * reading and changing the user profile and credentials, registration and minor checks, the active
 * sensor, shared report links, a version check and uploading measurements. Nearly all results
 * arrive as RxJava Observables; calls with no payload emit Completion, others a Boolean or a data
 * object. Password checking is synchronous and reports its outcome as a PasswordEvaluation value.
 */
package com.torvodor.app.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvodor.app.upload.UniversalUpload;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Set;

import org.joda.time.LocalDate;

public interface NetworkService {
	/**
	 * One value is returned per check, so at most one failing reason reaches the caller at a time;
	 * OK is the only passing result.
	 */
	enum PasswordEvaluation {
		OK, TOO_SHORT, TOO_LONG, CONTAINS_WHITESPACE, NO_UPPERCASE, NO_LOWERCASE, NO_DIGIT
	}

	PasswordEvaluation isAcceptablePassword(CharSequence text);

    /**
     * Login with the given credentials.
     * @param rememberMe whether or not to remember the credentials for later logins
     * @param autologin whether or not to try to automatically log in when possible
     */
	Observable<Boolean> login(String email, String password, boolean rememberMe, boolean autologin);

	/**
	 * Logout and reset all login-related fields.
	 */
	void logout();

	/**
	 * Is this user currently logged in?
	 */
	boolean isLoggedIn();

	/**
	 * With a single constant, an Observable<Completion> can only report success; any failure has
	 * to arrive as an error or as no emission.
	 */
	enum Completion {
        SUCCESSFUL
	}

	/**
	 * Serializable, so every field type must serialize too; Joda's LocalDate does. All fields are
	 * public and final, so an instance never changes after construction.
	 */
	class UserAccountData implements Serializable {
		public final String firstName;
		public final String lastName;
		public final String email;
		/**
		 * Only the parent names and the birth date are marked nullable; the other fields carry no
		 * such mark.
		 */
		@Nullable
		public final String parentFirstName;
		@Nullable
		public final String parentLastName;
		public final String country;
		@Nullable
		public final LocalDate dateOfBirth;
		public final String accountId;
		public final int minorRule;

		public UserAccountData(String firstName,
                               String lastName,
                               String email,
                               @Nullable String parentFirstName,
                               @Nullable String parentLastName,
                               String country,
                               @Nullable LocalDate dateOfBirth,
                               String accountId,
                               int minorRule) {
			this.firstName = firstName;
			this.lastName = lastName;
			this.email = email;
			this.parentFirstName = parentFirstName;
			this.parentLastName = parentLastName;
			this.country = country;
			this.dateOfBirth = dateOfBirth;
			this.accountId = accountId;
			this.minorRule = minorRule;
		}
	}

	Observable<UserAccountData> getUserProfile();

    /**
     * Update user profile and/or change login credentials
     */
    Observable<Completion> updateUserProfile(String firstName,
                                             String lastName,
                                             String email,
                                             LocalDate dateOfBirth,
                                             String country,
                                             String password,
                                             @Nullable String parentFirstName,
                                             @Nullable String parentLastName);

    /**
     * Set active sensor on the distribution server based on the provided serial number.
     */
	@NonNull
	Observable<Completion> updateActiveSensor(@Nullable String sensorSerialNumber);

    /**
     * Upload new user to the distribution server.
     */
    Observable<Boolean> register(String firstName,
                                 String lastName,
                                 String email,
                                 String password,
                                 String parentFirstName,
                                 String parentLastName,
                                 LocalDate dateOfBirth,
                                 String country,
                                 boolean acceptedTermsOfService);

    /**
     * Check user age against other user data
     */
	@NonNull
	Observable<Boolean> isUserAMinor(String country, LocalDate dateOfBirth);

    /**
     * Unlike the overload above it takes no country or birth date, so the data it checks must come
     * from the implementation's own state.
     */
    @NonNull
    Observable<Boolean> isUserAMinor();

	/**
	 * A Set holds each report type at most once, so one URL can cover several reports over the
	 * same daysCount span.
	 */
	Observable<String> getSharedReportUrl(Set<SharedReportType> reportTypes, int daysCount);

	enum SharedReportType {
		DAILY_PATTERNS, GLUCOSE_PATTERN_INSIGHTS, SNAPSHOT, MEALTIME_PATTERNS, DAILY_LOG, MONTHLY_SUMMARY, WEEKLY_SUMMARY
	}

	Observable<Completion> checkVersion();

	Observable<Boolean> changePassword(final String newPassword);

	Observable<Boolean> requestPasswordReset(final String email);

    Observable<Boolean> uploadMeasurements(UniversalUpload upload);
}
