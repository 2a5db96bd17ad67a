package com.lornera.lornera_android.core.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that creates its value with initValue on first read. Unless lazyClear is set,
 * the value is dropped when the fragment or its view is destroyed, and the next read calls
 * initValue again.
 */
class AutoClearedValue<T : Any>(
    val fragment: Fragment,
    private val initValue: () -> T,
    lazyClear: Boolean,
) : ReadWriteProperty<Fragment, T> {

    private var _value: T? = null

    init {
        /**
         * Fragment의 View 생명주기를 위한 Lifecycle observer 객체
         */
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

            override fun onDestroy(owner: LifecycleOwner) {
                // With lazyClear the value survives view destruction and lives as long as this
                // delegate.
                if (lazyClear) {
                    return
                }
                _value = null
            }
        }

        /**
         * 클래스가 변수를 소유하고 있는 Fragment의 View/Lifecycle 객체를 구하고 Lifecycle에 관찰자 추가
         */
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // The view observer is attached from the fragment's onCreate. Each new view
                // lifecycle emitted after that gets the same observer.
                override fun onCreate(owner: LifecycleOwner) {
                    //Frag 생명주기 옵저버
                    fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycle ->
                        if (lazyClear) {
                            // With lazyClear no view observer is attached at all.
                            return@Observer
                        }
                        //Frag의 View 생명주기 옵저버
                        viewLifecycle?.lifecycle?.addObserver(viewLifecycleObserver)
                    })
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
                    if (lazyClear) {
                        return
                    }
                    _value = null
                }
            }
        )
    }

    /**
     * Returns the value of the property for the given object.
     * <p> An instance of lamda
     * @param property the property for which the value is requested.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Null means the value was never set or has been cleared, so reading recreates it.
        if (_value == null) {
            _value = initValue.invoke()
        }
        // initValue returns a non-null T, so this throw is not reached.
        return _value ?: throw Exception("Initial Lambda function is null")
    }

    /**
     * Sets the value of the property for the given object.
     * <p> An instance of lamda
     * @param property the property for which the value is set.
     * @param value the value to set.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

}
