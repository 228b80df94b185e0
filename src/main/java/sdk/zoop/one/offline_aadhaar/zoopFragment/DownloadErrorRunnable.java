/*
 * Shows a long toast saying the XML could not be downloaded, then reports a fixed error JSON
 * through the fragment's result listener; the JSON's message blames a missing storage directory.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.widget.Toast;

public final class DownloadErrorRunnable implements Runnable {
  public final XmlAssistModeFragment fragment;

  public final void run() {
    Toast.makeText(this.fragment.getContext(), "Error downloading xml on your phone.", Toast.LENGTH_LONG).show();
    this.fragment.resultListener.onError("{\"error_code\":\"ZOOP_016\",\n\"sdk_response\":\"Error Downloading xml on phone; no storage directory was found\"}");
  }

  public DownloadErrorRunnable(XmlAssistModeFragment fragment) {
    this.fragment = fragment;
  }
}
