/*
 * Application subclass that exposes itself through a static instance, keeps the user token in
 * memory backed by preferences, and shows one toast at a time. updateUserToken stores the token
 * and then rebuilds Retrofit with it. Toasts use an inflated custom view below API 30 and plain
 * text from API 30 on.
 */
package com.lornera.lornera_android.core.base

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.multidex.MultiDexApplication

import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.databinding.ViewLorneraToastBinding
import com.lornera.lornera_android.utils.PreferenceUtils

class BaseApplication : MultiDexApplication() {

    companion object {
        var instance: BaseApplication? = null
            private set
        /**
         * The context must be the BaseApplication itself; any other context fails the cast.
         */
        fun initialize(context: Context) {
            instance = context as BaseApplication
        }
    }

    private var toast: Toast? = null

    /**
     * Reads fall back to the stored preference only while the in-memory field is null. Writes go
     * to preferences before the field is set.
     */
    var userToken: String? = null
        get() = field ?: PreferenceUtils.getString(this, "userToken", null)
        set(value) {
            PreferenceUtils.putString(this, "userToken", value)
            field = value
        }

    /**
     * One binding is inflated lazily and reused, so each toast below API 30 shows the same view
     * with new text.
     */
    private val toastBind by lazy {
        ViewLorneraToastBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun updateUserToken(token: String?) {
        userToken = token
        Network.initRetrofit(token)
    }

    fun showToast(text: String) {
        // Cancelling the previous toast lets a new message replace it at once instead of queueing
        // behind it.
        toast?.cancel()
        toast = Toast(this)
        toast?.apply {
            duration = Toast.LENGTH_SHORT
            // Custom toast views are only used below API 30
            if (Build.VERSION.SDK_INT < 30) {
                toastBind.toastContentText.text = text
                val metrics = resources.displayMetrics
                // Converts 56 dp to pixels for the bottom offset; for example, density 2 gives 112
                // px.
                setGravity(Gravity.BOTTOM, 0, (56 * metrics.density).toInt())
                setView(toastBind.root)
            } else {
                setText(text)
            }
        }?.show()
    }
}
