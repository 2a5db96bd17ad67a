/*
 * Shows the first review step for a contract: a summary card of the contract and a star rating
 * bar. The rating is read from and written to the activity-scoped WriteReviewViewModel, so it
 * survives moving between review screens. Both the rating listener and the next button post a 300
 * ms delayed switch to WriteReviewCommentFragment on a main-thread Handler. Earlier posts are
 * cleared first so only one switch is pending, and onDestroyView drops any switch still waiting.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.FragmentReviewCleaningFirstBinding
import com.lornera.lornera_android.parents.write_review.viewmodel.WriteReviewViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class WriteReviewCleaningBasicScoreFragment : BaseFragment<FragmentReviewCleaningFirstBinding>(),
    View.OnClickListener {
    /**
     * Shared with the other review screens of the same activity, so points, contents and
     * contractInfo persist across them.
     */
    private val viewModel: WriteReviewViewModel by activityViewModels()

    /**
     * Lazily created main-looper handler used only for the delayed screen switches; its queue is
     * cleared before every new post and when the view is destroyed.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun inflateBinding(): FragmentReviewCleaningFirstBinding {
        return FragmentReviewCleaningFirstBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.nextButton.setOnClickListener(this)
        // On first entry points is 0, so the button stays hidden and choosing a rating moves on by
        // itself; when coming back with a stored rating the button shows and must be tapped.
        bind.nextButton.isVisible = viewModel.points > 0

        // Reads the current contract value once; later changes to it are not observed by this
        // screen.
        handleContractInfo(viewModel.contractInfo.value)
        handleReviewPointButtonView(viewModel.points)
    }

    override fun onDestroyView() {
        // Cancels a pending delayed switch so it cannot run after this fragment's view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.nextButton.id -> {
                    if (viewModel.points == 0) {
                        toast("서비스 만족도를 선택해 주세요.")
                        return
                    }

                    // Dropping earlier posts means several taps within 300 ms still cause a single
                    // fragment switch.
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        requireActivity().supportFragmentManager.changeFragment(
                            this,
                            WriteReviewCommentFragment(),
                            false,
                            viewModel.animation
                        )
                    }, 300)
                }
            }
        }
    }

    private fun handleReviewPointButtonView(point: Int) {
        // The stored rating is restored before the listener is attached, so restoring it does not
        // itself trigger an automatic switch.
        bind.rating.setRating(point.toFloat())
        bind.rating.setOnRatingChangeListener { _, ratingValue, fromUser ->
            if (fromUser) {
                // Fractional ratings are truncated, e.g. 3.5 is stored as 3.
                viewModel.points = ratingValue.toInt()
                // Moves on automatically only while the next button is still hidden
                if (viewModel.points != 0 && !bind.nextButton.isVisible) {
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        // The rating may have been cleared to 0 during the 300 ms wait; in that
                        // case no switch happens.
                        if (viewModel.points == 0) {
                            return@postDelayed
                        }

                        requireActivity().supportFragmentManager.changeFragment(
                            this,
                            WriteReviewCommentFragment(),
                            false,
                            viewModel.animation
                        )

                    }, 300)
                }
            }
        }
    }

    /**
     * 계약 서비스 정보 관련
     */
    private fun handleContractInfo(info: ContractInfoModel?) {

        // Without contract info the card fields stay unchanged and containerView is not made
        // visible here.
        if (info == null) {
            return
        }

        // Types 0 and 4 show the start date as month and day, types 1 and 2 the schedule title,
        // type 3 the short title, and any other value a fixed fallback text.
        val title: String = when (info.getType()) {
            0 -> DateUtils.getDateWithFormat(info.startDate, "M월 d일")

            1, 2 -> info.getScheduleTitle()

            3 -> info.getShortContractTitle()

            4 -> DateUtils.getDateWithFormat(info.startDate, "M월 d일")

            else -> "시간표 정보 없음"
        }
        bind.contractAddress.text = info.address
        bind.contractTitle.text = title

        setContractType(info.idx, info.getType(), info.getContractProductType(), info.isSeoulCleaning())
        setContractBaby(info.getBabyTextForList(), info.getContractProductType())
        bind.containerView.visibility = View.VISIBLE
    }

    // 계약 타입
    private fun setContractType(
        contractIdx: Int,
        contractType: Int,
        productType: Int?,
        isSeoulCleaning: Int?
    ) {
        bind.contractBadge.setContractType(contractType)
        // With no product type the product badge is hidden and the seoul badge is left untouched.
        if (productType == null) {
            bind.productBadge.visibility = View.GONE
        } else {
            bind.productBadge.setProductType(productType)
            bind.productBadge.visibility = View.VISIBLE
            // Shown only when isSeoulCleaning equals 1; null or any other value hides it.
            bind.seoulBadge.isVisible = (isSeoulCleaning == 1)
        }
    }


    private fun setContractBaby(contractBaby: String?, productType: Int?) {
        val houseKeepingType = ProductInfoModel.ProductType.HOUSE_KEEPING.value
        // House-keeping products hide the baby text; any other product type, including null, shows
        // it, with null text shown as empty.
        if (productType == houseKeepingType) {
            bind.contractBaby.isVisible = false
        } else {
            bind.contractBaby.text = contractBaby ?: ""
            bind.contractBaby.isVisible = true
        }
    }
}
