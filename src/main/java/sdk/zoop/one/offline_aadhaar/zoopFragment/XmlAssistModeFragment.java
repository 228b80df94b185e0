/*
 * Drives the UIDAI resident offline e-KYC page inside a WebView, so the user types an Aadhaar
 * number or VID, a captcha, a four-digit share code and an OTP into one native field instead of
 * the page's own form. The submit button's click handler acts on viewState: it injects each value
 * into the page with javascript: URLs and moves the state forward. The WebViewClient re-applies
 * the field layout after every page load and intercepts requests. Page alert text comes back
 * through JavascriptBridge, which turns it into error callbacks or a move to the share-code step.
 * The static fields currentUid and downloadAttempts are shared by the click handler, the client
 * and the bridge. A separate path, submitOfflineKyc, posts the saved KYC XML to a gateway URL and
 * reports or finishes from the response callbacks.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import checksum.VerhoeffTables;
import logging.ErrorLogger;
import network.KycHttpClient;
import network.KycResponseListener;
import sdk.zoop.one.offline_aadhaar.zoopUtils.ZoopValidationUtils;
import util.StringUtils;

/**
 * The host activity must implement AfterResultDisplayedListener. Each outcome of the flow reaches
 * the host either through that listener or through finishWithResult, which sets the activity
 * result and finishes the activity.
 */
public class XmlAssistModeFragment extends Fragment implements KycResponseListener {
    public WebView captchaWebView, webView;
    public ProgressBar progressBar;
    public LinearLayout loaderLayout, inputLayout, timerFinishLayout;
    public SwipeRefreshLayout refreshLayout;
    public TextView loadingMessage, instructionsText, timerText, timerInstructionText, retryText, cancelText;
    public Button submitButton;
    public EditText inputEditText;
    /**
     * viewState holds UID_VIEW, CAPTCHA_VIEW, SHARE_CODE_VIEW or OTP_VIEW and is always compared
     * case-insensitively. fileName starts as offlineaadhaar, gets the transaction id appended in
     * onCreate, and names the attachment in the intercepted zip response.
     */
    public String viewState, uidNumber = "", fileName = "offlineaadhaar", transactionId, environment, registeredEmail, registeredPhone;
    public CardView cardView;
    /**
     * Static, so it outlives a single instance. The click handler, the WebViewClient and the
     * bridge all read it, and getUID can overwrite it with text supplied by the page.
     */
    public static String currentUid = "";
    /**
     * Set in onAttach so the inner bridge class can call switchToShareCodeView on this fragment.
     */
    public XmlAssistModeFragment selfFragment;
    /**
     * Static counter read in shouldInterceptRequest. At 0 a POST raises it to 1; at 1 a POST is
     * answered with the empty zip response. onCreate resets it to 0 and switchToShareCodeView sets
     * it to 1.
     */
    public static int downloadAttempts = 0;
    public AfterResultDisplayedListener resultListener;
    public ProgressBar overlayProgressBar;

    /**
     * Callbacks to the host. onVerified is sent for a face-matched KYC response. onError gets a
     * JSON string with error_code and sdk_response. onCaptchaFailed gets that JSON plus the
     * current UID.
     */
    public interface AfterResultDisplayedListener {
        void onVerified();
        void onError(String error);
        void onCaptchaFailed(String error, String uid);
    }

