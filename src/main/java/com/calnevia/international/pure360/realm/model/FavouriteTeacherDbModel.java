/*
 * Marks one teacher as a favourite in Realm, pairing teacherId with a link to the TeacherDbModel.
 * The constructor attaches Realm's object context only when Realm itself builds the instance.
 */
package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_FavouriteTeacherDbModelRealmProxyInterface;

public class FavouriteTeacherDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_FavouriteTeacherDbModelRealmProxyInterface {
    public int id;
    public int teacherId;
    /**
     * Public like the other fields, but on a managed instance only getTeacher reaches the stored
     * link. A direct read of this field sees the Java field instead.
     */
    public TeacherDbModel teacher;

    public FavouriteTeacherDbModel() {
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

    public int getTeacherId() {
        return realmGet$teacherId();
    }

    public void setTeacherId(int teacherId) {
        realmSet$teacherId(teacherId);
    }

    public TeacherDbModel getTeacher() {
        return realmGet$teacher();
    }

    /**
     * Does no lookup by id: the object passed in is stored as is, and teacherId is not derived
     * from it.
     */
    public void setTeacher(TeacherDbModel teacher) {
        realmSet$teacher(teacher);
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
    public int realmGet$teacherId() {
        return teacherId;
    }

    @Override
    public void realmSet$teacherId(int value) {
        this.teacherId = value;
    }

    @Override
    public TeacherDbModel realmGet$teacher() {
        return teacher;
    }

    @Override
    public void realmSet$teacher(TeacherDbModel value) {
        this.teacher = value;
    }
}
