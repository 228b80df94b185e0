/*
 * Runs the Aadhaar offline-KYC flow end to end against a local test server: transaction init, the
 * consent screen, then the KYC screen's assisted mode. Because the WebView runs no scripts, the
 * test stands in for the page. It reports page loads, posts the page's forms itself, and passes
 * alert text and form values to the JavaScript bridge registered as "Android". The KYC screen's
 * result is handed back to the consent screen, and the consent screen's own result carries the
 * final JSON. Each test gets a fresh server whose URL goes into the "talbevan.server" system
 * property.
 */
package sdk.zoop.one.offline_aadhaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnetia.talbevan.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import sdk.zoop.one.offline_aadhaar.zoopActivity.ZoopConsentActivity;
import sdk.zoop.one.offline_aadhaar.zoopActivity.ZoopKycActivity;
import sdk.zoop.one.offline_aadhaar.zoopFragment.XmlAssistModeFragment;
import standin.ApiStandIn;
import standin.RecordedRequest;

/**
 * The Aadhaar check as the add-employee form starts it: the consent screen, then the assisted
 * offline-KYC screen against the API stand-in. Robolectric's WebView runs no page, so the test plays
 * the browser engine's part: it finishes page loads, sends the page's form to the stand-in and hands
 * the page's alert text and field values to the screen's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineAadhaarKycTest {
    private static final String VALID_AADHAAR = "600951934821";
    private static final String SHARE_CODE = "2468";

    private ApiStandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = ApiStandIn.start();
        // The property is cleared in tearDown so a later test never sees this server's URL.
        System.setProperty("talbevan.server", server.url());
        app = ApplicationProvider.getApplicationContext();
        // A device as the app meets it: internet granted at install, shared storage mounted.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        System.clearProperty("talbevan.server");
        server.stop();
    }

    @Test
    public void assistedModeWithValidAadhaarReturnsTheKycResult() throws Exception {
        String transactionId = initTransaction();
        ZoopConsentActivity consent = openConsent(transactionId);
        ShadowActivity.IntentForResult kycStart = agree(consent);
        ZoopKycActivity kyc = Robolectric.buildActivity(ZoopKycActivity.class, kycStart.intent).setup().get();
        WebView page = kyc.findViewById(R.id.wvUidaiOfflineKyc);
        ShadowWebView engine = shadowOf(page);
        XmlAssistModeFragment.JavascriptBridge bridge = (XmlAssistModeFragment.JavascriptBridge) engine.getJavascriptInterface("Android");
        // The input field reacts only after the page has finished loading, so the load is reported
        // before any typing.
        pageLoaded(page);
        EditText input = kyc.findViewById(R.id.etInputData);
        Button submit = kyc.findViewById(R.id.ivSubmitData);

        input.setText(VALID_AADHAAR);
        submit.performClick();
        // The captcha and OTP come from the server's own data, so the typed values match what it
        // checks.
        String captcha = server.data().kyc().get("captcha").getAsString();
        input.setText(captcha);
        submit.performClick();
        // The page posts its form (the Aadhaar number and the captcha); its answer's alert reaches the bridge.
        engine.getWebViewClient().shouldInterceptRequest(page, post(server.url() + "/offline-kyc"));
        // The test posts the same form itself to get the page's answer, then extracts its alert
        // text.
        String alert = alertOf(postForm("task=genOtp&uid1=" + VALID_AADHAAR + "&security_code=" + captcha));
        pageLoaded(page);
        // Passing the alert to the bridge moves the screen on to the share-code step, which the
        // hint change confirms.
        bridge.handleUidaiWebError(alert);
        idle();
        assertEquals(app.getString(R.string.share_code_hint), input.getHint().toString());

        input.setText(SHARE_CODE);
        submit.performClick();
        String otp = server.data().kyc().get("otp").getAsString();
        input.setText(otp);
        submit.performClick();
        // The page posts the OTP form; the client answers it with an attachment, which the WebView
        // hands to its download listener, and the page's scripts give the form's values to the bridge.
        WebResourceResponse attachment = engine.getWebViewClient().shouldInterceptRequest(page, post(server.url() + "/offline-kyc"));
        // A non-null response is the attachment; a null one would mean the client let the WebView
        // load the request itself.
        assertNotNull(attachment);
        bridge.processOTPHTML(otp);
        bridge.processZipCodeHTML(SHARE_CODE);
        // The Content-Disposition and MIME type come from the intercepted response, so the
        // listener sees the attachment as the page's download would present it.
        engine.getDownloadListener().onDownloadStart(server.url() + "/offline-kyc", "Mozilla/5.0",
                attachment.getResponseHeaders().get("Content-Disposition"), attachment.getMimeType(), 0);
        waitUntilFinished(kyc);

        ShadowActivity kycScreen = shadowOf(kyc);
        // Finishes with result code 200 rather than RESULT_OK; the consent screen passes the same
        // code on.
        assertEquals(200, kycScreen.getResultCode());
        shadowOf(consent).receiveResult(kycStart.intent, kycScreen.getResultCode(), kycScreen.getResultIntent());
        ShadowActivity consentScreen = shadowOf(consent);
        assertTrue(consent.isFinishing());
        assertEquals(200, consentScreen.getResultCode());
        Intent result = consentScreen.getResultIntent();
        assertEquals("OFFLINE_AADHAAR", result.getStringExtra("zoop_request_type"));
        JSONObject kycResult = new JSONObject(result.getStringExtra("ZOOP_RESULT"));
        assertEquals(transactionId, kycResult.getString("id"));
        JSONObject data = kycResult.getJSONObject("transaction_data");
        // Only the last four digits of the number appear in the result, the rest masked.
        assertEquals("XXXXXXXX4821", data.getString("AadhaarInfo"));
        assertEquals("Sunita Ramesh Patil", data.getJSONObject("BasicInfo").getString("Name"));

        // The second recorded /offline-kyc request is the download, and it carries the OTP and the
        // share code.
        String download = server.requestsTo("/offline-kyc").get(1).bodyText();
        assertTrue(download, download.contains("totp=" + otp) && download.contains("zipcode=" + SHARE_CODE));
        // The downloaded data is then uploaded to the transaction's gateway path with the share
        // code.
        RecordedRequest upload = server.requestsTo("/gateway/offline-aadhaar/" + transactionId).get(0);
        JsonObject sent = JsonParser.parseString(upload.bodyText()).getAsJsonObject();
        assertEquals(SHARE_CODE, sent.get("share_code").getAsString());
        assertFalse(sent.get("data").getAsString().isEmpty());
    }

    @Test
    public void aadhaarNumberFailingTheVerhoeffCheckIsRefused() throws Exception {
        ZoopConsentActivity consent = openConsent(initTransaction());
        ZoopKycActivity kyc = Robolectric.buildActivity(ZoopKycActivity.class, agree(consent).intent).setup().get();
        pageLoaded(kyc.findViewById(R.id.wvUidaiOfflineKyc));
        EditText input = kyc.findViewById(R.id.etInputData);

        // Differs from VALID_AADHAAR only in its last digit, so the check digit fails.
        input.setText("600951934822");
        kyc.findViewById(R.id.ivSubmitData).performClick();
        idle();

        assertEquals("Invalid Aadhaar number", input.getError().toString());
        // The hint stays on the Aadhaar step and the screen stays open, so the user can retype the
        // number.
        assertEquals(app.getString(R.string.uid_hint), input.getHint().toString());
        assertFalse(kyc.isFinishing());
    }

    /** The gateway init that the add-employee form makes before it opens the consent screen. */
    private String initTransaction() throws Exception {
        // Posts JSON to the init path and returns the transaction id from the response; the
        // consent and upload steps use this id.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/gateway/offline-aadhaar/init").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"response_url\":\"" + server.url() + "\",\"purpose\":\"employee verify\",\"face_match\":\"N\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject().get("id").getAsString();
    }

    /** The consent screen with the extras the add-employee form gives it. */
    private ZoopConsentActivity openConsent(String transactionId) {
        Intent intent = new Intent(app, ZoopConsentActivity.class)
                .putExtra("zoop_transaction_id", transactionId)
                .putExtra("zoop_env", "QT_P")
                .putExtra("zoop_request_type", "OFFLINE_AADHAAR")
                .putExtra("zoop_is_assist_mode_only", false)
                .putExtra("isShareCodePrefill", true);
        return Robolectric.buildActivity(ZoopConsentActivity.class, intent).setup().get();
    }

    private ShadowActivity.IntentForResult agree(Activity consent) {
        // Finds the button by its label because it is not looked up by id; if no button matches,
        // button() returns null and performClick throws.
        button(consent.getWindow().getDecorView(), "I agree").performClick();
        // The consent screen must start the KYC screen for a result so that it receives the KYC
        // outcome.
        ShadowActivity.IntentForResult started = shadowOf(consent).getNextStartedActivityForResult();
        assertEquals(ZoopKycActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static Button button(View view, String text) {
        // Depth-first search, returning the first button whose text equals the label exactly.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String postForm(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/offline-kyc").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c.getInputStream());
    }

    private static String alertOf(String html) {
        // Captures the text of the alert div; [^<]* stops at the first tag, so an alert with
        // nested markup fails the find and the test.
        Matcher m = Pattern.compile("<div class='alert-message'>([^<]*)</div>").matcher(html);
        assertTrue("no alert on the page", m.find());
        return m.group(1);
    }

    private static WebResourceRequest post(String url) {
        // A bare main-frame POST with no headers, enough for the client's interception to treat it
        // as the page's form submit.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "POST"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The engine's report of a finished page load (a javascript: URL loads no page). */
    private static void pageLoaded(WebView page) {
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Both callbacks get the page's current URL and a null favicon, then the looper runs
        // whatever they posted.
        client.onPageStarted(page, page.getUrl(), null);
        client.onPageFinished(page, page.getUrl());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the download and the upload go to the stand-in. */
    private static void waitUntilFinished(Activity activity) throws InterruptedException {
        // Allows up to 30 seconds, idling the main looper every 50 ms so callbacks from the
        // download and upload threads can run.
        long end = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("the KYC screen did not finish", activity.isFinishing());
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the whole stream before decoding it as UTF-8; the try block closes the stream
            // even if reading fails.
            input.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
