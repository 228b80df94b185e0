// Stand-in for the KYC provider SDK's listener.KycResponseListener, implemented by ZoopKycActivity:
// how ZoopValidationUtils.sendError hands back the gateway's answer to an error report. Not the
// same as network.KycResponseListener.
package listener;

import org.json.JSONObject;

public interface KycResponseListener {
    /** An error to report, as the JSON text {"error_code", "sdk_response"}. */
    void handleErrorCode(String errorJson);

    /** The report failed or the gateway refused it; the JSON becomes the flow's result. */
    void handleFailure(JSONObject result);

    /** The transaction's status after a report made without a uid. */
    void handleTransactionUpdate(JSONObject result);

    /** The transaction's status after a report made for a uid (the captcha retry). */
    void handleTransactionResult(JSONObject result, String uid);
}
