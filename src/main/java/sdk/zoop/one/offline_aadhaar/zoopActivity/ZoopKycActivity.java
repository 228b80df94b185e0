/*
 * Runs a document-download and verification flow inside one fragment container. It reads launch
 * extras into fields, checks permissions, and shows either the assist-mode fragment or the
 * web-view fragment. Callbacks from those fragments and from the response listener then do one of
 * four things: show the download fragment again, switch to the face-match fragment, report an
 * error code through ZoopValidationUtils.sendError, or finish with a result intent. The
 * transaction id, env, registered email and phone, uid number and download mode are set once in
 * onCreate and reused by every later callback, so onCreate must have filled them first.
 */
package sdk.zoop.one.offline_aadhaar.zoopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.ErrorLogger;

import com.velnetia.talbevan.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.zoop.one.offline_aadhaar.zoopFragment.XmlAssistModeFragment;
import sdk.zoop.one.offline_aadhaar.zoopFragment.XmlWebViewFragment;
import sdk.zoop.one.offline_aadhaar.zoopFragment.ZoopFaceMatchFragment;
import sdk.zoop.one.offline_aadhaar.zoopUtils.ZoopValidationUtils;

public class ZoopKycActivity extends AppCompatActivity implements XmlWebViewFragment.AfterResultDisplayedListener, XmlAssistModeFragment.AfterResultDisplayedListener, ZoopFaceMatchFragment.AfterResultDisplayedListener, listener.KycResponseListener {
    /**
     * Visible from the start of onCreate until a fragment is shown or the activity finishes;
     * handleTransactionUpdate and the ZOOP_026 captcha branch also hide it.
     */
    public LinearLayout loaderView;
    /**
     * The email and phone defaults are replaced by whatever getString returns, which may be null.
     * uidNumber keeps "" unless the extra passes validation.
     */
    public String transactionId, env, registeredEmail = "", registeredPhone = "", uidNumber = "", downloadMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoop_kyc);
        // The loader is shown at once so the screen is not blank while permissions are checked and
        // the first fragment is attached.
        this.loaderView = (LinearLayout) findViewById(R.id.zoopInitLoader);
        this.loaderView.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, the activity reports an error JSON and returns early, so no later
        // line reads unset fields.
        if (extras != null) {
            this.transactionId = extras.getString("zoop_transaction_id");
            extras.getString("zoop_request_type");
            this.env = extras.getString("zoop_env");
            this.registeredEmail = extras.getString("zoop_registered_email");
            this.registeredPhone = extras.getString("zoop_registered_phone");
            String uidNumberStr = extras.getString("zoop_uid_number");
            this.downloadMode = extras.getString("zoop_download_mode");

            // Only a value accepted by ZoopValidationUtils.isValid replaces the "" default;
            // otherwise the fragments receive an empty uid.
            if (ZoopValidationUtils.isValid(uidNumberStr)) {
                this.uidNumber = String.valueOf(uidNumberStr);
            }

            extras.getString("zoop_parsed_address");
        } else {
            finishWithResult("{\"sdk_response\":\"init params are null\"}", 400);
            return;
        }

        // When checkPermissions returns false, nothing is shown here and the loader stays visible;
        // onRequestPermissionsResult with request code 121 can show the fragment later.
        if (ZoopValidationUtils.checkPermissions(this)) {
            // The mode test ignores case, so "ZOOP_ASSIST_MODE" also selects assist mode, and any
            // other value, "" included, selects the web view; downloadMode must be present because
            // it is dereferenced.
            if (this.downloadMode.equalsIgnoreCase("zoop_assist_mode")) {
                showFragment(XmlAssistModeFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, this.uidNumber));
                this.loaderView.setVisibility(View.GONE);
            } else {
                showFragment(XmlWebViewFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, this.uidNumber));
                this.loaderView.setVisibility(View.GONE);
            }
        }
    }

    // The result code is always reported as 400, whatever is passed in.
    public final void finishWithResult(String result, int resultCode) {
        Intent rspIntent = new Intent();
        // The caller's result string travels unchanged under ZOOP_RESULT, beside a fixed
        // request-type tag.
        rspIntent.putExtra("ZOOP_RESULT", result);
        rspIntent.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
        setResult(400, rspIntent);
        // The loader is hidden before finish() so it never stays on screen during the exit
        // transition.
        this.loaderView.setVisibility(View.GONE);
        finish();
    }

    /**
     * Removing the current fragment and adding the new one in one transaction keeps at most one
     * fragment in the container, and every fragment shown this way shares the same tag.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentById(R.id.zoopFragmentLayout);
        if (prev != null) {
            transaction.remove(prev);
            transaction.add(R.id.zoopFragmentLayout, fragment, "zoopUidaiWebviewFragment");
            transaction.commit();
            return;
        }
        transaction.add(R.id.zoopFragmentLayout, fragment, "zoopUidaiWebviewFragment");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super, so the key alone cannot close the activity; leaving goes through
        // the dialog's "Yes", which reports ZOOP_024.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            // The list is walked from last to first, and a dialog is built and shown for each
            // non-null fragment in it.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);

                    // Set Dialog Title
                    builder.setTitle("Exit!");

                    // Set Dialog Message
                    builder.setMessage("Are you sure you want to close?");

                    // Positive button
                    builder.setPositiveButton("Yes", (dialog, which) -> ZoopValidationUtils.sendError(ZoopKycActivity.this, env, transactionId, "ZOOP_024", null));

                    // Negative Button
                    builder.setNegativeButton("No", null);

                    // Display Alert Message
                    builder.show();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2100 && data != null) {
            if (resultCode == 200) {
                Intent rspIntent = new Intent();
                rspIntent.putExtra("ZOOP_RESULT", data.getStringExtra("ZOOP_RESULT"));
                rspIntent.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
                setResult(200, rspIntent);
                finish();
            } else if (resultCode == 400) {
                Intent rspIntent2 = new Intent();
                rspIntent2.putExtra("ZOOP_RESULT", data.getStringExtra("ZOOP_RESULT"));
                rspIntent2.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
                setResult(400, rspIntent2);
                finish();
            } else if (resultCode == 0) {
                Intent rspIntent3 = new Intent();
                rspIntent3.putExtra("ZOOP_RESULT", data.getStringExtra("ZOOP_RESULT"));
                rspIntent3.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
                setResult(0, rspIntent3);
                finish();
            } else {
                Intent rspIntent4 = new Intent();
                rspIntent4.putExtra("ZOOP_RESULT", data.getStringExtra("ZOOP_RESULT"));
                rspIntent4.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
                setResult(400, rspIntent4);
                finish();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 121) {
            String result = ZoopValidationUtils.getPermissionResult(this, permissions, grantResults);
            String perRes = "{\"sdk_response\":\"Required permission granted.\"}";
            if (result.equalsIgnoreCase(perRes)) {
                // This is the same mode choice as in onCreate, so a grant leads to the same
                // fragment the launch would have shown.
                if (this.downloadMode.equalsIgnoreCase("zoop_assist_mode")) {
                    showFragment(XmlAssistModeFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, this.uidNumber));
                    this.loaderView.setVisibility(View.GONE);
                } else {
                    showFragment(XmlWebViewFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, this.uidNumber));
                    this.loaderView.setVisibility(View.GONE);
                }
            } else {
                finishWithResult(result, 400);
            }
        }
    }

    // Fragment Result Listeners
    @Override
    public final void onVerified() {
        String transId = this.transactionId;
        String env = this.env;
        Fragment faceMatchFragment = new ZoopFaceMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("zoop_transaction_id", transId);
        bundle.putString("zoop_env", env);
        faceMatchFragment.setArguments(bundle);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.zoopFragmentLayout, faceMatchFragment, "zoopFaceMatchFragment");
        transaction.commit();
    }

    @Override
    public final void onError(String res) {
        try {
            JSONObject errResObj = new JSONObject(res);
            if (errResObj.has("error_code")) {
                String errCode = errResObj.getString("error_code");
                errResObj.getString("sdk_response");
                ZoopValidationUtils.sendError(this, this.env, this.transactionId, errCode, null);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onCaptchaFailed(String res, String captchaId) {
        try {
            JSONObject errResObj = new JSONObject(res);
            if (errResObj.has("error_code")) {
                String errCode = errResObj.getString("error_code");
                String sdkRes = errResObj.getString("sdk_response");
                if (errCode.equalsIgnoreCase("ZOOP_021")) {

                    // Build the dialog box
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);

                    // Set Dialog Message
                    builder.setMessage(sdkRes);
                    // A non-cancelable dialog can only be closed with OK, so the ZOOP_021 report
                    // and its captcha id are always sent before it closes.
                    builder.setCancelable(false);

                    // Positive button
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        // Report the error, then close the dialog
                        ZoopValidationUtils.sendError(ZoopKycActivity.this, env, transactionId, "ZOOP_021", captchaId);
                        dialog.dismiss();
                    });

                    // Display Alert Message
                    builder.show();

                } else if (errCode.equalsIgnoreCase("ZOOP_026")) {
                    // The loader is hidden here because this branch neither finishes the activity
                    // nor attaches a fragment.
                    ZoopValidationUtils.sendError(this, this.env, this.transactionId, "ZOOP_026", captchaId);
                    this.loaderView.setVisibility(View.GONE);
                } else {
                    finishWithResult(res, 400);
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override // listener.KycResponseListener
    public final void handleErrorCode(String errCode) {
        try {
            JSONObject errResObj = new JSONObject(errCode);
            if (errResObj.has("error_code")) {
                String errCod = errResObj.getString("error_code");
                errResObj.getString("sdk_response");
                ZoopValidationUtils.sendError(this, this.env, this.transactionId, errCod, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // listener.KycResponseListener
    public final void handleFailure(JSONObject result) {
        this.loaderView.setVisibility(View.GONE);
        finishWithResult(result.toString(), 400);
    }

    @Override // listener.KycResponseListener
    public final void handleTransactionUpdate(JSONObject result) {
        this.loaderView.setVisibility(View.GONE);
        try {

            // A result with transaction_status but no internal_status throws JSONException, so
            // only the stack trace is printed.
            if (result.has("transaction_status")) {
                String trxnStatus = result.getString("transaction_status");
                String internalStatus = result.getString("internal_status");
                ErrorLogger.getInstance().setCustomKey("transaction_status", trxnStatus);
                // A final status finishes the flow unless the internal status is ZOOP_021
                if ((trxnStatus.equalsIgnoreCase("5") || trxnStatus.equalsIgnoreCase("6") || trxnStatus.equalsIgnoreCase("1") || trxnStatus.equalsIgnoreCase("2") || trxnStatus.equalsIgnoreCase("12") || trxnStatus.equalsIgnoreCase("9") || trxnStatus.equalsIgnoreCase("10") || trxnStatus.equalsIgnoreCase("20") || trxnStatus.equalsIgnoreCase("19")) && !internalStatus.equalsIgnoreCase("ZOOP_021")) {
                    finishWithResult(result.toString(), 400);
                } else if (trxnStatus.equalsIgnoreCase("11") && result.has("internal_status")) {
                    result.getString("internal_status");
                    if (trxnStatus.equalsIgnoreCase("11") && result.getString("internal_status").equalsIgnoreCase("ZOOP_024")) {
                        finishWithResult(result.toString(), 400);
                    }
                } else {
                    if (this.downloadMode.equalsIgnoreCase("zoop_assist_mode")) {
                        // A null uid is passed here, whereas onCreate passes the stored uidNumber.
                        showFragment(XmlAssistModeFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, null));
                        this.loaderView.setVisibility(View.GONE);
                    } else {
                        showFragment(XmlWebViewFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, null));
                        this.loaderView.setVisibility(View.GONE);
                    }

                }
            } else if (result.has("statusCode") && !result.getString("statusCode").equalsIgnoreCase("200")) {
                finishWithResult(result.toString(), 400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // listener.KycResponseListener
    public final void handleTransactionResult(JSONObject result, String uid) {
        try {

            // A result with transaction_status but no internal_status throws JSONException, so
            // only the stack trace is printed.
            if (result.has("transaction_status")) {
                String trxnStatus = result.getString("transaction_status");
                String internalStatus = result.getString("internal_status");
                ErrorLogger.getInstance().setCustomKey("transaction_status", trxnStatus);
                // A final status finishes the flow unless the internal status is ZOOP_021
                if ((trxnStatus.equalsIgnoreCase("5") || trxnStatus.equalsIgnoreCase("6") || trxnStatus.equalsIgnoreCase("1") || trxnStatus.equalsIgnoreCase("2") || trxnStatus.equalsIgnoreCase("12") || trxnStatus.equalsIgnoreCase("9") || trxnStatus.equalsIgnoreCase("10") || trxnStatus.equalsIgnoreCase("20") || trxnStatus.equalsIgnoreCase("19")) && !internalStatus.equalsIgnoreCase("ZOOP_021")) {
                    finishWithResult(result.toString(), 400);
                } else if (trxnStatus.equalsIgnoreCase("11") && result.has("internal_status")) {
                    result.getString("internal_status");
                    if (trxnStatus.equalsIgnoreCase("11") && result.getString("internal_status").equalsIgnoreCase("ZOOP_024")) {
                        finishWithResult(result.toString(), 400);
                    }
                } else {
                    // When util.StringChecks.hasText accepts uid, the reshown fragment gets that
                    // uid; otherwise it gets null, as in handleTransactionUpdate.
                    if (util.StringChecks.hasText(uid)) {
                        if (this.downloadMode.equalsIgnoreCase("zoop_assist_mode")) {
                            showFragment(XmlAssistModeFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, uid));
                            this.loaderView.setVisibility(View.GONE);
                        } else {
                            showFragment(XmlWebViewFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, uid));
                            this.loaderView.setVisibility(View.GONE);
                        }
                    } else if (this.downloadMode.equalsIgnoreCase("zoop_assist_mode")) {
                        showFragment(XmlAssistModeFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, null));
                        this.loaderView.setVisibility(View.GONE);
                    } else {
                        showFragment(XmlWebViewFragment.newInstance(this.transactionId, this.env, this.registeredEmail, this.registeredPhone, null));
                        this.loaderView.setVisibility(View.GONE);
                    }

                }
            } else if (result.has("statusCode") && !result.getString("statusCode").equalsIgnoreCase("200")) {
                finishWithResult(result.toString(), 400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
