/*
 * Shows a titled list of LocationFilterItem rows in a dialog, as a multi-choice
 * LocationFilterAdapter or a single-choice SingleChoiceAdapter depending on multiSelect.
 * newInstance sets title, items and multiSelect, and the saved-state Bundle carries them across
 * recreation. onCreateView then reads them, builds one adapter and forwards each row click's
 * position to the SelectionListener. onStart sizes the dialog window. The OK button only
 * dismisses, so callers act on clicks as they arrive rather than on confirmation.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.LocationFilterAdapter;
import com.calnevia.international.pure360.adapter.SingleChoiceAdapter;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.SelectionListener;

import java.util.ArrayList;

public class CommonSelectionDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Holds the view binding made in onCreateView; onDestroyView releases it so the fragment drops
     * its view references while the instance itself may live on.
     */
    Unbinder unbinder;
    /**
     * Chooses the adapter: true gives the multi-choice LocationFilterAdapter, false the
     * SingleChoiceAdapter.
     */
    Boolean multiSelect = false;
    private String title;
    /**
     * The rows shown; positions sent to the SelectionListener index into this list.
     */
    private ArrayList<LocationFilterItem> items;

    /**
     * Only one of these two adapters is built, matching multiSelect, so the other stays null and
     * the null checks below pick the live one.
     */
    private SingleChoiceAdapter singleAdapter;
    private LocationFilterAdapter multiAdapter;

    private SelectionListener selectionListener;

    /**
     * Arguments are stored directly in fields rather than in a Bundle; the saved state keeps them
     * for a dialog the system builds again. A null multiSelect would throw when unboxed in
     * onCreateView.
     */
    public static CommonSelectionDialogFragment newInstance(String title, ArrayList<LocationFilterItem> items, Boolean multiSelect) {

        CommonSelectionDialogFragment f = new CommonSelectionDialogFragment();
        f.title = title;
        f.items = items;
        f.multiSelect = multiSelect;
        return f;
    }

    /**
     * Set before the dialog shows. A dialog the system builds again (after a rotation) has none,
     * and its rows then only tick.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system builds again gets back its title, rows and mode.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            items = (ArrayList<LocationFilterItem>) savedInstanceState.getSerializable("items");
            multiSelect = savedInstanceState.getBoolean("multiSelect");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putSerializable("items", items);
        outState.putBoolean("multiSelect", multiSelect);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_location_filter, container);
        unbinder = ButterKnife.bind(this, v);

        if (multiSelect) {
            multiAdapter = new LocationFilterAdapter(getActivity(), items);
        } else {
            singleAdapter = new SingleChoiceAdapter(getActivity(), items);
        }


        if (multiAdapter != null) {
            multiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int postion) {
                    // Forwards the clicked row position unchanged; selection is reported per
                    // click, not when OK is pressed.
                    if (selectionListener != null) {
                        selectionListener.onItemSelected(postion);
                    }
                }
            });
        }
        if (singleAdapter != null) {
            singleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int postion) {
                    if (selectionListener != null) {
                        selectionListener.onItemSelected(postion);
                    }
                }
            });
        }
        // The title is parsed as HTML, so tags in it are rendered as styling rather than shown as
        // text.
        tvTitle.setText(Html.fromHtml(title));
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (multiSelect) {
            rvItems.setAdapter(multiAdapter);
        } else {
            rvItems.setAdapter(singleAdapter);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();

        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dpMetrics);
        // Width is 95% of the screen width, truncated to int: 1080 px gives 1026 px; height
        // follows the content.
        getDialog().getWindow().setLayout(
                (int) (dpMetrics.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * OK only closes the dialog; any choice was already sent as it was clicked.
     */
    @OnClick({R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:

                dismiss();
                break;
        }
    }
}
