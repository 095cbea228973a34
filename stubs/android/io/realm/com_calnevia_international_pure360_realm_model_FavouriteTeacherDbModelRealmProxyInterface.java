// Stand-in for the proxy interface that Realm's annotation processor generates for
// FavouriteTeacherDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.TeacherDbModel;

public interface com_calnevia_international_pure360_realm_model_FavouriteTeacherDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$teacherId();
    void realmSet$teacherId(int value);
    TeacherDbModel realmGet$teacher();
    void realmSet$teacher(TeacherDbModel value);
}
