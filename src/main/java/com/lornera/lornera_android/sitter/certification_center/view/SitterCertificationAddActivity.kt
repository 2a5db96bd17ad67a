/*
 * Lets a sitter submit one certification document (health, education or license) with a photo. The
 * type comes from an intent extra set by the companion's startActivity, and a missing type closes
 * the screen at once. An image reaches the screen by one of three paths: the camera launcher, the
 * system photo picker on Android 13+, or ImagePickerActivity's result in onActivityResult. Each
 * path stores the Uri in the view model and calls handleSelectedImage. The next button opens the
 * picker until an image exists, then validates and uploads. The view model's uploadResult drives
 * handleUploadResult, which returns RESULT_OK and finishes on success.
 */
package com.lornera.lornera_android.sitter.certification_center.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.databinding.ActivitySitterCertificationAddBinding
import com.lornera.lornera_android.sitter.certification_center.viewmodel.SitterCertificationAddViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class SitterCertificationAddActivity : BaseActivity<ActivitySitterCertificationAddBinding>(),
    View.OnClickListener {

    companion object {
        private const val CERTIFICATION_TYPE_EXTRA_KEY = "CERTIFICATION_TYPE_EXTRA_KEY"
        /**
         * Request code callers match in their onActivityResult; the result is RESULT_OK only after
         * a successful upload.
         */
        const val REQUEST_CODE = 9023

        const val HEALTH = 0
        const val EDUCATION = 1
        const val LICENSE = 2

        /**
         * Read from the intent when the type extra is absent; onCreate treats it as invalid and
         * finishes.
         */
        const val NONE = -1

        /**
         * Accepts a Fragment or an Activity so the result goes back to whichever one started it.
         * Any other object starts nothing, and a fragment is not an activity, so at most one
         * branch runs.
         */
        fun startActivity(context: Any, type: Int) {
            if (context is Fragment) {
                context.startActivityForResult(context.requireActivity().intentFor<SitterCertificationAddActivity>(
                    CERTIFICATION_TYPE_EXTRA_KEY to type
                ), REQUEST_CODE)
            }
            if (context is Activity) {
                context.startActivityForResult<SitterCertificationAddActivity>(
                    REQUEST_CODE,
                    CERTIFICATION_TYPE_EXTRA_KEY to type
                )
            }
        }
    }

    private val viewModel by viewModels<SitterCertificationAddViewModel>()

    /**
     * A Lazy, read through .value, so the extra is only looked up after the intent is available.
     */
    private val certificationType = lazy {
        intent?.extras?.getInt(CERTIFICATION_TYPE_EXTRA_KEY, NONE) ?: NONE
    }

    private var pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri ?: return@registerForActivityResult
            viewModel.uri = uri
            handleSelectedImage(uri)
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // tempImageFile is set in openImagePicker just before the camera launches; a cancelled
            // capture leaves the earlier Uri in place.
            if (it.resultCode == Activity.RESULT_OK && viewModel.tempImageFile != null) {
                viewModel.uri = Uri.fromFile(viewModel.tempImageFile!!)
                handleSelectedImage(viewModel.uri!!)
            }
        }

    override fun inflateBinding(): ActivitySitterCertificationAddBinding =
        ActivitySitterCertificationAddBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // Without this guard, every when below would fall to its else branch and leave blank
        // titles.
        if (certificationType.value == NONE) {
            finish()
            return
        }

        // Success shows a dialog that finishes the activity; failure shows a toast and keeps the
        // screen open.
        viewModel.uploadResult.observe(this) {
            handleUploadResult(it)
        }

        bind.subtitle.text = when (certificationType.value) {
            HEALTH -> "* B형 간염 검사 항목을 꼭 포함하고 있어야 합니다."
            EDUCATION -> "* 학생증, 재학증명서, 졸업장, 졸업증명서 등"
            LICENSE -> "* 돌봄 관련 자격증 사진, 취득사항 확인서, 수료증 또는 교육 확인증"
            else -> ""
        }

        // Only LICENSE gets a hint, because it is the only type where the user types a name.
        bind.editTextView.inputView.hint = when (certificationType.value) {
            EDUCATION -> ""
            LICENSE -> "자격증 이름을 입력해 주세요."
            else -> ""
        }

        bind.toolbarTitle.text = when (certificationType.value) {
            HEALTH -> "건강인증"
            EDUCATION -> "학력인증"
            LICENSE -> "자격증 인증"
            else -> ""
        }

        // Health and education fill in a fixed document name and block editing. LICENSE falls to
        // else and opens the keyboard so the user can type the certificate name.
        when (certificationType.value) {
            EDUCATION -> {
                bind.editTextView.setText("학력 증명 서류")
                bind.editTextView.inputView.isFocusable = false
            }

            HEALTH -> {
                bind.editTextView.setText("보건증(건강진단결과서)")
                bind.editTextView.inputView.isFocusable = false
            }

            else -> {
                showKeyboard(bind.editTextView.inputView)
            }
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.nextButton.setOnClickListener(this)
        bind.modifyImage.setOnClickListener(this)
        bind.selectedImageView.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the legacy ImagePickerActivity path, used below Android 13. Only the first Uri
        // in the returned array is used.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePickerActivity.REQUEST_CODE && data != null) {
            val uris =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed overload exists from API 33; older versions need the untyped array
                    // with each element cast.
                    data.getParcelableArrayExtra(
                        "IMAGE_DATA_EXTRA_CODE",
                        Uri::class.java
                    )
                } else {
                    data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { it as Uri }?.toTypedArray()
                }
            uris?.firstOrNull()?.let {
                viewModel.uri = it
                handleSelectedImage(viewModel.uri!!)
            }
        }

    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            bind.modifyImage.id -> {
                openImagePicker()
            }

            bind.nextButton.id -> {
                // Until an image is chosen, the next button acts as the image picker.
                if (viewModel.uri == null) {
                    openImagePicker()
                    return
                }

                when (certificationType.value) {
                    HEALTH -> {
                        // A null multipart image means the Uri could not be turned into an upload
                        // part, so nothing is sent.
                        val image = viewModel.getMultipartImage(viewModel.uri!!)
                        if (image == null) {
                            showNoticeDialog(getString(R.string.global_error_not_exist_photo))
                            return
                        }

                        // The progress dialog is removed in handleUploadResult when uploadResult
                        // reports back.
                        executeProgressDialog()
                        viewModel.uploadHealth(image)
                    }

                    EDUCATION -> {
                        val image = viewModel.getMultipartImage(viewModel.uri!!)
                        if (image == null) {
                            showNoticeDialog(getString(R.string.global_error_not_exist_photo))
                            return
                        }

                        executeProgressDialog()
                        viewModel.uploadEducation(image)
                    }

                    LICENSE -> {
                        val text = bind.editTextView.text?.toString()

                        // Only a null or empty text is rejected; text made only of spaces passes.
                        // Dismissing the notice refocuses the input.
                        if (text.isNullOrEmpty()) {
                            showNoticeDialog("자격증 이름을 입력해 주세요.") {
                                showKeyboard(bind.editTextView.inputView)
                            }
                            return
                        }

                        val image = viewModel.getMultipartImage(viewModel.uri!!)
                        if (image == null) {
                            showNoticeDialog(getString(R.string.global_error_not_exist_photo))
                            return
                        }

                        executeProgressDialog()
                        // Sends the typed name, today's date formatted as yyyy-MM-dd from the
                        // current time, and the image.
                        viewModel.uploadLicense(
                            text,
                            DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd"),
                            image
                        )
                    }
                }
            }

            bind.selectedImageView.id -> {
                if (viewModel.uri != null) {
                    // Opens the full-screen viewer with one entry, the file path resolved from the
                    // current Uri.
                    ImageFullActivity.startActivity(
                        this, arrayOf(
                            StringUtils.getRealPathFromUri(this, viewModel.uri!!)
                        )
                    )
                }
            }
        }
    }

    private fun handleUploadResult(resCode: Int) {
        removeProgressDialog()

        // 0 means success. Any other code keeps the chosen Uri, so the user can press the button
        // again to retry.
        if (resCode == 0) {
            // Set before the dialog appears, so the caller sees RESULT_OK once finish runs.
            setResult(Activity.RESULT_OK)

            val message = when (certificationType.value) {
                HEALTH -> "건강 인증 서류 제출이 완료되었어요. 심사가 완료되면 알림으로 알려드릴게요!"
                EDUCATION -> "학력 인증 서류 제출이 완료되었어요. 심사가 완료되면 알림으로 알려드릴게요!"
                LICENSE -> "자격증 인증 서류 제출이 완료되었어요. 심사가 완료되면 알림으로 알려드릴게요!"
                else -> ""
            }

            showNoticeDialog(message) {
                finish()
            }
        } else {
            toast(getString(R.string.sitter_profile_temporary_helper))
        }
    }

    private fun openImagePicker() {
        // 0: camera, 1: gallery
        FileTypeDialog.newInstance(0) { type ->
            when (type) {
                0 -> {
                    // Camera permission is checked first; the callback gets true only if it was
                    // granted.
                    requestPermissionCheck(
                        "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                        true,
                        *PermissionCheckUtils.CAMERA_PERMISSIONS
                    ) {
                        if (it) {
                            // The file is created and kept in the view model before launch, so
                            // takePictureLauncher can build the Uri from it when the capture
                            // returns.
                            viewModel.tempImageFile = ImageUtils.createTempImageFile(this)
                            takePictureLauncher.launch(
                                ImageUtils.initTakePhotoIntent(this, viewModel.tempImageFile!!)
                            )
                        } else {
                            showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                        }
                    }
                }

                1 -> {
                    // The system photo picker on Android 13+ needs no storage permission. Older
                    // versions ask for storage permission first, then open ImagePickerActivity,
                    // whose result arrives in onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pickMediaLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    } else {
                        requestPermissionCheck(
                            "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                        ) {
                            if (it) {
                                ImagePickerActivity.startActivity(this, 1)
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                            }
                        }
                    }
                }
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * Shared by all three image paths. It shows the preview and its container and changes the next
     * button's label to the submit text.
     */
    private fun handleSelectedImage(uri: Uri) {
        ImageUtils.setImageIntoView(this, uri, bind.selectedImageView)
        bind.selectedImageContainer.isVisible = true
        bind.nextButton.text = "서류 제출하기"
    }
}
