// Stand-in for the KYC provider SDK's zoopUtils.ZoopValidationUtils, written from its callers
// (ZoopKycActivity, XmlAssistModeFragment, XmlWebViewFragment): the uid check (12-digit Aadhaar or
// 16-digit VID passing the Verhoeff check), the permission check and its result (request code 121),
// the error report to the gateway (POST <gateway>/gateway/offline-aadhaar/<txnId>/error, answered
// with the transaction's status), and the downloaded offline-KYC file: found in the transaction's
// folder under the app's external downloads, read as Base64 and put in the upload's JSON body.
package sdk.zoop.one.offline_aadhaar.zoopUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import network.KycHttpClient;
import sdk.zoop.one.offline_aadhaar.zoopFragment.XmlAssistModeFragment;

public final class ZoopValidationUtils {
    /** The request code ZoopKycActivity.onRequestPermissionsResult answers. */
    public static final int PERMISSION_REQUEST_CODE = 121;
    /** The flow only reaches the network; its files live in the app's own external folder. */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.INTERNET};

    private ZoopValidationUtils() {
    }

    /** A 12-digit Aadhaar number or a 16-digit VID whose Verhoeff check digit is right. */
    public static boolean isValid(String uid) {
        return uid != null && XmlAssistModeFragment.isValidAadhaar(uid);
    }

    /** True when every permission the flow needs is granted; otherwise asks for the missing ones. */
    public static boolean checkPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /** The JSON text ZoopKycActivity compares with its "granted" text, or the refusal it returns. */
    public static String getPermissionResult(Activity activity, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            return "{\"sdk_response\":\"Required permission granted.\"}";
        }
        JSONObject result = new JSONObject();
        try {
            result.put("sdk_response", "Required permission not granted: " + String.join(", ", denied));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Reports an error code of the flow for the transaction and hands the gateway's answer to the
     * activity (a listener.KycResponseListener): with a uid (captchaId, the captcha retry) to
     * handleTransactionResult, else to handleTransactionUpdate; a refusal or no answer to
     * handleFailure.
     */
    public static void sendError(Activity activity, String env, String transactionId, String errorCode, String captchaId) {
        listener.KycResponseListener host = (listener.KycResponseListener) activity;
        String url = System.getProperty("talbevan.server", "https://" + env) + "/gateway/offline-aadhaar/" + transactionId + "/error";
        JSONObject body = new JSONObject();
        try {
            body.put("internal_status", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KycHttpClient().post(activity, new network.KycResponseListener() {
            @Override
            public void onKycResponse(JSONObject response) {
                if (captchaId != null) host.handleTransactionResult(response, captchaId);
                else host.handleTransactionUpdate(response);
            }

            @Override
            public void onKycRequestFailed(JSONObject requestBody, String failedUrl) {
                JSONObject failure = new JSONObject();
                try {
                    failure.put("error_code", errorCode);
                    failure.put("sdk_response", "Please check your internet connectivity");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                host.handleFailure(failure);
            }

            @Override
            public void onKycError(JSONObject error) {
                host.handleFailure(error);
            }
        }, url, body, null);
    }

    /** The file downloaded for the transaction (the newest in its folder), or null when there is none. */
    public static File getKycFile(Context context, String transactionId) {
        if (context == null || transactionId == null) return null;
        File downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File[] files = new File(downloads, transactionId).listFiles(File::isFile);
        if (files == null || files.length == 0) return null;
        File newest = files[0];
        for (File file : files) {
            if (file.lastModified() > newest.lastModified()) newest = file;
        }
        return newest;
    }

    public static File findDownloadedFile(Context context, String transactionId) {
        return getKycFile(context, transactionId);
    }

    /** The file's bytes as Base64 text (with line breaks, which the callers strip); "" if unreadable. */
    public static String readFile(File file) {
        try {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The upload's body: the offline-KYC zip (Base64), its share code (the zip's password) and the
     * registered email and phone when known.
     */
    public static JSONObject buildKycRequest(String data, String shareCode, String email, String phone) {
        JSONObject body = new JSONObject();
        try {
            body.put("data", data);
            body.put("share_code", shareCode);
            body.put("email", email);
            body.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static JSONObject buildRequestBody(String data, String zipPassword, String email, String phone) {
        return buildKycRequest(data, zipPassword, email, phone);
    }
}
