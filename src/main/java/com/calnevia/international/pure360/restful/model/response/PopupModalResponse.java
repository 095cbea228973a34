/*
 * Wraps the list of ModalData entries under data.modal_data. The field name matches the snake-case
 * key, so no annotation is needed.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.List;

public class PopupModalResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ModalData> modal_data;

        public List<ModalData> getModalData() {
            return modal_data;
        }

    }
}
