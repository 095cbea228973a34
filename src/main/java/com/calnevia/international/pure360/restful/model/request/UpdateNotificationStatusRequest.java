/*
 * Marks one or more notifications with a status action, scoped to the inbox or deleted type, using
 * the constants declared here. The ids are always sent as an array, even for a single
 * notification.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class UpdateNotificationStatusRequest extends BaseRequest {

	/**
	 * Values meant for setNotificationType; the ACTION constants below are meant for setAction.
	 */
	public static final String TYPE_INBOX = "Inbox";
	public static final String TYPE_DELETED = "Deleted";

	public static final String ACTION_RECEIVED = "Received";
	public static final String ACTION_READ = "Read";
	public static final String ACTION_DELETE = "Delete";
	public static final String ACTION_MOVE_TO_INBOX = "MoveToInbox";
	public static final String ACTION_MOVE_TO_DELETED = "MoveToDeleted";

	private String action;

	@SerializedName(value = "notification_id")
	private Integer[] notificationIds;

	@SerializedName(value = "notification_type")
	private String notificationType;

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Replaces any earlier ids with a one-element array, so id 42 becomes [42].
	 */
	public void setNotificationId(int id) {
		this.notificationIds = new Integer[1];
		this.notificationIds[0] = id;
	}

	public void setNotificationIds(Integer[] notificationIds) {
		this.notificationIds = notificationIds;
	}

	public void setNotificationType(String mType) {
		this.notificationType = mType;
	}
}
