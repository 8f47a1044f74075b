/*
 * Mutable Int-only record of EQ settings: preset and custom EQ, gain bounds and steps, per-input
 * values, band count and maximum frequency.
 */
package com.garnelix.ue.centurion.eq

data class EQInfo(var predefinedEQ: Int,
                  var customEQ: Int,
                  var minGain: Int,
                  var maxGain: Int,
                  var steps: Int,
                  var bluetoothInput: Int,
                  var streamOut: Int,
                  var voiceInput: Int,
                  var gameInput: Int,
                  var headsetMic: Int,
                  var bandCount: Int,
                  var maxFrequency: Int)
