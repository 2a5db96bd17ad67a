/*
 * Lets the user pick one company from the shared view model's verifiable-company list in a
 * spinner, then move the flow to the next page. The view model is scoped to the host activity, so
 * bizCompanies and companyIdx outlive this fragment's views. onViewCreated draws any cached list
 * at once and fetches only when nothing is cached; the LiveData observer rebuilds the spinner
 * whenever a list arrives. Spinner entry 0 is always a placeholder with idx -1, and a companyIdx
 * of -1 keeps the next button inert in onClick.
 */
package com.lornera.lornera_android.parents.biz_email_verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.BizCompany
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentBizVerificationEmailSelectCompanyBinding
import com.lornera.lornera_android.parents.biz_email_verification.viewmodel.BizEmailVerificationViewModel
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack

class BizEmailVerificationSelectCompanyFragment : BaseFragment<FragmentBizVerificationEmailSelectCompanyBinding>(), View.OnClickListener {

    /**
     * Activity scoping keeps the chosen companyIdx when this fragment is replaced and later shown
     * again.
     */
    private val viewModel : BizEmailVerificationViewModel by activityViewModels<BizEmailVerificationViewModel>()

    override fun inflateBinding(): FragmentBizVerificationEmailSelectCompanyBinding {
        return FragmentBizVerificationEmailSelectCompanyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view comes from bind, supplied by BaseFragment; inflater, container and saved state
        // are not used here.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lists that arrive through the observer use fromRestore false, so an empty result shows a
        // toast and the first selection callback may write companyIdx.
        viewModel.bizCompanies.observe(viewLifecycleOwner) { companys ->
            handleBizCompanies(companys,false)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.bottomButtonContainer.setOnClickListener(this)
        bind.closeButton.apply {
            setOnClickListener(this@BizEmailVerificationSelectCompanyFragment)
            // The close button is GONE when isFirstFragmentFromStack returns true for this
            // fragment and visible otherwise.
            visibility = if (isFirstFragmentFromStack(this@BizEmailVerificationSelectCompanyFragment, parentFragmentManager)) View.GONE else View.VISIBLE
        }

        // The cached list is drawn first with fromRestore true, which suppresses the empty-list
        // toast and keeps the stored companyIdx through the spinner's first callback.
        handleBizCompanies(viewModel.bizCompanies.value,true)

        // A fetch starts only for a null or empty cache; handleBizCompanies removes the progress
        // dialog once the observer delivers the result.
        if(viewModel.bizCompanies.value.isNullOrEmpty()){
            executeProgressDialog()
            viewModel.getVerifiableBizCompanies()
        }
    }

    override fun onClick(v: View?) {
        if(v == null) return

        when (v.id) {
            bind.closeButton.id -> {
                // The dialog reports a choice index; only 0 finishes the host activity, and any
                // other value leaves the flow open.
                CheckActionDialogFragment.newInstance("기업회원 메일 인증을 종료할까요?") {
                    if(it == 0){
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.bottomButtonContainer.id -> {
                // -1 means the placeholder is selected or no company has been recorded, so the tap
                // is ignored.
                if (viewModel.companyIdx == -1) return

                viewModel.onNextPage()
            }
        }
    }

    private fun handleBizCompanies(companies: Array<BizCompany>?, fromRestore: Boolean) {
        // Runs on every call, including the restore path where no dialog may be showing.
        removeProgressDialog()
        //첫 항목은 idx -1인 안내용 항목으로 세팅
        val list = mutableListOf(
            com.lornera.lornera_android.core.model.BizCompany(
                -1,
                "눌러서 선택",
                null
            )
        )

        if(companies.isNullOrEmpty() && !fromRestore){
            toast("인증 가능한 기업이 없어요.")
        }

        // A null list adds nothing, so the adapter always holds at least the placeholder.
        list.addAll(companies ?: emptyArray())

        bind.spinner.adapter = object : ArrayAdapter<com.lornera.lornera_android.core.model.BizCompany>(
            requireContext(),
            R.layout.view_biz_selected_item_spinner,
            list.toTypedArray()
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getView(position, convertView, parent).apply {
                    (this as? TextView)?.let{
                        it.text = list.getOrNull(position)?.companyName ?: "눌러서 선택"
                    }
                }
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getDropDownView(position, convertView, parent).apply {
                    (this as? TextView)?.let{
                        // The placeholder row is collapsed to height 1 with no text, so it is hard
                        // to pick from the dropdown. The else branch restores WRAP_CONTENT because
                        // rows are recycled through convertView, and a reused collapsed row would
                        // otherwise stay one pixel tall.
                        if(position == 0){
                            it.text = null
                            val layoutParams = it.layoutParams
                            layoutParams.height = 1
                            it.layoutParams = layoutParams
                        } else{
                            it.text = list.getOrNull(position)?.companyName ?: ""
                            val layoutParams = it.layoutParams
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            it.layoutParams = layoutParams
                        }
                    }
                }
            }
        }.apply {
            setDropDownViewResource(R.layout.view_biz_item_spinner)
        }

        // A new listener is installed on each rebuild, so restoring starts fresh from that call's
        // fromRestore.
        bind.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            private var restoring = fromRestore

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // isSelected is true only for a real company; position 0 clears it.
                bind.spinner.isSelected =
                    position != 0

                (view as? TextView)?.let{
                    it.setTextColor(
                        if(position == 0)
                            "#7b7b7b".toColorInt()
                        else
                            "#3c3c3c".toColorInt()
                    )

                    it.text = list.getOrNull(position)?.companyName ?: "눌러서 선택"

                    // Position 0 gives the bottom button its inactive colors, and any company
                    // gives it the active colors, matching the companyIdx check in onClick.
                    if(position == 0) {
                        bind.bottomButtonContainer.updateBackgroundColor(
                            "#e6e6e6".toColorInt()
                        )
                        bind.buttonTextView.setTextColor(
                            "#7b7b7b".toColorInt()
                        )
                    } else {
                        bind.bottomButtonContainer.updateBackgroundColor(
                            "#8d00af".toColorInt()
                        )
                        bind.buttonTextView.setTextColor(
                            "#ffffff".toColorInt()
                        )
                    }

                    // When built with fromRestore set, the first callback doesn't write companyIdx, so
                    // the stored choice survives the initial selection callback; later picks record it.
                    if(!restoring){
                        // For example, picking position 2 stores list[2].idx, and choosing the
                        // placeholder stores -1.
                        viewModel.companyIdx = list.getOrNull(position)?.idx ?: -1
                    }
                    restoring = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Reselects the stored company after a rebuild. For example, with companyIdx 57 and list
        // [placeholder, idx 12, idx 57], position is 2. With companyIdx -1, position is 0. An idx
        // not in the list gives -1, and then setSelection is skipped.
        val position = list
            .indexOfFirst { company ->  company.idx == viewModel.companyIdx }

        if (position != -1) {
            bind.spinner.setSelection(position)
        }
    }
}
