package com.peltedex.scorpius.common.utils

import android.content.Context
import android.widget.Toast
import com.peltedex.scorpius.common.utils.constants.AlertDialogType

/**
 * Short alerts that need no layout of their own.
 */
object DialogUtil {

    /**
     * Shows message as a toast; FAILURE_DIALOG is the only type the callers use.
     */
    fun showUploadToastAlertPopup(context: Context, message: String, type: AlertDialogType) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
