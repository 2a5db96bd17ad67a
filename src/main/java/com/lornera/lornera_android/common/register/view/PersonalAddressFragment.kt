/*
 * Collects the user's home address during registration. Tapping the address input or the re-input
 * control opens a postcode search dialog, whose result is stored in the activity-scoped
 * RegisterViewModel and shown in the input. The first result slides the address container and
 * fades in the detail-address input. Typing there fades the next button in or out, and pressing
 * next saves the detail text and posts an EventBus event so the host can check the address.
 * onStart refills both inputs from the view model.
 */
package com.lornera.lornera_android.common.register.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.databinding.FragmentPersonalAddressBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus

class PersonalAddressFragment : BaseFragment<FragmentPersonalAddressBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the address values written here are shared with the other
     * registration screens and outlive this fragment's view.
     */
    private val viewModel: RegisterViewModel by activityViewModels()
    /**
     * 26 dp converted to pixels, e.g. 78 px at density 3.0; lazy because requireContext only works
     * once the fragment is attached.
     */
    private val margin: Float by lazy { requireContext().resources.displayMetrics.density * 26 }

    override fun inflateBinding(): FragmentPersonalAddressBinding {
        return FragmentPersonalAddressBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of bind; the supplied inflater and container are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().post(Event.SendTitleChangeEvent(getString(R.string.register_please_input_address), R.color.register_title_normal_color))

        // Reports this screen's step, INPUT_HOME_ADDRESS, to the view model along with userType
        // and uuid.
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_HOME_ADDRESS.step)

        bind.personalAddressInput.inputView.apply {
            // Not focusable, so a tap runs the click listener instead of opening the keyboard, and
            // the address can only come from the search dialog.
            isFocusable = false
            setOnClickListener {
                DaumPostCodeDialogFragment.newInstance { address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3 ->
                    handleAddress(address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3)
                }.show(childFragmentManager, "")
            }
        }
        bind.personalAddressReInput.setOnClickListener(this)
        bind.personalAddressNextButton.setOnClickListener(this)
        bind.personalAddressDetailInput.inputView.addTextChangedListener(detailAddressTextWatcher)
    }

    override fun onStart() {
        super.onStart()
        // Runs only when the view model already holds an address and the re-input control is
        // INVISIBLE; it then replays the reveal and refills both inputs from the view model.
        if (viewModel.address.isNotEmpty() && bind.personalAddressReInput.visibility == View.INVISIBLE) {
            ViewAnimationUtils.startFadeInAnimation(bind.personalAddressReInput, 100)
            showDetailAddressField()
            bind.personalAddressInput.inputView.setText(viewModel.address)
            if (viewModel.detailAddress.isNotEmpty()) {
                bind.personalAddressDetailInput.inputView.setText(viewModel.detailAddress)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.personalAddressReInput.id -> {
                DaumPostCodeDialogFragment.newInstance { address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3 ->
                    handleAddress(address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3)
                }.show(childFragmentManager, "")
            }
            bind.personalAddressNextButton.id -> {
                // The detail text reaches the view model only here, not on each keystroke.
                viewModel.detailAddress = bind.personalAddressDetailInput.inputView.text.toString()
                EventBus.getDefault().post(Event.SendCheckAddressEvent())
            }
        }
    }

    private val detailAddressTextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?: return
                // Stops any fade still running on the button before choosing a new one.
                bind.personalAddressNextButton.animate()?.cancel()
                if (s.isEmpty()) {
                    // Fades only from the fully shown (1) or fully hidden (0) state, so typing a
                    // second character while the button is shown starts no new fade.
                    if (bind.personalAddressNextButton.alpha == 1f) {
                        ViewAnimationUtils.startFadeOutAnimation(bind.personalAddressNextButton, 50)
                    }
                }
                else {
                    if (bind.personalAddressNextButton.alpha == 0f) {
                        ViewAnimationUtils.startFadeInAnimation(bind.personalAddressNextButton, 50)
                    }
                }
            }
        }
    }

    private fun showDetailAddressField() {
        // Slides the address container by a distance computed from the detail container and margin
        // over 250 ms; the title changes as the slide starts.
        ViewAnimationUtils.startTranslationAnimation(
            bind.personalAddressInputContainer,
            ViewAnimationUtils.getTargetViewHeight(bind.personalAddressDetailInputContainer, margin),
            250,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    EventBus.getDefault().post(Event.SendTitleChangeEvent(getString(R.string.register_please_input_detail_address), R.color.register_title_normal_color))
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The detail container fades in and the keyboard opens on the detail input
                    // only after the slide ends.
                    ViewAnimationUtils.startFadeInAnimation(bind.personalAddressDetailInputContainer, 50)
                    showKeyboard(bind.personalAddressDetailInput.inputView)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            }
        )
    }

    private fun handleAddress(
        address: String,
        addressEng: String,
        latitude: Double,
        longitude: Double,
        addressDepth1: String,
        addressDepth2: String,
        addressDepth3: String,
    ) {
        // The view model is updated before the UI, so the next button and onStart read the latest
        // selection; latitude and longitude are not stored.
        viewModel.address = address
        viewModel.addressEng = addressEng
        viewModel.addressDepth1 = addressDepth1
        viewModel.addressDepth2 = addressDepth2
        viewModel.addressDepth3 = addressDepth3
        bind.personalAddressInput.inputView.setText(address)

        ViewAnimationUtils.startFadeInAnimation(bind.personalAddressReInput, 100)
        // Only the first selection reveals the detail input; later selections just replace the
        // address text.
        if (bind.personalAddressDetailInputContainer.visibility == View.GONE) {
            showDetailAddressField()
        }
    }
}
