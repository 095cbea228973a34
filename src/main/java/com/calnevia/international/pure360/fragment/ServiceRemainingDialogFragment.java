/*
 * Dialog that shows the session counts of one client service, read from the arguments bundle under
 * the key ClientService. onCreateView binds the views, reports a screen view to AnalyticsTracker
 * and fills in the text. onStart makes the border transparent and sizes the window, and the OK
 * button dismisses the dialog.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.restful.model.response.GetMyPurchaseResponse;

public class ServiceRemainingDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRemainingBookableSessions)
    TextView tvRemainingBookableSessions;
    @BindView(R.id.tvBookedSessions)
    TextView tvBookedSessions;
    @BindView(R.id.tvCompletedSessions)
    TextView tvCompletedSessions;
    @BindView(R.id.tvTotalSessions)
    TextView tvTotalSessions;
    @BindView(R.id.tvRemaining)
    TextView tvRemaining;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_remaining_detail_dialog, container);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Profile_MyServicePlans_Details");

        Bundle args = getArguments();
        // The caller must put a GetMyPurchaseResponse.ClientService under this key; without it,
        // the text setting below throws NullPointerException.
        GetMyPurchaseResponse.ClientService clientService = (GetMyPurchaseResponse.ClientService) args.getSerializable("ClientService");

        tvTitle.setText(clientService.getServiceName());
        tvRemainingBookableSessions.setText(JsonMapUtil.format(clientService.getRemaining()));
        tvBookedSessions.setText(JsonMapUtil.format(clientService.getBookedSessions()));
        tvCompletedSessions.setText(JsonMapUtil.format(clientService.getCompletedSessions()));
        tvTotalSessions.setText(JsonMapUtil.format(clientService.getTotalSession()));
        // Shows remaining and total sessions as remaining/total, each formatted by
        // JsonMapUtil.format.
        tvRemaining.setText(JsonMapUtil.format(clientService.getRemaining()) + "/" + JsonMapUtil.format(clientService.getTotalSession()));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Make border area of dialog background transparent
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Change size of dialog
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is 95 percent of the display width, truncated to whole pixels, so a 1080-pixel
        // display gives 1026; the height wraps the content.
        getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        dismiss();
    }
}
