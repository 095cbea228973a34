package com.calnevia.international.pure360.scratch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PrivacyAgreementActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.*;
import com.calnevia.international.pure360.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class S8SmokeTest {
    PrivacyAgreementActivity a;

    @Before
    public void up() {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        ApiClient.reset();
        Realm.getDefaultInstance().deleteAll();
        a = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
    }

    @After
    public void down() { BackendServer.stop(); }

    void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
    }

    static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append("[").append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }

    void show(DialogFragment f, String name) {
        f.show(a.getSupportFragmentManager(), name);
        settle();
        StringBuilder sb = new StringBuilder();
        dump(f.getDialog().getWindow().getDecorView(), sb);
        System.out.println("S8 " + name + ": " + sb);
    }

    void page(Fragment f, String name) {
        a.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f, name).commitNow();
        settle();
        StringBuilder sb = new StringBuilder();
        dump(f.getView(), sb);
        System.out.println("S8 " + name + ": " + sb);
    }

    @Test
    public void dialogs() {
        show(SimpleMsgDialogFragment.newWebInstance("Title", "line1\nline2"), "simple");
        show(SimpleMsgTwoButtonDialogFragment.newTwoButtonInstance("Delete?", "Book", "Cancel", () -> {}), "two");
        AppPreferences.getInstance().setCheckVersionJson("{\"version_name\":\"2.0\",\"force_update_date_remaining\":3}");
        show(new ForceUpdateDialogFragment(), "force");
        show(new PointSummaryFragmentHost(), "x");
    }

    public static class PointSummaryFragmentHost extends DialogFragment {}

    void member() {
        com.calnevia.international.pure360.realm.model.RegionDbModel reg = new com.calnevia.international.pure360.realm.model.RegionDbModel();
        reg.setId(1); reg.setNames("{\"en\":\"Hong Kong\"}"); reg.setCode("HK");
        Realm.getDefaultInstance().beginTransaction(); Realm.getDefaultInstance().copyToRealm(reg); Realm.getDefaultInstance().commitTransaction();
        com.calnevia.international.pure360.restful.model.request.SignInRequest r = new com.calnevia.international.pure360.restful.model.request.SignInRequest();
        r.setUsername("amy@member.example"); r.setPassword("secret123");
        final com.calnevia.international.pure360.restful.model.response.SignInResponse[] out = new com.calnevia.international.pure360.restful.model.response.SignInResponse[1];
        com.calnevia.international.pure360.network.ApiClient2.signIn(r, new com.calnevia.international.pure360.network.ApiCallback<com.calnevia.international.pure360.restful.model.response.SignInResponse>() {
            public void onSuccess(com.calnevia.international.pure360.restful.model.response.SignInResponse s) { out[0] = s; }
            public void onError(com.calnevia.international.pure360.restful.model.response.ErrorResponse e) { throw new RuntimeException("signin"); }
        });
        settle();
        com.calnevia.international.pure360.data.repository.UserSession.saveUser(out[0].getData().getUser(), "amy@member.example", "secret123");
    }

    @Test
    public void memberPages() {
        member();
        page(MemberShipCardFragment.newInstance(), "card");
        page(MyPurchaseFragment.newInstance(), "purchase");
        page(PunchInChallengeFragment.newInstance(), "punchin");
        page(new com.calnevia.international.pure360.ui.account.profile.vaccination.VaccinationRecordFragment(), "vacc");
        page(new com.calnevia.international.pure360.ui.main.profile.help.HelpFragment(), "help");
    }

    @Test
    public void memberDialogs() {
        member();
        show(new MemberSettingDialogFragment(), "membersetting");
        show(new MyLockerDialogFragment(), "mylocker");
        show(DaliyLockerFragment.newInstance(null), "daily");
        show(new FeedbackDialogFragment(), "feedback");
        SuspensionDialogFragment s = new SuspensionDialogFragment();
        android.os.Bundle b = new android.os.Bundle(); b.putString("type", "Suspended"); b.putString("startDate", "2026-12-01 00:00:00"); b.putString("endDate", "2026-12-31 00:00:00");
        s.setArguments(b);
        show(s, "suspension");
        page(AdvertisementTemplateFragment.newInstance(1), "advert");
        page(TermsAndCondFragment.newInstance(0, "Line one\nLine two"), "tnc");
        page(ContactUsFragment.newInstance(), "contact");
        page(PointSummaryFragment.newInstance(null), "points");
    }

    @Test
    public void pages() {
        page(ChangePasswordFragment.newInstance(), "changepw");
        page(PrivacyPolicyFragment.newInstance(), "privacy");
        page(TermsFragment.newInstance(), "terms");
        page(ENewsFragment.newInstance(), "enews");
    }
}
