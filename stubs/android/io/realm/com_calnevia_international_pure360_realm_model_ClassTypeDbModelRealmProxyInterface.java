// Stand-in for the proxy interface that Realm's annotation processor generates for
// ClassTypeDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

public interface com_calnevia_international_pure360_realm_model_ClassTypeDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$names();
    void realmSet$names(String value);
    String realmGet$descriptions();
    void realmSet$descriptions(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    String realmGet$localImageUrl();
    void realmSet$localImageUrl(String value);
    String realmGet$category();
    void realmSet$category(String value);
    int realmGet$levelId();
    void realmSet$levelId(int value);
    int realmGet$moodId();
    void realmSet$moodId(int value);
    String realmGet$moodName();
    void realmSet$moodName(String value);
    int realmGet$pillarId();
    void realmSet$pillarId(int value);
    int realmGet$specialId();
    void realmSet$specialId(int value);
    String realmGet$specialName();
    void realmSet$specialName(String value);
    String realmGet$specialColor();
    void realmSet$specialColor(String value);
    boolean realmGet$isPublic();
    void realmSet$isPublic(boolean value);
    boolean realmGet$isYoga();
    void realmSet$isYoga(boolean value);
    boolean realmGet$isPilates();
    void realmSet$isPilates(boolean value);
    boolean realmGet$isFitness();
    void realmSet$isFitness(boolean value);
    boolean realmGet$isFuze();
    void realmSet$isFuze(boolean value);
}
