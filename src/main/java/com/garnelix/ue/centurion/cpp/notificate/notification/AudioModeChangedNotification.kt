/*
 * Reports a change of audio mode as a plain integer, which AudioModeResponseParcel decodes from
 * the payload; no mapping to named modes happens here.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AudioModeResponseParcel
import com.garnelix.ue.centurion.notificate.INotification

class AudioModeChangedNotification (val audioMode: Int): INotification {

    companion object{
        fun buildFromPaydata(paydata:ByteArray):AudioModeChangedNotification{

            return AudioModeChangedNotification(AudioModeResponseParcel.parsePayload(paydata))
        }
    }
}
