/*
 * A card for a partner privilege. bindItem() keeps the item and fills the image, title, promotion
 * date and HTML content, and it shows a "new" badge when the item started displaying less than 14
 * days ago. The stored item is later read by the two click handlers, so bindItem() must run before
 * any tap. onTermsClick() expands or collapses the terms in a WebView and flips the arrow icon,
 * and onWebsiteClick() opens the item's website.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.restful.model.response.GetPrivilegeResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PrivilegePartnerCell extends LinearLayout {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPromoDate)
    TextView tvPromoDate;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.llTerms)
    LinearLayout llTerms;
    @BindView(R.id.llWebsite)
    LinearLayout llWebsite;
    @BindView(R.id.ivExpandArrow)
    ImageView ivExpandArrow;
    @BindView(R.id.wvTerms)
    WebView wvTerms;
    @BindView(R.id.tvNew)
    TextView tvNew;

    /**
     * Set by bindItem() and read by onTermsClick() and onWebsiteClick(); it stays null until the
     * first bind.
     */
    GetPrivilegeResponse.PrivilegeItem item;

    public PrivilegePartnerCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_privilege_partner, this);
        ButterKnife.bind(this);
    }

    public void bindItem(GetPrivilegeResponse.PrivilegeItem item) {
        this.item = item;

        ImageLoader.load(getContext(), item.getImage(), ivImage);
        tvTitle.setText(item.getName());
        tvPromoDate.setText(item.getPromoDate());
        // From API 24 the mode-taking fromHtml overload is used; older versions call the
        // single-argument form. When the content is null the text is left unchanged, so a reused
        // cell keeps its earlier content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (item.getContent() != null) {
                tvContent.setText(Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY));
            }
        } else {
            if (item.getContent() != null) {
                tvContent.setText(Html.fromHtml(item.getContent()));
            }
        }

        // Items displayed for less than 14 days are flagged as new
        tvNew.setVisibility(GONE);
        // Only a leading yyyy-MM-dd date is read, parsed in the default time zone at midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(item.getDisplayStartDate());
            // Example: a start date 10 days ago gives a diff of about 864,000,000 ms, which
            // converts to 10 days, so the badge shows. At 14 or more days it stays hidden. A start
            // date in the future gives a negative diff, so the badge shows.
            long diff = new Date().getTime() - date1.getTime();
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 14) {
                tvNew.setVisibility(VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onTermsClick() {
        // The HTML is built only when the WebView is hidden, which means the terms are about to
        // expand. Otherwise an empty page is loaded to clear the previous content. The inline
        // style removes body padding and margin so the terms sit flush with the card.
        String data = wvTerms.getVisibility() == GONE ?
                "<html><head><style>body,html{padding:0px;margin:0px;font-size:14px; color:#757575}</style>" +
                        "</head><body>" + item.getTerms() + "</body></html>" : "";
        wvTerms.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // The arrow and the visibility toggle below both read the pre-click visibility. Keeping
        // this order ensures the arrow points up exactly when the terms become visible.
        ivExpandArrow.setImageResource(wvTerms.getVisibility() == GONE ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
        wvTerms.setVisibility(wvTerms.getVisibility() == GONE ? VISIBLE : GONE);
    }

    @OnClick
    public void onWebsiteClick() {
        // Uses the website of the item stored by bindItem().
        AppUtils.openWebPage(getContext(), null, item.getWebsite(), false);
    }
}
