/*
 * Starts from a first launch at the guest home of the first city. It checks the forgotten-password
 * page, the empty-field and wrong-password errors, and the first successful sign-in leading to the
 * tutorial. It also checks that the lead form refuses a malformed e-mail. guestHome and signIn are
 * static and not private, so other tests in the package can reuse the same start and sign-in
 * steps.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.TutorialActivity;
import com.calnevia.international.pure360.activity.WebViewActivity;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in (and the forgotten password) and signing up as a lead, from the guest home, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void forgotPasswordOpensItsPageAWrongPasswordIsRefusedAndTheFirstSignInShowsTheTutorial() {
        // Each test starts from guestHome, so the region is the first city chosen there.
        AppRunner app = guestHome();
        app.click(R.id.tvLogin);

        // the forgotten password opens the region's password page in the in-app browser
        app.click(R.id.btnForgotPassword);
        assertTrue(app.current() instanceof WebViewActivity);
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.account_button_forgot_password)));
        WebView page = app.current().findViewById(R.id.wvContent);
        // The password page URL carries language 1 and region code HK for that first city.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/passwordpage?language_id=1&region_code=HK"));
        app.current().onBackPressed();
        app.settle();

        // Pressing login with empty fields sets the missing-user error on the user-name field
        // instead of calling the backend.
        app.click(R.id.btnLogin);
        EditText email = app.current().findViewById(R.id.etUserName);
        assertEquals(app.current().getString(R.string.account_error_user_id_missing), email.getError().toString());

        // A wrong password shows the error and leaves the session as a guest. btnOk dismisses the
        // dialog so the next attempt can click login again.
        signIn(app, "wrong");
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.error_wrong_password)));
        assertTrue(UserSession.isGuest());
        app.click(R.id.btnOk);

        // The first successful sign-in goes to TutorialActivity, marks the tutorial shown and
        // keeps the typed password on the stored user.
        signIn(app, "secret123");
        assertTrue(app.current() instanceof TutorialActivity);
        assertTrue(AppPreferences.getInstance().isTutorialShown());
        assertEquals("secret123", UserSession.getCurrentUser().getPassword());
    }

    @Test
    public void aLeadPicksCityDistrictAndStudioAndIsThanked() {
        AppRunner app = guestHome();
        app.click(R.id.tvSignUp);
        app.click(R.id.etCity);
        // Each picker is opened from its field and answered by index, with city first, then
        // district, then studio.
        app.choose(0);
        app.click(R.id.etDistrict);
        app.choose(1);
        app.click(R.id.etLocation);
        app.choose(0);
        ((EditText) app.current().findViewById(R.id.etFirstName)).setText("Cat");
        ((EditText) app.current().findViewById(R.id.etLastName)).setText("Poon");
        ((EditText) app.current().findViewById(R.id.etMobile)).setText("+852 9000 0009");
        ((EditText) app.current().findViewById(R.id.etEmail)).setText("cat.lead.example");
        // An e-mail without '@' keeps the thank-you panel hidden. The other fields stay filled, so
        // only the e-mail is retyped before the second submit.
        app.click(R.id.btnSubmit);
        assertFalse(app.isShown(R.id.rlThankYou));

        ((EditText) app.current().findViewById(R.id.etEmail)).setText("cat@lead.example");
        app.click(R.id.btnSubmit);
        assertTrue(app.isShown(R.id.rlThankYou));
    }

    /** A first start as far as the guest home of the first city, its start-up message confirmed. */
    static AppRunner guestHome() {
        // The order matters: confirm the first dialog, pick city 0, then dismiss the start-up
        // message with btnOk.
        AppRunner app = AppRunner.launch();
        app.click(R.id.btnYes);
        app.choose(0);
        app.click(R.id.btnOk);
        return app;
    }

    /**
     * The caller must already be on the sign-in screen, since the fields are looked up on the
     * current activity.
     */
    static void signIn(AppRunner app, String password) {
        ((EditText) app.current().findViewById(R.id.etUserName)).setText("amy@member.example");
        ((EditText) app.current().findViewById(R.id.etPassword)).setText(password);
        app.click(R.id.btnLogin);
    }
}
