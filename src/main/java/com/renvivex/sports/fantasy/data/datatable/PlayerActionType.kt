package com.renvivex.sports.fantasy.data.datatable

/**
 * The type of action performed on a player. In some contexts, a player may not have a action so the action type is null.
 */
public enum class PlayerActionType(public val `value`: Int) {
  /**
   * An enabled-Add action
   */
  ADD_ACTION(0),
  /**
   * An enabled-Claim/Waiver action
   */
  WAIVER_ACTION(1),
  /**
   * An enabled-Trade action
   */
  TRADE_ACTION(2),
  /**
   * An enabled-Remove action
   */
  REMOVE_ACTION(3),
  /**
   * An disabled-Add action
   */
  ADD_DISABLED_ACTION(4),
  /**
   * An disabled-Claim/Waiver action
   */
  WAIVER_DISABLED_ACTION(5),
  /**
   * An disabled-Trade action
   */
  TRADE_DISABLED_ACTION(6),
  /**
   * An disabled-Remove action
   */
  REMOVE_DISABLED_ACTION(7);

  public companion object {
    /**
     * Maps each number back to its constant and must stay in step with the constructor values. Any
     * number outside 0 to 7 returns null instead of throwing.
     */
    public fun fromValue(v: Int): PlayerActionType? = when (v) {
      0 -> ADD_ACTION
      1 -> WAIVER_ACTION
      2 -> TRADE_ACTION
      3 -> REMOVE_ACTION
      4 -> ADD_DISABLED_ACTION
      5 -> WAIVER_DISABLED_ACTION
      6 -> TRADE_DISABLED_ACTION
      7 -> REMOVE_DISABLED_ACTION
      else -> null
    }
  }
}
