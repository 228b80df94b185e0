/*
 * Drives SignInActivity through its binding: types into the email and password fields, taps
 * sign-in or forgot-password, and reads the toasts and fragments that result. setUp builds a fresh
 * activity for each test, so no screen state carries between tests. Success is judged by what the
 * server received (the auth body, the users lookup, the forgot-password body) and by what
 * PreferenceStore holds afterwards. The failing cases check that no request went out and that the
 * activity stays open.
 */
package com.velnetia.talbevan.view.login.activity;

import testing.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;
import app.databinding.ForgetPasswordBaseBinding;
import com.velnetia.talbevan.network.CAApiService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.databinding.SignInFragmentBinding;
import preferences.PreferenceStore;
import standin.ApiStandIn;

/** Signing in and the forgotten password, driven on SignInActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends StandInTest {
    private SignInActivity activity;
    private SignInFragmentBinding binding;

    /**
     * setup takes the activity through create, start and resume, so the binding's views are
     * attached before any test types into them.
     */
    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        binding = activity.binding;
    }

    @Test
    public void signInOpensDashboardWithTokenStored() throws Exception {
        // The email is padded with spaces, yet the posted userName and the stored email below are
        // the bare address, so the input is trimmed before it is sent.
        binding.emailInput.setText(" " + EMAIL + " ");
        binding.passwordInput.setText("Admin@1234");
        binding.signInButton.performClick();
        waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Success finishes the sign-in screen and starts the dashboard, named here by its class
        // string.
        assertEquals("com.velnetia.talbevan.view.dashboard.activity.DashboardActivity", next.getComponent().getClassName());
        PreferenceStore store = PreferenceStore.getInstance(activity);
        // The stored token must be one the server issued. The auth call is followed by a users
        // lookup for the same email.
        assertTrue(server.data().tokens().containsKey(store.getString("token")));
        assertEquals(EMAIL, store.getString("email"));
        JsonObject sent = server.requestsTo("/prod/authv1").get(0).json().getAsJsonObject();
        assertEquals(EMAIL, sent.get("userName").getAsString());
        assertEquals("admin", sent.get("usertype").getAsString());
        assertEquals(EMAIL, server.requestsTo("/prod/users").get(0).param("email"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        binding.emailInput.setText(EMAIL);
        binding.passwordInput.setText("wrong");
        binding.signInButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the server's own error text. The token read back stays empty and the
        // screen stays open.
        assertEquals("Incorrect username or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", PreferenceStore.getInstance(activity).getString("token"));
    }

    @Test
    public void emptyFieldsShowTheirMessagesInOrderAndSendNothing() throws Exception {
        // Email is the empty field on the first tap, so its message shows even though the password
        // is filled.
        binding.passwordInput.setText("Admin@1234");
        binding.signInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.alert_empty_email_msg), ShadowToast.getTextOfLatestToast());

        binding.emailInput.setText(EMAIL);
        binding.passwordInput.setText("");
        activity.attemptLogin(); // the button lets one tap a second through
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.alert_empty_password_msg), ShadowToast.getTextOfLatestToast());
        // Neither empty-field attempt let a request reach /prod/authv1.
        assertTrue(server.requestsTo("/prod/authv1").isEmpty());
    }

    @Test
    public void forgotPasswordPostsEmailAndShowsResetLinkSheet() throws Exception {
        ForgetPasswordBaseBinding sheet = openForgotSheet();
        // The trailing space is trimmed before sending. On success the reset-link sheet replaces
        // the forget-password sheet, which is checked by both tags below.
        sheet.etEmail.setText(EMAIL + " ");
        sheet.btnSubmit.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ResetPasswordLinkFragment") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ResetPasswordLinkFragment"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ForgetPasswordFragment"));
        assertEquals(EMAIL, server.requestsTo("/prod/forgotv1").get(0).json().getAsJsonObject().get("userName").getAsString());
    }

    @Test
    public void forgotPasswordWithEmptyEmailShowsMessageAndSendsNothing() throws Exception {
        // Submitting with the sheet's email left empty gives the same empty-email message as
        // sign-in and sends nothing.
        openForgotSheet().btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.alert_empty_email_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestsTo("/prod/forgotv1").isEmpty());
    }

    /**
     * The tap shows the sheet through a fragment transaction, so the looper is idled before the
     * lookup. DataBindingUtil.getBinding returns the binding already attached to the sheet's root
     * view, which lets tests reach its fields by name.
     */
    private ForgetPasswordBaseBinding openForgotSheet() {
        binding.forgotPasswordText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ForgetPasswordFragment");
        assertNotNull(sheet);
        return androidx.databinding.DataBindingUtil.getBinding(sheet.requireView());
    }

}
