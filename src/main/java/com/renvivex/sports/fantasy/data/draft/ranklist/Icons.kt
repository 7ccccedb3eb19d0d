/*
 * Declares an empty class that serves as the type of RanklistPlayer's icons.
 */
package com.renvivex.sports.fantasy.data.draft.ranklist

class Icons {

}
