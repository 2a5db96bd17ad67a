/*
 * Displays a contract's schedule entries on a month-based schedule view. Entries arrive by two
 * paths: an array passed as an intent extra, and ContractScheduleViewModel.getPageInfo, which runs
 * only when both the contract index and type extras are present. Both paths end in setSchedules,
 * which groups entries by year-month, picks the first month to show and hands everything to the
 * view. The change button reads the view model's cached contract to choose between a chat dialog
 * and the additional confirmed list.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.viewmodel.ContractScheduleViewModel
import com.lornera.lornera_android.databinding.ActivityContractScheduleForParentsBinding
import com.lornera.lornera_android.parents.additional_payment.view.ContractAdditionalConfirmedListActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.startActivity

class ContractScheduleForParentsActivity :
	BaseActivity<ActivityContractScheduleForParentsBinding>(),
	View.OnClickListener {

	private val viewModel by viewModels<ContractScheduleViewModel>()
	/**
	 * On API 33 and above this uses the typed getSerializable; below that, the untyped call plus a
	 * safe cast returns null when the extra is absent or is not an array of ScheduleInfo.
	 */
	private val schedules by lazy {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this@ContractScheduleForParentsActivity.intent.extras?.getSerializable(
				SCHEDULES_EXTRA_KEY,
				Array<ScheduleInfo>::class.java
			)
		} else {
			this@ContractScheduleForParentsActivity.intent.extras?.getSerializable(
				SCHEDULES_EXTRA_KEY
			) as? Array<ScheduleInfo>
		}
	}

	/**
	 * -1 marks a missing extra, and onCreate skips the page fetch when either this or contractType
	 * is -1.
	 */
	private val cidx by lazy {
		this@ContractScheduleForParentsActivity.intent.extras?.getInt(
			CONTRACT_IDX_EXTRA_KEY,
			-1
		) ?: -1
	}

	private val contractType by lazy {
		this@ContractScheduleForParentsActivity.intent.extras?.getInt(
			CONTRACT_TYPE_EXTRA_KEY,
			-1
		) ?: -1
	}

	private val requireDiffData by lazy {
		this@ContractScheduleForParentsActivity.intent.extras?.getBoolean(
			REQUIRE_DIFF_DATA_EXTRA_KEY,
			false
		) ?: false
	}


	override fun inflateBinding(): ActivityContractScheduleForParentsBinding {
		return ActivityContractScheduleForParentsBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		applyEdgeToEdge()
		// The observer also goes through setSchedules, so fetched data closes the progress dialog
		// opened below.
		viewModel.schedules.observe(this) {
			setSchedules(it)
		}

		bind.toolbar.setNavigationOnClickListener {
			finish()
		}

		bind.goScheduleChangeCheck.setOnClickListener(this)
		// This runs before executeProgressDialog, so its removeProgressDialog call cannot close
		// that dialog; with a null or empty array it does nothing else.
		setSchedules(schedules)
		if (cidx != -1 && contractType != -1) {
			this@ContractScheduleForParentsActivity.executeProgressDialog()
			viewModel.getPageInfo(cidx, contractType, requireDiffData)
		}
		val bottomView = bind.bottomContainer
		// A laid-out view with no pending layout already has its final height; otherwise the
		// padding waits for the first layout pass.
		if(bottomView.isLaidOut && !bottomView.isLayoutRequested) {
			bind.scheduleView.setInnerPadding(0,0,0, bottomView.height)
		} else {
			bottomView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
				override fun onLayoutChange(
					v: View?,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int
				) {
					// Removing the listener first makes it fire once, so later layout changes do
					// not reset the padding.
					v?.removeOnLayoutChangeListener(this)
					bind.scheduleView.setInnerPadding(0,0,0, bottomView.height)
				}
			})
		}

	}

	/**
	 * Builds a map keyed by "yyyy-MM", where each entry's date has a midnight time appended before
	 * formatting. Only the sorted keys are used to pick months; the view receives the full array.
	 */
	private fun setSchedules(schedules: Array<ScheduleInfo>?) {
		removeProgressDialog()
		if (!schedules.isNullOrEmpty()) {
			val scheduleMap: MutableMap<String, MutableList<ScheduleInfo>> = mutableMapOf()
			schedules.forEach {
				DateUtils.getDateWithFormat(
					it.date + " 00:00:00",
					"yyyy-MM"
				).run {
					// Creates the month's list the first time that month appears.
					if (scheduleMap[this].isNullOrEmpty()) {
						scheduleMap[this] = mutableListOf()
					}
					scheduleMap[this]?.add(it)
				}
			}

			(scheduleMap.keys.sorted().toTypedArray()).run {
				// First year-month that is not before the current month
				val selectedDateString = this.find { dateString ->
					dateString.split("-").joinToString("") { it.padStart(5, '0') }
						.toInt() >= (DateUtils.getDateWithFormat(
						System.currentTimeMillis(),
						"yyyy-MM"
					).split("-").joinToString("") { it.padStart(5, '0') }
						.toInt())
				}
				// find returns null when every month is before the current one, so the earliest
				// month is shown; this[0] exists because a non-empty input yields at least one
				// key.
				if (selectedDateString.isNullOrEmpty()) {
					bind.scheduleView.setDate(this[0])
				} else {
					bind.scheduleView.setDate(selectedDateString)
				}

				// In the comparison above, year and month are each padded to five digits and
				// joined, so month 3 becomes 00003 after the padded year; a four-digit year keeps
				// the number within Int.
				bind.scheduleView.setSchedules(schedules)
				// Tapping a date opens a detail dialog for the value the view passes back.
				bind.scheduleView.onSelectedDate = {
					ContractScheduleDetailDialog.newInstance(it)
						.show(supportFragmentManager, null)
				}
				if (isNotEmpty()) {
					bind.scheduleView.setYearMonths(this)
				}
			}

		}
	}

	override fun onClick(v: View?) {
		if (v?.id == bind.goScheduleChangeCheck.id) {
			// When page info was never loaded, this is null and the click does nothing.
			viewModel.cachedContractInfo?.run {
				if (this.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
					// Only a choice of 0 opens the messenger; any other choice just closes the
					// dialog.
					CheckActionDialogFragment.newInstance("청소 서비스의 근무 시간은 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?" ) { which ->
						if (which == 0) {
							ChannelIO.showMessenger(this@ContractScheduleForParentsActivity)
						}
					}.show(supportFragmentManager, null)
				} else {
					// cidx and contractType are passed as they stand, including -1 when the screen
					// was opened with schedules only.
					ContractAdditionalConfirmedListActivity.startActivity(
						this@ContractScheduleForParentsActivity,
						this@ContractScheduleForParentsActivity.contractType,
						this@ContractScheduleForParentsActivity.cidx
					)
				}
			}
		}
	}

	companion object {
		private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
		private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
		private const val REQUIRE_DIFF_DATA_EXTRA_KEY = "REQUIRE_DIFF_DATA_EXTRA_KEY"
		private const val SCHEDULES_EXTRA_KEY = "SCHEDULES_EXTRA_KEY"

		/**
		 * A Fragment context launches through its host activity and an Activity launches directly;
		 * any other object launches nothing.
		 */
		fun startActivity(context: Any, schedules: Array<ScheduleInfo>?) {
			if (context is Fragment) {
				context.requireActivity().startActivity<ContractScheduleForParentsActivity>(
					SCHEDULES_EXTRA_KEY to schedules
				)
			}

			if (context is Activity) {
				context.startActivity<ContractScheduleForParentsActivity>(
					SCHEDULES_EXTRA_KEY to schedules
				)
			}
		}

		/**
		 * No schedules are passed, so the screen stays empty until the view model delivers data.
		 */
		fun startActivity(context: Any, contractIdx: Int, contractType: Int, requireDiff: Boolean) {
			if (context is Fragment) {
				context.requireActivity()
					.startActivity<ContractScheduleForParentsActivity>(
						CONTRACT_IDX_EXTRA_KEY to contractIdx,
						CONTRACT_TYPE_EXTRA_KEY to contractType,
						REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiff
					)
			}

			if (context is Activity) {
				context.startActivity<ContractScheduleForParentsActivity>(
					CONTRACT_IDX_EXTRA_KEY to contractIdx,
					CONTRACT_TYPE_EXTRA_KEY to contractType,
					REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiff
				)
			}
		}

		/**
		 * The passed schedules render at once and are then replaced by the fetched ones when both
		 * contract values are not -1.
		 */
		fun startActivity(
			context: Any,
			contractIdx: Int,
			contractType: Int,
			requireDiff: Boolean,
			schedules: Array<ScheduleInfo>?
		) {
			if (context is Fragment) {
				context.requireActivity()
					.startActivity<ContractScheduleForParentsActivity>(
						CONTRACT_IDX_EXTRA_KEY to contractIdx,
						CONTRACT_TYPE_EXTRA_KEY to contractType,
						REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiff,
						SCHEDULES_EXTRA_KEY to schedules
					)
			}

			if (context is Activity) {
				context.startActivity<ContractScheduleForParentsActivity>(
					CONTRACT_IDX_EXTRA_KEY to contractIdx,
					CONTRACT_TYPE_EXTRA_KEY to contractType,
					REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiff,
					SCHEDULES_EXTRA_KEY to schedules
				)
			}
		}

	}
}
