/*
 * Collects an optional recommender code and a linked postnatal care center during sign-up, keeping
 * both in the activity-scoped RegisterViewModel so they outlive this fragment. The center arrives
 * by one of three paths: fetched by the view model from a code stored in preferences, observed
 * through its LiveData, or returned from InputPostnatalCareCenterActivity. Every path ends in
 * handleCareCenterInfo, which switches between an input prompt and a card showing the center. Next
 * and Skip both post SendRecommendFirendEvent to move the flow on; Skip first clears the code and
 * the center.
 */
package com.lornera.lornera_android.common.register.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentRecommendFriendBinding
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PreferenceUtils

import org.greenrobot.eventbus.EventBus

class RecommendFriendFragment :
    BaseFragment<FragmentRecommendFriendBinding>(),
    View.OnClickListener {

    private val viewModel by activityViewModels<RegisterViewModel>()

    /**
     * Returns the care center code from the JSON stored under "storeDynamicLinkInfo". It returns
     * an empty string when the key is missing, when parsing yields null, or when the parsed code
     * is null, so callers only need an emptiness check.
     */
    private fun getCareCenterCode(): String {
        var careCenterCode: String = ""
        if (PreferenceUtils.existsKey(requireContext(), "storeDynamicLinkInfo")) {
            val strDynamicLinkInfo =
                PreferenceUtils.getString(requireContext(), "storeDynamicLinkInfo", "")
            GsonUtils().getParsedData(strDynamicLinkInfo, DynamicLinkInfo::class.java)?.apply {
                careCenterCode = this.careCenterCode ?: ""
            }
        }
        return careCenterCode
    }

    override fun inflateBinding() = FragmentRecommendFriendBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the observer is registered, so the later branch can tell whether a center
        // had already been loaded for this view model.
        val alreadyLoaded = viewModel.postnatalCareCenterInfo.value
        viewModel.postnatalCareCenterInfo.observe(viewLifecycleOwner) {
            removeProgressDialog()
            // Each emitted value replaces careCenterInfo, which Skip and handleCareCenterInfo rely
            // on.
            viewModel.careCenterInfo = it
            handleCareCenterInfo(viewModel.careCenterInfo)

            if (bind.recommendFriendInput.inputView.text.isNullOrEmpty()) {
                showKeyboard(bind.recommendFriendInput.inputView)
            }
        }

        EventBus.getDefault().post(
            Event.SendTitleChangeEvent(
                getString(R.string.register_please_input_recommend_code),
                R.color.register_title_normal_color
            )
        )

        // Reports that the flow has reached the recommend-code step.
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_RECOMMEND_CODE.step)

        bind.recommendFriendNextButton.setOnClickListener(this)
        bind.openCarecenterCode.setOnClickListener(this)
        bind.carecenterCodeModify.setOnClickListener(this)
        bind.skip.setOnClickListener(this)

        // Restores a code typed earlier, for example when the user navigates back to this step.
        if(viewModel.recommendCode.isNotEmpty()) {
            bind.recommendFriendInput.setText(viewModel.recommendCode)
        }

        // With a link-supplied code not yet fetched, the center is fetched and the observer above
        // updates the UI. Otherwise the care center already held, possibly null, is shown right away.
        if (getCareCenterCode().isNotEmpty() && alreadyLoaded == null) {
            executeProgressDialog()
            // The preferences are read a second time here; both reads return the same stored code.
            viewModel.getCareCenterInfo(getCareCenterCode())
        } else {
            handleCareCenterInfo(viewModel.careCenterInfo)

            if (bind.recommendFriendInput.inputView.text.isNullOrEmpty()) {
                showKeyboard(bind.recommendFriendInput.inputView)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.recommendFriendNextButton.id -> {
                    // The code is stored before the event is posted, so whatever handles the event
                    // can read it from the shared view model.
                    viewModel.recommendCode = bind.recommendFriendInput.inputView.text.toString()
                    EventBus.getDefault().post(Event.SendRecommendFirendEvent())
                }

                bind.openCarecenterCode.id, bind.carecenterCodeModify.id -> {
                    InputPostnatalCareCenterActivity.startActivity(this)
                }

                bind.skip.id -> {
                    // A confirmation is shown only when skipping would discard something: typed
                    // text or a chosen center. Only dialog position 0 goes on to skip.
                    if (!bind.recommendFriendInput.inputView.text.isNullOrEmpty() || viewModel.careCenterInfo != null) {
                        CheckActionDialogFragment.newInstance(
                            "이 단계를 건너뛰면 입력된 추천인 코드 및 초대 코드는 지워져요!"
                        ) { position ->
                            if (position == 0) {
                                skipRecommendation()
                            }
                        }.show(requireActivity().supportFragmentManager, null)
                    } else {
                        skipRecommendation()
                    }
                }
            }
        }
    }

    /**
     * Clears the code and the center in both the view model and the screen, then posts the same
     * event as Next. The flow therefore advances with empty values rather than stale ones.
     */
    private fun skipRecommendation() {
        viewModel.recommendCode = ""
        viewModel.careCenterInfo = null
        bind.recommendFriendInput.inputView.setText("")
        handleCareCenterInfo(viewModel.careCenterInfo)
        EventBus.getDefault().post(Event.SendRecommendFirendEvent())
    }

    /**
     * Only a RESULT_OK result for InputPostnatalCareCenterActivity.REQUEST_CODE is handled.
     * Cancelled results and other request codes leave the current center unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                InputPostnatalCareCenterActivity.REQUEST_CODE -> {
                    val serializable =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getSerializableExtra(
                                "DATA_EXTRA_CODE",
                                PostnatalCareCenterInfo::class.java
                            )
                        } else {
                            data?.getSerializableExtra("DATA_EXTRA_CODE") as? PostnatalCareCenterInfo
                        }

                    serializable?.let {
                        viewModel.careCenterInfo = it
                        handleCareCenterInfo(it)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A null center shows the input container and hides the info card. Otherwise, the thumbnail
     * and name are filled in before the card is made visible.
     */
    private fun handleCareCenterInfo(careCenterInfo: PostnatalCareCenterInfo?) {
        if (careCenterInfo == null) {
            bind.inputCarecenterContainer.visibility = View.VISIBLE
            bind.carecenterInfoContainer.visibility = View.GONE
        } else {
            ImageUtils.setImageIntoView(requireContext(), careCenterInfo.thumbnail, bind.image)
            bind.carecenterName.text = careCenterInfo.name

            bind.inputCarecenterContainer.visibility = View.GONE
            bind.carecenterInfoContainer.visibility = View.VISIBLE
        }
    }
}
