/*
 * Robolectric tests of CameraActivity, with ProcessCameraProvider configured before each test from
 * CameraStandIn and shut down after it. The capture test grants CAMERA and polls until the
 * navigation host's primary fragment is a CameraFragment whose imageCapture is bound to a camera.
 * It then clicks capture and checks that the activity finishes with RESULT_OK and a file URI whose
 * file begins with the JPEG start-of-image bytes FF D8. The other two tests build the activity and
 * check which fragment navigation shows when CAMERA is granted or denied.
 */
package com.velnetia.talbevan.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.fragments.CameraFragment;
import com.velnetia.talbevan.camerax.fragments.PermissionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;

import standin.CameraStandIn;

/**
 * The camera screen opens once CAMERA is granted; without it the permission screen stays; a
 * capture writes a JPEG and hands its URI back. CameraX runs on the camera stand-in (standin.CameraStandIn).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void standInCamera() {
        // configureInstance has to run before anything obtains the provider, so it runs before
        // each test builds the activity.
        ProcessCameraProvider.configureInstance(CameraStandIn.config());
    }

    @After
    public void releaseCamera() {
        // Shutting down lets the next test's @Before configure the provider afresh; idling the
        // main looper then drains whatever is left queued on the main thread.
        ProcessCameraProvider.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void captureReturnsTheJpegUri() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("action_type", "add_user");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.camera_fragment_container);
        // The camera comes up on CameraX's own threads; the user looks at the preview for a while.
        for (int i = 0; i < 200 && !cameraReady(host); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.camera_capture_button).performClick();
        // Capture and saving also finish off the main thread; up to 300 rounds of 10 ms, about
        // three seconds, wait for finish().
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result's data extra is a URI string, and its path names the saved file.
        File photo = new File(Uri.parse(shadowOf(activity).getResultIntent().getStringExtra("data")).getPath());
        assertTrue(photo.getName().endsWith(".jpg") && photo.isFile());
        try (InputStream in = new FileInputStream(photo)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /**
     * Ready means the shown fragment is a CameraFragment whose imageCapture exists and has a
     * camera; getCamera returns null until the use case is bound.
     */
    private static boolean cameraReady(NavHostFragment host) {
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof CameraFragment && ((CameraFragment) shown).imageCapture != null
                && ((CameraFragment) shown).imageCapture.getCamera() != null;
    }

    @Test
    public void grantedPermissionOpensTheCamera() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(shown(app) instanceof CameraFragment);
    }

    @Test
    public void deniedPermissionStaysOnThePermissionScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertTrue(shown(app) instanceof PermissionsFragment);
    }

    private Fragment shown(Application app) {
        // With the choreographer paused no frame callbacks run, so the fragment read back is the
        // one navigation chose at start-up.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("action_type", "add_user");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Also checks that the action_type extra from the intent is what getActionType returns.
        assertEquals("add_user", activity.getActionType());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.camera_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
