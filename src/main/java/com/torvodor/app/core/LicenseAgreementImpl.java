/*
 * A license agreement whose display text is held as string resource ids and whose acceptance lives
 * in the private "licenseAgreements" SharedPreferences file. Acceptance is stored as two entries:
 * the identifier maps to the accepted version, and the identifier plus "_language" maps to the
 * language. markAsAccepted and removeAcceptance always write or clear both entries together. The
 * object is Parcelable so it can travel between components, and the language key is carried across
 * rather than rebuilt.
 */
package com.torvodor.app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.torvodor.app.types.LicenseAgreement;

public class LicenseAgreementImpl implements LicenseAgreement {
  private static final String LICENSE_AGREEMENTS_SHARED_PREFS = "licenseAgreements";

  @NonNull
  private final String identifier;
  @StringRes
  private final int title;
  @StringRes
  private final int acceptanceMessage;
  @StringRes
  private final int updateMessage;
  @NonNull
  private final String acceptedLanguageSharedPref;

  public LicenseAgreementImpl(@NonNull String identifier, int title, int acceptanceMessage, int updateMessage) {
    this.identifier = identifier;
    this.title = title;
    this.acceptanceMessage = acceptanceMessage;
    this.updateMessage = updateMessage;
    // For example, identifier "tou" gives the key "tou_language".
    this.acceptedLanguageSharedPref = identifier + "_language";
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing one without the other
   * scrambles the values.
   */
  private LicenseAgreementImpl(Parcel in) {
    identifier = in.readString();
    title = in.readInt();
    acceptanceMessage = in.readInt();
    updateMessage = in.readInt();
    acceptedLanguageSharedPref = in.readString();
  }

  @Override
  @NonNull
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public int getTitle() {
    return title;
  }

  @Override
  public int getAcceptanceMessage() {
    return acceptanceMessage;
  }

  @Override
  public int getUpdateMessage() {
    return updateMessage;
  }

  private SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences(LICENSE_AGREEMENTS_SHARED_PREFS, Context.MODE_PRIVATE);
  }

  @Override
  public int getAcceptedVersion(Context context) {
    // Returns 0 when nothing has been accepted, which is indistinguishable from an accepted
    // version 0; hasBeenAccepted makes that distinction.
    return getSharedPreferences(context).getInt(identifier, 0);
  }

  @Override
  public String getAcceptedLanguage(Context context) {
    return getSharedPreferences(context).getString(acceptedLanguageSharedPref, null);
  }

  @Override
  public boolean hasBeenAccepted(Context context) {
    // Checks only the version key, not the language entry.
    return getSharedPreferences(context).contains(identifier);
  }

  @Override
  public void markAsAccepted(Context context, int version, String language) {
    // apply updates the in-memory preferences at once and writes to disk asynchronously, so a read
    // right after this sees the new values.
    getSharedPreferences(context).edit()
        .putInt(identifier, version)
        .putString(acceptedLanguageSharedPref, language)
        .apply();
  }

  @Override
  public void removeAcceptance(Context context) {
    getSharedPreferences(context).edit().remove(identifier)
        .remove(acceptedLanguageSharedPref)
        .apply();
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(identifier);
    dest.writeInt(title);
    dest.writeInt(acceptanceMessage);
    dest.writeInt(updateMessage);
    dest.writeString(acceptedLanguageSharedPref);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LicenseAgreementImpl> CREATOR = new Parcelable.Creator<LicenseAgreementImpl>() {
    @Override
    public LicenseAgreementImpl createFromParcel(Parcel in) {
      return new LicenseAgreementImpl(in);
    }

    @Override
    public LicenseAgreementImpl[] newArray(int size) {
      return new LicenseAgreementImpl[size];
    }
  };
}
