/*
 * Stand-in for the labeling server (network/LabelingServerApi). It is not that server: a dispatcher
 * for okhttp's MockWebServer that answers the paths LabelingServerApi names from the data files under
 * stubs/test/data/labeling. For a request named <folder>/FreeStyleTorvoDor_Android_<key>...:
 *   Config/..._<key>_config.json  -> Config/<key>.json, with {accountApi} and {uploadApi} replaced by
 *                                    the URLs of the other two stand-ins;
 *   <folder>/..._<key>_version.txt -> the text of <folder>/<key>/version.txt;
 *   <folder>/..._<key>.zip         -> a zip made now of the other files in <folder>/<key>/.
 * Anything it has no file for answers 404.
 */
package com.torvodor.app.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okio.Buffer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class LabelingServerStandIn extends Dispatcher {
    static final String PREFIX = "FreeStyleTorvoDor_Android_";

    private final File root;
    private final String accountApiUrl;
    private final String uploadApiUrl;

    public LabelingServerStandIn(File root, String accountApiUrl, String uploadApiUrl) {
        this.root = root;
        this.accountApiUrl = accountApiUrl;
        this.uploadApiUrl = uploadApiUrl;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String[] path = request.getRequestUrl().encodedPath().split("/");
        String name = path[path.length - 1];
        String folder = path.length > 1 ? path[path.length - 2] : "";
        try {
            if (name.startsWith(PREFIX)) {
                String key = name.substring(PREFIX.length());
                if (key.endsWith("_config.json")) {
                    File config = new File(root, folder + "/" + key.substring(0, key.length() - "_config.json".length()) + ".json");
                    if (config.isFile()) {
                        return new MockResponse().setBody(config(config));
                    }
                } else if (key.endsWith("_version.txt")) {
                    File version = new File(root, folder + "/" + key.substring(0, key.length() - "_version.txt".length()) + "/version.txt");
                    if (version.isFile()) {
                        return new MockResponse().setBody(read(version).trim());
                    }
                } else if (key.endsWith(".zip")) {
                    File content = new File(root, folder + "/" + key.substring(0, key.length() - ".zip".length()));
                    if (content.isDirectory()) {
                        return new MockResponse().setBody(new Buffer().write(zip(content)));
                    }
                }
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The configuration file as served: {accountApi} and {uploadApi} replaced by the stand-ins' URLs. */
    String config(File config) throws IOException {
        return read(config).replace("{accountApi}", accountApiUrl).replace("{uploadApi}", uploadApiUrl);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] zip(File directory) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = directory.listFiles();
            for (File file : files) {
                if (file.isFile() && !file.getName().equals("version.txt")) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }
}
