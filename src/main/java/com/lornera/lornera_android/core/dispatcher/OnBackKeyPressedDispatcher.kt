/*
 * Keeps a list of back-key callbacks whose membership follows each owner's lifecycle, and hands a
 * back press to the enabled ones in the order they joined. addCallback installs a lifecycle
 * observer that adds the callback on start and removes it on stop or destroy. call walks a copy of
 * that shared list, so a callback takes part only while its owner is started.
 */
package com.lornera.lornera_android.core.dispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnBackKeyPressedDispatcher {
    open class OnBackKeyPressedCallback(
        private val initValue: Boolean
    ) {
        /**
         * Starts from initValue and can change at any time; call reads it afresh on each press.
         */
        var isEnabled = initValue
            set(value) {
                field = value
            }

        open fun onDispatched() {}
    }

    private val callbacks: MutableList<OnBackKeyPressedCallback> by lazy {
        mutableListOf()
    }

    /**
     * True when at least one listed callback is enabled, and false for an empty list.
     */
    val enabled : Boolean
        get() = callbacks.any { it.isEnabled }


    fun addCallback(owner: LifecycleOwner, callback: OnBackKeyPressedCallback) {
        val lifecycle = owner.lifecycle
        // An owner that is already destroyed gets no observer, so its callback is never listed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED)
            return

        // A newly added observer is brought up to the owner's current state, so a callback added
        // to a started owner joins the list at once.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        if (callbacks.contains(callback).not())
                            callbacks.add(callback)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        callbacks.remove(callback)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        callbacks.remove(callback)
                        lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    fun call(){
        // Iterates a copy so that an onDispatched that adds or removes callbacks does not disturb
        // the loop.
        for (callback in callbacks.toList()) {
            // Checks the dispatcher-wide flag so iteration in registration order ends once no
            // callback is enabled; callbacks that are themselves disabled are skipped.
            if (enabled) {
                if (callback.isEnabled)
                    callback.onDispatched()
            } else
                break
        }
    }

}
