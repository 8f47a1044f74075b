/*
 * Holds one string for each headset feature, read by Gson from keys such as "volume_control" and
 * "headset_microphone". Several property names differ from their JSON keys, so renaming a key
 * means changing its SerializedName and not the property.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ImagesModel : Serializable {
    /**
     * Gson sets these lateinit fields by reflection; if the reply leaves a key out, that field
     * stays uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    @Expose
    @SerializedName("profile")
    lateinit var headsetProfileEq: String

    @Expose
    @SerializedName("volume_control")
    lateinit var headsetVolumeControl: String

    @Expose
    @SerializedName("headset_gaming_and_voice_balancing")
    lateinit var headsetGamingAndVoiceBalancing: String

    @Expose
    @SerializedName("headset_bluetooth_control")
    lateinit var headsetBluetoothControl: String

    @Expose
    @SerializedName("headset_switching_modes")
    lateinit var headsetSwitchingModes: String

    @Expose
    @SerializedName("headset_microphone")
    lateinit var headsetMicrophone: String

    @Expose
    @SerializedName("headset_multi_source_mixing")
    lateinit var headsetMultiSourceMixing: String

    @Expose
    @SerializedName("headset")
    lateinit var headset: String
}
