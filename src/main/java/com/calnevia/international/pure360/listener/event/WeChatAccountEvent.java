package com.calnevia.international.pure360.listener.event;

/**
 * The WeChat account that the member signed in with.
 */
public class WeChatAccountEvent {
    private String openId;
    private String unionId;
    private String nickname;

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickname() {
        return nickname;
    }
}
