/*
 * Wraps the whole reply payload in a MAC. This parser does no null return and no length check.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.utils.MAC

internal object ApMacParser : (ByteArray) -> MAC {
    override fun invoke(payload: ByteArray): MAC =
        MAC(payload)
}
