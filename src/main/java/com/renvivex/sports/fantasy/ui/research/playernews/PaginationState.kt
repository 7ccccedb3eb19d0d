/*
 * Marks whether a page of news is loading or idle.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

enum class PaginationState {
    PAGINATING, IDLE
}
