/*
 * Collects the recipients and send date for a power-pack gift purchase, then hands them to the
 * confirm screen. onCreateView reads the response, quantity and end date from the arguments and
 * adds one recipient editor per unit of quantity into llRecipients. Each add or remove renumbers
 * the editors, rebuilds the list of invalid-field codes that colors the Next button and gates it,
 * and posts the new recipient count on the default EventBus. onViewClicked, wired by the binding
 * class, handles the back confirmation, the bounded date picker, adding recipients up to a
 * resource-defined maximum, and building RecipientInfo objects on Next.
 */
package com.calnevia.international.pure360.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.RecipientChangeListener;
import com.calnevia.international.pure360.listener.event.QuantityChangedEvent;
import com.calnevia.international.pure360.model.RecipientInfo;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;
import com.calnevia.international.pure360.view.PowerPackExtraOptionView;
import com.calnevia.international.pure360.view.PowerPackRecipientEditView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PowerPackCheckOutFragment extends BaseFragment {

  @BindView(R.id.tvEGiftTitle)
  TextView tvEGiftTitle;
  @BindView(R.id.tvEGiftDes)
  TextView tvEGiftDes;
  @BindView(R.id.tvRecipientDes)
  TextView tvRecipientDes;
  @BindView(R.id.btnNext)
  Button btnNext;
  @BindView(R.id.llRecipients)
  LinearLayout llRecipients;
  @BindView(R.id.etSendGiftDate)
  EditText etSendGiftDate;
  @BindView(R.id.svContainer)
  NestedScrollView svContainer;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  /**
   * Extra packages offered to every recipient, read from the response in onCreateView and passed
   * to each new recipient editor.
   */
  private ArrayList<PowerPackInfoResponse.ExtraPackage> extraPrices;
  /**
   * Starts as the current date and is replaced by picker choices, formatted with
   * general_date_format; this string goes to the confirm fragment.
   */
  private String sendGiftDate;
  private PowerPackInfoResponse powerPackInfo;
  /**
   * Holds invalid-field codes gathered from all editors, not recipient ids; an empty list lets
   * Next proceed. It stays null until the first recipient editor is added.
   */
  ArrayList<Integer> recipientIds;
  private int quantity;
  /**
   * Last selectable send date from the arguments; when null the picker gets no minimum or maximum.
   */
  private String endDate = null;
  private boolean invalidDateRange = false;

  Date today = new Date();
  /**
   * Computed once when the fragment is constructed and used as the picker's minimum date.
   */
  private final String todayString = new SimpleDateFormat("yyyy-MM-dd").format(today);

  /**
   * Builds an editor whose edits re-run validation, appends it and refreshes numbering, button
   * state and the posted count. A user-added editor (isInitialLoad false) gets focus and is
   * scrolled to after 100 ms, giving layout time to position it so getTop is meaningful.
   */
  private void addRecipientView(boolean isInitialLoad) {
    final PowerPackRecipientEditView recipientView = new PowerPackRecipientEditView(getActivity(), extraPrices, new RecipientChangeListener() {
      @Override
      public void onRecipientChanged() {
        updateNextButtonState();
      }
    });
    recipientView.getIvRemove().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Removal renumbers the remaining editors, recounts them and revalidates, so the button
        // color matches the shorter list.
        llRecipients.removeView(recipientView);
        postRecipientCount();
        refreshRecipientIndices();
        updateNextButtonState();
      }
    });
    recipientView.getTvExtraOptionTitle().setText(powerPackInfo.getData().getText().getOptionalExtra());
    llRecipients.addView(recipientView);
    if (!isInitialLoad) {
      recipientView.focusFirstName();
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          svContainer.scrollTo(0, recipientView.getTop());
        }
      }, 100);
    }
    refreshRecipientIndices();
    updateNextButtonState();
    postRecipientCount();
  }

  /**
   * Concatenates every editor's invalid-field codes into recipientIds. It only tints the button,
   * black when the list is empty and grey otherwise; the Next click rechecks recipientIds itself.
   */
  private void updateNextButtonState() {
    recipientIds = new ArrayList<>();
    for (int i = 0; i < llRecipients.getChildCount(); i++) {
      PowerPackRecipientEditView child = (PowerPackRecipientEditView) llRecipients.getChildAt(i);
      ArrayList<Integer> result = child.getInvalidFields();
      recipientIds.addAll(result);
    }
    if (recipientIds.size() == 0) {
      btnNext.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black_1000), PorterDuff.Mode.SRC_IN);
    } else {
      btnNext.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_level2), PorterDuff.Mode.SRC_IN);
    }
  }

  /**
   * Packs the response, quantity and end date into the arguments bundle that onCreateView reads
   * back.
   */
  public static PowerPackCheckOutFragment newInstance(PowerPackInfoResponse powerPackInfo, int quantity, String endDateS) {
    PowerPackCheckOutFragment fragment = new PowerPackCheckOutFragment();
    Bundle args = new Bundle();
    args.putSerializable("powerPackInfo", powerPackInfo);
    args.putSerializable("quantity", quantity);
    args.putSerializable("endDate", endDateS);

    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Numbers editors from 1 in layout order and hides the remove control when only one is left, so
   * the list cannot be emptied through the UI. Example: with three editors, removing the second
   * leaves numbers 1 and 2, both removable.
   */
  private void refreshRecipientIndices() {
    for (int i = 0; i < llRecipients.getChildCount(); i++) {
      PowerPackRecipientEditView child = (PowerPackRecipientEditView) llRecipients.getChildAt(i);
      child.setIndex(i + 1);
      if (llRecipients.getChildCount() == 1) {
        child.setRemoveVisible(false);
      } else {
        child.setRemoveVisible(true);
      }
    }
  }

  /**
   * Publishes the current number of editors so subscribers can track the recipient quantity.
   */
  private void postRecipientCount() {
    QuantityChangedEvent event = new QuantityChangedEvent();
    event.setCount(llRecipients.getChildCount());
    EventBus.getDefault().post(event);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_power_pack_check_out, container, false);
    ButterKnife.bind(this, view);
    tvTitle.setText(R.string.check_out_page1);
    AnalyticsTracker.trackScreen(getActivity(), "MM_PPack_Checkout1");
    sendGiftDate = DateUtils.getCurrentDate(getString(R.string.general_date_format));
    // With no input type the keyboard does not open, so the date changes only through the picker
    // opened by the click handler.
    etSendGiftDate.setInputType(InputType.TYPE_NULL);
    etSendGiftDate.setText(sendGiftDate);
    etSendGiftDate.setCompoundDrawables(null, null,
            DrawableUtils.getBoundedDrawable(getActivity(), etSendGiftDate, R.mipmap.ic_triangle_down), null);
    powerPackInfo = (PowerPackInfoResponse) getArguments().getSerializable("powerPackInfo");
    quantity = getArguments().getInt("quantity");
    endDate = getArguments().getString("endDate");

    tvEGiftTitle.setText(powerPackInfo.getData().getText().geteGiftSendOut().getTitle());
    tvEGiftDes.setText(powerPackInfo.getData().getText().geteGiftSendOut().getContent());
    tvRecipientDes.setText(powerPackInfo.getData().getText().getRecipientTips());
    extraPrices = powerPackInfo.getData().getExtraPrices();
    // Creates one editor per purchased unit without focusing or scrolling.
    for (int i = 0; i < quantity; i++) {
      addRecipientView(true);
    }
    Log.i("msg", "END" + endDate);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Dispatches the four bound clicks by view id.
   */
  @OnClick({R.id.etSendGiftDate, R.id.btnNext, R.id.tvAddRecipients, R.id.ibBack})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibBack:
        DialogHelper.showTwoButtonDialog(getActivity(), null,
                getString(R.string.leave_power_pack_edit_page),
                getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Analytics is recorded after back navigation has been requested.
                    getActivity().onBackPressed();
                    AnalyticsTracker.trackEvent(getActivity(), "MM_PPack_Checkout1_YesBack");
                  }
                },
                getString(R.string.no),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                });
        break;
      case R.id.btnNext:
        // Proceeds only when no editor reported an invalid field; otherwise it builds an error
        // message instead.
        if (recipientIds.size() == 0) {
          ArrayList<RecipientInfo> recipientInfos = new ArrayList<>();
          for (int i = 0; i < llRecipients.getChildCount(); i++) {
            PowerPackRecipientEditView child = (PowerPackRecipientEditView) llRecipients.getChildAt(i);
            RecipientInfo recipientInfo = new RecipientInfo();
            recipientInfo.setFirstName(child.getEtFirstName().getText().toString());
            recipientInfo.setLastName(child.getEtLastName().getText().toString());
            recipientInfo.setEmail(child.getEtEmail().getText().toString());
            ArrayList<PowerPackInfoResponse.ExtraPackage> selectedExtraOptions = new ArrayList<>();
            // Only checked extra options are copied into the recipient's package list.
            for (int j = 0; j < child.getLlExtraOptions().getChildCount(); j++) {
              PowerPackExtraOptionView childTemp = (PowerPackExtraOptionView) child.getLlExtraOptions().getChildAt(j);
              if (childTemp.getCbCheck().isChecked()) {
                selectedExtraOptions.add(childTemp.getExtraOption());
              }
            }
            recipientInfo.setExtraPackages(selectedExtraOptions);
            recipientInfos.add(recipientInfo);
          }
          PowerPackCheckOutConfirmFragment fragment =
                  PowerPackCheckOutConfirmFragment.newInstance(powerPackInfo, recipientInfos, sendGiftDate);
          showFragment(R.id.fragment_container, fragment, PowerPackCheckOutConfirmFragment.class.getName());
        } else {
          // open a dialog
          // Spawn a dialog with a message telling the user to fill in the required info.
          String errorMsg = getString(R.string.power_pack_fill_in_recipient_info);
          // Codes 1, 2 and 3 add the missing first name, last name and email hints; each hint is
          // appended at most once however many editors share it.
          if (recipientIds.contains(1)) {
            errorMsg += getString(R.string.power_pack_fill_in_missing_first_name);
          }
          if (recipientIds.contains(2)) {
            errorMsg += getString(R.string.power_pack_fill_in_missing_last_name);
          }
          if (recipientIds.contains(3)) {
            errorMsg += getString(R.string.power_pack_fill_in_missing_email);
          }

          SimpleMsgDialogFragment fragment = SimpleMsgDialogFragment.newWebInstance(null, errorMsg);
          fragment.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
        }
        break;
      case R.id.etSendGiftDate:
        // The picker opens on the current date, not on the previously chosen sendGiftDate.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Rebuilds the chosen day on a fresh calendar, keeping the current time of day, and
            // shows it in the same format as the initial value.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            sendGiftDate = DateUtils.formatDate(calendar.getTime(), getString(R.string.general_date_format));
            etSendGiftDate.setText(sendGiftDate);
          }
        }, year, month, day);
        String dateFormat = DateUtils.DATE_FORMAT;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        // Both today and the end date are parsed with DateUtils.DATE_FORMAT; a parse failure is
        // logged and the picker opens without bounds.
        if (endDate != null){
          try  {
            Date start = dateFormatter.parse(todayString);
            Date end = dateFormatter.parse(endDate);

            // if start date > end date, error
            if (start.after(end)){
              invalidDateRange = true;
            }
            // set min and max dates
            datePickerDialog.getDatePicker().setMinDate(start.getTime());
            datePickerDialog.getDatePicker().setMaxDate(end.getTime());
          } catch (ParseException exc) {
            Log.i("error!!", exc.getMessage());
          }
        }
        // When today is after the end date the picker is not shown and only an error is logged.
        if (!invalidDateRange) {
          datePickerDialog.show();
        }
        else {
          Log.e("error!!", "Error!!! Start Date > End Date");
        }
        break;
      case R.id.tvAddRecipients:
        String[] quantitys = getResources().getStringArray(R.array.power_pack_quantity);
        // The maximum equals the number of entries in power_pack_quantity; for example, with five
        // entries a sixth add shows a toast naming 5 and adds nothing.
        if (llRecipients.getChildCount() == quantitys.length) {
          Toast.makeText(getActivity(), getString(R.string.power_pack_max_recipient, String.valueOf(quantitys.length)), Toast.LENGTH_LONG).show();
        } else {
          addRecipientView(false);
        }
        break;
    }
  }
}
