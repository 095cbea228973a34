/*
 * Holds one reward offer, fixed once built, since it has getters and no setters, and implements
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same order and with the same types: rewardId, rewardName,
 * subtitle, rewardImageUrl, points as an int, then rewardStatus and rewardType. CREATOR is the
 * factory Android calls to rebuild an instance from a parcel.
 */
package com.calnevia.international.pure360.view.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reward offered for points. rewardStatus is the reward's stock status.
 */
public class PointRewardsViewModel implements Parcelable {
    private String rewardId;
    private String rewardName;
    private String subtitle;
    private String rewardImageUrl;
    private int points;
    private String rewardStatus;
    private String rewardType;

    /**
     * The only public way to set the fields; every value is stored as given, without checks.
     */
    public PointRewardsViewModel(String rewardId, String rewardName, String subtitle, String rewardImageUrl,
                                 int points, String rewardStatus, String rewardType) {
        this.rewardId = rewardId;
        this.rewardName = rewardName;
        this.subtitle = subtitle;
        this.rewardImageUrl = rewardImageUrl;
        this.points = points;
        this.rewardStatus = rewardStatus;
        this.rewardType = rewardType;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field on one side only
     * shifts every later read, so points would be read from where a string was written.
     */
    protected PointRewardsViewModel(Parcel in) {
        rewardId = in.readString();
        rewardName = in.readString();
        subtitle = in.readString();
        rewardImageUrl = in.readString();
        points = in.readInt();
        rewardStatus = in.readString();
        rewardType = in.readString();
    }

    /**
     * Android finds this factory through the public static field named CREATOR; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<PointRewardsViewModel> CREATOR = new Creator<PointRewardsViewModel>() {
        @Override
        public PointRewardsViewModel createFromParcel(Parcel in) {
            return new PointRewardsViewModel(in);
        }

        @Override
        public PointRewardsViewModel[] newArray(int size) {
            return new PointRewardsViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardId);
        dest.writeString(rewardName);
        dest.writeString(subtitle);
        dest.writeString(rewardImageUrl);
        dest.writeInt(points);
        dest.writeString(rewardStatus);
        dest.writeString(rewardType);
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRewardImageUrl() {
        return rewardImageUrl;
    }

    public int getPoints() {
        return points;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public String getRewardType() {
        return rewardType;
    }
}
