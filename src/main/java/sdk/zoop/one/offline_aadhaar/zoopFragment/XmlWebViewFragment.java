/*
 * Runs the offline-Aadhaar flow: it hosts the UIDAI page in a WebView, uploads the downloaded zip
 * with the share code, and ends the activity with the outcome. onCreate copies the arguments and
 * resets the static uidNumber and downloadAttempts, which KycWebViewClient and the JsBridge then
 * read and change as the page progresses. onCreateView clears cache and cookies, loads the page
 * and wires the bridge, download listener and client. The HTTP client answers uploadOfflineKyc
 * through the KycResponseListener methods, which either finish the activity or notify the host's
 * AfterResultDisplayedListener.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.List;

import network.KycHttpClient;
import network.KycResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.zoop.one.offline_aadhaar.zoopUtils.ZoopValidationUtils;
import util.StringUtils;

/**
 * Fragment that provides the view and contoller logic for gather aadhaar details via UIDAI's pre-built webview.
 */
public class XmlWebViewFragment
  extends Fragment  implements KycResponseListener {

  /**
   * Names the download file and the upload path; it is null when the arguments lack it.
   */
  public String transactionId;

  public ProgressBar progressBar;
  public LinearLayout loaderLayout;
  public WebView webView;
  public SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Shared state between this fragment, KycWebViewClient and JsBridge. onCreate sets it to 0, the
   * bridge sets it to 1 on the OTP-sent message, and the client increments it on other POSTs.
   * Because it is static, every instance in the process shares one value.
   */
  public static int downloadAttempts = 0;
  /**
   * onCreate appends the transaction id, so id abc gives offlineaadhaarabc.
   */
  public String downloadFileName = "offlineaadhaar";
  public String registeredEmail, registeredPhone, environment;
  public TextView loadingMessage;
  public AfterResultDisplayedListener listener;
  /**
   * Set from the arguments in onCreate and overwritten by the page through getUID. The client
   * types it into the form only when it has exactly 12 characters.
   */
  public static String uidNumber = "";
  /**
   * The UID argument as given; the client types it into the form when uidNumber is not 12
   * characters long.
   */
  public String pendingUid = "";
  public XmlWebViewFragment hostFragment;

  /**
   * param1 is the transaction id and param2 the environment. All five values travel in the
   * argument bundle, so they survive when the framework re-creates the fragment.
   */
  public static XmlWebViewFragment newInstance(String param1, String param2, String emailID, String phoneNo, String mUidNumber) {
    XmlWebViewFragment fragment = new XmlWebViewFragment();
    Bundle args = new Bundle();
    args.putString("zoop_transaction_id", param1);
    args.putString("zoop_env", param2);
    args.putString("zoop_registered_email", emailID);
    args.putString("zoop_registered_phone", phoneNo);
    args.putString("zoop_uid_number", mUidNumber);
    fragment.setArguments(args);
    return fragment;
  }

  public XmlWebViewFragment() {
    // Required empty public constructor
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement the listener; otherwise attaching throws a RuntimeException
    // that names the context.
    if(context instanceof AfterResultDisplayedListener) {
      this.listener = (AfterResultDisplayedListener)context;
      this.hostFragment = this;
    } else {
      throw new RuntimeException(context.toString() + " must implement AfterResultDisplayedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(this.getArguments() != null) {
      this.transactionId = this.getArguments().getString("zoop_transaction_id");
      this.environment = this.getArguments().getString("zoop_env");
      this.registeredEmail = this.getArguments().getString("zoop_registered_email");
      this.registeredPhone = this.getArguments().getString("zoop_registered_phone");
      this.pendingUid = this.getArguments().getString("zoop_uid_number");
      // A null or empty UID argument clears the static value, so a UID left by an earlier instance
      // is not typed in.
      if(StringUtils.isNotEmpty(this.pendingUid))
        uidNumber = this.pendingUid;
      else
        uidNumber = "";
    }
    if(this.transactionId != null)
      this.downloadFileName = "offlineaadhaar" + this.transactionId;
    // Reset on every creation, because a leftover value of 1 would send the first POST down the
    // client's empty-zip branch.
    downloadAttempts = 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View xmlRawView = inflater.inflate(R.layout.fragment_zoop_webview, container, false);
    // Inflate the layout for this fragment
    this.webView = (WebView)xmlRawView.findViewById(R.id.wvUidaiOfflineKyc);
    this.loaderLayout = (LinearLayout)xmlRawView.findViewById(R.id.llWebViewLoader);
    this.progressBar  = (ProgressBar) xmlRawView.findViewById(R.id.awv_progressBar);
    this.swipeRefreshLayout = (SwipeRefreshLayout)xmlRawView.findViewById(R.id.swipe);
    // Hidden until the client's onPageStarted shows it.
    this.loaderLayout.setVisibility(View.GONE);
    this.loadingMessage = (TextView)xmlRawView.findViewById(R.id.tvWebviewLoadingMsg);
    progressBar.setMax(100);
    progressBar.setProgress(1);
    this.swipeRefreshLayout = (SwipeRefreshLayout)xmlRawView.findViewById(R.id.swipe);
    // Clears cache, history and all cookies so the page starts with no earlier session. API 22 and
    // later use removeAllCookies and flush; older versions use the CookieSyncManager sequence.
    webView.clearCache(true);
    webView.clearHistory();
    Context context = getContext();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
       String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1);
      CookieManager.getInstance().removeAllCookies(null);
      CookieManager.getInstance().flush();
    } else {
       String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1);
      CookieSyncManager cookieSyncMngr= CookieSyncManager.createInstance(context);
      cookieSyncMngr.startSync();
      CookieManager cookieManager=CookieManager.getInstance();
      cookieManager.removeAllCookie();
      cookieManager.removeSessionCookie();
      cookieSyncMngr.stopSync();
      cookieSyncMngr.sync();
    }
      // The talbevan.server system property, when set, replaces the default UIDAI host, and
      // /offline-kyc is appended either way.
      webView.loadUrl(System.getProperty("talbevan.server", "https://resident"+".uidai.gov.in") + "/offline-kyc");
      // JavaScript must be enabled for the client's javascript: URLs and for the bridge. File and
      // content access stay allowed, while access from file URLs is off.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setSupportMultipleWindows(true);
      webView.getSettings().setAllowContentAccess(true);
      webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setAllowFileAccess(true);
      webView.getSettings().setAllowContentAccess(true);
      webView.getSettings().setAllowFileAccessFromFileURLs(false);
      webView.getSettings().setDomStorageEnabled(true);
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
      getActivity();
      //JavascriptInterface for custom webView
      final JsBridge jsBridge = new JsBridge();
      // Page scripts see the bridge as window.Android, and the client's injected scripts call
      // handleUidaiWebError on it.
      webView.addJavascriptInterface(jsBridge, "Android");
      // The download listener receives the same bridge instance that the page uses.
      webView.setDownloadListener(new XmlWebViewDownloadListener(this, jsBridge));
      webView.setWebViewClient(new KycWebViewClient(this));
      return xmlRawView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // After detach the listener is null, so the error paths that call it need the fragment to be
    // attached.
    listener = null;
  }

  /**
   * A face_match of Y in any case together with transaction_status 21 calls onVerified and does
   * not finish the activity. Status 5 finishes with 200, and any other status finishes with 400. A
   * missing or non-integer status makes getInt throw, which also finishes with 400 and the raw
   * response; for example, {"transaction_status":5} gives 200.
   */
  @Override
  public void onKycResponse(@NonNull JSONObject response) {
    JSONObject gatewayResponse = response;
    String responseString = response.toString();
    try {
      if (gatewayResponse.optString("face_match").equalsIgnoreCase("Y") && gatewayResponse.getInt("transaction_status") == 21) {
        this.listener.onVerified();
      } else if (gatewayResponse.getInt("transaction_status") == 5) {
        finishWithResult(gatewayResponse.toString(), 200);

      } else {
        finishWithResult(gatewayResponse.toString(), 400);
      }
    } catch (JSONException jsonE) {
      jsonE.printStackTrace();
      finishWithResult(responseString, 400);
    }
  }

  @Override
  public void onKycRequestFailed(@Nullable JSONObject error, @NonNull String debug) {
    listener.onError("{\"error_code\":\"ZOOP_025\",\"sdk_response\":\"Please check your internet connectivity\"}");
  }

  @Override
  public void onKycError(JSONObject error) {
    String kycResult = error.toString();
    finishWithResult(error.toString(), 200);
  }


  /**
   * URL-encodes each key and value in UTF-8 and joins the pairs with &, with no leading separator.
   * For example, [(a,"x y"),(b,1)] gives a=x+y&b=1 and an empty list gives "". A null key or value
   * throws when toString is called.
   */
  public String buildQueryString(List<AbstractMap.SimpleEntry> params) throws UnsupportedEncodingException {
    StringBuilder result = new StringBuilder();
    boolean first = true;

    for (AbstractMap.SimpleEntry pair : params) {
      if (first)
        first = false;
      else
        result.append("&");

      result.append(java.net.URLEncoder.encode(pair.getKey().toString(), "UTF-8"));
      result.append("=");
      result.append(java.net.URLEncoder.encode(pair.getValue().toString(), "UTF-8"));
    }

    return result.toString();
  }

  /**
   * Looks up the downloaded file for this transaction; a missing file or an empty share code
   * reports an error to the listener and sends nothing. Otherwise it reads the file, removes CR
   * and LF, and builds the body from the share code, email and phone. It then sends the body with
   * this fragment as the response listener.
   */
  public void uploadOfflineKyc(String zipPassword, String domain) {
    File file = ZoopValidationUtils.findDownloadedFile(getActivity(), this.transactionId);
    if(file != null) {
      KycHttpClient client = null;
      if (StringUtils.isNotEmpty(zipPassword)) {
        client = new KycHttpClient();
      } else {
         listener.onError("{\"error_code\":\"ZOOP_009\",\n\"sdk_response\":\"Share code is invalid.\"}");
         return;
      }
      String urlName = System.getProperty("talbevan.server", "https://" + domain) + "/gateway/offline-aadhaar/"+this.transactionId;
      String fileData = ZoopValidationUtils.readFile(file);
      fileData.replaceAll("\n", "").replaceAll("\r", "").replaceAll("\\s", "");
      JSONObject payload = ZoopValidationUtils.buildRequestBody(fileData.replace("\n", "").replace("\r", ""), zipPassword, this.registeredEmail, this.registeredPhone);
      client.send(getActivity(), this, urlName, payload, null);
      String logData = payload.toString();
      // The loader is hidden as soon as send returns, not when a response arrives.
      loaderLayout.setVisibility(View.GONE);
    } else  {
      listener.onError("{\"error_code\":\"ZOOP_010\",\n\"sdk_response\":\"File not found\"}");
      return;
    }

  }

  /**
   * The caller receives 200 or 400 as the resultCode, with the response and the request type as
   * extras. The fragment must be attached, because getActivity is used to set the result and
   * finish.
   */
  public void finishWithResult(String response, int result) {
    Intent returningIntent = new Intent();
    returningIntent.putExtra("ZOOP_RESULT",response);
    returningIntent.putExtra("zoop_request_type","OFFLINE_AADHAAR");
    getActivity().setResult(result,returningIntent);
    getActivity().finish();
  }

  /**
   * The host activity implements this. onVerified is called on a face match, onError receives an
   * error JSON, and onCaptchaFailed receives the error JSON together with the current UID.
   */
  public interface AfterResultDisplayedListener {
    void onVerified();
    void onError(String error);
    void onCaptchaFailed(String error, String uid);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }



  /**
   * Page scripts call these methods on a WebView background thread, not the main thread. They
   * store page HTML and the UID, and they sort the page's alert texts.
   */
  public final class JsBridge {
    public String otpHtml = "";
    public String zipCodeHtml = "";
    @JavascriptInterface
    public void handleUidaiWebError(String errorMsg) {
      if(errorMsg.equalsIgnoreCase(getResources().getString(R.string.technical_issue_error))) {
        JSONObject errorResult = new JSONObject();
        try {
          errorResult.put("error_code", "ZOOP_022");
          errorResult.put("sdk_response", errorMsg);
        } catch (JSONException jsonException) {
          jsonException.getLocalizedMessage();
          finishWithResult(jsonException.getLocalizedMessage(), 400);
        }
        listener.onError(errorResult.toString());
      } else if(errorMsg.equalsIgnoreCase(getResources().getString(R.string.mobile_number_not_linked_error))) {
        String error = uidNumber;
        JSONObject errorResult = new JSONObject();
        try {
          errorResult.put("error_code", "ZOOP_020");
          errorResult.put("sdk_response", errorMsg);
        } catch (JSONException jsonException) {
          jsonException.getLocalizedMessage();
          finishWithResult(jsonException.getLocalizedMessage(), 400);
        }
        listener.onError(errorResult.toString());
      } else if(errorMsg.equalsIgnoreCase(getResources().getString(R.string.invalid_captcha_error))) {
        String error = uidNumber;
        int attempts = downloadAttempts;
        String uid = uidNumber;
        JSONObject errorResult = new JSONObject();
        try {
          errorResult.put("error_code", "ZOOP_021");
          errorResult.put("sdk_response", errorMsg);
        } catch (JSONException jsonException) {
          jsonException.getLocalizedMessage();
          finishWithResult(jsonException.getLocalizedMessage(), 400);
        }
        // Passes the static uidNumber, which is the last value set from the arguments or by
        // getUID.
        listener.onCaptchaFailed(errorResult.toString(), uidNumber);
      } else if(errorMsg.equalsIgnoreCase(getResources().getString(R.string.otp_sent_to_mobile_message))) {
        String error = uidNumber;
        int attempts = downloadAttempts;
        // OTP was sent: the next POST is treated as the download request
        downloadAttempts = 1;
      } else {
        JSONObject errorResult = new JSONObject();
        try {
          errorResult.put("error_code", "ZOOP_023");
          errorResult.put("sdk_response", errorMsg);
        } catch (JSONException jsonException) {
          jsonException.getLocalizedMessage();
          finishWithResult(jsonException.getLocalizedMessage(), 400);
        }
        listener.onError(errorResult.toString());
        String error = uidNumber;
        int attempts = downloadAttempts;
      }
    }

    @JavascriptInterface
    public void processOTPHTML(String html) {
      // Keeps only the latest HTML the page passes, replacing any earlier value.
      this.otpHtml = html;
      int attempts = downloadAttempts;
    }

    @JavascriptInterface
    public void processZipCodeHTML(String html) {
      this.zipCodeHtml = html;
      int attempts = downloadAttempts;
    }

    @JavascriptInterface
    public void getUID(String UID) {
      // Overwrites the static UID that the client types into the form and that onCaptchaFailed
      // receives.
      uidNumber = UID;
      String uid = uidNumber;
    }

  }
}
