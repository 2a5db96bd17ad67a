/*
 * Runs Android runtime-permission requests through a builder, an optional explanation dialog and a
 * helper activity that asks the system and reports back. The companion's with() makes a Builder,
 * which filters the requested permissions down to those still denied. If every permission is
 * already granted, it answers at once. Otherwise it starts PermissionCheckActivity, directly or
 * after a positive click in PermissionCheckDialog. The activity reads the denied list from its
 * intent extras and sends the system's answer to one listener held in its companion, so only one
 * request can be waiting for a result at a time.
 */
package com.lornera.lornera_android.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.FragmentCheckActionDialogBinding
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Namespace class holding the listener contract, the request activity, the explanation dialog, the
 * builder and shared permission groups.
 */
class PermissionCheckUtils {
    interface PermissionListener {
        fun onPermissionGranted()
        /**
         * Default bodies let implementers override only onPermissionGranted; the other callbacks
         * do nothing unless overridden.
         */
        fun onPermissionDenied(dinedPermissionList: List<String>) {}
        fun onExistNeverAgain(neverAskList: List<String>) {}
        fun onOccurError() {}
    }

    /**
     * Short-lived activity that only hosts the system permission prompt and finishes as soon as a
     * result arrives.
     */
    class PermissionCheckActivity : AppCompatActivity() {
        /**
         * Reads the array that startActivity put under REQUIRE_LIST_KEY, or null when the extra is
         * missing or is not an array.
         */
        private val _deniedList by lazy {
            val list = intent.extras?.getSerializable("REQUIRE_LIST_KEY")
            list as? Array<*>
        }

