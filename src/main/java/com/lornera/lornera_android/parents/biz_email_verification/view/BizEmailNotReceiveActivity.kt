/*
 * Shows a screen whose only action is a close button that finishes the activity. It is launched
 * through the companion startActivity, which accepts either a Fragment or an Activity and passes
 * no extras.
 */
package com.lornera.lornera_android.parents.biz_email_verification.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityBizEmailNotReceiveBinding
import org.jetbrains.anko.internals.AnkoInternals

class BizEmailNotReceiveActivity: BaseActivity<ActivityBizEmailNotReceiveBinding>(), View.OnClickListener {
    companion object {
        /**
         * context is typed Any. A Fragment launches from its host activity, and requireActivity
         * throws if the fragment is detached. An Activity launches directly. Any other type does
         * nothing, with no error.
         */
        fun startActivity(context: Any) {
            if(context is Fragment) {
                val activity = context.requireActivity()
                AnkoInternals.internalStartActivity(activity, BizEmailNotReceiveActivity::class.java, emptyArray<Pair<String, Any?>>())
            }

            if(context is Activity) {
                AnkoInternals.internalStartActivity(context, BizEmailNotReceiveActivity::class.java, emptyArray<Pair<String, Any?>>())
            }
        }
    }

    override fun inflateBinding() = ActivityBizEmailNotReceiveBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        bind.apply {
            closeButton.setOnClickListener(this@BizEmailNotReceiveActivity)
        }
    }

    /**
     * Only the close button is handled. It finishes the activity and returns to the previous
     * screen.
     */
    override fun onClick(v: View?) {
        v ?: return
        when(v.id) {
            bind.closeButton.id -> {
                finish()
            }
        }
    }
}
