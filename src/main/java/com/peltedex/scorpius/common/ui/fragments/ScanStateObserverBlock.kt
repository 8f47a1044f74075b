package com.peltedex.scorpius.common.ui.fragments

/**
 * Collects ScanUiStates from viewModel and updates isConnected/isCurrentDevice in dbDevicePairedList.
 */
internal suspend fun MyDeviceFragment.collectScanStates() {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.scanUiStates.collect(ScanStateCollector(this))
}
