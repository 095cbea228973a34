/*
 * A search history row that inflates its layout, binds a container and a name label, and reports
 * taps on the container to a listener along with a position the caller supplies.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.OnItemClickListener;

public class SearchHistoryCell extends LinearLayout {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.tvName)
    TextView tvName;

    public SearchHistoryCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_search_history, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the container's click listener. The position is captured when this method
     * runs, not read at tap time. For example, a row set up with 3 and then reused for item 5
     * without another call still reports 3.
     */
    public void setOnItemClickListener(final int position, final OnItemClickListener listener){
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }


    public LinearLayout getLlContainer() {
        return llContainer;
    }

    public TextView getTvName() {
        return tvName;
    }
}
