// Stand-in for the proxy interface that Realm's annotation processor generates for
// TeacherLocationDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;

public interface com_calnevia_international_pure360_realm_model_TeacherLocationDbModelRealmProxyInterface {
    int realmGet$id();
    LocationDbModel realmGet$location();
    int realmGet$locationId();
    TeacherDbModel realmGet$teacher();
    int realmGet$teacherId();
    void realmSet$id(int id);
    void realmSet$location(LocationDbModel location);
    void realmSet$locationId(int locationId);
    void realmSet$teacher(TeacherDbModel teacher);
    void realmSet$teacherId(int teacherId);
}
