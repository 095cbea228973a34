// Stand-in for the proxy interface that Realm's annotation processor generates for
// DashboardDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

public interface com_calnevia_international_pure360_realm_model_DashboardDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$code();
    void realmSet$code(String value);
    String realmGet$titles();
    void realmSet$titles(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    String realmGet$url();
    void realmSet$url(String value);
    int realmGet$order();
    void realmSet$order(int value);
}
