package com.calnevia.international.pure360.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * Shows the rows of an expanded section header by fading them in, and fades out and hides the
 * rows of a collapsed one.
 */
public class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

    @Override
    public void executeAnim(final View target, final int animType) {
        if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
            target.setAlpha(0f);
            target.setVisibility(View.VISIBLE);
            target.animate().alpha(1f).setListener(null);
        } else {
            target.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    target.setVisibility(View.GONE);
                    target.setAlpha(1f);
                }
            });
        }
    }
}
