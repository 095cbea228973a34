package com.calnevia.international.pure360.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.calnevia.international.pure360.BaseApplication;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.event.SwitchTabEvent;
import com.calnevia.international.pure360.data.repository.AdvertisementRepository;
import com.calnevia.international.pure360.data.repository.RealmSetup;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.fragment.AdvertisementTemplateFragment;
import com.calnevia.international.pure360.fragment.BookingClassFragment;
import com.calnevia.international.pure360.fragment.ClientProfileFragment;
import com.calnevia.international.pure360.fragment.ForceUpdateDialogFragment;
import com.calnevia.international.pure360.fragment.GuestMainFragment;
import com.calnevia.international.pure360.fragment.InboxFragment;
import com.calnevia.international.pure360.fragment.InfoFragment;
import com.calnevia.international.pure360.fragment.MainFragment;
import com.calnevia.international.pure360.fragment.MemberShipCardFragment;
import com.calnevia.international.pure360.fragment.SimpleMsgDialogFragment;
import com.calnevia.international.pure360.listener.PointsListener;
import com.calnevia.international.pure360.listener.event.CheckInEvent;
import com.calnevia.international.pure360.listener.event.DarkModeEvent;
import com.calnevia.international.pure360.listener.event.ProfileUpdatedEvent;
import com.calnevia.international.pure360.listener.event.RecreateEvent;
import com.calnevia.international.pure360.listener.event.UnreadCountEvent;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.AdvertisementDbModel;
import com.calnevia.international.pure360.restful.model.request.GetAppBadgeCountRequest;
import com.calnevia.international.pure360.restful.model.request.GetNotificationUnReadCountRequest;
import com.calnevia.international.pure360.restful.model.response.CheckVersionResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetAppBadgeCountResponse;
import com.calnevia.international.pure360.restful.model.response.GetNotificationUnReadCountResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppLogger;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BadgeHelper;
import com.calnevia.international.pure360.util.BookingAnalytics;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.DensityUtil;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.TabView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the bottom tab bar and swaps fragments in R.id.fragment_container. Tab ids are 0 home, 1
 * check-in, 2 explore, 3 schedule, 4 inbox and 5 profile; 6 and 7 come only from the book and
 * check-in buttons. Guests get a separate bar with only ids 0, 2 and 3.
 */
@Instrumented
public class MainActivity extends BaseActivity implements PointsListener {

  @BindView(R.id.iv_ads)
  ImageView ivAds;
  @BindView(R.id.tv_countDown)
  TextView tvCountDown;
  @BindView(R.id.rlAds)
  RelativeLayout rlAds;
  @BindView(R.id.ll_member_full_tab)
  LinearLayout llMemberFullTab;
  @BindView(R.id.ll_member_left_tab)
  LinearLayout llMemberLeftTab;
  @BindView(R.id.ll_member_right_tab)
  LinearLayout llMemberRightTab;
  @BindView(R.id.ll_guest_tab_bar)
  LinearLayout llGuestTabBar;
  @BindView(R.id.fragment_container)
  FrameLayout fragmentContainer;
  @BindView(R.id.btnBook)
  Button btnBook;
  @BindView(R.id.btnCheckIn)
  Button btnCheckIn;
  @BindView(R.id.rlForceUpdate)
  RelativeLayout rlForceUpdate;
  @BindView(R.id.tvForceUpdate)
  TextView tvForceUpdate;
  @BindView(R.id.tvCurrentPoint)
  TextView tvCurrentPoint;
  @BindView(R.id.iv_current_point)
  ImageView ivCurrentPoint;
  @BindView(R.id.rl_member_tab_bar)
  RelativeLayout rlMemberTabBar;
  @BindView(R.id.v_separator)
  View vSeparator;
  @BindView(R.id.ll_member_center_tab)
  ConstraintLayout llMemberCenterTab;
  @BindView(R.id.center_guideline_horizontal)
  Guideline centerGuidelineHorizontal;
  private boolean isGuest;
  private AdvertisementDbModel currentAd;
  private int currentTab = 0;
  TabView exploreTab;
  /**
   * Black is the fallback until dark mode first records the real navigation bar color.
   */
  private int originalNavBarColor = Color.BLACK;
  /**
   * 0 means no shortcut is pending.
   */
  int pendingShortcut = 0;

