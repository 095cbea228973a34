/*
 * Shows the member's points screen: current balance, an expiry warning, a progress bar, a voucher
 * summary and a list of rewards available today. onCreateView binds the views and starts four
 * independent server requests, for terms and conditions, FAQ text, member points and the reward
 * list, each calling showLoading and hiding it in its callback. The points result goes to the
 * shared PointsManager and to the hosting MainActivity through PointsListener. The FAQ and terms
 * texts are kept in fields the click handler needs before it can open their screens, and a result
 * with request code 1 replaces the shown balance.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.adapter.RewardsAdapter;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.PointsListener;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.restful.model.request.GetMemberPointsRequest;
import com.calnevia.international.pure360.restful.model.request.GetRewardListRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralTextRequest;
import com.calnevia.international.pure360.restful.model.response.CRMMemberPointResponse;
import com.calnevia.international.pure360.restful.model.response.CRMRewardListResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.PointsFaqResponse;
import com.calnevia.international.pure360.restful.model.response.PointsTNCResponse;
import com.calnevia.international.pure360.view.model.PointRewardsViewModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPointFragment extends com.calnevia.international.pure360.fragment.BaseFragment {
	@BindView(R.id.tvCurrentPoint)
	TextView tvCurrentPoint;
	@BindView(R.id.tvPointForGift)
	TextView tvPointForGift;
	@BindView(R.id.btnPoint)
	TextView btnPoint;
	@BindView(R.id.llContainer)
	LinearLayout llContainer;
	@BindView(R.id.tvWarning)
	TextView tvWarning;
	@BindView(R.id.pointBar)
	ProgressBar pointBar;
	@BindView(R.id.tvGiftName)
	TextView tvGiftName;
	@BindView(R.id.ivTopImage)
	ImageView ivTopImage;
	@BindView(R.id.blurView)
	RelativeLayout blurView;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.llMyVochers)
	LinearLayout llMyVochers;
	@BindView(R.id.tvSubTitle)
	TextView tvSubTitle;
	@BindView(R.id.ivBtnIcon)
	ImageView ivBtnIcon;
	@BindView(R.id.tvBtnText)
	TextView tvBtnText;
	@BindView(R.id.rvRewardsList)
	RecyclerView rvRewardsList;
	@BindView(R.id.tvHeader)
	TextView tvHeader;
	@BindView(R.id.tvHeader2)
	TextView tvHeader2;

	private List<CRMRewardListResponse.Body> list = new ArrayList<>();
	private RewardsAdapter rewardsAdapter;
	/**
	 * Null until loadTermsAndConditions succeeds with code 200; until then taps on tvTerms do
	 * nothing.
	 */
	String termsAndConditions = null;
	/**
	 * Filled the same way by loadFaq and read when tvFaq is tapped.
	 */
	String faqText = null;
	/**
	 * Set in onCreateView by casting the activity to MainActivity, so this fragment needs that
	 * activity as host; any other host throws ClassCastException there.
	 */
	PointsListener pointsListener = null;

	public MyPointFragment() {
	}

	public static com.calnevia.international.pure360.fragment.MyPointFragment newInstance() {
		return new MyPointFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_my_point, container, false);
		ButterKnife.bind(this, view);
		AnalyticsTracker.trackScreen(getActivity(), "MM_MyPoints");
		pointsListener = (MainActivity) getActivity();
		rvRewardsList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter is built here but is set on the list only once the reward list arrives.
		rewardsAdapter = new RewardsAdapter(getActivity(), this);
		btnPoint.setText(getString(R.string.view_point_history) + " >");
		// The four loads run concurrently and their callbacks may arrive in any order; none of
		// them depends on another.
		loadTermsAndConditions();
		loadFaq();
		showVoucherInfo();
		loadMemberPoints();
		loadRewardList();
		ImageLoader.load(getActivity(), R.mipmap.banner_mini_prog_blur, ivTopImage);
		// The redeem threshold and gift name come from stored preferences, not from these
		// requests.
		tvPointForGift.setText(String.valueOf(AppPreferences.getInstance().getMinRedeemPoint()));
		tvGiftName.setText(AppPreferences.getInstance().getGiftName());
		Log.i("msg", "status: " + AppPreferences.getInstance().getRewardStatus());

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data != null){
			int newPoints = data.getIntExtra("newPoints", 0);
			tvCurrentPoint.setText(String.valueOf(newPoints));
			pointsListener.updatePoints(newPoints);
		}
	}

	@OnClick({R.id.tvTerms,
			R.id.btnPoint,
			R.id.llMyVochers,
			R.id.tvFaq})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnPoint:
				showFragment(R.id.fragment_container, PointHistoryFragment.newInstance(), PointHistoryFragment.class.getName());
				break;
			case R.id.llMyVochers:
				// Asks the hosting screen to switch to the vouchers tab
				Intent intent = new Intent("PointSystemTabChange");
				intent.putExtra("index", 2);

				// Sent through LocalBroadcastManager, so only receivers inside this app registered
				// for the action string get it.
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
				break;
			case R.id.tvFaq:
				// Without loaded FAQ text the tap is ignored and no message is shown.
				if (faqText != null) {
					showFragment(R.id.fragment_container, FAQFragment.newInstance(faqText), FAQFragment.class.getName());
				}
				break;
			case R.id.tvTerms:
				if (termsAndConditions != null) {
					showFragment(R.id.fragment_container, PointsTermsAndCondFragment.newInstance(this.termsAndConditions), PointsTermsAndCondFragment.class.getName());
				}
				break;
		}
	}

	private void loadMemberPoints() {
		showLoading();
		GetMemberPointsRequest request = new GetMemberPointsRequest();
		// Sends the member barcode from the session user's mbo_rssid along with the locally held
		// point count from PointsManager.
		request.setMemberBarcode(UserSession.getCurrentUser().getMbo_rssid());
		request.setCurrentPoint(PointsManager.getInstance().getPoints());
		ApiClient2.getMemberPoints(request, new ApiCallback<CRMMemberPointResponse>() {
			@Override
			public void onError(ErrorResponse errorResponse) {
				// The loader is hidden before the activity check, so it is cleared even when the
				// fragment is detached.
				hideLoading();
				if (getActivity() != null) {
					ErrorHandler.handleError(errorResponse, getActivity());
				}
			}

			@Override
			public void onSuccess(CRMMemberPointResponse memberPointResponse) {
				hideLoading();
				// isAdded guards all view and resource access, since getString throws when the
				// fragment is not attached.
				if (isAdded()) {
					// A head status code of 0 marks success; any other code shows the head message
					// in a dialog and puts the loading text in the balance label.
					if (memberPointResponse.getData().getHead().getStatusCode() == 0) {
						tvCurrentPoint.setText(String.valueOf(memberPointResponse.getData().getBody()
								.getMemberPoints()));
						String expirePoints = String.valueOf(memberPointResponse.getData().getBody().getMemberExpiringPoints());
						// A null expiry date formats to an empty string; the warning text is still
						// set, but it is made visible below only when the date is present.
						String expireDate = formatExpiryDate(memberPointResponse.getData().getBody().getMemberExpiringDate());
						tvWarning.setText(getString(R.string.expiring_point_message, expirePoints, expireDate));
						// Storing the balance in PointsManager makes the next points request send
						// it as the current point count.
						PointsManager.getInstance().setPoints(memberPointResponse.getData().getBody().getMemberPoints());
						if(memberPointResponse.getData().getBody().getMemberExpiringDate() != null){
							tvWarning.setVisibility(View.VISIBLE);
						}
						pointsListener.updatePoints(memberPointResponse.getData().getBody().getMemberPoints());
						// The raw point count is used as progress, so how full the bar looks
						// depends on the bar's maximum.
						pointBar.setProgress(memberPointResponse.getData().getBody().getMemberPoints());
					} else {
						tvCurrentPoint.setText(getString(R.string.my_points_loading));
						SimpleMsgDialogFragment.newWebInstance("", memberPointResponse.getData().getHead().getMessage()).show(getFragmentManager(), SimpleMsgDialogFragment.class.getName());
					}
				}
			}
		});
	}

	/**
	 * Turns a yyyy-MM-dd date into display text: English gives day, short month and four-digit
	 * year in US English, and every other language uses the Traditional Chinese year-month-day
	 * pattern. Null input and text that does not parse both give an empty string, the latter after
	 * printing the stack trace.
	 */
	public String formatExpiryDate(String date) {
		if (date == null) {
			return "";
		}
		String result = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Locale.US keeps English month abbreviations whatever the device locale is.
		SimpleDateFormat enDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.US);
		SimpleDateFormat targetdateFormat = null;

		// Any language value other than exactly "en" selects the Chinese pattern.
		if (!AppPreferences.getInstance().getLanguage().equals("en")) {
			targetdateFormat = new SimpleDateFormat("yyyy年MMMdd日", Locale.TRADITIONAL_CHINESE);
		} else {
			targetdateFormat = enDateFormat;
		}
		try {
			// parse reads only a leading yyyy-MM-dd, so trailing text such as a time part is
			// ignored.
			Date dateInstance = dateFormat.parse(date);
			result = targetdateFormat.format(dateInstance);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void loadRewardList() {
		showLoading();
		GetRewardListRequest request = new GetRewardListRequest();
		// The region code is looked up from the stored region id.
		request.setRegion(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());
		// Today's date in yyyy-MM-dd is sent as both ends of the availability range, asking for
		// rewards available today.
		Date currentDate = Calendar.getInstance().getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String strDate = format.format(currentDate);
		request.setAvailableFrom(strDate);
		request.setAvailableTo(strDate);
		// The status filter comes from preferences, and the response is filtered again for Active
		// below.
		request.setStatus(AppPreferences.getInstance().getRewardStatus());
		request.setLanguageCode(LocaleUtils.getLanguageCode());

		ApiClient2.getRewardList(request, new ApiCallback<CRMRewardListResponse>() {
			@Override
			public void onError(ErrorResponse errorResponse) {
				hideLoading();
				if (getActivity() != null) {
					ErrorHandler.handleError(errorResponse, getActivity());
				}
			}

			@Override
			public void onSuccess(CRMRewardListResponse rewardListResponse) {
				hideLoading();
				if (isAdded()) {
					if (rewardListResponse.getData().getHead().getStatusCode() == 0) {
						ArrayList<PointRewardsViewModel> pointRewardsViewModels = new ArrayList();

						// Only rewards with the "Active" status are listed
						for (int i = 0; i < rewardListResponse.getData().getBody().size(); i++) {
							// The status comparison is exact and case-sensitive.
							if (rewardListResponse.getData().getBody().get(i).getStatus().equals("Active")) {

								pointRewardsViewModels.add(new PointRewardsViewModel(
										rewardListResponse.getData().getBody().get(i).getBRGiftOptionID(),
										rewardListResponse.getData().getBody().get(i).getRewardName(),
										rewardListResponse.getData().getBody().get(i).getRewardDescription(),
										rewardListResponse.getData().getBody().get(i).getImageURL(),
										rewardListResponse.getData().getBody().get(i).getPointsRequired(),
										rewardListResponse.getData().getBody().get(i).getLowStockStatus(),
										rewardListResponse.getData().getBody().get(i).getRewardType()));
							}
						}

						// Attaching the adapter only here keeps the list empty until a successful
						// response; the filtered view models are then handed to it.
						rvRewardsList.setAdapter(rewardsAdapter);
						rewardsAdapter.setItems(pointRewardsViewModels);

					} else {
						// A non-zero status shows the server's message in a dialog and leaves the
						// list as it was.
						SimpleMsgDialogFragment.newWebInstance("", rewardListResponse.getData().getHead().getMessage()).show(getActivity().getSupportFragmentManager(), SimpleMsgDialogFragment.class.getName());
					}
				}
			}
		});

	}

	/**
	 * Fills the voucher card from the stored voucher count, appending "" to turn the count into
	 * text for the format string, and tints the subtitle, button text and icon with the
	 * fitness_red colour.
	 */
	private void showVoucherInfo() {
		tvTitle.setText(String.format(getString(R.string.you_have_voucher), AppPreferences.getInstance()
				.getVoucherCount() + ""));
		tvSubTitle.setVisibility(View.VISIBLE);
		tvSubTitle.setTextColor(getResources().getColor(R.color.fitness_red));
		tvBtnText.setTextColor(getResources().getColor(R.color.fitness_red));
		tvBtnText.setText(getString(R.string.user_vouncher));
		ivBtnIcon.setColorFilter(getResources().getColor(R.color.fitness_red));
	}

	/**
	 * Loads the points FAQ for the stored region and language; the text is kept only when the
	 * response error code is 200, otherwise faqText stays null and the FAQ link stays inactive.
	 */
	private void loadFaq() {
		showLoading();
		ReferralTextRequest request = new ReferralTextRequest();
		request.setRegionId(AppPreferences.getInstance().getRegionId());
		request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
		ApiClient2.getPointsFaq(request, new ApiCallback<PointsFaqResponse>() {
			@Override
			public void onError(ErrorResponse errorResponse) {
				hideLoading();
				if (getActivity() != null) {
					ErrorHandler.handleError(errorResponse, getActivity());
				}
			}

			@Override
			public void onSuccess(PointsFaqResponse pointsFaqResponse) {
				hideLoading();
				if (getActivity() != null && pointsFaqResponse.getError()
				                                              .getCode() == 200) {
					faqText = pointsFaqResponse.getData().getText();
				}
			}
		});
	}

	/**
	 * Follows the same pattern as loadFaq for the terms and conditions, whose text enables the
	 * tvTerms link.
	 */
	private void loadTermsAndConditions() {
		showLoading();
		ReferralTextRequest request = new ReferralTextRequest();
		request.setRegionId(AppPreferences.getInstance().getRegionId());
		request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
		ApiClient2.getPointsTermsAndConditions(request, new ApiCallback<PointsTNCResponse>() {
			@Override
			public void onError(ErrorResponse errorResponse) {
				hideLoading();
				if (getActivity() != null) {
					ErrorHandler.handleError(errorResponse, getActivity());
				}
			}

			@Override
			public void onSuccess(PointsTNCResponse pointsTNCResponse) {
				hideLoading();
				if (getActivity() != null && pointsTNCResponse.getError()
				                                              .getCode() == 200) {
					termsAndConditions = pointsTNCResponse.getData().getTermsCond();
				}
			}
		});
	}
}
