/*
 * Defines integer request codes and two error strings. The integers are all distinct and the
 * strings equal their member names. NULL_REQUEST_CODE (503) sits between 502 and 504 in value,
 * though it is listed before them.
 */
package com.peltedex.scorpius.common.utils.constants

object RequestConstants {
    const val EQ_PROFILE_REQUEST_CODE = 101
    const val HEADSET_MIXER_REQUEST_CODE = 102
    const val HEADSET_MIXER_FAILURE_ERROR = "HEADSET_MIXER_FAILURE_ERROR"
    const val EQ_PROFILE_FAILURE_ERROR = "EQ_PROFILE_FAILURE_ERROR"
    const val NULL_REQUEST_CODE = 503
    const val GET_BASIC_INFO_REQUEST_CODE = 502
    const val DOWNLOAD_FILES_REQUEST_CODE = 504
    const val SAVE_FILES_REQUEST_CODE = 505
    const val GET_USER_ID_REQUEST_CODE = 506
    const val SEND_ACCOUNT_INFO_REQUEST_CODE = 507
    const val FETCHED_USER_DATA_REQUEST_CODE = 508
    const val POST_USER_DATA_REQUEST_CODE = 509
    const val LOGOUT_REQUEST_CODE = 510
    const val HEADSET_PROFILE_DATA_SYNC_DATA_SUCCESS_CODE = 511
    const val HEADSET_EQ_PROFILE_DATA_SYNC_DATA_SUCCESS_REQUEST_CODE = 512
    const val ACTION_CANCEL_BY_USER = 513
}
