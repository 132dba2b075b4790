/*
 * Starts the three server stand-ins (labeling server, account and data API, troubleshooting-log
 * upload API) on this machine's loopback address over HTTPS, as the app's OkHttp client accepts no
 * cleartext, with a certificate made at start and trusted through the JVM's trust-store properties.
 * The app reaches the labeling stand-in through the torvodor.labeling.url property that NetworkModule
 * reads, and the other two through the URLs in the configuration the labeling stand-in serves.
 */
package com.torvodor.app.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class StandInServers implements AutoCloseable {
    /** The labeling stand-in's files; the account and upload stand-ins take their keys from its config. */
    static final File DATA = new File("stubs/test/data/labeling");
    static final String CONFIG = "Config/2.3_DE.json";

    public final MockWebServer labelingServer = new MockWebServer();
    public final MockWebServer accountServer = new MockWebServer();
    public final MockWebServer uploadServer = new MockWebServer();
    public final AccountApiStandIn accountApi;
    public final UploadApiStandIn uploadApi;
    private final LabelingServerStandIn labeling;

    public StandInServers(int appVersion) throws IOException, GeneralSecurityException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        trust(certificate);

        JsonObject config = new JsonParser().parse(new String(
                Files.readAllBytes(new File(DATA, CONFIG).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        accountApi = new AccountApiStandIn(config.get("newYuApiKey").getAsString(),
                config.get("newYuDomain").getAsString(), config.get("appMinimumAge").getAsInt(), appVersion, appVersion);
        uploadApi = new UploadApiStandIn(config.get("oneStepIssuer").getAsString(),
                config.get("oneStepSubject").getAsString(), config.get("oneStepAudience").getAsString());
        for (MockWebServer server : new MockWebServer[]{labelingServer, accountServer, uploadServer}) {
            server.useHttps(serverCertificates.sslSocketFactory(), false);
        }
        accountServer.setDispatcher(accountApi);
        uploadServer.setDispatcher(uploadApi);
        accountServer.start();
        uploadServer.start();
        labeling = new LabelingServerStandIn(DATA,
                accountServer.url("/").toString(), uploadServer.url("/services/").toString());
        labelingServer.setDispatcher(labeling);
        labelingServer.start();
        System.setProperty("torvodor.labeling.url", labelingServer.url("/Payloads/Mobile/Android/App/").toString());
    }

    /** The configuration JSON the labeling stand-in serves for this app, as the app caches it. */
    public String configJson() throws IOException {
        return labeling.config(new File(DATA, CONFIG));
    }

    private static void trust(HeldCertificate certificate) throws IOException, GeneralSecurityException {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("stand-in", certificate.certificate());
        File file = File.createTempFile("stand-in-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Override
    public void close() throws IOException {
        labelingServer.shutdown();
        accountServer.shutdown();
        uploadServer.shutdown();
    }
}
