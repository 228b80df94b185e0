/*
 * Drives the leave screens through their views and view binding, then checks both the toasts the
 * app shows and what the server recorded. Dropdowns load their entries from the server, so each
 * step waits with waitFor for the next adapter before choosing, and idles the paused main looper
 * so posted work runs. open, pickEmployee and pickTypeAndDate build the form in that order:
 * company, employee search, then leave type and start date. The tests cover applying and the list
 * refresh, attaching gallery and camera photos after the permission prompt, the OTP sheet, a
 * refused status update and the order of submit's checks.
 */
package com.velnetia.talbevan.view.leave;

import testing.SignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.CameraActivity;
import com.velnetia.talbevan.utils.widget.OTPView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Applying for leave, attaching documents, the OTP and the apply form's rules. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLeaveTest extends SignedInTest {

    private ApplyLeaveActivity open() throws Exception {
        ApplyLeaveActivity activity = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        // The company dropdown gets its adapter only once the company list has loaded, so this
        // marks the screen as ready.
        waitFor(() -> activity.binding.mDropdown1.getAdapter() != null);
        return activity;
    }

    /**
     * AutoCompleteTextView.onCommitCompletion clicks the row at the given position only while the
     * popup is showing, so the dropdown is opened and the looper idled first. The second idle runs
     * what the selection posts.
     */
    private static void choose(AutoCompleteTextView view, int position) {
        view.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        view.onCommitCompletion(new CompletionInfo(position, position, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Company CMP001, then employee SF001 (Aarav Deshmukh) through the search. */
    private void pickEmployee(ApplyLeaveActivity activity) throws Exception {
        choose(activity.binding.mDropdown1, 0);
        // Typing the code starts an employee search.
        activity.binding.tvEmployeeId.setText("SF001");
        // Advances the main looper's clock by 800 ms, so work that the text change posted with a
        // delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The search results become the field's adapter, and choosing entry 0 picks the first
        // match.
        waitFor(() -> activity.binding.tvEmployeeId.getAdapter() != null);
        choose(activity.binding.tvEmployeeId, 0);
        // Leave types load for the chosen employee, so their dropdown is ready only after this.
        waitFor(() -> activity.binding.mDropdown4.getAdapter() != null);
    }

    /** Leave type at the position, then the start date days ahead of today (the end date follows it). */
    private void pickTypeAndDate(ApplyLeaveActivity activity, int type, int daysAhead) {
        choose(activity.binding.mDropdown4, type);
        // Clicking the from-date field opens the DatePickerDialog that pickDate then fills.
        activity.findViewById(R.id.et_from_date).performClick();
        pickDate(daysAhead);
    }

    private static void pickDate(int daysAhead) {
        // Calendar.add carries over month and year ends: 15 days after 20 January is 4 February.
        // The 0-based Calendar.MONTH is what updateDate expects, so it passes through unchanged.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // Assumes the most recent dialog is the date picker that the previous click opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing OK delivers the date to the field's listener, and idling runs anything it
        // posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject lastLeave() {
        // New leave requests are appended, so the last record is the one just applied.
        return server.data().leaveRequests().get(server.data().leaveRequests().size() - 1);
    }

    @Test
    public void appliedLeaveIsApprovedAndListed() throws Exception {
        // Starts from the list so that the add button's own intent, not a hand-built one, opens
        // the apply screen.
        LeaveRequestsActivity list = Robolectric.buildActivity(LeaveRequestsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_leave_requests);
        // Waits for the list's first load so that its later refresh can be told apart.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        list.findViewById(R.id.iv_header_add).performClick();
        Intent apply = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyLeaveActivity.class.getName(), apply.getComponent().getClassName());

        // Built with that intent so any extras the list adds reach the screen.
        ApplyLeaveActivity activity = Robolectric.buildActivity(ApplyLeaveActivity.class, apply).setup().get();
        waitFor(() -> activity.binding.mDropdown1.getAdapter() != null);
        pickEmployee(activity);
        pickTypeAndDate(activity, 0, 1);
        ((EditText) activity.findViewById(R.id.et_remarks)).setText("Village fair");
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes once the server has answered the submit.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject leave = lastLeave();
        assertEquals(101, leave.get("emp").getAsInt());
        // The POST alone records 0, or 8 with OTP on, so 2 here means the screen also changed the
        // status after applying.
        assertEquals("2", leave.get("status").getAsString());
        // Tomorrow as yyyy-MM-dd, matching pickTypeAndDate(activity, 0, 1). LocalDate.now and
        // Calendar both use the default time zone.
        assertEquals(LocalDate.now().plusDays(1).toString(), leave.get("startDate").getAsString());
        // Only one POST went to this path, so entry 0 is the apply request.
        assertEquals("Village fair", server.requestsTo("/prod/leave-request").get(0).json().getAsJsonObject().get("remarks").getAsString());

        // Clearing the log makes the next wait see only the requests from the refresh.
        server.requests().clear();
        // Hands the list the OK result the apply screen would return, which should make it reload.
        shadowOf(list).receiveResult(apply, Activity.RESULT_OK, null);
        waitFor(() -> !server.requestsTo("/prod/leave-request/summary").isEmpty() && texts(rows).contains("Aarav"));
        // The summary lists newest first by default, so the leave created just now is the first
        // row.
        String first = texts(rows.getChildAt(0));
        assertTrue(first, first.contains("Aarav Deshmukh") && first.contains("Approved"));
    }

    /** The system's prompt: the user allows what the app asks, and only what the manifest declares is granted. */
    private void allowAtThePrompt(ApplyLeaveActivity activity) throws Exception {
        // The request the activity made most recently, with its permissions and request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Entries start at 0, which is PERMISSION_GRANTED, so declared permissions are reported as
        // granted without an assignment.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Granting on the shadow application as well makes later permission checks in the app
            // pass.
            if (declared.contains(asked.requestedPermissions[i])) shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
            else results[i] = PackageManager.PERMISSION_DENIED;
        }
        // The activity gets the answer as it would from the system dialog, and the idle lets it
        // show the document picker.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DocumentPickerFragment picker(ApplyLeaveActivity activity) {
        // Idles first so that a pending fragment transaction has committed. The lookup gives null
        // if the picker was never shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (DocumentPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("DocumentPickerFragment");
    }

    private static File photo(File folder, String name) throws Exception {
        File photo = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 JPEG at quality 90, so code that decodes the picked file gets
            // a valid image. An existing file of that name is overwritten.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    @Test
    public void galleryAndCameraPhotosAreUploadedAndPreviewed() throws Exception {
        ApplyLeaveActivity activity = open();
        pickEmployee(activity);
        activity.binding.mIcon.performClick();
        // Attaching first asks for read and then write storage access, in that order.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        allowAtThePrompt(activity);
        RecyclerView previews = activity.findViewById(R.id.rvLeaveDocumentItems);

        picker(activity).getDialog().findViewById(R.id.iv_gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file lives in a folder of the app's cache, and its file URI is returned as
        // the gallery result's data.
        File folder = new File(app.getCacheDir(), "gallery");
        folder.mkdirs();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(folder, "leave_scan.jpg"))));
        // One preview appears once the upload has been answered.
        waitFor(() -> previews.getAdapter().getItemCount() == 1);

        // Storage access was granted above, so this click reaches the picker without a new prompt.
        activity.binding.mIcon.performClick();
        picker(activity).getDialog().findViewById(R.id.iv_camera).performClick();
        // Runs what the camera button posts before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("Leave", camera.getStringExtra("action_type"));
        // The camera screen returns the photo as a URI string under the extra named data, not as
        // the intent's data.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Uri.fromFile(photo(app.getCacheDir(), "leave_photo.jpg")).toString()));
        waitFor(() -> previews.getAdapter().getItemCount() == 2);

        assertEquals(2, previews.getAdapter().getItemCount());
        assertEquals(2, server.requestsTo("/prod/document-mgmt/emp-documents").size());
        // The second upload's document type ends in 101, the id recorded as the leave's employee
        // when SF001 is chosen.
        assertEquals("LeaveRequest_101", server.requestsTo("/prod/document-mgmt/emp-documents").get(1).parts.get("docType"));
        // The previews show the names of both uploaded files.
        assertTrue(texts(previews), texts(previews).contains("leave_scan") && texts(previews).contains("leave_photo"));
    }

    @Test
    public void otpConfirmsOnlyWithTheRightCode() throws Exception {
        // The server reads this flag from the signed-in user's record and stores a new leave as 8,
        // waiting for an OTP.
        server.data().users().stream().filter(u -> u.get("email").getAsString().equals(EMAIL)).findFirst().get()
                .addProperty("leaveOTPEnabled", true);
        // Sets the same flag in the app's local store, alongside the server's copy.
        store.putBoolean("leaveOTPEnabled", true);
        ApplyLeaveActivity activity = open();
        pickEmployee(activity);
        pickTypeAndDate(activity, 0, 1);
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OtpConfirmationFragment") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("OtpConfirmationFragment");
        // 8 is the only status in which the server accepts a resend or a verification for this
        // leave.
        assertEquals("8", lastLeave().get("status").getAsString());
        OTPView otp = sheet.getView().findViewById(R.id.otp_view);

        sheet.getView().findViewById(R.id.tv_resend_otp).performClick();
        // The resend answer is shown as a toast, so waiting for any toast covers the round trip.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP sent to the employee's registered mobile number", ShadowToast.getTextOfLatestToast());

        // Uses a code other than the server's, so the leave must stay at 8.
        type(otp, "135790");
        sheet.getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertEquals("8", lastLeave().get("status").getAsString());
        // A wrong code keeps the screen open for another try.
        assertFalse(activity.isFinishing());

        // Uses the code the server data holds, so verification succeeds and moves the leave to 0.
        type(otp, server.data().leaveOtp());
        sheet.getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.leave_applied_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0", lastLeave().get("status").getAsString());
    }

    /** An approval the server refuses (the request is gone) is reported, and the screen stays open. */
    @Test
    public void refusedApprovalIsReported() throws Exception {
        ApplyLeaveActivity activity = open();
        // Uses an id with no leave request on the server, so the status update is answered with a
        // failure.
        activity.getViewModel().setLeaveRequestId(9999);
        activity.getViewModel().updateLeaveStatus();
        // Any toast means the failed call has come back.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static void type(OTPView otp, String code) {
        // Sets one character per OTP field, left to right, so the code must not be longer than the
        // view's fields.
        for (int i = 0; i < code.length(); i++) otp.fields.get(i).setText(code.substring(i, i + 1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submit's checks in order, the per-request cap and the balance rule; none of them posts. */
    @Test
    public void submitChecksInOrder() throws Exception {
        ApplyLeaveActivity activity = open();
        // With nothing chosen, the company check comes first. Each later call fills one more field
        // to reach the next check.
        submitShows(activity, app.getString(R.string.please_select_company));
        choose(activity.binding.mDropdown1, 0);
        submitShows(activity, app.getString(R.string.please_select_employee_id));
        // pickEmployee chooses the company again before searching, which leaves the same company
        // selected.
        pickEmployee(activity);
        submitShows(activity, app.getString(R.string.please_select_leave_type));
        choose(activity.binding.mDropdown4, 0);
        submitShows(activity, app.getString(R.string.please_select_start_date));

        // Casual Leave: at most 3 a request; 1st to 5th day ahead is 5.
        activity.findViewById(R.id.et_from_date).performClick();
        pickDate(1);
        activity.findViewById(R.id.et_to_date).performClick();
        pickDate(5);
        // The cap is shown with one decimal place, as 3.0.
        submitShows(activity, "Can't apply more than 3.0 leave (Casual Leave)");

        // Earned Leave: 12 left, no negative balance; 13 days asked.
        pickTypeAndDate(activity, 2, 3);
        activity.findViewById(R.id.et_to_date).performClick();
        pickDate(15);
        submitShows(activity, app.getString(R.string.insufficient_balance));
        // No invalid submit reached the server's apply endpoint.
        assertTrue(server.requestsTo("/prod/leave-request").isEmpty());
    }

    private static void submitShows(ApplyLeaveActivity activity, String message) {
        // Clears earlier toasts so a stale message cannot pass the check. If submit shows no
        // toast, the latest toast is null and the assertion fails.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
