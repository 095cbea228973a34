// Stand-in for the proxy interface that Realm's annotation processor generates for
// FavouriteClassDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;

public interface com_calnevia_international_pure360_realm_model_FavouriteClassDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$classTypeId();
    void realmSet$classTypeId(int value);
    ClassTypeDbModel realmGet$classType();
    void realmSet$classType(ClassTypeDbModel value);
}
