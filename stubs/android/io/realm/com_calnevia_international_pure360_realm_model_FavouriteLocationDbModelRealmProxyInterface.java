// Stand-in for the proxy interface that Realm's annotation processor generates for
// FavouriteLocationDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.LocationDbModel;

public interface com_calnevia_international_pure360_realm_model_FavouriteLocationDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$locationId();
    void realmSet$locationId(int value);
    LocationDbModel realmGet$location();
    void realmSet$location(LocationDbModel value);
}
