/*
 * Sitter version of the recommend-code step, with a single text input and a Next button and no
 * care center handling. On creation it posts the title change, reports the step, and opens the
 * keyboard right away. Next stores the typed code in the shared RegisterViewModel and posts
 * SendRecommendFirendEvent.
 */
package com.lornera.lornera_android.common.register.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.databinding.FragmentSitterRecommendFriendBinding

import org.greenrobot.eventbus.EventBus

class RecommendSitterFriendFragment :
    BaseFragment<FragmentSitterRecommendFriendBinding>(),
    View.OnClickListener {

    private val viewModel by activityViewModels<RegisterViewModel>()

    override fun inflateBinding() = FragmentSitterRecommendFriendBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(
            Event.SendTitleChangeEvent(
                getString(R.string.register_please_input_recommend_code),
                R.color.register_title_normal_color
            )
        )

        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_RECOMMEND_CODE.step)

        bind.recommendFriendNextButton.setOnClickListener(this)

        // The keyboard opens unconditionally here because this screen never restores earlier
        // input.
        showKeyboard(bind.recommendFriendInput.inputView)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.recommendFriendNextButton.id -> {
                    // The code is saved before posting the event so the event's receiver can read
                    // it from the view model. An empty input is stored as an empty string.
                    viewModel.recommendCode = bind.recommendFriendInput.inputView.text.toString()
                    EventBus.getDefault().post(Event.SendRecommendFirendEvent())
                }
            }
        }
    }
}
