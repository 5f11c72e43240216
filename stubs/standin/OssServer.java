/*
 * Stand-in for the Aliyun OSS service that OssManager uploads to through the real OSS SDK.
 * An HTTPS server on loopback that stores each object put, whole (PutObject) or in parts
 * (InitiateMultipartUpload, UploadPart, CompleteMultipartUpload, AbortMultipartUpload), and
 * answers with the headers the SDK reads: ETag, x-oss-request-id and x-oss-hash-crc64ecma.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class OssServer {

    private static final long[] CRC_TABLE = new long[256];

    static {
        // CRC-64/ECMA-182 in its reflected form, the checksum OSS reports
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    private final HttpsServer server;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private OssServer(HttpsServer server) {
        this.server = server;
    }

    /** Serves HTTPS on 127.0.0.1:port with the first key of the PKCS12 store. */
    public static OssServer start(int port, String keyStore, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.setExecutor(Executors.newCachedThreadPool());
        OssServer oss = new OssServer(https);
        https.createContext("/", oss::handle);
        https.start();
        return oss;
    }

    public void stop() {
        server.stop(0);
    }

    /** The bytes stored under bucket/key, or null. */
    public byte[] get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    static long crc64(byte[] data) {
        long c = -1L;
        for (byte b : data) {
            c = CRC_TABLE[(int) ((c ^ b) & 0xff)] ^ (c >>> 8);
        }
        return ~c;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String bucket = host.substring(0, host.indexOf('.'));
            String key = ex.getRequestURI().getPath().substring(1);
            String name = bucket + "/" + key;
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            String uploadId = query.get("uploadId");
            if ("PUT".equals(method) && uploadId == null) {
                objects.put(name, body);
                answer(ex, 200, body, null);
            } else if ("POST".equals(method) && query.containsKey("uploads")) {
                String id = Long.toHexString(System.nanoTime()) + ids.incrementAndGet();
                uploads.put(id, new ConcurrentHashMap<>());
                answer(ex, 200, null, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key
                        + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
            } else if (uploadId != null && !uploads.containsKey(uploadId)) {
                error(ex, 404, "NoSuchUpload");
            } else if ("PUT".equals(method)) {
                uploads.get(uploadId).put(Integer.parseInt(query.get("partNumber")), body);
                answer(ex, 200, body, null);
            } else if ("POST".equals(method)) {
                // Joins the parts in the order the completion request lists them
                Map<Integer, byte[]> parts = uploads.remove(uploadId);
                ByteArrayOutputStream whole = new ByteArrayOutputStream();
                Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
                while (m.find()) {
                    byte[] part = parts.get(Integer.parseInt(m.group(1)));
                    if (part == null) {
                        error(ex, 400, "InvalidPart");
                        return;
                    }
                    whole.write(part);
                }
                objects.put(name, whole.toByteArray());
                answer(ex, 200, whole.toByteArray(), "<CompleteMultipartUploadResult><Location>https://" + host + "/" + key
                        + "</Location><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><ETag>" + etag(whole.toByteArray())
                        + "</ETag></CompleteMultipartUploadResult>");
            } else if ("DELETE".equals(method)) {
                uploads.remove(uploadId);
                answer(ex, 204, null, null);
            } else {
                error(ex, 405, "MethodNotAllowed");
            }
        } catch (Exception e) {
            error(ex, 500, "InternalError");
        } finally {
            ex.close();
        }
    }

    /** Sends status, the request id and, for stored bytes, their ETag and CRC64, then the XML body if any. */
    private void answer(HttpExchange ex, int status, byte[] stored, String xml) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", "req-" + ids.incrementAndGet());
        if (stored != null) {
            ex.getResponseHeaders().set("ETag", etag(stored));
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(stored)));
        }
        byte[] out = xml == null ? new byte[0] : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
        if (xml != null) {
            ex.getResponseHeaders().set("Content-Type", "application/xml");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void error(HttpExchange ex, int status, String code) throws IOException {
        answer(ex, status, null, "<Error><Code>" + code + "</Code><Message>" + code + "</Message><RequestId>req-"
                + ids.get() + "</RequestId><HostId>" + ex.getRequestHeaders().getFirst("Host") + "</HostId></Error>");
    }

    private static String etag(byte[] data) throws IOException {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new IOException(e);
        }
        StringBuilder hex = new StringBuilder("\"");
        for (byte b : md5.digest(data)) {
            hex.append(String.format("%02X", b));
        }
        return hex.append('"').toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64 * 1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
