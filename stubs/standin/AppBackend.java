/*
 * Stand-in for the app backend behind WebApi. A plain HTTP server on 127.0.0.1 that answers
 * GET /oss/setting with the STS settings it was started with, for the token it was started with;
 * any other token gets 401. Started without a bucket, it answers code 500 in the envelope.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppBackend {

    private final HttpServer server;
    private final String token;
    private final Map<String, String> ossSettings = new LinkedHashMap<>();

    private AppBackend(HttpServer server, String token) {
        this.server = server;
        this.token = token;
    }

    /** Starts on a free port of 127.0.0.1. */
    public static AppBackend start(String token, String bucket, String accessKeyId, String accessKeySecret,
                                   String securityToken) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 0), 0);
        AppBackend backend = new AppBackend(http, token);
        backend.ossSettings.put("bucket", bucket);
        backend.ossSettings.put("accessKeyId", accessKeyId);
        backend.ossSettings.put("accessKeySecret", accessKeySecret);
        backend.ossSettings.put("securityToken", securityToken);
        http.createContext("/oss/setting", backend::ossSetting);
        http.start();
        return backend;
    }

    /** The base address to give the client. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void ossSetting(HttpExchange ex) throws IOException {
        boolean allowed = token.equals(ex.getRequestHeaders().getFirst("token"));
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean configured = ossSettings.get("bucket") != null;
        answer.put("code", !allowed ? 401 : configured ? 200 : 500);
        answer.put("data", allowed && configured ? ossSettings : null);
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(allowed ? 200 : 401, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