    /**
     * Stores the five values under the argument keys that onCreate reads back. A non-empty
     * uidNumber makes the flow open at the captcha step instead of the UID step.
     */
    public static XmlAssistModeFragment newInstance(String transactionId, String env, String email, String phone, String uidNumber) {
        XmlAssistModeFragment fragment = new XmlAssistModeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("zoop_transaction_id", transactionId);
        bundle.putString("zoop_env", env);
        bundle.putString("zoop_registered_email", email);
        bundle.putString("zoop_registered_phone", phone);
        bundle.putString("zoop_uid_number", uidNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * toggleSoftInput toggles rather than forces, so calling this while the keyboard is already up
     * can hide it. Nothing happens when the fragment has no activity.
     */
    public final void showKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attachment fail with a
        // RuntimeException. From here until onDetach, resultListener therefore holds the host.
        if (context instanceof AfterResultDisplayedListener) {
            resultListener = (AfterResultDisplayedListener) context;
            selfFragment = this;
        } else throw new RuntimeException(context.toString() + " must implement AfterResultDisplayedListener");
    }

    // Accepts a 12-digit Aadhaar number or a 16-digit VID with a valid Verhoeff checksum
    public static boolean isValidAadhaar(String aadhaarNumber) {

        // Each pattern must match the whole string. So "1234", a 13-digit string or a number
        // containing a space returns false before any checksum work. A null argument throws from
        // matcher.
        Pattern twelve = Pattern.compile("\\d{12}");
        Pattern sixteen = Pattern.compile("\\d{16}");
        if (!twelve.matcher(aadhaarNumber).matches() && !sixteen.matcher(aadhaarNumber).matches()) {
            return false;
        }

        // Turns each character into its digit value; "123456789012" gives 1,2,3,4,5,6,7,8,9,0,1,2.
        int[] array = new int[aadhaarNumber.length()];
        for (int i = 0; i < aadhaarNumber.length(); i = i + 1) {
            array[i] = Integer.parseInt(aadhaarNumber.substring(i, i + 1));
        }

        // The checksum walks from the rightmost digit, so the digits are reversed. For the example
        // above, reversed[0] is 2 and reversed[11] is 1.
        int[] reversed = new int[aadhaarNumber.length()];
        for (int i = 0; i < reversed.length; i = i + 1) {
            reversed[i] = array[(reversed.length - i) - 1];
        }

        int verhoeff = 0;

        for (int i = 0; i < reversed.length; i = i + 1) {
            // Position i uses permutation row i mod 8, so the rows repeat every eight positions;
            // position 9 reuses row 1. The permuted digit is combined with the running check
            // through the multiplication table.
            verhoeff = VerhoeffTables.multiplication[verhoeff][VerhoeffTables.permutation[i % 8][reversed[i]]];
        }

        // The number passes only when the running check ends at 0, which is what a correct
        // trailing check digit produces.
        if (verhoeff == 0) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // newInstance supplies these arguments, and they are what set viewState, which every later
        // handler reads.
        if (getArguments() != null) {
            transactionId = getArguments().getString("zoop_transaction_id");
            environment = getArguments().getString("zoop_env");
            registeredEmail = getArguments().getString("zoop_registered_email");
            registeredPhone = getArguments().getString("zoop_registered_phone");
            uidNumber = getArguments().getString("zoop_uid_number");

            // A supplied UID skips the UID step: it is copied into the shared currentUid and the
            // flow opens at CAPTCHA_VIEW.
            if (StringUtils.isNotEmpty(uidNumber)) {
                currentUid = uidNumber;
                viewState = "CAPTCHA_VIEW";
            } else {
                currentUid = "";
                viewState = "UID_VIEW";
            }
        }
        // For a transaction id "T1" the name becomes "offlineaadhaarT1". Without an id it stays
        // "offlineaadhaar".
        if (transactionId != null) fileName = "offlineaadhaar" + transactionId;
        // Resets the static counter, so attempts left over from an earlier instance do not make
        // this flow's first POST receive the zip response.
        downloadAttempts = 0;
    }

    /**
     * Sets input type, hint, maximum length, instruction text and captcha visibility for the
     * current viewState; onPageFinished calls it after every load. The caps are 16 for the UID, 5
     * for the captcha, 4 for the share code and 6 for the OTP. An unrecognised state changes
     * nothing.
     */
    public static void configureInputForState(XmlAssistModeFragment fragmentInstance) {
        //UID VIEW
        if (fragmentInstance.viewState.equalsIgnoreCase("UID_VIEW")) {
            // Numeric input with a 16-character cap fits both a 12-digit Aadhaar number and a
            // 16-digit VID.
            fragmentInstance.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            fragmentInstance.captchaWebView.setVisibility(View.GONE);
            fragmentInstance.inputEditText.setHint(fragmentInstance.getResources().getString(R.string.uid_hint));
            fragmentInstance.setInputMaxLength(16);
            fragmentInstance.instructionsText.setText(fragmentInstance.getResources().getString(R.string.aadhar_number_enter_instruction));
            fragmentInstance.inputLayout.setWeightSum(1f);
            // The cast only works while the field's parent is a LinearLayout. A weight of 1
            // against a weight sum of 1 makes the field fill the row.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragmentInstance.inputEditText.getLayoutParams();
            params.weight = 1f;
            fragmentInstance.inputEditText.setLayoutParams(params);
            fragmentInstance.inputLayout.setWeightSum(1f);
        }
        //CAPTCHA VIEW
        else if (fragmentInstance.viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
            // Reloads the captcha resource into the small captcha WebView each time this state is
            // applied.
            fragmentInstance.captchaWebView.loadUrl(fragmentInstance.getResources().getString(R.string.captcha));
            fragmentInstance.captchaWebView.setVisibility(View.VISIBLE);
            // Text input capped at five characters, matching the exact five-character check in the
            // submit handler.
            fragmentInstance.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            fragmentInstance.setInputMaxLength(5);
            fragmentInstance.inputEditText.setHint(fragmentInstance.getResources().getString(R.string.security_code_hint));
            // The instruction text is set but kept hidden. The captcha submit branch makes it
            // visible again for the following step.
            fragmentInstance.instructionsText.setVisibility(View.GONE);
            fragmentInstance.instructionsText.setText(fragmentInstance.getResources().getString(R.string.enter_captcha_instruction));
        }
        //SHARE CODE VIEW
        else if (fragmentInstance.viewState.equalsIgnoreCase("SHARE_CODE_VIEW")) {
            fragmentInstance.instructionsText.setVisibility(View.VISIBLE);
            // The share-code and OTP layouts use the same full-width weight setup as the UID step;
            // only the hint, cap and instruction differ.
            fragmentInstance.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            fragmentInstance.captchaWebView.setVisibility(View.GONE);
            fragmentInstance.inputEditText.setHint(fragmentInstance.getResources().getString(R.string.share_code_hint));
            fragmentInstance.setInputMaxLength(4);
            fragmentInstance.instructionsText.setText(fragmentInstance.getResources().getString(R.string.enter_share_code_instruction));
            fragmentInstance.inputLayout.setWeightSum(1f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragmentInstance.inputEditText.getLayoutParams();
            params.weight = 1f;
            fragmentInstance.inputEditText.setLayoutParams(params);
            fragmentInstance.inputLayout.setWeightSum(1f);
        }
        //OTP VIEW
        else if (fragmentInstance.viewState.equalsIgnoreCase("OTP_VIEW")) {
            fragmentInstance.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            fragmentInstance.captchaWebView.setVisibility(View.GONE);
            fragmentInstance.inputEditText.setHint(fragmentInstance.getResources().getString(R.string.otp_hint));
            fragmentInstance.setInputMaxLength(6);
            fragmentInstance.instructionsText.setText(fragmentInstance.getResources().getString(R.string.enter_otp_code_instruction));
            fragmentInstance.inputLayout.setWeightSum(1f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragmentInstance.inputEditText.getLayoutParams();
            params.weight = 1f;
            fragmentInstance.inputEditText.setLayoutParams(params);
            fragmentInstance.inputLayout.setWeightSum(1f);
        }
    }

    /**
     * Works through the focused view's window token, so it does nothing when no view in the
     * activity has focus. Focus is cleared before the keyboard is hidden.
     */
    public final void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zoop_webview_v2, container, false);
        webView = rootView.findViewById(R.id.wvUidaiOfflineKyc);
        loaderLayout = rootView.findViewById(R.id.llWebViewLoader);
        progressBar = rootView.findViewById(R.id.awv_progressBar);
        refreshLayout = rootView.findViewById(R.id.swipe);
        loadingMessage = rootView.findViewById(R.id.tvWebviewLoadingMsg);
        instructionsText = rootView.findViewById(R.id.tvInstructions);
        captchaWebView = rootView.findViewById(R.id.captchaImage);
        // The captcha WebView must load images, or the captcha would not appear.
        captchaWebView.getSettings().setLoadsImagesAutomatically(true);
        // The progress bar runs from 0 to 100 and starts at 1.
        progressBar.setMax(100);
        progressBar.setProgress(1);
        cardView = rootView.findViewById(R.id.assistiveCardView);
        cardView.setVisibility(View.GONE);
        cardView.setBackgroundResource(R.drawable.card_view_radius);
        inputLayout = rootView.findViewById(R.id.llInputView);
        inputEditText = rootView.findViewById(R.id.etInputData);
        submitButton = rootView.findViewById(R.id.ivSubmitData);
        timerText = rootView.findViewById(R.id.tvTimer);
        timerInstructionText = rootView.findViewById(R.id.tvTimerInstruction);
        timerFinishLayout = rootView.findViewById(R.id.llTimerFinish);
        retryText = rootView.findViewById(R.id.tvRetry);
        cancelText = rootView.findViewById(R.id.tvCancel);
        timerText.setVisibility(View.GONE);
        timerInstructionText.setVisibility(View.GONE);
        timerInstructionText.setText(getString(R.string.zoopTimerInstr));
        timerFinishLayout.setVisibility(View.GONE);
        LinearLayout timerContainerLayout = rootView.findViewById(R.id.llTimerOverlay);
        overlayProgressBar = rootView.findViewById(R.id.overlayProgressBar);
        overlayProgressBar.setVisibility(View.GONE);
        inputEditText.setPadding(10, 0, 0, 20);
        // The watcher receives this fragment; how it reacts to edits lives in InputTextWatcher.
        inputEditText.addTextChangedListener(new InputTextWatcher(this));

        // The branch depends on viewState. A valid entry is written into the page by a javascript:
        // URL, and the native field is reconfigured for the next step. An invalid entry only sets
        // an error on the field.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewState.equalsIgnoreCase("UID_VIEW")) {
                    uidNumber = inputEditText.getText().toString();
                    // Needs both a length of 12 or 16 and a passing checksum. A 12-digit number
                    // with a wrong last digit is rejected here.
                    if (StringUtils.isNotEmpty(uidNumber) && (uidNumber.length() == 12 || uidNumber.length() == 16) && isValidAadhaar(uidNumber)) {
                        currentUid = uidNumber;
                        viewState = "CAPTCHA_VIEW";
                        // A 16-digit entry clicks the page link whose text is exactly "Virtual
                        // ID"; a 12-digit one clicks "Aadhaar Number". The number is then written
                        // into the uid1 field.
                        if (uidNumber.length() > 12) webView.loadUrl("javascript:window(Array(...document.getElementsByTagName('a')).filter(element => element.innerText == 'Virtual ID')[0].click())");
                        else webView.loadUrl("javascript:window(Array(...document.getElementsByTagName('a')).filter(element => element.innerText == 'Aadhaar Number')[0].click())");
                        // JSONObject.quote wraps the value in double quotes and escapes it, which
                        // yields a valid JavaScript string literal.
                        webView.loadUrl("javascript:window(document.getElementById('uid1').value =" + JSONObject.quote(uidNumber) + ");");
                        inputEditText.getText().clear();
                        inputEditText.setHint(getActivity().getResources().getString(R.string.security_code_hint));
                        setInputMaxLength(5);
                        instructionsText.setText(getResources().getString(R.string.enter_captcha_instruction));
                        instructionsText.setVisibility(View.GONE);
                        captchaWebView.loadUrl(getResources().getString(R.string.captcha));
                        captchaWebView.setVisibility(View.VISIBLE);
                        captchaWebView.setBackgroundColor(0x00000000);
                        captchaWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        // The message depends only on length. A failing 16-character entry gets
                        // "Invalid VID"; anything else, such as five digits, gets "Invalid Aadhaar
                        // number".
                        if (uidNumber.length() > 12) inputEditText.setError("Invalid VID");
                        else inputEditText.setError("Invalid Aadhaar number");
                    }
                } else if (viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
                    String captcha = inputEditText.getText().toString();
                    // Exactly five characters are required. viewState stays CAPTCHA_VIEW here; the
                    // move to the share-code step happens only when the bridge receives the page's
                    // OTP-sent message.
                    if (StringUtils.isNotEmpty(captcha) && captcha.length() == 5) {
                        instructionsText.setVisibility(View.VISIBLE);
                        inputLayout.setVisibility(View.GONE);
                        hideKeyboard();
                        // The captcha goes into the page's security_code field. The
                        // share_code_btn_click resource is then loaded into the main WebView, and
                        // the loader covers the wait for the page.
                        webView.loadUrl("javascript:window(document.getElementById('security_code').value =" + JSONObject.quote(captcha) + ");");
                        webView.loadUrl(getResources().getString(R.string.share_code_btn_click));
                        loaderLayout.setVisibility(View.VISIBLE);
                        // The field is capped at four characters for the share code now, before
                        // the state actually changes.
                        setInputMaxLength(4);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputEditText.getLayoutParams();
                        params.weight = 1f;
                        timerInstructionText.setText(getString(R.string.zoopTimerInstrShare));
                        inputEditText.setLayoutParams(params);
                        inputEditText.setPadding(10, 0, 0, 25);
                        inputLayout.setWeightSum(1f);
                        captchaWebView.setVisibility(View.GONE);
                    } else {
                        inputEditText.setError("Invalid Captcha");
                    }
                } else if (viewState.equalsIgnoreCase("SHARE_CODE_VIEW")) {
                    String shareCode = inputEditText.getText().toString();
                    // The input type is reapplied on every click in this state, not when the state
                    // is entered.
                    inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Four characters fill the page's zipcode field and move the flow to OTP_VIEW.
                    // Nothing is submitted to the page at this point.
                    if (StringUtils.isNotEmpty(shareCode) && shareCode.length() == 4) {
                        webView.loadUrl("javascript:window(document.getElementsByName('zipcode')[0].value =\"" + shareCode + "\");");
                        inputEditText.getText().clear();
                        submitButton.setText("Submit");
                        viewState = "OTP_VIEW";
                        inputEditText.setPadding(10, 0, 0, 25);
                        setInputMaxLength(6);
                        timerInstructionText.setText(getString(R.string.zoopTimerInstr));
                        inputEditText.setHint(getActivity().getResources().getString(R.string.otp_hint));
                        instructionsText.setText(getResources().getString(R.string.enter_otp_code_instruction));
                        inputEditText.requestFocus();
                    } else {
                        inputEditText.setError("Invalid 4 digit share code");
                    }
                } else if (viewState.equalsIgnoreCase("OTP_VIEW")) {
                    String otp = inputEditText.getText().toString();
                    inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // A six-character OTP hides the native field, goes into the page's totp field,
                    // and is followed by loading the ripple_button_click resource. The overlay
                    // progress bar and loader stay up while the resulting requests pass through
                    // shouldInterceptRequest.
                    if (StringUtils.isNotEmpty(otp) && otp.length() == 6) {
                        inputEditText.clearFocus();
                        inputEditText.setVisibility(View.GONE);
                        hideKeyboard();
                        if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                            loaderLayout.setVisibility(View.VISIBLE);
                            loaderLayout.getVisibility();
                        }
                        String fillOTPScript = "javascript:window(document.getElementsByName('totp')[0].value =" + JSONObject.quote(otp) + ");";
                        webView.loadUrl(fillOTPScript);
                        webView.loadUrl(getResources().getString(R.string.ripple_button_click));
                        inputLayout.setVisibility(View.GONE);
                        timerText.setVisibility(View.GONE);
                        timerInstructionText.setVisibility(View.GONE);


                        overlayProgressBar.setVisibility(View.VISIBLE);
                        if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                            loaderLayout.setVisibility(View.VISIBLE);
                            loaderLayout.getVisibility();
                        }

                    } else {
                        inputEditText.setError("Invalid otp");
                    }
                }
            }
        });
        // Both links end the flow through handleOtpAction. Only "OTP_CANCEL" gets the cancel code,
        // so the retry link reports the OTP wait-time code.
        retryText.setOnClickListener(view -> handleOtpAction("OTP_RETRY"));
        cancelText.setOnClickListener(view -> handleOtpAction("OTP_CANCEL"));

        refreshLayout = rootView.findViewById(R.id.swipe);

        // Load the URL into the WebView
        webView.clearCache(true); // Clear cache
        webView.clearHistory(); // Clear history
        // The host comes from the talbevan.server system property, falling back to the UIDAI
        // resident host, with /offline-kyc appended.
        webView.loadUrl(System.getProperty("talbevan.server", "https://resident.uidai.gov.in") + "/offline-kyc");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the injected javascript: URLs and for the bridge calls to
        // work.
        webSettings.setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        getActivity();
        JavascriptBridge jsBridge = new JavascriptBridge();
        // Exposed to the page as window.Android, the name the injected scripts use when they call
        // handleUidaiWebError.
        webView.addJavascriptInterface(jsBridge, "Android");
        // The download listener receives this same bridge instance along with the fragment.
        webView.setDownloadListener(new ShareCodeDownloadListener(this, jsBridge));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);

                // Every finished load refills uid1. A 12-character currentUid is used directly;
                // otherwise uidNumber is used, so a 16-digit VID is filled from uidNumber.
                if (StringUtils.isNotEmpty(currentUid) && currentUid.length() == 12) {
                    String fillUidScript = "javascript:window(document.getElementById('uid1').value =" + JSONObject.quote(currentUid) + ");";
                    view.loadUrl(fillUidScript);
                } else {
                    String fillUidScript = "javascript:window(document.getElementById('uid1').value =" + JSONObject.quote(uidNumber) + ");";
                    view.loadUrl(fillUidScript);
                }
                // Hides the loader in every state except OTP_VIEW, where it stays up while the OTP
                // submission runs. Then it restores the controls for the current state.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            loadingMessage.setVisibility(View.GONE);
                            if (!viewState.equalsIgnoreCase("OTP_VIEW")) {
                                loaderLayout.setVisibility(View.GONE);
                            }
                            if (viewState.equalsIgnoreCase("UID_VIEW")) {
                                cardView.setVisibility(View.VISIBLE);
                                inputLayout.setVisibility(View.VISIBLE);
                                inputEditText.setVisibility(View.VISIBLE);
                                inputEditText.requestFocus();
                                submitButton.setVisibility(View.VISIBLE);
                                configureInputForState(XmlAssistModeFragment.this);
                                showKeyboard();
                            } else if (viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
                                cardView.setVisibility(View.VISIBLE);
                                inputLayout.setVisibility(View.VISIBLE);
                                inputEditText.setVisibility(View.VISIBLE);
                                instructionsText.setVisibility(View.GONE);
                                inputEditText.requestFocus();
                                submitButton.setVisibility(View.VISIBLE);
                                configureInputForState(XmlAssistModeFragment.this);
                                showKeyboard();

                            } else if (viewState.equalsIgnoreCase("SHARE_CODE_VIEW")) {
                                captchaWebView.setVisibility(View.GONE);
                                instructionsText.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams inputEditTextLayoutParams = (LinearLayout.LayoutParams) inputEditText.getLayoutParams();
                                inputEditTextLayoutParams.weight = 1f;
                                inputEditText.setLayoutParams(inputEditTextLayoutParams);
                                inputLayout.setWeightSum(1f);
                            } else if (viewState.equalsIgnoreCase("OTP_VIEW")) {
                                captchaWebView.setVisibility(View.GONE);
                                LinearLayout.LayoutParams inputEditTextLayoutParams = (LinearLayout.LayoutParams) inputEditText.getLayoutParams();
                                inputEditTextLayoutParams.weight = 1f;
                                inputEditText.setLayoutParams(inputEditTextLayoutParams);
                                inputLayout.setVisibility(View.GONE);
                                hideKeyboard();
                                if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                                    loaderLayout.setVisibility(View.VISIBLE);
                                    loaderLayout.getVisibility();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app has handled the URL, so navigations
                // that reach this callback are not loaded by the WebView.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the loader at the start of each page load.
                if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                    loaderLayout.setVisibility(View.VISIBLE);
                    loaderLayout.getVisibility();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older overload logs the failure, swaps in the bundled error page and
                // reports the raw error code and description in a JSON string.
                ErrorLogger.log("ZOOP_025" + errorCode + " -- stack\n " + description + " " + failingUrl);
                webView.loadUrl("file:///android_asset/error.html");
                resultListener.onError("{\"error_code\":\"" + errorCode + "\",\n\"sdk_response\":\"function error; " + description + "\"}");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Failures of images, scripts and other subresources are ignored; only a failure
                // of the main document reaches the host.
                if (!req.isForMainFrame()) return;
                String sError = "";
                // getErrorCode and getDescription on WebResourceError exist only from API 23,
                // hence the version checks. Codes not listed in the switch leave sError empty, so
                // the message is just the connectivity text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    switch (rerr.getErrorCode()) {
                        case ERROR_UNKNOWN:
                            sError = "Generic error";
                            break;
                        case ERROR_CONNECT:
                            sError = "Failed to connect to the server";
                            break;
                        case ERROR_HOST_LOOKUP:
                            sError = "Server or proxy hostname lookup failed";
                            break;
                        case ERROR_UNSUPPORTED_SCHEME:
                            sError = "Unsupported URI scheme";
                            break;
                        case ERROR_AUTHENTICATION:
                            sError = "User authentication failed on server";
                            break;

                        case ERROR_UNSUPPORTED_AUTH_SCHEME:
                            sError = "Unsupported authentication scheme (not basic or digest)";
                            break;
                        case ERROR_PROXY_AUTHENTICATION:
                            sError = "User authentication failed on proxy";
                            break;
                        case ERROR_REDIRECT_LOOP:
                            sError = "Too many redirects";
                            break;
                        case ERROR_IO:
                            sError = "The server failed to communicate. Try again later.";
                            break;
                        case ERROR_TIMEOUT:
                            sError = "The server is taking too much time to communicate. Try again later.";
                            break;
                        case ERROR_TOO_MANY_REQUESTS:
                            sError = "Too many requests during this load";
                            break;
                        case ERROR_BAD_URL:
                            sError = "Check entered URL..";
                            break;
                        case ERROR_FILE:
                            sError = "Generic file error";
                            break;
                        case ERROR_FILE_NOT_FOUND:
                            sError = "File not found";
                            break;
                        case ERROR_FAILED_SSL_HANDSHAKE:
                            sError = "Failed to perform SSL handshake";
                            break;
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ErrorLogger.log("ZOOP_025" + rerr.getErrorCode() + " --   stack\n " + rerr.getDescription().toString() + "web view error");
                } else {
                    ErrorLogger.log("ZOOP_025" + " --   stack\n web view error");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    req.getMethod();
                    rerr.getErrorCode();
                    rerr.getDescription().toString();
                } else {
                    req.getMethod();
                    rerr.toString();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Every main-frame failure is reported under the same 025 connectivity code,
                    // whatever the underlying error.
                    resultListener.onError("{\"error_code\":\"" + "ZOOP_025" + "\",\"sdk_response\":\"Please check your internet connectivity " + sError + "\"}");
                } else {
                    resultListener.onError("{\"error_code\":\"" + "ZOOP_025" + "\",\"sdk_response\":\"Please check your internet connectivity " + "\"}");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient cancels the load on an SSL error, so the dialog only
                // explains why. Dismissing it does not resume the page.
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String message = "SSL Certificate error.";
                // The message follows the primary error; any code not listed keeps the generic
                // certificate text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
                final AlertDialog dialog = builder.create();
                dialog.show();

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // In the captcha state, every request posts a script that passes the first
                // alert-message element's text to handleUidaiWebError. If the page has no such
                // element, the property access throws inside the page and the bridge is not
                // called.
                if (viewState.equalsIgnoreCase("CAPTCHA_VIEW"))
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            view.loadUrl("javascript:window.Android.handleUidaiWebError(document.getElementsByClassName('alert-message')[0].innerText);");
                        }
                    });

                // Only POST requests, the page's form submissions, hide the input, show the
                // loader, re-read the alert and load the uid_value resource.
                if ("POST".equals(request.getMethod())) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            inputLayout.setVisibility(View.GONE);
                            inputEditText.setVisibility(View.GONE);
                            inputEditText.clearFocus();
                            View currentFocus = getActivity().getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.clearFocus();
                                hideKeyboard();
                            }
                            if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                                loaderLayout.setVisibility(View.VISIBLE);
                                loaderLayout.getVisibility();
                            }

                        }
                    });

                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            String uid = currentUid;
                            if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                                loaderLayout.setVisibility(View.VISIBLE);
                                loaderLayout.getVisibility();
                            }
                            view.loadUrl("javascript:window.Android.handleUidaiWebError(document.getElementsByClassName('alert-message')[0].innerText);");
                            view.loadUrl(getResources().getString(R.string.uid_value));
                        }
                    });
                    // Once the share code view is reached, the KYC download request gets an empty zip response
                    if (downloadAttempts == 1) {
                        try {
                            webView.post(() -> {
                                if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                                    loaderLayout.setVisibility(View.VISIBLE);
                                    loaderLayout.getVisibility();
                                }
                                submitButton.setVisibility(View.INVISIBLE);
                            });
                            // Returning a response makes the WebView use it instead of sending the
                            // request. It is an empty body with an attachment disposition named by
                            // fileName.
                            Map<String, String> headers = new HashMap<>();
                            headers.put("Content-Disposition", "attachment; filename=" + fileName);
                            InputStream targetStream = new ByteArrayInputStream("".getBytes());
                            return new WebResourceResponse("application/zip", "Binary", 200, "HTTP OK", headers, targetStream);
                        } catch (Exception e) {
                            String message = e.getMessage();
                            resultListener.onError("{\"error_code\":\"" + "ZOOP_007" + "\",\n\"sdk_response\":\"function error; " + e.getMessage() + "\"}");
                            return super.shouldInterceptRequest(view, request);
                        }
                    } else {
                        // The first POST at 0 raises the counter to 1 and goes to the network.
                        // Because the branch for 1 returns without incrementing, the next POST
                        // while the counter is 1 gets the zip response.
                        downloadAttempts = downloadAttempts + 1;
                    }
                    try {
                        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                            public void run() {
                                if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                                    loaderLayout.setVisibility(View.VISIBLE);
                                }
                                // Checked on the main thread after the increment. Right after a
                                // raise from 0 to 1 no error is sent; the download-failed code
                                // goes out only if the counter is above 1 when this runs.
                                if (downloadAttempts > 1) {
                                    resultListener.onError("{\"error_code\":\"" + "ZOOP_008" + "\",\n\"sdk_response\":\"Download KYC xml failed\"}");
                                }
                            }
                        });
                    } catch (Exception e) {
                        String message = e.getMessage();
                        resultListener.onError("{\"error_code\":\"" + "ZOOP_007" + "\",\n\"sdk_response\":\"function error; " + e.getMessage() + "\"}");
                    }
                    return super.shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        return rootView;
    }

    /**
     * The page calls these methods through window.Android. They run on a WebView thread rather
     * than the main thread, so view changes are posted to the UI thread.
     */
    public final class JavascriptBridge {
        public String otpHtml = "";
        public String zipCodeHtml = "";

        @JavascriptInterface
        public void handleUidaiWebError(String error) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        loaderLayout.setVisibility(View.GONE);
                    }
                });
            }
            JSONObject errObj = new JSONObject();
            //UIDAI
            if (error.equalsIgnoreCase(getResources().getString(R.string.technical_issue_error))) {
                // If building the JSON fails, the activity is finished with result code 400, and
                // onError still receives whatever object was built.
                try {
                    errObj.put("error_code", "ZOOP_022");
                    errObj.put("sdk_response", error);
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                    finishWithResult(e.getLocalizedMessage(), 400);
                }
                resultListener.onError(errObj.toString());
            }
            //UID not linked
            else if (error.equalsIgnoreCase(getResources().getString(R.string.mobile_number_not_linked_error))) {
                String uid = currentUid;
                try {
                    // The not-linked and invalid-UID branches send the same 020 code; only
                    // sdk_response tells them apart.
                    errObj.put("error_code", "ZOOP_020");
                    errObj.put("sdk_response", error);
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                    finishWithResult(e.getLocalizedMessage(), 400);
                }
                resultListener.onError(errObj.toString());
            }
            //invalid UID
            else if (error.equalsIgnoreCase(getResources().getString(R.string.invalid_uid_error))) {
                String uid = currentUid;
                try {
                    errObj.put("error_code", "ZOOP_020");
                    errObj.put("sdk_response", error);
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                    finishWithResult(e.getLocalizedMessage(), 400);
                }
                resultListener.onError(errObj.toString());
            }
            //Invalid captcha
            else if (error.equalsIgnoreCase(getResources().getString(R.string.invalid_captcha_error))) {
                String uid = currentUid;
                int downloadAttempt = downloadAttempts;
                String current = currentUid;
                try {
                    errObj.put("error_code", "ZOOP_021");
                    errObj.put("sdk_response", error);
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                    finishWithResult(e.getLocalizedMessage(), 400);
                }
                // A captcha failure is acted on only in CAPTCHA_VIEW: the input is hidden and
                // onCaptchaFailed gets the JSON and currentUid. In other states no callback is
                // made.
                if (viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
                    Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                        public void run() {
                            loaderLayout.setVisibility(View.VISIBLE);
                            inputLayout.setVisibility(View.GONE);
                            inputEditText.setVisibility(View.GONE);
                            inputEditText.clearFocus();
                            View currentFocus = getActivity().getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.clearFocus();
                                hideKeyboard();
                            }
                        }
                    });
                    resultListener.onCaptchaFailed(errObj.toString(), currentUid);
                }

            } else if (error.equalsIgnoreCase(getResources().getString(R.string.otp_sent_to_mobile_message))) {
                String uid = currentUid;
                int downloadAttempt = downloadAttempts;
                // In the captcha state the OTP-sent message means the captcha was accepted, so the
                // flow moves to the share-code step. In OTP_VIEW no view is changed.
                if (viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
                    selfFragment.switchToShareCodeView(currentUid, 1);
                } else if (viewState.equalsIgnoreCase("OTP_VIEW")) {
                    if (loaderLayout != null || loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                        loaderLayout.getVisibility();
                    }
                }
            } else if (error.equalsIgnoreCase("OTP/TOTP Fail 2 attempts remaining.")) {
                if (viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
                    selfFragment.switchToShareCodeView(currentUid, 1);
                } else if (viewState.equalsIgnoreCase("OTP_VIEW")) {
                    if (loaderLayout.getVisibility() == View.GONE || loaderLayout.getVisibility() == View.INVISIBLE) {
                        loaderLayout.setVisibility(View.VISIBLE);
                        loaderLayout.getVisibility();
                    }
                }
            } else {
                try {
                    errObj.put("error_code", "ZOOP_023");
                    errObj.put("sdk_response", error);
                    ErrorLogger.log("ZOOP_023" + "-  " + error);
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                    finishWithResult(e.getLocalizedMessage(), 400);
                }
                resultListener.onError(errObj.toString());
                String uid = currentUid;
                int downloadAttempt = downloadAttempts;
            }
        }

        @JavascriptInterface
        public void processOTPHTML(String html) {
            // Keeps the HTML passed by the page and hides the submit button.
            otpHtml = html;
            submitButton.setVisibility(View.INVISIBLE);
        }

        @JavascriptInterface
        public void processZipCodeHTML(String html) {
            zipCodeHtml = html;
        }

        @JavascriptInterface
        public void getUID(String html) {
            // Replaces the static currentUid with text from the page, which onPageFinished and the
            // callbacks then use.
            currentUid = html;
        }
    }

    public final String formatTwoDigits(int i) {
        // Pads single-digit values: 7 becomes "07", while 12 stays "12".
        if (i <= 9) return "0" + i;
        else return String.valueOf(i);
    }

    /**
     * Joins the pairs as key=value separated by &, encoding each part with UTF-8 URL encoding. So
     * [("a","x y"),("b","1")] gives "a=x+y&b=1", and an empty list gives "". A null key or value
     * throws NullPointerException from toString.
     */
    public final String buildFormBody(List<AbstractMap.SimpleEntry> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (AbstractMap.SimpleEntry pair : params) {
            if (first) first = false;
            else result.append("&");
            result.append(URLEncoder.encode(pair.getKey().toString(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue().toString(), "UTF-8"));
        }
        return result.toString();
    }

    public final void handleOtpAction(String action) {
        // Shows the loader, then reports through onError. Only "OTP_CANCEL", in any case, maps to
        // the user-cancel code; every other action maps to the wait-time code.
        loaderLayout.setVisibility(View.VISIBLE);
        JSONObject errObj = new JSONObject();
        try {
            if (action.equalsIgnoreCase("OTP_CANCEL")) {
                errObj.put("error_code", "ZOOP_024");
                errObj.put("sdk_response", "gateway terminated by user.");
            } else {
                errObj.put("error_code", "ZOOP_026");
                errObj.put("sdk_response", "OTP wait time finished");
            }
        } catch (JSONException e) {
            e.getLocalizedMessage();
            finishWithResult(e.getLocalizedMessage(), 400);
        }
        resultListener.onError(errObj.toString());
    }

    public final void switchToShareCodeView(String uidNumber, int attempts) {
        // Setting the counter to 1 makes the next POST get the zip response. The state is set
        // before the UI switch is queued, so page callbacks arriving in between already see
        // SHARE_CODE_VIEW.
        downloadAttempts = 1;
        viewState = "SHARE_CODE_VIEW";
        if (getActivity() != null) {
            // The switcher runs on the main thread because this method is reached from bridge
            // calls on a WebView thread.
            getActivity().runOnUiThread(new ShareCodeViewSwitcher(this));
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The host listener is released when the fragment leaves its activity.
        resultListener = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void submitOfflineKyc(String uidNumber, String kycBaseUrl) {

        // A null KYC file reports the file-not-found code 010. An empty uidNumber reports code 009
        // with the share-code message.
        File cacheDir = ZoopValidationUtils.getKycFile(getActivity(), transactionId);
        if (cacheDir != null) {
            if (StringUtils.isNotEmpty(uidNumber)) {
                KycHttpClient client = new KycHttpClient();
                String url = System.getProperty("talbevan.server", "https://" + kycBaseUrl) + "/gateway/offline-aadhaar/" + transactionId;
                String xml = ZoopValidationUtils.readFile(cacheDir);
                xml.replaceAll("\n", "").replaceAll("\r", "").replaceAll("\\s", "");
                // Carriage returns and line feeds are removed before the XML goes into the request
                // body.
                xml = xml.replace("\n", "").replace("\r", "");
                JSONObject formBody = ZoopValidationUtils.buildKycRequest(xml, uidNumber, registeredEmail, registeredPhone);
                // This fragment is passed as the listener, so the outcome returns through
                // onKycResponse, onKycError or onKycRequestFailed.
                client.post(getActivity(), this, url, formBody, null);
                formBody.toString();
                if (loaderLayout.getVisibility() == View.GONE) {
                    loaderLayout.setVisibility(View.VISIBLE);
                    loaderLayout.getVisibility();
                }
            } else {
                resultListener.onError("{\"error_code\":\"" + "ZOOP_009" + "\",\n\"sdk_response\":\"Share code is invalid.\"}");
            }
        } else {
            resultListener.onError("{\"error_code\":\"" + "ZOOP_010" + "\",\n\"sdk_response\":\"File not found\"}");
        }
    }

    @Override
    public final void onKycRequestFailed(JSONObject formBody, String url) {
        // A failed request hides the loader and reports the connectivity code; the activity stays
        // open.
        loaderLayout.setVisibility(View.GONE);
        resultListener.onError("{\"error_code\":\"" + "ZOOP_025" + "\",\"sdk_response\":\"Please check your internet connectivity" + "\"}");
    }

    @Override
    public final void onKycResponse(JSONObject json) {
        json.toString();
        try {
            // Verified only when face_match equals "Y", ignoring case, and transaction_status is
            // 21. Status 5 finishes with code 200 and the raw JSON; anything else finishes with
            // 400. face_match is read first, so a response without it lands in the catch and
            // finishes with 400.
            if (json.getString("face_match").equalsIgnoreCase("Y") && json.getInt("transaction_status") == 21) {
                resultListener.onVerified();
            } else if (json.getInt("transaction_status") == 5) {
                finishWithResult(json.toString(), 200);
            } else {
                finishWithResult(json.toString(), 400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finishWithResult(e.getLocalizedMessage(), 400);
        }
    }

    @Override
    public final void onKycError(JSONObject json) {
        json.toString();
        json.toString();
        // Finishes the activity with code 400 and the error JSON, then hides the loader.
        finishWithResult(json.toString(), 400);
        loaderLayout.setVisibility(View.GONE);
    }

    public final void finishWithResult(String result, int resultCode) {
        // The extras carry the result string and the request type OFFLINE_AADHAAR. requireNonNull
        // throws if the fragment is no longer attached to an activity.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ZOOP_RESULT", result);
        returnIntent.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
        Objects.requireNonNull(getActivity()).setResult(resultCode, returnIntent);
        getActivity().finish();
    }

    public final void setInputMaxLength(int length) {
        // Replaces every filter on the field with one LengthFilter, so any other filters
        // previously set on it are dropped.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        inputEditText.setFilters(FilterArray);
    }
}
