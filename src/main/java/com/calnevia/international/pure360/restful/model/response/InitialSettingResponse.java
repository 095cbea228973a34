/*
 * Models the start-up settings reply, which Gson reads into one Data object. Data holds the user,
 * a Settings block of feature flags, and last-modified stamps for the class type, level, location,
 * pillar, region and teacher lists. It also holds a URL, an event banner, a promotion, peak-hour
 * windows with their error message, the latest popup and a list of advertisements. Each part is
 * its own inner class with read-only getters, and only Promotion does more than return a field: it
 * turns its text map into a JSON string and hands that to JsonMapUtil.getLocalizedText. Any part
 * can be null when its key is absent.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InitialSettingResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("user")                                         private ApiUserModel user;
        @SerializedName("settings")                                     private Settings settings;
        /**
         * The last-modified stamps are kept as the strings sent. This class never compares them,
         * so any check against a stored stamp happens in the caller.
         */
        @SerializedName("class_type_list_last_modified")                private String classTypeListLastModified;
        @SerializedName("level_list_last_modified")                     private String levelListLastModified;
        @SerializedName("location_list_last_modified")                  private String locationListLastModified;
        @SerializedName("pillar_list_last_modified")                    private String pillarListLastModified;
        @SerializedName("region_list_last_modified")                    private String regionListLastModified;
        @SerializedName("teacher_list_last_modified")                   private String teacherListLastModified;
        @SerializedName("pure_online_url")                              private String pureOnlineUrl;
        @SerializedName("event_banner")                                 private EventBanner eventBanner;
        /**
         * The field promotion reads the JSON key promotion_2021. If that key changes, only the
         * annotation needs to change.
         */
        @SerializedName("promotion_2021")                               private Promotion promotion;
        @SerializedName("peak_hour")                                    private List<PeakHour> peakHour;
        @SerializedName("peak_hour_error")                              private PeakHourError peakHourError;
        /**
         * latest_popup maps to popup, so getPopup returns the latest_popup object.
         */
        @SerializedName("latest_popup")                                 private Popup popup;
        @SerializedName("advertisement")                                private List<Advertisement> advertisements;

        public ApiUserModel getUser() {
            return user;
        }

        public Settings getSettings() {
            return settings;
        }

        public String getClassTypeListLastModified() {
            return classTypeListLastModified;
        }

        public String getLevelListLastModified() {
            return levelListLastModified;
        }

        public String getLocationListLastModified() {
            return locationListLastModified;
        }

        public String getPillarListLastModified() {
            return pillarListLastModified;
        }

        public String getRegionListLastModified() {
            return regionListLastModified;
        }

        public String getTeacherListLastModified() {
            return teacherListLastModified;
        }

        public String getPureOnlineUrl() {
            return pureOnlineUrl;
        }

        public EventBanner getEventBanner() {
            return eventBanner;
        }

        public Promotion getPromotion() {
            return promotion;
        }

        public List<PeakHour> getPeakHour() {
            return peakHour;
        }

        public PeakHourError getPeakHourError() {
            return peakHourError;
        }

        public Popup getPopup() {
            return popup;
        }

        public List<Advertisement> getAdvertisements() {
            return advertisements;
        }
    }

    /**
     * The flags are boxed Booleans, so each getter returns null, not false, when its key is
     * absent. Unboxing that null in a condition throws NullPointerException, so compare with
     * Boolean.TRUE or check for null first.
     */
    public class Settings{
        @SerializedName("point_system_enabled") private Boolean pointSystemEnabled;
        @SerializedName("point_redeem_notification_enabled") private Boolean pointRedeemNotificationEnabled;

        @SerializedName("show_filmed_prompt") private Boolean showFilmedPrompt;
        @SerializedName("show_filmed_prompt_text") private String showFilmedPromptText;
        @SerializedName("show_enews") private Boolean showENews;
        /**
         * These five flags are public as well as having getters, so they can be read or
         * overwritten directly. The getters return whatever the field holds at that moment.
         */
        @SerializedName("show_vibe") public Boolean showVibe;
        @SerializedName("show_vaccinated_classes") public Boolean showVaccinated;
        @SerializedName("show_fuze") public Boolean showFuze;
        @SerializedName("show_pure_plus") public Boolean showPurePlus;
        @SerializedName("show_pilates") public Boolean showPilates;

        public Boolean getPointSystemEnabled() {
            return pointSystemEnabled;
        }

        public Boolean getPointRedeemNotificationEnabled() {
            return pointRedeemNotificationEnabled;
        }

        public Boolean getShowFilmedPrompt() {
            return showFilmedPrompt;
        }

        public String getShowFilmedPromptText() {
            return showFilmedPromptText;
        }

        public Boolean getShowENews() {
            return showENews;
        }

        public Boolean getShowVibe() {
            return showVibe;
        }

        public Boolean getShowVaccinated() {
            return showVaccinated;
        }

        public Boolean getShowFuze() {
            return showFuze;
        }

        public Boolean getShowPurePlus() {
            return showPurePlus;
        }

        public Boolean getShowPilates() {
            return showPilates;
        }
    }

    /**
     * Serializable so the promotion can be handed on as one object, along with its colours, icon,
     * key and text map.
     */
    public class Promotion implements Serializable {
        private String icon;
        @SerializedName("bg_color") private String bgColor;
        @SerializedName("text_color") private String textColor;
        private String key;
        /**
         * text has no getter that returns the map. getText is the only way to reach it, and it
         * returns the localized string rather than the map.
         */
        private Map<String, String> text;

        /**
         * Serializes the map back to a JSON string, then passes that string to
         * JsonMapUtil.getLocalizedText to pick the text. The result therefore depends entirely on
         * that utility's choice.
         */
        public String getText() {
            String temp = JsonMapUtil.toJsonString(text);
            String value = JsonMapUtil.getLocalizedText(temp);
            return value;
        }

        public String getIcon() {
            return icon;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Every banner field maps from a key matching its name except text_color and
     * is_external_browser. isExternalBrowser is a boxed Boolean, so null means the key was absent.
     */
    public class EventBanner implements Serializable {
        @SerializedName("title") private String title;
        @SerializedName("color") private String color;
        @SerializedName("text_color") private String textColor;
        @SerializedName("image") private String image;
        @SerializedName("content") private String content;
        @SerializedName("type") private String type;
        @SerializedName("url") private String url;
        @SerializedName("is_external_browser") private Boolean isExternalBrowser;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getIsExternalBrowser() {
            return isExternalBrowser;
        }
    }

    /**
     * Sits alongside the peak_hour list in Data; both title and message are plain strings held as
     * sent.
     */
    public class PeakHourError{
        @SerializedName("title") private String title;
        @SerializedName("message") private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * The timing fields are ints held as sent and read 0 when absent; this class does not fix
     * their units.
     */
    public class Advertisement{
        @SerializedName("advertisement_id") private int advertisementId;
        @SerializedName("advertisement_template_id") private int advertisementTemplateId;
        @SerializedName("image") private String image;
        @SerializedName("redirect_type") private String redirectType;
        @SerializedName("redirect_url") private String redirectUrl;
        @SerializedName("display_duration") private int displayDuration;
        @SerializedName("repeat_period") private int repeatPeriod;
        @SerializedName("repeat_max") private int repeatMax;

        public int getAdvertisementId() {
            return advertisementId;
        }

        public int getAdvertisementTemplateId() {
            return advertisementTemplateId;
        }

        public String getImage() {
            return image;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public int getDisplayDuration() {
            return displayDuration;
        }

        public int getRepeatPeriod() {
            return repeatPeriod;
        }

        public int getRepeatMax() {
            return repeatMax;
        }
    }

    /**
     * Start and end times are strings. Nothing here parses them or checks that the start precedes
     * the end, so testing a time against a window is left to the caller.
     */
    public class PeakHour{
        @SerializedName("start_time") private String start_time;
        @SerializedName("end_time") private String end_time;

        public String getStartTime() {
            return start_time;
        }

        public String getEndTime() {
            return end_time;
        }
    }

    /**
     * lastModified comes from the last_modified key; the other fields map by name.
     */
    public class Popup implements Serializable {
        @SerializedName("last_modified") private String lastModified;
        private String image;
        private String url;
        private String title;
        private String description;

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getLastModified() {
            return lastModified;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
