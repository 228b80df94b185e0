/*
 * Turns an exception from the XmlWebViewFragment download worker into a ZOOP_017 JSON error string
 * and hands it to the fragment's listener on the UI thread.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.util.Log;

public final class DownloadFailureRunnable implements Runnable {
    public final XmlWebViewFragment fragment;
    public final Exception exception;

    public DownloadFailureRunnable(XmlWebViewFragment xmlWebViewFragment, Exception exception) {
        this.fragment = xmlWebViewFragment;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Log.getStackTraceString(exception);
        // The exception message is appended as is, so a null message appears as the text null.
        final String sdkErrorMessage = "{\"error_code\":\"ZOOP_017\",\n\"sdk_response\":\"download zip failed; " + exception.getMessage() + "\"}";
        fragment.listener.onError(sdkErrorMessage);
    }
}
