/*
 * Marks one class type as a favourite in Realm, storing both the class type id and a link to the
 * ClassTypeDbModel. The two are set by separate setters and nothing here keeps them in step. For
 * example, setClassTypeId(5) leaves an earlier classType link untouched.
 */
package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_FavouriteClassDbModelRealmProxyInterface;

public class FavouriteClassDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_FavouriteClassDbModelRealmProxyInterface {
    public int id;
    public int classTypeId;
    public ClassTypeDbModel classType;

    public FavouriteClassDbModel() {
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

    /**
     * Returns the link as stored, which is null until setClassType is called with an object.
     * Unlike ClassTypeLocationDbModel, no lookup or id-only fallback happens here.
     */
    public ClassTypeDbModel getClassType() {
        return realmGet$classType();
    }

    public void setClassType(ClassTypeDbModel classType) {
        realmSet$classType(classType);
    }

    public int getClassTypeId() {
        return realmGet$classTypeId();
    }

    public void setClassTypeId(int classTypeId) {
        realmSet$classTypeId(classTypeId);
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
    public int realmGet$classTypeId() {
        return classTypeId;
    }

    @Override
    public void realmSet$classTypeId(int value) {
        this.classTypeId = value;
    }

    @Override
    public ClassTypeDbModel realmGet$classType() {
        return classType;
    }

    @Override
    public void realmSet$classType(ClassTypeDbModel value) {
        this.classType = value;
    }
}
