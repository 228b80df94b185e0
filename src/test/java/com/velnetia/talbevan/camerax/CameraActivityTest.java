package com.velnetia.talbevan.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.fragments.CameraFragment;
import com.velnetia.talbevan.camerax.fragments.PermissionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job I3: the camera screen opens once CAMERA is granted; without it the permission screen stays.
 * (CameraX can't open a camera under Robolectric, so the capture itself is not driven here.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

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
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("action_type", "add_user");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("add_user", activity.getActionType());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.camera_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
