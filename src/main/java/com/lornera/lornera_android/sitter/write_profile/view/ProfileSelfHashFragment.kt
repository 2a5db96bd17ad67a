/*
 * Shows a two-column grid of SelfHash choices and records which ones the user picks. A factory
 * fills selfHashList and, when editing, pre-selects the entries whose idx appears in a
 * comma-separated string. onViewCreated then builds the grid through setProfileSelfHash. Each tap
 * toggles the entry in selectedSelfHashList, fades the next button in or out, and rebuilds the
 * whole grid so the styles match the list. Pressing next writes the chosen idx values to
 * InputedProfileModel as a comma-joined string and posts SendNextPageEvent.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentSitterProfileSelfHashBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileButtonBinding
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus

class ProfileSelfHashFragment : BaseFragment<FragmentSitterProfileSelfHashBinding>(), View.OnClickListener {
    private var selfHashList: Array<SelfHashModel>? = null
    /**
     * Kept in insertion order: pre-selected items come first, in selfHashList order, then tapped
     * ones. That order is the order of the idx values in the submitted string, and contains/remove
     * match entries by the models' equality.
     */
    private val selectedSelfHashList: MutableList<SelfHashModel> by lazy { arrayListOf() }
    /**
     * Read only in onViewCreated, where it changes the next button's label.
     */
    private var isModify = false

    companion object {
        fun newInstance(selfHashList: Array<SelfHashModel>?): ProfileSelfHashFragment {
            val fragment = ProfileSelfHashFragment()
            fragment.selfHashList = selfHashList
            return fragment
        }

        fun newInstance(selfHashList: Array<SelfHashModel>?, selfHashIdxs: String?, isModify: Boolean): ProfileSelfHashFragment {
            val fragment = newInstance(selfHashList)
            fragment.isModify = isModify
            if(selfHashList != null && selfHashIdxs != null) {
                // Example: "3,7" splits into ["3", "7"], so items whose idx is "3" or "7" start
                // selected. They are added in selfHashList order, not string order. Nothing is
                // pre-selected when either argument is null.
                val splitIdxs = selfHashIdxs.split(",")
                selfHashList.forEach { selfHash ->
                    splitIdxs.indices.forEach { index ->
                        if(selfHash.idx == splitIdxs[index]) {
                            fragment.selectedSelfHashList.add(selfHash)
                        }
                    }
                }
            }
            return fragment
        }
    }

    override fun inflateBinding(): FragmentSitterProfileSelfHashBinding {
        return FragmentSitterProfileSelfHashBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.sitterProfileSelfHashNextButton.setOnClickListener(this)
        // In modify mode the label depends on whether anything was pre-selected: one string when
        // the selection is empty, another when there is something to change.
        if(isModify) {
            if(selectedSelfHashList.isEmpty()) {
                bind.sitterProfileSelfHashNextButton.text = getString(R.string.do_add)
            } else {
                bind.sitterProfileSelfHashNextButton.text = getString(R.string.contract_manage_notice_modify_contract)
            }
        }
        setProfileSelfHash()
        // With a pre-selection the button is shown at full opacity at once; otherwise it keeps its
        // layout state until the first tap fades it in.
        if(selectedSelfHashList.isNotEmpty()) {
            bind.sitterProfileSelfHashNextButton.alpha = 1f
            bind.sitterProfileSelfHashNextButton.visibility = View.VISIBLE
        }
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            bind.sitterProfileSelfHashNextButton.id -> {
                // The idx values are joined in selection order, so picking "7" and then "3" gives
                // "7,3". The value is stored before the event is posted, so a handler of that
                // event can read it.
                InputedProfileModel.selectedSelfHashIdxs = selectedSelfHashList.map { selfHash ->
                    selfHash.idx
                }.joinToString(",")
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
        }
    }

    // 자기소개 세팅 함수
    private fun setProfileSelfHash() {
        // Clearing first lets this run again after every tap, rebuilding all rows from scratch
        // instead of restyling the existing views.
        bind.sitterProfileSelfHashItemContainer.removeAllViews()
        selfHashList?.let { selfHashItems ->
            if(selfHashItems.isNotEmpty()) {
                // The row count is the size divided by two, rounded up: 5 items give 5 / 2 + 5 % 2
                // = 2 + 1 = 3 rows.
                val itemCount = selfHashItems.size / 2 + selfHashItems.size % 2
                for(rowIndex in 0 until itemCount) {
                    val rowBinding = LinearLayoutCompat(requireContext())
                    val rowParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    rowBinding.layoutParams = rowParams
                    for(columnIndex in 0 until 2) {
                        // Items fill rows left to right. Row 2, column 1 maps to index 5, which
                        // for 5 items is past the end and becomes a placeholder.
                        val selfHashIndex = (rowIndex * 2) + columnIndex
                        if(selfHashIndex < selfHashItems.size) {
                            val selfHashViewItemContainer = ViewSitterProfileButtonBinding.inflate(
                                layoutInflater, rowBinding, false
                            )
                            // Width 0 with weight 1 splits each row evenly between its two
                            // columns.
                            val containerParams = LinearLayoutCompat.LayoutParams(
                                0,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f
                            )
                            // Even indices are the left column and get an 8 dp right margin; odd
                            // ones get an 8 dp left margin, so the columns sit 16 dp apart. At
                            // density 2.0 each margin is 16 px.
                            if(selfHashIndex % 2 == 0) {
                                containerParams.rightMargin =
                                    (8 * requireContext().resources.displayMetrics.density).toInt()
                            } else {
                                containerParams.leftMargin =
                                    (8 * requireContext().resources.displayMetrics.density).toInt()
                            }
                            selfHashViewItemContainer.root.layoutParams = containerParams
                            selfHashItems[selfHashIndex].let { selfHashItem ->
                                selfHashViewItemContainer.buttonTitle.text = selfHashItem.hashName
                                // The style comes only from membership in selectedSelfHashList at
                                // build time, which is why every tap ends in a full rebuild.
                                if(selectedSelfHashList.contains(selfHashItem)) {
                                    selfHashViewItemContainer.buttonTitle.setTextColor(Color.parseColor("#1d1d1d"))
                                    selfHashViewItemContainer.buttonTitle.setBackgroundResource(
                                        R.drawable.view_sitter_profile_select_button_bg
                                    )
                                    selfHashViewItemContainer.buttonTitle.typeface =
                                        ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                                } else {
                                    selfHashViewItemContainer.buttonTitle.setTextColor(Color.parseColor("#999999"))
                                    selfHashViewItemContainer.buttonTitle.setBackgroundResource(
                                        R.drawable.view_sitter_profile_unselect_button_bg
                                    )
                                    selfHashViewItemContainer.buttonTitle.typeface =
                                        ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                                }
                                // Toggles the item, then animates the next button only when the
                                // selection changes between empty and non-empty. The check against
                                // the button's current visibility keeps repeated taps from
                                // restarting the animation.
                                selfHashViewItemContainer.root.setOnClickListener {
                                    if(selectedSelfHashList.contains(selfHashItem)) {
                                        selectedSelfHashList.remove(selfHashItem)
                                    } else {
                                        selectedSelfHashList.add(selfHashItem)
                                    }
                                    if(selectedSelfHashList.isNotEmpty() && bind.sitterProfileSelfHashNextButton.visibility == View.GONE) {
                                        ViewAnimationUtils.startFadeInAnimation(bind.sitterProfileSelfHashNextButton, 50)
                                    } else if(selectedSelfHashList.isEmpty() && bind.sitterProfileSelfHashNextButton.visibility == View.VISIBLE) {
                                        ViewAnimationUtils.startFadeOutAnimation(bind.sitterProfileSelfHashNextButton, 50)
                                    }
                                    // The rebuild redraws every button so the tapped one shows its
                                    // new style.
                                    setProfileSelfHash()
                                }
                            }
                            rowBinding.addView(selfHashViewItemContainer.root)
                        } else {
                            // A lone item in the last row is paired with an empty weighted view
                            // carrying the same margin, so it keeps half the width instead of
                            // stretching across the row.
                            val placeHolderView = View(requireContext())
                            val placeHolderParams = LinearLayoutCompat.LayoutParams(
                                0,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f
                            )
                            if(selfHashIndex % 2 == 0) {
                                placeHolderParams.rightMargin =
                                    (8 * requireContext().resources.displayMetrics.density).toInt()
                            } else {
                                placeHolderParams.leftMargin =
                                    (8 * requireContext().resources.displayMetrics.density).toInt()
                            }
                            placeHolderView.layoutParams = placeHolderParams
                            rowBinding.addView(placeHolderView)
                        }
                    }
                    bind.sitterProfileSelfHashItemContainer.addView(rowBinding)
                }
            }
        }
    }
}
