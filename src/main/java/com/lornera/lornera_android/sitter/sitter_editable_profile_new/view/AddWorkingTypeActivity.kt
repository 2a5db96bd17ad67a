/*
 * Lets a sitter pick working categories and, under a picked category, its sub-categories, then
 * submits the selection. The view model's fetched list drives handleWorkingTypes, which rebuilds
 * every card from scratch, and each tap edits viewModel.selectedWorkingTypes and then rebuilds
 * again. Any earlier choice passed in through Params is merged into that shared selection the
 * first time a non-empty list arrives. The button validates the selection, sends it through
 * addWorkingTypes, and the addResult observer closes the screen with RESULT_OK or shows an error.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivitySitterAddWorkingTypeBinding
import com.lornera.lornera_android.databinding.ViewSitterWorkTypeBinding
import com.lornera.lornera_android.databinding.ViewSitterWorkTypeTableRowBinding
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.viewmodel.AddWorkingTypeViewModel
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.renrerex.library.ShadowLayout
import org.jetbrains.anko.internals.AnkoInternals

class AddWorkingTypeActivity : BaseActivity<ActivitySitterAddWorkingTypeBinding>(), View.OnClickListener {

    /**
     * Holds the fetched categories, the submit result and the mutable selection list that all
     * click handlers read and edit.
     */
    private val viewModel: AddWorkingTypeViewModel by viewModels()

    /**
     * Read once on first access; null when the intent has no extras or no entry under
     * PARAMS_EXTRA_KEY.
     */
    val params: Params? by lazy {
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(PARAMS_EXTRA_KEY, Params::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Params>(PARAMS_EXTRA_KEY)
            }
        }
    }

    override fun inflateBinding(): ActivitySitterAddWorkingTypeBinding {
        return ActivitySitterAddWorkingTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog is shown before the fetch starts and is removed at the top of
        // handleWorkingTypes, once the list arrives.
        applyEdgeToEdge()

        viewModel.workingTypes.observe(this) {
            if (it.isNullOrEmpty().not()) {
                val selectedWorkingTypes = params?.workingTypes

                // Restore the previously chosen categories on first load
                if (viewModel.selectedWorkingTypes.isEmpty() && selectedWorkingTypes.isNullOrEmpty().not()) {
                    // Parents are taken from the fetched list by idx, so the rendered objects
                    // carry the server's subCategories.
                    val parentCategories = it.filter { userWorkingType ->
                        selectedWorkingTypes?.any { selected -> selected.idx == userWorkingType.idx } == true
                    }

                    // Children come from the passed-in items' subCategories. For example, a passed
                    // parent 3 holding child 31 selects fetched item 3 plus child 31.
                    val childCategories = selectedWorkingTypes?.flatMap { parentCategory ->
                        parentCategory.subCategories.orEmpty()
                    }.orEmpty()

                    viewModel.selectedWorkingTypes.addAll(parentCategories)
                    viewModel.selectedWorkingTypes.addAll(childCategories)
                }
            }

            // Called even for a null or empty list, which handleWorkingTypes turns into a toast
            // and finish().
            handleWorkingTypes(it)
        }

        viewModel.addResult.observe(this) {
            handleAddResult(it)
        }

        bind.button.setOnClickListener(this)
        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }

        executeProgressDialog()
        viewModel.fetchWorkingTypes()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.button.id -> {
                // A selected parent category that has sub categories but none of them selected
                val requiredSubCategory = viewModel.selectedWorkingTypes.firstOrNull {
                    it.subCategories.isNullOrEmpty().not() && viewModel.selectedWorkingTypes.any { selected ->
                        it.subCategories.orEmpty().any { child ->
                            child.idx == selected.idx
                        }
                    }.not()
                }

                if (requiredSubCategory != null) {
                    showNoticeDialog("${requiredSubCategory.categoryName}교육 유형을 선택해 주세요.")
                } else {
                    // Keep parent categories and only the children whose parent is selected
                    val types = viewModel.selectedWorkingTypes.filter {
                        it.subCategories != null || viewModel.selectedWorkingTypes.any { selected ->
                            selected.subCategories.orEmpty().any { child ->
                                child.idx == it.idx
                            }
                        }
                    }

                    // Reached when nothing is selected, or only orphaned children are.
                    if (types.isEmpty()) {
                        showNoticeDialog("가능한 업무를 선택해 주세요.")
                    } else {
                        executeProgressDialog()
                        viewModel.addWorkingTypes(types)
                    }
                }
            }
        }
    }

    /**
     * Clears the progress dialog shown on submit. Only code 0 counts as success, and null or any
     * other code shows the error notice and keeps the screen open.
     */
    private fun handleAddResult(resCode: Int?) {
        removeProgressDialog()

        when (resCode) {
            0 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            else -> showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Drops every existing view and inflates one card per item, so selection colors and listeners
     * always reflect the current viewModel.selectedWorkingTypes.
     */
    private fun handleWorkingTypes(workingTypes: List<SitterWorkingType>?) {
        removeProgressDialog()
        bind.container.removeAllViews()

        if (workingTypes.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            // An empty or failed fetch closes the screen instead of showing an empty list.
            finish()
        } else {
            // Fills one of the two slots in a sub-category row. It is declared locally so its
            // click handler can re-render with the same workingTypes list.
            fun setChildCategory(
                childCategory: SitterWorkingType?,
                parent: ShadowLayout,
                title: VectorDrawableTextView,
            ) {
                // A null child means the chunk had an odd size, so this slot is hidden and made
                // unclickable.
                if (childCategory == null) {
                    parent.isVisible = false
                    parent.setOnClickListener(null)
                } else {
                    title.text = childCategory.categoryName

                    // Matching is by idx rather than object identity, because restored children
                    // may be different instances from the rendered ones.
                    if (viewModel.selectedWorkingTypes.any { it.idx == childCategory.idx }) {
                        title.setTextColor(Color.parseColor("#8d00af"))
                        parent.updateStrokeColor(Color.parseColor("#8d00af"))
                    } else {
                        title.setTextColor(Color.parseColor("#868e96"))
                        parent.updateStrokeColor(Color.parseColor("#adb5bd"))
                    }

                    // Toggles this child by idx and redraws the whole list so its colors update.
                    parent.setOnClickListener {
                        if (viewModel.selectedWorkingTypes.any { it.idx == childCategory.idx }) {
                            viewModel.selectedWorkingTypes.removeAll { it.idx == childCategory.idx }
                        } else {
                            viewModel.selectedWorkingTypes.add(childCategory)
                        }

                        handleWorkingTypes(workingTypes)
                    }
                }
            }

            workingTypes.forEachIndexed { index, item ->
                val itemBinding = ViewSitterWorkTypeBinding.inflate(layoutInflater)
                itemBinding.root.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every card but the last gets a 16dp bottom gap, so the list ends without
                    // extra spacing.
                    if (index != workingTypes.lastIndex) {
                        setMargins(0, 0, 0, 16.dp.toInt())
                    }
                }

                // A selected parent shows its active icon and colors and, if it has children, the
                // sub-category grid.
                if (viewModel.selectedWorkingTypes.any { it.idx == item.idx }) {
                    ImageUtils.setCloudFrontImageIntoView(itemBinding.icon.context, item.icon, itemBinding.icon)
                    itemBinding.parentCategory.updateStrokeColor(Color.parseColor("#d39ce8"))
                    itemBinding.parentCategory.updateBackgroundColor(Color.parseColor("#f5e8f9"))
                    itemBinding.description.setTextColor(Color.parseColor("#495057"))
                    itemBinding.categoryName.setTextColor(Color.parseColor("#495057"))
                    itemBinding.salaryBoundary.setTextColor(Color.parseColor("#495057"))

                    val children = item.subCategories
                    if (children.isNullOrEmpty()) {
                        itemBinding.subCategories.isVisible = false
                    } else {
                        itemBinding.subCategoryTitle.text =
                            TextStyleBuilder(this)
                                .setText("${item.categoryName} 유형 선택 (중복 선택 가능)")
                                .setEmphasizedText("(중복 선택 가능)")
                                .setTextSize(13)
                                .text
                        // Clears rows left from an earlier build before new rows are added.
                        itemBinding.tableLayout.removeAllViews()

                        // Lays children out two per row. For example, three children give [a, b]
                        // and [c], and the second row's right slot is hidden.
                        children.chunked(2).forEach { children ->
                            val row = ViewSitterWorkTypeTableRowBinding.inflate(layoutInflater)
                            val leftItem = children.getOrNull(0)
                            val rightItem = children.getOrNull(1)


                            setChildCategory(leftItem, row.leftItem, row.leftText)
                            setChildCategory(rightItem, row.rightItem, row.rightText)
                            itemBinding.tableLayout.addView(row.root)
                        }

                        itemBinding.subCategories.isVisible = true
                    }
                } else {
                    // An unselected parent uses the disabled icon and always hides its
                    // sub-category area.
                    ImageUtils.setCloudFrontImageIntoView(itemBinding.icon.context, item.iconDisabled, itemBinding.icon)
                    itemBinding.parentCategory.updateStrokeColor(Color.parseColor("#cfd4da"))
                    itemBinding.parentCategory.updateBackgroundColor(Color.parseColor("#ffffff"))
                    itemBinding.description.setTextColor(Color.parseColor("#868e96"))
                    itemBinding.categoryName.setTextColor(Color.parseColor("#868e96"))
                    itemBinding.salaryBoundary.setTextColor(Color.parseColor("#868e96"))
                    itemBinding.subCategories.isVisible = false
                }

                itemBinding.categoryName.text = item.categoryName
                itemBinding.salaryBoundary.text = item.salesBoundary
                itemBinding.description.text = item.description

                // Toggles the parent by idx. Deselecting does not remove its children, which the
                // submit filter later drops.
                itemBinding.parentCategory.setOnClickListener {
                    if (viewModel.selectedWorkingTypes.any { it.idx == item.idx }) {
                        viewModel.selectedWorkingTypes.removeAll { it.idx == item.idx }
                    } else {
                        viewModel.selectedWorkingTypes.add(item)
                    }

                    handleWorkingTypes(workingTypes)
                }

                bind.container.addView(itemBinding.root)
            }
        }
    }

    /**
     * Both the system back path and the toolbar arrow go through this confirmation, and only a
     * dialog result of 0 leaves the screen.
     */
    override fun onBackPressedCompat() {
        CheckActionDialogFragment.newInstance("프로필 수정을 종료할까요?") {
            if (it == 0) super.onBackPressedCompat()
        }.show(supportFragmentManager, null)
    }

    /**
     * Carries the previously chosen categories into the screen through the launch intent.
     */
    class Params(
        val workingTypes: List<SitterWorkingType>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a presence flag (0 for null, 1 otherwise), then the count, then each item in
         * order. createFromParcel must read them back in exactly this sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                if (workingTypes == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(workingTypes.size)
                    workingTypes.forEach {
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return with(parcel) {
                    Params(
                        when (readInt()) {
                            0 -> null
                            else -> {
                                val size = readInt()
                                val list = mutableListOf<SitterWorkingType>()
                                repeat(size) {
                                    list.add(SitterWorkingType.createFromParcel(parcel))
                                }

                                list
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val PARAMS_EXTRA_KEY = "PARAMS_EXTRA_KEY"
        const val REQUEST_CODE = 9058

        /**
         * Accepts either a Fragment or an Activity so the result is delivered to whichever one
         * launched the screen; any other type starts nothing.
         */
        fun launch(context: Any, params: Params) {
            when (context) {
                is Fragment -> {
                    // The intent is built from the fragment's host activity but started through
                    // the fragment, so the fragment receives the result for REQUEST_CODE.
                    context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            AddWorkingTypeActivity::class.java,
                            arrayOf(PARAMS_EXTRA_KEY to params)
                        ),
                        REQUEST_CODE
                    )
                }

                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(
                        context,
                        AddWorkingTypeActivity::class.java,
                        REQUEST_CODE,
                        arrayOf(PARAMS_EXTRA_KEY to params)
                    )
                }
            }
        }
    }
}
