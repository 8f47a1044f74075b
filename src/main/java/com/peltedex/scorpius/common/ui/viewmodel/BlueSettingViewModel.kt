/*
 * Declares no members and only passes the Application to the headset BaseViewModel.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

class BlueSettingViewModel(app: Application) : com.peltedex.scorpius.headset.carbonite.old.viewmodel.BaseViewModel(app) {

}
