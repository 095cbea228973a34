package com.calnevia.international.pure360.fragment;

import com.calnevia.international.pure360.data.AppPreferences;

/**
 * The screens that sign the member in again or restart after loading the initial settings, and
 * that can link a WeChat account.
 */
public abstract class BaseFragment2 extends BaseInitialSettingFragment {

    /** A WeChat account came back: its open id is kept and sent with the next sign-in. */
    void handleWeChatAccount(String openId, String nickname) {
        AppPreferences.getInstance().setWeChatOpenId(openId);
    }
}
