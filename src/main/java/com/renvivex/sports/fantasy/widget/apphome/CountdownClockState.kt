/*
 * Holds a countdown deadline, which CountdownClockView reads as epoch seconds.
 */
package com.renvivex.sports.fantasy.widget.apphome

class CountdownClockState(val countdownDeadline: Long) {

}
