/*
 * After a download passes its check, hands the held string and the fragment's environment to the
 * host fragment's uploadOfflineKyc on the UI thread.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import java.util.Objects;

public final class XmlReadyRunnable implements Runnable {
    public final XmlWebViewFragment fragment;
    public final String xml;

    @Override
    public final void run() {
        Objects.requireNonNull(this.fragment);
        XmlWebViewFragment xmlWebViewFragment = this.fragment;

        xmlWebViewFragment.hostFragment.uploadOfflineKyc(this.xml, xmlWebViewFragment.environment);
    }

    /**
     * XmlWebViewDownloadListener passes its zipCode value as xml.
     */
    public XmlReadyRunnable(XmlWebViewFragment xmlWebViewFragment, String xml) {
        this.fragment = xmlWebViewFragment;
        this.xml = xml;
    }
}
