/*
 * Single callback that delivers a headset profile checksum as a Long.
 */
package com.peltedex.scorpius.common.ui.callback

interface ChecksumUpdateListener {

    fun onGetHeadsetProfilesInfo(profileChecksum: Long)
}
