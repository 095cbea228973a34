/*
 * Holds one class type for Realm: ids for level, mood, pillar and special, display text, image
 * links, a category and five boolean flags. The name and description are kept as raw
 * multi-language text and become a single string only when read, because getName and
 * getDescription pass the stored value through JsonMapUtil.localize. setNames and setDescriptions
 * store the raw text unchanged. Every other getter and setter is a straight delegate to the
 * matching realmGet$/realmSet$ method, which Realm's proxy overrides on a managed instance.
 * ClassTypeLocationDbModel creates bare instances of this class that carry only an id when its
 * repository has no match.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calnevia_international_pure360_realm_model_ClassTypeDbModelRealmProxyInterface;

public class ClassTypeDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_ClassTypeDbModelRealmProxyInterface {
    private int id;
    /**
     * Raw stored text covering every language; getName returns JsonMapUtil.localize of it, not
     * this value.
     */
    private String names;
    /**
     * Raw text like names, localized by getDescription on every call rather than once when it is
     * written.
     */
    private String descriptions;
    /**
     * imageUrl and localImageUrl are set separately and neither setter touches the other, so
     * keeping them consistent is up to the caller.
     */
    private String imageUrl;
    private String localImageUrl;
    private String category;
    private int levelId;
    private int moodId;
    /**
     * moodName and specialName are stored as given and returned without localize, unlike names and
     * descriptions.
     */
    private String moodName;
    private int pillarId;
    private int specialId;
    private String specialName;
    private String specialColor;
    /**
     * The flags are independent booleans and nothing here makes them exclusive, so more than one
     * of isYoga, isPilates, isFitness and isFuze can be true at once.
     */
    private boolean isPublic;
    private boolean isYoga;
    private boolean isPilates;
    private boolean isFitness;
    private boolean isFuze;

    /**
     * Runs the same proxy context step as the other models, and only when Realm builds the
     * instance.
     */
    public ClassTypeDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Not symmetric with setNames, which takes raw text while this returns the localized string.
     * Writing this result back through setNames would replace the raw text with the single
     * localized string.
     */
    public String getName() {
        return JsonMapUtil.localize(realmGet$names());
    }

    public void setNames(String names) {
        realmSet$names(names);
    }

    /**
     * The stored value, null included, is passed straight to JsonMapUtil.localize with no check
     * here.
     */
    public String getDescription() {
        return JsonMapUtil.localize(realmGet$descriptions());
    }

    public void setDescriptions(String descriptions) {
        realmSet$descriptions(descriptions);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getLocalImageUrl() {
        return realmGet$localImageUrl();
    }

    public void setLocalImageUrl(String localImageUrl) {
        realmSet$localImageUrl(localImageUrl);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public int getLevelId() {
        return realmGet$levelId();
    }

    public void setLevelId(int levelId) {
        realmSet$levelId(levelId);
    }

    public int getMoodId() {
        return realmGet$moodId();
    }

    public void setMoodId(int moodId) {
        realmSet$moodId(moodId);
    }

    public String getMoodName() {
        return realmGet$moodName();
    }

    public void setMoodName(String moodName) {
        realmSet$moodName(moodName);
    }

    public int getPillarId() {
        return realmGet$pillarId();
    }

    public void setPillarId(int pillarId) {
        realmSet$pillarId(pillarId);
    }

    public int getSpecialId() {
        return realmGet$specialId();
    }

    public void setSpecialId(int specialId) {
        realmSet$specialId(specialId);
    }

    public String getSpecialName() {
        return realmGet$specialName();
    }

    public void setSpecialName(String specialName) {
        realmSet$specialName(specialName);
    }

    public String getSpecialColor() {
        return realmGet$specialColor();
    }

    public void setSpecialColor(String specialColor) {
        realmSet$specialColor(specialColor);
    }

    /**
     * The getter isPublic, the setter setPublic and its parameter aPublic all map to the isPublic
     * field through realmGet$isPublic/realmSet$isPublic.
     */
    public boolean isPublic() {
        return realmGet$isPublic();
    }

    public void setPublic(boolean aPublic) {
        realmSet$isPublic(aPublic);
    }

    public boolean isYoga() {
        return realmGet$isYoga();
    }

    public void setYoga(boolean yoga) {
        realmSet$isYoga(yoga);
    }

    public boolean isPilates() {
        return realmGet$isPilates();
    }

    public void setPilates(boolean pilates) {
        realmSet$isPilates(pilates);
    }

    public boolean isFitness() {
        return realmGet$isFitness();
    }

    public void setFitness(boolean fitness) {
        realmSet$isFitness(fitness);
    }

    public boolean isFuze() {
        return realmGet$isFuze();
    }

    public void setFuze(boolean fuze) {
        realmSet$isFuze(fuze);
    }

    /**
     * Plain field accessors for unmanaged instances, overridden by Realm's proxy on managed ones.
     * The localize step in getName still applies in both cases because it sits above
     * realmGet$names.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    /**
     * Returns the raw stored text without localize, which keeps every language intact when the
     * value must be copied or saved again.
     */
    @Override
    public String realmGet$names() {
        return names;
    }

    @Override
    public void realmSet$names(String value) {
        this.names = value;
    }

    @Override
    public String realmGet$descriptions() {
        return descriptions;
    }

    @Override
    public void realmSet$descriptions(String value) {
        this.descriptions = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        this.imageUrl = value;
    }

    @Override
    public String realmGet$localImageUrl() {
        return localImageUrl;
    }

    @Override
    public void realmSet$localImageUrl(String value) {
        this.localImageUrl = value;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String value) {
        this.category = value;
    }

    @Override
    public int realmGet$levelId() {
        return levelId;
    }

    @Override
    public void realmSet$levelId(int value) {
        this.levelId = value;
    }

    @Override
    public int realmGet$moodId() {
        return moodId;
    }

    @Override
    public void realmSet$moodId(int value) {
        this.moodId = value;
    }

    @Override
    public String realmGet$moodName() {
        return moodName;
    }

    @Override
    public void realmSet$moodName(String value) {
        this.moodName = value;
    }

    @Override
    public int realmGet$pillarId() {
        return pillarId;
    }

    @Override
    public void realmSet$pillarId(int value) {
        this.pillarId = value;
    }

    @Override
    public int realmGet$specialId() {
        return specialId;
    }

    @Override
    public void realmSet$specialId(int value) {
        this.specialId = value;
    }

    @Override
    public String realmGet$specialName() {
        return specialName;
    }

    @Override
    public void realmSet$specialName(String value) {
        this.specialName = value;
    }

    @Override
    public String realmGet$specialColor() {
        return specialColor;
    }

    @Override
    public void realmSet$specialColor(String value) {
        this.specialColor = value;
    }

    @Override
    public boolean realmGet$isPublic() {
        return isPublic;
    }

    @Override
    public void realmSet$isPublic(boolean value) {
        this.isPublic = value;
    }

    @Override
    public boolean realmGet$isYoga() {
        return isYoga;
    }

    @Override
    public void realmSet$isYoga(boolean value) {
        this.isYoga = value;
    }

    @Override
    public boolean realmGet$isPilates() {
        return isPilates;
    }

    @Override
    public void realmSet$isPilates(boolean value) {
        this.isPilates = value;
    }

    @Override
    public boolean realmGet$isFitness() {
        return isFitness;
    }

    @Override
    public void realmSet$isFitness(boolean value) {
        this.isFitness = value;
    }

    @Override
    public boolean realmGet$isFuze() {
        return isFuze;
    }

    @Override
    public void realmSet$isFuze(boolean value) {
        this.isFuze = value;
    }
}
