/*
 * Holds one dashboard entry for Realm: a code, localizable titles, an image, a link and a sort
 * position. The title text is stored raw through setTitles and localized on every read by getTitle
 * via JsonMapUtil.localize. The other accessors delegate to realmGet$/realmSet$, which Realm's
 * proxy overrides on a managed instance.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_DashboardDbModelRealmProxyInterface;

public class DashboardDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_DashboardDbModelRealmProxyInterface {

    public int id;
    public String code;
    /**
     * Raw text covering every language. With no getTitles in this class, the raw value is read
     * back only through realmGet$titles.
     */
    public String titles;
    public String imageUrl;
    public String url;
    /**
     * A plain int position. Nothing here sorts entries or checks for duplicates, so two entries
     * may share the same order.
     */
    public int order;

    public DashboardDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Works like ClassTypeDbModel.getName: writing its result back through setTitles would replace
     * the raw text with one localized string.
     */
    public String getTitle() {
        return JsonMapUtil.localize(realmGet$titles());
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setTitles(String titles) {
        realmSet$titles(titles);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$titles() {
        return titles;
    }

    @Override
    public void realmSet$titles(String value) {
        this.titles = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        this.imageUrl = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int value) {
        this.order = value;
    }
}
