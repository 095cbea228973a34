/*
 * Fetches the initial settings with an empty base request and stores them before the listener
 * hears anything, so a listener can read the stored values as soon as it is called. save copies
 * each feature flag into AppPreferences, writes the event banner as JSON and the online link, then
 * passes the advertisement list and the stored region id to saveAdvertisements. saveAdvertisements
 * marks every stored advertisement as gone, updates or creates each listed one, and deletes the
 * rows still marked, all in one Realm transaction. On an error nothing is stored and the error
 * goes straight to the listener.
 */
package com.calnevia.international.pure360.network;

import android.app.Activity;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.InitialSettingListener;
import com.calnevia.international.pure360.realm.model.AdvertisementDbModel;
import com.calnevia.international.pure360.restful.model.request.BaseRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.google.gson.Gson;

import java.util.List;

import io.realm.Realm;

/**
 * Loads the region's initial settings for the guest or the signed-in member, stores the feature
 * flags, the event banner, the online link and the advertisements, then hands the latest pop-up
 * (null when there is none) to the listener.
 */
public class InitialSettingService {

    public static void load(Activity activity, final InitialSettingListener listener) {
        ApiClient2.getInitialSetting(new BaseRequest(), new ApiCallback<InitialSettingResponse>() {
            @Override
            public void onSuccess(InitialSettingResponse response) {
                InitialSettingResponse.Data data = response.getData();
                save(data);
                listener.onSuccess(data.getPopup());
            }

            @Override
            public void onError(ErrorResponse error) {
                listener.onFailure(error);
            }
        });
    }

    private static void save(InitialSettingResponse.Data data) {
        AppPreferences preferences = AppPreferences.getInstance();
        InitialSettingResponse.Settings settings = data.getSettings();
        // When the settings block is missing, every flag keeps its previously stored value rather
        // than being reset.
        if (settings != null) {
            // Boolean.TRUE.equals turns a null flag (key absent from the response) into false
            // instead of failing on unboxing; the same holds for each flag below.
            preferences.setPointsEnabled(Boolean.TRUE.equals(settings.getPointSystemEnabled()));
            preferences.setRedeemNotificationEnabled(Boolean.TRUE.equals(settings.getPointRedeemNotificationEnabled()));
            preferences.setENewsEnabled(Boolean.TRUE.equals(settings.getShowENews()));
            preferences.setMoodEnabled(Boolean.TRUE.equals(settings.getShowVibe()));
            preferences.setVaccinatedClassesEnabled(Boolean.TRUE.equals(settings.getShowVaccinated()));
            preferences.setFuzeEnabled(Boolean.TRUE.equals(settings.getShowFuze()));
            preferences.setPurePlusEnabled(Boolean.TRUE.equals(settings.getShowPurePlus()));
            preferences.setPilatesEnabled(Boolean.TRUE.equals(settings.getShowPilates()));
        }
        // A missing banner clears the stored JSON by writing null; otherwise the whole banner
        // object is serialised with Gson.
        preferences.setEventBannerJson(data.getEventBanner() == null ? null : new Gson().toJson(data.getEventBanner()));
        preferences.setOnlineUrl(data.getPureOnlineUrl());
        // The region id comes from preferences at save time, so every advertisement in this
        // response is tagged with the region currently stored.
        saveAdvertisements(data.getAdvertisements(), preferences.getRegionId());
    }

    /**
     * Keeps the shown counts of the advertisements that stay, adds the new ones and drops the
     * ones the response no longer lists.
     */
    private static void saveAdvertisements(final List<InitialSettingResponse.Advertisement> advertisements, final int regionId) {
        // Closed in the finally block so the instance is released even when the transaction
        // throws.
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Mark-and-sweep: every stored advertisement starts as not existing; only those
                // found in the response are re-marked below, and the rest are deleted at the end.
                for (AdvertisementDbModel model : realm.where(AdvertisementDbModel.class).findAll()) {
                    model.setExist(false);
                }
                // A null or empty list leaves every row unmarked, so the sweep deletes all stored
                // advertisements.
                if (advertisements != null) {
                    for (InitialSettingResponse.Advertisement ad : advertisements) {
                        // Looked up by advertisement id so an existing row is updated in place and
                        // keeps any other fields it already holds; if the list repeats an id, the
                        // later entry's values win on the same row.
                        AdvertisementDbModel model = realm.where(AdvertisementDbModel.class).equalTo("id", ad.getAdvertisementId()).findFirst();
                        if (model == null) {
                            // copyToRealm returns a managed object, so the setters below write
                            // straight into the database; the id is set only when the row is
                            // created.
                            model = realm.copyToRealm(new AdvertisementDbModel());
                            model.setId(ad.getAdvertisementId());
                        }
                        model.setImage(ad.getImage());
                        model.setDisplayDuration(ad.getDisplayDuration());
                        model.setRedirectType(ad.getRedirectType());
                        model.setRedirectUrl(ad.getRedirectUrl());
                        model.setRepeatMax(ad.getRepeatMax());
                        model.setRepeatPeriod(ad.getRepeatPeriod());
                        model.setAdvertisementTemplateId(ad.getAdvertisementTemplateId());
                        model.setRegionId(regionId);
                        model.setExist(true);
                    }
                }
                // Runs inside the same transaction, so if anything above throws, neither the marks
                // nor the deletion are committed.
                realm.where(AdvertisementDbModel.class).equalTo("exist", false).findAll().deleteAllFromRealm();
            }
        });
        } finally {
            defaultRealm.close();
        }
    }
}
