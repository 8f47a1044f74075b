/*
 * An AndroidViewModel that holds no state and no behavior beyond the Application it receives.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ConnectionFailedViewModel constructor(app: Application)  : AndroidViewModel(app) {

}
