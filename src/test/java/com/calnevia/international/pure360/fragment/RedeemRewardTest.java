/*
 * Opens RedeemRewardActivity directly with the extra My points would pass, after signing in
 * through ApiClient2 against BackendServer. Setup points the preferences at the started server,
 * resets ApiClient and empties the Realm database so each test starts from the same local state;
 * teardown stops the server. redeem presses "Redeem now" and then OK on the confirm dialog by
 * calling the click handlers, idling the main looper so network callbacks land. The tests check
 * the result page and the balance handed back, the not-enough-points message, and that a result
 * screen destroyed before the balance arrives neither crashes nor loses it.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.RedeemRewardActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.calnevia.international.pure360.view.model.PointRewardsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/** Redeeming a reward for points, as My points opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RedeemRewardTest {

    /**
     * Set by redeem and read by the tests that call it; the third test uses its own controller
     * instead.
     */
    private RedeemRewardActivity activity;

    @Before
    public void startBackend() {
        // BackendServer.start returns the address stored as the server URL, so the app's requests
        // in these tests go to that server.
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        ApiClient.reset();
        // Clears whatever an earlier test left in the default Realm, so local data does not leak
        // between tests.
        Realm.getDefaultInstance().deleteAll();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void aRedeemedRewardShowsItsResultAndHandsBackTheNewBalance() {
        redeem("amy@member.example", "secret123", "R1", "Smoothie", 200);

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof RedeemRewardResultFragment);
        assertEquals("Smoothie", ((TextView) page.getView().findViewById(R.id.tvRewardName)).getText().toString());
        // A result code of 1 equals Activity.RESULT_FIRST_USER, the first code an app can define.
        assertEquals(1, shadowOf(activity).getResultCode());
        // Expects 800, the starting 1000 less the reward's 200 points; the -1 default makes a
        // missing extra fail the test.
        assertEquals(1000 - 200, shadowOf(activity).getResultIntent().getIntExtra("newPoints", -1));
    }

    @Test
    public void withTooFewPointsTheRewardStaysAndSaysSo() {
        redeem("bob@member.example", "pass4567", "R1", "Smoothie", 200);

        RedeemRewardsFragment page = (RedeemRewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The message dialog sits in the page's fragment manager under the class name tag, and its
        // title must be the not-enough-points title.
        SimpleMsgDialogFragment message = (SimpleMsgDialogFragment) page.getFragmentManager()
                .findFragmentByTag(SimpleMsgDialogFragment.class.getName());
        assertEquals(activity.getString(R.string.redeem_reward_not_enough_points_title),
                ((TextView) message.getDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aResultScreenClosedBeforeTheBalanceComesStillKeepsTheNewBalance() {
        signIn("amy@member.example", "secret123");
        ActivityController<RedeemRewardActivity> screen = openReward("R1", "Smoothie", 200);
        Bundle result = new Bundle();
        result.putString("rewardName", "Smoothie");
        result.putString("rewardType", "voucher");
        // Shows the result page from a bundle directly, then destroys the screen before the looper
        // has run any queued work.
        screen.get().showRewardResult(result);
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.pause().stop().destroy();
        // On a device an exception that reaches the main thread's handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        // Swaps in a handler that collects exceptions, so a crash in queued work becomes a test
        // failure instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Five idle passes let the callbacks queued before the destroy run against the
            // destroyed screen.
            for (int i = 0; i < 5; i++) {
                AppRunner.idleMainLooper();
            }
        } finally {
            // The device's handler is restored in finally, so later tests keep the usual handling
            // even if idling throws.
            Thread.currentThread().setUncaughtExceptionHandler(device);
        }
        assertEquals(List.of(), crashes);
        // After the queued work has run, PointsManager holds a balance of 1000 although the screen
        // is gone.
        assertEquals(1000, PointsManager.getInstance().getPoints());
    }

    /** Signs in, opens the reward and confirms "Redeem now". */
    private void redeem(String email, String password, String rewardId, String name, int points) {
        signIn(email, password);
        activity = openReward(rewardId, name, points).get();
        AppRunner.idleMainLooper();
        RedeemRewardsFragment page = (RedeemRewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Straight to the click handlers: ButterKnife's debouncing listener would drop a second
        // test's clicks.
        page.onViewClicked(page.getView().findViewById(R.id.btnRedeemNow));
        AppRunner.idleMainLooper();
        // The confirm dialog is a child of the page but is stored under SimpleMsgDialogFragment's
        // class name, so that tag is used to find it.
        SimpleMsgTwoButtonDialogFragment confirm = (SimpleMsgTwoButtonDialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(SimpleMsgDialogFragment.class.getName());
        confirm.onViewClicked(confirm.getDialog().findViewById(R.id.btnOk));
        // Five idle passes give the redeem request and the page change after it time to finish
        // before the caller checks.
        for (int i = 0; i < 5; i++) {
            AppRunner.idleMainLooper();
        }
    }

    /** Opens the reward's page as My points does. */
    private static ActivityController<RedeemRewardActivity> openReward(String rewardId, String name, int points) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemRewardActivity.class)
                .putExtra("rewardDetail", new PointRewardsViewModel(rewardId, name, "", null, points, "Redeem", "voucher"));
        // setup takes the activity through create, start and resume, so its first page is in place
        // when this returns.
        return Robolectric.buildActivity(RedeemRewardActivity.class, intent).setup();
    }

    private void signIn(String email, String password) {
        SignInRequest request = new SignInRequest();
        request.setUsername(email);
        request.setPassword(password);
        // A one-slot array lets the anonymous callback hand its response back, since a local it
        // captures must be effectively final.
        SignInResponse[] signedIn = new SignInResponse[1];
        ApiClient2.signIn(request, new ApiCallback<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse response) {
                signedIn[0] = response;
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
        // Idles up to 100 times and stops once the response arrives; onError stores nothing, so a
        // failed sign-in leaves the slot null.
        for (int i = 0; i < 100 && signedIn[0] == null; i++) {
            AppRunner.idleMainLooper();
        }
        // Saves the signed-in user with the e-mail and password, so the activity opened next has a
        // member session.
        UserSession.saveUser(signedIn[0].getData().getUser(), email, password);
    }
}
