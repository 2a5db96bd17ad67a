/*
 * Inflates a fragment's view binding on first read and caches it. The cache is dropped when the
 * fragment's view or the fragment itself is destroyed, so a read after a new view is created
 * inflates again. The constructor registers an observer on the fragment lifecycle. On the
 * fragment's onCreate, that observer starts watching viewLifecycleOwnerLiveData and attaches a
 * second, shared observer to each new view lifecycle; the shared observer's onDestroy clears the
 * cache. getValue inflates through inflateBinding on the three base fragment types.
 */
package com.lornera.lornera_android.core.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.lornera.lornera_android.core.base.BaseBottomSheetDialogFragment
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.utils.Dlog
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment의 ViewBinding을 생명주기에 따라 자동으로 생성/해체를 제공하는 ReadOnlyProperty 클래스
 */
class LifecycleAwareViewBinding<VB : ViewBinding>(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, VB> {
    /**
     * The tag is used only for log messages.
     */
    private val tag = this::class.simpleName ?: ""
    /**
     * The cached binding is null until the first read and again after each view or fragment
     * destroy.
     */
    private var _value: VB? = null

    init {
        // A single instance of this observer is attached to every view lifecycle the fragment
        // produces.
        val viewLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            // Clearing the cache when the view is destroyed stops a binding to a dead view from
            // being reused.
            override fun onDestroy(owner: LifecycleOwner) {
                Dlog.d(tag, "onDestroyedView ${fragment.javaClass.simpleName}")
                _value = null
            }
        }

        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    Dlog.d(tag, "onCreated ${fragment.javaClass.simpleName}")
                    // The fragment is the owner of this observation, so it lasts for the
                    // fragment's whole lifecycle. A null view lifecycle, emitted when the view
                    // goes away, is skipped by the safe calls.
                    fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycle ->
                        viewLifecycle?.lifecycle?.let { viewLifecycle.lifecycle.removeObserver(viewLifecycleObserver) }
                        viewLifecycle?.lifecycle?.addObserver(viewLifecycleObserver)
                    }
                    )
                }

                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onResume(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                }

                override fun onStop(owner: LifecycleOwner) {
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    Dlog.d(tag, "onDestroyed ${fragment.javaClass.simpleName}")
                    // The observer unregisters itself so the fragment's lifecycle no longer refers
                    // to this property after destruction.
                    fragment.lifecycle.removeObserver(this)
                    _value = null
                }
            }
        )
    }

    /**
     * Returns the value of the property for the given object.
     * @param property the property for which the value is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // Inflation happens only when the cache is empty. The unchecked cast assumes that
        // inflateBinding on the base class returns the binding type VB.
        if (_value == null) _value = when (thisRef) {
            is BaseFragment<*> -> {
                thisRef.inflateBinding() as VB
            }
            is BaseDialogFragment<*> -> {
                thisRef.inflateBinding() as VB
            }
            is BaseBottomSheetDialogFragment<*> -> {
                thisRef.inflateBinding() as VB
            }
            else -> null
        }
        // The value is still null here when thisRef is none of the three base types, or when
        // inflateBinding returned null.
        return _value ?: throw Exception("Initial Lambda function is null")
    }

}
