/*
 * Runs the location step of a sign-up flow. It posts a styled title and fills the selection view
 * with the given locations. It restores earlier picks from the activity-scoped RegisterViewModel.
 * On Next it saves the picks back and swaps in SitterWorkTypeSelectionFragment. isRegister and
 * locationsList are read in onViewCreated, so newInstance must set them before the fragment's view
 * is created.
 */
package com.lornera.lornera_android.common.register.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.databinding.FragmentSelectLocationBinding
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

import org.greenrobot.eventbus.EventBus

class SelectLocationFragment : BaseFragment<FragmentSelectLocationBinding>(),
    View.OnClickListener {
    var locationsList: Array<LocationModel>? = null
    /**
     * Scoped to the hosting activity, so the sitterLocationIdxs written here is still there when
     * the user comes back to this step.
     */
    private val viewModel: RegisterViewModel by activityViewModels()
    private var isRegister = false
    /**
     * Handed to the selection view as maxCount.
     */
    var SELECTED_SIZE_LIMIT = 3

    override fun inflateBinding(): FragmentSelectLocationBinding {
        return FragmentSelectLocationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when opened in registration mode does it ask the view model to check this sign-up
        // step.
        if (isRegister) {
            viewModel.checkSignUpStep(
                userType, uuid, SignUpCheckType.SELECT_POSSIBLE_LOCATION.step
            )
        }

        // The limit text is appended after the prompt and is also the target, so only that
        // trailing part gets the 13sp medium font and chip color.
        val titleStr = StringUtils.setTextStyle(
            context = context,
            string = getString(R.string.register_please_select_location) + " " + getString(R.string.register_limit_select_location_count),
            target = getString(R.string.register_limit_select_location_count),
            color = R.color.chip_text_not_select,
            font = R.font.noto_sans_medium,
            fontSize = 13,
        )

        // The title is not shown by this fragment; it is posted as an event on the default bus for
        // a subscriber to apply.
        EventBus.getDefault().post(
            Event.SendTitleChangeEvent(
                titleStr,
                R.color.register_title_normal_color,
            )
        )
        with(bind.registerSelectLocationView) {
            maxCount = SELECTED_SIZE_LIMIT
            // A null list falls back to an empty array, leaving nothing to pick.
            setLocationList(locationsList ?: arrayOf())
            if (viewModel.sitterLocationIdxs.isNotEmpty()) {
                // The saved string holds comma-separated indexes, e.g. "3,7" becomes [3, 7] and
                // both are marked selected; any piece that is not an integer makes toInt throw.
                viewModel.sitterLocationIdxs.split(",").map { it.toInt() }.toIntArray()
                    .let { selectedIndexes ->
                        setSelectedLocation(*selectedIndexes)
                    }
            }
            // Called with the chosen locations; an empty choice shows a toast and stays on this
            // step.
            onNextListener = {
                if (it.isEmpty()) {
                    toast("1개 이상의 지역을 선택해 주세요.")
                } else {
                    // Stores each chosen location's idx, e.g. idx 3 and 7 give "3,7", the form
                    // parsed above when this step is shown again.
                    viewModel.sitterLocationIdxs = it.map { it.idx }.joinToString(",")
                    with(FragmentExtension) {
                        parentFragmentManager.changeFragment(
                            this@SelectLocationFragment,
                            SitterWorkTypeSelectionFragment()
                        )
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {

    }

    companion object {
        /**
         * Sets the two fields that onViewCreated reads; built any other way, they stay false and
         * null.
         */
        fun newInstance(
            isRegister: Boolean,
            locationsList: Array<LocationModel>?,
        ): SelectLocationFragment {
            val args = SelectLocationFragment()
            args.locationsList = locationsList
            args.isRegister = isRegister
            return args
        }
    }
}
