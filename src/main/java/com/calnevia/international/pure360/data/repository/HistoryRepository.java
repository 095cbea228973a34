package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.NotificationDbModel;

import java.util.Date;

import io.realm.Realm;

/**
 * The stored notification history.
 */
public class HistoryRepository {

    /** Deletes the notifications received before the date. */
    public static void deleteBefore(Date date) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(realm ->
                    realm.where(NotificationDbModel.class).lessThan("datetime", date).findAll().deleteAllFromRealm());
        }
    }
}
