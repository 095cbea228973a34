/*
 * A list row that shows a class type's banner image and description and reports taps by position.
 * The constructor inflates the row layout and binds its views. After that, bindModel fills them
 * from a ClassTypeDbModel and bindClick attaches the tap handler to the inner container.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;

public class FuzeClassCell extends LinearLayout {

    @BindView(R.id.tvFuzeClass)
    TextView tvFuzeClass;
    @BindView(R.id.ivClassBanner)
    ImageView ivClassBanner;
    @BindView(R.id.view)
    LinearLayout view;

    public FuzeClassCell(Context context, ViewGroup parent) {
        super(context);
        // Inflation must come before ButterKnife.bind, because binding looks up the ids in the
        // views this call has just added.
        inflate(context, R.layout.holder_fuze_class, this);
        ButterKnife.bind(this);
    }

    /**
     * The position is captured at bind time, so a recycled row must be rebound or its taps will
     * report the old index.
     */
    public void bindClick(final int position, final OnItemClickListener listener) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    public void bindModel(ClassTypeDbModel classTypeDbModel) {
        ImageLoader.load(getContext(), classTypeDbModel.getImageUrl(), ivClassBanner, R.mipmap.ic_default_placeholder, R.mipmap.ic_default_placeholder);
        tvFuzeClass.setText(classTypeDbModel.getDescription());
        tvFuzeClass.setEllipsize(TextUtils.TruncateAt.END);
        tvFuzeClass.setMaxLines(3);
    }
}
