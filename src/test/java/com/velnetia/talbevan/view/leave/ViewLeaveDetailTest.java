/*
 * Opens ViewLeaveDetailActivity for a leave id held in server.data(), then drives its approve
 * button and its document list. Each test waits until the activity's view model holds the loaded
 * leave. It then checks the requests the screen made (a PATCH on the leave, a download-link
 * request) and the activity it starts. The image test edits the stored record before opening, so
 * the screen loads the changed documents value.
 */
package com.velnetia.talbevan.view.leave;

import testing.SignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A leave's details, approve with remarks, and opening its document (a PDF in a viewer, an image in the image view). */
@RunWith(RobolectricTestRunner.class)
public class ViewLeaveDetailTest extends SignedInTest {

    /**
     * The id goes in as a string extra under bundle_leave_request_id. Waiting for getLeaveLiveData
     * to hold a value ensures the detail has loaded before any view is read or clicked.
     */
    private ViewLeaveDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(app, ViewLeaveDetailActivity.class).putExtra("bundle_leave_request_id", id);
        ViewLeaveDetailActivity activity = Robolectric.buildActivity(ViewLeaveDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getViewModel().getLeaveLiveData().getValue() != null);
        return activity;
    }

    @Test
    public void approveNeedsRemarksThenChangesTheStatus() throws Exception {
        // Both global time settings are set to 1 before the screen is built, so they are in place
        // from the activity's first lifecycle step.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        ViewLeaveDetailActivity activity = open("7002");
        // The leave's remarks from the stored record appear somewhere in the window's text.
        assertTrue(texts(activity.getWindow().getDecorView()), texts(activity.getWindow().getDecorView()).contains("Family function in Satara"));

        // The first approve runs with empty admin remarks: it must show a toast and send no PATCH.
        activity.findViewById(R.id.btn_approve).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.please_enter_remarks), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestsTo("/prod/leave-request/7002").stream().noneMatch(r -> r.method.equals("PATCH")));

        ((EditText) activity.findViewById(R.id.et_admin_remarks)).setText("Enjoy the function");
        activity.findViewById(R.id.btn_approve).performClick();
        // Waits until a PATCH reaches the leave's path, then checks that the stored status became
        // 2 and that the request sent the typed adminRemarks.
        waitFor(() -> server.requestsTo("/prod/leave-request/7002").stream().anyMatch(r -> r.method.equals("PATCH")));

        assertEquals("2", server.data().leaveRequests().stream().filter(l -> l.get("id").getAsInt() == 7002)
                .findFirst().get().get("status").getAsString());
        assertEquals("Enjoy the function", server.requestsTo("/prod/leave-request/7002").stream()
                .filter(r -> r.method.equals("PATCH")).findFirst().get().json().getAsJsonObject().get("adminRemarks").getAsString());
    }

    @Test
    public void pdfDocumentOpensInAViewer() throws Exception {
        ViewLeaveDetailActivity activity = open("7010");
        RecyclerView docs = activity.findViewById(R.id.rv_document_items);
        waitFor(() -> docs.getChildCount() > 0);

        // Clicking the first document asks getcloudfronturl for a link, with the stored file path
        // as fileName, and then opens a link in an ACTION_VIEW intent. peekNextStartedActivity
        // leaves the intent queued for the get below.
        docs.getChildAt(0).performClick();
        waitFor(() -> !server.requestsTo("/prod/download/getcloudfronturl").isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("seed/leave/7010_note.pdf", server.requestsTo("/prod/download/getcloudfronturl").get(0).param("fileName"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().startsWith("http"));
    }

    @Test
    public void imageDocumentOpensInTheImageView() throws Exception {
        // Replacing documents with a .jpg path makes the row open ImageViewActivity instead of a
        // viewer intent.
        server.data().leaveRequests().stream().filter(l -> l.get("id").getAsInt() == 7010).findFirst().get()
                .addProperty("documents", "seed/leave/7010_scan.jpg");
        ViewLeaveDetailActivity activity = open("7010");
        RecyclerView docs = activity.findViewById(R.id.rv_document_items);
        waitFor(() -> docs.getChildCount() > 0);

        docs.getChildAt(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), next.getComponent().getClassName());
        // The extra named bundle_selected_date carries the image path. The started
        // ImageViewActivity is then built from that same intent to check it shows its content.
        assertTrue(next.getStringExtra("bundle_selected_date"), next.getStringExtra("bundle_selected_date").contains("7010_scan.jpg"));
        assertTrue(Robolectric.buildActivity(ImageViewActivity.class, next).setup().get().findViewById(android.R.id.content).isShown());
    }
}
