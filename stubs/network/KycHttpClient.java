// Stand-in for the KYC provider SDK's HTTP client network.KycHttpClient: posts a JSON body to the
// gateway on a background thread and hands the answer to a network.KycResponseListener on the main
// thread. post and send are the two names the fragments use for the same call.
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class KycHttpClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "kyc-http");
        thread.setDaemon(true);
        return thread;
    });

    public void post(Context context, KycResponseListener listener, String url, JSONObject body, Map<String, String> headers) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            int status;
            String text;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                text = in == null ? "" : read(in);
                connection.disconnect();
            } catch (IOException e) {
                main.post(() -> listener.onKycRequestFailed(body, url));
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                json = new JSONObject();
                try {
                    json.put("statusCode", String.valueOf(status));
                    json.put("message", text);
                } catch (JSONException ignored) {
                    // both values are plain strings
                }
            }
            JSONObject answer = json;
            if (status >= 200 && status < 300) {
                main.post(() -> listener.onKycResponse(answer));
            } else {
                main.post(() -> listener.onKycError(answer));
            }
        });
    }

    public void send(Context context, KycResponseListener listener, String url, JSONObject body, Map<String, String> headers) {
        post(context, listener, url, body, headers);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
