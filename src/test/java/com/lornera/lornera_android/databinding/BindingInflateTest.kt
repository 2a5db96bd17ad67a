/*
 * Lists the compiled *Binding classes under target/classes, calls each one's static inflate by
 * reflection with an AppTheme inflater, and records each failure with its innermost cause. The
 * test expects exactly 664 bindings and no failures.
 */
package com.lornera.lornera_android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.lornera.lornera_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every ViewBinding class inflates its own layout and finds all its views there. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindsAllItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is resolved from the working directory; the !! fails if the directory is
        // missing.
        val names = File("target/classes/com/lornera/lornera_android/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failed = names.mapNotNull { name ->
            val cls = Class.forName("com.lornera.lornera_android.databinding.$name")
            runCatching {
                // The three-argument form takes a parent and an attach flag; layouts without it
                // take only the parent.
                val three = cls.methods.any { it.name == "inflate" && it.parameterCount == 3 }
                if (three) cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
                // A <merge> layout is inflated straight into its parent.
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
            }.exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last() }?.let { "$name: $it" }
        }
        // Pinning the count makes missing class files fail instead of passing with fewer bindings.
        assertEquals(664, names.size)
        assertEquals(emptyList<String>(), failed)
    }
}
