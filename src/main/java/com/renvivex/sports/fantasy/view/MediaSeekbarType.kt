/*
 * Media kinds for MediaSeekbar; AD disables user seeking there.
 */
package com.renvivex.sports.fantasy.view

enum class MediaSeekbarType {
    PODCAST, VIDEO, AD
}
