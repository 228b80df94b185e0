/*
 * Turns a socket timeout from XmlWebViewDownloadListener's worker into a ZOOP_017 JSON error that
 * asks the user to check connectivity. It appends the exception message and passes the result to
 * the fragment's listener on the UI thread.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.util.Log;

import java.net.SocketTimeoutException;

public final class TimeoutErrorRunnable implements Runnable {
    public final XmlWebViewFragment fragment;
    public final SocketTimeoutException timeoutError;

    @Override
    public final void run() {
        Log.getStackTraceString(timeoutError);
        // A null exception message is appended as the text null.
        final String sdkErrorMessage = "{\"error_code\":\"ZOOP_017\",\n\"sdk_response\":\"Please check your internet connectivity; " + timeoutError.getMessage() + "\"}";
        this.fragment.listener.onError(sdkErrorMessage);
    }

    public TimeoutErrorRunnable(XmlWebViewFragment xmlWebViewFragment, SocketTimeoutException socketTimeoutException) {
        this.fragment = xmlWebViewFragment;
        this.timeoutError = socketTimeoutException;
    }
}
