/*
 * Logs the bytes of a successful characteristic write as a hex string, at error level.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.toFancyHexString
import timber.log.Timber

internal object AuthorizeWriteSuccessLogger : ((ByteArray) -> Unit) {
    override fun invoke(bytes: ByteArray) {
        Timber.e("Success writing to characteristic ${bytes.toFancyHexString()}")
    }
}
