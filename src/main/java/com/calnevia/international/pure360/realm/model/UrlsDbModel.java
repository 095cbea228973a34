/*
 * Stores an id, a code and a url string as a Realm object. The public getters and setters go
 * through realmGet$/realmSet$ pairs so that generated proxies can take them over.
 */
package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_UrlsDbModelRealmProxyInterface;

/**
 * id has a setter but no public getter; it can be read back only through realmGet$id.
 */
public class UrlsDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_UrlsDbModelRealmProxyInterface {
    public int id;
    public String code;
    public String url;

    public UrlsDbModel() {
        // Managed proxies need their object context set up before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return this.realmGet$code();
    }

    public String getUrl() {
        return this.realmGet$url();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setUrl(String url) {
        this.realmSet$url(url);
    }

    /**
     * Plain field accessors for the proxy interface; nothing is validated or converted.
     */
    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
