/*
 * Shows a sitter's Seoul care work certificate and lets the user save it as an image. onCreate
 * observes the view model's certificate data, opens a progress dialog and asks the view model to
 * load it. handleCertificateInfo closes the dialog, fills the text fields of drawPaperView,
 * renders that view into a bitmap and shows it in certificateImage. onClick saves the bitmap only
 * after that image is visible. On Android Q and later it saves directly; on older versions it
 * first requests storage permission.
 */
package com.lornera.lornera_android.sitter.menu.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SeoulSitterWorkedCertificateInfo
import com.lornera.lornera_android.databinding.ActivitySitterSeoulCertificateBinding
import com.lornera.lornera_android.sitter.menu.viewmodel.SitterSeoulCertificateViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.jetbrains.anko.internals.AnkoInternals

class SitterSeoulCertificateActivity : BaseActivity<ActivitySitterSeoulCertificateBinding>(), View.OnClickListener {
    override fun inflateBinding() = ActivitySitterSeoulCertificateBinding.inflate(layoutInflater)
    private val viewModel: SitterSeoulCertificateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.certificateInfo.observe(this, ::handleCertificateInfo)

        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.saveButton.setOnClickListener(this)

        // The dialog opened here is closed in handleCertificateInfo for both null and non-null
        // results.
        executeProgressDialog()
        viewModel.getCertificateInfo()
    }

    override fun onClick(v: View?) {
        // Save taps are ignored until certificateImage is visible, which happens only after a
        // bitmap of drawPaperView has been captured.
        if (v?.id == bind.saveButton.id && bind.certificateImage.visibility == View.VISIBLE) {
            val bitmap = ImageUtils.loadBitmapFromView(bind.certificateImage)
            if (bitmap != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Q 이상
                    // The PNG bytes are written to memory and passed to saveImage as a stream; use
                    // closes the output stream, and the Boolean from saveImage becomes saved.
                    val saved = ByteArrayOutputStream().use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        ImageUtils.saveImage(contentResolver, ByteArrayInputStream(it.toByteArray()))
                    }
                    return toast(if (saved) "이미지가 저장되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                } else { // Q 미만
                    // Below Q, storage permission is requested first, and the callback saves only
                    // when all requested permissions are granted.
                    requestPermissionCheck(
                        message = "사진을 저장하기 위해서는 저장소 접근 권한이 필요해요.",
                        requirePermissionSettings = true,
                        permissionList = *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                    ) { isAllGranted ->
                        if (isAllGranted) {
                            val saved = ImageUtils.saveImageLegacy(this, bitmap)
                            toast(if (saved) "이미지가 저장되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                        } else {
                            showNoticeDialog("관련 권한이 허용되지 않아 사진을 저장할 수 없어요.")
                        }
                    }
                }
            }
        }
    }

    private fun handleCertificateInfo(certificate: SeoulSitterWorkedCertificateInfo?) {
        removeProgressDialog()

        if (certificate == null) return toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")

        // Negative hour totals are clamped to zero before formatting, so -2.5f is passed as 0.0.
        val workTime = DateUtils.getHowManyTime(certificate.totalLorneraHours.coerceAtLeast(0f).toDouble())

        // 줄바꿈이 단어 중간에서 일어나지 않도록 공백을 줄바꿈 없는 공백으로 바꾼다
        bind.description.text =
            "위 사람은 서울시와 돌봄플러스가 진행하는 서울형 아이돌봄비 활동을 ${workTime}동안 하였음을 인증합니다."
                .replace(" ", "\u00a0")

        // updatedAt gets a midnight time part appended before formatting, for example as 'yyyy년
        // MM월 dd일' here and 'yyyy.MM.dd' on the next line.
        bind.date.text = DateUtils.getDateWithFormat(certificate.updatedAt + " 00:00:00", "yyyy년 MM월 dd일")
        bind.refreshDate.text = ": ${DateUtils.getDateWithFormat(certificate.updatedAt + " 00:00:00", "yyyy.MM.dd")}"
        bind.workTime.text = ": $workTime"
        bind.birthDate.text = ": ${certificate.applicantBirthdate}"
        bind.name.text = ": ${certificate.applicantName}"

        // If the root is already laid out with no pending layout, the bitmap is captured at once;
        // otherwise capture waits for the next layout pass.
        if (bind.root.isLaidOut && !bind.root.isLayoutRequested) {
            val bitmap = ImageUtils.loadBitmapFromView(bind.drawPaperView) ?: return
            bind.certificateImage.setImageBitmap(bitmap)
            bind.certificateImage.visibility = View.VISIBLE
            return
        }
        bind.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // The listener removes itself so each call to handleCertificateInfo captures at
                // most once.
                v.removeOnLayoutChangeListener(this)

                // A null bitmap leaves certificateImage unchanged, so the save button keeps doing
                // nothing.
                val bitmap = ImageUtils.loadBitmapFromView(bind.drawPaperView) ?: return

                bind.certificateImage.setImageBitmap(bitmap)
                bind.certificateImage.visibility = View.VISIBLE
            }
        })
    }

    companion object {
        /**
         * context is untyped. A Fragment launches through its host activity, which requireActivity
         * needs to be attached. An Activity launches directly, and any other value starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    SitterSeoulCertificateActivity::class.java,
                    emptyArray()
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    SitterSeoulCertificateActivity::class.java,
                    emptyArray()
                )
            }
        }
    }
}
