package com.calnevia.international.pure360.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.fragment.PowerPackCheckOutFragment;
import com.calnevia.international.pure360.listener.event.CheckOutDoneEvent;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Power Pack check-out pages for the offer, quantity and end date that PowerPackFragment
 * passes; they close once the payment page reports the purchase done.
 */
public class PowerPackCheckOutActivity extends SinglePageActivity {

    @Override
    protected Fragment createPage(Intent intent) {
        return PowerPackCheckOutFragment.newInstance((PowerPackInfoResponse) intent.getSerializableExtra("powerPackInfo"),
                intent.getIntExtra("quantity", 0), intent.getStringExtra("endDate"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckOutDoneEvent event) {
        finish();
    }
}
