/*
 * Coordinator behavior that moves a view in the opposite direction to an app bar's vertical
 * movement.
 */
package com.calnevia.international.pure360.view.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FooterScrollBehavior extends CoordinatorLayout.Behavior<View> {

    public FooterScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only an AppBarLayout sibling causes onDependentViewChanged to be called.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // When the app bar scrolls up to y = -120, the child moves down 120 px; returning true
        // reports that the child's position changed.
        child.setTranslationY(-dependency.getY());
        return true;
    }
}
