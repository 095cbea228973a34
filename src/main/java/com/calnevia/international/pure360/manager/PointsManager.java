package com.calnevia.international.pure360.manager;

/**
 * The member's points balance and the badges of the points screens, kept while the app runs.
 */
public class PointsManager {
    private static final PointsManager instance = new PointsManager();

    /** -1 until a balance is known. */
    private int points = -1;
    private boolean voucherUpdate;
    private boolean referralUpdate;
    private boolean pointsVisible = true;

    public static PointsManager getInstance() {
        return instance;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /** Whether new vouchers arrived since the count was last stored. */
    public boolean hasVoucherUpdate() {
        return voucherUpdate;
    }

    public void setVoucherUpdate(boolean voucherUpdate) {
        this.voucherUpdate = voucherUpdate;
    }

    public boolean hasReferralUpdate() {
        return referralUpdate;
    }

    public void setPointsVisible(boolean pointsVisible) {
        this.pointsVisible = pointsVisible;
    }
}
