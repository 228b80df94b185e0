package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velnetia.talbevan.model.login.LoginData;
import com.velnetia.talbevan.model.user.User;
import com.velnetia.talbevan.network.CAApiService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/** Signed in (as sign-in would store it) against one API stand-in shared by the tests of a class;
 * each test starts on fresh Retrofit services, as the app's process would. */
public abstract class SignedInTest {
    public static final String EMAIL = "meera.kulkarni@sahyadrifresh.example";
    public static ApiStandIn server;
    protected Application app;
    protected PreferenceStore store;

    /** The account that a test class signs in with, and its password. */
    protected String email() {
        return EMAIL;
    }

    protected String password() {
        return "Admin@1234";
    }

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
    public void signIn() throws Exception {
        server.reset();
        freshServices();
        app = ApplicationProvider.getApplicationContext();
        store = PreferenceStore.getInstance(app);
        CAApiService api = CAApiService.ServiceProvider.INSTANCE.getInstance(app);
        HashMap<String, String> login = new HashMap<>();
        login.put("userName", email());
        login.put("password", password());
        login.put("usertype", "admin");
        login.put("origin", "mobile");
        LoginData data = api.userLogin(login).blockingFirst().getData();
        store.putString("token", data.getIdToken().getJwtToken());
        store.putString("refresh_token", data.getRefreshToken().getToken());
        store.putString("email", email());
        store.putString("custom:X-AccountID", data.getIdToken().getPayload().getCustomXAccountID());
        User.INSTANCE.setLoginUser(app, api.getProfile(email(), "1").blockingFirst().getResponse().getUsers().get(0));
        // Picasso's own provider (from its AAR manifest) would give it the context.
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    /** The app keeps its Retrofit services and its store for the process: a test starts on new ones. */
    public static void freshServices() throws ReflectiveOperationException {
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
        if (v instanceof android.widget.TextView && v.isShown()) out.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
