package com.calnevia.international.pure360.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.event.LoadMoreNotificationsEvent;
import com.calnevia.international.pure360.listener.event.NotificationActionEvent;
import com.calnevia.international.pure360.listener.event.UnreadCountEvent;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.restful.model.request.GetNotificationUnReadCountRequest;
import com.calnevia.international.pure360.restful.model.request.UpdateNotificationStatusRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetNotificationUnReadCountResponse;
import com.calnevia.international.pure360.restful.model.response.NotificationsResponse;
import com.calnevia.international.pure360.restful.model.response.UpdateNotificationStatusResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one notification from the parent list fragment's loaded list, with previous/next paging,
 * trash and an unread badge. The parent must be NotificationInboxFragment or
 * NotificationDeletedFragment; with any other parent the list is empty and nothing is shown.
 */
public class NotificationMsgDialogFragment extends BaseDialogFragment {
  public static String ARG_POSITION = "position";
  @BindView(R.id.btnOk)
  Button btnOk;
  public static String ARG_TYPE = "type";
  public UnreadListener listener;
  Unbinder unbinder;
  private NotificationsResponse.NotificationItem notification;
  private int position;
  private String type;

  @BindView(R.id.container)
  RelativeLayout container;

  @BindView(R.id.ivBack)
  ImageView ivBack;

  @BindView(R.id.ivNext)
  ImageView ivNext;

  @BindView(R.id.ivPrevious)
  ImageView ivPrevious;

  @BindView(R.id.tvContent)
  WebView tvContent;

  @BindView(R.id.tvPureId)
  TextView tvPureId;

