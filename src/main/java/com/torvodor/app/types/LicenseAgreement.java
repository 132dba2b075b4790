/*
 * Describes a license agreement that can travel in a Parcel: a non-null identifier, string
 * resources for its title and its acceptance and update messages, and Context-taking methods that
 * read, record and clear which version and language were accepted.
 */
package com.torvodor.app.types;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public interface LicenseAgreement extends Parcelable {

    @NonNull
    String getIdentifier();

    @StringRes
    int getTitle();

    @StringRes
    int getAcceptanceMessage();

    @StringRes
    int getUpdateMessage();

    int getAcceptedVersion(Context context);

    String getAcceptedLanguage(Context context);

    boolean hasBeenAccepted(Context context);

    void markAsAccepted(Context context, int version, String language);

    void removeAcceptance(Context context);
}
