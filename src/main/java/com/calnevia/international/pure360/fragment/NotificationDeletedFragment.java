/*
 * Shows the user's deleted notifications in a paged, swipeable list with a row of category filter
 * buttons, and lets the user move items back to the inbox or clear them all. When the view is
 * created, the fragment fetches per-category counts and builds the buttons once. It then restores
 * the saved selection from the activity's preferences and loads the first page; later pages come
 * from scrolling or from an event, using the last send time as a cursor. The notifications list is
 * shared by the fragment, the adapter and the event handlers, which edit it by position and push
 * it back with setItems. Status changes started here go to the server first, and the list changes
 * only in their success callbacks.
 */
package com.calnevia.international.pure360.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.NotificationAdapter2;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.EndlessScrollListener;
import com.calnevia.international.pure360.listener.SwipeActionListener;
import com.calnevia.international.pure360.listener.event.GenericEvent;
import com.calnevia.international.pure360.listener.event.LoadMoreNotificationsEvent;
import com.calnevia.international.pure360.listener.event.NotificationActionEvent;
import com.calnevia.international.pure360.listener.event.UnreadCountEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.restful.model.request.GetCategoryCountRequest;
import com.calnevia.international.pure360.restful.model.request.GetNotificationsRequest;
import com.calnevia.international.pure360.restful.model.request.UpdateNotificationStatusRequest;
import com.calnevia.international.pure360.restful.model.response.CategoryCountResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.NotificationsResponse;
import com.calnevia.international.pure360.restful.model.response.UpdateNotificationStatusResponse;
import com.calnevia.international.pure360.view.DividerItemDecoration;
import com.calnevia.international.pure360.view.InboxCategoryButton;

import java.util.ArrayList;
import java.util.Arrays;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener, so a swipe down reloads from the first page.
 */
