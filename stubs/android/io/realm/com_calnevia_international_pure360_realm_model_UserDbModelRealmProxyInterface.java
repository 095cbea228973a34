// Stand-in for the proxy interface that Realm's annotation processor generates for
// UserDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

public interface com_calnevia_international_pure360_realm_model_UserDbModelRealmProxyInterface {
    String realmGet$accessToken();
    String realmGet$aiaMembership();
    String realmGet$corporate();
    String realmGet$expiryDate();
    String realmGet$firstName();
    String realmGet$gender();
    int realmGet$homeClubId();
    int realmGet$id();
    boolean realmGet$isFitness();
    boolean realmGet$isGuestLogin();
    boolean realmGet$isYoga();
    String realmGet$lastName();
    String realmGet$mbo_rssid();
    String realmGet$mbo_uid();
    String realmGet$mobilePhone();
    String realmGet$password();
    int realmGet$userId();
    String realmGet$userName();
    void realmSet$accessToken(String accessToken);
    void realmSet$aiaMembership(String aiaMembership);
    void realmSet$corporate(String corporate);
    void realmSet$expiryDate(String expiryDate);
    void realmSet$firstName(String firstName);
    void realmSet$gender(String gender);
    void realmSet$homeClubId(int homeClubId);
    void realmSet$id(int id);
    void realmSet$isFitness(boolean isFitness);
    void realmSet$isGuestLogin(boolean isGuestLogin);
    void realmSet$isYoga(boolean isYoga);
    void realmSet$lastName(String lastName);
    void realmSet$mbo_rssid(String mbo_rssid);
    void realmSet$mbo_uid(String mbo_uid);
    void realmSet$mobilePhone(String mobilePhone);
    void realmSet$password(String password);
    void realmSet$userId(int userId);
    void realmSet$userName(String userName);
}
