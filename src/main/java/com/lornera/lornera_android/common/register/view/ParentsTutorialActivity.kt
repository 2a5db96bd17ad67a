/*
 * Shows a swipeable registration tutorial and then opens MainActivity as a fresh task. The list
 * feeds ParentsTutorialAdapter five entries, so the pager holds pages 0 to 4, and the pager drives
 * a tab-layout indicator. The next button steps forward until the last page, where it starts main
 * instead. Back steps to the previous page. The indicator callback switches the button label
 * between next and start.
 */
package com.lornera.lornera_android.common.register.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.adapter.ParentsTutorialAdapter
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.databinding.ActivityParentsTutorialBinding
import org.jetbrains.anko.internals.AnkoInternals

class ParentsTutorialActivity : BaseActivity<ActivityParentsTutorialBinding>(),
    WrapViewPager.IndicatorPageChangeListener,
    View.OnClickListener {

    /**
     * The first entry is 0, not a drawable id. The hard-coded last index 4 in onClick and
     * onIndicatorPageChange assumes exactly five entries, so adding or removing a page means
     * updating both.
     */
    private val list: List<Int> by lazy {
        arrayListOf<Int>().apply {
            add(0)
            add(R.drawable.img_parents_register_tutorial_0)
            add(R.drawable.img_parents_register_tutorial_1)
            add(R.drawable.img_parents_register_tutorial_2)
            add(R.drawable.img_parents_register_tutorial_3)
        }
    }

    override fun inflateBinding(): ActivityParentsTutorialBinding =
        ActivityParentsTutorialBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        with(bind) {
            parentsTutorialPager.apply {
                adapter = ParentsTutorialAdapter(list)
                setIndicatorPageChangeListener(this@ParentsTutorialActivity)
            }.setupWithTabLayout(parentsTutorialIndicator)
            parentsTutorialNextButton.setOnClickListener(this@ParentsTutorialActivity)
        }
    }

    /**
     * Super is not called, so on page 0 this handler takes no action.
     */
    override fun onBackPressedCompat() {
        if (bind.parentsTutorialPager.currentItem > 0) {
            bind.parentsTutorialPager.currentItem = (bind.parentsTutorialPager.currentItem - 1)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.parentsTutorialNextButton.id -> {
                // On page 3 a tap moves to page 4; on page 4 the next tap calls startMain.
                if (bind.parentsTutorialPager.currentItem < 4) {
                    bind.parentsTutorialPager.currentItem = (bind.parentsTutorialPager.currentItem + 1)
                } else {
                    startMain()
                }
            }
        }
    }


    private fun startMain() {
        AnkoInternals.createIntent(this, MainActivity::class.java, arrayOf<Pair<String, Any?>>()).apply {
            // CLEAR_TASK together with NEW_TASK clears the existing task, so back from
            // MainActivity does not return to this tutorial.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        // Page 4 is the last page, so the label reads start exactly when the next tap would leave
        // the tutorial.
        if (newIndicatorPosition == 4) {
            bind.parentsTutorialNextButton.text = this.getString(R.string.do_start)
        } else {
            bind.parentsTutorialNextButton.text = this.getString(R.string.next)
        }
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

    }
}
