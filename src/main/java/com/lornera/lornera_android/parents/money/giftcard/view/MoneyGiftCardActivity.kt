/*
 * Runs gift-card registration in one fragment container: an input page first, then a finish page.
 * The ViewModel loads page info and returns a registration result through LiveData observed here.
 * The page counter tracks which step is showing, and it decides whether back asks for
 * confirmation. The screen is started for a result, and RESULT_OK is set only by the close button
 * shown after success.
 */
package com.lornera.lornera_android.parents.money.giftcard.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityMoneyGiftCardBinding
import com.lornera.lornera_android.parents.money.giftcard.viewmodel.MoneyGiftCardViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.internals.AnkoInternals

class MoneyGiftCardActivity : BaseActivity<ActivityMoneyGiftCardBinding>(), View.OnClickListener {
	companion object {
		/**
		 * A Fragment caller gets the result in its own onActivityResult; callers that are neither
		 * Fragment nor Activity start nothing.
		 */
		fun startActivity(context: Any) {

			when (context) {
				is Fragment -> context.startActivityForResult(AnkoInternals.createIntent(context.requireActivity(), MoneyGiftCardActivity::class.java, arrayOf()), REQUEST_CODE)
				is Activity -> AnkoInternals.internalStartActivityForResult(context, MoneyGiftCardActivity::class.java, REQUEST_CODE, arrayOf())
			}
		}

		const val REQUEST_CODE = 9031
	}

	override fun inflateBinding() = ActivityMoneyGiftCardBinding.inflate(layoutInflater)
	private val viewModel: MoneyGiftCardViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		applyEdgeToEdgeWithAdjustResize()
		viewModel.apiCallFinish.observe(this) { removeProgressDialog() }

		viewModel.moneyInfo.observe(this) { handleMoneyInfo(it) }
		viewModel.registerResult.observe(this) { handleRegisterResult(it!!) }

		bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }
		bind.closeButton.setOnClickListener(this)

		// On recreation with info already loaded, the restored fragment is kept and no new request
		// is made.
		if (savedInstanceState != null) { if (viewModel.moneyInfo.value != null) return }

		with(FragmentExtension) {
			supportFragmentManager.changeFragment(bind.fragmentContainer, MoneyGiftCardInputFragment.newInstance())
		}

		// The progress dialog shown here is removed when apiCallFinish fires.
		executeProgressDialog()
		viewModel.getPageInfo()
	}

	override fun onBackPressedCompat() {

		// Confirmation is only offered on the input page; once finished, back does nothing and the
		// nav icon is gone.
		if (page == 0) {
			CheckActionDialogFragment.newInstance("상품권 등록을 종료할까요?") {
				// Only choice 0 from the dialog closes the screen.
				if (it == 0) finish()
			}.show(supportFragmentManager, null)
		}
	}

	/**
	 * 0 is the input page; a successful registration moves it to 1.
	 */
	private var page = 0
	override fun onClick(v: View?) {
		when (v?.id) {
			bind.closeButton.id -> {
				this.apply {
					setResult(Activity.RESULT_OK)
					finish()
				}
			}
		}
	}

	private fun handleMoneyInfo(info: MyMoneyInfo?) {
		// A null result means loading failed, so the screen shows a message and closes.
		if (info == null) { toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.").also { finish() } }
	}

	private fun handleRegisterResult(chargedAmount: Long) {

		removeProgressDialog()

		// A charged amount of 0 marks the card as unusable, so the user stays on the input page.
		if (chargedAmount == 0L) {
			showNoticeDialog("사용할 수 없는 상품권이에요.")
			return
		}

		bind.titleView.visibility = View.GONE
		bind.closeButton.visibility = View.VISIBLE
		bind.toolbar.navigationIcon = null

		with(FragmentExtension) {
			supportFragmentManager.changeFragment(bind.fragmentContainer, MoneyGiftCardFinishFragment.newInstance())
		}
		// Moving past page 0 stops back from offering confirmation.
		++page
	}

}
