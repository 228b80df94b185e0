/*
 * Reports a failed zip download to the fragment's result listener as an error JSON whose
 * sdk_response text ends with the caught exception's message; unlike the storage-error runnable,
 * it shows no toast.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.util.Log;

public final class DownloadExceptionRunnable implements Runnable {
  public final XmlAssistModeFragment fragment;
  public final Exception e;

  public final void run() {
    String digRE = Log.getStackTraceString(this.e);
    String throwableMessage = this.e.getMessage();
    this.fragment.resultListener.onError("{\"error_code\":\"ZOOP_017\",\n\"sdk_response\":\"download zip failed; "+throwableMessage+"\"}");
  }

  public DownloadExceptionRunnable(XmlAssistModeFragment fragment, Exception e) {
    this.fragment = fragment;
    this.e = e;
  }
}
