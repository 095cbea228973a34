/*
 * Models the initial-messages reply: data.messages is a list of Messages, each pairing a key with
 * text content and a list of image strings.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitialMessageResponse extends BaseResponse{

       private Data data;

        public Data getData(){return data;}

        public static class Data{
            @SerializedName("messages")
            private List<Messages>messages  ;


            public List<Messages> getMessages() {
                return messages;
            }
        }

        public static class Messages {
            @SerializedName("content")
            private String content;
            /**
             * image is a list even though the key is singular. It is null, not empty, when the key
             * is absent, so check for null before iterating.
             */
            @SerializedName("image")
            private List<String> image;
            @SerializedName("key")
            private String key;


            public String getContent() {
                return content;
            }

            public List<String> getImage() {
                return image;
            }

            public String getKey() {
                return key;
            }

        }




}
