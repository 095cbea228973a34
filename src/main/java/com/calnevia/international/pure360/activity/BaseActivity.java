package com.calnevia.international.pure360.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base of the app's activities: the fragment swaps in a container of the activity's layout,
 * and the EventBus registration of the activities that have @Subscribe methods, from onCreate to
 * onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (subscribes()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private boolean subscribes() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts fragment in the container in place of what it shows, with the pages that were put over
     * it (their back stack goes too, so back does not bring them over the new one).
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /** Puts fragment over what the container shows; back closes it. */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Shows the container's fragment with this tag, or adds fragment under it, and hides the
     * container's other fragments. A recreated activity thus shows the fragment it kept.
     */
    public void showFragment(int containerId, Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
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
        transaction.commit();
    }
}
