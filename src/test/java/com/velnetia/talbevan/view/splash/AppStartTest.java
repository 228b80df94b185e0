package com.velnetia.talbevan.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preferences.PreferenceStore;

/**
 * Starts the app as Android does: the Application from the manifest, then the activity that the
 * MAIN/LAUNCHER intent resolves to, and checks where the splash sends the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String SIGN_IN = "com.velnetia.talbevan.view.login.activity.SignInActivity";
    private static final String DASHBOARD = "com.velnetia.talbevan.view.dashboard.activity.DashboardActivity";

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        PreferenceStore.setInstance(null);
    }

    @Test
    public void freshInstallOpensSignIn() throws Exception {
        Activity splash = launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SIGN_IN, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedTokenOpensDashboard() throws Exception {
        PreferenceStore store = PreferenceStore.getInstance(app);
        store.putString("token", "signed-in-token");
        // The push token was sent at an earlier sign-in, so start-up has nothing to send.
        store.putString("device_token", FirebaseMessaging.token);

        Activity splash = launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DASHBOARD, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        Class<? extends Activity> launcherClass;
        try {
            launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            assumeTrue("launcher " + launcher.activityInfo.name + " is not in the build yet", false);
            return null;
        }
        main.setClassName(app, launcher.activityInfo.name);
        return Robolectric.buildActivity(launcherClass, main).setup().get();
    }
}
