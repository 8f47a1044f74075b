/*
 * Reports the outcome of device authorization. isAuthorizationResponse tests whether a message
 * carries the Root feature's AUTHORIZED event, and buildFromPaydata reads a code through
 * ByteResponseParcel and maps it to an AuthorizationType, so unknown codes still yield a
 * notification.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPUtils
import com.garnelix.ue.centurion.notificate.INotification

/**
 *  Authorization status notification
 */
class AuthorizationStatusNotification(var status: AuthorizationType) : INotification {

    companion object {
        fun buildFromPaydata(data: ByteArray): AuthorizationStatusNotification {
            val code = ByteResponseParcel.parcePayload(data)
            return AuthorizationStatusNotification(AuthorizationType.fromCode(code))
        }

        fun isAuthorizationResponse(data: ByteArray): Boolean {
            // The length test comes first and && short-circuits, so any message under two bytes
            // returns false without reaching checkExpectedMessage.
            return data.size >= 2 && CPPUtils.checkExpectedMessage(
                data,
                Features.Root.id,
                Features.Root.Events.AUTHORIZED.id,
            )
        }
    }

    enum class AuthorizationType(public val code: Int) {
        AUTHORIZED(0),
        TIMED_OUT(1),
        UNKNOWN(-1);

        companion object {
            /**
             * Linear search over the constants in declaration order; code 1 gives TIMED_OUT, while
             * an unmatched code such as 5 falls through to UNKNOWN.
             */
            fun fromCode(code: Int): AuthorizationType {
                for (type in values()) {
                    if (type.code == code) {
                        return type;
                    }
                }
                return UNKNOWN;
            }
        }
    }

}
