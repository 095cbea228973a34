/*
 * Maps a class staffing reply: data gives one lead ApiTeacher and a list of assistant ApiTeacher
 * entries, either of which may be absent.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.ArrayList;

public class ClassTeachersResponse extends BaseResponse {

    public class Data {

        public ArrayList<ApiTeacher> getAssistants() {
            return assistants;
        }

        public ApiTeacher getTeacher() {
            return teacher;
        }

        private ArrayList<ApiTeacher> assistants;
        private ApiTeacher teacher;
    }

    private Data data;

    public Data getData() {
        return data;
    }

}
