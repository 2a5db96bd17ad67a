/*
 * Defers a block until an Android Lifecycle reaches a given state and runs it at most once. Every
 * extension funnels into runOnceWhen, which attaches an observer that removes itself. The Activity
 * variants catch setup exceptions and send them to Crashlytics, including the one thrown when the
 * Activity is not a LifecycleOwner.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object LifecycleExtension {
    fun Fragment.doOnViewCreated(block: View.() -> Unit) {
        runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
            block(requireView())
        }
    }

    fun Activity.doOnCreate(block: Activity.() -> Unit) {
        try {
            runOnceWhen((this as? LifecycleOwner)!!.lifecycle, Lifecycle.State.CREATED){
                block(this)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun Activity.doOnStarted(block: Activity.() -> Unit) {
        try {
            runOnceWhen((this as? LifecycleOwner)!!.lifecycle, Lifecycle.State.STARTED) {
                block(this)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun Activity.doOnResumed(block: Activity.() -> Unit) {
        try {
            runOnceWhen((this as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                block(this)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun runOnceWhen(lifecycle: Lifecycle, state: Lifecycle.State, block: () -> Unit) {
        require(state != Lifecycle.State.INITIALIZED) {
            "onLifecycle cannot start work with the INITIALIZED lifecycle state."
        }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

        // upTo gives the event that enters the state and downFrom the one that leaves it, e.g.
        // RESUMED maps to ON_RESUME and ON_PAUSE; if the lifecycle is already RESUMED, addObserver
        // replays events and ON_RESUME fires at once.
        val upEvent = Lifecycle.Event.upTo(state)
        val downEvent = Lifecycle.Event.downFrom(state)
        val lock = ReentrantLock()
        // Declared before it is assigned so the lambda can remove itself.
        var observer: LifecycleEventObserver?=null
        observer = LifecycleEventObserver { _, event ->
            if (event == upEvent) {
                lock.withLock {
                    // Removing the observer before running the block keeps it from running again
                    // when the state is re-entered.
                    observer?.let { lifecycle.removeObserver(it) }
                    block()
                }
            }
            // Leaving the state or being destroyed first drops the observer without running the
            // block.
            if (event == downEvent || event == Lifecycle.Event.ON_DESTROY) {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }
        observer?.let { lifecycle.addObserver(it) }
    }
}
