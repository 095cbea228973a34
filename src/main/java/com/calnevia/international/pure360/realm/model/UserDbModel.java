/*
 * Holds a user's account and session fields for Realm: an access token and expiry text, names,
 * username, membership and external ids, gender, corporate text, home club, phone, three flags and
 * a password. A new instance starts with id 1 and userId -1, both set in the constructor after the
 * proxy context is injected. Public accessors route through the realmGet$/realmSet$ pairs.
 * isCorporate derives a boolean from the corporate string rather than storing one, and expiryDate
 * can be set but has no public getter.
 */
package com.calnevia.international.pure360.realm.model;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_UserDbModelRealmProxyInterface;

public class UserDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_UserDbModelRealmProxyInterface {
    /**
     * Row id; the constructor sets it to 1 on every new instance, and setId can change it.
     */
    private int id;
    /**
     * -1 on a fresh instance until setUserId stores another value, so -1 marks an unset user id.
     */
    private int userId;
    private String accessToken;
    /**
     * Stored as text with no parsing; only realmGet$expiryDate reads it back.
     */
    private String expiryDate;
    private String firstName;
    private String lastName;
    private String userName;
    private String aiaMembership;
    private String mbo_rssid;
    private String mbo_uid;
    private String gender;
    /**
     * Free text; isCorporate reports whether it holds any characters.
     */
    private String corporate;
    /**
     * The constructor does not set this, so it reads 0 on a new instance.
     */
    private int homeClubId;
    private String mobilePhone;
    /**
     * isGuestLogin, isYoga and isFitness start false and are each written only by their own
     * setter.
     */
    private boolean isGuestLogin;
    private boolean isYoga;
    private boolean isFitness;
    private String password;

    /**
     * Context injection runs first because the two defaults below are written through realmSet$,
     * which a proxy overrides.
     */
    public UserDbModel() {
        // Managed proxies need their object context set up before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults: fixed row id 1, no user id (-1)
        this.realmSet$id(1);
        this.realmSet$userId(-1);
    }

    /**
     * Returns whatever was last stored, or null until set; this getter does not check it against
     * expiryDate.
     */
    public String getAccessToken() {
        return this.realmGet$accessToken();
    }

    public String getAiaMembership() {
        return this.realmGet$aiaMembership();
    }

    public String getCorporate() {
        return this.realmGet$corporate();
    }

    public String getFirstName() {
        return this.realmGet$firstName();
    }

    public String getGender() {
        return this.realmGet$gender();
    }

    public int getHomeClubId() {
        return this.realmGet$homeClubId();
    }

    public String getLastName() {
        return this.realmGet$lastName();
    }

    public String getMbo_rssid() {
        return this.realmGet$mbo_rssid();
    }

    public String getMbo_uid() {
        return this.realmGet$mbo_uid();
    }

    public String getMobilePhone() {
        return this.realmGet$mobilePhone();
    }

    public String getPassword() {
        return this.realmGet$password();
    }

    /**
     * Returns -1 for an instance whose userId was never set.
     */
    public int getUserId() {
        return this.realmGet$userId();
    }

    public String getUserName() {
        return this.realmGet$userName();
    }

    /**
     * True only when corporate is non-null and TextUtils.isEmpty reports it non-empty. Null gives
     * false and "" gives false, while a single space gives true because nothing is trimmed.
     */
    public boolean isCorporate() {
        return this.realmGet$corporate() != null && !TextUtils.isEmpty(this.realmGet$corporate());
    }

    public boolean isFitness() {
        return this.realmGet$isFitness();
    }

    public boolean isGuestLogin() {
        return this.realmGet$isGuestLogin();
    }

    public boolean isYoga() {
        return this.realmGet$isYoga();
    }

    public void setAccessToken(String accessToken) {
        this.realmSet$accessToken(accessToken);
    }

    public void setAiaMembership(String aiaMembership) {
        this.realmSet$aiaMembership(aiaMembership);
    }

    /**
     * Storing null or an empty string makes isCorporate return false.
     */
    public void setCorporate(String corporate) {
        this.realmSet$corporate(corporate);
    }

