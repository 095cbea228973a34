/*
 * Links one teacher to one location for Realm storage, keeping both the linked objects and their
 * numeric ids in separate fields. setTeacher and setLocation take an id, look the object up
 * through TeacherRepository or LocationRepository, and store an id-only placeholder when the
 * lookup yields null. setTeacherId and setLocationId store just the numbers and leave the links
 * alone. All public accessors go through the realmGet$/realmSet$ pairs.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_TeacherLocationDbModelRealmProxyInterface;

public class TeacherLocationDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_TeacherLocationDbModelRealmProxyInterface {
    /**
     * Set from an id by setTeacher, which never leaves it null; teacherId is written separately
     * and may differ.
     */
    public TeacherDbModel teacher;
    public LocationDbModel location;
    public int id;
    public int teacherId;
    public int locationId;

    public TeacherLocationDbModel() {
        // Managed proxies need their object context set up before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return this.realmGet$id();
    }

    public LocationDbModel getLocation() {
        return this.realmGet$location();
    }

    public int getLocationId() {
        return this.realmGet$locationId();
    }

    public TeacherDbModel getTeacher() {
        return this.realmGet$teacher();
    }

    public int getTeacherId() {
        return this.realmGet$teacherId();
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    /**
     * Example: if findById(12) returns null, a new LocationDbModel with id 12 is stored.
     * locationId is not written by this method.
     */
    public void setLocation(int locationId) {
        this.realmSet$location(LocationRepository.findById(locationId));
        // Unknown location: keep a placeholder that only carries the id
        if (this.realmGet$location() == null) {
            this.realmSet$location(new LocationDbModel());
            this.realmGet$location().setId(locationId);
        }

    }

    public void setLocationId(int locationId) {
        this.realmSet$locationId(locationId);
    }

    /**
     * Follows the same lookup-then-placeholder steps as setLocation. A placeholder TeacherDbModel
     * carries only its id, so getName on it passes a null names value to JsonMapUtil.localize.
     */
    public void setTeacher(int teacherId) {
        this.realmSet$teacher(TeacherRepository.findById(teacherId));
        // Unknown teacher: keep a placeholder that only carries the id
        if (this.realmGet$teacher() == null) {
            this.realmSet$teacher(new TeacherDbModel());
            this.realmGet$teacher().setId(teacherId);
        }

    }

    /**
     * Writes only the number; call setTeacher as well when the link must match.
     */
    public void setTeacherId(int teacherId) {
        this.realmSet$teacherId(teacherId);
    }

    /**
     * Proxy-interface accessors: each reads or writes one field, with no repository lookup.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public LocationDbModel realmGet$location() {
        return this.location;
    }

    @Override
    public int realmGet$locationId() {
        return this.locationId;
    }

    @Override
    public TeacherDbModel realmGet$teacher() {
        return this.teacher;
    }

    @Override
    public int realmGet$teacherId() {
        return this.teacherId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$location(LocationDbModel location) {
        this.location = location;
    }

    @Override
    public void realmSet$locationId(int locationId) {
        this.locationId = locationId;
    }

    @Override
    public void realmSet$teacher(TeacherDbModel teacher) {
        this.teacher = teacher;
    }

    @Override
    public void realmSet$teacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
