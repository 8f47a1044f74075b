/*
 * Builds the Earcon requests for the prompt language, for turning prompt sounds on or off, and for
 * playing a sound. Set requests send one byte, either a code or a boolean. Get requests parse the
 * reply into a Language, a Boolean, a list or a raw Int. Two of the requests use
 * GET_LANGUAGE_CAPABILITY and differ only in how they read the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.devicedata.Language
import com.garnelix.ue.centurion.devicedata.SoundProfile

/*
 * The requests of the Earcon feature that CPPDevice calls, named as it calls them.
 */

internal fun setLanguageRequest(language: Language): CPPSetRequestDSL.() -> Unit = {
    feature = Features.Earcon
    function = Features.Earcon.Functions.SET_LANGUAGE
    data = CPPDataPacker().add(language.code.toByte()).build()
}

/**
 * The reply byte is mapped to a Language with getByCode, the same code space that
 * setLanguageRequest sends.
 */
internal val languageRequest: CPPGetRequestDSL<Language>.() -> Unit = {
    feature = Features.Earcon
    function = Features.Earcon.Functions.GET_LANGUAGE
    parser = { Language.getByCode(ByteResponseParcel.parcePayload(it)) }
}

internal fun setEnableSoundsRequest(enable: Boolean): CPPSetRequestDSL.() -> Unit = {
    feature = Features.Earcon
    function = Features.Earcon.Functions.ENABLE_SOUND
    data = CPPDataPacker().add(enable).build()
}

internal val enableSoundsRequest: CPPGetRequestDSL<Boolean>.() -> Unit = {
    feature = Features.Earcon
    function = Features.Earcon.Functions.GET_EARCON_STATE
    parser = { BooleanResponseParcel.parcePayload(it) }
}

/**
 * Only the low byte of the sound's code is sent; for example, code 258 would go out as 2.
 */
internal fun emitSoundRequest(sound: SoundProfile): CPPSetRequestDSL.() -> Unit = {
    feature = Features.Earcon
    function = Features.Earcon.Functions.PLAY_EARCON
    data = CPPDataPacker().add(sound.code.toByte()).build()
}

/**
 * The first byte is the number of languages, followed by one code byte each, which List reads in
 * index order. A reply of 00 gives an empty list.
 */
internal val supportedLanguagesRequest: CPPGetRequestDSL<List<Language>>.() -> Unit = {
    feature = Features.Earcon
    function = Features.Earcon.Functions.GET_LANGUAGE_CAPABILITY
    parser = { CPPDataUnpacker(it).run { List(unsignedByte) { Language.getByCode(unsignedByte) } } }
}

/**
 * Uses the same function as supportedLanguagesRequest, but reads the reply through
 * ByteResponseParcel into one Int, whereas that request treats the first byte as an entry count.
 */
internal object GetLanguageCapability : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) = with(dsl) {
        feature = Features.Earcon
        function = Features.Earcon.Functions.GET_LANGUAGE_CAPABILITY
        parser = { ByteResponseParcel.parcePayload(it) }
    }
}
