/*
 * Stand-in for the account and data API (network/NumeraWebApi) that the app reaches at the config's
 * newYuUrl. It is not that server: a small dispatcher for okhttp's MockWebServer that keeps accounts,
 * tokens, domain data and uploaded measurements in memory, and answers with the statuses that
 * NumeraNetworkService maps to its AppErrors.
 */
package com.torvodor.app.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.ISODateTimeFormat;

public class AccountApiStandIn extends Dispatcher {
    static final int SUCCESS = 0, INVALID_TOKEN_UPLOAD = 5, INVALID_USER = 10, DUPLICATE_USERNAME = 12,
            INVALID_DOMAIN = 15, INVALID_APP_KEY = 16, INVALID_TOKEN = 24, INVALID_PASSWORD = 25,
            USER_DOES_NOT_EXIST = 27, INVALID_REGISTRATION_PARAMETERS = 30, INVALID_VERSION = 37;

    /** One registered account: its profile as the API sends it, its password and its uploads. */
    public static class Account {
        public final JsonObject profile = new JsonObject();
        public String password;
        public final List<JsonElement> uploads = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final String apiKey;
    private final String domain;
    private final Map<String, Account> accountsByName = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private volatile int minimumVersion;
    private volatile int currentVersion;
    private final int adultAge;

    /** adultAge: the age below which a user is a minor, as the configuration's appMinimumAge gives it. */
    public AccountApiStandIn(String apiKey, String domain, int adultAge, int minimumVersion, int currentVersion) {
        this.apiKey = apiKey;
        this.domain = domain;
        this.adultAge = adultAge;
        this.minimumVersion = minimumVersion;
        this.currentVersion = currentVersion;
    }

    /**
     * The versions this API serves: an app whose Version header is below the minimum is refused,
     * on the version call and on every other call.
     */
    public void setVersions(int minimumVersion, int currentVersion) {
        this.minimumVersion = minimumVersion;
        this.currentVersion = currentVersion;
    }

