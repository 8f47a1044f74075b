/*
 * Sends factory-reset and serial-number requests through a CPPAstroManager. It must be injected
 * with setCppHeadsetResetDeviceManager first, since both calls force-unwrap it and throw
 * NullPointerException otherwise.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager

class ResetDeviceViewModel(application: Application) : AndroidViewModel(application) {
    private var cppHeadsetResetDeviceManager: CPPAstroManager? = null

    fun setCppHeadsetResetDeviceManager(cppHeadsetResetDeviceManager: CPPAstroManager?) {
        this.cppHeadsetResetDeviceManager = cppHeadsetResetDeviceManager
    }

    /**
     * A null serial number throws before any request is sent.
     */
    fun resetDevice(serialNumber: String?) {
        cppHeadsetResetDeviceManager!!.factoryDataReset(
            501,
            serialNumber!!
        )
    }

    fun getSerialNumber(): Unit? {
        cppHeadsetResetDeviceManager!!.getSerialNumber(502)
        return Unit
    }
}
