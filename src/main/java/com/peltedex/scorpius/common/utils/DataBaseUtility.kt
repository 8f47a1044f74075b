/*
 * Inserts a LogiDevice by passing it to the SetupCompleteActivityViewModel scoped to the hosting
 * activity. The supplied context must be a ToolBarBaseActivity, or the cast fails.
 */
package com.peltedex.scorpius.common.utils

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.SetupCompleteActivityViewModel
import com.peltedex.scorpius.data.database.entity.LogiDevice

class DataBaseUtility(private val context: Context) {

    fun insertDeviceData(logiDevice: LogiDevice) {
        val firstViewModel = ViewModelProvider(
            (context as ToolBarBaseActivity),
        ).get(SetupCompleteActivityViewModel::class.java)
        firstViewModel.insertDeviceData(logiDevice)
    }

}
