/*
 * Holds one row of a team roster list: a player or none, its current roster status and position,
 * and the first status and position it was given. It also carries the view type, sticky header ID,
 * slot number and action button that decide how the row is shown. The setters record the first
 * non-null status and position, and setDirtyIfRowChanged compares against them. One comparator
 * sorts rows by status order; the other sorts by position ID, then by surname, with empty slots
 * last.
 */
package com.renvivex.sports.fantasy.model.roster;

import android.text.TextUtils;

import com.renvivex.sports.fantasy.data.common.Player;
import com.renvivex.sports.fantasy.data.common.PlayerCommon;
import com.renvivex.sports.fantasy.util.NullUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * UI model for team roster row/slot.
 *
 * Note: values such as 'status' and 'pos' are mutable.
 */
@Deprecated
public class TeamLineupItem {

    /**
     * View type codes for the row; init starts every row as VIEW_TYPE_ROSTER_SLOT, and setViewType
     * switches it.
     */
    public static final int VIEW_TYPE_ROSTER_SLOT = 0;
    public static final int VIEW_TYPE_ACTION_BUTTON = 1;
    public static final int VIEW_TYPE_STICKY_HEADER = 3;
    public static final int VIEW_TYPE_STATE_FARM_AD = 4;
    public static final int VIEW_TYPE_STATE_FARM_LINEUP_OPTIMIZER = 5;

    /**
     * Header group IDs; init places every row under STICKY_HEADER_ID_ROSTER_STATUS until
     * setStickyHeaderId changes it.
     */
    public static final int STICKY_HEADER_ID_ROSTER_STATUS = 0;
    public static final int STICKY_HEADER_ID_ADD_PLAYER = 1;
    public static final int STICKY_HEADER_ID_DROP_PLAYER = 2;
    public static final int STICKY_HEADER_ID_MOVE_PLAYER = 3;


    // MEMBERS ------------------------------------------------------------------------------------

    private String mInitialRosterStatus;
    /**
     * This field and mInitialRosterStatus above hold the first non-null values given. They are the
     * baseline that setDirtyIfRowChanged checks the current values against.
     */
    private String mInitialRosterPosition;
    private String mRosterStatus;
    private String mRosterPosition;
    /**
     * -1 means no position ID. Because the comparator subtracts IDs, it sorts ahead of any
     * non-negative ID.
     */
    private int mRosterPositionId;
    private PlayerCommon mPlayer;
    private String mActionButton;
    private int mViewType;      // view type id
    private int mStickyHeaderId;
    private int mSlotNum;
    private boolean mDirty;
    private boolean mStateFarmPlayer;

    public List<String> statFilter = new ArrayList<>();
    public List<String> statLabel = new ArrayList<>();

    // COMPARATORS --------------------------------------------------------------------------------

    private static final Comparator<TeamLineupItem> sRosterStatusComparator = (o1, o2) -> RosterStatus.getRosterStatusOrder(o1.mRosterStatus) - RosterStatus.getRosterStatusOrder(o2.mRosterStatus);

    /**
     * Orders by position ID first. When IDs match, filled rows come before empty ones, then rows
     * sort by surname.
     */
    private static final Comparator<TeamLineupItem> sRosterPositionComparator = (o1, o2) -> {
        // The difference carries the sign the sort needs; for example, IDs 2 and 5 give -3, so the
        // ID 2 row sorts first.
        int rowIdDiff = o1.mRosterPositionId - o2.mRosterPositionId;
        if (rowIdDiff == 0) {
            if (o1.getPlayer() == null && o2.getPlayer() == null) {
                return 0;
            } else if (o1.getPlayer() == null) {
                // o1 is empty and o2 is filled, so o1 sorts after o2.
                return 1;
            } else if (o2.getPlayer() == null) {
                return -1;
            }
            // last name, or full name if there is no last name
            String o1FullName = NullUtils.emptyStringIfNull(o1.getPlayer().getFullname());
            String o1LastName = NullUtils.emptyStringIfNull(o1.getPlayer().getLastname());
            String o2FullName = NullUtils.emptyStringIfNull(o2.getPlayer().getFullname());
            String o2LastName = NullUtils.emptyStringIfNull(o2.getPlayer().getLastname());
            // For example, full name "X Y" with last name "Y" compares as "Y"; a null or empty
            // last name falls back to the whole full name.
            if (!TextUtils.isEmpty(o1LastName)) {
                o1FullName = o1LastName;
            }
            if (!TextUtils.isEmpty(o2LastName)) {
                o2FullName = o2LastName;
            }
            // String.compareTo is case-sensitive, so uppercase letters sort before lowercase ones.
            return o1FullName.compareTo(o2FullName);
        } else {
            return rowIdDiff;
        }
    };


    // CONSTRUCTOR --------------------------------------------------------------------------------

    public TeamLineupItem() {
        // Every constructor runs init first, so the position ID and slot start at -1 and the row
        // starts as a clean roster slot.
        init();
    }

    public TeamLineupItem(PlayerCommon player) {
        init();
        this.mPlayer = player;
    }


    /**
     * Initial and current values are set to the same status and position, so setDirtyIfRowChanged
     * reports no change until a setter moves them apart.
     */
    public TeamLineupItem(PlayerCommon player, String status, String pos, int posId) {
        init();
        this.mPlayer = player;
        this.mInitialRosterStatus = status;
        this.mInitialRosterPosition = pos;
        this.mRosterStatus = status;
        this.mRosterPosition = pos;
        this.mRosterPositionId = posId;
    }

