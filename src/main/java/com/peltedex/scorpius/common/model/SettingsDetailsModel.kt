/*
 * Mutable data holder for one settings entry: optional title and description plus its
 * SettingsType.
 */
package com.peltedex.scorpius.common.model

import com.peltedex.scorpius.headset.common.devicesetting.model.SettingsType

data class SettingsDetailsModel(
    var title: String?,
    var description: String?,
    var settingType: SettingsType
)
