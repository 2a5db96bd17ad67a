// Stand-in for Anko's support-v4 helpers (org.jetbrains.anko.support.v4), which no registry serves:
// the androidx Fragment helpers the app calls, written from its callers.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.app.Service
import android.content.Intent
import androidx.fragment.app.Fragment
import org.jetbrains.anko.browse
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(AnkoInternals.createIntent(requireActivity(), T::class.java, params), requestCode)

inline fun <reified T : Any> Fragment.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(requireActivity(), T::class.java, params)

inline fun <reified T : Service> Fragment.stopService(vararg params: Pair<String, Any?>): Boolean =
    AnkoInternals.internalStopService(requireActivity(), T::class.java, params)

fun Fragment.browse(url: String, newTask: Boolean = false): Boolean = requireActivity().browse(url, newTask)
