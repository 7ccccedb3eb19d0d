/*
 * Builds and edits one fantasy team's lineup as an ordered list of TeamLineupItem rows, each
 * either a player or an empty active placeholder, tagged with a roster status code (A, RS, I, PR,
 * ML) and a roster position. A constructor reads the league rules and players and calls
 * initLineup. That derives per-status and per-position min/max limits, lays out active rows per
 * position (adding a placeholder when a position is short), appends non-active rows, numbers the
 * slots and validates. swapPlayer and the sendTo* methods change only status, position and dirty
 * flags. Slot numbers, the per-position active counts used by getEligibleRosterStatusForPlayer and
 * the warning text are refreshed only by rebuildLineup. createSaveLineupPayload turns the dirty
 * rows into the JSON body for saving.
 */
package com.renvivex.sports.fantasy.model.roster;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.ArrayMap;

import com.renvivex.sports.fantasy.data.common.PlayerCommon;
import com.renvivex.sports.fantasy.data.common.Wildcard;
import com.renvivex.sports.fantasy.data.league.rules.Position;
import com.renvivex.sports.fantasy.data.league.rules.Rules;
import com.renvivex.sports.fantasy.data.league.rules.Status;
import com.renvivex.sports.fantasy.data.league.rules.Transactions;
import com.renvivex.sports.fantasy.data.roster.RosterBody;
import com.renvivex.sports.fantasy.data.stats.players.StatsBody;
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsAdapter;
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Deprecated
public class TeamLineup {
    /**
     * Rows in display order; a row's index equals its slot number right after initLineup or
     * rebuildLineup, but a swap that removes an empty row leaves later slot numbers stale until
     * the next rebuild.
     */
    private ArrayList<TeamLineupItem> mLineup = new ArrayList<>();
    private String mTeamId;
    private Rules mRules;
    private String mEffectivePoint;
    /**
     * Position abbreviation to its index in the rules' position list, passed along with the
     * position to each row; the third listed position gets 2.
     */
    private ArrayMap<String, Integer> mRosterPositionId = new ArrayMap<>();
    /**
     * Active players per position as first loaded; rebuildLineup compares current counts with this
     * to decide whether a short position's empty slot counts as a change.
     */
    private ArrayMap<String, Integer> mInitialPositionCount = new ArrayMap<>();
    /**
     * Status code to its min/max, filled only for the five status descriptions recognized in
     * initLineup; a missing key means the status is not offered.
     */
    private Map<String, MinMax> mRosterStatusMinMaxArrayMap = new ArrayMap<>();
    private Map<String, MinMax> mRosterPositionMinMaxArrayMap = new ArrayMap<>();
    /**
     * Current non-empty active count per position, refreshed only by initLineup and rebuildLineup,
     * and read by the active-status eligibility check.
     */
    private ArrayMap<String, Integer> mPlayersInActiveRosterPosition = new ArrayMap<>();
    /**
     * Null when the last validate() found nothing to report, otherwise the warning text.
     */
    private String mValidationErrorMessage;
    /**
     * Reused result list: every call to getLineupByPosition clears and refills this same instance,
     * so a list returned earlier changes on the next call.
     */
    private ArrayList<TeamLineupItem> mLineupByPosition;
    /**
     * Reused the same way by getLineupWithoutPosition.
     */
    private ArrayList<TeamLineupItem> mLineupWithoutPosition;
    /**
     * Player ids from the roster response; rows for these players outside the active status get
     * the state farm flag.
     */
    private List<String> mStateFarmPlayersList;
    /**
     * Stays "off" unless the roster response carries state farm data.
     */
    private String mStateFarmStatus = "off";
    public Pair<String[], String[]> statFilter = null;
    private StatsBody statsBody;
    private long timeStamp;
    public boolean showLineupOptimizer;

    /**
     * Used only by createSaveLineupPayload to serialize the save request.
     */
    private Moshi moshi = new Moshi.Builder().build();

    /**
     * When enabled by the league transaction rules, injured status is limited to players whose pro
     * status is IL or IR; mRestrictMlStatus likewise limits minors to pro status "M".
     */
    private boolean mRestrictIStatus;
    private boolean mRestrictMlStatus;

    public TeamLineup(String teamId, TeamAssetsBody teamAssetsBody, Rules rules, String point){

        // A null argument leaves an object with no team id, no rules and an empty lineup.
        if(teamId == null || teamAssetsBody == null || rules == null){
            return;
        }

        mTeamId = teamId;
        mRules = rules;
        mEffectivePoint = point;

        // TeamAssetsAdapter flattens the team assets into PlayerCommon entries before the layout
        // is built.
        initLineup(TeamAssetsAdapter.getPlayersFromTeamAssets(teamAssetsBody));
    }

    public TeamLineup(String teamId, RosterBody imRosterBody, StatsBody statsBody, Pair<String[], String[]> statFilter, long timeStamp) {

        // Returns with an empty lineup and no rules.
        if(imRosterBody == null || teamId == null){
            return;
        }

        mTeamId = teamId;
        mRules = imRosterBody.getRules();

        if(imRosterBody.getRosters() != null) {
            // The point value is echoed back in the save payload.
            mEffectivePoint = imRosterBody.getRosters().getPoint();
        }

        if(imRosterBody.getState_farm_players() != null){
            mStateFarmStatus = imRosterBody.getState_farm_players().getState();
            mStateFarmPlayersList = imRosterBody.getState_farm_players().getPlayers();
        }

        // The optimizer is shown when either the top-level flag or the rosters flag equals "1".
        showLineupOptimizer = "1".equals(imRosterBody.getShow_lineup_optimizer()) ||
                (imRosterBody.getRosters() != null && "1".equals(imRosterBody.getRosters().getShow_lineup_optimizer()));

        this.statsBody = statsBody;
        this.statFilter = statFilter;
        this.timeStamp = timeStamp;

        // Only the first team in the response is laid out; without rosters or teams the lineup
        // stays empty and no limits are loaded.
        if (imRosterBody.getRosters() != null && !imRosterBody.getRosters().getTeams().isEmpty()) {
            initLineup(imRosterBody.getRosters().getTeams().get(0).getPlayers());
        }
    }

