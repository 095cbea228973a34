/*
 * Marks one location as a favourite in Realm, holding the location id alongside a link to the
 * LocationDbModel. Getters and setters go through realmGet$/realmSet$, so a managed instance reads
 * the database through Realm's proxy while a new instance uses the public fields.
 */
package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_FavouriteLocationDbModelRealmProxyInterface;

public class FavouriteLocationDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_FavouriteLocationDbModelRealmProxyInterface {
    public int id;
    public int locationId;
    public LocationDbModel location;

    public FavouriteLocationDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getLocationId() {
        return realmGet$locationId();
    }

    public void setLocationId(int locationId) {
        realmSet$locationId(locationId);
    }

    public LocationDbModel getLocation() {
        return realmGet$location();
    }

    /**
     * Stores the object as given and leaves locationId unchanged, so callers set both. Passing
     * null clears the link without touching the id.
     */
    public void setLocation(LocationDbModel location) {
        realmSet$location(location);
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
    public int realmGet$locationId() {
        return locationId;
    }

    @Override
    public void realmSet$locationId(int value) {
        this.locationId = value;
    }

    @Override
    public LocationDbModel realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(LocationDbModel value) {
        this.location = value;
    }
}
