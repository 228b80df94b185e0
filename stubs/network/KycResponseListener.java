// Stand-in for the KYC provider SDK's network.KycResponseListener: how network.KycHttpClient hands
// a gateway answer back (implemented by XmlAssistModeFragment and XmlWebViewFragment). Not the
// same as listener.KycResponseListener.
package network;

import org.json.JSONObject;

public interface KycResponseListener {
    /** A 2xx answer, as JSON. */
    void onKycResponse(JSONObject response);

    /** The request never got an answer (no connection, timeout): the body that was sent and the URL. */
    void onKycRequestFailed(JSONObject requestBody, String url);

    /** A non-2xx answer, as JSON (its own body, or statusCode and message when it had none). */
    void onKycError(JSONObject error);
}
