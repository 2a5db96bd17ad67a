/*
 * Edits one section of an existing housekeeping contract, chosen by the modify type passed in the
 * launch extras. onCreate checks the extras, puts the shared WriteHouseKeepingSeoulViewModel into
 * modify mode and requests the contract. When convertedFinish reports true, the matching first
 * fragment is shown. Each onNextPage emission either moves to the fragment that getNextPage picks
 * or, for the address type, submits the change. The result code from modifyContractCode then
 * decides whether the screen closes and a refresh event goes out on rxBus.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.modify

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityModifyHouseKeepingOnedayBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.startActivity

class ModifyHouseKeepingSeoulActivity : BaseActivity<ActivityModifyHouseKeepingOnedayBinding>() {

	private val viewModel: WriteHouseKeepingSeoulViewModel by viewModels()

	override fun inflateBinding(): ActivityModifyHouseKeepingOnedayBinding =
		ActivityModifyHouseKeepingOnedayBinding.inflate(layoutInflater)

	/**
	 * Falls back to NONE when the extras or the key are missing, so onCreate can reject the
	 * launch.
	 */
	private val cidx: Int by lazy {
		intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, NONE) ?: NONE
	}

	private val modifyType: Int by lazy {
		intent.extras?.getInt(CONTRACT_MODIFY_TYPE_EXTRA_KEY, NONE) ?: NONE
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		applyEdgeToEdge()
		// Returns before any observer is registered or any request is made, so a bad launch only
		// shows a toast and closes.
		if (cidx == NONE || modifyType == NONE) {
			toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
			finish()
			return
		}

		// Runs only on recreation; the contract is reloaded below either way, and its first
		// fragment is placed again.
		if (savedInstanceState != null) FragmentExtension.clearAll(supportFragmentManager)

		bind.toolbar.setNavigationOnClickListener {
			finish()
		}

		viewModel.convertedFinish.observe(this, Observer {
			handleConvertedData(it)
		})

		viewModel.modifyContractCode.observe(this, Observer {
			handleModifyCode(it)
		})

		viewModel.onNextPage.observe(this, Observer {
			handleNextPage()
		})

		// These fields are set before getContractInfo, so they are already in place when the
		// result comes back.
		viewModel.isModifyMode = true
		viewModel.contractType = 0
		viewModel.modifyType = modifyType
		executeProgressDialog()
		viewModel.getContractInfo(cidx)
	}

	override fun onBackPressedCompat() {
		// A count of 1 means only the first page is on the stack, so leaving is confirmed first; a
		// dialog result of 0 closes the screen.
		if (supportFragmentManager.backStackEntryCount == 1) {
			CheckActionDialogFragment.newInstance("청소 신청서 수정을 종료할까요?") {
				if (it == 0) finish()
			}.apply {
				show(supportFragmentManager, null)
			}
		} else {
			super.onBackPressedCompat()
		}
	}

	private fun handleConvertedData(isFinish: Boolean?) {
		removeProgressDialog()
		if (isFinish == true) {
			// The guard lets a repeated true emission run without calling removeView on an app bar
			// that is already gone.
			if (bind.root.indexOfChild(bind.appbar) != -1) {
				bind.root.removeView(bind.appbar)
			}
			// A modify type outside the three constants leaves the container empty.
			val initFragment: Fragment? = when (modifyType) {
				MODIFY_SCHEDULE -> SeoulHouseKeepingSelectScheduleFragment.newInstance()
				MODIFY_FLOOR_OPTION -> WriteHouseKeepingSelectHouseSizeFragment.newInstance()
				MODIFY_ADDRESS -> HouseKeepingInputAddressFragment.newInstance()
				else -> null
			}
			if (initFragment != null) {
				FragmentExtension.initFragment(
					supportFragmentManager,
					bind.fragmentContainer,
					initFragment
				)
			}
		} else {
			toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
		}
	}

	/**
	 * Code 0 is success, 1 is refused, and any other value is treated as a generic failure.
	 */
	private fun handleModifyCode(resCode: Int) {
		removeProgressDialog()
		when (resCode) {
			0 -> {
				toast("신청서 수정이 완료되었어요.")
				finish()
				// finish does not destroy the activity at once, so it can still be passed in the
				// event.
				rxBus.send(RxBusEvent.RefreshByContractModification(this@ModifyHouseKeepingSeoulActivity))
			}
			1 -> {
				toast("배정된 선생님이 있는 경우 신청서를 수정할 수 없어요.")
			}
			else -> {
				toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요")
			}
		}
	}

	private fun handleNextPage() {
		// Does nothing when the container holds no fragment.
		val fragment = FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return
		// The value 2 equals MODIFY_ADDRESS, so that flow submits straight from its page. The
		// submit uses the view model's cidx, not this activity's extra.
		if (modifyType == 2) {
			executeProgressDialog(true)
			viewModel.modifyContract(viewModel.cidx)
		} else {
			with(FragmentExtension) { supportFragmentManager.changeFragment(
				bind.fragmentContainer,
				viewModel.getNextPage(fragment),
				false,
				viewModel.animation
			) }
		}
	}

	companion object {

		private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
		private const val CONTRACT_MODIFY_TYPE_EXTRA_KEY = "CONTRACT_MODIFY_TYPE_EXTRA_KEY"

		/**
		 * NONE is -1, the sentinel that the lazy extras fall back to.
		 */
		const val NONE = -1
		const val MODIFY_SCHEDULE = 0
		const val MODIFY_FLOOR_OPTION = 1
		const val MODIFY_ADDRESS = 2

		/**
		 * If context is neither a Fragment nor an Activity, nothing is started.
		 */
		fun startActivity(context: Any, cidx: Int, modifyType: Int) {
			if (context is Fragment) {
				context.requireActivity().startActivity<ModifyHouseKeepingSeoulActivity>(
					Pair(CONTRACT_IDX_EXTRA_KEY, cidx),
					Pair(CONTRACT_MODIFY_TYPE_EXTRA_KEY, modifyType)
				)
			}
			if (context is Activity) {
				context.startActivity<ModifyHouseKeepingSeoulActivity>(
					Pair(CONTRACT_IDX_EXTRA_KEY, cidx),
					Pair(CONTRACT_MODIFY_TYPE_EXTRA_KEY, modifyType)
				)
			}
		}
	}
}
