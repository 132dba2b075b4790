/*
 * Dagger module wiring the app's HTTP stack. It builds OkHttp client builders with a disk cache, a
 * connect timeout and a TLS spec, and it adds an interceptor that stamps headers on NewYu requests
 * and turns failures into AppError. It also exposes Retrofit instances and API interfaces for the
 * NewYu, OneStep and labeling servers. A persisted random UUID, a language header and
 * configuration values feed these. Base URLs pass through createTrailingSlashUrl because Retrofit
 * rejects a base URL whose path does not end in '/'.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.LabelingServerApi;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.network.NumeraNetworkService;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.NetworkStatus;

import dagger.Provides;

import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module
public final class NetworkModule {
    public static final int TIMEOUT_SECONDS = 20;
    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes (50 MiB), the size cap of the HTTP response cache.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 50;

    @Qualifiers.ApplicationId
    @Singleton
    @Provides
    String provideDeviceId(@Qualifiers.ApplicationId SharedPreference<String> uuid) {
        // The empty string is always overwritten by one of the branches. The first call generates
        // a random UUID and stores it in the preference, later calls read the stored value, and
        // @Singleton keeps one value per component.
        String result = "";

        if (uuid.isSet()) {
            result = uuid.get();
        } else {
            result = UUID.randomUUID().toString();
            uuid.set(result);
        }

        return result;
    }

    @Qualifiers.AcceptLanguageHeader
    @Provides
    String provideAcceptLanguageHeader(Application application) {
        return application.getString(R.string.acceptLanguageHeader);
    }

    @Singleton
    @Provides
    Interceptor provideInterceptorForNewYu(
            @Qualifiers.VersionCode Integer versionCode,
            @Qualifiers.ApplicationId String applicationId,
            @Qualifiers.AcceptLanguageHeader Provider<String> acceptLanguageHeader,
            ApplicationConfigurationValues applicationConfigurationValues) {
        // The lambda captures a Provider for the language header, so acceptLanguageHeader.get()
        // runs on every request; versionCode is captured once, and newYuApiKey is read from the
        // captured configuration object at each request.
        return chain -> {

            Request original = chain.request();

            // request builder - for adding items to the request(header)
            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Platform", "Android")
                    .addHeader("x-api-key", applicationConfigurationValues.newYuApiKey)
                    .addHeader("Version", String.valueOf(versionCode))
                    .addHeader("Accept-Language", acceptLanguageHeader.get());
            // addHeader appends rather than replaces, so a header of the same name already on the
            // original request is kept alongside these.
            Request request = requestBuilder.build();
            // The AppError from the non-success branch is an Error, so the catch below lets it
            // through. Any other exception from proceed becomes AppError HTTP_OTHER_NETWORK_ERROR.
            try {
                // try the request
                Response response = chain.proceed(request);
                if (!response.isSuccessful()) {
                    String messageBody = response.body().string();
                    // The cast holds because convertNewYuErrorToAppError always returns an
                    // AppError, carrying the body text that string() has just consumed.
                    throw (AppError) convertNewYuErrorToAppError(response.code(), messageBody);
                }
                return response;
            } catch (Exception httpOtherError) {
                throw new AppError(AppError.Reason.HTTP_OTHER_NETWORK_ERROR, httpOtherError);
            }
        };

    }

    @Singleton
    @Provides
    Retrofit provideRetrofitForNewyu(
            ApplicationConfigurationValues applicationConfigurationValues,
            OkHttpClient.Builder okHttpBuilder,
            Interceptor intercepter) {

        // The builder comes from createOkHttpClientBuilder, which is unscoped and makes a new
        // builder each time, so this interceptor is added only to this client.
        OkHttpClient okHttpClient = okHttpBuilder.addInterceptor(intercepter).build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(createTrailingSlashUrl(applicationConfigurationValues.newYuUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    private Throwable convertNewYuErrorToAppError(int code, String errorString) {
        AppError.Reason reason;

        // 404 and 410 both become HTTP_PAGE_NOT_FOUND, and 408, 500 and 503 each get their own
        // reason; any other code, for example 401, falls to HTTP_OTHER_NETWORK_ERROR. The response
        // body text becomes the error message.
        switch (code) {
            // Http Error Codes
            case 404:
                reason = AppError.Reason.HTTP_PAGE_NOT_FOUND;
                break;
            case 408:
                reason = AppError.Reason.HTTP_REQUEST_TIMEOUT;
                break;
            case 410:
                reason = AppError.Reason.HTTP_PAGE_NOT_FOUND;
                break;
            case 500:
                reason = AppError.Reason.HTTP_INTERNAL_SERVER_ERROR;
                break;
            case 503:
                reason = AppError.Reason.HTTP_SERVICE_UNAVAILABLE;
                break;
            default:
                reason = AppError.Reason.HTTP_OTHER_NETWORK_ERROR;
                break;
        }

        return new AppError(reason, errorString);
    }

    @Singleton
    @Provides
    @Qualifiers.NumeraDomain
    String provideNumeraDomain(ApplicationConfigurationValues applicationConfigurationValues) {
        return applicationConfigurationValues.newYuDomain;
    }

    @Singleton
    @Provides
    @Qualifiers.NumeraGateway
    String provideNumeraGateway(ApplicationConfigurationValues applicationConfigurationValues) {
        return applicationConfigurationValues.newYuGateway;
    }

    @Provides
    static OkHttpClient.Builder createOkHttpClientBuilder(Application application) {
        // Responses are cached in an "http" folder inside the app's cache directory, capped at
        // DISK_CACHE_SIZE; logging level NONE lets traffic pass without logging anything.
        File cacheDir = new File(application.getCacheDir(), "http");
        Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Only this TLS spec is listed, so OkHttp refuses cleartext http connections on clients
        // from this builder; any enabled TLS version and cipher suite is accepted.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .allEnabledTlsVersions()
                .allEnabledCipherSuites()
                .build();


        // Only the connect timeout is set to TIMEOUT_SECONDS (20 s); read and write timeouts stay
        // at OkHttp's defaults.
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectionSpecs(Collections.singletonList(spec))
                .addInterceptor(logging);
    }

    @Provides
    NetworkStatus providedNetworkReachable(@Qualifiers.NetworkReachable final Boolean networkReachable) {
        // The Boolean is unboxed, so a null value throws a NullPointerException; true maps to
        // NETWORK_REACHABLE and false to NETWORK_UNREACHABLE.
        return networkReachable
                ? NetworkStatus.NETWORK_REACHABLE
                : NetworkStatus.NETWORK_UNREACHABLE;
    }

    @Qualifiers.ActiveSensorToUpload
    @Singleton
    @Provides
    SharedPreference<String> provideActiveSensorToUpload(RxSharedPreferences rxSharedPreferences) {
        return PrefsModule.wrap(rxSharedPreferences.getString("activeSensorToUpload"));
    }


    @Qualifiers.RealServer
    @Singleton
    @Provides
    OneStepApi provideOneStepApi(ApplicationConfigurationValues applicationConfigurationValues,
                                 OkHttpClient okHttpClient) {
        // There is no RxJava call adapter here, so OneStepApi methods use Retrofit's plain call
        // types with Gson conversion.
        String realServerConnectionString = applicationConfigurationValues.oneStepBaseUrl;
        return new Retrofit.Builder()
                .baseUrl(createTrailingSlashUrl(realServerConnectionString))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(OneStepApi.class);
    }

    @Singleton
    @Provides
    LabelingServerApi provideLabelingServerApi(OkHttpClient okHttpClient) {
        // The base URL comes from the torvodor.labeling.url system property, with a built-in
        // default when the property is unset; responses are converted as scalars such as plain
        // strings and exposed through RxJava adapters.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("torvodor.labeling.url", "https://labeling.example/Payloads/Mobile/Android/App/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(LabelingServerApi.class);
    }

    public static String createTrailingSlashUrl(final String url) {
        // Appends '/' only when it is missing: "base" becomes "base/", while "base/" is returned
        // unchanged. An empty string makes charAt(-1) throw StringIndexOutOfBoundsException, and
        // null throws NullPointerException.
        if (url.charAt(url.length() - 1) != '/') {
            return url + "/";
        }
        return url;
    }

    @Singleton
    @Provides
    NetworkService provideNetworkService(final NumeraNetworkService numeraNetworkService) {
        // Binds the NetworkService interface to the injected NumeraNetworkService; @Singleton
        // keeps the same instance for every NetworkService request in the component.
        return numeraNetworkService;
    }
}
