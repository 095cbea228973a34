package com.calnevia.international.pure360.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's screens: the loading overlay and the progress dialog, the fragment swaps,
 * the deep-link hook and the WeChat checks.
 *
 * A swap goes to the container with the given id in this fragment's own view when it has one (a
 * tab's own pages, swapped in place), else to the activity's container, where the page is put
 * over the current one on the back stack, so that back closes it. A swap asked for before this
 * fragment's view exists waits for the view.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    /** The stored deep link, set by handleDeepLink() for the overrides that continue it. */
    protected Uri deepLinkUri;

    private View loadingView;
    private ProgressDialog progressDialog;
    private final List<Runnable> pendingSwaps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppPreferences.getInstance().getPendingDeepLink() != null) {
            handleDeepLink();
        }
    }

    /**
     * Runs before the view is made, while a deep link is stored. Overrides call this first, then
     * act on deepLinkUri; the one that completes the link clears it.
     */
    public void handleDeepLink() {
        deepLinkUri = Uri.parse(AppPreferences.getInstance().getPendingDeepLink());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Runnable> swaps = new ArrayList<>(pendingSwaps);
        pendingSwaps.clear();
        for (Runnable swap : swaps) {
            swap.run();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        dismissProgressDialog();
        super.onDestroyView();
    }

    /* ----------------------------- Loading ----------------------------- */

    /** Covers the screen with a spinner that takes the taps until hideLoading(). */
    public void showLoading() {
        if (loadingView == null && getActivity() != null) {
            loadingView = addLoadingView((ViewGroup) getActivity().findViewById(android.R.id.content));
        }
    }

    public void hideLoading() {
        loadingView = removeLoadingView(loadingView);
    }

    private static View addLoadingView(ViewGroup parent) {
        FrameLayout overlay = new FrameLayout(parent.getContext());
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);
        overlay.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    private static View removeLoadingView(View overlay) {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        return null;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /* ----------------------------- Fragment swaps ----------------------------- */

    /** Puts fragment in the container in place of what it shows. */
    public void replaceFragment(final int containerId, final Fragment fragment, final String tag) {
        runWithView(new Runnable() {
            @Override
            public void run() {
                FragmentManager manager = fragmentManagerFor(containerId);
                commit(manager, manager.beginTransaction().replace(containerId, fragment, tag), tag);
            }
        });
    }

    /** Puts fragment over what the container shows. */
    public void addFragment(final int containerId, final Fragment fragment, final String tag) {
        runWithView(new Runnable() {
            @Override
            public void run() {
                FragmentManager manager = fragmentManagerFor(containerId);
                commit(manager, manager.beginTransaction().add(containerId, fragment, tag), tag);
            }
        });
    }

    /** Hides current and puts next in the container beside it; back shows current again. */
    public void addFragment(int containerId, Fragment current, Fragment next, String tag) {
        current.getParentFragmentManager().beginTransaction().hide(current).add(containerId, next, tag)
                .addToBackStack(tag).commit();
    }

    /**
     * Shows the container's fragment with this tag, or adds fragment under it, and hides the
     * container's other fragments, which keep their state.
     */
    public void showFragment(final int containerId, final Fragment fragment, final String tag) {
        runWithView(new Runnable() {
            @Override
            public void run() {
                FragmentManager manager = fragmentManagerFor(containerId);
                Fragment shown = manager.findFragmentByTag(tag);
                FragmentTransaction transaction = manager.beginTransaction();
                for (Fragment other : manager.getFragments()) {
                    if (other.getId() == containerId && other != shown) {
                        transaction.hide(other);
                    }
                }
                if (shown != null) {
                    transaction.show(shown);
                } else {
                    transaction.add(containerId, fragment, tag);
                }
                commit(manager, transaction, tag);
            }
        });
    }

    private void runWithView(Runnable swap) {
        if (getView() != null) {
            swap.run();
        } else {
            pendingSwaps.add(swap);
        }
    }

    private FragmentManager fragmentManagerFor(int containerId) {
        if (getView().findViewById(containerId) != null) {
            return getChildFragmentManager();
        }
        return requireActivity().getSupportFragmentManager();
    }

    private void commit(FragmentManager manager, FragmentTransaction transaction, String tag) {
        if (manager != getChildFragmentManager()) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /* ----------------------------- Device ----------------------------- */

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks WeChat for the member's account, which would come back as a WeChatAccountEvent.
     * WeChat's sign-in SDK is not part of this app, so this answers as on a phone without WeChat.
     */
    public void startWeChatLogin() {
        ToastUtils.show(getActivity(), getString(R.string.wechat_not_installed));
    }
}
