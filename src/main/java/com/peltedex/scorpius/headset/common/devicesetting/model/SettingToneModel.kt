/*
 * Mutable holder for a tone's name, active flag and integer tone state.
 */
package com.peltedex.scorpius.headset.common.devicesetting.model

class SettingToneModel(var name:String?,var isActive:Boolean,var toneState:Int)
