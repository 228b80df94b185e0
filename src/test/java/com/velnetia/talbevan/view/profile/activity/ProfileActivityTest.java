/*
 * Drives ProfileActivity: waits for the server's profile to fill the form, edits fields, saves,
 * and checks the body and query of /prod/profilev1 and the stored user record. The photo test
 * returns a JPEG from the camera and waits for ProfileVM's upload status. It then compares the
 * uploaded bytes with the file on disk and expects that file's server key to be sent as imageUrl
 * on the next save. save counts every request to /prod/profilev1 so far, so callers pass the
 * running total.
 */
package com.velnetia.talbevan.view.profile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.CameraActivity;
import com.velnetia.talbevan.viewmodel.profile.ProfileVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import testing.SignedInTest;

/** Profile: edit and save, a new photo sent with the next save, the empty-field checks. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends SignedInTest {

    /** Started as the drawer's Profile item starts it; waits for the profile to fill the form. */
    private ProfileActivity open() throws Exception {
        // An empty etEmail means the profile has not loaded yet, so waiting for any text keeps
        // later reads from seeing blank fields.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        waitFor(() -> text(activity, R.id.etEmail).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for the total number of profile posts to reach requests, not for one more post; the
     * first save in a test passes 1.
     */
    private void save(Activity activity, int requests) throws Exception {
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> server.requestsTo("/prod/profilev1").size() == requests);
    }

    @Test
    public void aSavedPhoneShowsOnReopening() throws Exception {
        ProfileActivity activity = open();
        // Meera and 9800000101 are the user's stored values before any change.
        assertEquals("Meera", text(activity, R.id.etFirstName));
        assertEquals("9800000101", text(activity, R.id.etPhone));

        type(activity, R.id.etPhone, "9822011223");
        save(activity, 1);

        JsonObject sent = server.requestsTo("/prod/profilev1").get(0).json().getAsJsonObject();
        assertEquals("9822011223", sent.get("phoneNumber").getAsString());
        assertEquals(EMAIL, sent.get("userName").getAsString());
        assertEquals(EMAIL, server.requestsTo("/prod/profilev1").get(0).param("email"));
        // A new activity reloads from the server, so the phone number it shows is the saved one,
        // not text left in an edited field.
        assertEquals("9822011223", open().<EditText>findViewById(R.id.etPhone).getText().toString());
    }

    @Test
    public void aNewPhotoIsUploadedAndSentWithTheNextSave() throws Exception {
        ProfileActivity activity = open();
        // Tapping the add-image area starts CameraActivity with action_type view_profile.
        activity.findViewById(R.id.rlAddImage).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("view_profile", camera.getStringExtra("action_type"));

        // The camera hands back the file it wrote.
        File photo = new File(app.getCacheDir(), "profile_capture.jpg");
        // ImageIO writes a 640 by 480 JPEG on the JVM side. Its bytes are kept to compare with
        // what was uploaded.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        byte[] captured = Files.readAllBytes(photo.toPath());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Uri.fromFile(photo).toString()));
        // Passing the activity as owner returns the same ProfileVM instance the activity uses.
        ProfileVM vm = new ViewModelProvider(activity).get(ProfileVM.class);
        // Waits until the upload status moves off 100, then expects 1. The upload request carried
        // X-CompanyID 0.
        waitFor(() -> vm.getUploadStatus().getValue() != 100);

        assertEquals(Integer.valueOf(1), vm.getUploadStatus().getValue());
        assertEquals("0", server.requestsTo("/prod/uploadimages").get(0).header("X-CompanyID"));
        // Only one file is held by the server at this point, so the first key is the uploaded one.
        String stored = server.data().files().keySet().iterator().next();
        byte[] uploaded = server.data().files().get(stored);
        // Compressed in place (re-encoded as a JPEG), then that file was uploaded.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded);
        assertFalse(Arrays.equals(captured, uploaded));
        save(activity, 1);

        JsonObject sent = server.requestsTo("/prod/profilev1").get(0).json().getAsJsonObject();
        // The next save sends that key as imageUrl, and the user record's relativeFilePath takes
        // the same value.
        assertEquals(stored, sent.get("imageUrl").getAsString());
        assertEquals(stored, server.data().user(EMAIL).get("relativeFilePath").getAsString());
    }

    @Test
    public void emptyFieldsAreReportedInOrderAndNothingIsSent() throws Exception {
        ProfileActivity activity = open();
        // fields and messages line up by index, in the order the screen checks them.
        int[] fields = {R.id.etFirstName, R.id.etLastName, R.id.etPhone, R.id.etEmail};
        int[] messages = {R.string.alert_empty_first_name_msg, R.string.alert_empty_last_name_msg,
                R.string.alert_empty_phone_msg, R.string.alert_empty_email_msg};
        // All four fields are emptied first. Each click then reports the first field still empty,
        // and filling that field with "x" lets the next click reach the next check.
        for (int id : fields) type(activity, id, "");
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.btn_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            type(activity, fields[i], "x");
        }
        // No save went out and the screen stayed open.
        assertTrue(server.requestsTo("/prod/profilev1").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
