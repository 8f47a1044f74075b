/*
 * Builds a get request that asks the ProfileSet feature to create a profile. The Int in the reply
 * is read back through CreateNewProfileParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CreateNewProfileRequest(private val profileId: Int,
                                       private val profileName: String,
                                       private val isActive: Boolean,
                                       private val voltage: Int,
                                       private val isVoltage: Boolean) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.setFeature(Features.ProfileSet)
        request.setFunction(Features.ProfileSet.Functions.CREATE_NEW_PROFILE)

        // Values go straight to the CPPDataPacker add overloads for Int, String and Boolean, so
        // those overloads set their widths and encodings. The order is id, name, active flag,
        // voltage, then voltage flag.
        val data = CPPDataPacker()
            .add(profileId)
            .add(profileName)
            .add(isActive)
            .add(voltage)
            .add(isVoltage)
            .build()
        request.setData(data)

        request.setParser(CreateNewProfileParser)
    }
}
