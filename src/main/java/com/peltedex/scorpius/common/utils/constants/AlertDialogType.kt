package com.peltedex.scorpius.common.utils.constants

/**
 * Kind of alert shown by DialogUtil.showUploadToastAlertPopup.
 */
enum class AlertDialogType {
    FAILURE_DIALOG
}
