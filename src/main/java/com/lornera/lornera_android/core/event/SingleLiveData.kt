/*
 * Extends MutableLiveData so that each value set or posted reaches an observer once, and a value
 * already held when an observer attaches does not reach it. observe hides the caller's observer
 * inside a locking observer, keeps a wrapper holding a lock flag and its owners, and records the
 * pair in wrapped. setValue and postValue arm every wrapper's lock, and the locking observer
 * delivers only when it can clear its wrapper's lock. The remove methods use wrapped and the
 * wrapper list to drop matching entries before LiveData drops its own registrations.
 */
package com.lornera.lornera_android.core.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T>(value: T? = null) : MutableLiveData<T>(value) {

    /**
     * Pairs one locking observer with the owners it was observed under and with its
     * pending-delivery flag.
     */
    inner class ObserverWrapper(private val observer: Observer<in T>) {

        private val owners: MutableList<LifecycleOwner> by lazy {
            CopyOnWriteArrayList()
        }

        /**
         * This is an overload, not an override of Any.equals: it matches the held observer by ==,
         * which is how findObserver and removeObserver locate a wrapper.
         */
        @Synchronized
        fun equals(observer: Observer<in T>): Boolean {
            return this.observer == observer
        }

        @Synchronized
        fun getOwners(owner: LifecycleOwner): Array<LifecycleOwner> {
            return owners.filter { it == owner }.toTypedArray()
        }

        @Synchronized
        fun isAttached(owner: LifecycleOwner): Boolean {
            return owners.any { it == owner }
        }

        @Synchronized
        fun detach(owner: LifecycleOwner): Boolean {
            return owners.removeAll { it == owner }
        }

        @Synchronized
        fun attach(owner: LifecycleOwner) {
            owners.add(owner)
        }

        /**
         * True means a value was set or posted and has not yet been delivered through this
         * wrapper.
         */
        val lock = AtomicBoolean(false)
        fun setLock(isLock: Boolean) {
            lock.set(isLock)
        }
    }

    private val observers: MutableList<ObserverWrapper> by lazy {
        CopyOnWriteArrayList()
    }

    private val wrapped = ConcurrentHashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val lockingObserver = object : Observer<T> {
            override fun onChanged(value: T) {
                val observers = findObserves(this)
                for (o in observers) {
                    // compareAndSet clears the flag in the same step, so a repeat dispatch of one
                    // value is dropped: after setValue(5), the first onChanged flips true to false
                    // and passes 5 on, and a later re-dispatch of 5 on restart finds false and
                    // passes nothing.
                    if (o.lock.compareAndSet(true, false))
                        observer.onChanged(value)
                }
            }
        }

        val observerWrapper = findObserver(lockingObserver)
        if (observerWrapper == null) {
            val newObserverWrapper = ObserverWrapper(lockingObserver)
            newObserverWrapper.attach(owner)
            observers.add(newObserverWrapper)
        } else if (observerWrapper.isAttached(owner).not()) {
            observerWrapper.attach(owner)
        }

        // Disarming the new observer's lock keeps the value already held from reaching it on
        // attach.
        findObserver(lockingObserver)?.setLock(false)
        wrapped[lockingObserver] = observer
        super.observe(owner, lockingObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Called with the caller's observer, this removes each locking observer mapped to it
        // through the recursive call; called with a locking observer, the lines below drop its own
        // entry.
        wrapped.filterValues { it == observer }.keys.forEach { removeObserver(it) }
        wrapped.remove(observer)
        observers.removeAll { it.equals(observer) }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Walks from the end so that removing a wrapper does not shift the entries still to be
        // checked.
        var i = observers.size - 1
        while (i >= 0) {
            val wrapper = observers[i]
            if (wrapper.isAttached(owner)) {
                observers.remove(wrapper)
            }
            i--
        }
        super.removeObservers(owner)
    }

    override fun postValue(value: T) {
        // Arms the locks at once, although LiveData delivers a posted value later on the main
        // thread.
        observers.forEach { it.setLock(true) }
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        observers.forEach { it.setLock(true) }
        super.setValue(value)
    }

    private fun findObserver(observer: Observer<in T>): ObserverWrapper? {
        return observers.firstOrNull { it.equals(observer) }
    }

    private fun findObserves(observer: Observer<in T>): Array<ObserverWrapper> {
        return observers.filter { it.equals(observer) }.toTypedArray()
    }
}