  private void fetchBadgeCount() {
    ApiClient2.getAppBadgeCount(new GetAppBadgeCountRequest(), new ApiCallback<GetAppBadgeCountResponse>() {
      @Override
      public void onError(ErrorResponse errorResponse) {
        ErrorHandler.handleError(errorResponse, MainActivity.this);
      }

      @Override
      public void onSuccess(GetAppBadgeCountResponse result) {
        for (final GetAppBadgeCountResponse.Badges badge : result.getData().getBadges()) {
          // Only the "pointsSum" badge is used; every other badge type is ignored.
          if (badge.getType().equals("pointsSum")) {
            // -1 means PointsManager has no value yet. A known local value takes precedence over
            // the server's pointsSum, and the server count is stored only when nothing is known.
            if (PointsManager.getInstance().getPoints() != -1) {
              updatePoints(PointsManager.getInstance().getPoints());
            } else {
              PointsManager.getInstance().setPoints(badge.getCount());
              updatePoints(badge.getCount());
            }
          }
        }
      }
    });
  }

  private void fetchUnreadNotificationCount() {
    ApiClient2.getNotificationUnReadCount(new GetNotificationUnReadCountRequest(), new ApiCallback<GetNotificationUnReadCountResponse>() {
      @Override
      public void onError(ErrorResponse errorResponse) {
        ErrorHandler.handleError(errorResponse, MainActivity.this);
      }

      @Override
      public void onSuccess(GetNotificationUnReadCountResponse result) {
        final int unreadCount = result.getData().getUnread();
        BadgeHelper.setBadgeCount(BaseApplication.getAppContext(), unreadCount);
        ShortcutBadger.applyCount(BaseApplication.getAppContext(), unreadCount);
        // Must be stored before updateInboxBadge, which reads the count back from preferences.
        AppPreferences.getInstance().setUnreadCount(unreadCount);
        updateInboxBadge();
      }
    });
  }

