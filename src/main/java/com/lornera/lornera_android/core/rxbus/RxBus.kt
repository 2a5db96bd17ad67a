/*
 * Gives one shared event bus: send passes any object to every current subscriber of asFlowable,
 * which keeps only the latest event when a subscriber falls behind.
 */
package com.lornera.lornera_android.core.rxbus

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RxBus {
    companion object {
        private var _instance: RxBus? = RxBus()
        fun getInstance(): RxBus {
                if (_instance == null) {
                    _instance = RxBus()
                }
                return _instance!!
            }
    }

    private val bus: Relay<Any> by lazy {
        // Serialized so send can be called from several threads; a publish relay replays nothing
        // to late subscribers.
        PublishRelay.create<Any>().toSerialized()
    }

    fun send(event: Any) {
        bus.accept(event)
    }

    fun asFlowable(): Flowable<Any> {
        return bus.toFlowable(BackpressureStrategy.LATEST)
    }

    fun hasObservers(): Boolean {
        return bus.hasObservers()
    }
}
