/*
 * Fills instructor list cells from stored teacher models with name, description and an image
 * loaded by ImageLoader with the default placeholder. Each cell gets its row position and the
 * inherited onItemClickListener so it can report taps.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.TeacherListItemCell;

import java.util.ArrayList;

/**
 * Instructor rows (photo, name, description); a tap reports the row's position.
 */
public class TeacherAdapter2 extends CellListAdapter<TeacherDbModel, TeacherListItemCell> {

    /**
     * The adapter has no setItems, so the list given here is the one it shows.
     */
    public TeacherAdapter2(Activity activity, ArrayList<TeacherDbModel> teachers) {
        super(activity, teachers);
    }

    @Override
    TeacherListItemCell createCell(ViewGroup parent) {
        return new TeacherListItemCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<TeacherListItemCell> holder, int position) {
        TeacherDbModel teacher = items.get(position);
        holder.cell.getTvName().setText(teacher.getName());
        holder.cell.getTvDes().setText(teacher.getDescription());
        ImageLoader.load(context, teacher.getImageUrl(), holder.cell.getIvTeacher(),
                R.mipmap.ic_default_placeholder, R.mipmap.ic_default_placeholder);
        // The position is passed again on every bind, so a recycled cell reports the row it now
        // shows.
        holder.cell.setOnItemClickListener(position, onItemClickListener);
    }
}
