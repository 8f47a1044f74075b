/*
 * Fills a get request that sets one EQ bank's details. The device reply is parsed into an Int, and
 * the request carries a cache setup.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetEQBankDetailsBlock(
    private val bankNumber: Int,
    private val bank1: Int,
    private val bank2: Int,
    private val bank3: Int,
    private val bank4: Int,
    private val bank5: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(block: CPPGetRequestDSL<Int>) {
        block.feature = Features.EQSet
        block.function = Features.EQSet.Functions.SET_EQ_BANK_DETAILS
        // Nothing is narrowed here: the bank number and the five values go in as Int, so their
        // width on the wire is whatever CPPDataPacker uses for Int.
        block.data = CPPDataPacker()
            .add(bankNumber)
            .add(bank1)
            .add(bank2)
            .add(bank3)
            .add(bank4)
            .add(bank5)
            .build()
        block.parser = SetEQBankDetailsParser
        block.cache(SetEQBankDetailsCache)
    }
}
