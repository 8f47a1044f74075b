/*
 * Mutable holder for a sleep-mode option's name, active flag and timer length in minutes.
 */
package com.peltedex.scorpius.headset.common.devicesetting.model

class SleepModeModel(var name:String,var isActive:Boolean, var sleepTimerMinute: Int)
