/*
 * Links one class type to one location for Realm, keeping both the numeric ids and the resolved
 * objects. setClassType and setLocation take ids and look the object up through
 * ClassTypeRepository or LocationRepository. On no match they fall back to a new object that
 * carries only that id, so the link is set to an object after either call. The fields classId and
 * locationId are set separately and are not updated by those lookups, so callers set both to keep
 * them in step.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_ClassTypeLocationDbModelRealmProxyInterface;

public class ClassTypeLocationDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_ClassTypeLocationDbModelRealmProxyInterface {
    public int id;
    public int classId;
    public int locationId;
    /**
     * Filled only by setClassType(int); no setter in this class takes a ClassTypeDbModel.
     */
    public ClassTypeDbModel classType;
    public LocationDbModel location;

    public ClassTypeLocationDbModel() {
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

    public int getClassId() {
        return realmGet$classId();
    }

    public void setClassId(int classId) {
        realmSet$classId(classId);
    }

    public int getLocationId() {
        return realmGet$locationId();
    }

    public void setLocationId(int locationId) {
        realmSet$locationId(locationId);
    }

    public ClassTypeDbModel getClassType() {
        return realmGet$classType();
    }

    /**
     * Takes an id, not an object, and loads the class type from ClassTypeRepository. With no match
     * it keeps a stub that carries only that id.
     */
    public void setClassType(int classId) {
        realmSet$classType(ClassTypeRepository.findById(classId));

        // Not stored locally: keep a stub that only carries the id
        if (realmGet$classType() == null) {
            // The stub is a plain new instance, so its constructor skips the proxy step and setId
            // writes its field directly. For example, setClassType(7) with no stored type 7 leaves
            // a ClassTypeDbModel whose id is 7 and whose other fields are null, 0 or false.
            realmSet$classType(new ClassTypeDbModel());
            realmGet$classType().setId(classId);
        }
    }

    public LocationDbModel getLocation() {
        return realmGet$location();
    }

    /**
     * Uses the same lookup-then-stub pattern as setClassType, with LocationRepository. The id
     * passed here is independent of the locationId field.
     */
    public void setLocation(int locationId) {
        realmSet$location(LocationRepository.findById(locationId));

        // Not stored locally: keep a stub that only carries the id
        if (realmGet$location() == null) {
            realmSet$location(new LocationDbModel());
            realmGet$location().setId(locationId);
        }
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
    public int realmGet$classId() {
        return classId;
    }

    @Override
    public void realmSet$classId(int value) {
        this.classId = value;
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
    public ClassTypeDbModel realmGet$classType() {
        return classType;
    }

    @Override
    public void realmSet$classType(ClassTypeDbModel value) {
        this.classType = value;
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
