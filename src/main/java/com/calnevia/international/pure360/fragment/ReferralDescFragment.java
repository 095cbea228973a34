/*
 * Shows a referral reward summary: a title, a signed amount, a point count and a gift name, plus a
 * grey-tinted arrow image. setReferralInfo writes into whichever views are bound. When it is
 * called before onCreateView or after unbinding, the fields are null and the values are dropped
 * without error, so callers must wait until the view exists.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class ReferralDescFragment extends BaseFragment {

    @BindView(R.id.tvTopLeft)
    TextView tvTopLeft;
    @BindView(R.id.tvTopRight)
    TextView tvTopRight;
    @BindView(R.id.imReferralArrow)
    ImageView imReferralArrow;
    @BindView(R.id.tvPointForGift)
    TextView tvPointForGift;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;

    public static ReferralDescFragment newInstance() {
        ReferralDescFragment fra = new ReferralDescFragment();
        return fra;
    }

    /**
     * Each view is checked on its own. amount is shown with a leading plus, so 50 becomes "+50",
     * and point is shown as plain digits.
     */
    public void setReferralInfo(String title, int amount, int point, String giftName) {
        if (tvTopLeft != null) {
            tvTopLeft.setText(title);
        }
        if (tvTopRight != null) {
            tvTopRight.setText("+" + amount);
        }
        if (tvPointForGift != null) {
            tvPointForGift.setText(String.valueOf(point));
        }
        if (tvGiftName != null) {
            tvGiftName.setText(giftName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_desc, container, false);
        ButterKnife.bind(this, view);
        // The arrow is tinted with MULTIPLY by grey_level2 before it is set on the ImageView.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_gray_arrow);
        drawable.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_level2), PorterDuff.Mode.MULTIPLY);
        imReferralArrow.setImageDrawable(drawable);

        return view;
    }
}
