/*
 * Lists moods in a dialog and reports the choice. setMoods and setOnMoodSelectedListener come
 * before the dialog is shown, and the adapter draws one FilterMoodItemCell per mood. A tap on a
 * row, or on reset, goes through select, which tells the listener and then dismisses. onStart
 * sizes the window once the dialog exists.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.MoodItem;
import com.calnevia.international.pure360.view.FilterMoodItemCell;

import java.util.ArrayList;

/**
 * The schedule's mood filter: one row per mood in its colour. A tapped mood, or null for reset,
 * goes to the listener and the dialog closes; cancel closes it with nothing chosen.
 */
public class MoodSelectionDialogFragment extends BaseDialogFragment {

    public interface OnMoodSelectedListener {
        void onMoodSelected(MoodItem item);
    }

    RecyclerView rvItems;
    TextView tvTitle;

    private Unbinder unbinder;
    /**
     * Starts empty, so a dialog shown without setMoods lists no rows. setMoods keeps the caller's
     * list object itself, not a copy.
     */
    private ArrayList<MoodItem> moods = new ArrayList<>();
    private OnMoodSelectedListener listener;

    public void setMoods(ArrayList<MoodItem> moods) {
        this.moods = moods;
    }

    public void setOnMoodSelectedListener(OnMoodSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mood_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(new MoodAdapter());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then. Clearing the window's
        // default background leaves only the inflated view drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is 95% of the display width, truncated: a 1080-pixel-wide screen gives 1026
        // pixels. The height follows the content.
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class has dismissed any loading dialog.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset passes null to the listener, so no mood is chosen, and then closes.
            case R.id.btnReset:
                select(null);
                break;
            // Cancel closes without calling the listener at all.
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * The listener is optional; without one, a tap only closes the dialog.
     */
    private void select(MoodItem item) {
        if (listener != null) {
            listener.onMoodSelected(item);
        }
        dismiss();
    }

    private class MoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FilterMoodItemCell cell = new FilterMoodItemCell(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MoodItem item = moods.get(position);
            FilterMoodItemCell cell = (FilterMoodItemCell) holder.itemView;
            cell.getTvName().setText(item.getName());
            // The colour string must be one Color.parseColor accepts, such as "#RRGGBB". Anything
            // else throws IllegalArgumentException while the row is bound.
            cell.getTvName().setTextColor(Color.parseColor(item.getColor()));
            // A new click listener is made on each bind and captures this row's item, so a
            // recycled cell reports the mood it now shows.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return moods.size();
        }
    }
}
