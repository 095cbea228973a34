/*
 * Request body carrying the WeChat open id and union id. It does not extend BaseRequest, so no
 * api_version or region_id is sent with it.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BindWeChatRequest {

    @SerializedName("wechat_open_id")
    private String weChatOpenId;

    @SerializedName("wechat_union_id")
    private String weChatUnionId;

    public void setWeChatOpenId(String weChatOpenId) {
        this.weChatOpenId = weChatOpenId;
    }

    public void setWeChatUnionId(String weChatUnionId) {
        this.weChatUnionId = weChatUnionId;
    }
}
