/*
 * Service that, on each start, finds the newest stored notification time in Realm, asks the server
 * for the history since then and upserts the returned messages. onStartCommand returns as soon as
 * the request is queued; the callback stores any results and stops the service for that start,
 * whether the call succeeds or fails. lastUpdateTime and save each open and close their own
 * default Realm instance.
 */
package com.calnevia.international.pure360.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.NotificationDbModel;
import com.calnevia.international.pure360.restful.model.request.NotificationHistoryRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.NotificationHistoryResponse;

import java.util.Date;

import io.realm.Realm;

/**
 * Started when a push message arrives: fetches the notification history changed since the newest
 * stored message and stores it, one NotificationDbModel per message id, then stops.
 */
public class GetNotificationHistoryService extends Service {

    /**
     * Returning null means the service cannot be bound; it only runs through start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        NotificationHistoryRequest request = new NotificationHistoryRequest();
        request.setLastUpdateTime(lastUpdateTime());
        ApiClient2.getNotificationHistory(request, new ApiCallback<NotificationHistoryResponse>() {
            @Override
            public void onSuccess(NotificationHistoryResponse response) {
                if (response.getData() != null && response.getData().getNotifications() != null) {
                    save(response.getData().getNotifications());
                }
                // stopSelf with this start's id stops the service only if no later start has
                // arrived, so overlapping starts each finish their own fetch.
                stopSelf(startId);
            }

            @Override
            public void onError(ErrorResponse error) {
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY: if the process is killed mid-fetch, the system does not restart the
        // service; the next start request runs it again.
        return START_NOT_STICKY;
    }

    /**
     * Scans every stored notification for the latest non-null datetime; with rows dated 10:00,
     * null and 12:00 it returns the 12:00 row's string. An empty table, or one with no dates,
     * yields null, and the request then carries a null time.
     */
    private static String lastUpdateTime() {
        NotificationDbModel newest = null;
        Realm realm = Realm.getDefaultInstance();
        for (NotificationDbModel model : realm.where(NotificationDbModel.class).findAll()) {
            Date datetime = model.getDatetime();
            // newest only ever holds a row whose datetime is non-null, so after() is never given a
            // null argument.
            if (datetime != null && (newest == null || datetime.after(newest.getDatetime()))) {
                newest = model;
            }
        }
        // The string is read before close because a managed Realm object cannot be used after its
        // instance is closed.
        String result = newest == null ? null : newest.getDatetimeString();
        realm.close();
        return result;
    }

    /**
     * Upserts by id in one transaction: an existing row is overwritten, a new id creates a row,
     * and stored rows the response does not list are left as they are.
     */
    private static void save(final Iterable<NotificationHistoryResponse.NotificationHistory> history) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (NotificationHistoryResponse.NotificationHistory item : history) {
                    NotificationDbModel model = realm.where(NotificationDbModel.class).equalTo("id", item.getId()).findFirst();
                    if (model == null) {
                        model = realm.copyToRealm(new NotificationDbModel());
                        model.setId(item.getId());
                    }
                    model.setTitle(item.getTitle());
                    model.setContent(item.getContent());
                    model.setDatetime(item.getDatetime());
                    model.setRead(item.isIdRead());
                    model.setDelete(item.isDelete());
                }
            }
        });
        db.close();
    }
}
