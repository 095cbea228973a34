package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Studio location stored in Realm under a unique id. Text fields come in two kinds: names,
 * shortNames, addresses, districts and additionalInfo keep the raw setter text and are localized
 * through JsonMapUtil on each read. The rest are returned exactly as stored.
 */
public class LocationDbModel extends RealmObject {

    @PrimaryKey
    private int id;

    private String names;
    private String shortNames;

    /**
     * Both ids read 0 until set, since int fields start at 0.
     */
    private int regionId;
    private int wechatLocationId;

    /**
     * All flags default to false, so a location saved without setting one reads false for it.
     */
    private boolean isFuze;
    private boolean isFitness;
    private boolean isPilates;
    private boolean isYoga;
    private boolean isOnline;
    private boolean isPublic;

    private String code;
    private String addresses;
    private String districts;
    private String districtCode;
    private String contactNo;
    /**
     * Coordinates are kept as strings, so callers must parse them and handle null for a location
     * never given one.
     */
    private String latitude;
    private String longitude;
    private String image;
    private String additionalInfo;
    private String virtualTourLink;

    /**
     * Instantiates LocationDbModel
     */
    public LocationDbModel() {
    }

    /**
     * Gets additional info
     *
     * @return string
     */
    public String getAdditionalInfo() {
        return JsonMapUtil.getLocalizedString(additionalInfo);
    }

    /**
     * Gets address of a studio
     *
     * @return string
     */
    public String getAddress() {
        // Getter names are singular while setter names are plural. setAddresses stores raw text,
        // and this returns JsonMapUtil's localized result of it.
        return JsonMapUtil.getLocalizedString(addresses);
    }

    /**
     * Gets code of a studio
     *
     * @return string
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets contact number of a studio
     *
     * @return string
     */
    public String getContactNo() {
        return contactNo;
    }

    /**
     * Gets a district of a studio
     *
     * @return string
     */
    public String getDistrict() {
        return JsonMapUtil.getLocalizedString(districts);
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public int getId() {
        return id;
    }

    /**
     * Gets image URL
     *
     * @return string
     */
    public String getImage() {
        // image and virtualTourLink are returned as stored, with no localization.
        return image;
    }

    /**
     * Gets latitude of studio's location
     *
     * @return string
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Gets a longitude of a studio
     *
     * @return string
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Gets a name of a studio
     *
     * @return string
     */
    public String getName() {
        return JsonMapUtil.getLocalizedString(names);
    }

    /**
     * Gets region identifier
     *
     * @return identifier
     */
    public int getRegionId() {
        return regionId;
    }

    /**
     * Gets a short name of a studio
     *
     * @return string
     */
    public String getShortName() {
        // shortNames is localized as well, unlike RegionDbModel's shortName, which is returned as
        // stored.
        return JsonMapUtil.getLocalizedString(shortNames);
    }

    /**
     * Get url for the 360 view
     *
     * @return virtual Tour Link
     */
    public String getVirtualTourLink() {
        return virtualTourLink;
    }

    /**
     * Gets wechat location identifier
     *
     * @return identifier
     */
    public int getWechatLocationId() {
        return wechatLocationId;
    }

    /**
     * Gets value of whether can book FITNESS class
     *
     * @return boolean value
     */
    public boolean isFitness() {
        return isFitness;
    }

    /**
     * Gets the value of whether can book FUZE class
     *
     * @return boolean
     */
    public boolean isFuze() {
        return isFuze;
    }

    /**
     * Gets the value of whether this location is online
     *
     * @return boolean
     */
    public boolean isOnline() {
        return isOnline;
    }

    public boolean isPilates(){
        return isPilates;}

    /**
     * Gets value of whether this location is public
     *
     * @return boolean value
     */
    public boolean isPublic() {
        return isPublic;
    }

    /**
     * Gets value of whether can book YOGA class
     *
     * @return boolean value
     */
    public boolean isYoga() {
        return isYoga;
    }

    /**
     * Sets additional info
     *
     * @param additionalInfo string
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Sets address of a location
     *
     * @param addresses string
     */
    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    /**
     * Sets code of a location
     *
     * @param code string
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets contact number of a location.
     *
     * @param contactNo string
     */
    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    /**
     * Sets a district of a location.
     *
     * @param districts string
     */
    public void setDistricts(String districts) {
        this.districts = districts;
    }

    /**
     * Sets value of whether can book FITNESS class
     *
     * @param fitness boolean
     */
    public void setFitness(boolean fitness) {
        isFitness = fitness;
    }

    /**
     * Sets value of whether can book FUZE class
     *
     * @param fuze boolean
     */
    public void setFuze(boolean fuze) {
        isFuze = fuze;
    }

    /**
     * Realm does not allow the primary key of a stored object to change, so set id only before the
     * first save. Two locations with the same id cannot both be stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets image URL of a location
     *
     * @param image string
     */
    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets longitude of a location
     *
     * @param longitude string
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets name of a location
     *
     * @param names string
     */
    public void setNames(String names) {
        this.names = names;
    }

    /**
     * Sets value of whether this location is online
     *
     * @param online boolean
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Set value of whether this location has pilates class
     *
     * @param pilates boolean
     */
    public void setPilates(boolean pilates) {
        isPilates = pilates;
    }

    /**
     * Sets value for whether this location is public
     *
     * @param aPublic boolean
     */
    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    /**
     * Sets region identifier
     *
     * @param regionId identifier
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * Sets the short name of a location
     *
     * @param shortNames string
     */
    public void setShortNames(String shortNames) {
        this.shortNames = shortNames;
    }

    /**
     * Sets value for whether a location has a YOGA class
     *
     * @param yoga boolean
     */
    public void setYoga(boolean yoga) {
        isYoga = yoga;
    }

    /**
     * Set url for the 360 view
     *
     * @param url string
     */
    public void setVirtualTourLink(String url) {
        this.virtualTourLink = url;
    }

    /**
     * Sets unique identifier of the location used in Wechat
     *
     * @param wechatLocationId identifier
     */
    public void setWechatLocationId(int wechatLocationId) {
        this.wechatLocationId = wechatLocationId;
    }
}