    public synchronized Account account(String userName) {
        return accountsByName.get(userName.toLowerCase());
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!apiKey.equals(request.getHeader("x-api-key"))) {
            return status(INVALID_APP_KEY, null);
        }
        JsonObject body = request.getBodySize() > 0
                ? new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject() : new JsonObject();
        String requestDomain = body.has("Domain") ? body.get("Domain").getAsString() : url.queryParameter("Domain");
        if (requestDomain != null && !domain.equals(requestDomain)) {
            return status(INVALID_DOMAIN, null);
        }
        if (!"/api/version".equals(path) && appVersion(request) < minimumVersion) {
            return status(INVALID_VERSION, null);
        }
        switch (request.getMethod() + " " + path) {
            case "GET /api/version":
                return version(request);
            case "POST /api/nisperson/register":
                return register(body);
            case "POST /api/nisperson/getauthentication":
                return authenticate(body);
            case "POST /api/nisperson/getAccountInfo":
                return withAccount(body, INVALID_TOKEN, account -> status(SUCCESS, result(account)));
            case "PUT /api/nisperson":
                return withAccount(body, INVALID_TOKEN, account -> update(account, body));
            case "POST /api/passwordreset/updateKnownPassword":
                return withAccount(body, INVALID_TOKEN, account -> {
                    String password = string(body, "NewPassword");
                    if (!acceptable(password)) {
                        return status(INVALID_PASSWORD, null);
                    }
                    account.password = password;
                    JsonObject result = new JsonObject();
                    result.add("AccountId", account.profile.get("AccountId"));
                    return status(SUCCESS, result);
                });
            case "GET /api/passwordreset":
                return passwordReset(url.queryParameter("Email"));
            case "GET /api/username":
                return userName(url.queryParameter("Email"));
            case "GET /api/rules/CheckMinor":
                return checkMinor(url.queryParameter("DateOfBirth"));
            case "POST /api/measurements":
                return withAccount(body, INVALID_TOKEN_UPLOAD, account -> {
                    account.uploads.add(body.get("DeviceData"));
                    JsonObject result = new JsonObject();
                    result.addProperty("Status", SUCCESS);
                    result.addProperty("UploadId", UUID.randomUUID().toString());
                    return status(SUCCESS, result);
                });
            case "GET /api/LibreReport":
                return report(url);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static int appVersion(RecordedRequest request) {
        String header = request.getHeader("Version");
        return header == null ? 0 : Integer.parseInt(header);
    }

    private MockResponse version(RecordedRequest request) {
        int appVersion = appVersion(request);
        JsonObject result = new JsonObject();
        result.addProperty("Version", currentVersion);
        result.addProperty("MinimumVersion", minimumVersion);
        result.addProperty("IsMinimumVersion", appVersion == minimumVersion);
        return status(appVersion < minimumVersion ? INVALID_VERSION : SUCCESS, result);
    }

    private MockResponse register(JsonObject body) {
        String userName = string(body, "UserName");
        String password = string(body, "Password");
        if (userName == null || password == null || !body.has("DateOfBirth")) {
            return status(INVALID_REGISTRATION_PARAMETERS, null);
        }
        if (!acceptable(password)) {
            return status(INVALID_PASSWORD, null);
        }
        if (accountsByName.containsKey(userName.toLowerCase())) {
            return status(DUPLICATE_USERNAME, null);
        }
        Account account = new Account();
        account.password = password;
        for (String field : new String[]{"UserName", "Email", "FirstName", "LastName", "GuardianFirstName",
                "GuardianLastName", "Country", "DateOfBirth", "Culture", "Timezone", "DomainData"}) {
            if (body.has(field)) {
                account.profile.add(field, body.get(field));
            }
        }
        account.profile.addProperty("AccountId", UUID.randomUUID().toString());
        account.profile.addProperty("MinorRule", adultAge);
        accountsByName.put(userName.toLowerCase(), account);
        return status(SUCCESS, signIn(account));
    }

    private MockResponse authenticate(JsonObject body) {
        Account account = accountsByName.get(String.valueOf(string(body, "UserName")).toLowerCase());
        if (account == null) {
            return status(USER_DOES_NOT_EXIST, null);
        }
        if (!account.password.equals(string(body, "Password"))) {
            return status(INVALID_USER, null);
        }
        return status(SUCCESS, signIn(account));
    }

    private MockResponse update(Account account, JsonObject body) {
        if (body.has("FirstName")) {
            accountsByName.values().remove(account);
            for (String field : new String[]{"UserName", "Email", "FirstName", "LastName", "GuardianFirstName",
                    "GuardianLastName", "Country", "DateOfBirth", "Culture"}) {
                account.profile.remove(field);
                if (body.has(field)) {
                    account.profile.add(field, body.get(field));
                }
            }
            accountsByName.put(account.profile.get("UserName").getAsString().toLowerCase(), account);
        } else {
            account.profile.add("DomainData", body.get("DomainData"));
        }
        return status(SUCCESS, result(account));
    }

    private MockResponse passwordReset(String email) {
        Account account = email == null ? null : accountsByName.get(email.toLowerCase());
        if (account == null) {
            return status(USER_DOES_NOT_EXIST, null);
        }
        JsonObject result = new JsonObject();
        result.add("UserName", account.profile.get("UserName"));
        result.addProperty("Message", "A reset link was sent to " + email);
        return status(SUCCESS, result);
    }

    private MockResponse userName(String email) {
        Account account = email == null ? null : accountsByName.get(email.toLowerCase());
        JsonObject result = new JsonObject();
        if (account != null) {
            result.add("UserName", account.profile.get("UserName"));
        }
        return new MockResponse().setBody(gson.toJson(result));
    }

    private MockResponse checkMinor(String dateOfBirth) {
        if (dateOfBirth == null) {
            return status(INVALID_REGISTRATION_PARAMETERS, null);
        }
        LocalDate birth = LocalDate.parse(dateOfBirth, ISODateTimeFormat.basicDate());
        boolean minor = Years.yearsBetween(birth, LocalDate.now()).getYears() < adultAge;
        return new MockResponse().setBody("{\"status\":0,\"result\":" + minor + "}");
    }

    private MockResponse report(HttpUrl url) {
        Account account = accountsByToken.get(url.queryParameter("UserToken"));
        if (account == null) {
            return status(INVALID_TOKEN, null);
        }
        JsonObject parameters = new JsonParser().parse(url.queryParameter("Parameters")).getAsJsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("ReportUrl", url.newBuilder().encodedPath("/reports/" + UUID.randomUUID())
                .query(null).addQueryParameter("names", parameters.get("ReportName").toString()).build().toString());
        return status(SUCCESS, result);
    }

    private interface AccountCall {
        MockResponse call(Account account);
    }

    private MockResponse withAccount(JsonObject body, int badTokenStatus, AccountCall call) {
        Account account = accountsByToken.get(string(body, "UserToken"));
        return account == null ? status(badTokenStatus, null) : call.call(account);
    }

    /** A new sign-in leaves the account's earlier tokens valid, as for one account on several phones. */
    private JsonObject signIn(Account account) {
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        account.profile.addProperty("UserToken", token);
        return result(account);
    }

    private JsonObject result(Account account) {
        return account.profile.deepCopy();
    }

    /** The rule the app's message for status 25 gives: at least 8 characters, with a letter and a number. */
    private static boolean acceptable(String password) {
        return password != null && password.length() >= 8
                && password.matches("(?s).*\\p{L}.*") && password.matches("(?s).*\\d.*");
    }

    private static String string(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }

    private MockResponse status(int status, JsonElement result) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        if (result != null) {
            response.add("result", result);
        }
        return new MockResponse().setBody(gson.toJson(response));
    }
}
