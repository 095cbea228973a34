// Stand-in for the proxy interface that Realm's annotation processor generates for
// TeacherDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import com.calnevia.international.pure360.realm.model.LocationDbModel;

public interface com_calnevia_international_pure360_realm_model_TeacherDbModelRealmProxyInterface {
    String realmGet$descriptions();
    String realmGet$gender();
    LocationDbModel realmGet$homeLocation();
    int realmGet$homeLocationId();
    int realmGet$id();
    String realmGet$imageUrl();
    boolean realmGet$isFuze();
    boolean realmGet$isGroupFitness();
    boolean realmGet$isGroupYoga();
    boolean realmGet$isNew();
    String realmGet$isNewDesc();
    boolean realmGet$isNutritionist();
    boolean realmGet$isOnLeave();
    String realmGet$isOnLeaveDesc();
    boolean realmGet$isPilates();
    boolean realmGet$isPt();
    boolean realmGet$isPublic();
    boolean realmGet$isPy();
    String realmGet$localImageUrl();
    String realmGet$names();
    String realmGet$shortNames();
    void realmSet$descriptions(String descriptions);
    void realmSet$gender(String gender);
    void realmSet$homeLocation(LocationDbModel homeLocation);
    void realmSet$homeLocationId(int homeLocationId);
    void realmSet$id(int id);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$isFuze(boolean isFuze);
    void realmSet$isGroupFitness(boolean isGroupFitness);
    void realmSet$isGroupYoga(boolean isGroupYoga);
    void realmSet$isNew(boolean isNew);
    void realmSet$isNewDesc(String isNewDesc);
    void realmSet$isNutritionist(boolean isNutritionist);
    void realmSet$isOnLeave(boolean isOnLeave);
    void realmSet$isOnLeaveDesc(String isOnLeaveDesc);
    void realmSet$isPilates(boolean isPilates);
    void realmSet$isPt(boolean isPt);
    void realmSet$isPublic(boolean isPublic);
    void realmSet$isPy(boolean isPy);
    void realmSet$localImageUrl(String localImageUrl);
    void realmSet$names(String names);
    void realmSet$shortNames(String shortNames);
}
