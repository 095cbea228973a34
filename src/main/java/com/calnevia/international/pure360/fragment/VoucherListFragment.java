/*
 * Shows the user's vouchers in a list that is fetched from the server when the view is created and
 * again on every VoucherRefreshEvent. loadVouchers replaces the shared vouchers list and passes it
 * to the adapter. It also counts usable vouchers for a RewardBadgeEvent and opens
 * VoucherInfoFragment for a voucher code that handleDeepLink left in pendingVoucherCode. A
 * VoucherDeleteEvent carries a list position; hideVoucher asks the server to hide that voucher
 * and, on success, removes the same index from vouchers. EventBus registration is tied to the
 * view's lifetime: it starts in onCreateView and ends in onDestroyView.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.VoucherListAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.listener.event.RewardBadgeEvent;
import com.calnevia.international.pure360.listener.event.VoucherDeleteEvent;
import com.calnevia.international.pure360.listener.event.VoucherRefreshEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.restful.model.request.GetVoucherListRequest;
import com.calnevia.international.pure360.restful.model.request.VoucherHideRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.VoucherHideResponse;
import com.calnevia.international.pure360.restful.model.response.VoucherListResponse;
import com.calnevia.international.pure360.restful.model.response.VoucherResponse;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherListFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoVoucher)
    TextView tvNoVoucher;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Starts empty and is replaced by the response list in loadVouchers, so the adapter only sees
     * new data through setVouchers. Positions carried by VoucherDeleteEvent index into this list.
     */
    private ArrayList<VoucherResponse> vouchers = new ArrayList<>();
    private VoucherListAdapter adapter;
    /**
     * Voucher code taken from a myrewards deep link. It is checked and then reset to null after
     * the next successful load, whether or not any voucher matched.
     */
    String pendingVoucherCode;

    public VoucherListFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the loading indicator, requests vouchers for the language stored in AppPreferences and
     * handles the answer on the callback. Each call replaces the whole list, so it serves both the
     * first load and later refreshes.
     */
    private void loadVouchers() {
        showLoading();
        GetVoucherListRequest getVoucherListRequest = new GetVoucherListRequest();
        getVoucherListRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getVoucherList(getVoucherListRequest, new ApiCallback<VoucherListResponse>() {
            @Override
            public void onSuccess(final VoucherListResponse response) {
                // The indicator is hidden before the isAdded check, so it is cleared even when the
                // fragment has been detached meanwhile.
                hideLoading();
                // do work and show ui elements only if this is still a valid fragment
                if (isAdded()) {
                    vouchers = response.getData();
                    // An empty list hides the container and shows the no-voucher text. In that
                    // case the adapter is not given the new list, so the items it showed before
                    // stay behind the hidden container.
                    if (vouchers.size() == 0) {
                        llContainer.setVisibility(View.GONE);
                        tvNoVoucher.setVisibility(View.VISIBLE);
                    } else {
                        llContainer.setVisibility(View.VISIBLE);
                        tvNoVoucher.setVisibility(View.GONE);
                        adapter.setVouchers(vouchers);
                    }
                    adapter.setApiVersion(response.getApi_version());

                    // count vouchers that are neither used up, expired nor locked
                    int count = 0;
                    for (VoucherResponse voucherResponse : vouchers) {
                        // A transLimit of 0 counts as unlimited; otherwise the voucher passes only
                        // while transCount differs from transLimit. For example, with limit 3, a
                        // count of 3 is skipped and a count of 1 passes.
                        if (voucherResponse.getTransLimit() == 0 ||
                                voucherResponse.getTransLimit() != voucherResponse.getTransCount()) {
                            // The expiry date is compared with today's date, both in DATE_FORMAT,
                            // so a voucher is counted only if it is not before today and not
                            // locked.
                            if (!DateUtils.isBefore(voucherResponse.getExpiryDate(), DateUtils.getCurrentDate(DateUtils.DATE_FORMAT), DateUtils.DATE_FORMAT) && !voucherResponse.isLocked()) {
                                ++count;
                            }
                        }
                    }

                    // Posted after every successful load, with a count of 0 when the list is
                    // empty, so subscribers showing the badge are always brought up to date.
                    RewardBadgeEvent event = new RewardBadgeEvent();
                    event.setCount(count);
                    EventBus.getDefault().post(event);

                    // Matching ignores case and stops at the first voucher found. The info screen
                    // is added on top of fragment_container through the parent fragment manager
                    // and put on the back stack, so pressing back returns to this list.
                    if (pendingVoucherCode != null) {
                        for (VoucherResponse e : vouchers) {
                            if (e.getVoucherCode().equalsIgnoreCase(pendingVoucherCode)) {

                                Fragment fragment = new VoucherInfoFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("voucherCode", e);
                                fragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.fragment_container, fragment, VoucherInfoFragment.class.getName());
                                fragmentTransaction.setTransition(4099);
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                                break;
                            }
                        }
                        // Cleared even when no voucher matched, so later refreshes do not try to
                        // open the screen again.
                        pendingVoucherCode = null;
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                hideLoading();
                // Errors are reported only while an activity is attached, since ErrorHandler needs
                // it.
                if (getActivity() != null)
                    ErrorHandler.handleError(errorResponse, getActivity());
            }
        });
    }

    /**
     * The position must still point to the same voucher in vouchers when the server answers,
     * because success removes by index. A reload in between replaces the list.
     */
    private void hideVoucher(String voucherCode, int position) {
        showLoading();
        VoucherHideRequest voucherHideRequest = new VoucherHideRequest();
        voucherHideRequest.setVoucher_code(voucherCode);
        voucherHideRequest.setLanguage(LocaleUtils.getLanguage());
        ApiClient2.hideVoucher(voucherHideRequest, new ApiCallback<VoucherHideResponse>() {

            @Override
            public void onSuccess(final VoucherHideResponse response) {
                // do work and show ui elements only if this is still a valid fragment
                if (getActivity() != null) {
                    hideLoading();
                    // If the server answers but reports a false result, the list stays unchanged
                    // and a toast is shown instead.
                    if (response.getData().isResult()) {
                        vouchers.remove(position);
                        adapter.setVouchers(vouchers);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.fail_remove_voucher), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
        });
    }

    public static VoucherListFragment newInstance() {
        return new VoucherListFragment();
    }

    /**
     * deepLinkUri comes from BaseFragment. A null host is mapped to "" because switching on a null
     * String throws NullPointerException. Only the myrewards host is handled, and its pending link
     * is cleared in preferences so it is not handled again.
     */
    @Override
    public void handleDeepLink() {
        super.handleDeepLink();

        switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
            case "myrewards":
                pendingVoucherCode = deepLinkUri.getQueryParameter("voucherCode");
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
        }
    }

    /**
     * The views must be bound before anything touches them, and the adapter must exist before
     * loadVouchers, because the load callback calls setVouchers and setApiVersion on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voucher_list, container, false);
        ButterKnife.bind(this, view);

        // Matched by unregister in onDestroyView. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        AnalyticsTracker.trackScreen(getActivity(), "MM_MyVouchers");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setItemAnimator(new FadeInLeftAnimator());
        // The adapter first receives the empty initial list; loadVouchers later hands it the
        // server data.
        adapter = new VoucherListAdapter(getActivity(), vouchers);
        rvList.setAdapter(adapter);

        // Points are hidden in PointsManager while this list is shown.
        PointsManager.getInstance().setPointsVisible(false);

        loadVouchers();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It looks up the voucher code at the event's position in vouchers,
     * so a position outside the current list throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VoucherDeleteEvent event) {
        hideVoucher(vouchers.get(event.getPosition()).getVoucherCode(), event.getPosition());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refetches the whole list, which also reposts the reward badge count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VoucherRefreshEvent event) {
       loadVouchers();
    }
}
