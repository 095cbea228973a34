/*
 * Holds an app version-check reply: data reports the API version, store and package names, an
 * update link, the version code and name, whether an update is forced, and a remaining-days count
 * for that forced update. The version code is kept as a String, so any ordering of versions has to
 * be parsed by whoever reads it.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse extends BaseResponse {

    public class Data {
        public String getApiVersion() {
            return apiVersion;
        }

        public String getAppStore() {
            return appStore;
        }

        public int getForceUpdateDateRemaining() {
            return forceUpdateDateRemaining;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        @SerializedName("api_version")
        private String apiVersion;
        @SerializedName("app_store")
        private String appStore;

        /**
         * Defaults to false when the key is absent, which reads as no forced update.
         */
        @SerializedName("force_update")
        private boolean forceUpdate;

        @SerializedName("force_update_date_remaining")
        private int forceUpdateDateRemaining;

        @SerializedName("package_name")
        private String packageName;

        @SerializedName("update_url")
        private String updateUrl;

        @SerializedName("version_code")
        private String versionCode;

        @SerializedName("version_name")
        private String versionName;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
