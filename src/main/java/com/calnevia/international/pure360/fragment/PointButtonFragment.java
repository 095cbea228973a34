/*
 * Shows two buttons side by side, earn and redeem, and passes each tap to a listener as a number.
 * When the view is created, each container gets a minimum width of half the screen width less a
 * 16dp margin. Taps arrive through onViewClicked and become 0 for earn or 1 for redeem on
 * OnButtonClickListener.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;

public class PointButtonFragment extends BaseFragment {
  OnButtonClickListener listener;

  @BindView(R.id.llEarnContainer)
  LinearLayout llEarnContainer;

  @BindView(R.id.llRedeemContainer)
  LinearLayout llRedeemContainer;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_point_button, viewGroup, false);
    ButterKnife.bind(this, view);
    if (getActivity() != null) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      getActivity().getWindowManager()
                   .getDefaultDisplay()
                   .getMetrics(displayMetrics);
      int widthPixels = displayMetrics.widthPixels;
      // Unit 1 is dip. For example, at 1080 px wide and density 3, 16dp becomes 48 px, so each
      // minimum width is 540 − 48 = 492.
      float margin = TypedValue.applyDimension(1, 16.0F, getResources()
                                                           .getDisplayMetrics());
      this.llEarnContainer.setMinimumWidth((int) (widthPixels / 2 - margin));
      this.llRedeemContainer.setMinimumWidth((int) (widthPixels / 2 - margin));
    }
    return view;
  }

  @OnClick({R.id.llEarnContainer, R.id.llRedeemContainer})
  public void onViewClicked(View view) {
    // Redeem returns 1 and earn falls out of the switch to return 0. Any other id returns without
    // calling the listener.
    switch (view.getId()) {
      default:
        return;
      case R.id.llRedeemContainer:
        this.listener.onButtonClick(1);
        return;
      case R.id.llEarnContainer:
        break;
    }
    this.listener.onButtonClick(0);
  }

  /**
   * Receives 0 for the earn button and 1 for the redeem button.
   */
  interface OnButtonClickListener {
    void onButtonClick(int button);
  }
}
