/*
 * Shows a store web page in a WebView. onCreateView picks a base URL from the region id, adds an
 * autofill flag and the user parameters, rewrites the language id, and loads the result with
 * JavaScript enabled. The progress bar is hidden when a page finishes. A main-frame load error
 * opens a dialog whose confirm pops the back stack. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.QuantityChangedEvent;
import com.calnevia.international.pure360.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerPackWebFragment extends BaseFragment {

    @BindView(R.id.wvMain)
    WebView wvMain;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * Region 1 and region 2 each map to a store address; any other region id returns null.
     */
    public static String buildUrl() {
        if (AppPreferences.getInstance().getRegionId() == 1)
            return "https://store-one.example/index.php";
        else if (AppPreferences.getInstance().getRegionId() == 2)
            return "https://store-two.example/index.php";

        return null;
    }

    public static PowerPackWebFragment newInstance() {
        PowerPackWebFragment fragment = new PowerPackWebFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_power_pack_web, container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);

        // JavaScript is switched on before the first load so the store page's scripts run.
        wvMain.getSettings().setJavaScriptEnabled(true);
        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // onPageFinished can fire for each page the WebView finishes, so the bar stays
                // hidden after the first one.
                pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is called only on API 23 and later. Failed images or scripts are
                // ignored here, and only a failed top-level page triggers the dialog.
                if (!request.isForMainFrame())
                    return;
                SimpleMsgDialogFragment.newConfirmInstance(getString(R.string.oops), getString(R.string.error_network), new SimpleMsgDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Pops the activity's back stack, which removes this fragment only if it
                        // was added as a back-stack entry.
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
            }
        });

        // Appended with "?", so the base URL must not already carry a query string.
        String url = buildUrl() + "?autofill=true";

        url = AppUtils.appendUserParams(url);
        // swap language_id 3 for 2 in the query
        url = url.replace("language_id=3", "language_id=2");



        wvMain.loadUrl(url);

        tvTitle.setText("Power Pack");

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ibBack)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChangedEvent event){

    }
}
