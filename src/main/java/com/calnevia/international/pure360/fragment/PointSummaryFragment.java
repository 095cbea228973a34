/*
 * Presents three point categories (earning, redeeming and vouchers), each as a tappable card with
 * a title row and a content row, and reports a tap to the PointCategoryListener as category 0, 1
 * or 2. onCreateView binds the views, tints the icons, fills the cards with zero placeholders
 * through the public setters, and runs reveal passes that fade each title row out and each content
 * row in. Three FeatureFlags booleans decide whether those passes animate or jump to the end. The
 * flags are read before the text is set and all are set to true at the end, so the next creation
 * finds them set and skips the animation.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.manager.FeatureFlags;

public class PointSummaryFragment extends BaseFragment {
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llEarnPoints)
    ConstraintLayout llEarnPoints;
    @BindView(R.id.llEarnPointsTitle)
    LinearLayout llEarnPointsTitle;
    @BindView(R.id.llEarnPointsContent)
    LinearLayout llEarnPointsContent;
    @BindView(R.id.tvEarnPointTitle)
    TextView tvEarnPointTitle;
    @BindView(R.id.tvEarnPointSubTitle)
    TextView tvEarnPointSubTitle;
    @BindView(R.id.tvEarnPointBtnText)
    TextView tvEarnPointBtnText;
    @BindView(R.id.ivEarnPointBtnIcon)
    ImageView ivEarnPointBtnIcon;
    @BindView(R.id.ivEarnPointsTitleIcon)
    ImageView ivEarnPointsTitleIcon;
    @BindView(R.id.llPurePoints)
    ConstraintLayout llPurePoints;
    @BindView(R.id.llPurePointsTitle)
    LinearLayout llPurePointsTitle;
    @BindView(R.id.llPurePointsContent)
    LinearLayout llPurePointsContent;
    @BindView(R.id.tvPurePointsTitle)
    TextView tvPurePointsTitle;
    @BindView(R.id.tvPointForGift)
    TextView tvPointForGift;
    @BindView(R.id.pointBar)
    ProgressBar pointBar;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.tvPurePointsBtnText)
    TextView tvPurePointsBtnText;
    @BindView(R.id.ivPurePointsBtnIcon)
    ImageView ivPurePointsBtnIcon;
    @BindView(R.id.ivPurePointsTitleIcon)
    ImageView ivPurePointsTitleIcon;
    @BindView(R.id.llPointsVouchers)
    ConstraintLayout llPointsVouchers;
    @BindView(R.id.llPointsVouchersTitle)
    LinearLayout llPointsVouchersTitle;
    @BindView(R.id.llPointsVouchersContent)
    LinearLayout llPointsVouchersContent;
    @BindView(R.id.tvPointsVouchersTitle)
    TextView tvPointsVouchersTitle;
    @BindView(R.id.tvPointsVouchersSubTitle)
    TextView tvPointsVouchersSubTitle;
    @BindView(R.id.tvPointsVouchersBtnText)
    TextView tvPointsVouchersBtnText;
    @BindView(R.id.ivPointsVouchersBtnIcon)
    ImageView ivPointsVouchersBtnIcon;
    @BindView(R.id.ivPointsVouchersTitleIcon)
    ImageView ivPointsVouchersTitleIcon;

    /**
     * Callback for card taps; the int is the category index chosen in onViewClicked.
     */
    interface PointCategoryListener {
        void onCategorySelected(int category);
    }

    /**
     * Set only through newInstance and kept as a plain field; onViewClicked calls it directly, so
     * it must be set before any card is tapped.
     */
    PointCategoryListener listener;

    // Point animation
    long animDuration = 2000;

    /**
     * Held so that onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PointSummaryFragment.
     */
    public static PointSummaryFragment newInstance(PointCategoryListener listener) {
        // The listener is assigned straight onto the new instance instead of being passed through
        // fragment arguments.
        PointSummaryFragment fragment = new PointSummaryFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_point_summary, container, false);
        // Binding must happen before the tinting, text and animation calls below, because all of
        // them dereference bound fields.
        unbinder = ButterKnife.bind(this, view);
        ivEarnPointsTitleIcon.setColorFilter(getResources().getColor(R.color.fuze_orange));
        ivPurePointsTitleIcon.setColorFilter(getResources().getColor(R.color.yoga_blue));
        ivPointsVouchersTitleIcon.setColorFilter(getResources().getColor(R.color.fitness_red));

        // When a flag is already set, that pass runs with duration 0 and jumps straight to the
        // final alpha. Passes whose flag is not yet set run below with animDuration.
        if (FeatureFlags.getInstance().isTertiaryAnimationShown()) {
            animateSectionsTertiary(0);
        }

        if (FeatureFlags.getInstance().isPrimaryAnimationShown()) {
            animateSectionsPrimary(0);
        }

        if (FeatureFlags.getInstance().isSecondaryAnimationShown()) {
            animateSectionsSecondary(0);
        }

        // The number prefixes follow the category order reported by onViewClicked: 1 for earning
        // (0), 2 for redeeming (1) and 3 for vouchers (2).
        tvEarnPointBtnText.setText("1. " + getString(R.string.earn_point));
        ivEarnPointBtnIcon.setColorFilter(getResources().getColor(R.color.fuze_orange));
        tvPurePointsBtnText.setText("2. " + getString(R.string.redeem));
        ivPurePointsBtnIcon.setColorFilter(getResources().getColor(R.color.yoga_blue));
        tvPointsVouchersBtnText.setText("3. " + getString(R.string.user_vouncher));
        ivPointsVouchersBtnIcon.setColorFilter(getResources().getColor(R.color.fitness_red));

        // Zero and empty placeholders; callers can run these setters again later with real values
        // while the view is bound.
        setPurePointsProgress(0);
        setVouchersText(0, 0);
        setGiftInfo(0, "");
        setEarnPointsText(0);

        // On a first creation all three flags are false, so the zero-duration passes above were
        // skipped, and each pass here fades the rows over animDuration, 2000 ms. On the next
        // creation the flags read true, so the passes above finish without a visible fade and
        // these passes are skipped.
        if (!FeatureFlags.getInstance().isTertiaryAnimationShown()) {
            animateSectionsTertiary(animDuration);
        }
        if (!FeatureFlags.getInstance().isPrimaryAnimationShown()) {
            animateSectionsPrimary(animDuration);
        }
        if (!FeatureFlags.getInstance().isSecondaryAnimationShown()) {
            animateSectionsSecondary(animDuration);
        }

        // The flags are set only after the passes have started, so the checks above see the values
        // from before this creation.
        FeatureFlags.getInstance().setTertiaryAnimationShown(true);
        FeatureFlags.getInstance().setPrimaryAnimationShown(true);
        FeatureFlags.getInstance().setSecondaryAnimationShown(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind all bound fields are null, so the public setters must not run once the view
        // has been destroyed.
        unbinder.unbind();
    }

    /**
     * Each pass fades every title row to alpha 0 and every content row to alpha 1 over the given
     * duration; with 0, the views reach the final alpha without a visible fade.
     */
    private void animateSectionsPrimary(long duration) {
        llEarnPointsTitle.animate().alpha(0f).setDuration(duration);
        llEarnPointsContent.animate().alpha(1f).setDuration(duration);
        llPurePointsTitle.animate().alpha(0f).setDuration(duration);
        llPurePointsContent.animate().alpha(1f).setDuration(duration);
        llPointsVouchersTitle.animate().alpha(0f).setDuration(duration);
        llPointsVouchersContent.animate().alpha(1f).setDuration(duration);
    }

    /**
     * Each view has a single ViewPropertyAnimator, so starting an alpha animation while another
     * pass is still running replaces the earlier one.
     */
    private void animateSectionsSecondary(long duration) {
        llEarnPointsTitle.animate().alpha(0f).setDuration(duration);
        llEarnPointsContent.animate().alpha(1f).setDuration(duration);
        llPurePointsTitle.animate().alpha(0f).setDuration(duration);
        llPurePointsContent.animate().alpha(1f).setDuration(duration);
        llPointsVouchersTitle.animate().alpha(0f).setDuration(duration);
        llPointsVouchersContent.animate().alpha(1f).setDuration(duration);
    }

    private void animateSectionsTertiary(long duration) {
        llEarnPointsTitle.animate().alpha(0f).setDuration(duration);
        llEarnPointsContent.animate().alpha(1f).setDuration(duration);
        llPurePointsTitle.animate().alpha(0f).setDuration(duration);
        llPurePointsContent.animate().alpha(1f).setDuration(duration);
        llPointsVouchersTitle.animate().alpha(0f).setDuration(duration);
        llPointsVouchersContent.animate().alpha(1f).setDuration(duration);
    }

    @OnClick({R.id.llEarnPoints, R.id.llPurePoints, R.id.llPointsVouchers})
    public void onViewClicked(View view) {
        // Maps each card to its category index; an id not listed here leaves the listener
        // uncalled.
        switch (view.getId()) {
            case R.id.llEarnPoints:
                listener.onCategorySelected(0);
                break;
            case R.id.llPurePoints:
                listener.onCategorySelected(1);
                break;
            case R.id.llPointsVouchers:
                listener.onCategorySelected(2);
                break;
        }
    }

    /**
     * Writes the count in two places: as a title such as 120 followed by the pure_points string,
     * and as the bar's progress, which ProgressBar clamps to its min and max range.
     */
    public void setPurePointsProgress(int currentPoints) {
        String currentPointsStr = currentPoints + " " + getString(R.string.pure_points);
        tvPurePointsTitle.setText(currentPointsStr);
        pointBar.setProgress(currentPoints);
    }

    /**
     * Shows the points as plain digits and the gift name as given; the placeholder call passes 0
     * and an empty name.
     */
    public void setGiftInfo(int points, String giftName) {
        tvPointForGift.setText(String.valueOf(points));
        tvGiftName.setText(giftName);
    }

    /**
     * Both labels are filled from fixed string resources.
     */
    public void setEarnPointsText(int earnPoints) {
        String earnPointTitle = getString(R.string.refer_earn_points);
        String earnPointSubTitle = getString(R.string.points_waiting);

        tvEarnPointTitle.setText(earnPointTitle);
        tvEarnPointSubTitle.setText(earnPointSubTitle);
    }

    public void setVouchersText(int vouchersCount, int daysToExpired) {
        // The count is turned into a string before formatting, so the you_have_voucher resource
        // needs a string placeholder such as %s; for 3 vouchers it is filled with 3.
        String title = String.format(getString(R.string.you_have_voucher), "" + vouchersCount);
        String subTitle = getString(R.string.time_to_enjoy_it);

        tvPointsVouchersTitle.setText(title);
        tvPointsVouchersSubTitle.setText(subTitle);
    }
}
