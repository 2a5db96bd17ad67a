/*
 * Lets a sitter edit the locations they are available in. onCreate shows a progress dialog and
 * fetches the location list. The list observer fills the location view and preselects the
 * comma-separated ids passed in the intent. An empty or null list shows a toast and closes the
 * screen. Confirming a selection sends the joined ids to the view model. A result of 0 sets
 * RESULT_OK, posts `SendRefreshInfoEvent` and finishes. Both back navigation paths ask for
 * confirmation before closing.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.os.Bundle
import androidx.activity.viewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityProfileLocationModifyBinding
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.viewmodel.ProfileLocationModifyViewModel

import org.greenrobot.eventbus.EventBus

class ProfileLocationModifyActivity : BaseActivity<ActivityProfileLocationModifyBinding>() {

    private val viewModel: ProfileLocationModifyViewModel by viewModels()

    /**
     * Comma-separated integer ids, such as "3,12", are read once from the extras. That example
     * preselects ids 3 and 12.
     */
    private val possibleLocations: String? by lazy {
        this.intent.extras?.getString(WriteSitterProfileType.SITTER_POSSIBLE_LOCATION_KEY.value, null)
    }

    override fun inflateBinding(): ActivityProfileLocationModifyBinding {
        return ActivityProfileLocationModifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        this.viewModel.locationList.observe(this) {
            removeProgressDialog()
            if(!it.isNullOrEmpty()) {
                this.bind.locationView.let { v ->
                    v.setLocationList(it)
                    this.possibleLocations?.let { str ->
                        if(str.isNotEmpty()) {
                            v.setSelectedLocation(
                                *str.split(",").map { t ->
                                    t.toInt()
                                }.toIntArray()
                            )
                        }
                    }
                }
            } else {
                toast(getString(R.string.sitter_profile_temporary_helper))
                finish()
            }
        }

        this.viewModel.updateLocationResult.observe(this) {
            removeProgressDialog()
            // Only 0 counts as success. A null or any other code keeps the screen open and shows a
            // toast.
            if(it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                setResult(RESULT_OK)
                EventBus.getDefault().post(Event.SendRefreshInfoEvent())
                finish()
            }
        }


        this.bind.toolbar.let {
            it.setNavigationOnClickListener {
                onBackPressedCompat()
            }
        }

        this.bind.locationView.let {
            // Caps the selection at 3 locations.
            it.setMaxCount(3)
            it.setOnNextListener { it, _ ->
                if (it.isEmpty()) {
                    toast("1개 이상의 지역을 선택해 주세요.")
                } else {
                    // Example: selecting locations with idx 4 and 9 sends "4,9", the same format
                    // as the incoming extra.
                    it.joinToString(",") { it.idx.toString() }.let {
                        executeProgressDialog()
                        this.viewModel.updatePossibleLocation(it)
                    }
                }
            }
        }

        // This dialog is removed by whichever observer fires first.
        executeProgressDialog()
        this.viewModel.fetchLocationList()

    }

    override fun onBackPressedCompat() {
        CheckActionDialogFragment.newInstance(getString(R.string.sitter_profile_exit_helper)) {
            // Only choice 0 closes the screen. Any other choice leaves it open.
            if(it == 0) {
                finish()
            }
        }.show(supportFragmentManager, null)
    }

}
