/*
 * Holds one advertisement record for Realm: an image, a display duration, a redirect target,
 * repeat counters, a last show time, an exist flag, a region and an optional template id. Each
 * public getter and setter delegates to the matching realmGet$/realmSet$ method instead of
 * touching the field. On an instance managed by Realm, the proxy subclass overrides those methods
 * and serves values from the database. On a plain new instance they read and write the fields
 * below.
 */
package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.com_calnevia_international_pure360_realm_model_AdvertisementDbModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AdvertisementDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_AdvertisementDbModelRealmProxyInterface {

    /**
     * On an unmanaged instance created with new, every int field starts at 0 and the boolean at
     * false, because nothing in this class assigns defaults.
     */
    private int id;
    private String image;
    private int displayDuration;
    private String redirectType;
    private String redirectUrl;
    private int repeatMax;
    private int repeatPeriod;
    /**
     * Stored next to repeatMax and repeatPeriod, but this class never increments or compares it,
     * so any counting is done by the caller.
     */
    private int repeatCount;
    /**
     * Kept as text with no parsing or format check here, so whatever string is set is returned as
     * is.
     */
    private String lastShowTime;
    private boolean exist;
    private int regionId;
    /**
     * The only boxed field, so unlike regionId it can hold null. getAdvertisementTemplateId
     * returns that null unchanged, and unboxing it into an int would throw NullPointerException.
     */
    private Integer advertisementTemplateId;

    /**
     * The instanceof check is true only when Realm builds the instance through its proxy subclass.
     * The cast call then attaches the object context so the overridden accessors can reach the
     * database. A plain new instance skips this and stays unmanaged.
     */
    public AdvertisementDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$id so the same getter works for managed and unmanaged objects. Reading
     * the field directly gives the stored value only on an unmanaged instance.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public int getDisplayDuration() {
        return realmGet$displayDuration();
    }

    public void setDisplayDuration(int displayDuration) {
        realmSet$displayDuration(displayDuration);
    }

    public String getRedirectType() {
        return realmGet$redirectType();
    }

    public void setRedirectType(String redirectType) {
        realmSet$redirectType(redirectType);
    }

    public String getRedirectUrl() {
        return realmGet$redirectUrl();
    }

    public void setRedirectUrl(String redirectUrl) {
        realmSet$redirectUrl(redirectUrl);
    }

    public int getRepeatMax() {
        return realmGet$repeatMax();
    }

    public void setRepeatMax(int repeatMax) {
        realmSet$repeatMax(repeatMax);
    }

    public int getRepeatPeriod() {
        return realmGet$repeatPeriod();
    }

    public void setRepeatPeriod(int repeatPeriod) {
        realmSet$repeatPeriod(repeatPeriod);
    }

    public int getRepeatCount() {
        return realmGet$repeatCount();
    }

    public void setRepeatCount(int repeatCount) {
        realmSet$repeatCount(repeatCount);
    }

    public String getLastShowTime() {
        return realmGet$lastShowTime();
    }

    public void setLastShowTime(String lastShowTime) {
        realmSet$lastShowTime(lastShowTime);
    }

    public boolean isExist() {
        return realmGet$exist();
    }

    public void setExist(boolean exist) {
        realmSet$exist(exist);
    }

    public int getRegionId() {
        return realmGet$regionId();
    }

    public void setRegionId(int regionId) {
        realmSet$regionId(regionId);
    }

    public Integer getAdvertisementTemplateId() {
        return realmGet$advertisementTemplateId();
    }

    public void setAdvertisementTemplateId(Integer advertisementTemplateId) {
        realmSet$advertisementTemplateId(advertisementTemplateId);
    }

    /**
     * These realmGet$/realmSet$ pairs serve an unmanaged instance by plain field access. On a
     * managed instance Realm's proxy overrides each of them, so logic added inside these bodies
     * would not run for objects read from the database.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public int realmGet$displayDuration() {
        return displayDuration;
    }

    @Override
    public void realmSet$displayDuration(int value) {
        this.displayDuration = value;
    }

    @Override
    public String realmGet$redirectType() {
        return redirectType;
    }

    @Override
    public void realmSet$redirectType(String value) {
        this.redirectType = value;
    }

    @Override
    public String realmGet$redirectUrl() {
        return redirectUrl;
    }

    @Override
    public void realmSet$redirectUrl(String value) {
        this.redirectUrl = value;
    }

    @Override
    public int realmGet$repeatMax() {
        return repeatMax;
    }

    @Override
    public void realmSet$repeatMax(int value) {
        this.repeatMax = value;
    }

    @Override
    public int realmGet$repeatPeriod() {
        return repeatPeriod;
    }

    @Override
    public void realmSet$repeatPeriod(int value) {
        this.repeatPeriod = value;
    }

    @Override
    public int realmGet$repeatCount() {
        return repeatCount;
    }

    @Override
    public void realmSet$repeatCount(int value) {
        this.repeatCount = value;
    }

    @Override
    public String realmGet$lastShowTime() {
        return lastShowTime;
    }

    @Override
    public void realmSet$lastShowTime(String value) {
        this.lastShowTime = value;
    }

    @Override
    public boolean realmGet$exist() {
        return exist;
    }

    @Override
    public void realmSet$exist(boolean value) {
        this.exist = value;
    }

    @Override
    public int realmGet$regionId() {
        return regionId;
    }

    @Override
    public void realmSet$regionId(int value) {
        this.regionId = value;
    }

    @Override
    public Integer realmGet$advertisementTemplateId() {
        return advertisementTemplateId;
    }

    @Override
    public void realmSet$advertisementTemplateId(Integer value) {
        this.advertisementTemplateId = value;
    }
}
