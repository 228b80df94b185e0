package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/**
 * README's Start: runs the API stand-in, then the app as Android starts it (the Application from
 * the manifest, the activity of the MAIN/LAUNCHER intent filter, then each activity it starts),
 * prints the activity reached and the texts on its screen, and saves target/start.png.
 * -Dstart.signedIn=true stores a session that the stand-in issued for its first account.
 * Not a test of the suite: Surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Created once, when the class is initialised, ahead of the test method; it is stopped only on
     * the last line of start, so that line is reached only when everything before it succeeded.
     */
    private static final ApiStandIn SERVER = ApiStandIn.start();

    static {
        // A system property rather than a field, so code outside this class can read the address;
        // the static block sets it before start runs.
        System.setProperty("talbevan.server", SERVER.url());
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Boolean.getBoolean is true only when the property equals "true", ignoring case; an
        // absent property or any other value leaves the app signed out.
        if (Boolean.getBoolean("start.signedIn")) {
            JsonObject user = SERVER.data().users().get(0);
            String email = user.get("email").getAsString();
            PreferenceStore store = PreferenceStore.getInstance(app);
            // "token" and "email" are two of the keys SignedInTest stores after a real sign-in;
            // the refresh token, account ID, device token and login user that it also sets are not
            // set here.
            store.putString("token", SERVER.data().issueToken(email));
            store.putString("email", email);
        }
        // Queries as the system launcher does (MAIN action, LAUNCHER category), limited to this
        // package so that another package's launcher activity can't be chosen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when nothing matches, and the next line then throws a
        // NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // Makes the intent explicit, so the loop's getComponent check passes on the first pass.
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = null;
        // The loop ends when an activity starts nothing, or when it starts an intent with no
        // component (an implicit one), which is not followed; activities that start each other in
        // a cycle never end it.
        while (intent != null && intent.getComponent() != null) {
            // setup() drives create, start, postCreate, resume and visible; the previous activity
            // is left resumed, not paused or destroyed. Class.forName throws if the named class
            // isn't on the classpath.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs work posted to the main looper during setup, so an activity that starts its
            // successor from posted work is still followed.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the recorded intent and returns it; it returns null
            // when this activity started none.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // activity is non-null here, since the first intent always has a component and the loop
        // body runs at least once.
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity reached: " + activity.getClass().getName());
        printTexts(root);
        // The size comes from the laid-out decor view; the w360dp-h640dp-xhdpi qualifier (2 px per
        // dp) gives a 720x1280 px screen. A width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes draw produce real pixels instead of an empty legacy
        // canvas.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality of 100 is ignored because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/start.png");
        SERVER.stop();
    }

    /**
     * Depth-first walk in child order that prints each TextView's text, or its hint when the text
     * is empty. A view that isn't VISIBLE (INVISIBLE or GONE) is skipped together with its whole
     * subtree, so the children of a hidden parent are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: an EditText holding input prints only the input, and an empty
            // one prints its hint.
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  hint: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
