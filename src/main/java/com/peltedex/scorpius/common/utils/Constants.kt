package com.peltedex.scorpius.common.utils

/** Codes of the failed server calls the screens tell apart (HeadsetHomeViewModel.UiStateFlow.Error). */
object Constants {
    const val NETWORK_ERROR = 1
    const val READ_TIME_OUT_EXCEPTION = 2
}
