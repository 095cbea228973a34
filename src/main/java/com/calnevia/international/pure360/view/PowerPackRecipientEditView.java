/*
 * A form row for entering one recipient: it inflates its layout, adds one option view per extra
 * package, and calls the listener after every edit of the first name, last name or email. An email
 * edit that the validator rejects also moves focus to the email field and shows an error on it.
 * The owning screen checks the row with getInvalidFields, and sets it up through setIndex,
 * setRemoveVisible and focusFirstName. The getters give it the bound child views so it can read
 * values or attach handlers.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.RecipientChangeListener;
import com.calnevia.international.pure360.util.EmailValidator;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;

import java.util.ArrayList;

public class PowerPackRecipientEditView extends LinearLayout {
    @BindView(R.id.tvRecipientIndex)
    TextView tvRecipientIndex;
    @BindView(R.id.tvOpenAddressBook)
    TextView tvOpenAddressBook;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.llExtraOptions)
    LinearLayout llExtraOptions;
    @BindView(R.id.tvExtraOptionTitle)
    TextView tvExtraOptionTitle;

    /**
     * Read only while initViews builds the option rows; the reference is kept as passed.
     */
    private ArrayList<PowerPackInfoResponse.ExtraPackage> extraPackages;
    /**
     * Called after each text change in all three fields, so it must not be null before the first
     * edit.
     */
    private RecipientChangeListener listener;

    /**
     * Everything is built here, so extraPackages must be non-null and the bound views are usable
     * as soon as the constructor returns.
     */
    public PowerPackRecipientEditView(Context context, ArrayList<PowerPackInfoResponse.ExtraPackage> extraPackages, RecipientChangeListener listener) {
        super(context);
        this.extraPackages = extraPackages;
        this.listener = listener;
        initViews(context);
    }

    private void initViews(final Context context) {
        // With this view as root, inflate attaches the layout under it and returns it, so binding
        // must come after this call or every bound field stays null.
        View view = inflate(context, R.layout.holder_power_pack_recipient_edit, this);
        ButterKnife.bind(this, view);

        PowerPackExtraOptionView extraOptionView;
        // Rows are added in list order; an empty list leaves llExtraOptions with no children.
        for (PowerPackInfoResponse.ExtraPackage extraPackage : extraPackages) {
            extraOptionView = new PowerPackExtraOptionView(context, extraPackage);
            extraOptionView.getTvExtraPackage().setText(extraPackage.getText());
            llExtraOptions.addView(extraOptionView);
        }

        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for programmatic setText, so filling the fields from
                // code notifies the listener too.
                listener.onRecipientChanged();
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onRecipientChanged();
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is validated on every keystroke, so the error shows while
                // a partial address is being typed.
                if (!EmailValidator.isValid(etEmail.getText())) {
                    etEmail.requestFocus();
                    etEmail.setError(context.getString(R.string.error_email_format));
                }

                // The listener is notified whether or not the address passed validation.
                listener.onRecipientChanged();
            }
        });
    }

    // Codes of the invalid fields: 1 first name, 2 last name, 3 email
    public ArrayList<Integer> getInvalidFields() {
        // Codes are added in ascending order; an empty list means every field passed. For example,
        // a blank last name plus an email the validator rejects gives [2, 3].
        ArrayList<Integer> invalidList = new ArrayList<>();
        // Only an exactly empty string counts as missing; text of only spaces passes because
        // nothing is trimmed.
        if (etFirstName.getText().toString().equals("")) {
            invalidList.add(1);
        }

        if (etLastName.getText().toString().equals("")) {
            invalidList.add(2);
        }

        if (!EmailValidator.isValid(etEmail.getText())) {
            invalidList.add(3);
        }

        return invalidList;
    }

    public void focusFirstName() {
        // Focus is requested first so that the keyboard opens for this field.
        etFirstName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This shows the soft keyboard for the first-name field, and leaves it open if it is
        // already showing.
        inputMethodManager.showSoftInput(etFirstName, InputMethodManager.SHOW_FORCED);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
     */
    public void setRemoveVisible(boolean isVisible) {
        if (isVisible) {
            ivRemove.setVisibility(VISIBLE);
        } else {
            ivRemove.setVisibility(GONE);
        }
    }

    public EditText getEtEmail() {
        return etEmail;
    }

    public EditText getEtFirstName() {
        return etFirstName;
    }

    public EditText getEtLastName() {
        return etLastName;
    }

    public ImageView getIvRemove() {
        return ivRemove;
    }

    public LinearLayout getLlExtraOptions() {
        return llExtraOptions;
    }

    public TextView getTvExtraOptionTitle() {
        return tvExtraOptionTitle;
    }

    public TextView getTvOpenAddressBook() {
        return tvOpenAddressBook;
    }

    public TextView getTvRecipientIndex() {
        return tvRecipientIndex;
    }

    public void setIndex(int index) {
        // The index is shown as given, with no offset: 2 shows the recipient string, a space, then
        // 2.
        tvRecipientIndex.setText(getContext().getString(R.string.recipient) + " " + index);
    }

}
