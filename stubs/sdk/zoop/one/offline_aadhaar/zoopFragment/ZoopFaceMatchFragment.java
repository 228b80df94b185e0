// Stand-in for the KYC provider SDK's face match step (zoopFragment.ZoopFaceMatchFragment), which
// ZoopKycActivity opens when the gateway answers face_match "Y" with status 21. This app starts
// every transaction with face_match "N", and no camera match is available here: the stand-in shows
// a short notice and reports ZOOP_023 (the flow's code for any other error) to the host, which sends
// it to the gateway like the other errors.
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ZoopFaceMatchFragment extends Fragment {
    private AfterResultDisplayedListener listener;

    public interface AfterResultDisplayedListener {
        void onVerified();

        void onError(String error);

        void onCaptchaFailed(String error, String uid);
    }

    public ZoopFaceMatchFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AfterResultDisplayedListener) {
            listener = (AfterResultDisplayedListener) context;
        } else {
            throw new RuntimeException(context + " must implement AfterResultDisplayedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView notice = new TextView(inflater.getContext());
        notice.setGravity(Gravity.CENTER);
        notice.setText("Face match is not available.");
        return notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            if (listener != null) {
                listener.onError("{\"error_code\":\"ZOOP_023\",\"sdk_response\":\"Face match is not available\"}");
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
