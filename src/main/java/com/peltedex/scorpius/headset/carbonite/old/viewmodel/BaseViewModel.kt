/*
 * Open AndroidViewModel base that adds nothing beyond holding the Application.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
}
