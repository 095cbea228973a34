package com.calnevia.international.pure360.restful.model.response;

/**
 * A text page (privacy policy, terms) as HTML.
 */
public class GetPrivacyResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String text;

        public String getText() {
            return text;
        }
    }
}
