/*
 * Callback contract for rename and delete requests on one EQ preset.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.callback

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile

interface OnListItemClickListener {
    fun onEditName(preset: HeadsetEQProfile)
    fun onDelete(preset: HeadsetEQProfile)
}
