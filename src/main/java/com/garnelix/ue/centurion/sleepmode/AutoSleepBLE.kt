/*
 * Holds three sleep-related timer values; the class has no behavior.
 */
package com.garnelix.ue.centurion.sleepmode

class AutoSleepBLE(
    val shutdownTimerVal: Int,
    val shallowSleepTimerVal: Int,
    val deepSleepTimerValue: Int
) {

}
