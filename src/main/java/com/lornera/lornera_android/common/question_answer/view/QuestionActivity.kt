/*
 * Shows a tabbed list of frequently asked questions for parents and sitters, plus a button that
 * opens the ChannelIO messenger. Each list comes from QuestionViewModel's LiveData and goes to
 * handleFaqList, which updates or creates the QuestionAdapter. On a tab switch the activity either
 * reuses a list the view model has cached or requests a new one, and awaitingFaqList decides
 * whether the next observed result is shown.
 */
package com.lornera.lornera_android.common.question_answer.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.common.question_answer.adapter.QuestionAdapter
import com.lornera.lornera_android.common.question_answer.model.QuestionModel
import com.lornera.lornera_android.common.question_answer.viewmodel.QuestionViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityQuestionBinding
import com.google.android.material.tabs.TabLayout
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.startActivity

class QuestionActivity : BaseActivity<ActivityQuestionBinding>(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Accepts a Fragment or an Activity; any other value starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) context.requireActivity().startActivity<QuestionActivity>()
            if (context is Activity) context.startActivity<QuestionActivity>()
        }
    }


    override fun inflateBinding() = ActivityQuestionBinding.inflate(layoutInflater)

    private val viewModel by viewModels<QuestionViewModel>()

    // True while the selected tab is waiting for a requested list.
    private var awaitingFaqList = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // 질문 목록 조회
        viewModel.questionList.observe(this) { if (awaitingFaqList) handleFaqList(it) }


        with(bind) {
            // 툴바
            toolbar.setNavigationOnClickListener { onBackPressedCompat() }

            // 버튼
            questionOneOnOneContactButton.setOnClickListener(this@QuestionActivity)
        }

        // Index 0 is chosen for parents and 1 for anyone else. The listener is added only after
        // this, so this selection does not call onTabSelected, and the first list is requested at
        // the end of onCreate.
        if (userType == UserType.PARENT) bind.questionTabs.getTabAt(0)?.select()
        else bind.questionTabs.getTabAt(1)?.select()

        bind.questionTabs.addOnTabSelectedListener(this)

        with(bind.recyclerView) {
            layoutManager = WrapContentLinearLayoutManager(this@QuestionActivity)
            setHasFixedSize(true)
        }

        // 질문 조회
        executeProgressDialog()
        // awaitingFaqList starts as true, so the observer shows this response.
        viewModel.getFaqList(userType)
    }

    override fun onBackPressedCompat() {
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.questionOneOnOneContactButton.id -> {

                // Before ChannelIO has booted, the user only gets a toast and can tap again.
                if (!ChannelIO.isBooted) {
                    toast("고객센터에 연결 중이에요.")
                    return
                }
                ChannelIO.showMessenger(this)
            }

        }
    }

    override fun onTabSelected(p0: TabLayout.Tab?) {
        p0?.let {
            // Clearing the adapter makes handleFaqList build a new adapter for this tab; if no
            // list arrives, the view stays blank.
            bind.recyclerView.adapter = null
            when (p0.position) {
                0 -> if (viewModel.parentsFaqList?.isNotEmpty() == true) {
                    // Setting this to false makes the observer ignore a response still pending
                    // from an earlier request, so that response cannot replace the cached list
                    // shown here.
                    awaitingFaqList = false
                    handleFaqList(viewModel.parentsFaqList)
                } else {
                    // A null or empty cache leads to a new request, which the observer shows.
                    awaitingFaqList = true
                    executeProgressDialog()
                    viewModel.getFaqList(UserType.PARENT)
                }

                1 -> if (viewModel.sitterFaqList?.isNotEmpty() == true) {
                    awaitingFaqList = false
                    handleFaqList(viewModel.sitterFaqList)
                } else {
                    awaitingFaqList = true
                    executeProgressDialog()
                    viewModel.getFaqList(UserType.SITTER)
                }
            }
        }
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {}

    override fun onTabUnselected(p0: TabLayout.Tab?) {}

    private fun handleFaqList(list: Array<QuestionModel>?) {
        // The dialog is dismissed even for a null or empty list; in that case the view is left as
        // it is.
        removeProgressDialog()

        if (list?.isNotEmpty() == true) {
            (bind.recyclerView.adapter as? QuestionAdapter)?.also {
                it.setItemList(list.toMutableList())
            } ?: kotlin.run {
                bind.recyclerView.adapter = QuestionAdapter(userType, list.toMutableList())
            }
        }
    }


}
