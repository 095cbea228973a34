/*
 * Shows a dialog with a title, either a message or an all-caps text input, and four buttons. A
 * factory fills fields, and onCreateView binds the views and calls refreshUi. refreshUi picks the
 * message source and, when both bookText and cancelText are set, hides lLRedeem, shows
 * lLLastChance and labels btnBook and btnCancel. OK and Book call the optional listener and then
 * dismiss, while No and Cancel only dismiss. getEtDelete hands the input field to callers.
 */
package com.calnevia.international.pure360.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;

import androidx.core.text.HtmlCompat;

public class SimpleMsgTwoButtonDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etDelete)
    EditText etDelete;
    CharSequence message;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnNo)
    Button btnNo;
    @BindView(R.id.lLRedeem)
    LinearLayout lLRedeem;
    @BindView(R.id.btnBook)
    Button btnBook;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.lLLastChance)
    LinearLayout lLLastChance;
    String bookText;
    String cancelText;
    String title;
    SpannableString richMessage;

    public interface ConfirmListener {
        void onConfirm();
    }

    ConfirmListener confirmListener;

    /**
     * bookText and cancelText stay null, so refreshUi keeps the layout's default button group; the
     * rich text gets tappable links.
     */
    public static SimpleMsgTwoButtonDialogFragment newRichInstance(String title, SpannableString message, ConfirmListener confirmListener) {
        SimpleMsgTwoButtonDialogFragment f = new SimpleMsgTwoButtonDialogFragment();
        f.title = title;
        f.richMessage = message;
        f.confirmListener = confirmListener;
        return f;
    }

    /**
     * No message of any kind is set, so refreshUi hides tvMessage and shows the etDelete input.
     * Both texts are set, so the lLLastChance group is shown.
     */
    public static SimpleMsgTwoButtonDialogFragment newTwoButtonInstance(String title, String bookText, String cancelText, ConfirmListener confirmListener) {
        SimpleMsgTwoButtonDialogFragment f = new SimpleMsgTwoButtonDialogFragment();
        f.title = title;
        f.confirmListener = confirmListener;
        f.bookText = bookText;
        f.cancelText = cancelText;
        return f;
    }

    /**
     * The message must not be null. Each "\n" becomes "<br>" before the text is passed to HtmlCompat.fromHtml.
     */
    public static SimpleMsgTwoButtonDialogFragment newHtmlInstance(String title, String message, String bookText, String cancelText, ConfirmListener confirmListener) {
        Spanned htmlText = HtmlCompat.fromHtml(message.replace("\n", "<br>"), 0);
        SimpleMsgTwoButtonDialogFragment f = new SimpleMsgTwoButtonDialogFragment();
        f.title = title;
        f.message = htmlText;
        f.confirmListener = confirmListener;
        f.bookText = bookText;
        f.cancelText = cancelText;
        return f;
    }

    public void close() {
        dismiss();
    }

    /**
     * Returns null before ButterKnife has bound the view and after onDestroyView has unbound it.
     */
    public EditText getEtDelete(){
        return this.etDelete;
    }

    @SuppressLint("NewApi")
    public void refreshUi() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        // richMessage wins over message. When both are null, the dialog asks for input instead of
        // showing text.
        if (richMessage != null) {
            tvMessage.setText(richMessage);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (message != null) {
            tvMessage.setText(message);
        } else {
            //hide msg tv and ask for text input
            etDelete.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
            // The AllCaps filter set just above turns each typed letter into upper case before it
            // reaches the field.
            etDelete.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }

        // Both texts must be non-null. If only one is set, this block is skipped and lLRedeem and
        // lLLastChance keep their layout visibility.
        if (bookText != null && cancelText != null) {
            lLRedeem.setVisibility(View.GONE);
            lLLastChance.setVisibility(View.VISIBLE);
            // Also switches the message text to the Medium text appearance in this button layout.
            tvMessage.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Medium);
            btnBook.setText(bookText);
            btnCancel.setText(cancelText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_two_button_dialog, container);

        unbinder = ButterKnife.bind(this, view);
        refreshUi();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //transparent background
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For a display 1080 px wide this gives 972 px.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9); //set width to 90% of the screen


        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @OnClick({R.id.btnOk, R.id.btnNo, R.id.btnBook, R.id.btnCancel})
    public void onViewClicked(View view) {
        // No and Cancel only close the dialog; OK and Book confirm first, with the listener
        // running before dismiss.
        switch (view.getId()) {
            case R.id.btnNo:
            case R.id.btnCancel:
                dismiss();
                break;

            case R.id.btnOk:
            case R.id.btnBook:
                if (this.confirmListener != null) {
                    this.confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }
}
