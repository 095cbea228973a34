// Stand-in for the proxy interface that Realm's annotation processor generates for
// UpSellingBarDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

public interface com_calnevia_international_pure360_realm_model_UpSellingBarDbModelRealmProxyInterface {
    String realmGet$code();
    String realmGet$color();
    int realmGet$groupId();
    int realmGet$id();
    String realmGet$names();
    int realmGet$urlId();
    void realmSet$code(String code);
    void realmSet$color(String color);
    void realmSet$groupId(int groupId);
    void realmSet$id(int id);
    void realmSet$names(String names);
    void realmSet$urlId(int urlId);
}
