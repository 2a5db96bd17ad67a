/*
 * Ends the sitter registration flow with a finish screen whose two buttons and the back action all
 * do the same thing: startMain opens MainActivity in a fresh task. None of these paths does
 * anything else, so which one the user takes does not change the result.
 */
package com.lornera.lornera_android.common.register.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivitySitterAfterRegisteredBinding

import org.jetbrains.anko.internals.AnkoInternals

class SitterAfterRegisteredActivity : BaseActivity<ActivitySitterAfterRegisteredBinding>(),
    View.OnClickListener {


    override fun inflateBinding(): ActivitySitterAfterRegisteredBinding =
        ActivitySitterAfterRegisteredBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        with(bind) {
            sitterRegisterFinishButton.setOnClickListener(this@SitterAfterRegisteredActivity)
            sitterRegisterFinishExitButton.setOnClickListener(this@SitterAfterRegisteredActivity)
        }
    }

    /**
     * Back does not return to the registration screens; it opens the main screen instead.
     */
    override fun onBackPressedCompat() {
        startMain()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.sitterRegisterFinishButton.id -> {
                startMain()
            }

            bind.sitterRegisterFinishExitButton.id -> {
                startMain()
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK clears the current task, so this activity and the screens
     * before it are removed and MainActivity starts as the root of a new task.
     */
    private fun startMain() {
        this.startActivity(
            AnkoInternals.createIntent(this, MainActivity::class.java, arrayOf()).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
