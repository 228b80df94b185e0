package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velnetia.talbevan.network.CAApiService;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/** One API stand-in shared by the tests of a class; each test starts on its seed data and on fresh
 * Retrofit services and store, as the app's process would. */
public abstract class StandInTest {
    public static final String EMAIL = "meera.kulkarni@sahyadrifresh.example";
    public static ApiStandIn server;
    /**
     * Static because launch is static; cleared after every test, so closeLaunched only touches
     * that test's controllers.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        System.setProperty("talbevan.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshServer() throws Exception {
        // This runs before subclass @Before methods such as SignedInTest.signIn, so sign-in meets
        // reset data and no cached services.
        server.reset();
        freshServices();
    }

    /** Starts an activity as the app would; the test's end closes it as a user leaving it would, so its
     * background work and event subscriptions end with it and don't reach the next test. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    @After
    public void closeLaunched() {
        // Activities the test already destroyed are skipped, so they aren't driven through pause,
        // stop and destroy a second time.
        for (ActivityController<?> controller : launched)
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        launched.clear();
    }

    /** The app keeps its Retrofit services and its store for the process: a test starts on new ones. */
    public static void freshServices() throws ReflectiveOperationException {
        // Nulls both static fields by reflection; if either field is missing, getDeclaredField
        // throws NoSuchFieldException and every test of the class fails in freshServer.
        for (String name : new String[]{"instance", "companyInstance"}) {
            java.lang.reflect.Field f = CAApiService.ServiceProvider.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        PreferenceStore.setInstance(null);
    }

    /** Every text shown under the view, in layout order. */
    public static String texts(android.view.View v) {
        StringBuilder out = new StringBuilder();
        // isShown also requires every ancestor to be visible, so hidden subtrees add nothing. Each
        // text ends with a newline, so an empty TextView still adds an empty line, and hints are
        // never read.
        if (v instanceof android.widget.TextView && v.isShown()) out.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, which is about 5 s, draining the main looper
        // each time so callbacks posted from other threads run. On timeout it returns without
        // error and leaves the failing assertion to the caller.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last drain, so work posted after the condition turned true, or during the final
        // sleep, runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
