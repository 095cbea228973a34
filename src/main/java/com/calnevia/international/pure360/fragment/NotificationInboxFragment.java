/*
 * Lists the user's inbox notifications with category filter buttons, paged loading, swipe actions
 * on single items and bulk delete or mark-read. onCreateView sets up the list and its scroll
 * paging, then calls fetchCategoryCounts; the first non-empty counts response builds the buttons,
 * restoreCategorySelection reapplies the saved filter, and only then is the first page of
 * notifications requested. Tapping a category flips the selection, saves it to preferences and
 * reloads page one with the selected ids joined by commas. The notifications list, the button
 * list, the lastSendTime cursor and the reachedEnd and loading flags are shared by the network
 * callbacks, the scroll listener and the EventBus handlers. Each status change posts an
 * UnreadCountEvent and fetches the counts again.
 */
package com.calnevia.international.pure360.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import com.daimajia.swipe.util.Attributes;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.NotificationAdapter;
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
 * Fragment that also serves as the pull-to-refresh listener for srRefresh; onRefresh reloads only
 * the notification list, not the category counts.
 */
public class NotificationInboxFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The views below are bound by ButterKnife in onCreateView, so they are null until that call
     * and must not be touched by callbacks before it.
     */
    @BindView(R.id.tvNoMessage)
    TextView         tvNoMessage;
    @BindView(R.id.rvNotification)
    RecyclerView     rvNotification;
    @BindView(R.id.srRefresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.pbLoading)
    ProgressBar      pbLoading;
    @BindView(R.id.lvCategoryButtonView)
    LinearLayout lvCategoryButtonView;
    @BindView(R.id.hsvCategoryButton)
    HorizontalScrollView hsvCategoryButton;
    @BindView(R.id.llInboxNotice)
    LinearLayout llInboxNotice;
    @BindView(R.id.tvInboxNotice)
    TextView tvInboxNotice;
    /**
     * Holds the list area; it is hidden and tvNoMessage shown whenever the loaded list is empty.
     */
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    /**
     * Page size sent with each request and also the end-of-data test: a page with fewer items than
     * this marks the last page.
     */
    private int          pageSize    = 20;
    /**
     * Read by the endless scroll listener and the LoadMoreNotificationsEvent handler so that no
     * more pages are requested once a short page has arrived.
     */
    private boolean      reachedEnd  = false;
    /**
     * Set true just before a next-page request and false in both callbacks, so scrolling does not
     * start a second request while one is in flight.
     */
    private boolean      loading = false;
    /**
     * Paging cursor taken from each response and sent as "before" with the next request; null asks
     * for the first page.
     */
    private String       lastSendTime;

    NotificationAdapter           adapter;
    /**
     * The list handed to the adapter; a first-page load replaces this reference and later pages
     * are appended to it, and getNotifications exposes the current reference.
     */
    ArrayList<NotificationsResponse.NotificationItem> notifications = new ArrayList<>();

    /**
     * Buttons in the order the counts response listed them; the index of each is captured by its
     * click listener.
     */
    ArrayList<InboxCategoryButton> categoryButtons = new ArrayList<>();
    private String categoryPrefKey="inbox_message_category";
    /**
     * Spacing in dp; multiplied by displayDensity to get pixels for padding and button height.
     */
    int baseSpacing=5;
    /**
     * Stays 0 until onCreateView reads the screen density, and every pixel size derived from it
     * would be 0 before then.
     */
    float displayDensity=0;

    /**
     * Notification id from an inbox deep link, opened in a dialog after the next successful
     * notification load and then cleared.
     */
    String pendingNotificationId;

    /**
     * Applies text, padding and style to every button, with only the first one styled active to
     * match the isClicked flags set when the buttons were built.
     */
    private void renderCategoryButtons(){
        // Example: density 2.0 gives (int)(5 * 2.0) = 10 px, so padding is 30 px left and right
        // and 10 px top and bottom.
        int iSpacing = (int) (baseSpacing * displayDensity);
        for(int i=0;i<categoryButtons.size();i++){
            Log.d("getCategoryName",categoryButtons.get(i).getCategoryName()+", count:"+categoryButtons.get(i).getCategoryCount());
            Button button=categoryButtons.get(i).getButton();
            button.setAllCaps(false);
            button.setTextSize(14);
            button.setText(categoryButtons.get(i).getCategoryName()+" ("+categoryButtons.get(i).getCategoryCount()+") ");
            button.setPadding(3*iSpacing,iSpacing,3*iSpacing,iSpacing);
            button.setSingleLine();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Removes the default elevation animation, available only from Lollipop on, so
                // pressed buttons keep a flat look.
                button.setStateListAnimator(null);
            }
            boolean isActive=(i==0);
            styleCategoryButton(button, isActive);
            // A button that already has a parent was added and given a listener in an earlier
            // pass, so it is not added twice.
            if(categoryButtons.get(i).getParent()==null) {
                lvCategoryButtonView.addView(categoryButtons.get(i));
                // Copied into a local so the lambda captures this loop position as its own value.
                int index = i;
                button.setOnClickListener((v) -> {
                    this.onCategoryButtonClick(index, v);
                });
            }
        }
        // Widths are set by animation rather than by wrap_content, so this must follow any text
        // change.
        animateButtonWidths();
    }

    /**
     * Keeps the selection rules for the category buttons: the button with id 0 stands for no
     * filter, and either it is selected alone or one or more other categories are selected while
     * it shows " ✕ ". Example with [id 0 selected, 3, 7]: tapping 3 selects 3 and turns id 0 into
     * " ✕ "; tapping 3 again leaves nothing selected, so id 0 is selected again. Tapping id 0
     * while it shows " ✕ " clears all other selections; tapping it while already selected changes
     * nothing.
     */
    private void toggleCategory(InboxCategoryButton categoryButton,boolean saveCategory){
        Button button = categoryButton.getButton();
        // Resets the filter: the loop selects and styles only buttons with id 0 and deselects
        // every other one.
        if (categoryButton.getCategoryId() == 0 && !categoryButton.getIsClicked()) {
            for(int ib=0;ib<categoryButtons.size();ib++){
                styleCategoryButton(categoryButtons.get(ib).getButton(), categoryButtons.get(ib).getCategoryId() == 0);
                categoryButtons.get(ib).setIsClicked(categoryButtons.get(ib).getCategoryId() == 0);
                categoryButton.setTitle(categoryButton.getCategoryName()+" ("+categoryButton.getCategoryCount()+") ");
            }
        } else if (categoryButton.getCategoryId() != 0) {
            // Any other category simply flips its own selection before the id-0 button is brought
            // in line.
            styleCategoryButton(button, !categoryButton.getIsClicked());
            categoryButton.setIsClicked(!categoryButton.getIsClicked());
            // Becomes true once any non-zero button is found selected and stays true for the rest
            // of the loop.
            boolean isAnyClickedExceptAll = false;
            for(int ib=0;ib<categoryButtons.size();ib++){
                Button button2=categoryButtons.get(ib).getButton();
                // Deselects the id-0 button at once, since a category filter and no filter cannot
                // both be active; the next block then decides its final state.
                if (categoryButtons.get(ib).getCategoryId() == 0 && categoryButtons.get(ib).getIsClicked()) {
                    styleCategoryButton(button2, false);
                    categoryButtons.get(ib).setIsClicked(false);
                    categoryButtons.get(ib).setTitle(categoryButtons.get(ib).getCategoryName()+" ("+categoryButtons.get(ib).getCategoryCount()+") ");
                } else if (categoryButtons.get(ib).getCategoryId() != 0) {
                    if (isAnyClickedExceptAll || categoryButtons.get(ib).getIsClicked()) {
                        isAnyClickedExceptAll = true;
                    }
                }
            }
            // With no category left selected, the id-0 button is selected again so the list is
            // never filtered by an empty set.
            if (!isAnyClickedExceptAll) {
                for(int ib=0;ib<categoryButtons.size();ib++){
                    Button button2=categoryButtons.get(ib).getButton();
                    if (categoryButtons.get(ib).getCategoryId() == 0) {
                        styleCategoryButton(button2, true);
                        categoryButtons.get(ib).setTitle(categoryButtons.get(ib).getCategoryName()+" ("+categoryButtons.get(ib).getCategoryCount()+") ");
                        categoryButtons.get(ib).setIsClicked(true);
                        break;
                    }
                }
            } else {
                for(int ib=0;ib<categoryButtons.size();ib++){
                    Button button2=categoryButtons.get(ib).getButton();
                    if (categoryButtons.get(ib).getCategoryId() == 0) {
                        styleCategoryButton(button2, false);
                        // While categories are selected the id-0 button shows " ✕ " instead of its
                        // name and count, and tapping it then clears the filter through the first
                        // branch.
                        categoryButtons.get(ib).setTitle(" ✕ ");
                        categoryButtons.get(ib).setIsClicked(false);
                        break;
                    }
                }
            }
        }
        animateButtonWidths();
        // restoreCategorySelection passes false so that several toggles in a row neither overwrite
        // the saved value nor each start a request; a user tap passes true to save and reload page
        // one.
        if(saveCategory) {
            saveCategorySelection();
            fetchNotifications(true);
        }
    }

    /**
     * Asks the server for the inbox categories and their counts in the current language, building
     * the buttons the first time and updating their labels afterwards.
     */
    private void fetchCategoryCounts() {
        // The loading calls are wrapped because this method can be reached from callbacks and
        // dialog listeners at any point in the fragment's life.
        try {
                showLoading();
        }catch (Exception e){
            Log.e("callGetCategoryCount",e.getMessage());
        }
        GetCategoryCountRequest getCategoryCountRequest = new GetCategoryCountRequest();
        getCategoryCountRequest.setType("Inbox");
        getCategoryCountRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getCategoryCount(getCategoryCountRequest,new ApiCallback<CategoryCountResponse>(){
            @Override
            public void onError(ErrorResponse errorResponse) {
                // A callback arriving after the fragment has left its activity is dropped, since
                // the views and getActivity() are no longer usable.
                if (getActivity() != null) {
                    try {
                        hideLoading();
                    }catch (Exception e){
                        Log.e("callGetCategoryCount",e.getMessage());
                    }
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
            @Override
            public void onSuccess(CategoryCountResponse categoryResponse) {
                if (getActivity() != null) {
                    // The paging flag is left to the notification responses, since this response
                    // is for counts, not notifications.
                    if (categoryResponse.getData() != null && categoryResponse.getData().size() > 0) {
                        // Buttons are created only from the first non-empty response for the
                        // current view. Later responses only update the name and count of buttons
                        // whose id matches. A category that first appears in a later response gets
                        // no button, and none is removed while the view exists.
                        if (categoryButtons.size() == 0) {
                            // The first entry starts out selected, matching the active style
                            // renderCategoryButtons gives index 0.
                            for (int ic = 0; ic < categoryResponse.getData().size(); ic++) {
                                InboxCategoryButton ib = new InboxCategoryButton(getContext());
                                ib.setCategoryId(categoryResponse.getData().get(ic).getId());
                                ib.setCategoryName(categoryResponse.getData().get(ic).getName());
                                ib.setCategoryCount(categoryResponse.getData().get(ic).getCount());
                                ib.setIsClicked(ic == 0);
                                categoryButtons.add(ib);
                            }
                            renderCategoryButtons();
                            // This call loads the first notification page, so the initial list
                            // appears only after the counts have arrived and the saved filter is
                            // reapplied.
                            restoreCategorySelection();
                        } else {
                            for (int ic = 0; ic < categoryResponse.getData().size(); ic++) {
                                for (int ini = 0; ini < categoryButtons.size(); ini++) {
                                    // The inner loop compares every response entry with every
                                    // button, so the cost is entries times buttons; ids with no
                                    // matching button are ignored.
                                    if (categoryResponse.getData().get(ic).getId() == categoryButtons.get(ini).getCategoryId()) {
                                        categoryButtons.get(ini).setCategoryName(categoryResponse.getData().get(ic).getName());
                                        categoryButtons.get(ini).setCategoryCount(categoryResponse.getData().get(ic).getCount());
                                    }
                                }
                            }

                            // Labels are rebuilt after the counts change, keeping " ✕ " on the
                            // id-0 button while other categories are selected.
                            for (int ni = 0; ni < categoryButtons.size(); ni++) {
                                if (categoryButtons.get(ni).getCategoryId() == 0) {
                                    if (categoryButtons.get(ni).getIsClicked())
                                        categoryButtons.get(ni).setTitle(categoryButtons.get(ni).getCategoryName() + " (" + categoryButtons.get(ni).getCategoryCount() + ") ");
                                    else
                                        categoryButtons.get(ni).setTitle(" ✕ ");
                                } else {
                                    categoryButtons.get(ni).setTitle(categoryButtons.get(ni).getCategoryName() + " (" + categoryButtons.get(ni).getCategoryCount() + ") ");
                                }
                            }

                            // Lets the buttons resize to the new label widths, for example when a
                            // count grows from 9 to 10.
                            animateButtonWidths();
                        }
                    }
                    try {
                        hideLoading();
                    }catch (Exception e){
                        Log.e("callGetCategoryCount",e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Requests one page of inbox notifications for the selected categories; true starts over from
     * the newest items, false continues from lastSendTime.
     */
    private void fetchNotifications(boolean isLoadFirstPage) {
        if (isLoadFirstPage) {
            this.lastSendTime = null;
            // A first-page load uses the full loading view, while a next page only shows the small
            // progress bar below the list.
            showLoading();
        } else {
            pbLoading.setVisibility(View.VISIBLE);
        }
        GetNotificationsRequest getNotificationsRequest = new GetNotificationsRequest();
        getNotificationsRequest.setType("Inbox");
        getNotificationsRequest.setEachPage(pageSize);
        getNotificationsRequest.setBefore(lastSendTime);
        getNotificationsRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        // The filter string comes from the buttons' current state, so a toggle made before this
        // call is already included.
        ApiClient2.getNotifications(getNotificationsRequest,joinSelectedCategoryIds(), new ApiCallback<NotificationsResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    loading = false;
                    pbLoading.setVisibility(View.GONE);
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(NotificationsResponse notificationsResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    loading = false;
                    // The server may send a notice text alongside the items, which is shown above
                    // the list and hidden when absent.
                    if(notificationsResponse.getData().getMessage()!=null){
                        llInboxNotice.setVisibility(View.VISIBLE);
                        tvInboxNotice.setText(AppUtils.formatMessage(notificationsResponse.getData().getMessage()));
                    } else {
                        llInboxNotice.setVisibility(View.GONE);
                    }
                    // Example with pageSize 20: 20 items leave paging open, and 13 items mark the
                    // end so the scroll listener stops asking.
                    if (notificationsResponse.getData().getItems().size() < pageSize) {
                        reachedEnd = true;
                    } else {
                        reachedEnd = false;
                    }
                    lastSendTime = notificationsResponse.getData().getLastSendTime();

                    if (isLoadFirstPage) {
                        // Page one replaces the list reference rather than clearing it, so code
                        // holding the old list keeps the old items; setData below hands the new
                        // list to the adapter.
                        notifications = notificationsResponse.getData().getItems();
                    } else {
                        notifications.addAll(notificationsResponse.getData().getItems());
                        pbLoading.setVisibility(View.GONE);
                    }
                    adapter.setData(notifications);

                    // The empty check uses the whole accumulated list, not just this page.
                    if (notifications.size() == 0) {
                        tvNoMessage.setVisibility(View.VISIBLE);
                        rlContent.setVisibility(View.GONE);
                    } else {
                        tvNoMessage.setVisibility(View.GONE);
                        rlContent.setVisibility(View.VISIBLE);
                    }

                    // A deep-link id is matched against the loaded items by comparing it with each
                    // numeric id as text, ignoring case, and opens that item's dialog when found.
                    if(pendingNotificationId!=null){
                        int foundPosistion = -1;
                        for (int i = 0; i < notifications.size(); i++) {
                            NotificationsResponse.NotificationItem item_temp = notifications.get(i);
                            if(pendingNotificationId.equalsIgnoreCase("" + item_temp.getId())){
                                foundPosistion=i;
                                break;
                            }
                        }
                        if(foundPosistion>=0){
                            showMessageDialog(foundPosistion);
                        }
                    }
                    // Cleared after every successful load, found or not, so a later refresh does
                    // not reopen the dialog.
                    pendingNotificationId=null;
                }
            }
        });
    }

    /**
     * Applies one action, such as "Read" or "MoveToDeleted", to all notifications of the given
     * type by sending no notification id.
     */
    private void markAllNotifications(String actionType, String tabName) {
        showLoading();

        UpdateNotificationStatusRequest markAllReadRequest = new UpdateNotificationStatusRequest();
        markAllReadRequest.setAction(actionType);
        markAllReadRequest.setNotificationType(tabName);

        ApiClient2.updateNotificationStatus(markAllReadRequest, new ApiCallback<UpdateNotificationStatusResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse,getActivity());
                    // Counts are fetched again even on failure so the button labels reflect
                    // whatever the server now holds.
                    fetchCategoryCounts();
                }
            }
            @Override
            public void onSuccess(UpdateNotificationStatusResponse markAllReadResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    // The whole list is reloaded from page one because every item may have
                    // changed.
                    refreshFirstPage();
                    UnreadCountEvent unreadCountEvent = new UnreadCountEvent();
                    // The unread total comes from the server response and is broadcast so other
                    // screens can update their badges.
                    unreadCountEvent.setCount(markAllReadResponse.getData().getUnread());
                    EventBus.getDefault().post(unreadCountEvent);

                    fetchCategoryCounts();
                }
            }

        });


    }

    /**
     * Applies one action to a single notification on the server and then mirrors it in the local
     * list at the given position.
     */
    private void updateNotificationStatus(int id, int position, String actionType, SwipeLayout swipeLayout) {
        showLoading();
        UpdateNotificationStatusRequest updateNotificationsStatusRequest = new UpdateNotificationStatusRequest();
        updateNotificationsStatusRequest.setNotificationId(id);
        updateNotificationsStatusRequest.setAction(actionType);
        ApiClient2.updateNotificationStatus(updateNotificationsStatusRequest,new ApiCallback<UpdateNotificationStatusResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                    fetchCategoryCounts();
                }
            }

            @Override
            public void onSuccess(UpdateNotificationStatusResponse successResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    // The swiped row is dropped from the swipe library's set of open layouts
                    // before the data changes, so no row stays open at a shifted position.
                    adapter.getItemManager().removeShownLayouts(swipeLayout);

                    // The position was captured when the action was tapped; the list must not have
                    // been reordered in between, or the wrong item is removed or marked.
                    if(actionType.equals("MoveToDeleted")){
                        notifications.remove(position);
                    } else if(actionType.equals("Read")) {
                        notifications.get(position).setRead(true);
                    }
                    adapter.setData(notifications);
                    adapter.getItemManager().closeAllItems();

                    UnreadCountEvent unreadCountEvent = new UnreadCountEvent();
                    unreadCountEvent.setCount(successResponse.getData().getUnread());
                    EventBus.getDefault().post(unreadCountEvent);
                    fetchCategoryCounts();
                }
            }

        });

    }
    /**
     * Builds the comma-separated category ids for the request. Examples: with the id-0 button
     * selected the loop stops there and returns ""; with 3 and 7 selected and id 0 showing " ✕ "
     * it returns "3,7"; with no buttons it returns "".
     */
    private String joinSelectedCategoryIds(){
        String categoryIds="";
        if(categoryButtons.size()>0){
            for(int i=0;i<categoryButtons.size();i++){
                InboxCategoryButton categoryButton = categoryButtons.get(i);
                if(categoryButton.getCategoryId()==0 && categoryButton.getIsClicked())
                    break;
                else {
                    if (categoryButton.getCategoryId() > 0 && categoryButton.getIsClicked()) {
                        // The first id is added without a leading comma and later ids with one.
                        if(categoryIds.equals(""))
                            categoryIds += categoryButton.getCategoryId();
                        else
                            categoryIds += ("," + categoryButton.getCategoryId());
                    }
                }
            }
        }
        return categoryIds;
    }

    /**
     * Row callbacks from the adapter: a tap opens the message dialog and a swipe action button
     * sends that action for the item at the tapped position.
     */
    SwipeActionListener swipeListener = new SwipeActionListener() {
        @Override
        public void onItemClick(int position, SwipeLayout swipeLayout) {
            showMessageDialog(position);
        }

        @Override
        public void onActionClick(int position, SwipeLayout swipeLayout, String action) {
            updateNotificationStatus(notifications.get(position).getId(), position, action, swipeLayout);
        }
    };

    /**
     * The dialog receives only the list position and the "Inbox" type, not the item itself; its
     * listener fetches the counts again, so the labels update after the dialog reports back.
     */
    private void showMessageDialog(int position){
        NotificationMsgDialogFragment messageDialog = new NotificationMsgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(NotificationMsgDialogFragment.ARG_POSITION, position);
        bundle.putString(NotificationMsgDialogFragment.ARG_TYPE, "Inbox");
        messageDialog.setListener(() -> this.fetchCategoryCounts());
        messageDialog.setArguments(bundle);
        messageDialog.show(getChildFragmentManager(), NotificationMsgDialogFragment.class.getName());
    }

    private void onCategoryButtonClick(int categoryButtonIndex, View v) {
        InboxCategoryButton categoryButton=categoryButtons.get(categoryButtonIndex);
        toggleCategory(categoryButton,true);
    }

    /**
     * Reads the saved selection and replays it as toggles, then loads the first page with the
     * restored filter. Example: a saved "3,7" toggles buttons 3 and 7 on, leaving id 0 as " ✕ "; a
     * saved "0" toggles the id-0 button, which is already selected, and so changes nothing.
     */
    private void restoreCategorySelection(){
        ArrayList<String> selectedCategoryIds = new ArrayList<String>();
        if(getActivity()!=null){
            // getPreferences keeps the value in a file private to the hosting activity, so the
            // selection lasts across views and launches of that activity.
            SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
            String categories=prefs.getString(categoryPrefKey, "");
            // An empty saved string means no stored selection, and the buttons keep their default
            // with the first one selected.
            if(categories.length()>0)
                selectedCategoryIds.addAll(Arrays.asList(categories.split(",",-1)));
        }
        if(categoryButtons!=null && selectedCategoryIds.size()>0){
            for(int i=0;i<selectedCategoryIds.size();i++) {
                for (int j = 0; j < categoryButtons.size(); j++) {
                    // Each saved piece must be a whole number as written by saveCategorySelection;
                    // ids with no matching button are skipped.
                    if (categoryButtons.get(j).getCategoryId() == Integer.parseInt(selectedCategoryIds.get(i))) {
                        toggleCategory(categoryButtons.get(j),false);
                    }
                }
            }
        }
        // Called once the toggles are done, whether or not anything was restored.
        fetchNotifications(true);
    }

    public static NotificationInboxFragment newInstance() {
        return new NotificationInboxFragment();
    }

    private void refreshFirstPage() {
        lastSendTime = null;
        fetchNotifications(true);
    }

    private void refreshAdapter (){
        adapter.setData(notifications);
    }

    /**
     * Saves the ids of every selected button, including 0 when the unfiltered choice is active, as
     * one comma-separated string.
     */
    private void saveCategorySelection(){
        ArrayList<String> selectedCategoryIds = new ArrayList<String>();
        if (categoryButtons != null) {
            for (int i = 0; i < categoryButtons.size(); i++) {
                if (categoryButtons.get(i).getIsClicked()) {
                    selectedCategoryIds.add(categoryButtons.get(i).getCategoryId()+"");
                }
            }
        }
        if (getActivity() != null) {
            String categories=TextUtils.join(",", selectedCategoryIds);
            SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
            editor.putString(categoryPrefKey, categories);
            // apply writes to disk in the background without blocking the UI thread.
            editor.apply();
        }
    }
    /**
     * Active buttons get the filled background with white text and inactive ones the outline
     * background with grey text.
     */
    private void styleCategoryButton(Button button, boolean isActive){
        if(isActive){
            button.setBackgroundResource(R.drawable.button_inbox_category_clicked);
            button.setTextColor(getResources().getColor(R.color.md_white_1000));
        } else {
            button.setBackgroundResource(R.drawable.button_inbox_category_unclicked);
            button.setTextColor(getResources().getColor(R.color.grey_8));
        }
    }
    /**
     * Animates each button's width to fit its text and sets its height to seven spacing units.
     */
    private void animateButtonWidths(){
        int iSpacing = (int) (baseSpacing * displayDensity);

        for(int i=0;i<categoryButtons.size();i++) {
            Button button = categoryButtons.get(i).getButton();
            TextPaint textPaint = new TextPaint();
            // The width is measured with a fresh paint at size 14, not with the button's own
            // paint.
            textPaint.setTextSize(14);
            int startWidth=button.getWidth();
            final int fnStartWidth=startWidth;
            // Example: text measured at 70 px with density 2.0 gives (30 + 70) * 2 = 200 px; at
            // that density iSpacing is 10, so the height is 70 px.
            int endWidth = (int) ((30 + textPaint.measureText(button.getText().toString())) * displayDensity);
            if (startWidth != endWidth) {
                ValueAnimator anim = ValueAnimator.ofInt(button.getWidth(), (int) ((30 + textPaint.measureText(button.getText().toString())) * displayDensity));
                // A button not laid out yet has width 0, so it takes the target width at once
                // instead of growing from nothing.
                anim.setDuration(fnStartWidth==0?0:100);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.addUpdateListener((ValueAnimator valueAnimator) -> {
                    ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                    layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                    layoutParams.height = (int) (7 * iSpacing);
                    button.requestLayout();
                });
                anim.start();
            }
        }
    }

    public ArrayList<NotificationsResponse.NotificationItem> getNotifications() {
        return notifications;
    }


    @Override
    public void onRefresh() {
        refreshFirstPage();
        // The swipe spinner is hidden right away because showLoading inside the reload already
        // shows progress.
        srRefresh.setRefreshing(false);
    }

    /**
     * Handles inbox deep links by keeping the notification id for the next load to open.
     */
    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        String path=deepLinkUri.getHost();
        String notificationID=deepLinkUri.getQueryParameter("id");
        // A null host is mapped to "" because a switch on a null String throws
        // NullPointerException; hosts other than "inbox" are ignored.
        switch (path == null ? "" : path){
            case "inbox":
                pendingNotificationId=notificationID;
                // The pending deep link is cleared so it is handled only once.
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notification_history,
                container, false);

        ButterKnife.bind(this, view);
        // Registration here is matched by the unregister in onDestroyView, so events reach only a
        // fragment that has a view.
        EventBus.getDefault().register(this);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Message_Inbox");

        // Read before any request starts, since the category buttons size themselves with it.
        displayDensity = getResources().getDisplayMetrics().density;

        srRefresh.setOnRefreshListener(this);
        srRefresh.setProgressViewOffset(true, -20, 100);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvNotification.setLayoutManager(mLayoutManager);
        Drawable dividerLine = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        rvNotification.addItemDecoration(new DividerItemDecoration(dividerLine, false, true));
        rvNotification.setItemAnimator(new FadeInLeftAnimator());
        // The adapter is built with the current list; later loads pass the new data in through
        // setData.
        adapter = new NotificationAdapter(getActivity(), notifications, swipeListener);
        // Single mode lets only one row be swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
        rvNotification.setAdapter(adapter);

        rvNotification.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            public boolean isLastPage() {
                return reachedEnd;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected void loadMoreItems() {
                Log.v("addOnScrollListener", "loadMoreItems");
                // Set before the request so further scroll callbacks see a load in flight and do
                // not start another.
                loading = true;
                fetchNotifications(false);
            }

        });

        // Starts the chain of counts, then buttons, then saved selection, then the first
        // notification page.
        fetchCategoryCounts();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The buttons belong to the destroyed layout, so the list is emptied and the next view
        // rebuilds them from a new counts response.
        categoryButtons.clear();
    }
    /**
     * Lets other components ask for the next inbox page, with the same end and in-flight checks as
     * the scroll listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadMoreNotificationsEvent event) {
        if (!reachedEnd && !loading) {
            if(event.getType().equals("Inbox")) {
                loading = true;
                fetchNotifications(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btnDeleteAll, R.id.btnMarkAsAllRead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDeleteAll:
                // With nothing loaded the user gets a notice and no confirmation dialog.
                if(notifications.size()==0){
                    ToastUtils.show(getActivity(), getString(R.string.no_message));
                    break;
                }
                DialogHelper.showTwoButtonDialog(getActivity(), null, getString(R.string.all_delete_confim_msg), getString(R.string.button_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The bulk action runs only when the user confirms; cancel does
                                // nothing.
                                markAllNotifications("MoveToDeleted", "Inbox");
                                AnalyticsTracker.trackEvent(getActivity(), "MM_Message_Inbox_DeleteAll");
                            }
                        }, getString(R.string.button_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Do nothing
                            }
                        });
                // The dialog does not block, so this runs as soon as it is shown, whatever the
                // user then picks.
                fetchCategoryCounts();
                break;

            case R.id.btnMarkAsAllRead:
                if(notifications.size()==0){
                    ToastUtils.show(getActivity(), getString(R.string.no_message));
                    break;
                }
                DialogHelper.showTwoButtonDialog(getActivity(), null, getString(R.string.all_read_confim_msg), getString(R.string.button_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                markAllNotifications("Read", "Inbox");
                                AnalyticsTracker.trackEvent(getActivity(), "MM_Message_Inbox_MarkAllAsRead");
                            }
                        }, getString(R.string.button_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Do nothing
                            }
                        });
                fetchCategoryCounts();
                break;
        }
    }
    /**
     * Mirrors an action done elsewhere onto the local list by position without a server call;
     * actions other than "MoveToDeleted" and "Read" only redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationActionEvent event) {
        int position = event.getPosition();
        String actionType = event.getAction();
        if(actionType.equals("MoveToDeleted")){
            notifications.remove(position);
        } else if(actionType.equals("Read")) {
            notifications.get(position).setRead(true);
        }

        adapter.setData(notifications);
    }
    /**
     * Redraws the list from the current data on any generic event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GenericEvent event) {
        refreshAdapter();
    }
}
