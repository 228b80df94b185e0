/*
 * Drives the UIDAI offline-KYC page inside the fragment's WebView: it shows the loader while a
 * page loads, types the UID into the form when a page finishes, and blocks navigations the page
 * starts itself. On every intercepted request it asks the page to pass its alert text to the
 * fragment's JS bridge, and the static downloadAttempts counter decides how each POST is handled.
 * Load errors and SSL errors end or stop the flow through the fragment, its listener or the SSL
 * handler.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.velnetia.talbevan.R;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import logging.ErrorLogger;
import util.StringUtils;

public final class KycWebViewClient extends WebViewClient {
  /**
   * The fragment's views must already exist, which means onCreateView has run, because every
   * callback reads loaderLayout, webView, loadingMessage or swipeRefreshLayout.
   */
  public final XmlWebViewFragment fragment;
  public void onPageFinished(final WebView view, String url) {
      fragment.loaderLayout.setVisibility(View.GONE);
      fragment.loadingMessage.setVisibility(View.GONE);
      fragment.swipeRefreshLayout.setRefreshing(false);
      // The static uidNumber is typed in only when it has exactly 12 characters. Otherwise the
      // instance's pendingUid from the arguments is used, so a 10-character value stored by getUID
      // falls back to the argument.
      if(!StringUtils.isNotEmpty(XmlWebViewFragment.uidNumber) || XmlWebViewFragment.uidNumber.length() != 12)
          view.loadUrl("javascript:window(document.getElementById('uid1').value =" + jsStringLiteral(fragment.pendingUid) + ");");
      else
          view.loadUrl("javascript:window(document.getElementById('uid1').value ="+jsStringLiteral(XmlWebViewFragment.uidNumber)+");");
      // This runs on the UI thread, so the Handler posts to the main looper. After a 200 ms delay
      // it scrolls the WebView to half of the content height.
      new Handler().postDelayed(new Runnable() {
          @Override public void run() {
              fragment.webView.scrollTo(0, view.getContentHeight() / 2);
          }
      }, 200);
  }

  private static String jsStringLiteral(String value) {
    return JSONObject.quote(value == null ? "" : value).replace("%", "\\u0025");
  }

  /**
   * Returning true for every URL stops the WebView from following links or redirects that the page
   * starts. Pages change only through loadUrl calls and form submissions.
   */
  public boolean shouldOverrideUrlLoading(@Nullable WebView view, @NonNull String url) {
    return true;
  }

  /**
   * Logs every failure, but only a main-frame failure has further effect. It finishes the host
   * activity with result code 400 and the error text, then shows a connectivity toast. Failed
   * subresources such as images are only logged.
   */
  public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request, @Nullable WebResourceError error) {
    ErrorLogger.log("ZOOP_025" + error.toString() + " --   stack\n "+error.toString());
    if (Build.VERSION.SDK_INT < 23) {
      String methodString = request.getMethod();
      String webErrorString = error.toString();
    } else {
      String methodString = request.getMethod();
      int code = error.getErrorCode();
      String webErrorString = error.getDescription().toString();
    }

    if (!request.isForMainFrame()) return;
    fragment.finishWithResult("{\"internal_status\":\"ZOOP_025\",\"sdk_response\":\""+error.toString()+"\"}", 400);
    Toast.makeText(fragment.getActivity(), "Your Internet Connection May not be active Or "+error, Toast.LENGTH_LONG).show();
  }
  /**
   * Shows the loader at the start of every page load; onPageFinished hides it again.
   */
  public void onPageStarted(@NonNull WebView view, @Nullable String url, @Nullable Bitmap bitmap) {
    super.onPageStarted(view, url, bitmap);
    fragment.loaderLayout.setVisibility(View.VISIBLE);
  }

  public void onLoadResource(@NonNull WebView view, @NonNull String url) {
  }

  /**
   * The WebView calls this on a background thread, so all view work is posted to the WebView or to
   * the activity's UI thread. Every request, not only POSTs, queues a script that passes the text
   * of the first alert-message element to JsBridge.handleUidaiWebError. The same banner can
   * therefore be reported many times.
   */
  @Nullable
  public WebResourceResponse shouldInterceptRequest(@NonNull final WebView view, @NonNull WebResourceRequest request) {
    // Let the page report any alert message it shows back to the JS bridge
    fragment.webView.post(new Runnable() {
      @Override
      public void run() {
        String mitigator = "javascript:window.Android.handleUidaiWebError(document.getElementsByClassName('alert-message')[0].innerText);";
        view.loadUrl(mitigator);
      }
    });
    if("POST".equals(request.getMethod())) {
      // For a POST, also queues loading the URL held in the uid_value string resource.
      fragment.webView.post(new Runnable() {
        @Override
        public void run() {
          view.loadUrl(fragment.getResources().getString(R.string.uid_value));
        }
      });
      // The bridge sets the counter to 1 when the OTP-sent message appears, and this branch never
      // changes it. While it stays 1, every POST is answered locally with a 200 application/zip
      // response, an empty body and a Content-Disposition attachment named after downloadFileName,
      // and nothing is sent to the network.
      if(XmlWebViewFragment.downloadAttempts == 1) {
        try {
          fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              fragment.loaderLayout.setVisibility(View.VISIBLE);
            }
          });
          fragment.webView.post(new Runnable() {
            @Override
            public void run() {
              String mitigator = "javascript:window.Android.handleUidaiWebError(document.getElementsByClassName('alert-message')[0].innerText);";
              view.loadUrl(mitigator);
            }
          });
          // Answer the download request with an empty zip attachment
          Map<String, String> responseHeader = new HashMap<>();
          responseHeader.put("Content-Disposition", "attachment; filename=" + fragment.downloadFileName);
          ByteArrayInputStream bai = new ByteArrayInputStream("".getBytes());
          return new WebResourceResponse(
            "application/zip",
            "Binary",
            200,
            "HTTP OK",
            responseHeader,
            bai
          );
        } catch (Exception e) {
          e.getMessage();
          // If the posting fails, for example because the fragment has no activity, the listener
          // gets a function-error JSON and the request goes to the network unchanged.
          fragment.listener.onError("{\"error_code\":\"ZOOP_007\",\n\"sdk_response\":\"function error; "+e.getMessage()+"\"}");
          return super.shouldInterceptRequest(view, request);
        }
      } else {
        // From 0 the counter becomes 1, so this POST goes to the network, only the loader is
        // shown, and the next POST takes the empty-zip branch above. The check inside the runnable
        // reads the counter when the runnable runs on the UI thread.
        ++XmlWebViewFragment.downloadAttempts;
        try {
          fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              fragment.loaderLayout.setVisibility(View.VISIBLE);
              if(XmlWebViewFragment.downloadAttempts > 1)
              fragment.listener.onError("{\"error_code\":\"ZOOP_008\",\n\"sdk_response\":\"Download KYC xml failed\"}");
            }
          });
        } catch (Exception e) {
          e.getMessage();
          fragment.listener.onError("{\"error_code\":\"ZOOP_007\",\n\"sdk_response\":\"function error; "+e.getMessage()+"\"}");
        }
        return super.shouldInterceptRequest(view, request);
      }
    }
    return super.shouldInterceptRequest(view, request);
  }

  /**
   * The older int-code error callback. It logs the error, replaces the page with the bundled
   * error.html asset, and reports the numeric code as error_code, with the description in
   * sdk_response.
   */
  public void onReceivedError(@Nullable WebView view, int errorCode, @NonNull String description, @NonNull String failingUrl) {
    ErrorLogger.log("ZOOP_025"+errorCode + " -- stack\n "+description+failingUrl);
    fragment.webView.loadUrl("file:///android_asset/error.html");
    fragment.listener.onError("{\"error_code\":\""+errorCode+"\",\n\"sdk_response\":\"function error; "+description+"\"}");
  }

  /**
   * Maps the primary SslError to a message and asks the user whether to continue. Both buttons
   * call cancel on the handler, so the load never proceeds past a certificate error, whichever
   * button is pressed.
   */
  public void onReceivedSslError(@Nullable WebView view, @NonNull final SslErrorHandler handler, @Nullable SslError error) {
    final AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
    int errorCode = error.getPrimaryError();
    String message;
    switch (errorCode) {
      case SslError.SSL_NOTYETVALID:
        message = "The certificate is not yet valid.";
        break;
      case SslError.SSL_EXPIRED:
        message = "The certificate has expired.";
        break;
      case SslError.SSL_UNTRUSTED:
        message = "The certificate authority is not trusted.";
        break;
      case SslError.SSL_IDMISMATCH:
        message = "The certificate Hostname mismatch.";
        break;
      default:
        message =  "SSL Certificate error.";
    }
    message = message+" Do you want to continue anyway?";
    dialog.setTitle("SSL Certificate Error");
    dialog.setMessage(message);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        handler.cancel();
      }
    });
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        handler.cancel();
      }
    });
    dialog.show();
  }

  public KycWebViewClient(XmlWebViewFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
