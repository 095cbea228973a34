/*
 * Shows a fixed list of vouchers in a RecyclerView through VoucherItemAdapter. The list is taken
 * from the arguments Bundle when the view is created, and nothing is loaded from the network.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.VoucherItemAdapter;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public class VoucherListItemFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    public VoucherListItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voucher_list_item, container, false);
        ButterKnife.bind(this, view);

        // The fragment must be created with arguments holding a Serializable ArrayList under
        // "vouchers". Without arguments, getArguments returns null and this line throws. Because
        // the list uses the raw type, its element type is not checked until the adapter uses the
        // items.
        ArrayList vouchers = (ArrayList) getArguments().getSerializable("vouchers");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setItemAnimator(new FadeInLeftAnimator());
        VoucherItemAdapter adapter = new VoucherItemAdapter(getActivity(), vouchers);
        rvList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("VoucherListItemFragment", "onResume");
    }

}
