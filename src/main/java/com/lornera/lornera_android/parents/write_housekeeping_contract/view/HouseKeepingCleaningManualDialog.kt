/*
 * Shows a bottom-sheet dialog listing the cleaning manual entries handed to newInstance, with a
 * title chosen by manual type. onViewCreated closes the dialog at once if no entries were set.
 * Otherwise it splits the entries by their isExcluded flag. Entries with 0 become table rows, with
 * a divider between rows. The first entry with 1 fills a separate excluded section. Both buttons
 * close the dialog.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.databinding.DialogHouseKeepingCleaningManualBinding
import com.lornera.lornera_android.databinding.ViewCleaningServiceManualDividerBinding
import com.lornera.lornera_android.databinding.ViewCleaningServiceManulBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * 가사 서비스 매뉴얼 다이얼로그
 */
class HouseKeepingCleaningManualDialog :
    BaseBottomDialogFragment<DialogHouseKeepingCleaningManualBinding>(),
    View.OnClickListener {

    /**
     * The type constants only select which title onViewCreated shows.
     */
    companion object {
        // 매뉴얼 옵션
        const val BASIC = 0
        const val EXTRA = 1
        const val SEOUL_GASA = 2 // 서울형 가사지원

        /**
         * HouseKeepingCleaningManualDialog 인스턴스 생성
         */
        fun newInstance(type: Int, manuals: Array<CleaningServiceManualInfo>) =
            HouseKeepingCleaningManualDialog().also {
                // Both values are plain fields set on the new instance, so they must be assigned
                // before the dialog reaches onViewCreated.
                it.manualType = type
                it.manuals = manuals
            }
    }

    /** 매뉴얼 정보 */
    private var manuals: Array<CleaningServiceManualInfo>? = null

    /** 매뉴얼 정보 타입 */
    private var manualType = BASIC

    /**
     * View Binding 설정
     */
    override fun inflateBinding(): DialogHouseKeepingCleaningManualBinding =
        DialogHouseKeepingCleaningManualBinding.inflate(layoutInflater)

    /**
     * Life Cycle Method
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bind.root

    /**
     * Life Cycle Method
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the window's own background so only the bound layout is drawn behind the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 다이얼로그를 열었으나, 매뉴얼 데이터를 받지 못한 경우에 대해서 다이얼로그를 자동으로 닫음
        if (manuals.isNullOrEmpty()) {
            // Null or empty entries leave nothing to show, so the dialog closes instead of
            // rendering an empty table.
            dismiss()
        } else {
            applyNavigationBarInsetPadding(bind.bottomContainer)

            // Any type other than BASIC and SEOUL_GASA, including EXTRA, falls through to the
            // additional-cleaning title.
            bind.title.text = when (manualType) {
                BASIC -> "기본 청소 서비스 매뉴얼"
                SEOUL_GASA -> "기본 가사서비스 매뉴얼"
                else -> "추가 청소 서비스 매뉴얼"
            }

            bind.nextButton.setOnClickListener(this)
            bind.closeButton.setOnClickListener(this)

            // Entries whose isExcluded is neither 0 nor 1 appear in neither part, and find keeps
            // only the first excluded entry.
            val simpleManuals =
                manuals?.filter { manuals -> manuals.isExcluded == 0 }
            val excludedManual = manuals?.find { manuals -> manuals.isExcluded == 1 }

            handleManuals(simpleManuals?.toTypedArray())
            handleExcludedManual(excludedManual)
        }
    }

    /**
     * Life Cycle Method
     */
    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog window exists, so the sheet spans the full width and
        // sizes its height to the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * View.OnClickListener Implements method
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // The close and next buttons act the same way, and clicks on any other id are
                // ignored.
                bind.closeButton.id, bind.nextButton.id -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * @param manuals 매뉴얼 정보 배열
     */
    private fun handleManuals(manuals: Array<CleaningServiceManualInfo>?) {
        // With no table entries, the table keeps whatever the layout already holds.
        if (manuals.isNullOrEmpty()) return

        // Clears earlier rows so a repeated call does not append duplicates.
        bind.tableLayout.removeAllViews()

        // 매뉴얼 정보 테이블화
        manuals.forEachIndexed { index, manual ->
            val manualsBind =
                ViewCleaningServiceManulBinding.inflate(layoutInflater, bind.tableLayout, false)
            manualsBind.name.text = manual.name
            ImageUtils.setCloudFrontImageIntoView(
                requireContext(),
                manual.iconImageName,
                manualsBind.image
            )

            // A backslash separates lines in shortDescription, so "A\B" becomes "•  A" and "•  B"
            // on two lines. That text goes to TextStyleBuilder with "•" as its indent text, and
            // the builder's resulting text is shown. A null description leaves the row's
            // description view as inflated.
            manual.shortDescription
                ?.split("\\")
                ?.joinToString("\n") { "\u2022  $it" }
                ?.let {
                    TextStyleBuilder(requireContext())
                        .setText(it)
                        .setIndentText("•")
                        .let { style -> manualsBind.description.text = style.text }
                }

            // 테이블에 매뉴얼 정보 추가
            bind.tableLayout.addView(manualsBind.root)

            // 테이블 구분선 추가
            if (index != manuals.lastIndex) {
                val dividerBind =
                    ViewCleaningServiceManualDividerBinding.inflate(
                        layoutInflater,
                        bind.tableLayout,
                        false
                    )
                bind.tableLayout.addView(dividerBind.root)
            }
        }
    }

    private fun handleExcludedManual(manual: CleaningServiceManualInfo?) {
        // The excluded section is hidden unless an excluded entry exists.
        if (manual == null) {
            bind.excludedManualContainer.isVisible = false
            return
        }

        // Here backslashes become plain line breaks, without the bullets the table rows get.
        bind.excludedContents.text = manual.shortDescription?.replace("\\", "\n")
        bind.excludedManualContainer.isVisible = true
    }

}
