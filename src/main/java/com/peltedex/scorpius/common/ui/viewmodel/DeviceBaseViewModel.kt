/*
 * Shares the active ICPPDevice through a MutableLiveData that subclasses and observers can set and
 * watch; the holder itself is nullable and reassignable.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

open class DeviceBaseViewModel(application: Application) : AndroidViewModel(application) {
    var activeICPPDevice : MutableLiveData<ICPPDevice>? = MutableLiveData()
}
