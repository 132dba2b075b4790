/*
 * Declares a form-encoded OAuth2 token request and a log upload that posts a raw body with
 * Authorization and FileName headers. Both return Retrofit Call objects rather than Observables.
 */
package com.torvodor.app.network;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NonNls;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OneStepApi {

    int CODE_SUCCESS = 0;
    int CODE_UNAUTHORIZED = 1;

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path
     * instead of the host root.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<GetAccessTokenResponse> getAccessToken(
            @NonNls @Field("assertion") String assertion,
            @NonNls @Field("grant_type") String grantType
    );

    @POST("apexrest/UploadZipLogs")
    Call<UploadLogResponse> uploadLog(
            @NonNls @Header("Authorization") String token,
            @NonNls @Header("FileName") String fileName,
            @Body RequestBody body
    );

    class GetAccessTokenResponse {
        @SerializedName("access_token") public String accessToken;
        @SerializedName("token_type") public String tokenType;
    }

    class UploadLogResponse {
        @SerializedName("Code") public int code;
        @SerializedName("Message") public String message;
    }
}
