/*
 * Lets a sitter change a stored address, then sends the change and returns a result to whoever
 * opened the screen. The caller passes the current address and detail address as extras. Those
 * values seed the view model only while it holds no address, so edits made before the activity is
 * recreated survive. A postcode search dialog fills the address, and the detail field then slides
 * into view. Typing keeps the view model's detail address current, and the Next button either
 * finishes at once or sends an update whose result code decides what happens next.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.databinding.ActivityParentsAddressModifyBinding
import com.lornera.lornera_android.sitter.write_profile.viewmodel.ProfileAddressModifyViewModel
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class ProfileAddressModifyActivity : BaseActivity<ActivityParentsAddressModifyBinding>(), View.OnClickListener {

  companion object {
    private const val ADDRESS_EXTRA_KEY = "ADDRESS_EXTRA_KEY"
    private const val DETAIL_ADDRESS_EXTRA_KEY = "DETAIL_ADDRESS_EXTRA_KEY"
    /**
     * Public so the caller can match this code when it receives the result.
     */
    const val REQUEST_CODE = 9004

    /**
     * A Fragment caller starts the activity through the fragment, so the result comes back to that
     * fragment. A caller that is neither a Fragment nor an Activity starts nothing.
     */
    fun startActivity(context: Any, address: String, detailAddress: String) {
      if (context is Fragment) {
        context.startActivityForResult(
            context.requireActivity().intentFor<ProfileAddressModifyActivity>(
                ADDRESS_EXTRA_KEY to address, DETAIL_ADDRESS_EXTRA_KEY to detailAddress),
            REQUEST_CODE
        )
      }
      if (context is Activity) {
        context.startActivityForResult<ProfileAddressModifyActivity>(
            REQUEST_CODE,
            ADDRESS_EXTRA_KEY to address, DETAIL_ADDRESS_EXTRA_KEY to detailAddress
        )
      }
    }
  }

  private val viewModel by viewModels<ProfileAddressModifyViewModel>()

  /**
   * Falls back to an empty string when the extras or the key are missing.
   */
  private val address: String by lazy {
    intent.extras?.getString(ADDRESS_EXTRA_KEY, "") ?: ""
  }

  private val detailAddress: String by lazy {
    intent.extras?.getString(DETAIL_ADDRESS_EXTRA_KEY, "") ?: ""
  }

  /**
   * Converts 40 dp to pixels; for example, a density of 3.0 gives 120 px. It is passed as the
   * extra offset when measuring the detail container for the slide.
   */
  private val margin: Float by lazy {
    resources.displayMetrics.density * 40
  }

  private val detailAddressTextWatcher by lazy { DetailAddressTextWatcher() }

  override fun inflateBinding() = ActivityParentsAddressModifyBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    applyEdgeToEdgeWithAdjustResize()

    // The address is saved to preferences only when the update succeeded.
    viewModel.updateSitterAddressResult.observe(this) {
      if (it == 0) PreferenceUtils.putString(this, "USER_ADDRESS_KEY", viewModel.address)
      handleUpdateResult(it)
    }

    // Seeds the view model with the extras while it holds no address yet; restore() reads these values.
    if (viewModel.address.isEmpty()) viewModel.apply {
      this.address = this@ProfileAddressModifyActivity.address
      this.detailAddress = this@ProfileAddressModifyActivity.detailAddress
    }

    bind.personalAddressInput.inputView.also {
      // Not focusable, so a tap opens the postcode search instead of the keyboard.
      it.isFocusable = false
      it.setOnClickListener {
        val dialog =
            DaumPostCodeDialogFragment.newInstance { address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3 ->
              handleAddress(address, addressEng, latitude, longitude, addressDepth1, addressDepth2,
                  addressDepth3)
            }
        dialog.show(supportFragmentManager, "")
      }
    }

    bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }

    bind.personalAddressReInput.setOnClickListener(this)
    bind.personalAddressNextButton.setOnClickListener(this)
    bind.personalAddressDetailInput.inputView.addTextChangedListener(detailAddressTextWatcher)

    restore()
  }

  /**
   * Asks for confirmation and closes only when the dialog reports choice 0.
   */
  override fun onBackPressedCompat() {
    CheckActionDialogFragment.newInstance("주소 수정을 종료할까요?") {
      if (it == 0) finish()
    }.show(supportFragmentManager, null)
  }

  override fun onClick(v: View?) {
    if (v == null) {
      return
    }
    when (v.id) {
      bind.personalAddressReInput.id -> {
        val dialog =
            DaumPostCodeDialogFragment.newInstance { address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3 ->
              handleAddress(address, addressEng, latitude, longitude, addressDepth1, addressDepth2,
                  addressDepth3)
            }
        dialog.show(supportFragmentManager, "")
      }
      bind.personalAddressNextButton.id -> {
        // Compares against the values the screen was opened with. When neither changed, it reports
        // success and finishes without any network call and without setting a result.
        if (viewModel.address == address && viewModel.detailAddress == detailAddress) {
          toast("주소가 수정되었어요.")
          finish()
          return
        }
        // The progress dialog is removed in handleUpdateResult once the result arrives.
        executeProgressDialog()
        viewModel.updateSitterAddress(userIdx, viewModel.address, viewModel.detailAddress)
      }
    }
  }

  /**
   * Redraws the fields from the view model after creation. The reveal runs only while the re-input
   * button is still INVISIBLE, and the detail text is set only when one exists.
   */
  private fun restore() {
    if (viewModel.address.isEmpty()) return
    if (bind.personalAddressReInput.visibility == View.INVISIBLE) {
      ViewAnimationUtils.startFadeInAnimation(bind.personalAddressReInput, 100)
      showDetailAddressField()
      bind.personalAddressInput.setText(viewModel.address)
      if (viewModel.detailAddress.isNotEmpty()) {
        bind.personalAddressDetailInput.setText(viewModel.detailAddress)
      }
    }
  }

  /**
   * Of the search result, only the address and its English form are stored. The slide is started
   * only while the detail container is GONE, so later searches just replace the text.
   */
  private fun handleAddress(address: String, addressEng: String, latitude: Double, longitude: Double,
      addressDepth1: String, addressDepth2: String, addressDepth3: String) {
    viewModel.address = address
    viewModel.addressEng = addressEng
    bind.personalAddressInput.setText(address)
    ViewAnimationUtils.startFadeInAnimation(bind.personalAddressReInput, 100)
    if (bind.personalAddressDetailInputContainer.visibility == View.GONE) {
      showDetailAddressField()
    }
  }

  private fun showDetailAddressField() {
    // Moves the address container down by the detail container's height plus the margin over 250
    // ms. The follow-up steps wait for the end of the animation, so the detail field appears in
    // the space that was freed.
    ViewAnimationUtils.startTranslationAnimation(bind.personalAddressInputContainer,
        ViewAnimationUtils.getTargetViewHeight(bind.personalAddressDetailInputContainer, margin),
        250,
        object : Animation.AnimationListener {
          override fun onAnimationRepeat(p0: Animation?) {
          }

          override fun onAnimationEnd(p0: Animation?) {
            ViewAnimationUtils.startFadeInAnimation(bind.personalAddressDetailInputContainer, 50)
            bind.titleView.text = "상세 주소를 입력해 주세요."
            bind.addressTitleView.isVisible = true
            bind.subTitleView.isVisible = true
            val end = bind.personalAddressDetailInput.text.toString() ?: ""
            // Puts the cursor after any existing detail text before the keyboard opens.
            bind.personalAddressDetailInput.inputView.setSelection(end.length)
            showKeyboard(bind.personalAddressDetailInput.inputView)
          }

          override fun onAnimationStart(p0: Animation?) {
            // Posts the new title to the default EventBus as soon as the slide begins.
            EventBus.getDefault()
                .post(Event.SendTitleChangeEvent(getString(R.string.register_please_input_detail_address),
                    R.color.register_title_normal_color))
          }

        })
  }

  private fun handleUpdateResult(resCode: Int) {
    // Runs for both outcomes, so the progress dialog from the Next button is always cleared.
    removeProgressDialog()
    if (resCode == 0) {
      toast("주소가 수정되었어요.")
      // RESULT_OK is set only on code 0; any other code shows an error and keeps the screen open
      // for a retry.
      setResult(Activity.RESULT_OK)
      finish()
    }
    else {
      toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
    }
  }

  /**
   * Inner, so that it can reach bind and the view model of this activity.
   */
  private inner class DetailAddressTextWatcher : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      if (s == null) return
      // Cancels any running button animation so that quick edits do not leave two fades competing.
      bind.personalAddressNextButton.animate().cancel()
      viewModel.detailAddress = s.toString()
      // Each change is written into the view model. An empty field hides the Next button, so
      // clearing the detail text removes the way to submit it.
      if (s.isEmpty()) ViewAnimationUtils.startFadeOutAnimation(bind.personalAddressNextButton, 50)
      else ViewAnimationUtils.startFadeInAnimation(bind.personalAddressNextButton, 50)
    }

  }

}