    /**
     * The only public way to write expiryDate.
     */
    public void setExpiryDate(String expiryDate) {
        this.realmSet$expiryDate(expiryDate);
    }

    public void setFirstName(String firstName) {
        this.realmSet$firstName(firstName);
    }

    public void setFitness(boolean fitness) {
        this.realmSet$isFitness(fitness);
    }

    public void setGender(String gender) {
        this.realmSet$gender(gender);
    }

    public void setGuestLogin(boolean guestLogin) {
        this.realmSet$isGuestLogin(guestLogin);
    }

    public void setHomeClubId(int homeClubId) {
        this.realmSet$homeClubId(homeClubId);
    }

    /**
     * Replaces the constructor's default of 1.
     */
    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setLastName(String lastName) {
        this.realmSet$lastName(lastName);
    }

    public void setMbo_rssid(String mbo_rssid) {
        this.realmSet$mbo_rssid(mbo_rssid);
    }

    public void setMbo_uid(String mbo_uid) {
        this.realmSet$mbo_uid(mbo_uid);
    }

    public void setMobilePhone(String mobilePhone) {
        this.realmSet$mobilePhone(mobilePhone);
    }

    public void setPassword(String password) {
        this.realmSet$password(password);
    }

    /**
     * Replaces the constructor's default of -1.
     */
    public void setUserId(int userId) {
        this.realmSet$userId(userId);
    }

    public void setUserName(String userName) {
        this.realmSet$userName(userName);
    }

    public void setYoga(boolean yoga) {
        this.realmSet$isYoga(yoga);
    }

    /**
     * Accessors required by the proxy interface. Each touches one field directly and applies no
     * defaults of its own, so a fresh instance reads the constructor's values here until they are
     * set.
     */
    @Override
    public String realmGet$accessToken() {
        return this.accessToken;
    }

    @Override
    public String realmGet$aiaMembership() {
        return this.aiaMembership;
    }

    @Override
    public String realmGet$corporate() {
        return this.corporate;
    }

    /**
     * The only method that reads expiryDate.
     */
    @Override
    public String realmGet$expiryDate() {
        return this.expiryDate;
    }

    @Override
    public String realmGet$firstName() {
        return this.firstName;
    }

    @Override
    public String realmGet$gender() {
        return this.gender;
    }

    @Override
    public int realmGet$homeClubId() {
        return this.homeClubId;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isFitness() {
        return this.isFitness;
    }

    @Override
    public boolean realmGet$isGuestLogin() {
        return this.isGuestLogin;
    }

    @Override
    public boolean realmGet$isYoga() {
        return this.isYoga;
    }

    @Override
    public String realmGet$lastName() {
        return this.lastName;
    }

    @Override
    public String realmGet$mbo_rssid() {
        return this.mbo_rssid;
    }

    @Override
    public String realmGet$mbo_uid() {
        return this.mbo_uid;
    }

    @Override
    public String realmGet$mobilePhone() {
        return this.mobilePhone;
    }

    @Override
    public String realmGet$password() {
        return this.password;
    }

    @Override
    public int realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$userName() {
        return this.userName;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$aiaMembership(String aiaMembership) {
        this.aiaMembership = aiaMembership;
    }

    /**
     * Does no trimming or null handling; isCorporate checks the stored value as it is.
     */
    @Override
    public void realmSet$corporate(String corporate) {
        this.corporate = corporate;
    }

    @Override
    public void realmSet$expiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$homeClubId(int homeClubId) {
        this.homeClubId = homeClubId;
    }

    /**
     * Also called by the constructor to write the default id of 1.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isFitness(boolean isFitness) {
        this.isFitness = isFitness;
    }

    @Override
    public void realmSet$isGuestLogin(boolean isGuestLogin) {
        this.isGuestLogin = isGuestLogin;
    }

    @Override
    public void realmSet$isYoga(boolean isYoga) {
        this.isYoga = isYoga;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$mbo_rssid(String mbo_rssid) {
        this.mbo_rssid = mbo_rssid;
    }

    @Override
    public void realmSet$mbo_uid(String mbo_uid) {
        this.mbo_uid = mbo_uid;
    }

    @Override
    public void realmSet$mobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    /**
     * Also called by the constructor to write the default of -1.
     */
    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
