/*
 * Callback contract for list item actions, passing the preset to delete or whose name to edit.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.callbacks

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

interface YsOnListItemClickListener {
    fun onDelete(data: YellowstoneHeadphonePreset)
    fun onEditName(data: YellowstoneHeadphonePreset)
}
