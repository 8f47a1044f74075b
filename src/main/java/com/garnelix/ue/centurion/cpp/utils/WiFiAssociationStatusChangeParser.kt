/*
 * Delegates the ByteArray-to-notification function type to a lambda that builds the
 * association-status notification with buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.WiFiAssociationStatusChangeNotification

internal object WiFiAssociationStatusChangeParser :
    (ByteArray) -> WiFiAssociationStatusChangeNotification by {
    WiFiAssociationStatusChangeNotification.buildFromPaydata(it)
}
