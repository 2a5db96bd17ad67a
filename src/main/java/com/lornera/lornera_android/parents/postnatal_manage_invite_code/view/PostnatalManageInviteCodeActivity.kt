/*
 * Lets a parent register or remove a postnatal care center invite code on one screen. onCreate
 * subscribes to the view model's LiveData, draws the empty entry state, shows a progress dialog
 * and asks for the current center info. Each careCenterInfo emission rebuilds the layout through
 * setLayout. The sub view's button either submits the typed code or, after confirmation, deletes
 * the registered one, and a progress dialog is shown before each view-model request. Results come
 * back as integer codes that map to toasts or notice dialogs.
 */
package com.lornera.lornera_android.parents.postnatal_manage_invite_code.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityPostnatalManageInviteCodeBinding
import com.lornera.lornera_android.databinding.ViewPostnatalManageInviteCodeSubBinding
import com.lornera.lornera_android.parents.postnatal_manage_invite_code.viewmodel.PostnatalManageInviteCodeViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.startActivity

class PostnatalManageInviteCodeActivity :
    BaseActivity<ActivityPostnatalManageInviteCodeBinding>(), View.OnClickListener {

    private val viewModel: PostnatalManageInviteCodeViewModel by viewModels()


    override fun inflateBinding(): ActivityPostnatalManageInviteCodeBinding {
        return ActivityPostnatalManageInviteCodeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // A null emission means no center is registered and yields the entry layout; any other
        // value yields the registered layout.
        viewModel.careCenterInfo.observe(this@PostnatalManageInviteCodeActivity) {
            handleCareCenterInfo(it)
        }

        // This is the only place the progress dialog is dismissed, so every request started from
        // this screen depends on callFinish emitting afterwards.
        viewModel.callFinish.observe(this@PostnatalManageInviteCodeActivity) {
            removeProgressDialog()
        }

        viewModel.addResult.observe(this@PostnatalManageInviteCodeActivity) {
            handleAddResult(it)
        }

        viewModel.deleteResult.observe(this@PostnatalManageInviteCodeActivity) {
            handleDeleteResult(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Draws the entry state right away, so the screen has an input and a button while
        // getCareCenterInfo is pending.
        setLayout(null)

        executeProgressDialog()

        viewModel.getCareCenterInfo()
    }

    override fun onClick(v: View?) {}

    private fun handleCareCenterInfo(careCenterInfo: PostnatalCareCenterInfo?) {
        when (careCenterInfo) {
            null -> {
                setLayout(null)
            }

            else -> {
                setLayout(careCenterInfo)
            }
        }
    }

    private fun setLayout(careCenterInfo: PostnatalCareCenterInfo?) {
        // Clearing first keeps repeated emissions from stacking buttons, and the new sub view's
        // listener captures this call's careCenterInfo.
        bind.input.clearSubView()
        bind.input.addSubView(getSubView(careCenterInfo))


        when (careCenterInfo == null) {
            true -> {
                bind.input.inputView.let {
                    it.setText("")
                    // With no center registered, the field is editable and emptied so a code can
                    // be typed.
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }

                bind.image.visibility = View.GONE
                bind.defaultImage.visibility = View.VISIBLE
                bind.name.text = "초대코드를 입력해 주세요"
            }

            false -> {
                bind.input.inputView.let {
                    // A registered code is shown read-only, and a null inviteCode shows as an
                    // empty field.
                    it.setText(careCenterInfo.inviteCode ?: "")
                    it.isFocusable = false
                    it.isFocusableInTouchMode = false
                }

                bind.image.let {
                    ImageUtils.setImageIntoView(this@PostnatalManageInviteCodeActivity, careCenterInfo.thumbnail, it)

                    it.visibility = View.VISIBLE
                }

                bind.defaultImage.visibility = View.GONE
                bind.name.text = careCenterInfo.name
            }
        }
    }

    private fun getSubView(careCenterInfo: PostnatalCareCenterInfo?): View {
        return ViewPostnatalManageInviteCodeSubBinding.inflate(layoutInflater).apply {
            // The branch is chosen by the careCenterInfo captured when the sub view was built, not
            // by the latest LiveData value, so a stale layout would act on stale data.
            root.setOnClickListener {
                when (careCenterInfo) {
                    null -> {
                        // The input is trimmed, so whitespace such as "  " counts as empty and
                        // shows the notice instead of sending a request.
                        val string = (bind.input.inputView.text?.toString() ?: "").trim()
                        when (string.isEmpty()) {
                            true -> {
                                showNoticeDialog("초대코드를 입력해 주세요.")
                            }

                            false -> {
                                hideKeyboard()

                                executeProgressDialog()

                                viewModel.addInviteCode(string)
                            }
                        }
                    }

                    else -> {
                        // Builds the confirmation message with the center name emphasized in color
                        // and bold, followed by the delete question on a new line.
                        val string = TextStyleBuilder(this@PostnatalManageInviteCodeActivity)
                            .setText(careCenterInfo.name + "\n초대코드를 삭제할까요?")
                            .setEmphasizedText(careCenterInfo.name)
                            .setTextColor("#8d00af")
                            .setTypeFace(R.font.noto_sans_bold)
                            .getText()

                        CheckActionDialogFragment.newInstance(string) {
                            // Only result 0 from the dialog triggers deletion; any other value
                            // closes it with no request.
                            when (it) {
                                0 -> {
                                    executeProgressDialog()

                                    viewModel.deleteInviteCode()
                                }

                                else -> {}
                            }
                        }.show(supportFragmentManager, null)
                    }
                }
            }

            buttonText.text = when (careCenterInfo) {
                null -> "입력"
                else -> "삭제"
            }
        }.root
    }

    /**
     * Code 0 clears the input and toasts success, 1 shows the not-found notice, and any other
     * value shows a generic error. The layout is not switched here; that depends on careCenterInfo
     * emitting again.
     */
    private fun handleAddResult(resCode: Int) {
        when (resCode) {
            0 -> {
                bind.input.inputView.setText("")

                toast("초대코드가 등록되었어요")
            }

            1 -> {
                showNoticeDialog("없는 초대코드예요\n다시 한 번 확인해 주세요")
            }

            else -> {
                showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    /**
     * Code 0 toasts success and any other value shows the generic error, with the layout again
     * left to careCenterInfo.
     */
    private fun handleDeleteResult(resCode: Int) {
        when (resCode) {
            0 -> {
                toast("초대코드가 삭제되었어요")
            }

            else -> {
                showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    companion object {
        /**
         * Accepts a Fragment or an Activity, and any other type does nothing. A Fragment is not an
         * Activity, so at most one of the two checks starts the screen.
         */
        fun startActivity(context: Any) {
            when (context) {
                is Fragment -> {
                    context.requireActivity()
                        .startActivity<PostnatalManageInviteCodeActivity>()
                }
            }

            when (context) {
                is Activity -> {
                    context.startActivity<PostnatalManageInviteCodeActivity>()
                }
            }
        }
    }
}
