/*
 * Holds one teacher record for Realm storage: a name, an optional short name, a description, two
 * image paths, gender, a home location link with a separate home location id, and a set of boolean
 * flags, two of which have free-text descriptions. Every public getter and setter goes through the
 * realmGet$/realmSet$ pair for its field, so a subclass that overrides those pairs, as Realm's
 * generated proxies do, redirects all access without changing the public methods. The names,
 * shortNames and descriptions strings are stored as given and are passed through
 * JsonMapUtil.localize only when read. setHomeLocation resolves the link from an id through
 * LocationRepository and falls back to an id-only placeholder.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_TeacherDbModelRealmProxyInterface;

public class TeacherDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_TeacherDbModelRealmProxyInterface {
    /**
     * Raw text stored unchanged; getName localizes it, and getShortName falls back to it when
     * shortNames is null.
     */
    private String names;
    /**
     * Set from an id by setHomeLocation, which never leaves it null after it runs.
     */
    public LocationDbModel homeLocation;
    /**
     * TeacherLocationDbModel.setTeacher builds placeholder teachers that carry only this value.
     */
    public int id;
    /**
     * Kept apart from homeLocation: setHomeLocation does not write this number and
     * setHomeLocationId does not touch the link, so callers set both when the two must match.
     */
    private int homeLocationId;
    /**
     * Paired with isOnLeaveDesc, but the flag and its text have separate setters and are never
     * updated together.
     */
    private boolean isOnLeave;
    private boolean isFuze;
    private boolean isPilates;
    /**
     * Paired with isNewDesc in the same way as isOnLeave; each is written by its own setter.
     */
    private boolean isNew;
    private boolean isPy;
    private boolean isGroupFitness;
    private boolean isGroupYoga;
    private boolean isPt;
    private boolean isPublic;
    private String isOnLeaveDesc;
    private boolean isNutritionist;
    /**
     * Raw text; setDescriptions stores it unchanged and getDescription localizes it on each read.
     */
    private String descriptions;
    /**
     * May be null, which is the only case in which getShortName uses names instead.
     */
    private String shortNames;
    private String isNewDesc;
    /**
     * imageUrl and localImageUrl have independent setters, and neither getter derives one path
     * from the other.
     */
    private String imageUrl;
    private String localImageUrl;
    private String gender;

    public TeacherDbModel() {
        // Managed proxies need their object context set up before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Localization runs on every call and nothing is cached, so a changed descriptions value shows
     * up on the next read.
     */
    public String getDescription() {
        return JsonMapUtil.localize(this.realmGet$descriptions());
    }

    public String getGender() {
        return this.realmGet$gender();
    }

    public LocationDbModel getHomeLocation() {
        return this.realmGet$homeLocation();
    }

    public int getHomeLocationId() {
        return this.realmGet$homeLocationId();
    }

    public int getId() {
        return this.realmGet$id();
    }

    public String getImageUrl() {
        return this.realmGet$imageUrl();
    }

    public String getIsNewDesc() {
        return this.realmGet$isNewDesc();
    }

    public String getIsOnLeaveDesc() {
        return this.realmGet$isOnLeaveDesc();
    }

    public String getLocalImageUrl() {
        return this.realmGet$localImageUrl();
    }

    /**
     * Only a null shortNames triggers the fallback; an empty shortNames is not null, so it is
     * localized as it is. Example: shortNames null with names set returns the localized names,
     * while any non-null shortNames returns its own localized form.
     */
    public String getShortName() {
        return this.realmGet$shortNames() != null ? JsonMapUtil.localize(this.realmGet$shortNames()) : JsonMapUtil.localize(this.realmGet$names());
    }

    public String getName() {
        return JsonMapUtil.localize(this.realmGet$names());
    }

    /**
     * Each flag getter returns the stored boolean unchanged; a flag that was never set reads
     * false, the Java default.
     */
    public boolean isFuze() {
        return this.realmGet$isFuze();
    }

    public boolean isGroupFitness() {
        return this.realmGet$isGroupFitness();
    }

    public boolean isGroupYoga() {
        return this.realmGet$isGroupYoga();
    }

    public boolean isNew() {
        return this.realmGet$isNew();
    }

    public boolean isNutritionist() {
        return this.realmGet$isNutritionist();
    }

    public boolean isOnLeave() {
        return this.realmGet$isOnLeave();
    }

    public boolean isPilates() {
        return this.realmGet$isPilates();
    }

    public boolean isPt() {
        return this.realmGet$isPt();
    }

    public boolean isPublic() {
        return this.realmGet$isPublic();
    }

    public boolean isPy() {
        return this.realmGet$isPy();
    }

    /**
     * Stores the raw text; localization happens only in getDescription.
     */
    public void setDescriptions(String descriptions) {
        this.realmSet$descriptions(descriptions);
    }

    /**
     * Flag setters drop the "is" prefix from their names (setFuze writes isFuze), and each writes
     * exactly one field.
     */
    public void setFuze(boolean fuze) {
        this.realmSet$isFuze(fuze);
    }

    public void setGender(String gender) {
        this.realmSet$gender(gender);
    }

    public void setGroupFitness(boolean groupFitness) {
        this.realmSet$isGroupFitness(groupFitness);
    }

    public void setGroupYoga(boolean groupYoga) {
        this.realmSet$isGroupYoga(groupYoga);
    }

    /**
     * Takes an id, not an object. The lookup result is stored first, and only a null result leads
     * to the placeholder. Example: if findById(7) returns null, homeLocation becomes a new
     * LocationDbModel with id 7. homeLocationId is left unchanged either way.
     */
    public void setHomeLocation(int locationId) {
        this.realmSet$homeLocation(LocationRepository.findById(locationId));
        // Unknown location: keep a placeholder that only carries the id
        if (this.realmGet$homeLocation() == null) {
            this.realmSet$homeLocation(new LocationDbModel());
            this.realmGet$homeLocation().setId(locationId);
        }

    }

    /**
     * Writes only the number; the homeLocation link is not looked up or changed.
     */
    public void setHomeLocationId(int homeLocationId) {
        this.realmSet$homeLocationId(homeLocationId);
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setImageUrl(String imageUrl) {
        this.realmSet$imageUrl(imageUrl);
    }

    public void setIsNewDesc(String isNewDesc) {
        this.realmSet$isNewDesc(isNewDesc);
    }

    public void setIsOnLeaveDesc(String isOnLeaveDesc) {
        this.realmSet$isOnLeaveDesc(isOnLeaveDesc);
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.realmSet$localImageUrl(localImageUrl);
    }

    public void setNew(boolean isNew) {
        this.realmSet$isNew(isNew);
    }

    public void setNutritionist(boolean nutritionist) {
        this.realmSet$isNutritionist(nutritionist);
    }

    public void setOnLeave(boolean onLeave) {
        this.realmSet$isOnLeave(onLeave);
    }

    public void setPilates(boolean pilates) {
        this.realmSet$isPilates(pilates);
    }

    public void setPt(boolean pt) {
        this.realmSet$isPt(pt);
    }

    public void setPublic(boolean isPublic) {
        this.realmSet$isPublic(isPublic);
    }

    public void setPy(boolean py) {
        this.realmSet$isPy(py);
    }

    /**
     * Stores the raw text; getName, and getShortName when shortNames is null, localize it on read.
     */
    public void setNames(String names) {
        this.realmSet$names(names);
    }

    public void setShortNames(String shortNames) {
        this.realmSet$shortNames(shortNames);
    }

    /**
     * From here to the end, each realmGet$/realmSet$ method reads or writes one backing field
     * directly, and every public accessor above calls one of them.
     */
    @Override
    public String realmGet$descriptions() {
        return this.descriptions;
    }

    @Override
    public String realmGet$gender() {
        return this.gender;
    }

    @Override
    public LocationDbModel realmGet$homeLocation() {
        return this.homeLocation;
    }

    @Override
    public int realmGet$homeLocationId() {
        return this.homeLocationId;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public boolean realmGet$isFuze() {
        return this.isFuze;
    }

    @Override
    public boolean realmGet$isGroupFitness() {
        return this.isGroupFitness;
    }

    @Override
    public boolean realmGet$isGroupYoga() {
        return this.isGroupYoga;
    }

    @Override
    public boolean realmGet$isNew() {
        return this.isNew;
    }

    @Override
    public String realmGet$isNewDesc() {
        return this.isNewDesc;
    }

    @Override
    public boolean realmGet$isNutritionist() {
        return this.isNutritionist;
    }

    @Override
    public boolean realmGet$isOnLeave() {
        return this.isOnLeave;
    }

    @Override
    public String realmGet$isOnLeaveDesc() {
        return this.isOnLeaveDesc;
    }

    @Override
    public boolean realmGet$isPilates() {
        return this.isPilates;
    }

    @Override
    public boolean realmGet$isPt() {
        return this.isPt;
    }

    @Override
    public boolean realmGet$isPublic() {
        return this.isPublic;
    }

    @Override
    public boolean realmGet$isPy() {
        return this.isPy;
    }

    @Override
    public String realmGet$localImageUrl() {
        return this.localImageUrl;
    }

    @Override
    public String realmGet$names() {
        return this.names;
    }

    @Override
    public String realmGet$shortNames() {
        // Returns null when no short name is set; getShortName depends on that null to choose
        // names.
        return this.shortNames;
    }

    @Override
    public void realmSet$descriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    /**
     * Accepts any LocationDbModel, including null; the id lookup and placeholder happen only in
     * setHomeLocation.
     */
    @Override
    public void realmSet$homeLocation(LocationDbModel homeLocation) {
        this.homeLocation = homeLocation;
    }

    @Override
    public void realmSet$homeLocationId(int homeLocationId) {
        this.homeLocationId = homeLocationId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$isFuze(boolean isFuze) {
        this.isFuze = isFuze;
    }

    @Override
    public void realmSet$isGroupFitness(boolean isGroupFitness) {
        this.isGroupFitness = isGroupFitness;
    }

    @Override
    public void realmSet$isGroupYoga(boolean isGroupYoga) {
        this.isGroupYoga = isGroupYoga;
    }

    @Override
    public void realmSet$isNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public void realmSet$isNewDesc(String isNewDesc) {
        this.isNewDesc = isNewDesc;
    }

    @Override
    public void realmSet$isNutritionist(boolean isNutritionist) {
        this.isNutritionist = isNutritionist;
    }

    @Override
    public void realmSet$isOnLeave(boolean isOnLeave) {
        this.isOnLeave = isOnLeave;
    }

    @Override
    public void realmSet$isOnLeaveDesc(String isOnLeaveDesc) {
        this.isOnLeaveDesc = isOnLeaveDesc;
    }

    @Override
    public void realmSet$isPilates(boolean isPilates) {
        this.isPilates = isPilates;
    }

    @Override
    public void realmSet$isPt(boolean isPt) {
        this.isPt = isPt;
    }

    @Override
    public void realmSet$isPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public void realmSet$isPy(boolean isPy) {
        this.isPy = isPy;
    }

    @Override
    public void realmSet$localImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    @Override
    public void realmSet$names(String names) {
        this.names = names;
    }

    @Override
    public void realmSet$shortNames(String shortNames) {
        this.shortNames = shortNames;
    }
}
