/*
 * A single shared callback on RequestParams that ignores its argument, and @JvmSuppressWildcards
 * keeps its Java signature free of wildcards.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.messaging.RequestParams

internal object RequestParamsNoOp : (@JvmSuppressWildcards RequestParams) -> Unit {

    override operator fun invoke(requestParams: RequestParams) {
        // No op
    }
}
