/*
 * Empty view model for the help-improve screen, tied to the Application.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HelpImproveViewModel(app: Application) : AndroidViewModel(app)
