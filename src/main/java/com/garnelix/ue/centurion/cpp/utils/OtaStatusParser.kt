/*
 * Function object that builds an OTA status notification from raw payload bytes.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.OTAStatusNotification

internal object OtaStatusParser : (ByteArray) -> OTAStatusNotification by {
    OTAStatusNotification.buildFromPaydata(it)
}
