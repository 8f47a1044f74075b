package com.garnelix.ue.centurion.messaging

import io.reactivex.Single

/**
 * Simple [BatchingRule] that compare messages and parameters and return already existing subject result.
 */
class SimpleBatchRule<T> : BatchingRule<T> {
    override fun invoke(request: Request<T>, collection: Collection<Request<*>>) = collection.firstOrNull {
        // The first queued request with an equal message and params supplies its subject. Null
        // means no match, so the request is queued.
        it.message == request.message && it.params == request.params
    }?.resultSubject?.let {
        @Suppress("UNCHECKED_CAST")
        return@let it as? Single<T>
    }
}