    /**
     * Creates a lineup with no rows, rules or limits.
     */
    public TeamLineup() {

    }

    @Override
    public String toString() {
        // Debug text: a header line followed by one line per row.
        StringBuilder sb = new StringBuilder();
        sb.append("[TEAM LINEUP]\n");
        for (TeamLineupItem teamLineupItem : mLineup) {
            sb.append(teamLineupItem.toString());
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * False when no rules were loaded.
     */
    public boolean isLineupInDailyLeague() {
        if (mRules != null) {
            if (mRules.isDailyLeague()) {
                return true;
            }
        }
        return false;
    }

    public boolean rollingLocksEnabled() {
        if (mRules != null) {
            return mRules.hasRollingLocks();
        }
        return false;
    }

    public String getPoint() {
        return mEffectivePoint;
    }

    public List<TeamLineupItem> getLineup() {
        // Returns the live backing list, so changes made by the caller change this lineup
        // directly.
        return mLineup;
    }

    /**
     * Builds a new list on each call, keeping row order and dropping placeholder empty slots.
     */
    public List<TeamLineupItem> getLineupWithNoEmptySlots() {

        ArrayList<TeamLineupItem> lineup  = new ArrayList<>();

        for (TeamLineupItem item : mLineup) {
            if(item.isEmpty()){
                continue;
            }

            lineup.add(item);
        }

        return lineup;
    }

    /**
     * Returns players based on their positions
     * passed in parameters eligiblePositions list.
     */
    public List<TeamLineupItem> getLineupByPosition(List<String> eligiblePositions) {
        if (mLineupByPosition == null) {
            mLineupByPosition = new ArrayList<>();
        }
        mLineupByPosition.clear();
        for (TeamLineupItem item : mLineup) {
            // Matches on the row's assigned roster position, not the player's eligible positions;
            // empty slots are included when their position is listed.
            if (!eligiblePositions.contains(item.getRosterPosition())) {
                continue;
            }
            mLineupByPosition.add(item);
        }
        return mLineupByPosition;
    }

    public List<TeamLineupItem> getLineupWithoutPosition(List<String> excludedPositions) {
        if (mLineupWithoutPosition == null) {
            mLineupWithoutPosition = new ArrayList<>();
        }
        mLineupWithoutPosition.clear();
        for (TeamLineupItem item : mLineup) {
            // Rows whose roster position is listed are dropped; everything else, empty slots
            // included, is kept in order.
            if (excludedPositions.contains(item.getRosterPosition())) {
                continue;
            }
            mLineupWithoutPosition.add(item);
        }
        return mLineupWithoutPosition;
    }

    public TeamLineupItem getRosterSlot(final int rosterSlot) {
        // Index-based; a slot outside the list throws IndexOutOfBoundsException.
        return mLineup.get(rosterSlot);
    }

    public int getRosterSlotNumByPlayerId(String playerId) {
        // Returns -1 for a null or empty id, an empty lineup, or no match; matching ignores case,
        // unlike getTeamLineupItemForPlayerId.
        if (TextUtils.isEmpty(playerId) || mLineup.isEmpty()) {
            return -1;
        }

        for (TeamLineupItem teamLineupItem : mLineup) {
            if (!teamLineupItem.hasPlayer()) {
                continue;
            }
            if (teamLineupItem.getPlayerId().equalsIgnoreCase(playerId)) {
                // Returns the slot number stored on the row, which equals its index only since the
                // last renumbering.
                return teamLineupItem.getSlotNum();
            }
        }

        return -1;
    }

    public String getStateFarmStatus(){
        return mStateFarmStatus;
    }

    /**
     * Cleared only until the next validate() run, which rebuildLineup performs.
     */
    public void clearValidationErrorMessage() {
        mValidationErrorMessage = null;
    }

    /**
     * Precondition: mRules is non-null and has a roster, since its statuses and positions are read
     * straight away.
     */
    private void initLineup(List<? extends PlayerCommon> players) {

        List<Status> statuses = mRules.getRoster().getStatuses();
        List<Position> positions = mRules.getRoster().getPositions();

        for(Status status : statuses) {

            final String description = status.getDescription();
            // Only these five descriptions map to status codes; any other description is ignored,
            // so that status never gets limits.
            switch(description){
                case "Active Players":
                    mRosterStatusMinMaxArrayMap.put("A", new MinMax(status.getMin(), status.getMax()));
                    break;
                case "Minors Players":
                    mRosterStatusMinMaxArrayMap.put("ML", new MinMax(status.getMin(), status.getMax()));
                    break;
                case "Reserve Players":
                    mRosterStatusMinMaxArrayMap.put("RS", new MinMax(status.getMin(), status.getMax()));
                    break;
                case "Injured Players":
                    mRosterStatusMinMaxArrayMap.put("I", new MinMax(status.getMin(), status.getMax()));
                    break;
                case "Practice Players":
                    mRosterStatusMinMaxArrayMap.put("PR", new MinMax(status.getMin(), status.getMax()));
                    break;
            }
        }

        mRestrictIStatus = false;
        mRestrictMlStatus = false;

        final Transactions transactions = mRules != null ? mRules.getTransactions() : null;
        if (transactions != null) {
            if (transactions.getLineup_restrict_i_status() != null) {
                try {
                    // A value that parses to a positive integer turns the restriction on; a
                    // non-numeric value leaves it off.
                    mRestrictIStatus = Integer.parseInt(transactions.getLineup_restrict_i_status().getValueAsString()) > 0;
                } catch (NumberFormatException ignored) {

                }
            }

            if (transactions.getLineup_restrict_ml_status() != null) {
                try {
                    mRestrictMlStatus = Integer.parseInt(transactions.getLineup_restrict_ml_status().getValueAsString()) > 0;
                } catch (NumberFormatException ignored) {

                }
            }
        }

        //Compute roster based on min / max.
        int rosterCounter = 0;
        // Seeds every per-position map so later lookups for a listed position find a value;
        // positions keep the rules' order.
        for (Position position : positions) {
            String pos = position.getAbbr();
            mInitialPositionCount.put(pos, 0);
            mRosterPositionId.put(pos, rosterCounter++);
            mRosterPositionMinMaxArrayMap.put(pos, new MinMax(position.getMin_active(), position.getMax_active()));
            mPlayersInActiveRosterPosition.put(pos, 0);
        }

        //first, look at active players, including empty spots.
        for (Position position : positions) {
            String pos = position.getAbbr();
            int rosterPositionId = mRosterPositionId.get(pos);
            int playersInRosterPositionCount = mInitialPositionCount.get(pos);

            MinMax minMax = mRosterPositionMinMaxArrayMap.get(pos);

            // Players whose roster position is not in the rules' list, or whose status is none of
            // the five codes, never get a row.
            for (PlayerCommon player : players) {

                if (!pos.equals(player.getRosterPos())) {
                    continue;
                }

                if (!("A".equals(player.getRosterStatus()))) {
                    continue;
                }

                TeamLineupItem teamLineupItem = new TeamLineupItem(player, "A", pos, rosterPositionId);
                mLineup.add(teamLineupItem);
                playersInRosterPositionCount++;
            }

            mPlayersInActiveRosterPosition.put(pos, playersInRosterPositionCount);
            mInitialPositionCount.put(pos, playersInRosterPositionCount);

            //fill with empty slots.
            if (playersInRosterPositionCount == 0 || playersInRosterPositionCount < minMax.getMin()) {
                // A position whose min and max are both zero and bounded gets no empty slot.
                if (minMax.hasRange()) {
                    TeamLineupItem teamLineupItem = new TeamLineupItem();
                    teamLineupItem.setRosterStatus("A");
                    teamLineupItem.setRosterPosition(pos, rosterPositionId);
                    mLineup.add(teamLineupItem);
                }
            }
        }

        //now bench, injured, practice and minors..
        final String[] nonActiveStatuses = {"RS", "I", "PR", "ML"};
        for (int i = 0; i < nonActiveStatuses.length; i++) {
            String status = nonActiveStatuses[i];
            for (Position position : positions) {
                String pos = position.getAbbr();
                for (PlayerCommon player : players) {
                    if (!pos.equals(player.getRosterPos())) {
                        continue;
                    }

                    if (!status.equals(player.getRosterStatus())) {
                        continue;
                    }

                    TeamLineupItem teamLineupItem = new TeamLineupItem(player, status, pos, mRosterPositionId.get(pos));
                    // State farm flags are set here only for non-active rows; active rows get
                    // theirs on the next rebuildLineup.
                    setStateFarmPlayerFlag(teamLineupItem);
                    mLineup.add(teamLineupItem);
                }
            }
        }

        // Slot numbers follow list order, so getRosterSlot(n) returns the row numbered n.
        int i = 0;
        for (TeamLineupItem teamLineupItem : mLineup) {
            teamLineupItem.setSlotNum(i++);
        }

        validate();
    }

    /**
     * Slot arguments are list indexes, valid only while slot numbers are current.
     */
    public void swapPlayer(final int fromSlot, final int toSlot, boolean isMultiSwapEnabled) {
        swapPlayer(mLineup.get(fromSlot), mLineup.get(toSlot), isMultiSwapEnabled);
    }

    /**
     * @param item1               Player 1
     * @param item2               Player 2
     * @param shouldJustSwapSpots This param is mainly used for multi-swap where we don't need to verify
     *                            eligibility for changing rosterSlot and so forth.
     */
    public void swapPlayer(TeamLineupItem item1, TeamLineupItem item2, boolean shouldJustSwapSpots) {

        // Both original statuses and positions are captured first, because item1 is changed before
        // item2 is moved into item1's old place.
        String item1Status = item1.getRosterStatus();
        String item2Status = item2.getRosterStatus();

        String item1Pos = item1.getRosterPosition();
        String item2Pos = item2.getRosterPosition();

        if (item1.hasPlayer() && item2.hasPlayer()) {

            //swap item 1
            if (shouldJustSwapSpots || (item1.getPlayer().getEligiblePositions() != null && item1.getPlayer().getEligiblePositions().contains(item2Pos))) {
                item1.setRosterStatus(item2Status);
                item1.setRosterPosition(item2Pos, mRosterPositionId.get(item2Pos));
            } else {
                //if you can swap the spots but this player can't play in that spot, send to bench.
                sendToBenchPlayers(item1);
            }

            //swap item 2
            boolean isItem2ValidSwap = false;
            if (item2.getPlayer().getEligiblePositions() != null && item2.getPlayer().getEligiblePositions().contains(item1Pos)) {

                switch (item1Status) {
                    case "A":
                        isItem2ValidSwap = true;
                        break;
                    case "ML":
                        isItem2ValidSwap = isPlayerEligibleForMinorsStatus(item2);
                        break;
                    case "PR":
                        isItem2ValidSwap = isPlayerEligibleForPractice(item2);
                        break;
                    case "I":
                        isItem2ValidSwap = isPlayerEligibleForInjuredStatus(item2);
                        break;
                }
            }

            if (isItem2ValidSwap) {
                item2.setRosterStatus(item1Status);
                item2.setRosterPosition(item1Pos, mRosterPositionId.get(item1Pos));
            } else {
                sendToBenchPlayers(item2);
            }

        } else if (item1.getPlayer() == null) {
            // if 1 item is empty only move one player.
            item2.setRosterStatus(item1Status);
            item2.setRosterPosition(item1Pos, mRosterPositionId.get(item1Pos));

            // The placeholder row is dropped rather than swapped, so the list shrinks by one and
            // later slot numbers stay stale until rebuildLineup.
            mLineup.remove(item1);

        } else if (item2.getPlayer() == null) {
            // if 1 item is empty only move the one player
            item1.setRosterStatus(item2Status);
            item1.setRosterPosition(item2Pos, mRosterPositionId.get(item2Pos));

            mLineup.remove(item2);

        }
        // Both rows are marked, including a row just removed from the list; each row decides from
        // its own state whether it really moved.
        item1.setDirtyIfRowChanged();
        item2.setDirtyIfRowChanged();
    }

    public void setPlayerRosterPos(final int rosterSlot, final String rosterPos) {
        setPlayerRosterPos(mLineup.get(rosterSlot), rosterPos);
    }

    void setPlayerRosterPos(TeamLineupItem teamLineupItem, String rosterPos) {
        // The position id comes from the rules' position index map, keyed by the new abbreviation.
        teamLineupItem.setRosterPosition(rosterPos, mRosterPositionId.get(rosterPos));
        teamLineupItem.setDirtyIfRowChanged();
    }

    public void sendToActivePlayers(final int rosterSlot) {
        sendToActivePlayers(mLineup.get(rosterSlot));
    }

    public void sendToActivePlayers(TeamLineupItem teamLineupItem) {

        // Throws for an empty placeholder row.
        if (!teamLineupItem.hasPlayer()) {
            throw new RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO ACTIVE");
        }

        //do you have a spot reserved?
        for (TeamLineupItem item : mLineup) {

            if (!"A".equals(item.getRosterStatus())) {
                continue;
            }

            if (!item.isEmpty()) {
                continue;
            }

            if (!teamLineupItem.getRosterPosition().equals(item.getRosterPosition())) {
                continue;
            }

            // Fills the first empty active slot of the same position: the swap gives the player
            // that slot's status and removes the placeholder, so no extra row is left.
            swapPlayer(teamLineupItem, item, false);
            return;
        }

        // With no free placeholder the player turns active in place, keeping its position; the
        // position max is not checked here, only in getEligibleRosterStatusForPlayer.
        teamLineupItem.setRosterStatus("A");
        teamLineupItem.setDirtyIfRowChanged();
    }

    public void sendToBenchPlayers(final int rosterSlot) {
        sendToBenchPlayers(mLineup.get(rosterSlot));

    }

    /**
     * Only the status changes and the position stays; counts and validation wait for
     * rebuildLineup, as in the other sendTo* methods.
     */
    void sendToBenchPlayers(TeamLineupItem teamLineupItem) {
        if (!teamLineupItem.hasPlayer()) {
            throw new RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO BENCH");
        }

        teamLineupItem.setRosterStatus("RS");
        teamLineupItem.setDirtyIfRowChanged();
    }

    public void sendToInjuredPlayers(final int rosterSlot) {
        sendToInjuredPlayers(mLineup.get(rosterSlot));

    }

    /**
     * Unlike isPlayerEligibleForInjuredStatus, this move applies no pro-status restriction itself.
     */
    void sendToInjuredPlayers(TeamLineupItem teamLineupItem) {
        if (!teamLineupItem.hasPlayer()) {
            throw new RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO INJURED");
        }

        teamLineupItem.setRosterStatus("I");
        teamLineupItem.setDirtyIfRowChanged();
    }

    public void sendToPracticePlayers(final int rosterSlot) {
        sendToPracticePlayers(mLineup.get(rosterSlot));

    }

    void sendToPracticePlayers(TeamLineupItem teamLineupItem) {

        if (!teamLineupItem.hasPlayer()) {
            throw new RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO PRACTICE");
        }

        teamLineupItem.setRosterStatus("PR");

        teamLineupItem.setDirtyIfRowChanged();
    }

    public void sendToMinorsPlayers(final int rosterSlot) {
        sendToMinorsPlayers(mLineup.get(rosterSlot));

    }

    void sendToMinorsPlayers(TeamLineupItem teamLineupItem) {
        if (!teamLineupItem.hasPlayer()) {
            throw new RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO MINORS");
        }

        teamLineupItem.setRosterStatus("ML");

        teamLineupItem.setDirtyIfRowChanged();
    }

    public void rebuildLineup() {

        // The per-position shortfall check runs only when the rules give the active status a
        // range.
        boolean lineupHasActivePlayerRosterStatus = lineupHasRosterStatus("A");

        if (lineupHasActivePlayerRosterStatus) {
            //ensure each position has enough players
            List<Position> positions = mRules.getRoster().getPositions();
            for (Position position : positions) {
                final String pos = position.getAbbr();
                TeamLineupItem emptyActiveItem = null;
                int playersInRosterStatus = 0;

                // Counts non-empty active rows of this position and remembers the first empty one.
                for (TeamLineupItem item : mLineup) {

                    if (!"A".equals(item.getRosterStatus())) {
                        continue;
                    }

                    if (!pos.equals(item.getRosterPosition())) {
                        continue;
                    }

                    if (item.isEmpty()) {
                        //keep track of first empty one.
                        if (emptyActiveItem == null) {
                            emptyActiveItem = item;
                        }
                        continue;
                    }

                    playersInRosterStatus++;
                }

                mPlayersInActiveRosterPosition.put(pos, playersInRosterStatus);

                // With min 1 and one active player when loaded, benching that player gives 0 here
                // and 0 < 1 initially, so the empty slot is marked dirty; a position that was
                // empty from the start stays clean. Positions at or above min keep any leftover
                // empty slots.
                if (playersInRosterStatus < mRosterPositionMinMaxArrayMap.get(pos).getMin()) {
                    boolean isDirty = true;

                    if (playersInRosterStatus >= mInitialPositionCount.get(pos)) {
                        isDirty = false;
                    }

                    // Reuses an existing placeholder, otherwise appends one, so at most one row is
                    // added per position per rebuild.
                    if (emptyActiveItem != null) {
                        emptyActiveItem.setDirty(isDirty);
                    } else {
                        TeamLineupItem teamLineupItemError = new TeamLineupItem();
                        teamLineupItemError.setRosterStatus("A");
                        teamLineupItemError.setRosterPosition(pos, mRosterPositionId.get(pos));
                        teamLineupItemError.setDirty(isDirty);
                        mLineup.add(teamLineupItemError);
                    }
                }
            }
        }

        // Collections.sort is stable, so sorting by position and then by status orders rows by
        // status, with positions in order inside each status.
        Collections.sort(mLineup, TeamLineupItem.getRosterPositionComparator());
        Collections.sort(mLineup, TeamLineupItem.getRosterStatusComparator());

        int i = 0;
        for (TeamLineupItem item : mLineup) {
            // Flags are recomputed on every row, active ones included.
            setStateFarmPlayerFlag(item);
            item.setSlotNum(i++);
        }

        validate();
    }

    /**
     * Ends true when the row's player is on the list and the row is not active. It ends false when
     * only non-matching ids were seen or the matching row is active. A null or empty list leaves
     * the flag as it was.
     */
    public void setStateFarmPlayerFlag(TeamLineupItem item){
        if(mStateFarmPlayersList != null) {
            for (String playerId : mStateFarmPlayersList) {
                if (TextUtils.equals(item.getPlayerId(), playerId)
                        && !"A".equals(item.getRosterStatus())) {
                    item.setStateFarmPlayer(true);
                    break;
                }
                else{
                    item.setStateFarmPlayer(false);
                }
            }
        }
    }

    public List<TeamLineupItem> getEligiblePlayersForSwap(int fromRosterSlotNum, boolean includeEmptySpots) {

        // An empty starting slot has no eligible positions, which sends the overload down its
        // empty-row branch.
        List<String> eligiblePositions = null;
        if(mLineup.get(fromRosterSlotNum).getPlayer() != null){
            eligiblePositions = mLineup.get(fromRosterSlotNum).getPlayer().getEligiblePositions();
        }

        return getEligiblePlayersForSwap(mLineup.get(fromRosterSlotNum), eligiblePositions, includeEmptySpots);
    }

    /**
     * includeEmptySpots in effect admits rows with locked players as targets; without it they are
     * skipped.
     */
    public List<TeamLineupItem> getEligiblePlayersForSwap(TeamLineupItem fromItem, List<String> eligiblePositions, boolean includeEmptySpots) {

        String fromRosterPositionAbbr = fromItem.getRosterPosition();
        ArrayList<TeamLineupItem> eligibleItems = new ArrayList<>();

        if (fromItem.hasPlayer()) {
            //lets look at eligiblePositions.

            if (eligiblePositions == null || eligiblePositions.isEmpty()) {
                return eligibleItems;
            }

            //PLAYER TO PLAYER
            //filter through lineup, and create a list of eligiblePlayers.
            for (TeamLineupItem toItem : mLineup) {

                if (fromItem.equals(toItem)) {
                    continue;
                }

                // A row with the same status and position is skipped, since swapping with it would
                // change nothing.
                if (fromItem.getRosterStatus().equals(toItem.getRosterStatus()) && fromItem.getRosterPosition().equals(toItem.getRosterPosition())) {
                    continue;
                }

                if ("A".equals(fromItem.getRosterStatus())) {

                    if ("A".equals(toItem.getRosterStatus())) {

                        // Active to active: the target slot's position must be one the moving
                        // player can play; open slots then always qualify.
                        if (!eligiblePositions.contains(toItem.getRosterPosition())) {
                            continue;
                        }

                        if (toItem.isEmpty()) {
                            eligibleItems.add(toItem);
                        } else if (toItem.hasPlayer()) {
                            if (!toItem.isPlayerLocked() || includeEmptySpots) {
                                eligibleItems.add(toItem);
                            }
                        }

                    } else {
                        //can you move from active to non-active ?
                        if (!toItem.hasPlayer()) {
                            continue;
                        }

                        if (toItem.isPlayerLocked() && !includeEmptySpots) {
                            //already started, dont care.
                            continue;
                        }

                        // Active to non-active: the target player comes up into the active spot,
                        // so it must be eligible for the moving player's position.
                        if (toItem.getPlayer().getEligiblePositions() == null) {
                            continue;
                        }

                        if (!toItem.getPlayer().getEligiblePositions().contains(fromItem.getRosterPosition())) {
                            continue;
                        }

                        eligibleItems.add(toItem);
                    }
                } else {
                    //not active.

                    //swap if it matches position
                    if (!eligiblePositions.contains(toItem.getRosterPosition())) {
                        continue;
                    }

                    // Rows that are neither a placeholder nor a player are skipped.
                    if (!toItem.isEmpty() && !toItem.hasPlayer()) {
                        continue;
                    }

                    if (!toItem.isEmpty() && toItem.hasPlayer() && toItem.isPlayerLocked() && !includeEmptySpots) {
                        //already started, dont care.
                        continue;
                    }

                    // No status rule is checked here; swapPlayer applies the status checks when
                    // the move is made.
                    eligibleItems.add(toItem);
                }
            }
        } else {

            //PLAYER TO EMPTY
            for (TeamLineupItem toItem : mLineup) {

                if (fromItem.equals(toItem)) {
                    continue;
                }

                // From an empty slot only players can be brought in, and they must be eligible for
                // the empty slot's position.
                if (toItem.isEmpty()) {
                    continue;
                }

                if (fromItem.getRosterStatus().equals(toItem.getRosterStatus()) && fromItem.getRosterPosition().equals(toItem.getRosterPosition())) {
                    continue;
                }

                if (!toItem.hasPlayer()) {
                    continue;
                }

                if (toItem.isPlayerLocked() && !includeEmptySpots) {
                    //already started, dont care.
                    continue;
                }

                if (toItem.getPlayer().getEligiblePositions() == null) {
                    continue;

                }

                if (toItem.getPlayer().getEligiblePositions().contains(fromRosterPositionAbbr)) {
                    eligibleItems.add(toItem);
                }
            }
        }

        // Same ordering as rebuildLineup: by status, then by position.
        Collections.sort(eligibleItems, TeamLineupItem.getRosterPositionComparator());
        Collections.sort(eligibleItems, TeamLineupItem.getRosterStatusComparator());

        return eligibleItems;
    }

    private boolean lineupHasRosterStatus(String rosterStatus) {
        // True only when the status is configured and its limits are not both zero and bounded.
        return mRosterStatusMinMaxArrayMap.containsKey(rosterStatus) && mRosterStatusMinMaxArrayMap.get(rosterStatus).hasRange();
    }

    /**
     * Keys are the five status codes, one flag per status the selected row may move to.
     */
    public Bundle getEligibleRosterStatusForPlayer(int selectedRosterSlotNumber) {

        Bundle bundle = new Bundle();

        TeamLineupItem teamLineupItem = mLineup.get(selectedRosterSlotNumber);

        bundle.putBoolean("A", isPlayerEligibleForActiveStatus(teamLineupItem));
        bundle.putBoolean("RS", isPlayerEligibleForBenchStatus(teamLineupItem));
        bundle.putBoolean("I", isPlayerEligibleForInjuredStatus(teamLineupItem));
        bundle.putBoolean("PR", isPlayerEligibleForPractice(teamLineupItem));
        bundle.putBoolean("ML", isPlayerEligibleForMinorsStatus(teamLineupItem));

        return bundle;
    }

    /**
     * Empty rows and rows already active are not eligible.
     */
    private boolean isPlayerEligibleForActiveStatus(TeamLineupItem teamLineupItem) {

        if (!teamLineupItem.hasPlayer()) {
            return false;
        }

        if ("A".equals(teamLineupItem.getRosterStatus())) {
            return false;
        }

        final String rosterPos = teamLineupItem.getRosterPosition();
        final MinMax minMax = mRosterPositionMinMaxArrayMap.get(rosterPos);

        if (minMax.hasUnlimitedMax()) {
            return true;
        }

        final int max = minMax.getMax();
        // Uses counts from the last init or rebuild: a max of 2 with 2 active players gives false,
        // while an unlimited max passes any count.
        final int activePlayerCount = mPlayersInActiveRosterPosition.get(rosterPos);

        return activePlayerCount < max;
    }

    private boolean isPlayerEligibleForBenchStatus(TeamLineupItem teamLineupItem) {
        // Needs a player, a bench status with a range, and a current status other than RS.
        if (!teamLineupItem.hasPlayer() || !mRosterStatusMinMaxArrayMap.containsKey("RS") || !mRosterStatusMinMaxArrayMap.get("RS").hasRange()) {
            return false;
        }

        return !"RS".equals(teamLineupItem.getRosterStatus());
    }

    private boolean isPlayerEligibleForInjuredStatus(TeamLineupItem teamLineupItem) {
        if (!teamLineupItem.hasPlayer() || !mRosterStatusMinMaxArrayMap.containsKey("I") || !mRosterStatusMinMaxArrayMap.get("I").hasRange()) {
            return false;
        }

        if ("I".equals(teamLineupItem.getRosterStatus())) {
            return false;
        }

        // With the restriction on, a player with pro status IL qualifies and one with no pro
        // status does not; with it off, every row passing the earlier checks qualifies.
        boolean isProInjured = teamLineupItem.getPlayer() != null && (
                "IL".equals(teamLineupItem.getPlayer().getProStatus()) ||
                        "IR".equals(teamLineupItem.getPlayer().getProStatus()));

        return !mRestrictIStatus || isProInjured;
    }

    private boolean isPlayerEligibleForPractice(TeamLineupItem teamLineupItem) {
        if (!teamLineupItem.hasPlayer() || !mRosterStatusMinMaxArrayMap.containsKey("PR") || !mRosterStatusMinMaxArrayMap.get("PR").hasRange()) {
            return false;
        }

        return !"PR".equals(teamLineupItem.getRosterStatus());
    }

    private boolean isPlayerEligibleForMinorsStatus(TeamLineupItem teamLineupItem) {

        if (!teamLineupItem.hasPlayer() || !mRosterStatusMinMaxArrayMap.containsKey("ML") || !mRosterStatusMinMaxArrayMap.get("ML").hasRange()) {
            return false;
        }

        if ("ML".equals(teamLineupItem.getRosterStatus())) {
            return false;
        }

        // Same shape as the injured check, with pro status "M" as the only accepted value when
        // restricted.
        return !mRestrictMlStatus || "M".equals(teamLineupItem.getPlayer().getProStatus());

    }

    /**
     * True when any row reports dirty, including empty slots marked by rebuildLineup.
     */
    public boolean isDirty() {
        for (TeamLineupItem teamLineupItem : mLineup) {
            if (teamLineupItem.isDirty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts non-empty rows per status and active rows per position, compares them with the rule
     * limits and builds one warning string; it runs at the end of initLineup and rebuildLineup.
     */
    private void validate() {
        StringBuilder sb = new StringBuilder();

        mValidationErrorMessage = null;

        ArrayMap<String, Integer> rosterPositionCountArrayMap = new ArrayMap<>();

        for (String rosterPositionAbbr : mRosterPositionMinMaxArrayMap.keySet()) {
            rosterPositionCountArrayMap.put(rosterPositionAbbr, 0);
        }

        int activeCount = 0;
        int benchCount = 0;
        int injuredCount = 0;
        int practiceCount = 0;
        int minorsCount = 0;
        int noLongerEligibleInILCount = 0;
        int noLongerEligibleInMLCount = 0;

        for (TeamLineupItem item : mLineup) {

            // Empty placeholder rows count toward no limit.
            if (item.isEmpty()) {
                continue;
            }

            switch (item.getRosterStatus()) {

                case "A":
                    activeCount++;
                    break;

                case "RS":
                    benchCount++;
                    break;

                case "I":
                    injuredCount++;
                    // IL and ML rows that report being no longer eligible are tallied separately
                    // for the enforcement notice.
                    if (item.isNoLongerEligibleForIL()) {
                        noLongerEligibleInILCount++;
                    }
                    break;

                case "PR":
                    practiceCount++;
                    break;

                case "ML":
                    minorsCount++;
                    if (item.isNoLongerEligibleForML()) {
                        noLongerEligibleInMLCount++;
                    }
                    break;
            }

            if ("A".equals(item.getRosterStatus())) {
                String abbr = item.getRosterPosition();
                // Only active rows count toward position limits.
                rosterPositionCountArrayMap.put(abbr, rosterPositionCountArrayMap.get(abbr) + 1);
            }
        }

        boolean activeOK = true;
        //validate Active
        if (mRosterStatusMinMaxArrayMap.containsKey("A")) {
            MinMax minMax = mRosterStatusMinMaxArrayMap.get("A");
            // Active min 9 and max 9 with 8 active players gives false and a message.
            activeOK = minMax.contains(activeCount);

            if (!activeOK) {
                buildRosterStatusValidationErrorMsg(sb, minMax, activeCount, "active players");
            }
        }

        boolean benchOK = true;
        //validate bench
        if (mRosterStatusMinMaxArrayMap.containsKey("RS")) {
            MinMax minMax = mRosterStatusMinMaxArrayMap.get("RS");
            benchOK = minMax.contains(benchCount);

            if (!benchOK) {
                buildRosterStatusValidationErrorMsg(sb, minMax, benchCount, "bench players");
            }
        }

        boolean injuredOK = true;
        //validate injured
        if (mRosterStatusMinMaxArrayMap.containsKey("I")) {
            MinMax minMax = mRosterStatusMinMaxArrayMap.get("I");
            injuredOK = minMax.contains(injuredCount);

            if (!injuredOK) {
                buildRosterStatusValidationErrorMsg(sb, minMax, injuredCount, "injured players");
            }
        }

        boolean practiceOK = true;
        //validate practice
        if (mRosterStatusMinMaxArrayMap.containsKey("PR")) {
            MinMax minMax = mRosterStatusMinMaxArrayMap.get("PR");
            practiceOK = minMax.contains(practiceCount);

            if (!practiceOK) {
                buildRosterStatusValidationErrorMsg(sb, minMax, practiceCount, "practice players");
            }
        }

        //validate minors
        boolean minorsOK = true;
        if (mRosterStatusMinMaxArrayMap.containsKey("ML")) {
            MinMax minMax = mRosterStatusMinMaxArrayMap.get("ML");
            minorsOK = minMax.contains(minorsCount);

            if (!minorsOK) {
                buildRosterStatusValidationErrorMsg(sb, minMax, minorsCount, "minors players");
            }
        }

        // Status messages are appended exactly when a status count is out of range, since contains
        // and compareTo use the same bounds.
        boolean isRosterStatusOk = activeOK && benchOK && injuredOK && practiceOK & minorsOK;

        // Every position is checked, so a position with no active rows is reported as 0 when its
        // min is above zero.
        for (Map.Entry<String, MinMax> entry : mRosterPositionMinMaxArrayMap.entrySet()) {
            String key = entry.getKey();
            MinMax value = entry.getValue();

            int cnt;
            if (!rosterPositionCountArrayMap.containsKey(key)) {
                cnt = -1 + value.getMin();
                buildPositionValidationErrorMsg(sb, value, cnt, key);
            } else {

                cnt = rosterPositionCountArrayMap.get(key);
                // The label reads "active " plus the abbreviation, giving "You have 0 active C.
                // You must have at least 1. " for a position C with min 1.
                buildPositionValidationErrorMsg(sb, value, cnt, "active " + key);

            }
        }

        buildEnforceLineupErrorMsg(sb, noLongerEligibleInILCount, noLongerEligibleInMLCount);

        boolean isValidatedSuccessfully = sb.length() == 0;

        boolean isRosterPositionOk = isRosterStatusOk && isValidatedSuccessfully;
        boolean isEligibilityOk = noLongerEligibleInILCount > 0 || noLongerEligibleInMLCount > 0;

        // Taken together, the warning is set exactly when some message text was produced, and it
        // then starts with "WARNING: ".
        if (!isRosterPositionOk || isEligibilityOk) {
            mValidationErrorMessage = "WARNING: \n" + sb.toString();
        }
    }

    /**
     * Appends one sentence for each non-zero count, singular or plural: 2 gives "You have 2
     * players no longer eligible for IL...".
     */
    void buildEnforceLineupErrorMsg(StringBuilder sb, int ilEligibilityCount, int mlEligibilityCount) {

        if (ilEligibilityCount > 0) {
            sb.append("You have ");
            sb.append(ilEligibilityCount);
            sb.append(ilEligibilityCount == 1 ? " player " : " players ");
            sb.append("no longer eligible for IL and will be moved to reserves the next time you set your lineup. ");
        }

        if (mlEligibilityCount > 0) {
            sb.append("You have ");
            sb.append(mlEligibilityCount);
            sb.append(mlEligibilityCount != 1 ? " players " : " player ");
            sb.append("no longer eligible in Minors and will be moved to reserves the next time you set your lineup. ");
        }
    }

    /**
     * A count within the limits appends nothing; below min asks for at least min, above max states
     * the max.
     */
    void buildPositionValidationErrorMsg(StringBuilder sb, MinMax minMax, int positionCount, String abbr) {
        //if in range, no message needed.
        if (minMax.compareTo(positionCount) == 0) {
            return;
        }

        sb.append("You have ");
        sb.append(positionCount);
        sb.append(" ");
        sb.append(abbr);
        sb.append(". ");

        if (minMax.compareTo(positionCount) < 0) {
            sb.append("You must have at least ");
            sb.append(minMax.getMin());
            sb.append(". ");
        } else if (minMax.compareTo(positionCount) > 0) {
            sb.append("At most ");
            sb.append(minMax.getMax());
            sb.append(" are allowed. ");
        }
    }

    void buildRosterStatusValidationErrorMsg(StringBuilder sb, MinMax minMax, int positionCount, String abbr) {
        //if in range, no message needed.
        if (minMax.compareTo(positionCount) == 0) {
            return;
        }

        sb.append("You have ");
        sb.append(positionCount);
        sb.append(" ");
        sb.append(abbr);
        sb.append(". ");

        // The "Between" wording is used whenever both limits are positive and differ, whichever
        // side was crossed: min 2 and max 5 with 1 gives "You have 1 bench players. Between 2 and
        // 5 are allowed." An unlimited max parses to 0, so the one-sided wording is used instead.
        if (minMax.getMin() > 0 && minMax.getMax() > 0 && minMax.getMin() != minMax.getMax()) {
            sb.append("Between ");
            sb.append(minMax.getMin());
            sb.append(" and ");
            sb.append(minMax.getMax());
            sb.append(" are allowed.");
        } else if (minMax.compareTo(positionCount) < 0) {
            sb.append("You must have at least ");
            sb.append(minMax.getMin());
            sb.append(". ");
        } else if (minMax.compareTo(positionCount) > 0) {
            sb.append("At most ");
            sb.append(minMax.getMax());
            sb.append(" are allowed. ");
        }
    }

    public String getValidationErrorMessage() {
        return mValidationErrorMessage;
    }

    public String createSaveLineupPayload(boolean isCommish) {
        Map<String, Object> saveLineupJsonMap = new ArrayMap<>();

        // Only statuses with a range get a key, each holding the dirty player rows in that status;
        // a configured status with no changes still appears as an empty object.
        for (Map.Entry<String, MinMax> entry : mRosterStatusMinMaxArrayMap.entrySet()) {

            if (!entry.getValue().hasRange()) {
                continue;
            }

            String rosterStatus = entry.getKey();
            Map<String, PositionChange> positionMap = new ArrayMap<>();
            saveLineupJsonMap.put(RosterStatus.getLineupChangesPayloadJsonKey(rosterStatus), positionMap);

            for (TeamLineupItem item : mLineup) {

                // Rows that are clean, empty, or in another status are skipped.
                if (!item.isDirty() || !item.hasPlayer() || !rosterStatus.equals(item.getRosterStatus())) {
                    continue;
                }

                PositionChange position = new PositionChange();
                position.pos = item.getRosterPosition();
                // Keyed by player id, so each changed player appears once with its new position.
                positionMap.put(item.getPlayerId(), position);
            }
        }

        saveLineupJsonMap.put("team", mTeamId);
        saveLineupJsonMap.put("point", mEffectivePoint);

        if (isCommish) {
            // Added only for commissioner edits; otherwise the key is absent.
            saveLineupJsonMap.put("commish_action", "1");
        }

        // Serialized as a Map<String, Object>, so nested values are written by their runtime
        // types.
        ParameterizedType type = Types.newParameterizedType(Map.class, String.class, Object.class);
        JsonAdapter<Map<String, Object>> adapter = moshi.adapter(type);

        return adapter.toJson(saveLineupJsonMap);
    }

    public List<PlayerCommon> getEnforceILPlayers() {

        List<PlayerCommon> players = new ArrayList<>();

        for (TeamLineupItem item : mLineup) {

            if (!item.hasPlayer()) {
                continue;
            }

            if (!"I".equals(item.getRosterStatus())) {
                continue;
            }

            if (item.isNoLongerEligibleForIL()) {
                players.add(item.getPlayer());
            }
        }
        return players;
    }

    /**
     * Same as getEnforceILPlayers, for rows in ML status that are no longer eligible for minors.
     */
    public List<PlayerCommon> getEnforceMLPlayers() {

        List<PlayerCommon> players = new ArrayList<>();

        for (TeamLineupItem item : mLineup) {

            if (!item.hasPlayer()) {
                continue;
            }

            if (!"ML".equals(item.getRosterStatus())) {
                continue;
            }

            if (item.isNoLongerEligibleForML()) {
                players.add(item.getPlayer());
            }
        }
        return players;
    }

    public TeamLineupItem getTeamLineupItemForPlayerId(String playerId) {

        if (playerId == null) {
            return null;
        }

        for (TeamLineupItem item : mLineup) {

            // Returns the first row in list order whose id equals the argument exactly, so case
            // matters here, unlike getRosterSlotNumByPlayerId.
            if (playerId.equals(item.getPlayerId())) {
                return item;
            }
        }

        return null;
    }

    public StatsBody getStatsBody() {
        return statsBody;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public List<Wildcard> getWildcards() {
        if(mRules!=null&&mRules.getWildcards()!=null){
            return mRules.getWildcards();
        }
        // Falls back to the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    /**
     * Min/max pair parsed from rule strings; a null or non-numeric value becomes 0.
     */
    private static class MinMax {

        private int mMin;
        private int mMax;
        private boolean mIsUnlimitedMax;

        public MinMax(String imMin, String imMax) {
            this.mMin = toInt(imMin);
            this.mMax = toInt(imMax);
            // An empty or "No Limit" max means no upper bound; mMax then holds 0 and is ignored by
            // contains and compareTo.
            this.mIsUnlimitedMax = TextUtils.isEmpty(imMax) || "No Limit".equals(imMax);
        }

        /**
         * Both limits 0 and bounded, so hasRange() is false.
         */
        public MinMax() {
        }

        public boolean hasRange() {
            // Both limits zero and bounded means the slot or status is not in use: "0" and "0"
            // give false, while "0" and "No Limit" give true.
            return mIsUnlimitedMax || mMin > 0 || mMax > 0;
        }

        public boolean contains(int value) {
            // Inclusive on both ends: min 1 and max 2 contain 1 and 2 but not 0 or 3.
            return mMin <= value && (mIsUnlimitedMax || value <= mMax);
        }

        public boolean hasUnlimitedMax() {
            return mIsUnlimitedMax;
        }

        /**
         * Returns -1 below min, 1 above a bounded max, and 0 otherwise; with min 1 and max 2, the
         * value 3 gives 1.
         */
        public int compareTo(int value) {

            if (value < mMin) {
                return -1;
            }

            if (!mIsUnlimitedMax && value > mMax) {
                return 1;
            }

            return 0;
        }

        public int getMin() {
            return mMin;
        }

        public int getMax() {
            return mMax;
        }

        private int toInt(String str) {

            int val = 0;

            try {
                // Integer.parseInt throws NumberFormatException for null, empty and non-numeric
                // text, all of which leave 0.
                val = Integer.parseInt(str);
            } catch (NumberFormatException e) {
            }

            return val;
        }
    }

    /**
     * Body written for each changed player in the save payload; its single field becomes the "pos"
     * property.
     */
    public static class PositionChange {
        public String pos;
    }
}
