/*
 * Stand-in for the troubleshooting-log upload API (network/OneStepApi) that the app reaches at the
 * config's oneStepBaseUrl. It is not that server: a dispatcher for okhttp's MockWebServer that issues
 * a token for an assertion whose issuer, subject and audience match the config it was given, refuses
 * any other, and keeps each zip uploaded with a token it issued.
 */
package com.torvodor.app.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class UploadApiStandIn extends Dispatcher {
    private final String issuer;
    private final String subject;
    private final String audience;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The zips received, by the file name they were sent under. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    public UploadApiStandIn(String issuer, String subject, String audience) {
        this.issuer = issuer;
        this.subject = subject;
        this.audience = audience;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.endsWith("/oauth2/token")) {
            HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
            if (!"urn:ietf:params:oauth:grant-type:jwt-bearer".equals(form.queryParameter("grant_type"))
                    || !matchesConfig(form.queryParameter("assertion"))) {
                return new MockResponse().setResponseCode(400).setBody("{\"error\":\"invalid_grant\"}");
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return new MockResponse().setBody("{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\"}");
        }
        if (path.endsWith("/apexrest/UploadZipLogs")) {
            String authorization = String.valueOf(request.getHeader("Authorization"));
            if (!tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
                return new MockResponse().setBody("{\"Code\":1,\"Message\":\"Unauthorized\"}");
            }
            synchronized (uploads) {
                uploads.put(request.getHeader("FileName"), request.getBody().readByteArray());
            }
            return new MockResponse().setBody("{\"Code\":0,\"Message\":\"Stored\"}");
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The assertion is a JWT; its claims must name the configured issuer, subject and audience. */
    private boolean matchesConfig(String assertion) {
        String[] parts = assertion == null ? new String[0] : assertion.split("\\.");
        if (parts.length < 2) {
            return false;
        }
        JsonObject claims = new JsonParser().parse(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return issuer.equals(claim(claims, "iss")) && subject.equals(claim(claims, "sub"))
                && audience.equals(claim(claims, "aud"));
    }

    private static String claim(JsonObject claims, String name) {
        return claims.has(name) ? claims.get(name).getAsString() : null;
    }
}
