/*
 * Builds a get request for INSTALL_HEADSET_DFU on the HeadsetGenericDFU feature. It assigns no
 * data, and HeadsetDFUInstallParser reads the reply's first byte as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object HeadsetDFUInstallRequest : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.run {
            feature = Features.HeadsetGenericDFU
            function = Features.HeadsetGenericDFU.Functions.INSTALL_HEADSET_DFU
            parser = HeadsetDFUInstallParser
        }
    }
}
