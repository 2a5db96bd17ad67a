/*
 * Shows one button for each possible age from the fragment arguments, lets the user toggle them,
 * and stores the chosen idx values as a comma-separated string in InputedProfileModel. The
 * selection can start from an idx string given to the three-argument newInstance, or from the
 * saved instance state after recreation. Each tap toggles one age, fades the next button in or
 * out, and rebuilds the button list so the styles follow the selection. Pressing next writes the
 * model and then posts SendNextPageEvent.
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
import com.lornera.lornera_android.databinding.FragmentSitterProfilePossibleAgeBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileButtonBinding
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.utils.CommonUtils.getCompatSerializable
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus

class ProfilePossibleAgeFramgent :
    BaseFragment<FragmentSitterProfilePossibleAgeBinding>(),
    View.OnClickListener {

    /** Read from the arguments, so a fragment the system recreates keeps its list. */
    private val possibleAgeList: Array<PossibleAgeModel>? by lazy {
        // Null when newInstance got a null array, in which case no buttons are built.
        arguments?.getCompatSerializable<ArrayList<PossibleAgeModel>>(POSSIBLE_AGE_LIST_KEY)?.toTypedArray()
    }
    /**
     * Chosen ages in the order they were added; contains and remove use the model's equals.
     */
    private val selectedAgeList by lazy {
        mutableListOf<PossibleAgeModel>()
    }

    /**
     * Is false unless the three-argument newInstance stored it.
     */
    private val isModify: Boolean by lazy { arguments?.getBoolean(IS_MODIFY_KEY, false) ?: false }

    companion object {
        private const val POSSIBLE_AGE_LIST_KEY = "POSSIBLE_AGE_LIST_KEY"
        private const val IS_MODIFY_KEY = "IS_MODIFY_KEY"
        private const val SELECTED_AGE_LIST_KEY = "SELECTED_AGE_LIST_KEY"

        /**
         * The array is copied into an ArrayList so the bundle can keep it as a Serializable; null
         * stays null.
         */
        fun newInstance(possibleAgeList: Array<PossibleAgeModel>?) =
            ProfilePossibleAgeFramgent().apply {
                arguments = bundleOf(POSSIBLE_AGE_LIST_KEY to possibleAgeList?.let { ArrayList(it.asList()) })
            }

        /**
         * The preselection goes into the instance's list, not the arguments, so only
         * onSaveInstanceState carries it across recreation.
         */
        fun newInstance(
            possibleAgeList: Array<PossibleAgeModel>?,
            selectedPossibleAgeIdxs: String?,
            isModify: Boolean
        ) =
            newInstance(possibleAgeList).apply {
                arguments?.putBoolean(IS_MODIFY_KEY, isModify)
                // Matches keep the source-list order: for ages idx "1","2","3" and the string
                // "3,1", the selection is [1, 3]. An idx that is repeated in the string adds its
                // age once per repeat.
                if (possibleAgeList != null && selectedPossibleAgeIdxs != null) {
                    val splitIdxs = selectedPossibleAgeIdxs.split(",")
                    for (eachPossibleAge in possibleAgeList) {
                        for (splitIdx in splitIdxs.indices) {
                            if (eachPossibleAge.idx == splitIdxs[splitIdx]) {
                                this.selectedAgeList.add(eachPossibleAge)
                            }
                        }
                    }
                }
            }
    }

    override fun inflateBinding() =
        FragmentSitterProfilePossibleAgeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment gets back the selection it had, preselected ages included.
        savedInstanceState?.getCompatSerializable<ArrayList<PossibleAgeModel>>(SELECTED_AGE_LIST_KEY)?.let { selectedAgeList.addAll(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the list into an ArrayList so the saved value is a Serializable snapshot.
        outState.putSerializable(SELECTED_AGE_LIST_KEY, ArrayList(selectedAgeList))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.sitterProfilePossibleAgeNextButton.apply {
            setOnClickListener(this@ProfilePossibleAgeFramgent)

            // The label depends on whether anything was preselected and is not updated by later
            // taps.
            if (isModify) {
                this.text = if (selectedAgeList.isEmpty()) getString(R.string.do_add) else getString(
                    R.string.contract_manage_notice_modify_contract
                )
            }
        }

        setPossibleAgeList()

        // A preselection shows the button at once at full opacity, which is the VISIBLE state that
        // tap handling checks before fading it out.
        if (selectedAgeList.isNotEmpty()) {
            bind.sitterProfilePossibleAgeNextButton.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.sitterProfilePossibleAgeNextButton.id -> {
                // For selected ages with idx "2" and "5", added in that order, this stores "2,5".
                InputedProfileModel.selectedPossibleAgeIdxs =
                    selectedAgeList.map { it.idx }.joinToString(",")
                // The model is written before the post, so the event's handler already finds the
                // new value.
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
        }
    }

    private fun setPossibleAgeList() {
        if (possibleAgeList != null) {
            // Each rebuild clears the container first so the buttons are not duplicated; with a
            // null list the container is left untouched.
            bind.sitterProfilePossibleAgeItemContainer.removeAllViews()
            for (eachPossibleAge in possibleAgeList!!) {
                // The container is passed only so the button gets matching layout params; it is
                // not attached until addView.
                ViewSitterProfileButtonBinding.inflate(
                    layoutInflater,
                    bind.sitterProfilePossibleAgeItemContainer,
                    false
                ).apply {
                    buttonTitle.text = eachPossibleAge.name

                    // Selected ages are drawn bold and dark on the select background, and
                    // unselected ones medium weight and grey on the unselect background.
                    if (this@ProfilePossibleAgeFramgent.selectedAgeList.contains(eachPossibleAge)) {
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

                    // A tap removes a selected age or appends an unselected one to the end of the
                    // selection.
                    root.setOnClickListener {
                        if (this@ProfilePossibleAgeFramgent.selectedAgeList.contains(eachPossibleAge)) {
                            this@ProfilePossibleAgeFramgent.selectedAgeList.remove(eachPossibleAge)
                        } else {
                            this@ProfilePossibleAgeFramgent.selectedAgeList.add(eachPossibleAge)

                        }

                        // The next button fades in only when the selection becomes non-empty while
                        // the button is GONE, and fades out only when it becomes empty while the
                        // button is VISIBLE.
                        if (this@ProfilePossibleAgeFramgent.selectedAgeList.isNotEmpty()) {
                            if (bind.sitterProfilePossibleAgeNextButton.visibility == View.GONE) {
                                ViewAnimationUtils.startFadeInAnimation(
                                    bind.sitterProfilePossibleAgeNextButton,
                                    50
                                )
                            }
                        } else {
                            if (bind.sitterProfilePossibleAgeNextButton.visibility == View.VISIBLE) {
                                ViewAnimationUtils.startFadeOutAnimation(
                                    bind.sitterProfilePossibleAgeNextButton,
                                    50
                                )
                            }
                        }
                        // Rebuilds all buttons so their styles reflect the toggled selection.
                        setPossibleAgeList()
                    }
                    bind.sitterProfilePossibleAgeItemContainer.addView(this.root)
                }
            }
        }
    }
}
