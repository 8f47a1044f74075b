/*
 * Builds the NavDirections objects that move the user from the headset device-setting screen to
 * each of its destinations. Each object pairs a navigation action id with the arguments that
 * destination reads. Callers never build the wrapper classes themselves. They call a companion
 * factory, which returns either a private data class with typed fields or a plain
 * ActionOnlyNavDirections when there is nothing to send. Each arguments getter packs the fields
 * into a Bundle under keys that must match the argument names the destination declares.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

/**
 * The private constructor stops anyone from creating an instance, so only the companion functions
 * are ever used.
 */
class HeadsetDeviceSettingFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two directions built with the same sleepModeValue are
   * equal.
   */
  private data class ActionHeadsetDeviceSettingFragmentToHeadsetSleepModeFragment(
    val sleepModeValue: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_headsetSleepModeFragment

    /**
     * A new Bundle is built each time this is read, so one receiver's changes to its Bundle never
     * show up in a later navigation that reuses the same object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the destination's argument name exactly; if they differ, the
        // receiving side never gets the value.
        result.putString("sleepModeValue", this.sleepModeValue)
        return result
      }
  }

  /**
   * The default of false means a caller that leaves out isFromSettings still sends the key with a
   * defined value.
   */
  private data class ActionHeadsetDeviceSettingFragmentToFirmwareAvailabilityFragment(
    val isFromSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_headsetDeviceSettingFragment_to_firmwareAvailabilityFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        return result
      }
  }

  /**
   * soundValue defaults to the string "0" rather than null, so the Bundle always holds a non-null
   * string under both keys.
   */
  private data class ActionHeadsetDeviceSettingFragmentToHeadsetTonesFragment(
    val tonesValue: String,
    val soundValue: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_headsetTonesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tonesValue", this.tonesValue)
        result.putString("soundValue", this.soundValue)
        return result
      }
  }

  /**
   * Uses the same isFromDeviceSetting key name as the remove-device action, but each destination
   * reads it on its own.
   */
  private data class ActionHeadsetDeviceSettingFragmentToTourFragment(
    val isFromDeviceSetting: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_tourFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
        return result
      }
  }

  private data class ActionHeadsetDeviceSettingFragmentToHeadsetDeviceNameFragment(
    val deviceName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_headsetDeviceNameFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  private data class ActionHeadsetDeviceSettingFragmentToHeadsetDeviceSettingBaseStationBrightnessFragment(
    val fromBrightness: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_headsetDeviceSettingFragment_to_headsetDeviceSettingBaseStationBrightnessFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromBrightness", this.fromBrightness)
        return result
      }
  }

  /**
   * Both keys are always written, even when the caller relies on the defaults, so the receiver
   * never finds either one missing.
   */
  private data class ActionHeadsetDeviceSettingFragmentToHeadsetRemoveDeviceFragment(
    val macAddress: String = "",
    val isFromDeviceSetting: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_headsetRemoveDeviceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("macAddress", this.macAddress)
        result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
        return result
      }
  }

  /**
   * With no argument, showTransmitterPopup is sent as false.
   */
  private data class ActionHeadsetDeviceSettingFragmentToHomeFragment(
    val showTransmitterPopup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_HomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showTransmitterPopup", this.showTransmitterPopup)
        return result
      }
  }

  /**
   * These field names keep their capitals because the getter uses them as Bundle keys; renaming a
   * field without changing its key string, or the other way round, breaks the match with the
   * destination.
   */
  private data class ActionHeadsetDeviceSettingFragmentToHeadsetROOTADownloadingFragment(
    val DFUState: String = "0",
    val OffSet: String = "0",
    val tagMatches: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetDeviceSettingFragment_to_headsetROOTADownloadingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("DFUState", this.DFUState)
        result.putString("OffSet", this.OffSet)
        result.putBoolean("tagMatches", this.tagMatches)
        return result
      }
  }

  /**
   * Each factory is typed as the NavDirections interface, which hides the concrete class, so
   * callers depend only on actionId and arguments.
   */
  companion object {
    fun actionHeadsetDeviceSettingFragmentToHeadsetSleepModeFragment(sleepModeValue: String):
        NavDirections =
            ActionHeadsetDeviceSettingFragmentToHeadsetSleepModeFragment(sleepModeValue)

    /**
     * Destinations that take no arguments use ActionOnlyNavDirections, whose arguments Bundle is
     * empty; only the action id matters.
     */
    fun actionHeadsetDeviceSettingFragmentToHeadsetOTALandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetDeviceSettingFragment_to_headsetOTALandingFragment)

    /**
     * This default mirrors the data class default. Calling with no argument gives a Bundle holding
     * isFromSettings = false.
     */
    fun actionHeadsetDeviceSettingFragmentToFirmwareAvailabilityFragment(isFromSettings: Boolean =
        false): NavDirections =
            ActionHeadsetDeviceSettingFragmentToFirmwareAvailabilityFragment(isFromSettings)

    fun actionHeadsetDeviceSettingFragmentToHeadsetTonesFragment(tonesValue: String, soundValue:
        String = "0"): NavDirections =
            ActionHeadsetDeviceSettingFragmentToHeadsetTonesFragment(tonesValue, soundValue)

    fun actionHeadsetDeviceSettingFragmentToTourFragment(isFromDeviceSetting: Boolean = false):
        NavDirections = ActionHeadsetDeviceSettingFragmentToTourFragment(isFromDeviceSetting)

    fun actionHeadsetDeviceSettingFragmentToHeadsetResetDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetDeviceSettingFragment_to_headsetResetDeviceFragment)

    fun actionHeadsetDeviceSettingFragmentToHeadsetDeviceNameFragment(deviceName: String):
        NavDirections = ActionHeadsetDeviceSettingFragmentToHeadsetDeviceNameFragment(deviceName)

    fun actionHeadsetDeviceSettingFragmentToHeadsetInputNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetDeviceSettingFragment_to_headsetInputNameFragment)

    /**
     * The brightness value travels as a String, so any numeric use needs parsing on the receiving
     * side.
     */
    fun actionHeadsetDeviceSettingFragmentToHeadsetDeviceSettingBaseStationBrightnessFragment(fromBrightness: String):
        NavDirections =
            ActionHeadsetDeviceSettingFragmentToHeadsetDeviceSettingBaseStationBrightnessFragment(fromBrightness)

    /**
     * Both parameters have defaults, so a call with no arguments still produces a Bundle with both
     * keys present.
     */
    fun actionHeadsetDeviceSettingFragmentToHeadsetRemoveDeviceFragment(macAddress: String = "",
        isFromDeviceSetting: Boolean = false): NavDirections =
            ActionHeadsetDeviceSettingFragmentToHeadsetRemoveDeviceFragment(macAddress,
                isFromDeviceSetting)

    fun actionHeadsetDeviceSettingFragmentToHeadsetROOTALandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetDeviceSettingFragment_to_headsetROOTALandingFragment)

    fun actionHeadsetDeviceSettingFragmentToHomeFragment(showTransmitterPopup: Boolean = false):
        NavDirections = ActionHeadsetDeviceSettingFragmentToHomeFragment(showTransmitterPopup)

    fun actionHeadsetDeviceSettingFragmentToHeadsetRONewFirewareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetDeviceSettingFragment_to_headsetRONewFirewareFragment)

    /**
     * For example, calling with only tagMatches = true gives DFUState "0", OffSet "0" and
     * tagMatches true. The two number-like values stay strings in the Bundle.
     */
    fun actionHeadsetDeviceSettingFragmentToHeadsetROOTADownloadingFragment(DFUState: String = "0",
        OffSet: String = "0", tagMatches: Boolean = false): NavDirections =
            ActionHeadsetDeviceSettingFragmentToHeadsetROOTADownloadingFragment(DFUState, OffSet,
                tagMatches)
  }
}
