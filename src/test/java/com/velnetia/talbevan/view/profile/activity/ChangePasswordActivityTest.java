/*
 * Drives ChangePasswordActivity by filling its three password fields and tapping submit. The first
 * test checks the body posted to /prod/setpasswordv1 and that sign-in then accepts only the new
 * password. open stores the activity in the field that submit reads, so open must run first in
 * every test. The second test fills the fields so exactly one rule fails on each submit and
 * asserts that no request is sent.
 */
package com.velnetia.talbevan.view.profile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.login.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.SignedInTest;

/** Changing the password (drawer "Update Password"), and its checks in order. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends SignedInTest {
    private ChangePasswordActivity activity;

    private ChangePasswordActivity open() {
        activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(app, ChangePasswordActivity.class)).setup().get();
        return activity;
    }

    /**
     * Sets all three fields on every call, so values from an earlier submit never linger. The idle
     * lets the click's toast be posted.
     */
    private void submit(String current, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.etOldPassword)).setText(current);
        ((EditText) activity.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) activity.findViewById(R.id.etConfirmPassword)).setText(confirm);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewPasswordThenSignsInAndTheOldOneNot() throws Exception {
        open();
        // The new password is repeated as the confirmation, so every check passes and the request
        // is sent.
        submit("Admin@1234", "Harbour#2027", "Harbour#2027");
        waitFor(() -> activity.isFinishing());

        JsonObject sent = server.requestsTo("/prod/setpasswordv1").get(0).json().getAsJsonObject();
        assertEquals("Admin@1234", sent.get("oldpassword").getAsString());
        assertEquals("Harbour#2027", sent.get("newpassword").getAsString());
        assertEquals(EMAIL, sent.get("userName").getAsString());
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        // A fresh sign-in screen proves the change took effect on the server: the old password
        // gets the server's error, then the new one finishes the screen.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.emailInput.setText(EMAIL);
        signIn.binding.passwordInput.setText("Admin@1234");
        signIn.attemptLogin();
        // Requiring exactly one auth request ties the error toast to this attempt rather than to
        // any later one.
        waitFor(() -> server.requestsTo("/prod/authv1").size() == 1 && "Incorrect username or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Incorrect username or password.", ShadowToast.getTextOfLatestToast());
        signIn.binding.passwordInput.setText("Harbour#2027");
        signIn.attemptLogin();
        waitFor(signIn::isFinishing);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void checksRunInOrderAndSendNothing() {
        open();
        // Each submit leaves every earlier field valid so only the next rule fails. The order is:
        // empty current password, empty new password (with the confirmation also empty), a
        // 7-character new password, then a confirmation that differs in its last digit.
        submit("", "Harbour#2027", "Harbour#2027");
        assertEquals(app.getString(R.string.please_enter_current_password), ShadowToast.getTextOfLatestToast());
        submit("Admin@1234", "", "");
        assertEquals(app.getString(R.string.please_enter_new_password), ShadowToast.getTextOfLatestToast());
        submit("Admin@1234", "Short#1", "Short#1");
        assertEquals(app.getString(R.string.password_should_be_minimum_), ShadowToast.getTextOfLatestToast());
        submit("Admin@1234", "Harbour#2027", "Harbour#2028");
        assertEquals(app.getString(R.string.new_and_confirm_password_should_same), ShadowToast.getTextOfLatestToast());

        assertTrue(server.requestsTo("/prod/setpasswordv1").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
