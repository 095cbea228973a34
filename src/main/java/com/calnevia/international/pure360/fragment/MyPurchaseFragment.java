/*
 * Shows the user's purchased client services in a list. onCreateView inflates the layout, binds
 * the views, sets up the RecyclerView and then starts the request. When the request succeeds, the
 * callback builds an adapter from the response, and tapping an item opens a dialog for that
 * service. The Unbinder kept from binding is released in onDestroyView, which sets the bound views
 * back to null.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ClientServiceAdapter;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.GetMyPurchaseRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetMyPurchaseResponse;

import java.io.Serializable;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public class MyPurchaseFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set to null again by unbind in onDestroyView.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Holds the binding created in onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Takes no arguments; the fragment loads all its data itself when its view is created.
     */
    public static MyPurchaseFragment newInstance(){
        MyPurchaseFragment fragment = new MyPurchaseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_purchase,container,false);
        // Must come before any use of tvTitle or rvList below, which are null until binding runs.
        unbinder = ButterKnife.bind(this,view);
        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Profile_MyServicePlans");
        tvTitle.setText(R.string.my_purchase);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new FadeInLeftAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Started only after the RecyclerView has its layout manager, so the adapter can be
        // attached as soon as results arrive.
        loadPurchases();
        return view;
    }

    private void loadPurchases(){
        showLoading();
        ApiClient2.getMyPurchase(new GetMyPurchaseRequest(), new ApiCallback<GetMyPurchaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // A null activity means the fragment is detached, so no UI work is done; in that
                // case the loading indicator is also left alone.
                if(getActivity() != null){
                    hideLoading();
                    ErrorHandler.handleError(errorResponse,getActivity());
                }
            }

            @Override
            public void onSuccess(final GetMyPurchaseResponse response) {
                if(getActivity() != null){
                    hideLoading();
                    // The adapter shows the list of client services from the response's data.
                    ClientServiceAdapter adapter = new ClientServiceAdapter(getActivity(),response.getData().getClientServices());
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            ServiceRemainingDialogFragment dialog = new ServiceRemainingDialogFragment();
                            Bundle bundle = new Bundle();
                            // position indexes the same list the adapter was built from, so
                            // tapping row 2 passes the third service; the element is cast because
                            // putSerializable accepts only Serializable values.
                            bundle.putSerializable("ClientService", (Serializable) response.getData().getClientServices().get(position));
                            dialog.setArguments(bundle);
                            dialog.show(getChildFragmentManager(), SuspensionDialogFragment.class.getName());
                        }
                    });
                    // The view can be gone while the activity is still alive, because unbind in
                    // onDestroyView sets rvList to null; the adapter is then discarded.
                    if(rvList != null){
                        rvList.setAdapter(adapter);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the callback checks rvList before using it.
        unbinder.unbind();
    }

    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        // The back button hands navigation to the activity's own back handling.
        getActivity().onBackPressed();
    }
}
