/*
 * Loads each teacher's image URL into a TeacherImageCell through ImageLoader. The same default
 * placeholder is passed for both placeholder arguments, and no tap listener is set on the rows.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.restful.model.response.ApiTeacher;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.TeacherImageCell;

import java.util.ArrayList;

/**
 * The photos of a class's teachers on the teacher page.
 */
public class TeacherAdapter extends CellListAdapter<ApiTeacher, TeacherImageCell> {

    public TeacherAdapter(Activity activity, ArrayList<ApiTeacher> teachers) {
        super(activity, teachers);
    }

    /**
     * Each row is a new TeacherImageCell built on the inherited context.
     */
    @Override
    TeacherImageCell createCell(ViewGroup parent) {
        return new TeacherImageCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<TeacherImageCell> holder, int position) {
        ImageLoader.load(context, items.get(position).getImageUrl(), holder.cell.getIvImage(),
                R.mipmap.ic_default_placeholder, R.mipmap.ic_default_placeholder);
    }
}
