/*
 * Reports a socket timeout to the fragment's result listener as a connectivity error JSON that
 * ends with the exception's message. It uses the same error code as the runnable that reports a
 * generic download exception.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.util.Log;

import java.net.SocketTimeoutException;

public final class SocketErrorRunnable implements Runnable {
  public final XmlAssistModeFragment fragment;
  public final SocketTimeoutException e;

  public final void run() {
    String digRE = Log.getStackTraceString(this.e);
    String throwableMessage = this.e.getMessage();
    this.fragment.resultListener.onError("{\"error_code\":\"ZOOP_017\",\n\"sdk_response\":\"Please check your internet connectivity; "+throwableMessage+"\"}");
  }

  public SocketErrorRunnable(XmlAssistModeFragment fragment, SocketTimeoutException e) {
    this.fragment = fragment;
    this.e = e;
  }
}
