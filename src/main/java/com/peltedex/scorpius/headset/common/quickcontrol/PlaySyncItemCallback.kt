/*
 * Receives the name of the Play Sync item picked in PlaySyncAdapter.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

interface PlaySyncItemCallback {
    fun setPlaySyncItem(playSyncItemName: String)
}
