/*
 * Shows a short summary of one BabyInfoModel in a dialog sized to 90% of the screen width. It must
 * be created through newInstance, which supplies the model and a callback before the view exists.
 * onViewCreated fills the profile image, name, age or due-date line and precaution text from the
 * model. onClick routes taps: modify passes the model's idx as an Int to the callback and closes,
 * close just closes, and the profile image opens ImageFullActivity when an original uri exists.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.databinding.FragmentBabyShortInfoBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils

class ContractWriteBabyShortInfoDialogFragment : BaseDialogFragment<FragmentBabyShortInfoBinding>(), View.OnClickListener {

    /**
     * Set only by newInstance; when it is still null at view creation the dialog shows a toast and
     * dismisses itself, and the later !! uses rely on that early return.
     */
    private var babyInfo: BabyInfoModel? = null

    /**
     * Receives the model's idx as an Int when the modify button is tapped.
     */
    private var listener: ((Int) -> Unit)? =  null

    override fun inflateBinding(): FragmentBabyShortInfoBinding {
        return FragmentBabyShortInfoBinding.inflate(layoutInflater)
    }

    /**
     * Returns bind.root, which comes from inflateBinding, instead of inflating with the inflater
     * passed in here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (babyInfo == null) {
            toast("올바르지 않은 접근이에요.")
            dismiss()
            return
        }

        bind.apply {
            babyShortInfoClose.setOnClickListener(this@ContractWriteBabyShortInfoDialogFragment)
            babyShortInfoModify.setOnClickListener(this@ContractWriteBabyShortInfoDialogFragment)
            babyShortInfoProfileImage.setOnClickListener(this@ContractWriteBabyShortInfoDialogFragment)
        }

        // With no thumbnail uri the image falls back to a bundled drawable picked by sex: 0 gives
        // ic_baby_boy_normal and any other value gives ic_baby_girl_normal.
        if (babyInfo!!.profileImage?.thumbnailUri.isNullOrEmpty()) {
            if (babyInfo!!.sex == 0) {
                ImageUtils.setImageIntoView(
                    requireContext(),
                    R.drawable.ic_baby_boy_normal,
                    bind.babyShortInfoProfileImage
                )
            } else {
                ImageUtils.setImageIntoView(
                    requireContext(),
                    R.drawable.ic_baby_girl_normal,
                    bind.babyShortInfoProfileImage
                )
            }
        } else {
            ImageUtils.setImageIntoView(
                requireContext(),
                babyInfo!!.profileImage?.thumbnailUri,
                bind.babyShortInfoProfileImage
            )
        }

        bind.babyShortInfoName.text = babyInfo?.name

        // When isPregnant is 1, birthDate gets a " 00:00:00" time part appended and is formatted
        // with the pattern "yy.M.d"; any other value shows the model's age text and sex text
        // instead.
        bind.babyShortInfoAgeSex.text = if (babyInfo?.isPregnant == 1) {
            val pregnantDate = (babyInfo?.birthDate).toString() + " 00:00:00"
            "출산 예정 : ${DateUtils.getDateWithFormat(pregnantDate, "yy.M.d")}"

        } else {
            "${babyInfo?.getAgeText()} ${babyInfo?.getSexText()}"
        }

        // Leaves the layout's default detail text in place when precaution is null or empty.
        if(!babyInfo?.precaution.isNullOrEmpty()) {
            bind.babyShortInfoDetail.text = babyInfo?.precaution
        }

        // Lets long precaution text scroll inside its own TextView.
        bind.babyShortInfoDetail.movementMethod = ScrollingMovementMethod()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Runs in onStart, once the dialog window exists; for example, a 1080 px wide screen gives
        // a 972 px wide window with wrap-content height.
        val x = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val y = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setLayout(x, y)
        window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                this.resources,
                R.drawable.view_radius_12dp_dialog_bg,
                null
            )
        )
    }


    companion object {
        fun newInstance(babyInfo: BabyInfoModel, listener: (Int) -> Unit): ContractWriteBabyShortInfoDialogFragment {
            val fragment = ContractWriteBabyShortInfoDialogFragment()
            fragment.babyInfo = babyInfo
            fragment.listener = listener
            return fragment
        }
    }

    override fun onClick(v: View?) {
        v?.let{
            when(it.id) {
                bind.babyShortInfoModify.id -> {
                    // Does nothing, and the dialog stays open, if babyInfo is null.
                    babyInfo?.let { info ->
                        listener?.invoke(info.idx.toInt())
                        dismiss()
                    }
                }
                bind.babyShortInfoClose.id -> dismiss()
                bind.babyShortInfoProfileImage.id -> {
                    // The full-screen view uses the original uri rather than the thumbnail, and
                    // the tap is ignored when that uri is null or empty.
                    if(!babyInfo!!.profileImage?.uri.isNullOrEmpty()) {
                        ImageFullActivity.startActivity(this, arrayOf(babyInfo!!.profileImage?.uri.toString()))
                    }
                }
            }
        }
    }
}
