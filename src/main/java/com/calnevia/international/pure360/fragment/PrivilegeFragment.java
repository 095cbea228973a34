/*
 * Shows the member privileges screen: a welcome text, a list of regional perks and a list of
 * partner perks, all loaded in one request for the current language. A pure_privileges deep link
 * can store a partner privilege id in pendingId. After the lists are filled, the screen waits
 * briefly and then scrolls the outer NestedScrollView to that partner row. The show-my-card button
 * posts a CheckInEvent over EventBus, and the contact button opens an email chooser.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.PerksAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.CheckInEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.GetVoucherListRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetPrivilegeResponse;

import androidx.core.view.ViewCompat;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.greenrobot.eventbus.EventBus;

public class PrivilegeFragment extends BaseFragment {
  @BindView(R.id.svNested)
  NestedScrollView svNested;
  @BindView(R.id.tvWelcomeTitle)
  TextView tvWelcomeTitle;
  @BindView(R.id.tvWelcomeContent)
  TextView tvWelcomeContent;
  @BindView(R.id.tvRegionTitle)
  TextView tvRegionTitle;
  @BindView(R.id.rvRegion)
  RecyclerView rvRegion;
  @BindView(R.id.tvPartnerTitle)
  TextView tvPartnerTitle;
  @BindView(R.id.rvPartner)
  RecyclerView rvPartner;
  @BindView(R.id.btShowMyCard)
  Button btShowMyCard;

  private PerksAdapter regionAdapter;
  private PerksAdapter partnerAdapter;
  /**
   * Kept from the last successful response so scrollToPrivilege can search its partners; null
   * until then.
   */
  private GetPrivilegeResponse.Data privilegeData;
  /**
   * Privilege id taken from a deep link and compared case-insensitively with the partner ids.
   */
  String pendingId;

  public static PrivilegeFragment newInstance() {
    return new PrivilegeFragment();
  }

  @Override
  public void handleDeepLink() {
    // A null host becomes an empty string, because a switch on a null String throws
    // NullPointerException. Only the pure_privileges host stores an id and clears the saved
    // pending deep link; other hosts are ignored.
    super.handleDeepLink();
    // Remember the requested privilege so the list can scroll to it once loaded
    switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
      case "pure_privileges":
        pendingId = deepLinkUri.getQueryParameter("id");
        AppPreferences.getInstance().setPendingDeepLink(null);
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_privilege, container, false);
    ButterKnife.bind(this, view);
    rvRegion.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvRegion.setItemAnimator(new FadeInLeftAnimator());
    // Nested scrolling is turned off for both lists so the enclosing NestedScrollView scrolls the
    // whole page as one.
    ViewCompat.setNestedScrollingEnabled(rvRegion, false);
    rvPartner.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvPartner.setItemAnimator(new FadeInLeftAnimator());
    ViewCompat.setNestedScrollingEnabled(rvPartner, false);
    loadVouchers();
    return view;
  }

  private void loadVouchers() {
    showLoading();
    GetVoucherListRequest voucherListRequest = new GetVoucherListRequest();
    voucherListRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
    ApiClient2.getPrivileges(voucherListRequest, new ApiCallback<GetPrivilegeResponse>() {
      @Override
      public void onSuccess(GetPrivilegeResponse response) {
        if (getActivity() == null) {
          return;
        }
        hideLoading();
        // Each successful load replaces this data and builds new adapters for both lists.
        privilegeData = response.getData();
        tvWelcomeTitle.setText(privilegeData.getWelcomeTitle());
        tvWelcomeContent.setText(privilegeData.getWelcomeContent());
        tvRegionTitle.setText(privilegeData.getRegionTitle());
        tvPartnerTitle.setText(privilegeData.getPartnerTitle());
        regionAdapter = new PerksAdapter(getActivity(), response.getData().getRegionPerks(), PerksAdapter.TYPE_REGION);
        partnerAdapter = new PerksAdapter(getActivity(), response.getData().getPartners(), PerksAdapter.TYPE_PARTNER);
        rvRegion.setAdapter(regionAdapter);
        rvPartner.setAdapter(partnerAdapter);
        // The 500 ms delay gives rvPartner time to lay out its rows, because scrollToPrivilege
        // reads positions from the laid-out children.
        if (pendingId != null) {
          svNested.postDelayed(new Runnable() {
            @Override
            public void run() {
              scrollToPrivilege(pendingId);
            }
          }, 500);
        }
      }

      @Override
      public void onError(ErrorResponse errorResponse) {
        if (getActivity() == null) {
          return;
        }
        hideLoading();
        ErrorHandler.handleError(errorResponse, getActivity());
      }
    });
  }

  @OnClick(R.id.btShowMyCard)
  public void onShowMyCardClicked(View view) {
    // Handling is left to whatever subscribes to CheckInEvent on the default bus.
    EventBus.getDefault().post(new CheckInEvent());
  }

  @OnClick(R.id.btContactUs)
  public void onViewClicked(View view) {
    String email = getString(R.string.privilege_email);
    // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email. The address
    // comes from a string resource.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
    intent.putExtra(Intent.EXTRA_SUBJECT, "Marketing Partnership enquiry (From Member App)");
    startActivity(Intent.createChooser(intent, getString(R.string.setting_contact_us)));
  }

  /**
   * Walks the partner list by index and scrolls to each matching row. The target is the row's
   * offset inside rvPartner plus rvPartner's own offset, so a row at 120 in a list placed at 800
   * gives 920. A row that is not laid out counts as 0, which stops the scroll at the top of the
   * list.
   */
  public void scrollToPrivilege(String pendingId) {
    if (privilegeData == null) return;
    if (privilegeData.getPartners() == null) return;
    for (int i = 0; i < privilegeData.getPartners().size(); i++) {
      GetPrivilegeResponse.PrivilegeItem item = privilegeData.getPartners().get(i);
      if (item.getPrivilegeId().equalsIgnoreCase(pendingId)) {
        View child = rvPartner.getChildAt(i);
        float y = (child != null ? child.getY() : 0) + rvPartner.getY();
        svNested.post(new Runnable() {
          @Override
          public void run() {
            // A zero-velocity fling is issued first so an earlier fling does not carry on over the
            // smooth scroll.
            svNested.fling(0);
            svNested.smoothScrollTo(0, (int) y);
          }
        });
      }
    }
  }
}