        /**
         * Drops any element that is not a String, so a malformed extra shrinks the list rather
         * than throwing.
         */
        private fun getDeniedList() = _deniedList?.mapNotNull { it as? String }?.toTypedArray()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Turns off the enter animation; finish() does the same for the exit.
            overridePendingTransition(0, 0)
            // The window lets touches pass through to whatever is underneath while the system
            // prompt is pending.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            val deniedList = getDeniedList()
            // With nothing to ask, the request counts as an error rather than a grant, and the
            // activity closes without prompting.
            if (deniedList.isNullOrEmpty()) {
                listener?.onOccurError()
                finish()
                return
            } else if (deniedList.size == 1) {
                // A single permission uses the single-permission contract, whose callback gets a
                // Boolean instead of a map.
                val singlePermission = deniedList.first()
                // Registering in onCreate, before the activity is started, is what lets launch run
                // right away. A recreated activity only registers again: the request it launched
                // before is still open, its answer comes to this registration, and a second
                // request would be answered at once with an empty result.
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (isGranted) listener?.onPermissionGranted()
                    else {
                        // After a denial, a rationale still being shown means the user can be
                        // asked again; no rationale is reported as "never ask again".
                        if (shouldShowRequestPermissionRationale(singlePermission)) {
                            // The denied list here is the whole intent list, which has exactly one
                            // element on this branch.
                            listener?.onPermissionDenied(getDeniedList()!!.toList())
                        } else {
                            listener?.onExistNeverAgain(getDeniedList()!!.toList())
                        }
                    }
                    finish()
                }.takeIf { savedInstanceState == null }?.launch(singlePermission)
            } else {
                // Two or more permissions are requested together, and the result map has one entry
                // per requested permission.
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
                    val deniedList = permissionMap.filterValues { !it }.keys.toList()
                    if (deniedList.isEmpty()) listener?.onPermissionGranted()
                    else {
                        // Permissions without a rationale to show are treated as "never ask again"
                        val unNeverGrantedList = deniedList.groupBy {
                            // The "explained" group collects permissions that have no rationale to
                            // show.
                            if (shouldShowRequestPermissionRationale(it)) "denied" else "explained"
                        }["explained"] ?: listOf()
                        // "Never ask again" is reported only when every denied permission lacks a
                        // rationale. For example, if CAMERA and RECORD_AUDIO are denied and CAMERA
                        // still has a rationale, one of the two is "explained", the sizes differ,
                        // and onPermissionDenied gets both.
                        if (unNeverGrantedList.size == deniedList.size) listener?.onExistNeverAgain(deniedList)
                        else listener?.onPermissionDenied(deniedList)
                    }
                    finish()
                }.takeIf { savedInstanceState == null }?.launch(getDeniedList()!!)
            }
        }

        /**
         * Overridden so that every close path, including those inside the result callbacks, skips
         * the exit animation.
         */
        override fun finish() {
            overridePendingTransition(0, 0)
            super.finish()
        }

        override fun onDestroy() {
            // A configuration change keeps the listener so the recreated activity can still
            // deliver the pending result; a real destroy clears it so the caller is not held.
            if (!isChangingConfigurations) listener = null
            super.onDestroy()
        }

        companion object {
            /**
             * Shared by all instances, so a later startActivity call replaces the listener of any
             * request still waiting.
             */
            var listener: PermissionListener? = null

            /**
             * Sets the listener before starting, because onCreate of the new activity reads it
             * from here.
             */
            fun startActivity(
                context: Context,
                requireList: List<String>,
                completion: PermissionListener?
            ) {
                listener = completion
                // Passes the list as a String array extra, which is what _deniedList reads back as
                // an Array.
                AnkoInternals.internalStartActivity(
                    context,
                    PermissionCheckActivity::class.java,
                    arrayOf("REQUIRE_LIST_KEY" to requireList.toTypedArray())
                )
            }
        }
    }

    /**
     * Non-cancelable confirmation dialog that explains a request and reports which button was
     * clicked.
     */
    class PermissionCheckDialog : BaseDialogFragment<FragmentCheckActionDialogBinding>(),
        View.OnClickListener {
        /**
         * Callback and message are held in plain fields set by newInstance, not in fragment
         * arguments.
         */
        private var completion: ((Int) -> Unit)? = null
        private var message: String = ""
            set(value) {
                field = value
            }

        override fun inflateBinding() =
            FragmentCheckActionDialogBinding.inflate(layoutInflater)


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = bind.root

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Back presses and outside touches do not close it, so only the two buttons can
            // dismiss it.
            isCancelable = false
            bind.apply {
                notice.text = message
                negativeButton.setOnClickListener(this@PermissionCheckDialog)
                positiveButton.setOnClickListener(this@PermissionCheckDialog)
            }
        }

        override fun onClick(v: View?) {
            // Any click on a non-null view closes the dialog after the callback, even one whose id
            // matches neither button.
            if (v == null) return
            with(bind) {
                when (v.id) {
                    negativeButton.id -> {
                        completion?.invoke(NEGATIVE)
                    }

                    positiveButton.id -> {
                        completion?.invoke(POSITIVE)
                    }
                }
            }
            dismiss()
        }

        override fun onStart() {
            super.onStart()
            val windowManager = resources.displayMetrics
            // Dialog width is the screen width minus twice CommonUtils.getDp(24). For example, a
            // 1080-pixel screen where that call returns 72 gives 1080 − 144 = 936 pixels.
            val width = (windowManager.widthPixels - CommonUtils.getDp(24) * 2).toFloat()
            val params = dialog?.window
            params?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            params?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.view_radius_10dp_dialog_bg, null))
        }

        companion object {
            /**
             * Values passed to the completion callback to tell which button was clicked.
             */
            const val POSITIVE = 0
            const val NEGATIVE = 1

            /**
             * The listener may be null, in which case clicks only dismiss the dialog.
             */
            fun newInstance(message: String, listener: ((Int) -> Unit)? = null) =
                PermissionCheckDialog().apply {
                    this.message = message
                    this.completion = listener
                }
        }

    }


    /**
     * Collects the permission list, listener and dialog text, then runs one of the two request
     * flows. The context should be an AppCompatActivity, or the flows report an error.
     */
    class Builder(val context: Context) {
        private var completion: PermissionListener? = null
        private var permissions: List<String>? = null
        private var title: String = ""
        private var content: String = ""
        private var dinedContent: String = ""

        /**
         * A finishing activity or a detached fragment yields null.
         */
        private fun getFragmentManager() = when (context) {
            is AppCompatActivity -> {
                if (!context.isFinishing) context.supportFragmentManager
                else {
                    null
                }
            }

            is Fragment -> {
                if (context.isAdded) context.childFragmentManager
                else {
                    null
                }
            }

            else -> {
                null
            }
        }

        private fun getActivity() = when (context) {
            is Activity -> {
                context
            }

            is Fragment -> {
                context.activity
            }

            else -> null
        }


        fun setPermissionListener(completion: PermissionListener?): Builder {
            this.completion = completion
            return this
        }


        fun setPermissionList(vararg permissions: String): Builder {
            this.permissions = permissions.toList()
            return this
        }

        fun setPermissionList(permissions: List<String>): Builder {
            this.permissions = permissions
            return this
        }

        fun setContent(content: String) : Builder{
            this.content = content

            return this
        }

        /**
         * Only an explicit PERMISSION_DENIED counts as denied; any other result is treated as
         * held.
         */
        private fun isDenied(permission: String): Boolean {
            val grantResult = ContextCompat.checkSelfPermission(context, permission)
            return (grantResult == PackageManager.PERMISSION_DENIED)
        }

        /**
         * Keeps the input order and any duplicates, so the activity asks for exactly this filtered
         * list.
         */
        fun getDeniedList(permissions: List<String>): List<String> {
            return permissions.filter { isDenied(it) }
        }

        /**
         * Throws IllegalArgumentException when no permission list was set; an empty list yields
         * true.
         */
        fun hasPermissions(): Boolean {
            val permissions = permissions ?: throw IllegalArgumentException("require permission list")
            return getDeniedList(permissions).isEmpty()
        }


        /**
         * Skips the explanation dialog and goes straight to the system prompt for the permissions
         * still denied.
         */
        fun requestDirectPermission() {
            val permissions = permissions ?: throw IllegalArgumentException("require permission list")
            val deniedList = getDeniedList(permissions)
            // Already holding everything calls onPermissionGranted synchronously, and no activity
            // starts.
            if (deniedList.isEmpty()) {
                completion?.onPermissionGranted()
            } else if (getFragmentManager() != null) {
                // A usable fragment manager is only a check that the host is alive; the activity
                // is started from the context itself.
                PermissionCheckActivity.startActivity(context, deniedList, completion)
            } else {
                // A finishing activity or any other kind of context ends here with onOccurError.
                completion?.onOccurError()
            }
        }

        /**
         * Shows the explanation dialog with the content text first, and asks the system only after
         * a positive click.
         */
        fun requestPermission() {
            val permissions = permissions ?: throw IllegalArgumentException("require permission list")
            val deniedList = getDeniedList(permissions)
            if (deniedList.isEmpty()) {
                completion?.onPermissionGranted()
            } else if (getFragmentManager() != null) {

                // The denied list is captured when the dialog is created, so permissions granted
                // elsewhere before the click are still requested.
                PermissionCheckDialog.newInstance(content) { pos ->
                    if (pos == PermissionCheckDialog.POSITIVE) {
                        PermissionCheckActivity.startActivity(context, deniedList, completion)
                    } else if (pos == PermissionCheckDialog.NEGATIVE) {
                        // A negative click reports every denied permission as denied without
                        // showing the system prompt.
                        completion?.onPermissionDenied(deniedList)
                    }
                }.show(getFragmentManager()!!, null)
            } else {
                completion?.onOccurError()
            }
        }
    }

    companion object {
        const val PREF_PERMISSION = "permission_checker_"

        val POST_NOTIFICATION_PERMISSIONS by lazy {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        }

        /**
         * Fine and coarse location are requested together, so the user can grant either level of
         * precision.
         */
        val LOCATION_PERMISSIONS by lazy {
            mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).toTypedArray()
        }

        val STEP_PERMISSIONS by lazy {
            arrayOf(
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        }


        val READ_PHONE_STATE by lazy {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE
            )
        }

        val VIDEO_CALL_PERMISSIONS by lazy {
            // From API 31 (S) on, BLUETOOTH_CONNECT is a runtime permission, so it is added to the
            // video-call set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            }
        }

        val EXTERNAL_STORAGE_PERMISSIONS by lazy {
            // Reading this value on API 33 or later throws. Because the lazy initializer fails,
            // nothing is cached and every later read throws again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                throw Exception("This permission is not available in Android T and later versions.")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }

        val CAMERA_AND_EXTERNAL_STORAGE_PERMISSIONS by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                throw Exception("This permission is not available in Android T and later versions.")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            }
        }


        val CAMERA_PERMISSIONS by lazy {
            arrayOf(
                Manifest.permission.CAMERA
            )
        }


        /**
         * Maps each permission to a user-facing group label; several permissions share one label.
         */
        private val PERMISSION_MAP = mapOf(
            Manifest.permission.ACCESS_FINE_LOCATION to "위치",
            Manifest.permission.ACCESS_COARSE_LOCATION to "위치",
            Manifest.permission.ACCESS_BACKGROUND_LOCATION to "위치",

            Manifest.permission.READ_PHONE_STATE to "전화",

            Manifest.permission.RECORD_AUDIO to "마이크",

            Manifest.permission.CAMERA to "카메라",

            Manifest.permission.WRITE_EXTERNAL_STORAGE to "저장공간",
            Manifest.permission.READ_EXTERNAL_STORAGE to "저장공간",
            Manifest.permission.READ_MEDIA_IMAGES to "저장공간",

            Manifest.permission.BLUETOOTH_CONNECT to "근처 기기",
        )

        /**
         * Unmapped permissions are dropped and repeated labels are merged. For example, FINE and
         * COARSE location plus CAMERA give two labels joined by ", ".
         */
        fun getPermissionNames(permission: List<String>): String = permission.mapNotNull {
            PERMISSION_MAP[it]
        }.distinct().joinToString(", ")

        /**
         * A null context returns null instead of a Builder, so callers chain with ?.
         */
        fun with(context: Context?): Builder? {
            context ?: return null
            return Builder(context)
        }
    }
}
