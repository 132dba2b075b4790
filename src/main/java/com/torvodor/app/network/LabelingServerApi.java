/*
 * Declares the Retrofit GET endpoints of the labeling server, each a relative path built from app
 * version, country and one resource segment. Manual, labeling and agreement each come as a small
 * version text file plus a zip archive, so a caller can compare versions before paying for the
 * archive. Config JSON alone is an Observable; the rest are Calls the caller executes
 * synchronously.
 */
package com.torvodor.app.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface LabelingServerApi {

    /**
     * These fill the {labelingType} segment of getLabelingVersion and getLabeling, so
     * "quick_start_guide" selects ..._quick_start_guide_version.txt and ..._quick_start_guide.zip.
     */
    String LABELING_TYPE_QSG = "quick_start_guide";
    String LABELING_TYPE_QRG = "quick_reference_guide";
    String LABELING_TYPE_SAFETY_INFORMATION = "safety_information";

    /**
     * These fill {type} in the agreement paths, which take a locale in place of the app version
     * and country.
     */
    String AGREEMENT_TYPE_TOU = "terms_of_use";
    String AGREEMENT_TYPE_PN = "privacy_notice";

    @GET("Config/FreeStyleTorvoDor_Android_{version}_{country}_config.json")
    Observable<String> getConfigJson(@Path("version") String appVersion,
                                     @Path("country") String appCountry);

    @GET("Manual/FreeStyleTorvoDor_Android_{version}_{country}_{uom}_manual_version.txt")
    Call<String> getManualVersion(@Path("version") String appVersion,
                                  @Path("country") String appCountry,
                                  @Path("uom") String uom);

    @GET("Manual/FreeStyleTorvoDor_Android_{version}_{country}_{uom}_manual.zip")
    @Streaming
    Call<ResponseBody> getManual(@Path("version") String appVersion,
                                 @Path("country") String appCountry,
                                 @Path("uom") String uom);

    @GET("Labeling/FreeStyleTorvoDor_Android_{version}_{country}_{labelingType}_version.txt")
    Call<String> getLabelingVersion(@Path("version") String appVersion,
                                    @Path("country") String appCountry,
                                    @Path("labelingType") String labelingType);

    @GET("Labeling/FreeStyleTorvoDor_Android_{version}_{country}_{labelingType}.zip")
    @Streaming
    Call<ResponseBody> getLabeling(@Path("version") String appVersion,
                                   @Path("country") String appCountry,
                                   @Path("labelingType") String labelingType);

    @GET("Agreement/FreeStyleTorvoDor_Android_{locale}_{type}_version.txt")
    Call<String> getAgreementVersion(@Path("locale") String locale, @Path("type") String type);

    @GET("Agreement/FreeStyleTorvoDor_Android_{locale}_{type}.zip")
    @Streaming
    Call<ResponseBody> getAgreement(@Path("locale") String locale, @Path("type") String type);

}
