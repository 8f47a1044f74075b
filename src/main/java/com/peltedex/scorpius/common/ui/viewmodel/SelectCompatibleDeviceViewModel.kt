/*
 * Supplies the fixed catalogue of compatible headsets offered for selection, each with an image, a
 * localized name and the same "PC/MAC" platform label. loadDeviceList rebuilds deviceList from
 * scratch on every call.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.CompatibleDeviceModel

class SelectCompatibleDeviceViewModel(application: Application) : AndroidViewModel(application) {

    var deviceList : ArrayList<CompatibleDeviceModel> = ArrayList()
    /**
     * The application context, used to look up each device name from string resources; when it is
     * null, the names become null.
     */
    var context: Context? = getApplication<Application>()


    /**
     * Clears the list first, so after any number of calls it holds exactly these six entries, in
     * the order they are added below.
     */
    fun loadDeviceList() {
        deviceList.clear()
        deviceList.add(
            CompatibleDeviceModel(
            R.drawable.select_device_headset_white,
            context?.resources?.getString(R.string.astro_a30),
            "PC/MAC"
            ))
        deviceList.add(CompatibleDeviceModel(
            R.drawable.rogue_one_white,
            context?.resources?.getString(R.string.astro_a50),
            "PC/MAC"
        ))
        deviceList.add(
            CompatibleDeviceModel(
            R.drawable.voss_offwhite_headset,
            context?.resources?.getString(R.string.astro_G522_lightspeed),
            "PC/MAC"
            ))
        deviceList.add(CompatibleDeviceModel(
            R.drawable.ys_headset_white,
            context?.resources?.getString(R.string.astro_yellowstone),
            "PC/MAC"
        ))
        deviceList.add(CompatibleDeviceModel(
            R.drawable.luma_headset,
            context?.resources?.getString(R.string.astro_luma_name),
            "PC/MAC"
        ))
        deviceList.add(CompatibleDeviceModel(
            R.drawable.quake_headset_white,
            context?.resources?.getString(R.string.astro_quake_name),
            "PC/MAC"
        ))
        }

}
