/*
 * Reports a failed EQ UUID write as a Timber warning that carries the throwable.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

object SetEqUuidErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to set eq uuid headset ")
    }
}
