/*
 * Shows a "coming soon" message naming the user's current region, and a button that opens
 * FuzeInfoFragment. The views are bound through ButterKnife when the layout is inflated.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.RegionRepository;

public class FuzyComingSoonFragment extends BaseFragment {

  @BindView(R.id.tvComingSoon)
  TextView tvComingSoon;

  public static FuzyComingSoonFragment newInstance() {
    FuzyComingSoonFragment fragment = new FuzyComingSoonFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated without attaching to the container, leaving that to the fragment
    // manager.
    View view = inflater.inflate(com.calnevia.international.pure360.R.layout.fragment_fuze_coming_zoon, container, false);
    ButterKnife.bind(this, view);
    // The region id saved in AppPreferences is resolved through RegionRepository, and its name is
    // passed as the format argument of the fuze_coming_soon string.
    tvComingSoon.setText(getString(com.calnevia.international.pure360.R.string.fuze_coming_soon, RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getName()));
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Adds FuzeInfoFragment to fragment_container under its class name, over the current content,
   * rather than replacing it.
   */
  @OnClick(R.id.btnFuzeInfo)
  public void onViewClicked() {
    addFragment(R.id.fragment_container, FuzeInfoFragment.newInstance(),
        FuzeInfoFragment.class.getName());
  }
}
