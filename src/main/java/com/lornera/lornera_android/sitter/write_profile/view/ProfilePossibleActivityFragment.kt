/*
 * Shows a two-column grid of activity buttons that the user toggles, and stores the chosen
 * entries' idx values as a comma-separated string in InputedProfileModel. The full list comes from
 * the fragment arguments. The selection starts from the idx string given to the three-argument
 * newInstance, or from the saved instance state after recreation, and is changed by taps. Each tap
 * toggles one entry, fades the next button in or out, and rebuilds the whole grid so the button
 * styles match the selection. Pressing next writes the selection to the model and only then posts
 * SendNextPageEvent.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentSitterProfilePossibleActivityBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileButtonBinding
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.utils.CommonUtils.getCompatSerializable
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus

class ProfilePossibleActivityFragment :
    BaseFragment<FragmentSitterProfilePossibleActivityBinding>(),
    View.OnClickListener {

    /** Read from the arguments, so a fragment the system recreates keeps its grid. */
    private val possibleActivityList: Array<PossibleActivityModel>? by lazy {
        // Null when newInstance got a null array, in which case setProfilePossibleActivity builds
        // no rows.
        arguments?.getCompatSerializable<ArrayList<PossibleActivityModel>>(POSSIBLE_ACTIVITY_LIST_KEY)?.toTypedArray()
    }
    /**
     * Holds the chosen entries in the order they were added; contains and remove match entries by
     * the model's equals.
     */
    private val selectedPossibleActivityList by lazy {
        mutableListOf<PossibleActivityModel>()
    }

    /**
     * Is false unless the three-argument newInstance set it, since the one-argument overload never
     * writes this key.
     */
    private val isModify: Boolean by lazy { arguments?.getBoolean(IS_MODIFY_KEY, false) ?: false }

    companion object {
        private const val POSSIBLE_ACTIVITY_LIST_KEY = "POSSIBLE_ACTIVITY_LIST_KEY"
        private const val IS_MODIFY_KEY = "IS_MODIFY_KEY"
        private const val SELECTED_POSSIBLE_ACTIVITY_LIST_KEY = "SELECTED_POSSIBLE_ACTIVITY_LIST_KEY"

        /**
         * The array is copied into an ArrayList so the bundle stores it as a Serializable; a null
         * array is stored as null.
         */
        fun newInstance(possibleActivityList: Array<PossibleActivityModel>?) =
            ProfilePossibleActivityFragment().apply {
                arguments = bundleOf(POSSIBLE_ACTIVITY_LIST_KEY to possibleActivityList?.let { ArrayList(it.asList()) })
            }

        /**
         * The selection is added straight to the new instance's list rather than to the arguments,
         * so it survives recreation only through onSaveInstanceState.
         */
        fun newInstance(
            possibleActivityList: Array<PossibleActivityModel>?,
            selectedPossibleActivityIdxs: String?,
            isModify: Boolean
        ) =
            newInstance(possibleActivityList).apply {
                // Arguments cannot be null here because the one-argument newInstance has just set
                // them.
                arguments?.putBoolean(IS_MODIFY_KEY, isModify)
                // Entries are added in source-list order, not string order. For list idx
                // "1","2","3" and the string "3,1", the selection is [1, 3]. An idx that appears
                // twice in the string adds its entry twice.
                if (possibleActivityList != null && selectedPossibleActivityIdxs != null) {
                    val splitIdxs = selectedPossibleActivityIdxs.split(",")
                    for (eachPossibleActivity in possibleActivityList) {
                        for (splitIdx in splitIdxs.indices) {
                            if (eachPossibleActivity.idx == splitIdxs[splitIdx]) {
                                this.selectedPossibleActivityList.add(eachPossibleActivity)
                            }
                        }
                    }
                }
            }
    }

    override fun inflateBinding() = FragmentSitterProfilePossibleActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment gets back the selection it had, preselected entries included.
        savedInstanceState?.getCompatSerializable<ArrayList<PossibleActivityModel>>(SELECTED_POSSIBLE_ACTIVITY_LIST_KEY)?.let { selectedPossibleActivityList.addAll(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the list into an ArrayList so a Serializable snapshot is saved, not the live
        // list.
        outState.putSerializable(SELECTED_POSSIBLE_ACTIVITY_LIST_KEY, ArrayList(selectedPossibleActivityList))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding supplied by BaseFragment through inflateBinding; the
        // inflater argument is not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.sitterProfilePossibleActivityNextButton.apply {
            setOnClickListener(this@ProfilePossibleActivityFragment)

            // The label is chosen only here, at view creation, so toggling entries later does not
            // switch between the add and modify texts.
            if (isModify) {
                this.text =
                    if (selectedPossibleActivityList.isEmpty()) getString(R.string.do_add) else getString(
                        R.string.contract_manage_notice_modify_contract
                    )
            }
        }

        // The grid is built before the next button is revealed, and it reads the selection that
        // was already restored in newInstance or onCreate.
        setProfilePossibleActivity()

        // With a preselection, the button is shown at full opacity right away instead of fading
        // in. Tap handling relies on this VISIBLE state to decide when to fade it out.
        if (selectedPossibleActivityList.isNotEmpty()) {
            bind.sitterProfilePossibleActivityNextButton.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.sitterProfilePossibleActivityNextButton.id -> {
                // The idx values are joined in selection order; a selection of entries with idx
                // "1" and "3" gives "1,3".
                InputedProfileModel.selectedPossibleActivityIdxs = selectedPossibleActivityList.map {
                    it.idx
                }.joinToString(",")
                // The model is written before the event is posted, so whatever handles the event
                // already finds the new value set.
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
        }
    }

    private fun setProfilePossibleActivity() {
        // Every tap calls this method again, so the old rows are removed first; otherwise each
        // rebuild would add a second copy of the grid.
        bind.sitterProfilePossibleActivityItemContainer.removeAllViews()
        if (!possibleActivityList.isNullOrEmpty()) {
            // The row count rounds up: 5 items give 5/2 + 5%2 = 3 rows, and positions 2*i+j run 0
            // to 5. Position 5 is past the end, so it gets a spacer.
            val possibleActivityListSize = possibleActivityList?.size ?: 0
            // Two buttons per row; an odd last item is paired with an empty spacer view.
            for (i in 0 until ((possibleActivityListSize / 2) + possibleActivityListSize % 2)) {
                LinearLayoutCompat(requireContext()).apply rowLayout@{
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )

                    for (j in 0 until 2) {

                        val possibleActivityPosition = 2 * i + j
                        if (possibleActivityPosition < (possibleActivityListSize)) {
                            val eachPossibleActivity = possibleActivityList!![possibleActivityPosition]
                            ViewSitterProfileButtonBinding.inflate(
                                layoutInflater,
                                this,
                                false
                            ).apply {
                                // A width of 0 with weight 1 makes both cells in a row share its
                                // width equally, the spacer included.
                                root.layoutParams = LinearLayoutCompat.LayoutParams(
                                    0,
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    1f
                                ).apply {
                                    // Even positions sit in the left column and odd ones in the
                                    // right, so an 8dp gap forms between them; at a density of 2.0
                                    // each margin is 16px.
                                    if (possibleActivityPosition % 2 == 0) {
                                        rightMargin = (8 * requireContext().resources.displayMetrics.density).toInt()
                                    } else {
                                        leftMargin = (8 * requireContext().resources.displayMetrics.density).toInt()
                                    }
                                }

                                buttonTitle.text = eachPossibleActivity.activityName

                                // Selected entries are drawn bold and dark on the select
                                // background, the rest medium weight and grey on the unselect
                                // background.
                                if (this@ProfilePossibleActivityFragment.selectedPossibleActivityList.contains(eachPossibleActivity)) {
                                    buttonTitle.apply {
                                        setTextColor(Color.parseColor("#1d1d1d"))
                                        setBackgroundResource(R.drawable.view_sitter_profile_select_button_bg)
                                        typeface = ResourcesCompat.getFont(
                                            requireContext(),
                                            R.font.noto_sans_bold
                                        )
                                    }
                                } else {
                                    buttonTitle.apply {
                                        setTextColor(Color.parseColor("#999999"))
                                        setBackgroundResource(R.drawable.view_sitter_profile_unselect_button_bg)
                                        typeface = ResourcesCompat.getFont(
                                            requireContext(),
                                            R.font.noto_sans_medium
                                        )
                                    }
                                }

                                // A tap toggles membership: a selected entry is removed and any
                                // other entry is appended to the end of the selection.
                                root.setOnClickListener {
                                    if (this@ProfilePossibleActivityFragment.selectedPossibleActivityList.contains(
                                            eachPossibleActivity
                                        )
                                    ) {
                                        this@ProfilePossibleActivityFragment.selectedPossibleActivityList.remove(
                                            eachPossibleActivity
                                        )
                                    } else {
                                        this@ProfilePossibleActivityFragment.selectedPossibleActivityList.add(
                                            eachPossibleActivity
                                        )
                                    }

                                    // The fade runs only on a real change, in when the selection
                                    // stops being empty while the button is GONE, and out when it
                                    // becomes empty while the button is VISIBLE.
                                    if (this@ProfilePossibleActivityFragment.selectedPossibleActivityList.isNotEmpty()) {
                                        if (bind.sitterProfilePossibleActivityNextButton.visibility == View.GONE) {
                                            ViewAnimationUtils.startFadeInAnimation(
                                                bind.sitterProfilePossibleActivityNextButton,
                                                50
                                            )
                                        }
                                    } else {
                                        if (bind.sitterProfilePossibleActivityNextButton.visibility == View.VISIBLE) {
                                            ViewAnimationUtils.startFadeOutAnimation(
                                                bind.sitterProfilePossibleActivityNextButton,
                                                50
                                            )
                                        }
                                    }
                                    // The grid is rebuilt so every button's style matches the
                                    // updated selection.
                                    setProfilePossibleActivity()
                                }
                                this@rowLayout.addView(this.root)
                            }
                        } else {
                            // Fills the empty second cell of an odd last row so the single button
                            // keeps half the width instead of stretching across the row.
                            View(this@ProfilePossibleActivityFragment.context).apply {
                                layoutParams = LinearLayoutCompat.LayoutParams(
                                    0,
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    1f
                                ).apply {
                                    if (possibleActivityPosition % 2 == 0) {
                                        rightMargin = (8 * requireContext().resources.displayMetrics.density).toInt()
                                    } else {
                                        leftMargin = (8 * requireContext().resources.displayMetrics.density).toInt()
                                    }
                                }
                                this@rowLayout.addView(this)
                            }
                        }
                    }
                    // Each row is added to the container only after both of its cells are in
                    // place.
                    bind.sitterProfilePossibleActivityItemContainer.addView(this)
                }
            }
        }
    }
}
