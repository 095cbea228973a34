// Stand-in for the proxy interface that Realm's annotation processor generates under a shrunk
// name for FavouriteTeacherDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.TeacherDbModel;

public interface t0 {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$teacherId();
    void realmSet$teacherId(int value);
    TeacherDbModel realmGet$teacher();
    void realmSet$teacher(TeacherDbModel value);
}
