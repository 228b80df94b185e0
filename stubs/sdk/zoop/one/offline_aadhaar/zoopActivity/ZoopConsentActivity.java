// Stand-in for the KYC provider SDK's consent screen (zoopActivity.ZoopConsentActivity), which
// AddEmployeeActivity opens at request code 2100 with zoop_transaction_id, zoop_env,
// zoop_request_type and zoop_is_assist_mode_only. It asks for consent to fetch the Aadhaar offline
// e-KYC file, then opens ZoopKycActivity (also at 2100) in assisted mode ("zoop_assist_mode") or,
// unless the caller asked for assisted mode only, on the UIDAI page itself, and hands its result
// (ZOOP_RESULT, request type OFFLINE_AADHAAR) back unchanged. Cancel or Back returns
// RESULT_CANCELED with the same extras.
package sdk.zoop.one.offline_aadhaar.zoopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ZoopConsentActivity extends AppCompatActivity {
    private static final int KYC_REQUEST_CODE = 2100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean assistModeOnly = getIntent().getBooleanExtra("zoop_is_assist_mode_only", false);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Aadhaar verification");
        title.setTextSize(20);
        layout.addView(title);

        TextView consent = new TextView(this);
        consent.setText("I agree to download the Aadhaar offline e-KYC file from UIDAI with the OTP sent to "
                + "the Aadhaar holder's mobile and to share it, with its share code, to verify the employee.");
        consent.setPadding(0, padding, 0, padding);
        layout.addView(consent);

        layout.addView(button("I agree", v -> openKyc("zoop_assist_mode")));
        if (!assistModeOnly) {
            layout.addView(button("Use the UIDAI page", v -> openKyc("zoop_webview_mode")));
        }
        layout.addView(button("Cancel", v -> cancel()));
        setContentView(layout);
    }

    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    private void openKyc(String downloadMode) {
        Intent intent = new Intent(this, ZoopKycActivity.class);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        intent.putExtra("zoop_download_mode", downloadMode);
        startActivityForResult(intent, KYC_REQUEST_CODE);
    }

    private void cancel() {
        Intent result = new Intent();
        result.putExtra("ZOOP_RESULT", "{\"sdk_response\":\"Consent not given by user.\"}");
        result.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
        setResult(RESULT_CANCELED, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KYC_REQUEST_CODE) {
            Intent result = new Intent();
            result.putExtra("ZOOP_RESULT", data != null ? data.getStringExtra("ZOOP_RESULT") : null);
            result.putExtra("zoop_request_type", "OFFLINE_AADHAAR");
            setResult(resultCode, result);
            finish();
        }
    }
}
