/*
 * Stores one upselling bar entry for Realm: an id, raw names text, a group id, a code, a color
 * string and a numeric url id. The public accessors go through realmGet$/realmSet$ pairs. Only the
 * name is transformed, and only when read, by JsonMapUtil.localize.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_UpSellingBarDbModelRealmProxyInterface;

public class UpSellingBarDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_UpSellingBarDbModelRealmProxyInterface {
    public int id;
    /**
     * Raw text; getName localizes it, while realmGet$names returns it unchanged.
     */
    public String names;
    public int groupId;
    public String code;
    public String color;
    /**
     * Kept as a plain int; this class resolves no object from it.
     */
    public int urlId;

    public UpSellingBarDbModel() {
        // Managed proxies need their object context set up before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return this.realmGet$code();
    }

    public String getColor() {
        return this.realmGet$color();
    }

    public int getGroupId() {
        return this.realmGet$groupId();
    }

    public int getId() {
        return this.realmGet$id();
    }

    /**
     * Localizes on each call. setNames stores its input unchanged, so the raw value is what gets
     * persisted.
     */
    public String getName() {
        return JsonMapUtil.localize(this.realmGet$names());
    }

    public int getUrlId() {
        return this.realmGet$urlId();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    public void setColor(String color) {
        this.realmSet$color(color);
    }

    public void setGroupId(int groupId) {
        this.realmSet$groupId(groupId);
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setNames(String names) {
        this.realmSet$names(names);
    }

    public void setUrlId(int urlId) {
        this.realmSet$urlId(urlId);
    }

    /**
     * Plain field access for the proxy interface, with no conversion at this level.
     */
    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public int realmGet$groupId() {
        return this.groupId;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$names() {
        return this.names;
    }

    @Override
    public int realmGet$urlId() {
        return this.urlId;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    /**
     * Stores null as given; getName then passes that null on to localize.
     */
    @Override
    public void realmSet$names(String names) {
        this.names = names;
    }

    @Override
    public void realmSet$urlId(int urlId) {
        this.urlId = urlId;
    }
}
