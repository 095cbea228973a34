/*
 * Builds the about screen as a column of six tappable brand cards, types 1 to 6. onCreateView logs
 * a guest or member screen view, then calls createItemView for each type in turn and adds each
 * card to llContent. createItemView inflates one card, loads its logo, sets the title and
 * description strings, and picks a website, with region id 4 getting a different site for types 1
 * and 2. It also wires an Instagram link, shown only outside region 4, for types 1, 2, 3 and 5.
 * Tapping a card opens its site through AppUtils.openWebPage, except type 3, which adds
 * FuzeInfoFragment instead.
 */
package com.calnevia.international.pure360.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;

public class AboutPureFragment extends BaseFragment {

    @BindView(R.id.llContent)
    LinearLayout llContent;


    public static AboutPureFragment newInstance() {
        return new AboutPureFragment();
    }

    /**
     * Any type other than 1 to 6 reaches the empty default branch, which leaves url null and the
     * card as inflated.
     */
    public View createItemView(int type) {

        String url = null;
        // Requires the fragment to be attached, since getActivity supplies both the inflater and
        // the Glide context.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate a new view with the layout
        View view = inflater.inflate(R.layout.about_pure_item, null);
        // The card was inflated without a parent, so the caller must give it layout params when
        // adding it; onCreateView does this in addView.
        RelativeLayout rlContainer = view.findViewById(R.id.rlContainer);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDes = view.findViewById(R.id.tvDes);
        TextView tvInstagram = view.findViewById(R.id.tvInstagram);
        TextView tvViewWebsite = view.findViewById(R.id.tvViewWebsite);

        switch (type) {
            case 1:
                // The placeholder shows while the logo downloads and the error drawable replaces
                // it if the load fails. DiskCacheStrategy.DATA keeps the downloaded source image
                // on disk for later loads.
                Glide.with(this.getActivity())
                        .load("https://assets.example/logos/brand-a-small_450x450.png")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.ic_default_placeholder)
                        .into(ivIcon);
                tvTitle.setText(R.string.about_pure_yoga);
                tvDes.setText(R.string.about_pure_yoga_des);

                // Region id 4 gets the cn site; every other region, including unknown ids, gets
                // the www site.
                if (AppPreferences.getInstance().getRegionId() == 4)
                    url = "https://cn.brand-a.example";
                else
                    url = "https://www.brand-a.example";


                // The link's visibility is changed only for regions other than 4; in region 4 it
                // stays as the layout defines it. The click listener is set in every region.
                if (AppPreferences.getInstance().getRegionId() != 4)
                    tvInstagram.setVisibility(View.VISIBLE);

                tvInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String apppackage = "com.instagram.android";
                        Uri uri = Uri.parse(
                                "https://www.instagram.com/brand_a_official/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        // Prefer the Instagram app, fall back to any viewer
                        intent.setPackage(apppackage);
                        // setPackage limits the intent to the Instagram app. If that app is
                        // missing, startActivity throws ActivityNotFoundException, and the catch
                        // resends the same URL with no package so that any app able to view it can
                        // open it.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.instagram.com/brand_a_official/")));
                        }

                    }
                });

                break;
            case 2:
                Glide.with(this.getActivity())
                        .load("https://assets.example/logos/brand-b-small_450x450.png")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.ic_default_placeholder)
                        .into(ivIcon);
                tvTitle.setText(R.string.about_pure_fitness);
                tvDes.setText(R.string.about_pure_fitness_des);

                if (AppPreferences.getInstance().getRegionId() == 4)
                    url = "https://cn.brand-b.example";
                else
                    url = "https://www.brand-b.example";


                if (AppPreferences.getInstance().getRegionId() != 4)
                    tvInstagram.setVisibility(View.VISIBLE);

                // Same app-first, any-viewer-fallback pattern as type 1, with this brand's account
                // URL.
                tvInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String apppackage = "com.instagram.android";
                        Uri uri = Uri.parse(
                                "https://www.instagram.com/brand_b_official/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        intent.setPackage(apppackage);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.instagram.com/brand_b_official/")));
                        }

                    }
                });


                break;
            case 3:
                // Type 3 relabels the card's link "learn more" because tapping it opens an in-app
                // page rather than a website.
                tvViewWebsite.setText(R.string.learn_more);
                Glide.with(this.getActivity())
                        .load("https://assets.example/logos/brand-c-small_450x450.png")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.ic_default_placeholder)
                        .into(ivIcon);
                tvTitle.setText(R.string.fuze);
                tvDes.setText(R.string.about_pure_fuze_des);


                // Type 3 never sets url; its card tap is handled by the FuzeInfoFragment branch
                // further down.
                if (AppPreferences.getInstance().getRegionId() != 4)
                    tvInstagram.setVisibility(View.VISIBLE);

                tvInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only region ids 1 and 2 have an account URL. In any other region where
                        // the link is visible, url stays null and the tap does nothing.
                        String url = null;
                        if (AppPreferences.getInstance().getRegionId() == 1)
                            url = "https://www.instagram.com/brand_c.hk/";
                        else if (AppPreferences.getInstance().getRegionId() == 2)
                            url = "https://www.instagram.com/brand_c.sg/";

                        if (url != null) {
                            final String apppackage = "com.instagram.android";
                            Uri uri = Uri.parse(
                                    url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                            intent.setPackage(apppackage);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url)));
                            }
                        }

                    }
                });


                break;
            case 4:
                Glide.with(this.getActivity())
                        .load("https://assets.example/logos/brand-d-small_450x450.png")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.ic_default_placeholder)
                        .into(ivIcon);
                tvTitle.setText(R.string.about_pure_online);
                tvDes.setText(R.string.about_pure_online_des);
                // Types 4 and 6 get no Instagram listener and never change the link's visibility.
                // Their website is the same in every region.
                url = "http://www.brand-d.example";
                break;
            case 5:
                Glide.with(this.getActivity())
                        .load("https://assets.example/logos/brand-e-small_450x450.png")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.ic_default_placeholder)
                        .into(ivIcon);
                tvTitle.setText(R.string.about_nood);
                tvDes.setText(R.string.about_nood_des);
                // Type 5 uses one website for all regions but still shows the Instagram link only
                // outside region 4.
                url = "https://www.brand-e.example";

                if (AppPreferences.getInstance().getRegionId() != 4)
                    tvInstagram.setVisibility(View.VISIBLE);

                tvInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String apppackage = "com.instagram.android";
                        Uri uri = Uri.parse(
                                "https://www.instagram.com/brand_e_official/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        intent.setPackage(apppackage);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.instagram.com/brand_e_official/")));
                        }

                    }
                });


                break;
            case 6:
                Glide.with(this.getActivity())
                        .load("https://assets.example/logos/brand-f-small_450x450.png")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.ic_default_placeholder)
                        .into(ivIcon);
                tvTitle.setText(R.string.kurios);
                tvDes.setText(R.string.about_kurios_des);
                url = "https://brand-f.example/";
                break;

            default:

        }


        // The anonymous listeners can capture only effectively final locals. url is assigned in
        // several branches, so its final value is copied into url_.
        final String url_ = url;
        if (type != 3) {
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openWebPage(getActivity(), url_);
                }
            });
        } else {
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the info page to R.id.fragment_container, tagged with the class name,
                    // instead of opening a website.
                    addFragment(R.id.fragment_container, FuzeInfoFragment.newInstance(), FuzeInfoFragment.class.getName());
                }
            });
        }

        return view;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about_pure, container, false);
        // Must run before llContent is used below, or the field is still null.
        ButterKnife.bind(this, view);
        TextView aboutUsDesc = view.findViewById(R.id.about_us_desc);

        // check if user is guest mode or login mode
        if (UserSession.isGuest()) {
            // Guests log both a screen view and a home event; members log only the screen view.
            AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_AboutPure");
            AnalyticsTracker.trackEvent(getActivity(), "GM_Home_AboutPure");
        } else {
            AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_AboutPure");
        }

        // This single LayoutParams object is passed to all six addView calls. Each card gets full
        // width, wrapped height and a top margin of 10 raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        // The order of these calls fixes the on-screen order, with type 1 at the top and type 6 at
        // the bottom.
        llContent.addView(createItemView(1), layoutParams);

        llContent.addView(createItemView(2), layoutParams);
        llContent.addView(createItemView(3), layoutParams);
        llContent.addView(createItemView(4), layoutParams);
        llContent.addView(createItemView(5), layoutParams);
        llContent.addView(createItemView(6), layoutParams);

        aboutUsDesc.setText(R.string.about_pure_des);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
