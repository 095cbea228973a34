/*
 * Calls ApiClient2 against BackendServer and checks the answers the screens depend on: sign-in,
 * schedule, booking, waitlist, time conflict, late cancel and an unauthorised profile call. Before
 * each test, the server URL and region 1 are set, ApiClient is reset and Realm is emptied.
 * signInAs keeps a token in Realm for the later calls. The call helper wraps each request in an
 * Answer and runs the main looper until success or error arrives, and the other helpers build
 * requests on top of it.
 */
package com.calnevia.international.pure360.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.BookingHistoryRequest;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.ClientProfileRequest;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.BookingHistoryResponse;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ClientProfileResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.function.Consumer;

import io.realm.Realm;

/** Calls through ApiClient2 against the backend stand-in, for the rules the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {

    /** Collects the one answer of a call. */
    static class Answer<T> implements ApiCallback<T> {
        /**
         * Both fields stay null until the callback runs; call stops waiting as soon as either is
         * set.
         */
        T response;
        ErrorResponse error;

        @Override
        public void onSuccess(T response) {
            this.response = response;
        }

        @Override
        public void onError(ErrorResponse error) {
            this.error = error;
        }
    }

    @Before
    public void startBackend() {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        AppPreferences.getInstance().setRegionId(1);
        ApiClient.reset();
        Realm.getDefaultInstance().deleteAll();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Runs the call and the main looper until the callback has been handed its answer. */
    private static <T> Answer<T> call(Consumer<Answer<T>> call) {
        // Waits at most 500 rounds of about 10 ms and returns whatever arrived. If nothing came in
        // time, both fields are still null.
        Answer<T> answer = new Answer<>();
        call.accept(answer);
        for (int i = 0; i < 500 && answer.response == null && answer.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return answer;
    }

    private static Answer<SignInResponse> signIn(String email, String password) {
        SignInRequest request = new SignInRequest();
        request.setUsername(email);
        request.setPassword(password);
        return call(a -> ApiClient2.signIn(request, a));
    }

    /** Signs in and keeps the member the way the app does, so the token goes with each call. */
    private static void signInAs(String email, String password) {
        UserDbModel user = new UserDbModel();
        // Only the access token is stored on the user copied into Realm, which is where calls made
        // after this read the token from.
        user.setAccessToken(signIn(email, password).response.getData().getUser().getToken());
        Realm.getDefaultInstance().copyToRealm(user);
    }

    /** The first class of the teacher at the studio, from the given day for two days. */
    private static ApiClass classOf(int teacherId, int locationId, int fromDay) {
        // fromDay counts from today, so 0 is today and 1 is tomorrow. The location id goes as a
        // string, and the first class of the two-day window is taken.
        ScheduleRequest request = new ScheduleRequest();
        request.setTeacherId(teacherId);
        request.setLocationIds(String.valueOf(locationId));
        request.setStartDate(LocalDate.now().plusDays(fromDay).toString());
        request.setDays(2);
        return call((Answer<ScheduleResponse> a) -> ApiClient2.getSchedule(request, a)).response.getData().getClasses().get(0);
    }

    private static Answer<BookingResponse> book(int classId) {
        BookingRequest request = new BookingRequest();
        request.setClassId(classId);
        request.setBookType(1);
        return call(a -> ApiClient2.bookClass(request, a));
    }

    @Test
    public void signInChecksThePassword() {
        Answer<SignInResponse> wrong = signIn("amy@member.example", "wrong");
        assertNull(wrong.response);
        // A wrong password comes back through onError with code 407 and no response.
        assertEquals(407, wrong.error.getError().getCode());

        Answer<SignInResponse> right = signIn("amy@member.example", "secret123");
        assertEquals("Amy", right.response.getData().getUser().getFirstName());
        assertNotNull(right.response.getData().getUser().getToken());
    }

    @Test
    public void aBookedClassShowsInTheHistory() {
        signInAs("amy@member.example", "secret123");
        ApiClass yoga = classOf(2, 2, 1);
        BookingResponse booked = book(yoga.getId()).response;
        // A successful booking returns button status 2.
        assertEquals(2, booked.getData().getButtonStatus());

        BookingHistoryRequest request = new BookingHistoryRequest();
        request.setType("upcoming");
        boolean listed = false;
        for (ApiBookingHistory b : call((Answer<BookingHistoryResponse> a) -> ApiClient2.getBookingHistory(request, a))
                .response.getData().getBookings()) {
            // The |= keeps listed true once any upcoming booking matches both the booking id and
            // the class id.
            listed |= b.getBookingId() == booked.getData().getBookingId() && b.getClassInfo().getId() == yoga.getId();
        }
        assertTrue(listed);
    }

    @Test
    public void aFullClassGivesAPlaceOnTheWaitlist() {
        signInAs("amy@member.example", "secret123");
        ApiClass full = classOf(3, 3, 1);
        // The full class shows status 3 before booking; booking it returns status 4 and waiting
        // number 1.
        assertEquals(3, full.getButtonStatus());
        BookingResponse waitlisted = book(full.getId()).response;
        assertEquals(4, waitlisted.getData().getButtonStatus());
        assertEquals(1, waitlisted.getData().getWaitingNumber());
    }

    @Test
    public void aSecondClassAtTheSameTimeIsAConflict() {
        signInAs("amy@member.example", "secret123");
        // Teacher 2 at studio 2 tomorrow is booked first. Teacher 1 at studio 1 tomorrow is then
        // refused with 409 because it is at the same time.
        assertEquals(2, book(classOf(2, 2, 1).getId()).response.getData().getButtonStatus());
        ApiClass sameTime = classOf(1, 1, 1);
        assertEquals(409, book(sameTime.getId()).error.getError().getCode());
    }

    @Test
    public void cancellingInsideTheWindowNeedsConfirmation() {
        signInAs("amy@member.example", "secret123");
        // Day 0 puts the class today, inside the cancel window.
        ApiClass soon = classOf(2, 1, 0);
        int bookingId = book(soon.getId()).response.getData().getBookingId();

        CancelBookingRequest cancel = new CancelBookingRequest();
        cancel.setBookingId(bookingId);
        // Cancelling without the late flag returns 416. The same request is sent again with late
        // cancel set to 1, which returns status 1 and a late-cancel total of 2.
        assertEquals(416, call((Answer<CancelBookingResponse> a) -> ApiClient2.cancelBooking(cancel, a)).error.getError().getCode());
        cancel.setLateCancel(1);
        CancelBookingResponse cancelled = call((Answer<CancelBookingResponse> a) -> ApiClient2.cancelBooking(cancel, a)).response;
        assertEquals(1, cancelled.getData().getButtonStatus());
        assertEquals(2, cancelled.getData().getTotalLateCancels());
    }

    @Test
    public void anHttpFailureReachesOnError() {
        // No sign-in happens in this test, so the profile call goes without a token. The 401 shows
        // both as the HTTP status string and as the error code.
        Answer<ClientProfileResponse> answer = call(a -> ApiClient2.getClientProfile(new ClientProfileRequest(), a));
        assertNull(answer.response);
        assertEquals("401", answer.error.getHttpStatusCode());
        assertEquals(401, answer.error.getError().getCode());
    }
}
