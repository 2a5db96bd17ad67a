/*
 * Shows a dialog that fills a card with a child's latest height record, turns that card into a
 * bitmap, slides the bitmap up into view, and lets the user save it or send it to other apps. The
 * record, name and sex come from the fragment arguments set by newInstance. onViewCreated
 * dismisses when the record is missing and otherwise fills the card through setHeightInfo. Once
 * the card has been laid out, its bitmap goes into bind.image, and startTransitionAnimation makes
 * that view visible; every button except close waits for that state before acting.
 */
package com.lornera.lornera_android.parents.child_development.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.view.isVisible
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.databinding.DialogChildDevelopmentShareBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Handles its own button clicks through View.OnClickListener, so onClick tells the buttons apart
 * by view id.
 */
class ChildDevelopmentShareDialog :
    BaseDialogFragment<DialogChildDevelopmentShareBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and the lazy properties below,
         * which read them back.
         */
        private const val SPEC_INFO_KEY = "SPEC_INFO_KEY"
        private const val BABY_SEX_KEY = "BABY_SEX_KEY"
        private const val BABY_NAME_KEY = "BABY_NAME_KEY"

        /**
         * Builds the dialog with its inputs in the arguments Bundle, which the fragment framework
         * keeps when it recreates the fragment.
         */
        fun newInstance(
            specInfo: BabySpecRecentInfo,
            babyName: String,
            babySex: Int,
        ) = ChildDevelopmentShareDialog().apply {
            arguments = Bundle().apply {
                // putSerializable needs BabySpecRecentInfo to be Serializable, and specInfo reads
                // the value back under the same key.
                putSerializable(SPEC_INFO_KEY, specInfo)
                putString(BABY_NAME_KEY, babyName)
                putInt(BABY_SEX_KEY, babySex)
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent for a PNG URI that only the package set below can receive.
     */
    inner class ShareImageKakao : ActivityResultContract<Uri, Unit>() {
        override fun createIntent(context: Context, input: Uri): Intent {
            return Intent(Intent.ACTION_SEND).apply {
                setDataAndType(input, "image/png")
                putExtra(Intent.EXTRA_STREAM, input)
                // With the package fixed and no chooser, startActivity throws when that app is not
                // installed, and the kakaoButton branch catches that.
                setPackage("com.kakao.talk")
                // The receiving app needs this read grant to open the FileProvider URI, since the
                // file lives in this app's private storage.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }

        /**
         * Here only createIntent is used and its intent is passed straight to startActivity, so
         * parseResult has nothing to handle.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) {}
    }

    inner class ShareImageContract : ActivityResultContract<Uri, Unit>() {
        override fun createIntent(context: Context, input: Uri): Intent {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                setDataAndType(input, "image/png")
                putExtra(Intent.EXTRA_STREAM, input)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            // Wraps the send intent in a system chooser with no title, so the user picks any app
            // that accepts image/png.
            return Intent.createChooser(shareIntent, null)
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {}
    }

    private val specInfo by lazy {
        // Null when there are no arguments or the stored value is not a BabySpecRecentInfo;
        // onViewCreated dismisses in that case.
        arguments?.getSerializable(SPEC_INFO_KEY) as? BabySpecRecentInfo
    }

    private val babySex by lazy {
        // Falls back to 0 without arguments, and 0 picks the boy character in the top branch of
        // setHeightInfo.
        arguments?.getInt(BABY_SEX_KEY, 0) ?: 0
    }

    private val babyName by lazy {
        // Falls back to an empty name, which setHeightInfo shows as an empty label.
        arguments?.getString(BABY_NAME_KEY, "") ?: ""
    }

    override fun inflateBinding() = DialogChildDevelopmentShareBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns the binding's root instead of inflating here, so the layout comes from
        // inflateBinding through the base class.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a record the card cannot be filled, so the dialog closes before any listener or
        // layout work.
        if (specInfo == null) {
            dismiss()
            return
        }

        dialog?.window?.also { window ->
            val layoutParams = WindowManager.LayoutParams()
            // Copies the window's current attributes so that assigning them back below keeps its
            // existing settings.
            layoutParams.copyFrom(dialog?.window!!.attributes)
            // A transparent window background lets only the layout's own drawing show around the
            // card.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = layoutParams
        }

        bind.apply {
            closeButton.setOnClickListener(this@ChildDevelopmentShareDialog)
            saveButton.setOnClickListener(this@ChildDevelopmentShareDialog)
            kakaoButton.setOnClickListener(this@ChildDevelopmentShareDialog)
            moreButton.setOnClickListener(this@ChildDevelopmentShareDialog)
        }

        // Fills the card and starts the snapshot and slide-in, which makes the buttons active.
        setHeightInfo()
    }

    override fun onStart() {
        super.onStart()

        // Sizing runs in onStart because the dialog window exists by then; width fills the screen
        // and height comes from ViewUtils.getApplicationHeight.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ViewUtils.getApplicationHeight(requireActivity()),
        )
    }

    override fun onClick(view: View?) {
        view?.id?.also { id ->
            when (id) {
                bind.closeButton.id -> {
                    dismiss()
                }

                bind.saveButton.id -> {
                    // bind.image becomes visible only after startTransitionAnimation, so a tap
                    // before the snapshot is ready does nothing.
                    if (bind.image.isVisible) {
                        // Renders bind.image through ImageUtils.loadBitmapFromView; a null result
                        // skips saving with no message.
                        ImageUtils.loadBitmapFromView(v = bind.image)?.also { img ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On Q and above the PNG bytes, at quality 100, go to
                                // ImageUtils.saveImage through the content resolver, and no
                                // storage permission is requested.
                                val saved = ByteArrayOutputStream().use { stream ->
                                    img.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    ImageUtils.saveImage(
                                        resolver = requireContext().contentResolver,
                                        inputStream = ByteArrayInputStream(stream.toByteArray()),
                                    )
                                }

                                // The toast reports the Boolean returned by saveImage, while the
                                // use block closes the byte stream.
                                toast(if (saved) "이미지가 저장되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                            } else {
                                // Q 미만 버전들은 권한이 필요해용
                                requestPermissionCheck(
                                    "사진을 저장하기 위해서는 저장소 접근 권한이 필요해요.",
                                    requirePermissionSettings = true,
                                    permissionList = *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS,
                                ) { granted ->
                                    if (granted) {
                                        // Below Q the bitmap is saved through
                                        // ImageUtils.saveImageLegacy only after the storage
                                        // permission request reports it granted.
                                        val saved = ImageUtils.saveImageLegacy(
                                            context = requireContext(),
                                            bitmap = img,
                                        )
                                        toast(if (saved) "이미지가 저장되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                                    } else {
                                        // A refused permission shows a notice dialog instead of a
                                        // toast.
                                        showNoticeDialog("관련 권한이 허용되지 않아 사진을 저장할 수 없어요.")
                                    }
                                }
                            }
                        }
                    }
                }

                bind.kakaoButton.id -> {
                    if (bind.image.isVisible) {
                        // Takes the bitmap from the image's drawable, which setHeightInfo set from
                        // the card snapshot, instead of rendering the view again.
                        bind.image.drawable?.toBitmapOrNull()?.also { img ->
                            // 비트맵 이미지를 파일로 압축해용
                            requireContext().openFileOutput(
                                /* name = */ "record_share_image.png",
                                /* mode = */ Context.MODE_PRIVATE,
                            ).use { outputStream ->
                                img.compress(
                                    /* format = */ Bitmap.CompressFormat.PNG,
                                    /* quality = */ 100,
                                    /* stream = */ outputStream,
                                )

                                // 압축한 이미지를 uri 로 변경해용
                                val imageFile = requireContext().getFileStreamPath("record_share_image.png")
                                // If the private file is missing after writing, this return leaves
                                // onClick entirely, because use and also are inline, and nothing
                                // is shared.
                                if (imageFile.exists().not()) {
                                    return
                                }

                                // The authority must match a FileProvider declared for the app, or
                                // getUriForFile throws IllegalArgumentException; the timestamp
                                // gives each share a new display name.
                                val uri = FileProvider.getUriForFile(
                                    /* context = */ requireContext(),
                                    /* authority = */ "${requireContext().packageName}.provider",
                                    /* file = */ imageFile,
                                    /* displayName = */ "image_${System.currentTimeMillis()}.png",
                                )

                                // 카카오톡으로 전송해용
                                try {
                                    // Catching here turns a missing target app into a toast
                                    // instead of a crash.
                                    startActivity(ShareImageKakao().createIntent(requireContext(), uri))
                                } catch (e: Exception) {
                                    toast("카카오톡을 실행할 수 없어요.")
                                }
                            }
                        }
                    }
                }

                bind.moreButton.id -> {
                    if (bind.image.isVisible) {
                        bind.image.drawable?.toBitmapOrNull()?.also { img ->
                            // 비트맵 이미지를 파일로 압축해용
                            requireContext().openFileOutput(
                                /* name = */ "record_share_image.png",
                                /* mode = */ Context.MODE_PRIVATE,
                            ).use { outputStream ->
                                img.compress(
                                    /* format = */ Bitmap.CompressFormat.PNG,
                                    /* quality = */ 100,
                                    /* stream = */ outputStream,
                                )

                                // 압축한 이미지를 uri 로 변경해용
                                val imageFile = requireContext().getFileStreamPath("record_share_image.png")
                                if (imageFile.exists().not()) {
                                    return
                                }

                                // Same file, authority and naming as the kakaoButton branch, so
                                // both share buttons send the most recently written
                                // record_share_image.png.
                                val uri = FileProvider.getUriForFile(
                                    /* context = */ requireContext(),
                                    /* authority = */ "${requireContext().packageName}.provider",
                                    /* file = */ imageFile,
                                    /* displayName = */ "image_${System.currentTimeMillis()}.png",
                                )

                                // 공유해용
                                startActivity(ShareImageContract().createIntent(requireContext(), uri))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setHeightInfo() {
        specInfo?.also { spec ->
            if (spec.specAtDate == 0f) {
                dismiss()
            } else {
                // An empty name gives an empty label, so last() is never called on an empty
                // string; otherwise 은 or 는 is added depending on StringUtils.isFinishJongsung for
                // the last character.
                bind.shareBabyName.text = if (babyName.isEmpty()) {
                    ""
                } else {
                    "${babyName}${if (StringUtils.isFinishJongsung(babyName.last())) "은" else "는"}"
                }

                // Turns specPercent into a "top N%" figure: for example 0.7 gives about 30, 0.98
                // gives about 2, and 0.995 gives about 0.5.
                val percent = 100f * (1f - spec.specPercent)
                // Values under 1 are shown as 1, so 0.5 reads as the top 1%; other values are cut
                // to whole numbers, so about 29.9 shows as 29.
                val percentage = if (percent < 1f) {
                    "1"
                } else {
                    percent.toInt()
                }
                when {
                    // Under 4, for example about 2, the card uses the top artwork, and babySex
                    // picks the boy character for 0 and the girl character for any other value.
                    percent >= 0f && percent < 4f -> {
                        bind.shareImage.setImageResource(R.drawable.img_record_share_top)
                        if (babySex == 0) {
                            bind.shareCharacter.setImageResource(R.drawable.img_share_top_character_boy)
                        } else {
                            bind.shareCharacter.setImageResource(R.drawable.img_share_top_character_girl)
                        }

                        bind.shareDescription.text = TextStyleBuilder(requireContext())
                            .setText("지금 바로 돌봄플러스에서\n상위랭크에 도전해보세요!")
                            .setEmphasizedText("돌봄플러스")
                            .setTextColor("#8d00af")
                            .getText()
                    }

                    // The inclusive range puts exactly 4 and exactly 50 in the middle tier, which
                    // always uses the girl character.
                    percent in 4f..50f -> {
                        bind.shareCharacter.setImageResource(R.drawable.img_share_middle_character_girl)
                        bind.shareImage.setImageResource(R.drawable.img_record_share_middle)
                        bind.shareDescription.text = TextStyleBuilder(requireContext())
                            .setText("돌봄플러스 아이발달 기록으로\n상위 1%까지 도전해보세요!")
                            .setEmphasizedText("돌봄플러스")
                            .setTextColor("#8d00af")
                            .getText()
                    }

                    else -> {
                        // Anything above 50, for example 60 from a specPercent of 0.4, falls here
                        // and uses the bottom artwork.
                        bind.shareCharacter.setImageResource(R.drawable.img_share_low_character_girl)
                        bind.shareImage.setImageResource(R.drawable.img_record_share_bottom)
                        bind.shareDescription.text = TextStyleBuilder(requireContext())
                            .setText("돌봄플러스 성장기록에서\n커가는 우리아이를 지켜봐주세요")
                            .setEmphasizedText("돌봄플러스")
                            .setTextColor("#8d00af")
                            .getText()
                    }
                }

                // specDate gets a midnight time added before being reformatted as year.month.day
                // by DateUtils.getDateWithFormat.
                bind.shareRecordDate.text =
                    DateUtils.getDateWithFormat("${spec.specDate} 00:00:00", "yyyy.MM.dd")
                // Shows one decimal place with the unit, so 87.36 becomes "87.4cm".
                bind.shareRecord.text = "%.1fcm".format(spec.specAtDate)
                // Only the "N%" part of the label is styled by TextStyleBuilder, in the given
                // color.
                bind.shareBabyPercentage.text = TextStyleBuilder(requireContext())
                    .setText("상위 $percentage%")
                    .setEmphasizedText("$percentage%")
                    .setTextColor("#b019ea")
                    .getText()

                // Making the card visible requests a layout, and the listener below waits for that
                // layout before taking the snapshot.
                bind.shareView.isVisible = true
            }

            // shareView 를 이미지로 변경한 후,
            // 이미지의 높이를 애니메이션 값으로 사용합니다.
            bind.shareView.also { view ->
                if (view.isLaidOut && view.isLayoutRequested.not()) {
                    // When the card already has a finished layout with nothing pending, it can be
                    // drawn into a bitmap at once and its height is known.
                    ImageUtils.loadBitmapFromView(v = view)?.also { img ->
                        // 높이 값을 가져올 수 있고, 이미지로 변경이 가능할 때,
                        bind.image.setImageBitmap(img)
                        startTransitionAnimation()
                    }
                } else {
                    // Otherwise the snapshot waits for the next layout pass, when the card's size
                    // is real.
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener removes itself first, so later layout changes do not
                            // take a new snapshot or restart the animation.
                            view?.removeOnLayoutChangeListener(this)
                            if (view == null) {
                                return
                            }

                            ImageUtils.loadBitmapFromView(v = view)?.also { img ->
                                // 높이 값을 가져올 수 있고, 이미지로 변경이 가능할 때,
                                bind.image.setImageBitmap(img)
                                startTransitionAnimation()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Slides the snapshot up from just below its resting place, and makes it visible, which
     * enables the save and share buttons.
     */
    private fun startTransitionAnimation() {
        // 이미지의 상태를 변경하고, 애니메이션을 시작해용.
        val backwardHeight = bind.image.height + ((bind.image.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // Moves the image down by its height plus bottom margin, for example 800 + 40 = 840 px, so
        // it starts fully below its resting place.
        bind.image.translationY += backwardHeight

        // Turning visible happens only after the offset is set, so the image never appears for a
        // frame in its final spot.
        bind.image.isVisible = true

        val slideUpAnimation =
            object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation,
                ) {
                    // Sets translationY directly from the animation progress, so at
                    // interpolatedTime 0.5 the offset is 420 of 840 px, and at 1.0 it is 0.
                    bind.image.translationY = backwardHeight - (backwardHeight * interpolatedTime)
                }
            }

        slideUpAnimation.apply {
            // The slide lasts 300 ms and starts slow, speeds up, then slows at the end because of
            // the interpolator.
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        // The animation runs on bind.image itself; applyTransformation writes the image's
        // translationY directly rather than using the Transformation passed in.
        bind.image.startAnimation(slideUpAnimation)
    }
}
