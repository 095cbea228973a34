/*
 * Builds a one-button message dialog in which each static factory fills a different set of fields
 * on a new instance. onCreateView then binds the views through ButterKnife and calls refreshUi,
 * which turns those fields into text and visibility. Most factories first turn each newline into a
 * <br> tag and parse the message with HtmlCompat.fromHtml, so line breaks survive HTML parsing.
 * onStart makes the window background transparent and sizes the dialog to 90% of the screen width.
 * The OK button runs the optional confirm listener and then dismisses the dialog.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.NewFeatureBannerLayout;

import androidx.core.text.HtmlCompat;

import java.util.List;

public class SimpleMsgDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleIcon)
    TextView tvTitleIcon;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvWebMessage)
    TextView tvWebMessage;
    @BindView(R.id.vBanner)
    NewFeatureBannerLayout vBanner;
    @BindView(R.id.tvAddOn)
    TextView tvAddOn;
    @BindView(R.id.btnOk)
    Button btnOk;

    String title;
    String subtitle;
    /**
     * refreshUi shows message first in tvMessage. It uses richMessage only when message is null,
     * and webMessage, in the separate tvWebMessage view, only when both are null.
     */
    CharSequence message;
    Spannable richMessage;
    CharSequence webMessage;

    /**
     * No factory sets this, and it is read only in refreshUi, so it must be assigned before
     * refreshUi runs; null hides tvAddOn.
     */
    public String addOnText;
    String buttonText;

    /**
     * When true, the button gets the R.string.button_ok text, but a non-null buttonText still
     * replaces it at the end of refreshUi.
     */
    Boolean useDefaultOk = false;
    /**
     * Only newTitledInstance sets this; it makes refreshUi put title in tvTitleIcon and subtitle,
     * in bold, in tvTitle.
     */
    Boolean iconTitleEnabled = false;

    /**
     * A null or empty list hides vBanner; otherwise it feeds vBanner.setupUI.
     */
    List<String> bannerItems;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * May be null, in which case OK only dismisses.
     */
    ConfirmListener confirmListener;

    /**
     * message must not be null, since replace is called on it. For example, "Line1\nLine2" becomes
     * "Line1<br>Line2" and renders on two lines.
     */
    public static SimpleMsgDialogFragment newTitledInstance(String title, String subtitle, String message) {

        Spanned htmlText = HtmlCompat.fromHtml(message.replace("\n", "<br>"), 0);

        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.title = title;
        f.subtitle = subtitle;
        f.message = htmlText;
        f.iconTitleEnabled = true;
        return f;
    }

    /**
     * The message is kept as given, without HTML parsing, and the boolean goes straight into
     * useDefaultOk.
     */
    public static SimpleMsgDialogFragment newMessageInstance(CharSequence message, boolean okResId, ConfirmListener confirmListener) {
        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.message = message;
        f.useDefaultOk = okResId;
        f.confirmListener = confirmListener;
        return f;
    }

    /**
     * richMessage is shown only because message stays null here, and it gets LinkMovementMethod so
     * link spans can be tapped.
     */
    public static SimpleMsgDialogFragment newRichInstance(String title, Spannable message, boolean okResId) {
        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.title = title;
        f.richMessage = message;
        f.useDefaultOk = okResId;
        return f;
    }

    public static SimpleMsgDialogFragment newTextInstance(String title, CharSequence message, boolean okResId) {
        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.title = title;
        f.message = message;
        f.useDefaultOk = okResId;
        return f;
    }

    /**
     * If message contains "/br" anywhere, only "</br>" is rewritten to "<br/>" and newlines are
     * not converted. For example, "a</br>b\nc" becomes "a<br/>b\nc", whose newline gives no line
     * break. Without "/br", each newline becomes <br>. The result goes into message, so it shows
     * in tvMessage.
     */
    public static SimpleMsgDialogFragment newWebInstance(String title, String message) {

        Spanned htmlText;
        if (!message.contains("/br")) {
            htmlText = HtmlCompat.fromHtml(message.replace("\n", "<br>"), 0);
        } else {
            htmlText = HtmlCompat.fromHtml(message.replace("</br>", "<br/>"), 0);
        }

        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.title = title;
        f.message = htmlText;
        return f;
    }

    public static SimpleMsgDialogFragment newConfirmInstance(String title, String message, ConfirmListener confirmListener) {
        Spanned htmlText = HtmlCompat.fromHtml(message.replace("\n", "<br>"), 0);
        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.title = title;
        f.message = htmlText;
        f.confirmListener = confirmListener;
        return f;
    }

    public static SimpleMsgDialogFragment newButtonInstance(String title, String message, String buttonText, ConfirmListener confirmListener) {
        Spanned htmlText = HtmlCompat.fromHtml(message.replace("\n", "<br>"), 0);
        SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
        f.title = title;
        f.message = htmlText;
        f.buttonText = buttonText;
        f.confirmListener = confirmListener;
        return f;
    }

        /**
         * The parsed text goes into webMessage, so refreshUi shows it in tvWebMessage and hides
         * tvMessage, because message and richMessage stay null.
         */
        public static SimpleMsgDialogFragment newBannerInstance(String title, String message, List<String> bannerItems, String buttonText, ConfirmListener confirmListener) {
            Spanned htmlText = HtmlCompat.fromHtml(message.replace("\n", "<br>"), 0);
            SimpleMsgDialogFragment f = new SimpleMsgDialogFragment();
            f.title = title;
            f.webMessage = htmlText;
            f.bannerItems = bannerItems;
            f.buttonText = buttonText;
            f.confirmListener = confirmListener;
            return f;
        }

    /**
     * The bound view fields must be non-null: onCreateView calls this right after
     * ButterKnife.bind, and unbind nulls them again in onDestroyView.
     */
    public void refreshUi() {
        if (iconTitleEnabled) {
            if (title == null) {
                tvTitleIcon.setVisibility(View.GONE);
            } else {
                tvTitleIcon.setVisibility(View.VISIBLE);
                tvTitleIcon.setText(title);
            }

            if (subtitle == null) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(subtitle);
                tvTitle.setTypeface(null, Typeface.BOLD);
            }
        } else {
            tvTitleIcon.setVisibility(View.GONE);
            if (title == null) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
        }

        if (message == null) {
            if (richMessage != null) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(richMessage);
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // tvWebMessage is only ever made visible here, so when webMessage is null it keeps
                // whatever visibility the layout gives it.
                if (webMessage != null) {
                    tvWebMessage.setVisibility(View.VISIBLE);
                    tvWebMessage.setText(webMessage);
                    tvWebMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
                tvMessage.setVisibility(View.GONE);
            }
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (addOnText == null) {
            tvAddOn.setVisibility(View.GONE);
        } else {
            tvAddOn.setVisibility(View.VISIBLE);
            tvAddOn.setText(addOnText);
        }

        if (useDefaultOk) {
            btnOk.setText(getText(R.string.button_ok));
        } else {
            if (this.buttonText != null) {
                btnOk.setText(buttonText);
            }
        }

        if (this.bannerItems == null || this.bannerItems.size() == 0) {
            vBanner.setVisibility(View.GONE);
        } else {
            vBanner.setupUI(bannerItems);
            vBanner.setLayoutPadding(20);
            vBanner.setVisibility(View.VISIBLE);
        }

        // Runs last, so a non-null buttonText always wins over the default OK text chosen above.
        if(this.buttonText != null){
            btnOk.setText(buttonText);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_dialog, container);

        // Binding has to come first because it fills the @BindView fields that refreshUi writes
        // to.
        unbinder = ButterKnife.bind(this, view);
        refreshUi();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields and removes the OK listener; calling it a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //transparent background
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For a display 1080 px wide, the cast truncates 1080 × 0.9 to 972 px; the height wraps
        // its content.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9); //set width to 90% of the screen


        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked(View view) {
        // Only btnOk is wired to this method. The listener runs before dismiss, so it executes
        // while the dialog is still showing.
        switch (view.getId()) {
            case R.id.btnOk:
                if(this.confirmListener != null){
                    this.confirmListener.onConfirm();
                }

                dismiss();
                break;
        }
    }
}
