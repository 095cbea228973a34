// Stand-in for the proxy interface that Realm's annotation processor generates for
// AdvertisementDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

public interface com_calnevia_international_pure360_realm_model_AdvertisementDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$image();
    void realmSet$image(String value);
    int realmGet$displayDuration();
    void realmSet$displayDuration(int value);
    String realmGet$redirectType();
    void realmSet$redirectType(String value);
    String realmGet$redirectUrl();
    void realmSet$redirectUrl(String value);
    int realmGet$repeatMax();
    void realmSet$repeatMax(int value);
    int realmGet$repeatPeriod();
    void realmSet$repeatPeriod(int value);
    int realmGet$repeatCount();
    void realmSet$repeatCount(int value);
    String realmGet$lastShowTime();
    void realmSet$lastShowTime(String value);
    boolean realmGet$exist();
    void realmSet$exist(boolean value);
    int realmGet$regionId();
    void realmSet$regionId(int value);
    Integer realmGet$advertisementTemplateId();
    void realmSet$advertisementTemplateId(Integer value);
}
