/*
 * Declares four constants, LEFT, RIGHT, DOWN and NONE, for draft board arrows.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

enum class DraftBoardArrow { LEFT, RIGHT, DOWN, NONE }
