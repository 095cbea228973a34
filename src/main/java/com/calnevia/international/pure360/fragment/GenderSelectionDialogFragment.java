/*
 * Dialog that lists three gender filter choices and reports a tapped choice through a
 * FilterSelectionListener. onCreateView builds the options, wraps them in an OptionAdapter and
 * binds the RecyclerView. onStart then makes the window transparent and sizes it to most of the
 * screen width. Tapping a row only notifies the listener, and the OK button closes the dialog.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.OptionAdapter;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.listener.FilterSelectionListener;
import com.calnevia.international.pure360.listener.OnItemClickListener;

import java.util.ArrayList;

public class GenderSelectionDialogFragment extends BaseDialogFragment {

  /**
   * Kept from ButterKnife.bind so onDestroyView can release the bound views.
   */
  Unbinder unbinder;
  @BindView(R.id.rvItems)
  RecyclerView rvItems;

  private OptionAdapter adapter;
  /**
   * Must be set before any row is tapped, because the click callback calls it without a null
   * check.
   */
  private FilterSelectionListener listener;

  /**
   * Builds the options in display order, with ids 0, 1 and 2. The combined option carries a null
   * code, meaning no gender restriction, while the single genders carry "M" and "F". It uses
   * getString, so it needs the fragment to be attached.
   */
  public ArrayList<LocationFilterItem> getGenderOptions() {
    ArrayList<LocationFilterItem> allOptions = new ArrayList<>();

    LocationFilterItem item = new LocationFilterItem();
    item.setId(0);
    item.setName(getString(R.string.male_female));
    item.setShortName(getString(R.string.m_f));
    item.setCode(null);
    allOptions.add(item);

    item = new LocationFilterItem();
    item.setId(1);
    item.setName(getString(R.string.male));
    item.setShortName(getString(R.string.male));
    item.setCode("M");
    allOptions.add(item);

    item = new LocationFilterItem();
    item.setId(2);
    item.setName(getString(R.string.female));
    item.setShortName(getString(R.string.female));
    item.setCode("F");
    allOptions.add(item);

    return allOptions;
  }

  public void setListener(FilterSelectionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    View view = inflater.inflate(com.calnevia.international.pure360.R.layout.fragment_gender_filter, container);
    unbinder = ButterKnife.bind(this, view);
    adapter = new OptionAdapter(getActivity(), getGenderOptions());
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The position is an index into the adapter's current items, and the item is cast back to
        // LocationFilterItem before it is handed to the listener.
        listener.onFilterSelected((LocationFilterItem) adapter.getItems().get(position));
      }
    });

    // A vertical linear list, one option per row.
    rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvItems.setAdapter(adapter);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the superclass call, releasing the views bound in onCreateView.
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Window changes are made in onStart because the dialog's window is available by then.
    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    // Dialog takes 95% of the screen width
    int width = (int) (metrics.widthPixels * 0.95);
    getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @OnClick(R.id.btnOk)
  public void onViewClicked(View view) {
    // Only btnOk is bound to this handler, so the switch has a single case.
    switch (view.getId()) {
      case com.calnevia.international.pure360.R.id.btnOk:
        dismiss();
        break;
    }
  }
}
