/*
 * Lets a parent edit their stored address. Callers launch it through the companion's
 * startActivity, passing the current address fields as extras, and those fields seed the view
 * model on first creation. Picking a road address in the postcode dialog writes it into the view
 * model and reveals the detail field, and typing in that field keeps the view model's
 * detailAddress current. The next button compares the view model with the original extras. If
 * nothing changed, the screen just finishes; otherwise it calls updateAddress, and the observed
 * result code decides whether to save to preferences, set RESULT_OK and finish.
 */
package com.lornera.lornera_android.parents.write_profile_new.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.databinding.ActivityParentsAddressModifyBinding
import com.lornera.lornera_android.parents.write_profile_new.viewmodel.ParentsAddressModifyViewModel
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class ParentsAddressModifyActivity :
    BaseActivity<ActivityParentsAddressModifyBinding>(), View.OnClickListener {

    companion object {
        private const val ADDRESS_EXTRA_KEY = "ADDRESS_EXTRA_KEY"
        private const val DETAIL_ADDRESS_EXTRA_KEY = "DETAIL_ADDRESS_EXTRA_KEY"
        private const val ADDRESS_ENG_EXTRA_KEY = "ADDRESS_ENG_EXTRA_KEY"
        private const val ADDRESS_DEPTH1_KEY = "ADDRESS_DEPTH1_KEY"
        private const val ADDRESS_DEPTH2_KEY = "ADDRESS_DEPTH2_KEY"
        private const val ADDRESS_DEPTH3_KEY = "ADDRESS_DEPTH3_KEY"
        /**
         * Used for both launch paths, so callers match their onActivityResult against this value;
         * RESULT_OK is set only after a successful server update.
         */
        const val REQUEST_CODE = 8001

        /**
         * The context is typed Any and checked at runtime. A Fragment launches so that the result
         * returns to that fragment's onActivityResult, and an Activity launches directly. Any
         * other type starts nothing, and since a Fragment is not an Activity, at most one branch
         * runs.
         */
        fun startActivity(
            context: Any,
            address: String,
            detailAddress: String,
            addressEng: String,
            depth1: String,
            depth2: String,
            depth3: String
        ) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        ParentsAddressModifyActivity::class.java,
                        arrayOf(
                            ADDRESS_EXTRA_KEY to address,
                            DETAIL_ADDRESS_EXTRA_KEY to detailAddress,
                            ADDRESS_ENG_EXTRA_KEY to addressEng,
                            ADDRESS_DEPTH1_KEY to depth1,
                            ADDRESS_DEPTH2_KEY to depth2,
                            ADDRESS_DEPTH3_KEY to depth3
                        )
                    ),
                    REQUEST_CODE
                )
            }

            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    ParentsAddressModifyActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        ADDRESS_EXTRA_KEY to address,
                        DETAIL_ADDRESS_EXTRA_KEY to detailAddress,
                        ADDRESS_ENG_EXTRA_KEY to addressEng,
                        ADDRESS_DEPTH1_KEY to depth1,
                        ADDRESS_DEPTH2_KEY to depth2,
                        ADDRESS_DEPTH3_KEY to depth3
                    )
                )
            }
        }
    }

    private val viewModel: ParentsAddressModifyViewModel by viewModels()
    /**
     * Each extra is read lazily on first access; a missing bundle or key yields an empty string,
     * never null, so the equality checks in onClick can compare plain strings.
     */
    private val address by lazy {
        intent.extras?.getString(ADDRESS_EXTRA_KEY, "") ?: ""
    }
    private val detailAddress by lazy {
        intent.extras?.getString(DETAIL_ADDRESS_EXTRA_KEY, "") ?: ""
    }
    private val addressEng by lazy {
        intent.extras?.getString(ADDRESS_ENG_EXTRA_KEY, "") ?: ""
    }
    private val depth1 by lazy {
        intent.extras?.getString(ADDRESS_DEPTH1_KEY, "") ?: ""
    }
    private val depth2 by lazy {
        intent.extras?.getString(ADDRESS_DEPTH2_KEY, "") ?: ""
    }
    private val depth3 by lazy {
        intent.extras?.getString(ADDRESS_DEPTH3_KEY, "") ?: ""
    }
    /**
     * Forty density units converted to pixels, for example 40 × 2.75 = 110 px on a density-2.75
     * screen; it is added as spacing when computing how far the address container slides.
     */
    private val margin by lazy { resources.displayMetrics.density * 40 }
    private val detailAddressTextWatcher by lazy { DetailAddressTextWatcher() }

    override fun inflateBinding(): ActivityParentsAddressModifyBinding {
        return ActivityParentsAddressModifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // The view model address is written to preferences only when the result code is 0.
        viewModel.updateAddressResult.observe(this) {
            if (it == 0) {
                PreferenceUtils.putString(
                    this,
                    "USER_ADDRESS_KEY",
                    viewModel.address
                )
            }
            // Runs for every result code, so the progress dialog opened in onClick is always
            // removed, including on failure.
            handleUpdateResult(it)
        }

        // Extras seed the view model only when depth1 and addressEng are both non-empty and the
        // view model holds no address yet. Otherwise
        // the view model fields stay as they are, and restore() returns early if the address is
        // empty.
        if (viewModel.address.isEmpty() && depth1.isNotEmpty() && addressEng.isNotEmpty()) {
            viewModel.address = address
            viewModel.detailAddress = detailAddress
            viewModel.addressEng = addressEng
            viewModel.depth1 = depth1
            viewModel.depth2 = depth2
            viewModel.depth3 = depth3
        }
        // Making the input non-focusable stops the keyboard from opening, so a tap only opens the
        // postcode dialog; the dialog's x and y values are converted to Double before
        // handleAddress receives them.
        bind.personalAddressInput.inputView.apply {
            isFocusable = false
            setOnClickListener {
                DaumPostCodeDialogFragment.newInstance { address, addressEng, x, y,
                                                         depth1, depth2, depth3 ->
                    handleAddress(
                        address,
                        addressEng,
                        x.toDouble(),
                        y.toDouble(),
                        depth1,
                        depth2,
                        depth3
                    )
                }.show(supportFragmentManager, "")
            }
        }
        // Toolbar navigation goes through the same confirmation dialog as the back action, rather
        // than finishing immediately.
        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }
        bind.personalAddressReInput.setOnClickListener(this)
        bind.personalAddressNextButton.setOnClickListener(this)
        bind.personalAddressDetailInput.inputView
            .addTextChangedListener(detailAddressTextWatcher)
        // Must run after the text watcher is attached: setting the restored detail text fires the
        // watcher, which writes the same value back to the view model and fades in the next
        // button.
        restore()
    }

    /**
     * Only a dialog result of 0 finishes the screen. No result is set, so the caller receives the
     * default RESULT_CANCELED.
     */
    override fun onBackPressedCompat() {
        CheckActionDialogFragment.newInstance("주소 수정을 종료할까요?") {
            if (it == 0) {
                finish()
            }
        }.show(supportFragmentManager, null)
    }


    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            bind.personalAddressReInput.id -> {
                DaumPostCodeDialogFragment.newInstance { address, addressEng, x, y,
                                                         depth1, depth2, depth3 ->
                    handleAddress(
                        address,
                        addressEng,
                        x.toDouble(),
                        y.toDouble(),
                        depth1,
                        depth2,
                        depth3
                    )
                }.show(supportFragmentManager, "")
            }

            bind.personalAddressNextButton.id -> {
                // All six fields are compared with the launch extras. If they are identical, the
                // success toast is shown and the screen finishes without a server call and without
                // setting RESULT_OK.
                if (viewModel.address == address &&
                    viewModel.detailAddress == detailAddress &&
                    viewModel.addressEng == addressEng &&
                    viewModel.depth1 == depth1 &&
                    viewModel.depth2 == depth2 &&
                    viewModel.depth3 == depth3) {
                    toast("주소가 수정되었어요.")
                    finish()
                } else {
                    // The progress dialog stays up until the observer in onCreate delivers a
                    // result code to handleUpdateResult.
                    executeProgressDialog()
                    viewModel.updateAddress(
                        depth1 = viewModel.depth1,
                        depth2 = viewModel.depth2,
                        depth3 = viewModel.depth3,
                        address = viewModel.address,
                        addressEng = viewModel.addressEng,
                        detailAddress = viewModel.detailAddress
                    )
                }
            }
        }
    }

    /**
     * Does nothing without a stored address. It replays the reveal only while the re-input button
     * is still INVISIBLE, so the slide and fade animations do not run a second time once that
     * button has been shown.
     */
    private fun restore() {
        if (viewModel.address.isEmpty()) return
        if (bind.personalAddressReInput.visibility == View.INVISIBLE) {
            ViewAnimationUtils.startFadeInAnimation(bind.personalAddressReInput, 100L)
            showDetailAddressField()
            bind.personalAddressInput.setText(viewModel.address)
            // An empty detail is not written, so the watcher does not fire and the next button
            // keeps its current visibility.
            if (viewModel.detailAddress.isNotEmpty()) {
                bind.personalAddressDetailInput.setText(viewModel.detailAddress)
            }
        }
    }

    /**
     * Overwrites only the road address fields and the three depths; detailAddress is left as is,
     * so any detail already typed survives picking a new road address.
     */
    private fun handleAddress(
        address: String,
        addressEng: String,
        lat: Double,
        lng: Double,
        depth1: String,
        depth2: String,
        depth3: String
    ) {
        viewModel.address = address
        viewModel.addressEng = addressEng
        viewModel.depth1 = depth1
        viewModel.depth2 = depth2
        viewModel.depth3 = depth3
        bind.personalAddressInput.setText(address)
        ViewAnimationUtils.startFadeInAnimation(bind.personalAddressReInput, 100L)
        // The detail field is revealed only on the first pick; later picks only replace the
        // address text and fade in the re-input button.
        if (bind.personalAddressDetailInputContainer.visibility == View.GONE) {
            showDetailAddressField()
        }
    }

    /**
     * Slides the address container by the detail container's height plus margin. When the slide
     * ends, it fades in the detail container, switches the titles, and opens the keyboard on the
     * detail input. A title change event is posted on the default EventBus as the slide starts,
     * for whichever subscriber listens.
     */
    private fun showDetailAddressField() {
        ViewAnimationUtils.startTranslationAnimation(
            view = bind.personalAddressInputContainer,
            translation = ViewAnimationUtils.getTargetViewHeight(
                bind. personalAddressDetailInputContainer,
                margin
            ),
            duration = 250L,
            listener = object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    ViewAnimationUtils.startFadeInAnimation(
                        bind.personalAddressDetailInputContainer, 50L);
                    bind.titleView.text = "상세 주소를 입력해 주세요."
                    bind.addressTitleView.visibility = View.VISIBLE
                    bind.subTitleView.visibility = View.VISIBLE
                    val content = bind.personalAddressDetailInput.text.toString()
                    // Places the caret after any existing text; for example, a restored detail of
                    // "Apt 3" has length 5, so the caret sits at index 5.
                    bind.personalAddressDetailInput.inputView.setSelection(content.length)
                    showKeyboard(bind.personalAddressDetailInput.inputView)
                }
                override fun onAnimationStart(animation: Animation?) {
                    EventBus.getDefault().post(
                        Event.SendTitleChangeEvent(
                            getString(R.string.register_please_input_detail_address),
                            R.color.register_title_normal_color
                        )
                    )
                }
            }
        )
    }

    /**
     * Mirrors every edit of the detail input into the view model and shows the next button only
     * while the text is non-empty.
     */
    private inner class DetailAddressTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            // Cancels any running animation on the button before starting a new fade, so quick
            // successive edits do not leave an older fade finishing last.
            bind.personalAddressNextButton.animate()?.cancel()
            viewModel.detailAddress = s.toString()
            // Clearing the text fades the next button out, so submitting requires a non-empty
            // detail address.
            if (s.isEmpty()) {
                ViewAnimationUtils.startFadeOutAnimation(bind.personalAddressNextButton, 50L)
            } else {
                ViewAnimationUtils.startFadeInAnimation(bind.personalAddressNextButton, 50L)
            }
        }
    }

    /**
     * A result code of 0 means success: a toast is shown, RESULT_OK is set and the screen closes.
     * Any other code shows an error toast and keeps the screen open so the user can try again.
     */
    private fun handleUpdateResult(resCode: Int) {
        removeProgressDialog()
        if (resCode == 0) {
            toast("주소가 수정되었어요.")
            setResult(RESULT_OK)
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
