/*
 * Maps each trade decision to the action string it carries.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

enum class DecisionType(val actionString: String) {
  WITHDRAW_PROPOSAL("withdraw"),
  REJECT_PROPOSAL("reject"),
  ACCEPT_PROPOSAL("accept"),
  /**
   * Same string as REJECT_PROPOSAL, so the string alone cannot tell these two apart.
   */
  COUNTER_PROPOSAL("reject"),
  OBJECT_VOTE("object"),
  APPROVE_VOTE("approve"),
  COMMISSIONER_REJECT("commissioner_reject"),
  COMMISSIONER_APPROVE("commissioner_approve")
}
