/*
 * Shows a summary of the ticket on the contract held in the activity-scoped RepaidViewModel: a
 * styled heading built from userName, then the ticket's month, used amount and remaining amount.
 * Button clicks all go through onClick. Close opens a confirmation dialog and finishes the host
 * activity when the first choice is picked. Next replaces this fragment with
 * RepaidRegularContractExceptDateSelectionFragment. If the view model has no contract or no
 * ticket, the date and amount views are left as they are.
 */
package com.lornera.lornera_android.parents.repaid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentRepaidKbRegularContractTicketBinding
import com.lornera.lornera_android.parents.repaid.viewmodel.RepaidViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class RepaidKBRegularContractTicketFragment : BaseFragment<FragmentRepaidKbRegularContractTicketBinding>(),
    View.OnClickListener{
    companion object{
        fun newInstance(): RepaidKBRegularContractTicketFragment{
            return RepaidKBRegularContractTicketFragment()
        }
    }
    /**
     * activityViewModels scopes the view model to the host activity, so the contract stored there
     * by other screens of that activity is read here.
     */
    private val viewModel: RepaidViewModel by activityViewModels()
    override fun inflateBinding(): FragmentRepaidKbRegularContractTicketBinding {
        return FragmentRepaidKbRegularContractTicketBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the binding held as bind and leaves the given inflater unused.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The close button is hidden when isFirstFragmentFromStack reports this fragment as the
        // first in the back stack, and shown otherwise.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this,parentFragmentManager)) View.GONE else View.VISIBLE
        restoreViews()
    }

    private fun restoreViews(){
        val title = "${userName}님은\n소상공인 민간 아이돌봄서비스 \n지원 대상자입니다."
        bind.currentStatusText.text = TextStyleBuilder(requireContext())
            .setText(title)
            .setEmphasizedText("소상공인 민간 아이돌봄서비스 ")
            .setTypeFace(R.font.noto_sans_bold)
            .getText()
        viewModel.contract?.let{
            // With no ticket, the method returns after setting the heading, so only the ticket
            // fields stay unfilled.
            if(it.kbSmallBusinessTicket == null){
                return
            }
            val ticket = it.kbSmallBusinessTicket!!
            // A fixed midnight time is appended to validAt so the date-only value can be passed to
            // getDateWithFormat, which formats it as year and month.
            bind.selectedDate.text = DateUtils.getDateWithFormat("${ticket.validAt} 00:00:00", "yyyy년 M월").toString()
            bind.useAmount.text =
                "${StringUtils.setKoreanWonMark(ticket.totalUsedAmount.toString())}원"
            bind.remainAmount.text =
                "${StringUtils.setKoreanWonMark(ticket.remainingAmount.toString())}원"
        }
    }

    override fun onClick(v: View?) {
        if (v == null){
            return
        }
        if (v.id == bind.closeButton.id){
            // A clickPosition of 0 finishes the whole activity. Any other position takes no action
            // here.
            val dialog = CheckActionDialogFragment.newInstance("다음 달 결제를 종료할까요?") {clickPosition ->
                if(clickPosition == 0){
                    parentBaseActivity?.finish()
                }
            }
            dialog.show(parentFragmentManager,null)
            return
        }
        if(v.id == bind.nextButton.id){
            // Navigation happens only when a contract is present. The contract itself is not
            // passed to the next fragment.
            viewModel.contract?.let{ _ ->
                parentFragmentManager.changeFragment(
                    fragment = this,
                    targetFragment = RepaidRegularContractExceptDateSelectionFragment.newInstance(),
                    false,
                    FragmentExtension.DEFAULT_PAGE_ANIMATION,
                    null
                )
            }
        }
    }
}
