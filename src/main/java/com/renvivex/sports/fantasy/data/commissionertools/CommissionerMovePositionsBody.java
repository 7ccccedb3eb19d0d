/*
 * Response body that adds a list of commissioner move positions to ApiResponseBody; the getter
 * returns the stored list, which is null until set.
 */
package com.renvivex.sports.fantasy.data.commissionertools;

import com.renvivex.sports.fantasy.data.ApiResponseBody;

import java.util.List;

public class CommissionerMovePositionsBody extends ApiResponseBody {

  private List<String> commissioner_move_positions;

  public List<String> getCommissionerMovePositions() {
    return commissioner_move_positions;
  }
}
