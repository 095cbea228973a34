/*
 * Before each test, Amy is signed in with a direct API call, her user is saved through
 * UserSession, and a PrivacyAgreementActivity is created to host one page in its
 * fragment_container. Each test opens a page and drives it mostly by calling its click handlers.
 * It then checks toasts, dialogs, view visibility and texts, and where the result lives on the
 * server it asks the server again through answer(). answer() turns a callback-style ApiClient2
 * call into a return value by idling the main looper until the callback runs or a limit is
 * reached.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PrivacyAgreementActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.RealmRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.restful.model.request.GetLockerRequest;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetLockerResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.calnevia.international.pure360.ui.account.profile.vaccination.VaccinationRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Pages of the member's check-in card, profile and settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {

    private FragmentActivity activity;
    /**
     * Assigned only by the password test. submit() and shownMessage() read it, so they work only
     * after that assignment.
     */
    private ChangePasswordFragment fragment;

    @Before
    public void signInAmy() {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        ApiClient.reset();
        // Wipes the default Realm so data saved by a previous test, such as a region, does not
        // carry over.
        Realm.getDefaultInstance().deleteAll();
        SignInResponse[] signedIn = new SignInResponse[1];
        // If sign-in fails, signedIn[0] stays null and saveUser below throws NullPointerException.
        signIn("secret123", signedIn);
        UserSession.saveUser(signedIn[0].getData().getUser(), "amy@member.example", "secret123");

        activity = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
    }

    private void open(Fragment page) {
        // commitNow adds the page synchronously, and idling then lets its first requests and their
        // callbacks finish.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, page).commitNow();
        AppRunner.idleMainLooper();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void newPasswordNeedsEightCharactersWithALetterAndADigitAndTheOldPasswordMustBeRight() {
        fragment = ChangePasswordFragment.newInstance();
        open(fragment);
        // abcdefgh has eight characters but no digit, so the format check fails, reported as a
        // toast rather than a dialog.
        submit("secret123", "abcdefgh", "abcdefgh");
        assertEquals(activity.getString(R.string.new_password_format_invalid), ShadowToast.getTextOfLatestToast());

        // The format is valid, but the confirmation differs in its last character, which is
        // reported in a message dialog.
        submit("secret123", "abc12345", "abc12346");
        assertEquals(activity.getString(R.string.confirm_new_password_not_correct), shownMessage());

        // A wrong old password is refused with the same kind of dialog, and the form stays visible
        // for another try.
        submit("wrong-one", "abc12345", "abc12345");
        assertEquals(activity.getString(R.string.old_password_not_correct), shownMessage());
        assertEquals(View.VISIBLE, fragment.llChangePassword.getVisibility());

        // The updated panel shows only after success. Signing in again with the new password
        // proves the server kept it, since answer() returns null on failure.
        submit("secret123", "abc12345", "abc12345");
        assertEquals(View.VISIBLE, fragment.rlPasswordUpdated.getVisibility());
        SignInResponse[] again = new SignInResponse[1];
        signIn("abc12345", again);
        assertNotNull(again[0]);
    }

    @Test
    public void aPickedDoseDateIsSentAndTheRecordComesBackPending() {
        VaccinationRecordFragment record = new VaccinationRecordFragment();
        open(record);
        Button booster = record.getView().findViewById(R.id.btnBoosterDate);
        assertEquals(activity.getString(R.string.vaccination_add_date), booster.getText().toString());

        // The click opens a DatePickerDialog. updateDate takes a zero-based month, so 2022, 0, 15
        // is 15 January 2022 and the button shows 2022-01-15.
        booster.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2022, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Submitting and idling lets the server's answer set the record's status to pending.
        record.getView().findViewById(R.id.btnSubmit).performClick();
        AppRunner.idleMainLooper();

        assertEquals("2022-01-15", booster.getText().toString());
        assertEquals(activity.getString(R.string.vaccination_record_status_pending),
                ((TextView) record.getView().findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void theCardsQrCodeExpiresAndRefreshBringsANewOne() {
        // Region 1, the region set in @Before, is saved to Realm with its English name before the
        // card opens.
        RegionDbModel region = new RegionDbModel();
        region.setId(1);
        region.setNames("{\"en\":\"Hong Kong\"}");
        RealmRepository.save(region);
        MemberShipCardFragment card = MemberShipCardFragment.newInstance();
        open(card);
        View qrCode = card.getView().findViewById(R.id.ivQrCode);
        TextView description = card.getView().findViewById(R.id.tvDes);
        assertEquals(View.VISIBLE, qrCode.getVisibility());

        // Advancing the main looper's clock by 31 seconds runs the delayed tasks due in that span,
        // the QR code's expiry among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, qrCode.getVisibility());
        assertEquals(activity.getString(R.string.qr_expired), description.getText().toString());

        // The refresh handler is called directly; after idling, a new code is fetched and shown
        // again.
        card.onViewClicked(card.getView().findViewById(R.id.btnRefreshQr));
        AppRunner.idleMainLooper();
        assertEquals(View.VISIBLE, qrCode.getVisibility());
        assertEquals(activity.getString(R.string.show_qr_code), description.getText().toString());
    }

    @Test
    public void theDailyLockerCodeNeedsThreeCharactersAndIsKeptForTheMember() {
        // The dialog is built with the locker answer fetched through answer() before it is shown.
        DaliyLockerFragment daily = DaliyLockerFragment.newInstance(
                answer(callback -> ApiClient2.getLocker(new GetLockerRequest(), callback)));
        daily.show(activity.getSupportFragmentManager(), DaliyLockerFragment.class.getName());
        AppRunner.idleMainLooper();
        View view = daily.getView();
        // Two keys give 12, one character short of three, so saving stores nothing and the
        // server's locker stays null.
        daily.onViewClicked(view.findViewById(R.id.numPad1));
        daily.onViewClicked(view.findViewById(R.id.numPad2));
        daily.onViewClicked(view.findViewById(R.id.btnSave));
        AppRunner.idleMainLooper();
        assertNull(answer((ApiCallback<GetLockerResponse> callback) -> ApiClient2.getLocker(new GetLockerRequest(), callback)).getData().getLocker());

        // Adding S makes 12S, three characters, which is saved and read back from the server; the
        // number pad then hides.
        daily.onViewClicked(view.findViewById(R.id.numPadS));
        daily.onViewClicked(view.findViewById(R.id.btnSave));
        AppRunner.idleMainLooper();
        assertEquals("12S", answer((ApiCallback<GetLockerResponse> callback) -> ApiClient2.getLocker(new GetLockerRequest(), callback)).getData().getLocker());
        assertEquals(View.GONE, view.findViewById(R.id.llNumpad).getVisibility());
    }

    private void submit(String oldPassword, String newPassword, String confirmation) {
        View view = fragment.getView();
        ((EditText) view.findViewById(R.id.etOldPassword)).setText(oldPassword);
        ((EditText) view.findViewById(R.id.etNewPassword)).setText(newPassword);
        ((EditText) view.findViewById(R.id.etConfirmNewPassword)).setText(confirmation);
        // Straight to the fragment's click handler: ButterKnife's debouncing listener keeps its
        // re-enable on the main looper of the test that first clicked, so a later test's clicks
        // through it would be dropped.
        fragment.onViewClicked(view.findViewById(R.id.btnSubmit));
        // Idling lets the request's answer arrive, so the toast or dialog it leads to exists
        // before the checks.
        AppRunner.idleMainLooper();
    }

    /** The message of the dialog the form shows last, which is then closed. */
    private String shownMessage() {
        SimpleMsgDialogFragment dialog = (SimpleMsgDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SimpleMsgDialogFragment.class.getName());
        assertNotNull(dialog);
        String message = ((TextView) dialog.getDialog().findViewById(R.id.tvMessage)).getText().toString();
        // Dismissing and idling removes the dialog, so the next call finds the dialog of the next
        // submit, not this one.
        dialog.dismiss();
        AppRunner.idleMainLooper();
        return message;
    }

    private static void signIn(String password, SignInResponse[] out) {
        SignInRequest request = new SignInRequest();
        request.setUsername("amy@member.example");
        request.setPassword(password);
        // The result goes out through a one-slot array, which holds null when sign-in failed or
        // did not answer in time.
        out[0] = answer(callback -> ApiClient2.signIn(request, callback));
    }

    /** The response of one call, or null when it failed. */
    private static <T> T answer(Consumer<ApiCallback<T>> call) {
        // The list records whether onSuccess ran at all, since a success carrying null still makes
        // it non-empty. The one-slot array flags an error from inside the anonymous callback.
        List<T> out = new ArrayList<>();
        boolean[] failed = new boolean[1];
        call.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T response) {
                out.add(response);
            }

            @Override
            public void onError(ErrorResponse error) {
                failed[0] = true;
            }
        });
        // Idles at most 200 times, stopping on the first success or error. A timeout also yields
        // null, just like a failure.
        for (int i = 0; i < 200 && out.isEmpty() && !failed[0]; i++) {
            AppRunner.idleMainLooper();
        }
        return out.isEmpty() ? null : out.get(0);
    }
}
