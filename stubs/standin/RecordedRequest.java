// Stand-in for the app's API server: one request as the stand-in received it, kept so that tests can
// assert what the server got.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RecordedRequest {
    public final String method;
    /** The path without the query, e.g. "/prod/authv1". */
    public final String path;
    /** The raw query string, or "" when there is none. */
    public final String query;
    /** Decoded query parameters (the first value of each name). */
    public final Map<String, String> params;
    /** Request headers; names are matched without regard to case. */
    public final Map<String, List<String>> headers;
    public final byte[] body;
    /** For a multipart request: each part's value, or the file name of a file part; else empty. */
    public final Map<String, String> parts;

    RecordedRequest(String method, String path, String query, Map<String, String> params,
                    Map<String, List<String>> headers, byte[] body, Map<String, String> parts) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.params = Collections.unmodifiableMap(params);
        this.headers = Collections.unmodifiableMap(headers);
        this.body = body;
        this.parts = parts;
    }

    public String header(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON, or null when it is empty or not JSON. */
    public JsonElement json() {
        try {
            return body.length == 0 ? null : JsonParser.parseString(bodyText());
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : "?" + query);
    }
}
