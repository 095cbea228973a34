// Stand-in for the proxy interface that Realm's annotation processor generates for
// ClassTypeLocationDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;

public interface com_calnevia_international_pure360_realm_model_ClassTypeLocationDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$classId();
    void realmSet$classId(int value);
    int realmGet$locationId();
    void realmSet$locationId(int value);
    ClassTypeDbModel realmGet$classType();
    void realmSet$classType(ClassTypeDbModel value);
    LocationDbModel realmGet$location();
    void realmSet$location(LocationDbModel value);
}
