// Stand-in for the KYC provider SDK's crash logger logging.ErrorLogger (the shape of Firebase
// Crashlytics: a static log line and custom keys on an instance). No crash service here: lines
// go to the Android log under the tag "ErrorLogger", and the keys are kept for the next lines.
package logging;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.e("ErrorLogger", INSTANCE.keys() + message);
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
    }

    private String keys() {
        synchronized (customKeys) {
            return customKeys.isEmpty() ? "" : customKeys + " ";
        }
    }
}
