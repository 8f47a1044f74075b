package com.garnelix.ue.centurion.cpp.dsl

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cache.Cacher
import com.garnelix.ue.centurion.cpp.device.CPPFunction
import com.garnelix.ue.centurion.cpp.device.CPPMessage
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.feature.Feature
import com.garnelix.ue.centurion.messaging.IMessage
import com.garnelix.ue.centurion.messaging.Request
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.utils.toHex

/**
 * What a request builder fills: the feature and function to call and the payload to send. The
 * setters are also callable as functions (setFeature(...)), as the builders written that way do.
 */
open class CPPSetRequestDSL {
    internal var featureValue: Feature? = null
    internal var functionValue: CPPFunction? = null

    var feature: Feature
        get() = checkNotNull(featureValue) { "Request without feature" }
        @JvmName("assignFeature") set(value) {
            featureValue = value
        }
    var function: CPPFunction
        get() = checkNotNull(functionValue) { "Request without function on $featureValue" }
        @JvmName("assignFunction") set(value) {
            functionValue = value
        }
    var data: ByteArray = ByteArray(0)
        @JvmName("assignData") set

    fun setFeature(feature: Feature) {
        this.feature = feature
    }

    fun setFunction(function: CPPFunction) {
        this.function = function
    }

    fun setData(data: ByteArray) {
        this.data = data
    }
}

/**
 * A request whose reply payload is read by [parser]; [cache] lets the reply be kept and reused.
 */
class CPPGetRequestDSL<T> : CPPSetRequestDSL() {
    var parser: ((ByteArray) -> T?)? = null
        @JvmName("assignParser") set
    internal var cache: CacheDSL? = null

    fun setParser(parser: (ByteArray) -> T?) {
        this.parser = parser
    }

    fun cache(block: CacheDSL.() -> Unit) {
        cache = CacheDSL().apply(block)
    }
}

/**
 * Cache settings of one request: whether a kept reply answers it (check), whether its reply is
 * kept (update), under which name and for how long (type).
 */
class CacheDSL {
    var check = false
    var update = false
    var name = ""
    var type = CacheType.Long
}

/**
 * The cache key of a request: its cache name, and its payload when it has one, so that requests
 * for different items (a mix index, a profile id) are kept apart.
 */
internal fun cacheKey(name: String, data: ByteArray): String =
    if (data.isEmpty()) name else "$name ${data.joinToString("") { it.toHex() }}"

/**
 * Builds a request of [block] for this device: the feature id becomes the index the device gave
 * it at discovery, and the reply is the message with that index and function.
 */
fun <T> ICPPDevice.get(params: RequestParams = buildDefaultParams(), block: CPPGetRequestDSL<T>.() -> Unit): Request<T> {
    val dsl = CPPGetRequestDSL<T>().apply(block)
    val parser = dsl.parser
    val request = buildRequest(dsl, params) { message ->
        @Suppress("UNCHECKED_CAST")
        (if (parser == null) Unit else parser((message as CPPMessage).payload)) as T
    }
    dsl.cache?.let { cache ->
        val key = cacheKey(cache.name, dsl.data)
        if (cache.check) request.cacheCheckRule = { cacher: Cacher -> cacher.getEntity(key)?.data as T? }
        if (cache.update) request.cacheUpdateRule = { value: T, cacher: Cacher ->
            if (value != null) cacher.updateEntity(key, cache.type, System.currentTimeMillis(), value)
        }
    }
    return request
}

/**
 * Builds a request of [block] whose reply carries no value.
 */
fun ICPPDevice.set(params: RequestParams = buildDefaultParams(), block: CPPSetRequestDSL.() -> Unit): Request<Unit> =
    buildRequest(CPPSetRequestDSL().apply(block), params) { }

private fun <T> ICPPDevice.buildRequest(
    dsl: CPPSetRequestDSL,
    params: RequestParams,
    parser: (IMessage) -> T
): Request<T> {
    val feature = dsl.feature
    val function = dsl.function
    val index = featureMapper.getFeatureIndex(feature.id)
    val message = CPPMessage(index, function.id, dsl.data)
    return Request(
        message,
        params,
        { it is CPPMessage && it.feature == (index and 0xFF) && it.functionId == function.id },
        parser
    )
}
