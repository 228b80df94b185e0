/*
 * Reports a failed XML download to the XmlWebViewFragment's listener as a JSON error string with
 * code ZOOP_015. XmlWebViewDownloadListener runs it on the UI thread when its length check rejects
 * the response.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

public final class DownloadErrorRunnable2 implements Runnable {

    public final XmlWebViewFragment fragment;

    public DownloadErrorRunnable2(XmlWebViewFragment xmlWebViewFragment) {
        this.fragment = xmlWebViewFragment;
    }

    @Override
    public final void run() {
        String sdkError = "{\"error_code\":\"ZOOP_015\",\n\"sdk_response\":\"Error downloading xml on phone.\"}";
        this.fragment.listener.onError(sdkError);
    }
}
