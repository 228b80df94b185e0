/*
 * When no usable external storage is found, shows a long toast and reports a ZOOP_016 JSON error
 * to the XmlWebViewFragment's listener. It must run on the UI thread, which is where
 * XmlWebViewDownloadListener posts it.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.widget.Toast;

public final class NoStorageRunnable implements Runnable {
    public final XmlWebViewFragment fragment;

    public NoStorageRunnable(XmlWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Toast.makeText(fragment.getContext(),
                "Error downloading xml on your phone.", Toast.LENGTH_LONG).show();

        String sdkError = "{\"error_code\":\"ZOOP_016\",\n\"sdk_response\":\"Error Downloading xml on phone; no storage directory was found\"}";
        fragment.listener.onError(sdkError);
    }
}