    protected TeamLineupItem(String pos) {
        init();
        // Going through the setter makes pos the initial position as well and leaves the position
        // ID at -1.
        setRosterPosition(pos);
    }


    // PRIVATE METHODS ----------------------------------------------------------------------------

    private void init() {
        this.mRosterPositionId = -1;
        this.mSlotNum = -1;
        this.mDirty = false;
        this.mStickyHeaderId = STICKY_HEADER_ID_ROSTER_STATUS;
        this.mViewType = VIEW_TYPE_ROSTER_SLOT;
    }


    // PUBLIC METHODS -----------------------------------------------------------------------------

    public String getPlayerId() {
        // Returns null when there is no player, which hasPlayer and isEmpty rely on.
        return mPlayer != null ? mPlayer.getId() : null;
    }

    public String getRosterPosition() {
        // A null or empty stored position falls back to the player's own roster position. With no
        // player, the stored value, possibly null, is returned.
        if (mPlayer != null && TextUtils.isEmpty(mRosterPosition)) {
            return mPlayer.getRosterPos();
        } else {
            return mRosterPosition;
        }
    }

    public boolean isStateFarmPlayer() {
        return mStateFarmPlayer;
    }

    public boolean isNoLongerEligibleForIL() {
        return mPlayer != null && mPlayer.isNoLongerEligibleForIL();
    }

    public boolean isNoLongerEligibleForML() {
        return mPlayer != null && mPlayer.isNoLongerEligibleForML();
    }

    public void setRosterPosition(String pos) {
        setRosterPosition(pos, -1);
    }

    public void setRosterPosition(String pos, int posId) {
        this.mRosterPosition = pos;
        this.mRosterPositionId = posId;
        // Only the first non-null position becomes the baseline. For example, setting "BN" then
        // "QB" leaves the initial value "BN" and the current value "QB".
        if (mInitialRosterPosition == null) {
            mInitialRosterPosition = pos;
        }
    }

    public void setRosterStatus(String status) {
        this.mRosterStatus = status;
        // As with position, only the first non-null status is kept as the baseline; later calls
        // change only the current status.
        if (this.mInitialRosterStatus == null) {
            this.mInitialRosterStatus = status;
        }
    }

    public String getRosterStatus() {
        return mRosterStatus;
    }

    public void setPlayer(Player player) {
        this.mPlayer = player;
    }

    public PlayerCommon getPlayer() {
        return this.mPlayer;
    }

    public boolean hasPlayer() {
        // A player whose ID is null counts as no player, so this test goes by the ID and not by
        // mPlayer alone.
        return getPlayerId() != null;
    }

    public boolean isPlayerLocked() {
        return getPlayer() == null ? false : getPlayer().isLocked();
    }

    public boolean isEmpty() {
        return !hasPlayer();
    }

    public boolean isDirty() {
        return mDirty;
    }

    /**
     * Flag the lineup item as 'dirty' iff the roster status and/or position was/were changed.
     */
    public void setDirtyIfRowChanged() {
        // Only current and initial values are compared, so a row moved away and back again is
        // clean. TextUtils.equals treats two nulls as equal.
        mDirty = true;
        if (TextUtils.equals(mInitialRosterStatus, mRosterStatus) && TextUtils.equals(mInitialRosterPosition, mRosterPosition)) {
            mDirty = false;
        }
    }

    public void setDirty(boolean changed) {
        // Sets the flag directly, without comparing against the initial values.
        mDirty = changed;
    }

    public void setSlotNum(int slotNum) {
        this.mSlotNum = slotNum;
    }

    public int getSlotNum() {
        return mSlotNum;
    }

    public void setStickyHeaderId(int id) {
        mStickyHeaderId = id;
    }

    public int getStickyHeaderId() {
        return mStickyHeaderId;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    public String getActionButton() {
        return mActionButton;
    }

    public void setActionButton(String actionButton) {
        mActionButton = actionButton;
    }

    public void setStateFarmPlayer(boolean stateFarm) {
        mStateFarmPlayer = stateFarm;
    }


    // INNER CLASSES ------------------------------------------------------------------------------

    /**
     * Interface clients may use to handle team roster table row button clicks or long presses.
     */
    public interface ClickHandler {
        void onClick(TeamLineupItem item, int position);

        void onLongPress(TeamLineupItem item, int position);
    }

    // OVERRIDES ----------------------------------------------------------------------------------

    @Override
    public String toString() {
        // Prints the stored position, not the player fallback used by getRosterPosition.
        StringBuilder sb = new StringBuilder();
        sb.append("[ROSTER ROW] ");
        sb.append("STATUS: ").append(mRosterStatus);
        sb.append(" POS: ").append(mRosterPosition);
        sb.append(" POS_ID: ").append(mRosterPositionId);
        if (mPlayer != null) {
            sb.append(" NAME: ").append(mPlayer.getFullname());
        } else {
            sb.append(" NAME: ").append("-");
        }
        return sb.toString();
    }

    /**
     * The status comparator subtracts RosterStatus.getRosterStatusOrder values. Both getters
     * return the same shared comparator instances on every call.
     */
    public static Comparator<TeamLineupItem> getRosterStatusComparator() {
        return sRosterStatusComparator;
    }

    public static Comparator<TeamLineupItem> getRosterPositionComparator() {
        return sRosterPositionComparator;
    }
}
