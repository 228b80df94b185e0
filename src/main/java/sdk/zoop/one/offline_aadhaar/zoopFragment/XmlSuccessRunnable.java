/*
 * The assist-mode step after a download passes its check. On the UI thread it passes the held
 * string and the fragment's environment to selfFragment.submitOfflineKyc, then makes the loader
 * visible if it was gone.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.view.View;

import java.util.Objects;

public final class XmlSuccessRunnable implements Runnable {

    public final XmlAssistModeFragment fragment;
    public final String xml;

    @Override
    public final void run() {
        Objects.requireNonNull(this.fragment);
        XmlAssistModeFragment xmlAssistModeFragment = this.fragment;

        xmlAssistModeFragment.selfFragment.submitOfflineKyc(this.xml, xmlAssistModeFragment.environment);

        // Only GONE is checked, so an INVISIBLE loader stays hidden. The submit call has already
        // returned by the time this runs.
        if (this.fragment.loaderLayout.getVisibility() == View.GONE) {
            this.fragment.loaderLayout.setVisibility(View.VISIBLE);
            this.fragment.loaderLayout.getVisibility();
        }
    }

    public XmlSuccessRunnable(XmlAssistModeFragment xmlAssistModeFragment, String xml) {
        this.fragment = xmlAssistModeFragment;
        this.xml = xml;
    }
}
