/*
 * Success callback for a SourceSelectResponse that logs only its connected value as a Timber
 * warning. No other part of the response is used or stored.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse

import timber.log.Timber

internal object SourceStatusResponseLogger : (SourceSelectResponse) -> Unit {
    override fun invoke(t: SourceSelectResponse) {
        Timber.w("getSourceStatus ${t.connected}")
    }
}
