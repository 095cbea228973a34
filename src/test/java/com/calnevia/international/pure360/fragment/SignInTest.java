package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.TutorialActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in from the guest home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startBackend() {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        ApiClient.reset();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheFirstSignInShowsTheTutorial() {
        AppRunner app = AppRunner.launch();
        app.click(R.id.btnYes);
        app.choose(0);
        app.click(R.id.tvLogin);

        signIn(app, "wrong");
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.error_wrong_password)));
        assertTrue(UserSession.isGuest());
        app.click(R.id.btnOk);

        signIn(app, "secret123");
        assertTrue(app.current() instanceof TutorialActivity);
        assertTrue(AppPreferences.getInstance().isTutorialShown());
        assertEquals("secret123", UserSession.getCurrentUser().getPassword());
    }

    private static void signIn(AppRunner app, String password) {
        ((EditText) app.current().findViewById(R.id.etUserName)).setText("amy@member.example");
        ((EditText) app.current().findViewById(R.id.etPassword)).setText(password);
        app.click(R.id.btnLogin);
    }
}