  @BindView(R.id.tvTime)
  TextView tvTime;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.tvUnreadCount)
  TextView tvUnreadCount;

  /**
   * Fetches the unread count, posts it on the event bus (this dialog also receives it in
   * onMessageEvent), then notifies the listener if one is set.
   */
  private void loadUnreadCount() {
    ApiClient2.getNotificationUnReadCount(new GetNotificationUnReadCountRequest(),
      new ApiCallback<GetNotificationUnReadCountResponse>() {
        @Override
        public void onError(ErrorResponse errorResponse) {
          ErrorHandler.handleError(errorResponse, NotificationMsgDialogFragment.this.getActivity());
        }

        @Override
        public void onSuccess(GetNotificationUnReadCountResponse response) {
          UnreadCountEvent unreadCountEvent = new UnreadCountEvent();
          unreadCountEvent.setCount(response.getData().getUnread());
          EventBus.getDefault().post(unreadCountEvent);
          if (NotificationMsgDialogFragment.this.listener != null)
            NotificationMsgDialogFragment.this.listener.onUnreadRefreshed();
        }
      });
  }

  /**
   * Shows loading until the server replies. Callbacks do nothing once the dialog has no activity.
   * Every success refetches the unread count, and delete-type actions also close the dialog.
   */
  private void updateNotificationStatus(int notificationId, final String action) {
    showLoading();
    UpdateNotificationStatusRequest request = new UpdateNotificationStatusRequest();
    request.setNotificationId(notificationId);
    request.setAction(action);
    ApiClient2.updateNotificationStatus(request, new ApiCallback<UpdateNotificationStatusResponse>() {
      @Override
      public void onError(ErrorResponse errorResponse) {
        if (NotificationMsgDialogFragment.this.getActivity() != null) {
          NotificationMsgDialogFragment.this.hideLoading();
          ErrorHandler.handleError(errorResponse, NotificationMsgDialogFragment.this.getActivity());
        }
      }

      @Override
      public void onSuccess(UpdateNotificationStatusResponse response) {
        if (NotificationMsgDialogFragment.this.getActivity() != null) {
          NotificationMsgDialogFragment.this.hideLoading();
          // Compared with equals, so these strings must match exactly what onViewClicked passes.
          if (action.equals("MoveToDeleted") || action.equals("Delete"))
            NotificationMsgDialogFragment.this.dismiss();
          NotificationMsgDialogFragment.this.loadUnreadCount();
        }
      }
    });
  }

  /**
   * Returns the item at index, or null when index is out of range, and updates position only on
   * success. It also sets the arrows: previous is off at 0, and next is off at the last loaded
   * item.
   */
  public NotificationsResponse.NotificationItem loadNotification(int index) {
    ArrayList<NotificationsResponse.NotificationItem> notifications = new ArrayList<>();
    if (index == 0) {
      this.ivPrevious.setEnabled(false);
      this.ivPrevious.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_level3), PorterDuff.Mode.SRC_IN);
    } else {
      this.ivPrevious.setEnabled(true);
      this.ivPrevious.setColorFilter(ContextCompat.getColor(getActivity(), R.color.yoga_blue), PorterDuff.Mode.SRC_IN);
      this.ivPrevious.setColorFilter(null);
    }
    Fragment fragment = getParentFragment();
    if (fragment instanceof NotificationInboxFragment) {
      notifications = ((NotificationInboxFragment) fragment).getNotifications();
    } else if (fragment instanceof NotificationDeletedFragment) {
      notifications = ((NotificationDeletedFragment) fragment).getNotifications();
    }
    // Example: with 5 items loaded, index 4 disables next.
    if (index + 1 >= notifications.size()) {
      this.ivNext.setEnabled(false);
      this.ivNext.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_level3), PorterDuff.Mode.SRC_IN);
    } else {
      this.ivNext.setEnabled(true);
      this.ivNext.setColorFilter(ContextCompat.getColor(getActivity(), R.color.yoga_blue), PorterDuff.Mode.SRC_IN);
      this.ivNext.setColorFilter(null);
      // Near the end of the loaded list: ask the parent list to load more
      if (index + 10 > notifications.size()) {
        // Example: with 25 items, indexes 16 to 23 post the event. Index 24 is the last and takes
        // the disabled branch instead. type tells the parent which list to extend.
        LoadMoreNotificationsEvent loadMoreNotificationsEvent = new LoadMoreNotificationsEvent();
        loadMoreNotificationsEvent.setType(this.type);
        EventBus.getDefault().post(loadMoreNotificationsEvent);
      }
    }
    // This also covers an empty list, where index 0 has already disabled both arrows above.
    if (index < notifications.size() && index >= 0) {
      NotificationsResponse.NotificationItem notificationItem = notifications.get(index);
      this.position = index;
      return notificationItem;
    }
    return null;
  }

  /**
   * The first time an unread item is shown, it is marked read on the server and locally, and its
   * position is posted so the parent list can update that row. Does nothing when notification is
   * null.
   */
  public void bindNotification() {
    if (this.notification == null)
      return;
    if (!this.notification.isRead()) {
      updateNotificationStatus(this.notification.getId(), "Read");
      NotificationActionEvent notificationActionEvent = new NotificationActionEvent();
      notificationActionEvent.setAction("Read");
      notificationActionEvent.setPosition(this.position);
      EventBus.getDefault().post(notificationActionEvent);
      // Set right away rather than on success, so paging back to this item does not send a second
      // Read request.
      this.notification.setRead(true);
    }
    // The badge shows the cached count until onMessageEvent delivers a fresh one.
    if (AppPreferences.getInstance().getUnreadCount() == 0) {
      this.tvUnreadCount.setVisibility(View.GONE);
    } else {
      this.tvUnreadCount.setText(String.valueOf(AppPreferences.getInstance().getUnreadCount()));
    }
    this.tvTitle.setText(this.notification.getTitle());
    this.tvContent.measure(-1, -2);
    StringBuilder stringBuilder = new StringBuilder();
    // Content is wrapped in a fixed 320px page so its images and blocks stay inside the dialog's
    // WebView.
    stringBuilder.append("<html><head><style>html, body{font-size:14;}</style>");
    stringBuilder.append("<style>*,img,div{max-width:320px !important;}</style>");
    stringBuilder.append("<meta name=\"viewport\" content=\"width=320\"/></head>");
    stringBuilder.append("<body bgcolor=#fafafa>");
    stringBuilder.append(this.notification.getContent());
    stringBuilder.append("</body></html>");
    String html = stringBuilder.toString();
    Log.d("html", html);
    html = AppUtils.formatHtml(html);
    this.tvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    this.tvTime.setText(this.notification.getSendTime());
    this.tvPureId.setText(UserSession.getCurrentUser().getMbo_rssid());
  }

  public void setListener(UnreadListener unreadListener) {
    this.listener = unreadListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_notification_msg, viewGroup);
    this.unbinder = ButterKnife.bind(this, view);
    // Registered only after binding, because onMessageEvent writes to tvUnreadCount. It is
    // unregistered in onDestroyView.
    EventBus.getDefault().register(this);
    // Both arguments are required. type picks the trash action in onViewClicked ("Inbox" or
    // "Deleted") and tags load-more requests.
    this.position = getArguments().getInt(ARG_POSITION);
    this.type = getArguments().getString(ARG_TYPE);
    this.notification = loadNotification(this.position);
    bindNotification();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind throws on a second call, so it must run once per onCreateView.
    this.unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread because it updates a view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UnreadCountEvent unreadCountEvent) {
    this.tvUnreadCount.setText(String.valueOf(unreadCountEvent.getCount()));
    if (unreadCountEvent.getCount() == 0)
      this.tvUnreadCount.setVisibility(View.GONE);
  }

  @Override
  public void onStart() {
    super.onStart();
    // A transparent window background leaves only the layout's own background visible.
    getDialog().getWindow()
               .setBackgroundDrawableResource(android.R.color.transparent);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager()
                 .getDefaultDisplay()
                 .getMetrics(displayMetrics);
    // Example: on a 1080x1920 px screen the dialog is 972x1632 px.
    getDialog().getWindow()
               .setLayout((int) (displayMetrics.widthPixels * 0.9D), (int) (displayMetrics.heightPixels * 0.85D));
  }

  @OnClick({R.id.ivBack, R.id.ivPrevious, R.id.ivNext, R.id.btnOk, R.id.btnTrash})
  public void onViewClicked(View view) {
    NotificationActionEvent notificationActionEvent;
    switch (view.getId()) {
      default:
        return;
      case R.id.btnTrash:
        notificationActionEvent = new NotificationActionEvent();
        notificationActionEvent.setPosition(this.position);
        // With any other type, no status request is sent and the event is posted with no action
        // set.
        if (this.type.equals("Inbox")) {
          updateNotificationStatus(this.notification.getId(), "MoveToDeleted");
          notificationActionEvent.setAction("MoveToDeleted");
        } else if (this.type.equals("Deleted")) {
          updateNotificationStatus(this.notification.getId(), "Delete");
          notificationActionEvent.setAction("Delete");
        }
        EventBus.getDefault().post(notificationActionEvent);
        return;
      case R.id.ivNext: {
        ArrayList<NotificationsResponse.NotificationItem> notifications = new ArrayList<>();
        Fragment fragment = getParentFragment();
        if (fragment instanceof NotificationInboxFragment) {
          notifications = ((NotificationInboxFragment) fragment).getNotifications();
        } else if (fragment instanceof NotificationDeletedFragment) {
          notifications = ((NotificationDeletedFragment) fragment).getNotifications();
        }
        // Checked against the current size, because load-more may have grown the list since the
        // dialog opened.
        if (this.position < notifications.size() - 1) {
          this.notification = loadNotification(this.position + 1);
          bindNotification();
        }
        return;
      }
      case R.id.ivPrevious:
        if (this.position > 0) {
          this.notification = loadNotification(this.position - 1);
          bindNotification();
        }
        return;
      // Back and OK both fall through to dismiss. Unknown ids return without dismissing.
      case R.id.ivBack:
      case R.id.btnOk:
        break;
    }
    dismiss();
  }

  public static interface UnreadListener {
    void onUnreadRefreshed();
  }
}
