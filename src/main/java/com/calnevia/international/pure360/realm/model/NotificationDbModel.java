/*
 * Holds one notification as a Realm object with title, content, read and delete flags. Its
 * date-time arrives as a string, is parsed once by DateUtils.parseDate in setDatetime and kept as
 * a Date, and both getDatetimeString overloads format that Date back to text through DateUtils on
 * each call.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.DateUtils;

import io.realm.RealmObject;

import java.util.Date;

public class NotificationDbModel extends RealmObject {
    private int id;
    private String content;
    private String title;
    private boolean isRead;
    private Date datetime;
    private boolean isDelete;

    public NotificationDbModel() {
    }

    public String getContent() {
        return content;
    }

    public Date getDatetime() {
        return datetime;
    }

    public String getDatetimeString() {
        return DateUtils.formatDate(datetime);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parsing happens here, at set time, so whatever DateUtils.parseDate yields for a given string
     * is what gets stored, returned by getDatetime and later formatted.
     */
    public void setDatetime(String datetime) {
        this.datetime = DateUtils.parseDate(datetime);
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Works like getDatetimeString() but passes the caller's format to DateUtils.formatDate
     * instead of using its default.
     */
    public String getDatetimeString(String format){
        return DateUtils.formatDate(datetime,format);

    }
}