public class NotificationDeletedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The annotated views below are filled by ButterKnife.bind in onCreateView and are null before
     * that call.
     */
    @BindView(R.id.btnClearAllDeleted)
    Button btnClearAllDeleted;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvNoMessage)
    TextView tvNoMessage;
    @BindView(R.id.srRefresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    /**
     * The InboxCategoryButton views are added to this container; setupCategoryButtons adds a
     * button only while it has no parent.
     */
    @BindView(R.id.lvCategoryButtons)
    LinearLayout lvCategoryButtonView;

    @BindView(R.id.hsvCategoryButton)
    HorizontalScrollView hsvCategoryButton;
    @BindView(R.id.llInboxNotice)
    LinearLayout llInboxNotice;
    @BindView(R.id.tvInboxNotice)
    TextView tvInboxNotice;

    /**
     * Created in onCreateView over the notifications list; a reset replaces that list reference,
     * so each change is pushed to the adapter through setItems.
     */
    NotificationAdapter2 adapter;
    /**
     * Page length sent to the server and the threshold for the end-of-list test: a reply with
     * fewer than 20 items sets hasMore to true.
     */
    private int pageSize = 20;
    /**
     * Paging cursor, sent as the request's before value and replaced by each reply's last send
     * time; it is cleared to null before a reset load.
     */
    private String lastSendTime;
    /**
     * Set true when a page shorter than pageSize arrives and returned by the scroll listener's
     * isLastPage, so true stops further loading.
     */
    private boolean hasMore = false;
    /**
     * Stops page loads from overlapping; it is raised by the scroll listener and the load-more
     * event and cleared in both callbacks of loadNotifications.
     */
    private boolean isLoading = false;
    /**
     * The move-to-inbox button reads this to choose between entering select mode and submitting
     * the selection.
     */
    private boolean selectMode = false;

    ArrayList<NotificationsResponse.NotificationItem> notifications = new ArrayList<NotificationsResponse.NotificationItem>();
    /**
     * Built once from the first non-empty count reply, in server order, with index 0 selected; the
     * button with category id 0 acts as the All filter throughout.
     */
    ArrayList<InboxCategoryButton> categoryButtons = new ArrayList<InboxCategoryButton>();
    /**
     * Key for the comma-separated ids of selected categories, kept in the activity's private
     * preferences.
     */
    private String categoryPrefKey = "inbox_message_category";

    /**
     * Padding unit multiplied by scale to get pixels, e.g. 5 at density 2.0 gives 10 px.
     */
    int basePadding = 5;
    /**
     * Screen density, set in onCreateView; until then it is 0, which would make every derived
     * pixel size 0.
     */
    float scale = 0;

    public static NotificationDeletedFragment newInstance() {
        NotificationDeletedFragment fragment = new NotificationDeletedFragment();
        return fragment;
    }

    private void reloadFromStart() {
        lastSendTime = null;
        loadNotifications(true);
    }

    /**
     * Pushes the current list to the adapter without fetching anything.
     */
    private void refreshAdapter() {
        adapter.setItems(notifications);
    }

    /**
     * Returns the field itself, so a caller sees and can change the fragment's list.
     */
    public ArrayList<NotificationsResponse.NotificationItem> getNotifications() {
        return notifications;
    }

    @Override
    public void onRefresh() {
        reloadFromStart();
        // The swipe spinner is hidden at once; loadNotifications shows its own loading view for
        // the reset.
        srRefresh.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_deleted, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        AnalyticsTracker.trackScreen(getActivity(), "MM_Message_Deleted");
        // Read before the buttons are built, because setupCategoryButtons and animateButtonWidths
        // multiply by it.
        scale = getResources().getDisplayMetrics().density;

        srRefresh.setOnRefreshListener(this);
        // The refresh indicator starts at -20 px and settles at 100 px, with scaling on.
        srRefresh.setProgressViewOffset(true, -20, 100);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvNotification.setLayoutManager(layoutManager);
        rvNotification.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider), false, true));
        rvNotification.setItemAnimator(new FadeInLeftAnimator());
        // Row taps and swipe actions from the adapter come back through itemListener.
        adapter = new NotificationAdapter2(getActivity(), notifications, itemListener);
        // Single mode lets only one row be swiped open at a time.
        adapter.setMode(com.daimajia.swipe.util.Attributes.Mode.Single);
        rvNotification.setAdapter(adapter);

        rvNotification.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                // hasMore becomes true after a short page, so the listener treats that as the last
                // page and stops calling loadMoreItems.
                return NotificationDeletedFragment.this.hasMore;
            }
            @Override
            public boolean isLoading() {
                return NotificationDeletedFragment.this.isLoading;
            }
            @Override
            protected void loadMoreItems() {
                // The flag is raised before the request so that further scroll callbacks do not
                // start a second page load. It is cleared when the page request answers.
                NotificationDeletedFragment.this.isLoading = true;
                loadNotifications(false);
            }
        });

        // The first notification page is requested from restoreCategorySelection after the count
        // reply builds the buttons, so the saved filter applies to it.
        loadCategoryCounts();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the list makes the next count reply rebuild the buttons for the new view
        // instead of updating ones from the old view.
        categoryButtons.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadMoreNotificationsEvent event) {
        // Only the "Deleted" event type is handled here. Since hasMore is true once a short page
        // has arrived, this fetches the next page only while more pages may remain and none is
        // loading.
        if (!hasMore && !isLoading && event.getType().equals("Deleted")) {
            isLoading = true;
            loadNotifications(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationActionEvent event) {
        String action = event.getAction();
        int position = event.getPosition();
        if (action.equals("Delete") || action.equals("MoveToInbox")) {
            // The event's position indexes this list directly, so it must match the list the
            // adapter last received.
            notifications.remove(position);
        } else if (action.equals("Read")) {
            // Read only marks the item; the adapter is refreshed below for every action, including
            // ones not matched here.
            notifications.get(position).setRead(true);
        }
        adapter.setItems(notifications);
    }

    /**
     * Delivered on the main thread, so any GenericEvent just redraws the list from the current
     * items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GenericEvent event) {
        refreshAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Styles every button with only index 0 selected, attaches buttons not yet in a layout
     * together with their click handlers, and finally sizes them all.
     */
    private void setupCategoryButtons() {
        int padding = (int)(basePadding * scale);
        for (int i=0; i<categoryButtons.size(); i++) {
            final Button btn = categoryButtons.get(i).getButton();
            // Copy of i captured by the click listener, which looks the button up by this index at
            // click time.
            final int index = i;
            btn.setAllCaps(false);
            btn.setTextSize(14);
            // Titles follow name (count) with a trailing space, e.g. a category News with 3 items
            // shows "News (3) ".
            btn.setText(categoryButtons.get(i).getCategoryName() + " (" + categoryButtons.get(i).getCategoryCount() + ") ");
            // Horizontal padding is three units and vertical padding one, e.g. 15 and 5 px at
            // density 1.0.
            btn.setPadding(padding * 3, padding, padding * 3, padding);
            btn.setSingleLine();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Removing the state list animator drops the default press elevation change, which
                // exists from API 21.
                btn.setStateListAnimator(null);
            }

            if (i == 0) {
                styleCategoryButton(btn, true);
            } else {
                styleCategoryButton(btn, false);
            }
            // A button that already has a parent keeps its earlier listener; adding it again would
            // throw, because a view can have only one parent.
            if (categoryButtons.get(i).getParent() == null) {
                lvCategoryButtonView.addView(categoryButtons.get(i));
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onCategoryClicked(index, v);
                    }
                });
            }
        }
        // Widths are set after the titles, since they are measured from the button text.
        animateButtonWidths();
    }

    /**
     * Applies one click to the selection. Clicking an unselected id-0 button selects it alone, and
     * clicking it while it is selected changes nothing. Clicking any other button flips it and
     * clears the id-0 button. The id-0 button is then selected again if no other category remains
     * selected; otherwise it stays unselected with a fixed glyph title. With reload true, the
     * selection is saved and page one is fetched for it.
     */
    private void toggleCategory(InboxCategoryButton categoryButton, boolean reload) {
        if (categoryButton.getCategoryId() == 0 && !categoryButton.getIsClicked()) {
            // all - check
            for (int i=0; i<categoryButtons.size(); i++) {
                Button b = categoryButtons.get(i).getButton();
                styleCategoryButton(b, categoryButtons.get(i).getCategoryId() == 0);
                categoryButtons.get(i).setIsClicked(categoryButtons.get(i).getCategoryId() == 0);
                categoryButton.setTitle(categoryButton.getCategoryName() + " (" + categoryButton.getCategoryCount() + ") ");
            }
        } else if (categoryButton.getCategoryId() != 0) {
            // single category
            // check current
            Button currentButton = categoryButton.getButton();
            // The style is set from the state before the flip on the next line, so the style and
            // the state end up in agreement.
            styleCategoryButton(currentButton, !categoryButton.getIsClicked());
            categoryButton.setIsClicked(!categoryButton.getIsClicked());

            // uncheck all if previously checked
            for (int i=0; i<categoryButtons.size(); i++) {
                Button b = categoryButtons.get(i).getButton();
                if (categoryButtons.get(i).getCategoryId() == 0 && categoryButtons.get(i).getIsClicked()) {
                    styleCategoryButton(b, false);
                    categoryButtons.get(i).setIsClicked(false);
                    categoryButtons.get(i).setTitle(categoryButtons.get(i).getCategoryName() + " (" + categoryButtons.get(i).getCategoryCount() + ") ");
                }
            }

            // empty category list to "All"
            // decide "All" status
            boolean allClicked = false;
            // allClicked ends true when any non-zero category is selected; it means a category
            // filter is active, not that All is selected.
            for (int i=0; i<categoryButtons.size(); i++) {
                if (categoryButtons.get(i).getCategoryId() != 0) {
                    if (allClicked || categoryButtons.get(i).getIsClicked()) {
                        allClicked = true;
                    }
                }
            }

            for (int i=0; i<categoryButtons.size(); i++) {
                Button b = categoryButtons.get(i).getButton();
                if (categoryButtons.get(i).getCategoryId() == 0) {
                    styleCategoryButton(b, !allClicked);
                    if (allClicked) {
                        categoryButtons.get(i).setTitle(" \u2715 ");
                    } else {
                        categoryButtons.get(i).setTitle(categoryButtons.get(i).getCategoryName() + " (" + categoryButtons.get(i).getCategoryCount() + ") ");
                    }
                    categoryButtons.get(i).setIsClicked(!allClicked);
                    // Only the first id-0 button is updated.
                    break;
                }
            }
        }
        // Titles may have changed, so the widths are computed again.
        animateButtonWidths();

        // restoreCategorySelection passes false, so replaying saved ids neither writes them back
        // nor starts one load per id.
        if (reload) {
            saveCategorySelection();
            loadNotifications(true);
        }
    }

    /**
     * Fetches per-category counts for deleted messages. The first non-empty reply builds the
     * buttons and then calls restoreCategorySelection, which loads the list. Later replies only
     * update the names, counts and titles of buttons with matching ids and ignore ids not already
     * present.
     */
    private void loadCategoryCounts() {
        try {
            // A failure in showLoading is logged and skipped, so the request is still sent.
            showLoading();
        } catch (Exception err) {
            Log.e("callGetCategoryCount", err.getMessage());
        }

        GetCategoryCountRequest request = new GetCategoryCountRequest();
        request.setType("Deleted");
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.getCategoryCount(request, new ApiCallback<CategoryCountResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                // getActivity() is null once the fragment is detached, so a late reply touches no
                // views.
                if (getActivity() != null) {
                    try {
                        hideLoading();
                    } catch (Exception errx) {
                        Log.e("callGetCategoryCount", errx.getMessage());
                    }

                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(CategoryCountResponse response) {
                if (getActivity() != null) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (categoryButtons.size() == 0) {
                            // first generate
                            for (int i = 0; i < response.getData().size(); i++) {
                                InboxCategoryButton btn = new InboxCategoryButton(getContext());
                                btn.setCategoryId(response.getData().get(i).getId());
                                btn.setCategoryName(response.getData().get(i).getName());
                                btn.setCategoryCount(response.getData().get(i).getCount());
                                btn.setIsClicked(i == 0);
                                categoryButtons.add(btn);
                            }
                            setupCategoryButtons();

                            restoreCategorySelection();
                        } else {
                            // update
                            for (int i = 0; i < response.getData().size(); i++) {
                                for (int j = 0; j < categoryButtons.size(); j++) {
                                    if (response.getData().get(i).getId() == categoryButtons.get(j).getCategoryId()) {
                                        categoryButtons.get(j).setCategoryName(response.getData().get(i).getName());
                                        categoryButtons.get(j).setCategoryCount(response.getData().get(i).getCount());
                                    }
                                }
                            }

                            for (int j = 0; j < categoryButtons.size(); j++) {
                                if (categoryButtons.get(j).getCategoryId() == 0) {
                                    // An unselected id-0 button keeps the glyph title set by
                                    // toggleCategory, because another category is then the active
                                    // filter.
                                    if (!categoryButtons.get(j).getIsClicked()) {
                                        categoryButtons.get(j).setTitle(" \u2715 ");
                                    } else {
                                        categoryButtons.get(j).setTitle(categoryButtons.get(j).getCategoryName() + " (" + categoryButtons.get(j).getCategoryCount() + ") ");
                                    }
                                } else {
                                    categoryButtons.get(j).setTitle(categoryButtons.get(j).getCategoryName() + " (" + categoryButtons.get(j).getCategoryCount() + ") ");
                                }
                            }

                            animateButtonWidths();
                        }
                    }

                    try {
                        hideLoading();
                    } catch (Exception err) {
                        Log.e("callGetCategoryCount", err.getMessage());
                    }
                }
            }
        });
    }

    /**
     * With reset true, the cursor is cleared, the full loading view is shown and the reply
     * replaces the list. With reset false, only the bottom progress bar shows and the reply is
     * appended. The request carries the selected category ids from getSelectedCategoryIds.
     */
    private void loadNotifications(final boolean reset) {
        if (reset) {
            lastSendTime = null;
            showLoading();
        } else {
            pbLoading.setVisibility(View.VISIBLE);
        }

        GetNotificationsRequest request = new GetNotificationsRequest();
        request.setType("Deleted");
        request.setEachPage(pageSize);
        request.setBefore(lastSendTime);
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.getNotifications(request, getSelectedCategoryIds(), new ApiCallback<NotificationsResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();
                    // isLoading is cleared on failure too, or scrolling could never request
                    // another page.
                    isLoading = false;

                    pbLoading.setVisibility(View.GONE);

                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(NotificationsResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    isLoading = false;

                    // A non-null server message is shown in the notice bar; otherwise the bar is
                    // hidden.
                    if (response.getData().getMessage() != null) {
                        llInboxNotice.setVisibility(View.VISIBLE);
                        tvInboxNotice.setText(AppUtils.formatMessage(response.getData().getMessage()));
                    } else {
                        llInboxNotice.setVisibility(View.GONE);
                    }

                    // With pageSize 20, a reply of 12 items sets hasMore true and ends paging; a
                    // reply of exactly 20 leaves it false, so one more request follows, and it may
                    // return nothing.
                    if (response.getData().getItems().size() < pageSize) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }

                    lastSendTime = response.getData().getLastSendTime();

                    if (reset) {
                        // On reset the reply's own list object becomes the fragment's list, so
                        // later appends and removals change that object.
                        notifications = response.getData().getItems();
                    } else {
                        notifications.addAll(response.getData().getItems());
                        pbLoading.setVisibility(View.GONE);
                    }

                    adapter.setItems(notifications);

                    // The empty-state text replaces the whole content area when the list has no
                    // items after this page.
                    if (notifications.size() == 0) {
                        tvNoMessage.setVisibility(View.VISIBLE);
                        rlContent.setVisibility(View.GONE);
                    } else {
                        tvNoMessage.setVisibility(View.GONE);
                        rlContent.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sends one action for every notification of the given type, without ids. On success the list
     * reloads from page one; on failure the category counts are requested again.
     */
    private void updateAllStatus(String status, final String type) {
        showLoading();

        UpdateNotificationStatusRequest request = new UpdateNotificationStatusRequest();
        request.setAction(status);
        request.setNotificationType(type);

        ApiClient2.updateNotificationStatus( request, new ApiCallback<UpdateNotificationStatusResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();

                    ErrorHandler.handleError(err, getActivity());

                    loadCategoryCounts();
                }
            }

            @Override
            public void onSuccess(UpdateNotificationStatusResponse response) {
                if (getActivity() != null) {
                    hideLoading();

                    reloadFromStart();
                }
            }
        });
    }

    /**
     * Sends one action for the given ids. On success it leaves select mode, reloads page one and
     * posts the unread total from the reply to other subscribers.
     */
    private void updateSelectedStatus(Integer[] notificationIds, final String action) {
        showLoading();

        UpdateNotificationStatusRequest request = new UpdateNotificationStatusRequest();
        request.setNotificationIds(notificationIds);
        request.setAction(action);

        ApiClient2.updateNotificationStatus(request, new ApiCallback<UpdateNotificationStatusResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();

                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(UpdateNotificationStatusResponse response) {
                if (getActivity() != null) {
                    hideLoading();

                    setSelectMode(false);
                    reloadFromStart();

                    // update unread counters
                    UnreadCountEvent unreadCountEvent = new UnreadCountEvent();
                    unreadCountEvent.setCount(response.getData().getUnread());
                    EventBus.getDefault().post(unreadCountEvent);
                }
            }
        });
    }

    /**
     * Changes one notification. On success it removes the row at position for a move or delete,
     * closes any swiped-open rows and posts the new unread total; position must still point to the
     * same item when the reply arrives.
     */
    private void updateSingleStatus(int notificationId, final int position, final String action, final SwipeLayout listener) {
        showLoading();

        UpdateNotificationStatusRequest request = new UpdateNotificationStatusRequest();
        request.setNotificationId(notificationId);
        request.setAction(action);

        ApiClient2.updateNotificationStatus(request, new ApiCallback<UpdateNotificationStatusResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();

                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(UpdateNotificationStatusResponse response) {
                if (getActivity() != null) {
                    hideLoading();

                    // The swiped layout leaves the swipe manager's shown set before the row is
                    // removed.
                    adapter.getSwipeManager().removeShownLayouts(listener);

                    if (action.equals("MoveToInbox") || action.equals("Delete")) {
                        notifications.remove(position);
                    }
                    adapter.setItems(notifications);
                    adapter.getSwipeManager().closeAllItems();
                }

                // update unread counters
                UnreadCountEvent unreadCountEvent = new UnreadCountEvent();
                // Placed outside the activity check, so the unread total is posted even after
                // detach; posting needs no views.
                unreadCountEvent.setCount(response.getData().getUnread());
                EventBus.getDefault().post(unreadCountEvent);
            }
        });
    }

    /**
     * Builds a comma-separated list of selected positive ids in button order, e.g. selected ids 3
     * and 7 give "3,7". The scan stops at a selected id-0 button, so a selected id-0 button in
     * first place gives "", and so does an empty button list.
     */
    private String getSelectedCategoryIds() {
        String rtn = "";
        if (categoryButtons.size() >0) {
            for (int j = 0; j < categoryButtons.size(); j++) {
                // Stop at a selected "All" button
                InboxCategoryButton b = categoryButtons.get(j);
                if (b.getCategoryId() == 0 && b.getIsClicked()) {
                    break;
                }

                if (b.getCategoryId() > 0 && b.getIsClicked()) {
                    if (rtn.equals("")) {
                        rtn += b.getCategoryId();
                    } else {
                        rtn += "," + b.getCategoryId();
                    }
                }
            }
        }

        return rtn;
    }

    /**
     * Resolves the click by index into categoryButtons and reloads with the new selection.
     */
    private void onCategoryClicked(int index, View button) {
        toggleCategory(categoryButtons.get(index), true);
    }

    /**
     * Reads the saved ids, replays a toggle for each button whose id matches, then loads page one.
     * Starting from the build-time state, a saved 0 with the id-0 button already selected changes
     * nothing, and each saved category id selects its button and clears the id-0 one.
     */
    private void restoreCategorySelection() {
        ArrayList<String> prevTypes = new ArrayList<String>();
        if (getActivity() != null) {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            String categoryStr = sharedPref.getString(categoryPrefKey, "");

            if (categoryStr.length() > 0) {
                // saveCategorySelection stores ids as digits joined by commas, e.g. "3,7"; each
                // piece goes to Integer.parseInt below, which throws on a non-numeric piece.
                prevTypes.addAll(Arrays.asList(categoryStr.split(",", -1)));
            }
        }

        if (categoryButtons != null && prevTypes.size() > 0) {
            for (int i = 0; i < prevTypes.size(); i++) {
                for (int j = 0; j < categoryButtons.size(); j++) {
                    if (categoryButtons.get(j).getCategoryId() == Integer.parseInt(prevTypes.get(i))) {
                        toggleCategory(categoryButtons.get(j), false);
                    }
                }
            }
        }

        // The first list load after the view is created happens here.
        loadNotifications(true);
    }

    /**
     * Stores the ids of all selected buttons, 0 included, joined by commas, so nothing selected
     * stores ""; apply writes in the background.
     */
    private void saveCategorySelection() {
        ArrayList<String> prevTypes = new ArrayList<String>();
        if (categoryButtons != null) {
            for (int i = 0; i < categoryButtons.size(); i++) {
                if (categoryButtons.get(i).getIsClicked()) {
                    prevTypes.add("" + categoryButtons.get(i).getCategoryId());
                }
            }
        }

        if (getActivity() != null) {
            String types = TextUtils.join(",", prevTypes);

            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(categoryPrefKey, types);
            editor.apply();
        }
    }

    /**
     * Selected buttons get the clicked background with white text; the others get the unclicked
     * background with grey text.
     */
    private void styleCategoryButton(Button button, boolean isClick) {
        if (isClick) {
            button.setBackgroundResource(R.drawable.button_inbox_category_clicked);
            button.setTextColor(getResources().getColor(R.color.md_white_1000));
        } else {
            button.setBackgroundResource(R.drawable.button_inbox_category_unclicked);
            button.setTextColor(getResources().getColor(R.color.grey_8));
        }
    }

    /**
     * The move-to-inbox button works in two steps: the first click enters select mode, and the
     * second moves the selected ids, or leaves select mode if none are selected. Both the move and
     * clear-all actions refuse an empty list with a toast.
     */
    @OnClick({R.id.btnClearAllDeleted, R.id.btnMoveToInbox, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClearAllDeleted:
                if (notifications.size() == 0) {
                    ToastUtils.show(getActivity(), getString(R.string.no_message));
                    return;
                }

                DialogHelper.showTwoButtonDialog(getActivity(), null, getString(R.string.all_delete_confim_msg),
                        getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Delete message
                                updateAllStatus("Delete", "Deleted");
                                AnalyticsTracker.trackEvent(getActivity(), "MM_Message_Deleted_ClearAllDeleted");
                            }
                        },
                        getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;
            case R.id.btnMoveToInbox:
                if (notifications.size() == 0) {
                    ToastUtils.show(getActivity(), getString(R.string.no_message));
                    return;
                }

                if (!selectMode) {
                    setSelectMode(true);
                } else {
                    // move selected
                    ArrayList<Integer> ids = new ArrayList<Integer>();
                    // Selection flags live on the items the adapter holds, so they are read from
                    // the adapter's items rather than the fragment's list.
                    for (NotificationsResponse.NotificationItem item: adapter.getItems()) {
                        if (item.isSelected()) {
                            ids.add(item.getId());
                        }
                    }

                    if (ids.size() > 0) {
                        updateSelectedStatus(ids.toArray(new Integer[ids.size()]), "MoveToInbox");
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Message_Deleted_MoveToInbox");
                    } else {
                        setSelectMode(false);
                    }
                }
                break;
            case R.id.btnCancel:
                setSelectMode(false);
                break;
        }
    }

    /**
     * Swaps the clear-all button for cancel while selecting, tells the adapter, and redraws every
     * row so each one shows the new mode.
     */
    private void setSelectMode(boolean mode) {
        if (mode) {
            btnClearAllDeleted.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnClearAllDeleted.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        }

        adapter.setSelectMode(mode);
        selectMode = mode;

        adapter.notifyDataSetChanged();
    }

    /**
     * A tap opens the message dialog for that position with type Deleted, and the dialog's
     * listener fetches the category counts again. A swipe action sends a single status update.
     */
    SwipeActionListener itemListener = new SwipeActionListener() {
        @Override
        public void onItemClick(int index, SwipeLayout swipeLayout) {
            NotificationMsgDialogFragment notificationMsgDialog = new NotificationMsgDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable(NotificationMsgDialogFragment.ARG_POSITION, index);
            args.putString(NotificationMsgDialogFragment.ARG_TYPE, "Deleted");
            notificationMsgDialog.setListener(() -> loadCategoryCounts());

            notificationMsgDialog.setArguments(args);
            notificationMsgDialog.show(getChildFragmentManager(), NotificationMsgDialogFragment.class.getName());
        }

        @Override
        public void onActionClick(final int position, SwipeLayout swipeLayout, String action) {
            // The id is looked up now, while position still matches the current list.
            updateSingleStatus(notifications.get(position).getId(), position, action, swipeLayout);
        }
    };

    /**
     * Sizes each button to its text width plus padding, animating over 100 ms, or jumping at once
     * for a button not yet laid out (width 0). The text is measured with a paint of size 14 and
     * then scaled by density, e.g. text measuring 70 plus 30 gives 100, which becomes 200 px at
     * density 2.0.
     */
    private void animateButtonWidths() {
        int padding = (int)(basePadding * scale);
        for (int i=0; i<categoryButtons.size(); i++) {
            final Button btn = categoryButtons.get(i).getButton();

            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(14);
            float paddingDp = 30f;
            final float density = scale;
            float textWidthDp = textPaint.measureText(btn.getText().toString()) + paddingDp;
            int widthPixels = (int) (textWidthDp * density);

            int oldWidth = btn.getWidth();

            // The animation is skipped when the width already matches, as after a repeat call with
            // unchanged titles.
            if (oldWidth != widthPixels) {
                ValueAnimator anim = ValueAnimator.ofInt(btn.getWidth(), (int) (textWidthDp * density));
                anim.setDuration(oldWidth == 0 ? 0 : 100);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        // Apply the animated width directly to the layout params
                        btn.getLayoutParams().width = val;
                        // Height is fixed at seven padding units, e.g. 35 px at density 1.0, and
                        // is set on every frame together with the width.
                        btn.getLayoutParams().height = padding * 7;
                        // Changing layout params alone does not resize the view; requestLayout
                        // applies the new size on each animation frame.
                        btn.requestLayout();
                    }
                });
                anim.start();
            }
        }
    }
}
