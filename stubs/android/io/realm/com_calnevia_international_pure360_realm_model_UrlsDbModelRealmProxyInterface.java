// Stand-in for the proxy interface that Realm's annotation processor generates for
// UrlsDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

public interface com_calnevia_international_pure360_realm_model_UrlsDbModelRealmProxyInterface {
    String realmGet$code();
    int realmGet$id();
    String realmGet$url();
    void realmSet$code(String code);
    void realmSet$id(int id);
    void realmSet$url(String url);
}
