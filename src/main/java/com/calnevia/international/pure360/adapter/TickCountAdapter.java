/*
 * Draws a fixed row of punch-in boxes: getItemCount returns totalCheckIn, every cell is a fresh
 * PunchInChallengeCell built from the constructor's context, and onBindViewHolder sets the label,
 * number and tick from the position alone, since the counts never change after construction.
 */
package com.calnevia.international.pure360.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.cell.PunchInChallengeCell;

/**
 * One box per check-in of a punch-in cycle, numbered from 1; the first checkInCount boxes are
 * ticked. The last box carries the points the cycle earns.
 */
public class TickCountAdapter extends RecyclerView.Adapter<CellHolder<PunchInChallengeCell>> {
    private final Context context;
    private final int totalCheckIn;
    private final int checkInCount;
    private final int pointsPerCycle;

    public TickCountAdapter(Context context, int totalCheckIn, int checkInCount, int pointsPerCycle) {
        this.context = context;
        this.totalCheckIn = totalCheckIn;
        this.checkInCount = checkInCount;
        this.pointsPerCycle = pointsPerCycle;
    }

    @NonNull
    @Override
    public CellHolder<PunchInChallengeCell> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(new PunchInChallengeCell(context));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<PunchInChallengeCell> holder, int position) {
        PunchInChallengeCell cell = holder.cell;
        // With totalCheckIn 7 and pointsPerCycle 50, position 6 reads "+50" and positions 0 to 5
        // read the day string; with totalCheckIn 0 no cell is bound at all.
        cell.getTvDay().setText(position == totalCheckIn - 1 ? "+" + pointsPerCycle : context.getString(R.string.day));
        cell.getTvCount().setText(String.valueOf(position + 1));
        // INVISIBLE keeps the tick's space so the cells stay aligned; with checkInCount 3,
        // positions 0 to 2 show it.
        cell.getIvTick().setVisibility(position < checkInCount ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return totalCheckIn;
    }
}
