/*
 * Robolectric tests of AddEmployeeActivity against the ApiStandIn server that SignedInTest
 * provides. open builds the form and waits until locations, companies and shift plans have loaded.
 * pick drives a dropdown the way a tap would. takePhoto answers the camera request with a small
 * JPEG and waits for the face check. sent filters the recorded requests by HTTP method. The tests
 * cover adding and editing an employee, the face upload, the Aadhaar consent flow, the order of
 * validation messages and the lock on an employee ID that is already taken.
 */
package com.velnetia.talbevan.view.addemployee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.CameraActivity;
import com.velnetia.talbevan.model.employee.Employee;
import com.velnetia.talbevan.network.CAApiService;
import com.velnetia.talbevan.view.employees.EmployeesActivity;
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import sdk.zoop.one.offline_aadhaar.zoopActivity.ZoopConsentActivity;
import standin.RecordedRequest;
import testing.SignedInTest;

/** The add/edit employee form, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddEmployeeActivityTest extends SignedInTest {

    @Before
    public void freshAadhaarGateway() {
        // The form keeps its gateway client for the process, as it keeps the other services.
        CAApiService.Companion.setAadhaarInstance(null);
    }

    /** A new ID, names, location, company, shift plan and a face photo; Save posts the employee. */
    @Test
    public void addsAnEmployee() throws Exception {
        // Starts from the employee list, so the form opens from the intent its add button fires.
        EmployeesActivity list = Robolectric.buildActivity(EmployeesActivity.class).setup().get();
        list.findViewById(R.id.fab_add_employee).performClick();
        AddEmployeeActivity activity = open(shadowOf(list).getNextStartedActivity());
        // The employee ID goes into emailInput; Save stays disabled until the ID check answers,
        // hence the wait.
        activity.binding.emailInput.setText("SF901");
        waitFor(() -> activity.binding.saveButton.isEnabled());
        // Here phoneInput takes the first name and addressInput the last name, as the validation
        // order tested below confirms.
        activity.binding.phoneInput.setText("Kavya");
        activity.binding.addressInput.setText("Joshi");
        pick(activity.binding.locationInput, "Pune Plant");
        pick(activity.binding.companyInput, "Sahyadri Fresh Foods Pvt Ltd");
        pick(activity.binding.shiftPlanInput, "General Plan");
        // The device field starts a picker for a result; the test answers it directly with two
        // Device objects parsed from JSON that holds only ids 71 and 72.
        activity.binding.deviceInput.performClick();
        java.util.ArrayList<com.velnetia.talbevan.model.device.Device> two = new java.util.ArrayList<>();
        for (int id : new int[]{71, 72}) two.add(new com.google.gson.Gson().fromJson("{\"id\":" + id + "}", com.velnetia.talbevan.model.device.Device.class));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("Devices", two));
        takePhoto(activity);
        // Counts the list requests made so far, so the reload after saving is the one at index
        // listed.
        int listed = sent("GET", "/prod/employees").size();

        activity.binding.saveButton.performClick();
        // The form finishes once the POST has succeeded; polling covers the asynchronous request.
        waitFor(activity::isFinishing);

        RecordedRequest post = sent("POST", "/prod/employees").get(0);
        assertEquals("source=1", post.query);
        JsonObject body = JsonParser.parseString(post.bodyText()).getAsJsonObject();
        assertEquals("SF901", body.get("empId").getAsString());
        assertFalse(body.get("active").getAsBoolean());
        // The picked shift plan is sent as an object whose id is 51.
        assertEquals("51", body.getAsJsonObject("shiftPlan").get("id").getAsString());
        // deviceIds keeps the picker's order, [71,72].
        assertEquals("[71,72]", body.get("deviceIds").toString());
        assertEquals(app.getString(R.string.employee_added_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().employees().stream().anyMatch(e -> "SF901".equals(e.get("empId").getAsString())));
        // The list asks for its first page again (a new employee starts inactive, so the active list omits it).
        waitFor(() -> sent("GET", "/prod/employees").size() > listed);
        assertEquals("0", sent("GET", "/prod/employees").get(listed).param("page"));
    }

    /** The details screen's edit action opens the form filled in; a new first name is PUT. */
    @Test
    public void editsAnEmployee() throws Exception {
        // Fetches employee 101 through the app's own API, so the details screen is given the
        // record the server holds.
        Employee employee = CAApiService.ServiceProvider.INSTANCE.getInstance(app).getEmployeeDetail(101, 2).blockingFirst().getResponse();
        ViewEmployeeActivity details = Robolectric.buildActivity(ViewEmployeeActivity.class,
                new Intent(app, ViewEmployeeActivity.class).putExtra("Employee", employee)).setup().get();
        details.mBinding.mButtonAction.performClick();
        AddEmployeeActivity activity = open(shadowOf(details).getNextStartedActivity());
        assertTrue(texts(activity.binding.commonHeader.getRoot()).contains(app.getString(R.string.edit_employee)));
        assertEquals("SF001", activity.binding.emailInput.getText().toString());
        // An existing employee's ID is shown but cannot be changed.
        assertFalse(activity.binding.emailInput.isEnabled());

        activity.binding.phoneInput.setText("Aaravkumar");
        activity.binding.saveButton.performClick();
        // Waits both for the PUT to be recorded and for the form to show its result toast.
        waitFor(() -> !sent("PUT", "/prod/employees/101").isEmpty() && ShadowToast.getTextOfLatestToast() != null);

        RecordedRequest put = sent("PUT", "/prod/employees/101").get(0);
        // imageEvent is "updated" even though no new photo was taken in this test.
        assertEquals("updated", ((JsonObject) put.json()).get("imageEvent").getAsString());
        assertEquals("Employee Updated successfully", ShadowToast.getTextOfLatestToast());
        // The server's stored record now carries the new first name.
        assertEquals("Aaravkumar", server.data().employees().get(0).get("firstName").getAsString());
    }

    /** A photo from the camera is uploaded to the stand-in; the form marks the face valid. */
    @Test
    public void uploadsTheFacePhoto() throws Exception {
        AddEmployeeActivity activity = open(new Intent(app, AddEmployeeActivity.class));
        takePhoto(activity);

        // takePhoto has already waited for faceValid, so the upload has been recorded by now.
        RecordedRequest upload = server.requestsTo("/prod/uploadimages").get(0);
        // The upload carries collectionCheck as a header, and its file part's name ends in .jpg.
        assertEquals("true", upload.header("collectionCheck"));
        assertTrue(upload.parts.get("file").endsWith(".jpg"));
        assertEquals(app.getString(R.string.face_valid), ShadowToast.getTextOfLatestToast());
        // getCreatedFromResId gives the drawable resource the icon was loaded from, which must be
        // ic_ok.
        assertEquals(R.drawable.ic_ok, shadowOf(activity.binding.cameraIcon.getDrawable()).getCreatedFromResId());
        assertFalse(activity.getViewModel().getRelativeFilePath().isEmpty());
    }

    /** C10: the Aadhaar field opens the consent screen; its result fills the Aadhaar and the name. */
    @Test
    public void aadhaarCheckFillsTheForm() throws Exception {
        AddEmployeeActivity activity = open(new Intent(app, AddEmployeeActivity.class));
        // nameInput starts the Aadhaar check; the consent screen starts only after an asynchronous
        // init call to the gateway, hence the wait.
        activity.binding.nameInput.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ZoopConsentActivity.class.getName(), consent.intent.getComponent().getClassName());
        // The transaction id travels in the consent intent and must match the one later sent to
        // aadhaarrequest.
        String transactionId = consent.intent.getStringExtra("zoop_transaction_id");
        assertEquals("employee verify", ((JsonObject) sent("POST", "/gateway/offline-aadhaar/init").get(0).json()).get("purpose").getAsString());

        // The KYC screen's upload of the offline file answers with the verified details.
        String kycResult = post(server.url() + "/gateway/offline-aadhaar/" + transactionId, "{\"share_code\":\"2468\",\"data\":\"UEs=\"}");
        // The result arrives with code 200 and the request-type and result extras that the form
        // reads.
        shadowOf(activity).receiveResult(consent.intent, 200,
                new Intent().putExtra("zoop_request_type", "OFFLINE_AADHAAR").putExtra("ZOOP_RESULT", kycResult));
        waitFor(() -> !server.requestsTo("/prod/aadhaarrequest").isEmpty());

        // Once the form has posted to aadhaarrequest, it fills the masked Aadhaar number and the
        // two name fields from the result.
        assertEquals("XXXXXXXX4821", activity.binding.nameInput.getText().toString());
        assertEquals("Sunita Ramesh", activity.binding.phoneInput.getText().toString());
        assertEquals("Patil", activity.binding.addressInput.getText().toString());
        JsonObject sent = (JsonObject) server.requestsTo("/prod/aadhaarrequest").get(0).json();
        assertEquals(transactionId, sent.get("transactionId").getAsString());

        // Cancelling the consent screen says so.
        activity.binding.nameInput.performClick();
        // A second tap starts another consent screen; this time ZoopConsentActivity itself is
        // built from that intent and backed out of.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ZoopConsentActivity screen = Robolectric.buildActivity(ZoopConsentActivity.class,
                shadowOf(activity).peekNextStartedActivityForResult().intent).setup().get();
        screen.onBackPressed();
        // The screen's own result code and intent are passed back unchanged, so the form sees what
        // a cancelled consent returns.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.aadhaar_verify_cancelled), ShadowToast.getTextOfLatestToast());
    }

    /** The form's checks answer in their order, one message per tap, and nothing is sent. */
    @Test
    public void validationMessagesComeInOrder() throws Exception {
        AddEmployeeActivity activity = open(new Intent(app, AddEmployeeActivity.class));
        activity.binding.emailInput.setText("SF901");
        // Save enables only once a free ID is confirmed; clearing the field afterwards makes the
        // ID message come first.
        waitFor(() -> activity.binding.saveButton.isEnabled());
        activity.binding.emailInput.getText().clear();
        assertEquals(app.getString(R.string.please_enter_employee_id), saveAndToast(activity));
        activity.binding.emailInput.setText("SF901");
        // Retyping the ID triggers a second validator call; waiting for it keeps Save enabled for
        // the checks that follow.
        waitFor(() -> server.requestsTo("/prod/entity-validator").size() > 1);
        assertEquals(app.getString(R.string.please_enter_first_name), saveAndToast(activity));
        activity.binding.phoneInput.setText("Kavya");
        assertEquals(app.getString(R.string.please_enter_last_name), saveAndToast(activity));
        activity.binding.addressInput.setText("Joshi");
        assertEquals(app.getString(R.string.please_select_location), saveAndToast(activity));
        pick(activity.binding.locationInput, "Nashik Warehouse");
        assertEquals(app.getString(R.string.please_select_company), saveAndToast(activity));
        pick(activity.binding.companyInput, "Sahyadri Logistics LLP");
        assertEquals(app.getString(R.string.please_select_shift_plan), saveAndToast(activity));
        pick(activity.binding.shiftPlanInput, "Logistics Day Plan");
        // Switching the default network off shows that the connectivity check comes after every
        // field check and before the photo check.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        assertEquals(app.getString(R.string.no_internet), saveAndToast(activity));
        network.setDefaultNetworkActive(true);
        assertEquals(app.getString(R.string.face_upload_with_straight_face), saveAndToast(activity));
        // No request of any method reached /prod/employees during all these taps.
        assertTrue(server.requestsTo("/prod/employees").isEmpty());
    }

    private static String saveAndToast(AddEmployeeActivity activity) {
        // Resetting first means a tap that shows no toast returns null rather than an older
        // message.
        ShadowToast.reset();
        activity.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String post(String url, String json) throws Exception {
        // A plain HttpURLConnection outside the app's clients, so this call goes out without the
        // app's headers.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and throws on an error status.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A taken employee ID locks the form and saves nothing; a free one unlocks it. */
    @Test
    public void takenIdLocksTheFormAndSavesNothing() throws Exception {
        AddEmployeeActivity activity = open(new Intent(app, AddEmployeeActivity.class));
        activity.binding.emailInput.setText("SF002");
        // Waits for the validator call and for the form to load the existing employee with ID
        // SF002.
        waitFor(() -> !server.requestsTo("/prod/entity-validator").isEmpty() && activity.isEmployeeLoaded());
        assertFalse(activity.binding.saveButton.isEnabled());
        assertFalse(activity.binding.phoneLayout.isEnabled());

        // The toast is the resource text with the ID appended directly, with no separator.
        assertEquals(app.getString(R.string.employee_is_already_created_with_id) + "SF002", saveAndToast(activity));
        assertTrue(server.requestsTo("/prod/employees").isEmpty());

        // A free ID unlocks it again.
        activity.binding.emailInput.setText("SF901");
        waitFor(() -> activity.binding.saveButton.isEnabled());
        assertTrue(activity.binding.phoneLayout.isEnabled());
    }

    private AddEmployeeActivity open(Intent intent) throws Exception {
        AddEmployeeActivity activity = Robolectric.buildActivity(AddEmployeeActivity.class, intent).setup().get();
        // All three dropdown sources load asynchronously; until they have loaded, pick would find
        // nothing to choose.
        waitFor(() -> activity.getLocations().size() > 0 && activity.companies.size() > 0 && activity.getShiftPlans().size() > 0);
        return activity;
    }

    /** Chooses the named entry of a dropdown as a tap on it would. */
    private static void pick(AutoCompleteTextView field, String name) {
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries are compared with equals, so the adapter's items must be the display strings
            // themselves.
            if (name.equals(adapter.getItem(i))) {
                // Passing false sets the text without filtering the dropdown, as a selection does.
                field.setText(name, false);
                // Calls the field's item-click listener with the index as both position and id and
                // with no parent or view, so the listener must work from the position alone.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the missing entry's name instead of letting a later validation message hide
        // it.
        throw new AssertionError(name + " is not offered");
    }

    /** The camera screen returns a small JPEG; the form uploads it to the stand-in. */
    private void takePhoto(AddEmployeeActivity activity) throws Exception {
        // System.nanoTime keeps each photo's file name unique in the cache directory.
        File jpeg = new File(app.getCacheDir(), "face-" + System.nanoTime() + ".jpg");
        // ImageIO writes a 32 by 32 black RGB image as a JPEG; its content does not matter here.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        activity.binding.profileImage.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The result is the file URI, as a string under data, in the shape the capture test
        // expects from CameraActivity.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Uri.fromFile(jpeg).toString()));
        // Returns only after the upload has been accepted and the face marked valid.
        waitFor(() -> activity.getViewModel().getFaceValid());
    }

    private static java.util.List<RecordedRequest> sent(String method, String path) {
        // Keeps only the requests recorded for the path whose HTTP method matches.
        return server.requestsTo(path).stream().filter(r -> r.method.equals(method)).collect(Collectors.toList());
    }
}
