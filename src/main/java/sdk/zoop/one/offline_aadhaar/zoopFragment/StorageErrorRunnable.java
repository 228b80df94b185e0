/*
 * On the UI thread, makes the loader visible if it was gone and reports a ZOOP_015 JSON error to
 * the assist fragment's resultListener. ShareCodeDownloadListener posts it when its length check
 * rejects the response.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.view.View;

public final class StorageErrorRunnable implements Runnable {

    public final XmlAssistModeFragment fragment;

    @Override
    public final void run() {
        // Only GONE is checked, so a loader that is INVISIBLE stays hidden.
        if (this.fragment.loaderLayout.getVisibility() == View.GONE) {
            this.fragment.loaderLayout.setVisibility(View.VISIBLE);
            this.fragment.loaderLayout.getVisibility();
        }
        this.fragment.resultListener.onError("{\"error_code\":\"ZOOP_015\",\n\"sdk_response\":\"Error downloading xml on phone.\"}");
    }

    public StorageErrorRunnable(XmlAssistModeFragment xmlAssistModeFragment) {
        this.fragment = xmlAssistModeFragment;
    }
}
