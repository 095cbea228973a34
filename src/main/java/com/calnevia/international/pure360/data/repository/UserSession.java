package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.response.ApiUserModel;

import io.realm.Realm;

/**
 * The signed-in member, kept as the one stored UserDbModel row. With no row the app is in guest
 * mode.
 */
public class UserSession {

    /** The stored member, or null when nobody is signed in. */
    public static UserDbModel getCurrentUser() {
        return Realm.getDefaultInstance().where(UserDbModel.class).findFirst();
    }

    public static boolean isGuest() {
        return getCurrentUser() == null;
    }

    /**
     * Stores the member who just signed in, with the name and password they signed in with (a
     * region switch signs in again with them, and biometric sign-in offers them).
     */
    public static void saveUser(ApiUserModel apiUser, String userName, String password) {
        UserDbModel user = new UserDbModel();
        user.setUserId(apiUser.getId());
        user.setAccessToken(apiUser.getToken());
        user.setExpiryDate(apiUser.getExpiryDate());
        user.setFirstName(apiUser.getFirstName());
        user.setLastName(apiUser.getLastName());
        user.setUserName(userName);
        user.setPassword(password);
        user.setAiaMembership(apiUser.getAiaMemberShip());
        user.setMbo_rssid(apiUser.getMbo_rssid());
        user.setMbo_uid(apiUser.getMbo_uid());
        user.setGender(apiUser.getGender());
        user.setCorporate(apiUser.getCorporate());
        user.setHomeClubId(apiUser.getHomeClubId());
        user.setMobilePhone(apiUser.getMobilePhone());
        user.setYoga(apiUser.isYoga());
        user.setFitness(apiUser.isFitness());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UserDbModel.class);
        realm.copyToRealm(user);
        realm.commitTransaction();
        realm.close();
        AppPreferences.getInstance().setBioUserAccount(userName);
        AppPreferences.getInstance().setBioUserPassword(password);
        // The schedule's first sector tab then comes from the member's yoga and fitness flags.
        AppPreferences.getInstance().setSectorInitPending(true);
    }

    /** Signs the member out: the app is back in guest mode. */
    public static void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UserDbModel.class);
        realm.commitTransaction();
        realm.close();
    }
}
