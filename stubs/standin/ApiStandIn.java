// Stand-in for the app's API server (CAApiService under /prod/, the two upload URLs, the Aadhaar
// gateway and the offline-KYC pages): a small HTTP server on a free local port, working on in-memory
// data seeded from stubs/standin/seed.json. Point the app at it with the system property
// talbevan.server = url().
package standin;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * {@code ApiStandIn server = ApiStandIn.start();} then
 * {@code System.setProperty("talbevan.server", server.url());} before the app builds its services.
 * Requests to /prod/ other than authv1, forgotv1 and users/refreshtoken need an X-Auth token that the
 * stand-in issued (at sign-in, refresh or {@link StandInData#issueToken}); others get 401.
 */
public final class ApiStandIn {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final String seedPath;
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile StandInData data;
    private volatile KycSite kyc;

    private ApiStandIn(String seedPath) throws IOException {
        this.seedPath = seedPath;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        reset();
        server.start();
    }

    /** Starts on a free port of 127.0.0.1, seeded from system property standin.seed (default stubs/standin/seed.json). */
    public static ApiStandIn start() {
        try {
            return new ApiStandIn(System.getProperty("standin.seed", "stubs/standin/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every request received so far, oldest first. */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests whose path (without the query) is the one given, e.g. "/prod/authv1". */
    public List<RecordedRequest> requestsTo(String path) {
        return requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    public StandInData data() {
        return data;
    }

    /** Reloads the seed and forgets requests, tokens and uploads (the port stays). */
    public synchronized void reset() {
        try {
            data = new StandInData(seedPath, url());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
        kyc = new KycSite(data);
        requests.clear();
    }

    // ---- serving ----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, new ArrayList<>(v)));
            List<Part> parts = multipart(headers, body);
            Map<String, String> partValues = new LinkedHashMap<>();
            for (Part p : parts)
                partValues.put(p.name, p.fileName != null ? p.fileName : new String(p.data, StandardCharsets.UTF_8));
            RecordedRequest r = new RecordedRequest(ex.getRequestMethod(), path, query, decodeForm(query), headers, body,
                    Collections.unmodifiableMap(partValues));
            requests.add(r);
            synchronized (this) {
                reply = route(r, parts);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = StandInData.fail(500, "Stand-in error: " + e);
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(RecordedRequest r, List<Part> parts) {
        String path = r.path;
        if (path.startsWith("/prod/")) {
            String endpoint = path.substring("/prod/".length());
            if (!data.isOpen(endpoint) && !data.isIssued(r.header("X-Auth")))
                return StandInData.fail(401, "Unauthorized");
            Part file = parts.stream().filter(p -> p.fileName != null).findFirst().orElse(null);
            if (endpoint.equals("uploadimages") && r.method.equals("POST")) return data.uploadImage(file, r);
            if (endpoint.equals("document-mgmt/emp-documents") && r.method.equals("POST")) return data.uploadDocument(file, r);
            return data.api(r.method, endpoint, r);
        }
        if (path.startsWith("/gateway/offline-aadhaar/")) return kyc.gateway(r);
        if (path.equals("/offline-kyc") || path.startsWith("/offline-kyc/")) return kyc.site(r);
        if (path.startsWith("/files/")) {
            String relative = path.substring("/files/".length());
            byte[] bytes = data.files.get(relative);
            if (bytes == null && relative.startsWith("seed/")) bytes = KycSite.placeholder(relative);
            if (bytes == null) return StandInData.fail(404, "File not found");
            return new Reply(200, contentTypeOf(relative), bytes);
        }
        return StandInData.fail(404, "Not found: " + path);
    }

    private static String contentTypeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    static Map<String, String> decodeForm(String form) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(key, value);
        }
        return out;
    }

    // ---- multipart --------------------------------------------------------------------------

    /** One part of a multipart/form-data body; fileName is null for a plain field. */
    static final class Part {
        final String name, fileName, contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static List<Part> multipart(Map<String, List<String>> headers, byte[] body) {
        List<Part> parts = new ArrayList<>();
        List<String> type = headers.get("Content-Type");
        Matcher b = Pattern.compile("multipart/form-data;\\s*boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type.get(0));
        if (!b.find()) return parts;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headerStart = start + 2; // past CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) break;
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) next = body.length;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2; // CRLF before the delimiter
            boolean last = next + delimiter.length + 1 < body.length && body[next + delimiter.length] == '-';
            // MultipartUploader ends a file part with CRLF and then writes another CRLF before the
            // closing delimiter, so the last part may carry one more CRLF.
            if (last && end >= headerEnd + 6 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            String partHeaders = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = match(partHeaders, "name=\"([^\"]*)\"");
            String fileName = match(partHeaders, "filename=\"([^\"]*)\"");
            String contentType = match(partHeaders, "(?i)Content-Type:\\s*([^\\r\\n]*)");
            parts.add(new Part(name == null ? "" : name, fileName, contentType == null ? "" : contentType.trim(),
                    Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end))));
            pos = next < body.length ? next : -1;
        }
        return parts;
    }

    private static String match(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies ----------------------------------------------------------------------------

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement json) {
            this(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
