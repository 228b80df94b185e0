/*
 * Static helpers that join two strings and post short toasts through a Handler.
 */
package android.support.v4.media;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * The app's shared outlined helpers: string joining and toasts posted to a handler (the kind
 * number names the call site's runnable; every kind shows the message as a short toast).
 */
public final class c {
    private c() {
    }

    public static String e(String first, String second) {
        // A null argument becomes the text "null" rather than throwing.
        return first + second;
    }

    public static void j(String message, Context context, int kind, Handler handler) {
        // Posting hands the toast to the handler's thread, so background callers can use it with a
        // handler bound to the main looper.
        handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void k(String message, Context context, int kind, Handler handler) {
        handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
