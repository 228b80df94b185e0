package testing;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.velnetia.talbevan.model.login.LoginData;
import com.velnetia.talbevan.model.user.User;
import com.velnetia.talbevan.network.CAApiService;

import org.junit.Before;

import java.util.HashMap;

import preferences.PreferenceStore;

/** Signed in as the admin (or the account a class names), as sign-in would store it. */
public abstract class SignedInTest extends StandInTest {
    protected Application app;
    protected PreferenceStore store;

    /** The account that a test class signs in with, and its password. */
    protected String email() {
        return EMAIL;
    }

    protected String password() {
        return "Admin@1234";
    }

    @Before
    public void signIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        store = PreferenceStore.getInstance(app);
        CAApiService api = CAApiService.ServiceProvider.INSTANCE.getInstance(app);
        HashMap<String, String> login = new HashMap<>();
        login.put("userName", email());
        login.put("password", password());
        login.put("usertype", "admin");
        login.put("origin", "mobile");
        // blockingFirst waits on the call, and an error from it propagates, so a failed login
        // fails the test before anything is written to the store.
        LoginData data = api.userLogin(login).blockingFirst().getData();
        // This device's push token is already registered, so the app sends no registration of its own
        // amid a test's requests (registering the token has its own test).
        store.putString("device_token", com.google.firebase.messaging.FirebaseMessaging.token);
        store.putString("token", data.getIdToken().getJwtToken());
        store.putString("refresh_token", data.getRefreshToken().getToken());
        store.putString("email", email());
        store.putString("custom:X-AccountID", data.getIdToken().getPayload().getCustomXAccountID());
        // Runs after the writes above; the first user in the profile response becomes the login
        // user, and an empty list makes get(0) throw.
        User.INSTANCE.setLoginUser(app, api.getProfile(email(), "1").blockingFirst().getResponse().getUsers().get(0));
        // Picasso's own provider (from its AAR manifest) would give it the context.
        try {
            // setSingletonInstance throws IllegalStateException once a singleton exists, which
            // happens from the second test in the same process on; that case is swallowed and the
            // existing instance stays.
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

}
