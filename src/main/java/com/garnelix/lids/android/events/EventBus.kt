/*
 * One process-wide bus: publish pushes into a shared subject and register filters it by class.
 */
package com.garnelix.lids.android.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventBus {
    companion object {

        /**
         * A PublishSubject replays nothing, so a subscriber misses events published before it
         * registers.
         */
        private val eventBus = PublishSubject.create<Any>()
        fun <T: Event> register(type: Class<T>): Observable<T> {
            return eventBus.ofType(type)
        }

        fun <T: Event> publish(event: T) {
            eventBus.onNext(event)
        }
    }
}