  private View createTab(final int tabId, final int icon, final int title) {
    TabView tab = new TabView(this, tabId, icon, title);

    // The view id equals the tab id, so the click handler can pass v.getId() straight to
    // selectTab.
    tab.setId(tabId);
    tab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectTab(v.getId());
      }
    });

    // The explore tab is kept so a dark-mode change can recolor it while it is selected.
    if (tabId == 2) {
      exploreTab = tab;
    }

    return tab;
  }

  /**
   * Applies the animated color to both the member bar and the guest bar.
   */
  private void applyDarkTabBackground(ValueAnimator animation) {
    llMemberFullTab.setBackgroundColor((int) animation.getAnimatedValue());
    llGuestTabBar.setBackgroundColor((int) animation.getAnimatedValue());
  }

  private void applyLightTabBackground(ValueAnimator animation) {
    llMemberFullTab.setBackgroundColor((int) animation.getAnimatedValue());
    llGuestTabBar.setBackgroundColor((int) animation.getAnimatedValue());
  }

  private void setupTabBar(boolean isGuest) {
    // Zero width with weight 1 gives every tab an equal share of its row. One params object is
    // shared by all tabs.
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

    if (isGuest) {
      rlMemberTabBar.setVisibility(View.GONE);
      llGuestTabBar.setVisibility(View.VISIBLE);

      llGuestTabBar.addView(this.createTab(0, R.mipmap.ic_tab_home, R.string.tab_home), param);
      llGuestTabBar.addView(this.createTab(2, R.mipmap.ic_tab_explore, R.string.tab_explore), param);
      llGuestTabBar.addView(this.createTab(3, R.mipmap.ic_tab_schedule, R.string.tab_schedule), param);
    } else {
      rlMemberTabBar.setVisibility(View.VISIBLE);
      llGuestTabBar.setVisibility(View.GONE);

      // Member tabs have no title (-1). Book and check-in are the separate buttons between the
      // left and right groups.
      llMemberLeftTab.addView(this.createTab(0, R.mipmap.ic_tab_home, -1), param);
      llMemberLeftTab.addView(this.createTab(2, R.mipmap.ic_tab_explore, -1), param);
      llMemberRightTab.addView(this.createTab(4, R.mipmap.ic_tab_inbox, -1), param);
      llMemberRightTab.addView(this.createTab(5, R.mipmap.ic_tab_profile, -1), param);
    }

    // Always starts on home. For members this is where a pending shortcut is handed to
    // MainFragment.
    this.selectTab(0);
  }

  private void updateInboxBadge() {
    final int inboxBadge = AppPreferences.getInstance().getUnreadCount();

    if (inboxBadge > 0) {
      int badge = inboxBadge;
      // The badge is capped at two digits, so 150 unread shows as "99".
      if (inboxBadge > 99) {
        badge = 99;
      }
      ((TabView) llMemberRightTab.getChildAt(0)).getTvCount().setVisibility(View.VISIBLE);
      ((TabView) llMemberRightTab.getChildAt(0)).getTvCount().setText(String.valueOf(badge));
    } else {
      ((TabView) llMemberRightTab.getChildAt(0)).getTvCount().setVisibility(View.GONE);
    }
  }

  private void showAdvertisement() {
    ArrayList<AdvertisementDbModel> advertisementList = new ArrayList<>();
    Realm realm = Realm.getDefaultInstance();

    for (AdvertisementDbModel model : AdvertisementRepository.getAll()) {
      // An ad qualifies while it has been shown fewer times than repeatMax. It also needs either
      // no recorded show time, or a last show older than repeatPeriod hours.
      if (model.getRepeatMax() > model.getRepeatCount()) {
        if (model.getLastShowTime() != null) {

          Calendar now = Calendar.getInstance();
          // Moves "now" back by the period before comparing. With a 24 hour period, an ad last
          // shown 25 hours ago qualifies and one shown 23 hours ago does not.
          now.add(Calendar.HOUR, -(model.getRepeatPeriod()));
          Date d = DateUtils.parseDate(model.getLastShowTime());
          final Calendar showTime = Calendar.getInstance();
          showTime.setTime(d);

          if (now.after(showTime)) {
            // The list holds copies detached from Realm. The counters are therefore written on a
            // managed object fetched again by id below.
            AdvertisementDbModel realmAdModel = realm.copyFromRealm(model);
            advertisementList.add(realmAdModel);
          }
        } else {
          AdvertisementDbModel realmAdModel = realm.copyFromRealm(model);
          advertisementList.add(realmAdModel);
        }
      }
    }
    if (advertisementList.size() > 0) {
      // Same as nextInt(size), so the index is 0 to size - 1. With three eligible ads it is 0, 1
      // or 2.
      int rnd = new Random().nextInt((advertisementList.size() - 1) - 0 + 1) + 0;
      rlAds.setVisibility(View.VISIBLE);

      currentAd = advertisementList.get(rnd);
      // Tapping the countdown only hides the overlay. The timer keeps running, and its finish
      // hides the overlay again.
      tvCountDown.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          rlAds.setVisibility(View.GONE);
        }
      });

      AdvertisementDbModel adModel = AdvertisementRepository.findById(advertisementList.get(rnd).getId(), AppPreferences.getInstance().getRegionId());
      // Realm writes must happen inside a transaction. The show is counted as soon as the ad is
      // chosen, before the image loads, so it counts even if the user skips it at once.
      realm.beginTransaction();
      adModel.setLastShowTime(DateUtils.getCurrentDateTime());
      adModel.setRepeatCount(adModel.getRepeatCount() + 1);
      realm.commitTransaction();

      ImageLoader.load(this, advertisementList.get(rnd).getImage(), ivAds);
      // displayDuration is in seconds. For example 5 gives 5000 ms, with a tick every second that
      // shows the whole seconds left, rounded down.
      new CountDownTimer(advertisementList.get(rnd).getDisplayDuration() * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
          tvCountDown.setText((getString(R.string.skip, Long.toString(millisUntilFinished / 1000))));
        }

        @Override
        public void onFinish() {
          rlAds.setVisibility(View.GONE);
        }
      }.start();
    }
    realm.close();
  }

  /**
   * Ids with no guest TabView leave every guest tab unselected.
   */
  private void updateGuestTabSelection(int selectedTab) {
    for (int i = 0; i < llGuestTabBar.getChildCount(); i++) {
      if (llGuestTabBar.getChildAt(i) instanceof TabView) {
        if (llGuestTabBar.getChildAt(i).getId() == selectedTab) {
          ((TabView) llGuestTabBar.getChildAt(i)).setSelected(true);
        } else {
          ((TabView) llGuestTabBar.getChildAt(i)).setSelected(false);
        }
      }
    }
  }

  private void updateMemberTabSelection(int selectedTab) {
    //book
    if (selectedTab == 6 || selectedTab == 3) {
      btnBook.setTextColor(ContextCompat.getColor(this, R.color.tab_indicator));
    } else {
      btnBook.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
    }

    if (selectedTab == 7 || selectedTab == 1) {
      btnCheckIn.setTextColor(ContextCompat.getColor(this, R.color.tab_indicator));
    } else {
      btnCheckIn.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
    }

    for (int i = 0; i < llMemberLeftTab.getChildCount(); i++) {
      if (llMemberLeftTab.getChildAt(i) instanceof TabView) {
        if (llMemberLeftTab.getChildAt(i).getId() == selectedTab) {
          ((TabView) llMemberLeftTab.getChildAt(i)).setSelected(true);
        } else {
          ((TabView) llMemberLeftTab.getChildAt(i)).setSelected(false);
        }
      }
    }

    for (int i = 0; i < llMemberRightTab.getChildCount(); i++) {
      if (llMemberRightTab.getChildAt(i) instanceof TabView) {
        if (llMemberRightTab.getChildAt(i).getId() == selectedTab) {
          ((TabView) llMemberRightTab.getChildAt(i)).setSelected(true);
        } else {
          ((TabView) llMemberRightTab.getChildAt(i)).setSelected(false);
        }
      }
    }
  }

  @Override
  public void updatePoints(int points) {
    Log.i("UpdatePoint", String.valueOf(points));
    tvCurrentPoint.setText(String.valueOf(points));
  }

  public void checkForceUpdate(boolean forceUpdate) {
    // With no stored version JSON, or for a guest, nothing changes, and the container margin stays
    // as it was.
    if (AppPreferences.getInstance().getCheckVersionJson() != null && !UserSession.isGuest()) {
      final CheckVersionResponse.Data checkVersionResponse = GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getCheckVersionJson(), CheckVersionResponse.Data.class);
      // Both version codes are parsed as ints; a non-numeric value throws NumberFormatException.
      // Passing forceUpdate = true hides the banner even when an update is required.
      int currentVersionCode = Integer.valueOf(DisplayHelper.getInstance(this).getVersionCode());
      if (checkVersionResponse.isForceUpdate() && currentVersionCode < Integer.valueOf(checkVersionResponse.getVersionCode()) && !forceUpdate) {
        rlForceUpdate.setVisibility(View.VISIBLE);
        int remainDay = AppUtils.getRemainingDays(this, checkVersionResponse.getForceUpdateDateRemaining());

        // Zero or negative days reads "update today". 1 uses the singular word, so 3 reads "3
        // days".
        if (remainDay < 1) {
          tvForceUpdate.setText(R.string.must_update_today);
        } else {
          tvForceUpdate.setText(getString(R.string.day_to_update_app, remainDay + " " + getString(remainDay == 1 ? R.string.day : R.string.days)));
        }

        // While the banner is shown the container has no bottom margin. Otherwise it keeps 50dp at
        // the bottom.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
        param.setMargins(0, 0, 0, 0);
        fragmentContainer.setLayoutParams(param);
      } else {
        rlForceUpdate.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
        param.setMargins(0, 0, 0, DensityUtil.dpToPx(this, 50));
        fragmentContainer.setLayoutParams(param);
      }
    }
  }

  public void handleDeepLink() {
    Uri uri = Uri.parse(AppPreferences.getInstance().getPendingDeepLink());
    final String host = uri.getHost();
    AppLogger.log("DeepLink", "Host = " + host);
    // Member-only targets clear the stored link for guests. The explore and profile group links
    // are never cleared here, and video links are always cleared after opening.
    switch (host == null ? "" : host) {
      case "book":
      case "my_bookings":
        if (!UserSession.isGuest()) {
          this.replaceFragment(R.id.fragment_container, BookingClassFragment.newInstance(), BookingClassFragment.class.getName());
          // Uses 6 rather than selectTab(3), so the book button is highlighted and selectTab's
          // analytics are skipped.
          updateMemberTabSelection(6);
          this.currentTab = 6;
        } else {
          AppPreferences.getInstance().setPendingDeepLink(null);
        }
        break;
      case "checkin":
      case "punch_in":
        if (!UserSession.isGuest()) {
          this.selectTab(1);
        } else {
          AppPreferences.getInstance().setPendingDeepLink(null);
        }
        break;
      case "inbox":
        if (!UserSession.isGuest()) {
          this.selectTab(4);
        } else {
          AppPreferences.getInstance().setPendingDeepLink(null);
        }
        break;
      case "explore":
        this.selectTab(2);
        break;
      case "change_password":
      case "profile":
      case "my_service_plans":
      case "contact_us":
      case "favourites":
      case "vaccination_record":
      case "settings":
      case "no_show":
        if (!UserSession.isGuest()) {
          this.selectTab(5);
        }
        break;
      case "video":
        String url = uri.getQueryParameter("url");
        AppUtils.openVideo(this, url);
        AppPreferences.getInstance().setPendingDeepLink(null);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

    // The ad overlay is only offered when the activity is launched from login.
    if (getIntent().getBooleanExtra("isFromLogin", false)) {
      showAdvertisement();
    }

    RealmSetup.initialize();

    isGuest = UserSession.isGuest();

    // Shortcuts are ignored for guests. Codes are 1 booking, 2 voucher, 3 check-in and 4
    // privilege.
    if (getIntent().getAction() != null && !this.isGuest) {
      if (getIntent().getAction().equals("SHORTCUT_BOOKING")) {
        this.pendingShortcut = 1;
        // The booking and check-in shortcuts also load the points badge.
        fetchBadgeCount();
      } else if (getIntent().getAction().equals("SHORTCUT_VOUCHER")) {
        this.pendingShortcut = 2;
      } else if (getIntent().getAction().equals("SHORTCUT_CHECK_IN")) {
        this.pendingShortcut = 3;
        fetchBadgeCount();
      } else if (getIntent().getAction().equals("SHORTCUT_PRIVILEGE")) {
        this.pendingShortcut = 4;
      }
    }

    // Must run after pendingShortcut is set, because its selectTab(0) passes the code to
    // MainFragment.
    this.setupTabBar(isGuest);

    if (!this.isGuest) {
      // Only members have an inbox tab to show the count on.
      this.fetchUnreadNotificationCount();
    }

    InitialSettingResponse.Popup showPopUp = (InitialSettingResponse.Popup) getIntent().getSerializableExtra("popup");

    // isPopupShown is set only on confirm, so a popup that is dismissed without confirming appears
    // again on the next launch.
    if (showPopUp != null && !AppPreferences.getInstance().isPopupShown()) {
      SimpleMsgDialogFragment.newConfirmInstance(showPopUp.getTitle(), showPopUp.getDescription(), new SimpleMsgDialogFragment.ConfirmListener() {
        @Override
        public void onConfirm() {
          AppPreferences.getInstance().setPopupShown(true);
        }
      }).show(getSupportFragmentManager(), SimpleMsgDialogFragment.class.getName());
    }

    // An app link (pure360://HOST) that opened this screen is the deep link it handles.
    if (savedInstanceState == null && getIntent().getData() != null) {
      AppPreferences.getInstance().setPendingDeepLink(getIntent().getDataString());
    }

    // Runs after the tab bar exists, because handling the link selects tabs and updates their
    // views.
    if (AppPreferences.getInstance().getPendingDeepLink() != null) {
      handleDeepLink();
    }

    if (!AppPreferences.getInstance().isPointsEnabled()) {
      tvCurrentPoint.setVisibility(View.GONE);
      ivCurrentPoint.setVisibility(View.GONE);
      // Hiding points moves the guideline to the bottom edge.
      centerGuidelineHorizontal.setGuidelinePercent(1.0f);
    }

    tvCurrentPoint.setText(String.valueOf(PointsManager.getInstance().getPoints()));

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UnreadCountEvent event) {
    BadgeHelper.setBadgeCount(BaseApplication.getAppContext(), event.getCount());
    ShortcutBadger.applyCount(BaseApplication.getAppContext(), event.getCount());
    AppPreferences.getInstance().setUnreadCount(event.getCount());
    this.updateInboxBadge();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The force-update banner is re-evaluated each time the activity resumes.
    checkForceUpdate(false);
  }

  @OnClick({R.id.btnBook, R.id.btnCheckIn, R.id.rlForceUpdate, R.id.rlAds})
  public void onViewClicked(View view) {
    final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    switch (view.getId()) {
      case R.id.rlAds:
        // currentAd is set only when showAdvertisement picked an ad. The overlay is only visible
        // in that case.
        final String redirectType = currentAd.getRedirectType();
        final String redirectUrl = currentAd.getRedirectUrl();
        final int advertisement_template_id = currentAd.getAdvertisementTemplateId();

        // A null redirect type leaves the overlay up. An unknown type hides it without navigating.
        if (redirectType != null) {
          if (redirectType.equals("web")) {
            AppUtils.openWebPage(this, null, redirectUrl);
          } else if (redirectType.equals("template")) {
            addFragment(R.id.fragment_container, AdvertisementTemplateFragment.newInstance(advertisement_template_id), AdvertisementTemplateFragment.class.getName());
          } else if (redirectType.equals("video")) {
            AppUtils.openVideo(this, redirectUrl);
          }
          rlAds.setVisibility(View.GONE);
        }
        break;
      case R.id.rlForceUpdate:
        ForceUpdateDialogFragment updateDialog = new ForceUpdateDialogFragment();
        updateDialog.show(this.getSupportFragmentManager(), ForceUpdateDialogFragment.class.getName());
        AnalyticsTracker.trackEvent(this, "MM_Menu_UpdateNow");
        break;
      case R.id.btnBook:
        BookingAnalytics.logEvent("page_view", "book_page");
        // Reselecting the current fragment does nothing, but the page view and tracking are still
        // logged.
        if (!(fragment instanceof BookingClassFragment)) {
          this.replaceFragment(R.id.fragment_container, BookingClassFragment.newInstance(), BookingClassFragment.class.getName());
          updateMemberTabSelection(6);
          this.currentTab = 6;
        }
        new BookingAnalytics().track(this);
        break;
      case R.id.btnCheckIn:
        BookingAnalytics.logEvent("page_view", "check_in_page");
        if (!(fragment instanceof MemberShipCardFragment)) {
          this.replaceFragment(R.id.fragment_container, MemberShipCardFragment.newInstance(), MemberShipCardFragment.class.getName());
          updateMemberTabSelection(7);
          this.currentTab = 7;
        }
        new BookingAnalytics().track(this);
        break;
    }
  }

  public void selectTab(final int tab) {
    final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    switch (tab) {
      case 0:
        if (this.isGuest) {
          // Also replaces the fragment when the current one is of the right type but detached.
          if ((!(fragment instanceof GuestMainFragment)) || fragment.isDetached()) {
            AnalyticsTracker.trackEvent(this, "GM_Menu_HomeClick");
            this.replaceFragment(R.id.fragment_container, GuestMainFragment.newInstance(), GuestMainFragment.class.getName());
          }
        } else {
          BookingAnalytics.logEvent("page_view", "home_page");
          if ((!(fragment instanceof MainFragment)) || fragment.isDetached()) {
            AnalyticsTracker.trackEvent(this, "MM_Menu_HomeClick");
            // The shortcut is consumed once, so later home selections do not replay it.
            this.replaceFragment(R.id.fragment_container, MainFragment.newInstance(this.pendingShortcut), MainFragment.class.getName());
            this.pendingShortcut = 0;
          }
        }

        break;
      case 4:
        BookingAnalytics.logEvent("page_view", "inbox_page");
        if (!(fragment instanceof InboxFragment)) {
          AnalyticsTracker.trackEvent(this, "MM_Menu_MessageClick");
          this.replaceFragment(R.id.fragment_container, InboxFragment.newInstance(), InboxFragment.class.getName());
        }
        break;
      case 2:
        BookingAnalytics.logEvent("page_view", "explore_page");
        if (!(fragment instanceof InfoFragment)) {
          if (UserSession.isGuest()) {
            AnalyticsTracker.trackEvent(this, "GM_Menu_ExploreClick");
          } else {
            AnalyticsTracker.trackEvent(this, "MM_Menu_ExploreClick");
          }
          this.replaceFragment(R.id.fragment_container, InfoFragment.newInstance(), InfoFragment.class.getName());
        }
        break;
      case 3:
        if (!(fragment instanceof BookingClassFragment)) {
          if (UserSession.isGuest()) {
            AnalyticsTracker.trackEvent(this, "GM_Menu_ScheduleClick");
          } else {
            AnalyticsTracker.trackEvent(this, "MM_Menu_BookClick");
          }
          this.replaceFragment(R.id.fragment_container, BookingClassFragment.newInstance(), BookingClassFragment.class.getName());
        }
        break;
      case 5:
        BookingAnalytics.logEvent("page_view", "profile_page");
        if (!(fragment instanceof ClientProfileFragment)) {
          AnalyticsTracker.trackEvent(this, "MM_Menu_ProfileClick");
          this.replaceFragment(R.id.fragment_container, ClientProfileFragment.newInstance(), ClientProfileFragment.class.getName());
        }
        break;
      case 1:
        if (!(fragment instanceof MemberShipCardFragment)) {
          AnalyticsTracker.trackEvent(this, "MM_Menu_CheckinClick");
          this.replaceFragment(R.id.fragment_container, MemberShipCardFragment.newInstance(), MemberShipCardFragment.class.getName());
        }
        break;
    }

    if (this.isGuest) {
      updateGuestTabSelection(tab);
    } else {
      updateMemberTabSelection(tab);
    }

    // Members are tracked on every tab except home.
    if (!this.isGuest && tab != 0) {
      new BookingAnalytics().track(this);
    }
    this.currentTab = tab;
  }

  /**
   * Only tab 2 swaps content. Any other id just moves the highlight and currentTab.
   */
  public void selectTabWithInfo(final int tab, String tabName) {
    switch (tab) {
      case 2:
        this.replaceFragment(R.id.fragment_container, InfoFragment.newInstanceWithTab(tabName), InfoFragment.class.getName());
        break;
    }

    if (this.isGuest) {
      updateGuestTabSelection(tab);
    } else {
      updateMemberTabSelection(tab);
    }

    this.currentTab = tab;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SwitchTabEvent event) {
    selectTab(event.getTab());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ProfileUpdatedEvent event) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(DarkModeEvent event) {
    if (event.isEnabled()) {
      // Fades the bar from its current cache color to the dark background over 100 ms.
      ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), llMemberFullTab.getDrawingCacheBackgroundColor(),
          getResources().getColor(R.color.darkModeBg));
      colorAnimation.setDuration(100); // milliseconds
      colorAnimation.addUpdateListener(animator -> applyDarkTabBackground(animator));
      colorAnimation.start();
      vSeparator.setVisibility(View.GONE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Saved before darkening so the light branch can restore it.
        originalNavBarColor = getWindow().getNavigationBarColor();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.darkModeBg));
      }
    } else {
      ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), llMemberFullTab.getDrawingCacheBackgroundColor(),
          getResources().getColor(R.color.grey_level2));
      colorAnimation.setDuration(100); // milliseconds
      colorAnimation.addUpdateListener(animator -> applyLightTabBackground(animator));
      colorAnimation.start();
      vSeparator.setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().setNavigationBarColor(originalNavBarColor);
      }
    }

    // Menu Explore
    if (this.exploreTab != null && this.currentTab == 2) {
      this.exploreTab.updateColors(true, event.isEnabled());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RecreateEvent event) {
    // MainFragment is found by its class-name tag, the tag it gets in selectTab.
    Fragment mainFragment = this.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());

    if (mainFragment != null && !mainFragment.isDetached()) {
      FragmentTransaction trans = this.getSupportFragmentManager().beginTransaction();
      trans.detach(mainFragment);
      trans.commit();
    }
    recreate();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CheckInEvent event) {
    // Afterwards the selection is repainted with 7, which highlights the check-in button just as 1
    // does; currentTab stays 1.
    this.selectTab(1);
    updateMemberTabSelection(7);
  }
}
