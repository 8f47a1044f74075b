/*
 * Configures a get request on the headset generic DFU feature to prepare a firmware update for one
 * module. It reads the device's version of that feature. Above version 5, it sends the module byte
 * followed by all tag lists flattened into one list; otherwise it sends only the module byte. The
 * reply is parsed by a HeadsetPrepareDFUParser built with the same module.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPUtils
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU

import timber.log.Timber

/**
 * Creates a Prepare for Headset DFU Request with the two different payloads depending on the
 * version in the device.
 */
internal class PrepareHeadsetDFURequest(
    private val device: ICPPDevice,
    private val taglist: Array<ArrayList<Int>>,
    private val module: Int
) : (CPPGetRequestDSL<HeadsetPrepareDFU>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<HeadsetPrepareDFU>) {
        execute.feature = Features.HeadsetGenericDFU
        execute.function = Features.HeadsetGenericDFU.Functions.PREPARE_HEADSET_DFU

        // The lookup reads execute.feature, so the feature must be assigned before this call.
        val version = CPPUtils.getFeatureVersion(
            device,
            execute.feature.id
        )
        Timber.d("Create request. prepare headset dfu for feature id ${execute.feature}.id")
        Timber.d("Create request. prepare headset dfu for version $version")

        // At version 5 or below, the tag lists are ignored; above it, [[1, 2], [3]] is
        // concatenated in order to [1, 2, 3].
        if (version > 5) {
            val taglistSingle = ArrayList<Int>()
            taglist.forEach {
                taglistSingle.addAll(it)
            }

            execute.data = CPPDataPacker()
                .add(module.toByte())
                .add(taglistSingle)
                .build()
        } else {
            execute.data = CPPDataPacker()
                .add(module.toByte())
                .build()
        }

        // The parser gets the same module that was sent, so the reply is interpreted for the
        // module that was requested.
        execute.parser = HeadsetPrepareDFUParser(module)
    }
}
