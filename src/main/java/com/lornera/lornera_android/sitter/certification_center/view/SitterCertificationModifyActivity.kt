/*
 * Shows one sitter certificate (health, education or license) with its review status and lets the
 * user delete it, or switch to an edit mode to replace its photo and, for licenses, its name.
 * Launch data arrives as intent extras set by the companion's start functions and is read lazily
 * into read-only fields. Edit-mode state (the chosen image uri, camera temp file, typed license
 * name and the mode flag) lives in the view model, so it is kept when the activity is recreated.
 * Deletes and edits are confirmed in a dialog and sent through the view model. Its LiveData
 * results close the screen with RESULT_OK on success.
 */
package com.lornera.lornera_android.sitter.certification_center.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.databinding.ActivitySitterCertificationModifyBinding
import com.lornera.lornera_android.sitter.certification_center.viewmodel.SitterCertificationModifyViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Has two display modes, both built from the same views: setDefaultPage shows the read-only state
 * and setModifyPage lays the edit controls over it. Every button routes through the single onClick
 * handler, which tells buttons apart by view id.
 */
class SitterCertificationModifyActivity : BaseActivity<ActivitySitterCertificationModifyBinding>(),
    View.OnClickListener {

    /**
     * Holds all state that must outlive recreation: uri, tempImageFile, modifyLicenseName and
     * isModifyMode, plus the delete and modify result streams.
     */
    private val viewModel: SitterCertificationModifyViewModel by viewModels()

    /**
     * Falls back to NONE when the extra is missing; onCreate then finishes the screen, so the
     * other methods can assume HEALTH, EDUCATION or LICENSE.
     */
    private val certificationType: Int by lazy {
        intent?.extras?.getInt(CERTIFICATION_TYPE_EXTRA_KEY, NONE) ?: NONE
    }

    private val certificationName: String by lazy {
        intent?.extras?.getString(CERTIFICATION_NAME_EXTRA_KEY, "") ?: ""
    }

    /**
     * An empty value also makes onCreate finish the screen, so setDefaultPage and the full-image
     * viewer always have a URL to show.
     */
    private val certificationImageUrl: String by lazy {
        intent?.extras?.getString(CERTIFICATION_IMAGE_URL_EXTRA_KEY, "") ?: ""
    }

    /**
     * A status outside the three CERT_STATUS values matched below leaves the subtitle, modify
     * button and reject text in their layout defaults.
     */
    private val certificationStatus: Int by lazy {
        intent?.extras?.getInt(CERTIFICATION_STATUS_EXTRA_KEY, AppConstnats.CERT_STATUS_NONE) ?: AppConstnats.CERT_STATUS_NONE
    }

    /**
     * Only shown for a refused certificate, and only when not empty.
     */
    private val rejectText: String by lazy {
        intent?.extras?.getString(CERTIFICATION_REJECT_TEXT_EXTRA_KEY, "") ?: ""
    }

    /**
     * Only the license starter passes this extra; for health and education it stays NONE and is
     * never used, since their calls pass userIdx instead.
     */
    private val certificationIdx: Int by lazy {
        intent?.extras?.getInt(CERTIFICATION_IDX_EXTRA_KEY, NONE) ?: NONE
    }

    override fun inflateBinding(): ActivitySitterCertificationModifyBinding {
        return ActivitySitterCertificationModifyBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. A null uri means the user closed the photo
     * picker, and the current image is kept.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                viewModel.uri = uri
                ImageUtils.setImageIntoView(this, viewModel.uri!!, bind.selectedImageView)
            }
        }

    /**
     * The camera writes into the file created in openImagePicker. The result intent is not read;
     * the file stored in the view model is turned into a file uri. Nothing changes if the capture
     * is cancelled or the file reference is missing.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (viewModel.tempImageFile != null) {
                    val tempFile = viewModel.tempImageFile!!
                    viewModel.uri = Uri.fromFile(tempFile)
                    ImageUtils.setImageIntoView(this, viewModel.uri!!, bind.selectedImageView)
                }
            }
        }

    /**
     * Builds the screen only when both the type and the image URL arrived; otherwise it closes at
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        if (certificationType != NONE && certificationImageUrl.isNotEmpty()) {
            // Observers are attached before any request can start, so a delete or modify result
            // always reaches its handler.
            viewModel.deleteResult.observe(this, ::handleDeleteResult)
            viewModel.modifyResult.observe(this, ::handleModifyResult)
            // The default page is drawn first so the certificate image and the base visibilities
            // are in place. If the view model says edit mode was active before a recreation, the
            // edit page is then laid over it; without this the user would lose edit mode on
            // rotation.
            setDefaultPage()
            if (viewModel.isModifyMode) {
                setModifyPage()
            }
            with(bind) {
                toolbar.setNavigationOnClickListener { onBackPressedCompat() }
                deleteButton.setOnClickListener(this@SitterCertificationModifyActivity)
                modifyButton.setOnClickListener(this@SitterCertificationModifyActivity)
                selectedImageView.setOnClickListener(this@SitterCertificationModifyActivity)
                modifyImage.setOnClickListener(this@SitterCertificationModifyActivity)
                modifyConfirmButton.setOnClickListener(this@SitterCertificationModifyActivity)
                // Adds the bottom container's height to the content's bottom padding so the last
                // content is not hidden behind it. If the container has no valid size yet, the
                // padding waits for its first layout pass.
                if (bottomContainer.isLaidOut && !bottomContainer.isLayoutRequested) {
                    containerView.setPadding(
                        containerView.paddingLeft,
                        containerView.paddingTop,
                        containerView.paddingRight,
                        containerView.paddingBottom + bottomContainer.height
                    )
                } else {
                    // A one-shot listener. The height is read after layout, when it is known.
                    bottomContainer.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so later layout changes, such as the container being
                            // hidden in edit mode, do not add its height again and again.
                            v.removeOnLayoutChangeListener(this)
                            containerView.setPadding(
                                containerView.paddingLeft,
                                containerView.paddingTop,
                                containerView.paddingRight,
                                containerView.paddingBottom + bottomContainer.height
                            )
                        }
                    })
                }
            }
        } else {
            // A missing type or image URL leaves nothing to show, so the screen closes without
            // setting a result.
            finish()
        }
    }

    /**
     * Receives the result of the legacy ImagePickerActivity, which openImagePicker starts on
     * Android versions below 13. The image uris come back as a Parcelable array under a fixed
     * extra key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == ImagePickerActivity.REQUEST_CODE) {
            if (data != null) {
                // The typed getParcelableArrayExtra overload only exists from API 33. Older
                // versions read an untyped array and cast each item to Uri.
                val uris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableArrayExtra(
                        "IMAGE_DATA_EXTRA_CODE",
                        Uri::class.java
                    )
                } else {
                    data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { it as Uri }
                        ?.toTypedArray()
                }
                if (uris != null) {
                    // The picker is started with maxCount 1, so only the first uri is used; an
                    // empty array leaves the current image unchanged.
                    val uri = uris.firstOrNull()
                    if (uri != null) {
                        viewModel.uri = uri
                        ImageUtils.setImageIntoView(this, uri, bind.selectedImageView)
                    }
                }
            }
        }
    }

    /**
     * In edit mode, back leaves edit mode instead of closing the screen. The typed license name is
     * saved first, because setDefaultPage overwrites the text field with the original name. The
     * chosen uri also stays in the view model, so entering edit mode again restores both.
     */
    override fun onBackPressedCompat() {
        if (viewModel.isModifyMode) {
            viewModel.isModifyMode = false
            viewModel.modifyLicenseName = bind.editTextView.text?.toString() ?: ""
            setDefaultPage()
        } else {
            finish()
        }
    }

    /**
     * Ids are compared against the bound views. Any view with no matching branch is ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == bind.modifyImage.id) {
                openImagePicker()
            } else if (v.id == bind.selectedImageView.id) {
                // A newly chosen image takes precedence over the stored one. Its uri is turned
                // into a file path for the full-screen viewer; otherwise the original certificate
                // URL is shown.
                if (viewModel.uri != null) {
                    ImageFullActivity.startActivity(
                        this,
                        arrayOf(StringUtils.getRealPathFromUri(this, viewModel.uri!!))
                    )
                } else {
                    if (certificationImageUrl.isNotEmpty()) {
                        ImageFullActivity.startActivity(this, arrayOf(certificationImageUrl))
                    }
                }
            } else if (v.id == bind.deleteButton.id) {
                if (certificationType == HEALTH) {
                    // The confirmation dialog reports the user's choice as an int; only 0 goes on
                    // to show progress and send the request. Health and education deletes are
                    // keyed by userIdx, not by a certificate index.
                    val dialog = CheckActionDialogFragment.newInstance(
                        TextStyleBuilder(this).setText("건강 인증서를 삭제할까요?")
                            .setEmphasizedText("건강 인증서")
                            .setTypeFace(R.font.noto_sans_bold).getText(),
                        completion = { result ->
                            if (result == 0) {
                                executeProgressDialog()
                                viewModel.deleteHealth(userIdx)
                            }
                        }
                    )
                    dialog.show(supportFragmentManager, null)
                } else if (certificationType == EDUCATION) {
                    val dialog = CheckActionDialogFragment.newInstance(
                        TextStyleBuilder(this).setText("학력 인증서를 삭제할까요?")
                            .setEmphasizedText("학력 인증서")
                            .setTypeFace(R.font.noto_sans_bold).getText(),
                        completion = { result ->
                            if (result == 0) {
                                executeProgressDialog()
                                viewModel.deleteEducation(userIdx)
                            }
                        }
                    )
                    dialog.show(supportFragmentManager, null)
                } else if (certificationType == LICENSE) {
                    // Adds the license suffix word only if the name lacks it, so the prompt never
                    // repeats it. For example, a name without that word, such as "ABC", becomes
                    // "ABC 자격증", while a name already containing it is used as is.
                    val targetCertificationName =
                        if (certificationName.contains("자격증")) certificationName else "$certificationName 자격증"
                    val dialog = CheckActionDialogFragment.newInstance(
                        TextStyleBuilder(this).setText("$targetCertificationName 삭제할까요?")
                            .setEmphasizedText(targetCertificationName)
                            .setTypeFace(R.font.noto_sans_bold).getText(),
                        completion = { result ->
                            if (result == 0) {
                                executeProgressDialog()
                                // License deletes are keyed by the certificate index from the
                                // launch extras.
                                viewModel.deleteLicense(certificationIdx)
                            }
                        }
                    )
                    dialog.show(supportFragmentManager, null)
                }
            } else if (v.id == bind.modifyButton.id) {
                // The flag is set before the page is redrawn, so a recreation during editing
                // restores edit mode in onCreate.
                viewModel.isModifyMode = true
                setModifyPage()
            } else if (v.id == bind.modifyConfirmButton.id) {
                // Health and education edits only replace the photo. A new image must have been
                // chosen, or a notice says the photo was not changed.
                if (certificationType == HEALTH) {
                    if (viewModel.uri != null) {
                        // A null multipart result means the chosen uri could not be turned into an
                        // upload part. The user sees the generic missing-photo error and no
                        // request is sent.
                        val multipartFileDto = viewModel.getMultipartImage(viewModel.uri!!)
                        if (multipartFileDto != null) {
                            val dialog = CheckActionDialogFragment.newInstance(
                                TextStyleBuilder(this).setText("건강 인증서를 수정할까요?")
                                    .setEmphasizedText("건강 인증서")
                                    .setTypeFace(R.font.noto_sans_bold).getText(),
                                completion = { result ->
                                    if (result == 0) {
                                        executeProgressDialog()
                                        viewModel.modifyHealth(userIdx, multipartFileDto)
                                    }
                                }
                            )
                            dialog.show(supportFragmentManager, null)
                        } else {
                            val errorMessage = getString(R.string.global_error_not_exist_photo)
                            showNoticeDialog(errorMessage)
                        }
                    } else {
                        showNoticeDialog("사진이 수정되지 않았어요.")
                    }
                } else if (certificationType == EDUCATION) {
                    if (viewModel.uri != null) {
                        val multipartFileDto = viewModel.getMultipartImage(viewModel.uri!!)
                        if (multipartFileDto != null) {
                            val dialog = CheckActionDialogFragment.newInstance(
                                TextStyleBuilder(this).setText("학력 인증서를 수정할까요?")
                                    .setEmphasizedText("학력 인증서")
                                    .setTypeFace(R.font.noto_sans_bold).getText(),
                                completion = { result ->
                                    if (result == 0) {
                                        executeProgressDialog()
                                        viewModel.modifyEducation(userIdx, multipartFileDto)
                                    }
                                }
                            )
                            dialog.show(supportFragmentManager, null)
                        } else {
                            val errorMessage = getString(R.string.global_error_not_exist_photo)
                            showNoticeDialog(errorMessage)
                        }
                    } else {
                        showNoticeDialog("사진이 수정되지 않았어요.")
                    }
                } else if (certificationType == LICENSE) {
                    // The name is read from the field and saved in the view model before it is
                    // checked, so it survives a recreation even if the checks below fail.
                    viewModel.modifyLicenseName = bind.editTextView.text?.toString() ?: ""
                    // Checks run in order: a non-empty name first, then a chosen photo, then a
                    // usable multipart part. Each failure shows its own notice and stops.
                    if (viewModel.modifyLicenseName.isNotEmpty()) {
                        if (viewModel.uri != null) {
                            val multipartFileDto = viewModel.getMultipartImage(viewModel.uri!!)
                            if (multipartFileDto != null) {
                                val targetCertificationName =
                                    if (certificationName.contains("자격증")) certificationName else "$certificationName 자격증"
                                val dialog = CheckActionDialogFragment.newInstance(
                                    TextStyleBuilder(this).setText("$targetCertificationName 수정할까요?")
                                        .setEmphasizedText(targetCertificationName)
                                        .setTypeFace(R.font.noto_sans_bold).getText(),
                                    completion = { result ->
                                        if (result == 0) {
                                            executeProgressDialog()
                                            // Sends the new name, the current date formatted as
                                            // yyyy-MM-dd on the device clock, and the new photo.
                                            viewModel.modifyLicense(
                                                certificationIdx,
                                                viewModel.modifyLicenseName,
                                                DateUtils.getDateWithFormat(
                                                    System.currentTimeMillis(),
                                                    "yyyy-MM-dd"
                                                ),
                                                multipartFileDto
                                            )
                                        }
                                    }
                                )
                                dialog.show(supportFragmentManager, null)
                            } else {
                                val errorMessage =
                                    getString(R.string.global_error_not_exist_photo)
                                showNoticeDialog(errorMessage)
                            }
                        } else {
                            showNoticeDialog("자격증 사진이 수정되지 않았어요.")
                        }
                    } else {
                        showNoticeDialog("자격증 이름을 입력해 주세요.")
                    }
                }
            }
        }
    }

    /**
     * Draws the read-only view. It is also called when leaving edit mode, so it must reset every
     * control that setModifyPage changes.
     */
    private fun setDefaultPage() {
        // Always loads the original URL, even when a new image has been chosen; the chosen image
        // is only shown again in edit mode.
        ImageUtils.setImageIntoView(this, certificationImageUrl, bind.selectedImageView)
        when (certificationType) {
            HEALTH -> {
                bind.titleView.setText("건강 인증")
                bind.editTextView.setText("보건증(건강진단결과서)")
            }

            EDUCATION -> {
                bind.titleView.setText("학력 인증")
                bind.editTextView.setText("학력 증명 서류")
            }

            LICENSE -> {
                bind.titleView.setText("자격증 인증")
                // A license shows its original name here, even after the user has typed a
                // different one in edit mode.
                bind.editTextView.setText(certificationName)
            }
        }
        // The status decides whether editing is offered: a confirmed certificate hides the modify
        // button, while pending and refused ones show it.
        when (certificationStatus) {
            // pending
            AppConstnats.CERT_STATUS_SUBMIT -> {
                bind.modifyButton.visibility = View.VISIBLE
                bind.subtitle.text = when (certificationType) {
                    HEALTH -> "제출하신 건강 인증서를 심사 중입니다."
                    EDUCATION -> "제출하신 학력 인증서를 심사 중입니다."
                    LICENSE -> "제출하신 자격 인증서를 심사 중입니다."
                    else -> ""
                }
                bind.subtitle.setTextColor(Color.parseColor("#5ba5fc"))
                bind.rejectText.visibility = View.GONE
            }
            // success
            AppConstnats.CERT_STATUS_CONFIRM -> {
                bind.modifyButton.visibility = View.GONE
                bind.subtitle.text = when (certificationType) {
                    HEALTH -> "건강이 인증되었습니다."
                    EDUCATION -> "학력이 인증되었습니다."
                    LICENSE -> "자격이 인증되었습니다."
                    else -> ""
                }
                bind.subtitle.setTextColor(Color.parseColor("#82cf4a"))
                bind.rejectText.visibility = View.GONE
            }
            // failure
            AppConstnats.CERT_STATUS_REFUSE -> {
                bind.modifyButton.visibility = View.VISIBLE
                bind.subtitle.text = when (certificationType) {
                    HEALTH -> "건강 인증이 반려되었습니다."
                    EDUCATION -> "학력 인증이 반려되었습니다."
                    LICENSE -> "자격증 인증이 반려되었습니다."
                    else -> ""
                }
                bind.subtitle.setTextColor(Color.parseColor("#d0021b"))
                // The reason gets a leading dash; an empty reason hides the line instead of
                // showing a bare dash.
                if (rejectText.isNotEmpty()) {
                    bind.rejectText.text = "- $rejectText"
                    bind.rejectText.visibility = View.VISIBLE
                } else {
                    bind.rejectText.visibility = View.GONE
                }
            }
        }
        // Resets the edit-mode controls. INVISIBLE keeps the change-image control's space so the
        // layout does not shift between modes. Making the input unfocusable keeps the license name
        // read-only.
        bind.helperText.visibility = View.GONE
        bind.modifyImage.visibility = View.INVISIBLE
        bind.bottomContainer.visibility = View.VISIBLE
        bind.modifyConfirmButtonContainer.visibility = View.GONE
        bind.editTextView.inputView.isFocusable = false
    }

    /**
     * Lays the edit controls over what setDefaultPage drew. It is only reached after
     * setDefaultPage has run, either in onCreate or after a press of the modify button.
     */
    private fun setModifyPage() {
        // Without a chosen image, the original URL loaded by setDefaultPage stays in the view.
        if (viewModel.uri != null) {
            ImageUtils.setImageIntoView(this, viewModel.uri!!, bind.selectedImageView)
        }
        when (certificationType) {
            HEALTH -> {
                bind.titleView.setText("건강 인증 수정")
                bind.editTextView.setText("보건증(건강진단결과서)")
            }

            EDUCATION -> {
                bind.titleView.setText("학력 인증 수정")
                bind.editTextView.setText("학력 증명 서류")
            }

            LICENSE -> {
                bind.titleView.setText("자격증 인증 수정")
                bind.helperText.visibility = View.VISIBLE
                // A name typed in an earlier edit session, kept by onBackPressedCompat or across
                // recreation, takes priority over the original name.
                if (viewModel.modifyLicenseName.isNotEmpty()) {
                    bind.editTextView.setText(viewModel.modifyLicenseName)
                } else {
                    bind.editTextView.setText(certificationName)
                }
                bind.editTextView.inputView.isFocusable = true
                bind.editTextView.inputView.isFocusableInTouchMode = true
            }
        }
        // Repeats the status texts from setDefaultPage. In the pending branch and the refused
        // non-license case, the reject text keeps whatever visibility setDefaultPage gave it.
        when (certificationStatus) {
            // pending
            AppConstnats.CERT_STATUS_SUBMIT -> {
                bind.modifyButton.visibility = View.VISIBLE
                bind.subtitle.text = when (certificationType) {
                    HEALTH -> "제출하신 건강 인증서를 심사 중입니다."
                    EDUCATION -> "제출하신 학력 인증서를 심사 중입니다."
                    LICENSE -> "제출하신 자격 인증서를 심사 중입니다."
                    else -> ""
                }
                bind.subtitle.setTextColor(Color.parseColor("#5ba5fc"))
            }
            // success
            AppConstnats.CERT_STATUS_CONFIRM -> {
                bind.modifyButton.visibility = View.GONE
                bind.subtitle.text = when (certificationType) {
                    HEALTH -> "건강이 인증되었습니다."
                    EDUCATION -> "학력이 인증되었습니다."
                    LICENSE -> "자격이 인증되었습니다."
                    else -> ""
                }
                bind.subtitle.setTextColor(Color.parseColor("#82cf4a"))
                bind.rejectText.visibility = View.GONE
            }
            // failure
            AppConstnats.CERT_STATUS_REFUSE -> {
                bind.modifyButton.visibility = View.VISIBLE
                bind.subtitle.text = when (certificationType) {
                    HEALTH -> "건강 인증이 반려되었습니다."
                    EDUCATION -> "학력 인증이 반려되었습니다."
                    LICENSE -> "자격증 인증이 반려되었습니다."
                    else -> ""
                }
                bind.subtitle.setTextColor(Color.parseColor("#d0021b"))
                // For a refused license, the reason is hidden while the name field and helper text
                // are in use.
                if (certificationType == LICENSE) {
                    bind.rejectText.visibility = View.GONE
                }
            }
        }
        // Swaps the bottom container for the confirm button; setDefaultPage undoes these three
        // changes.
        bind.modifyImage.visibility = View.VISIBLE
        bind.bottomContainer.visibility = View.GONE
        bind.modifyConfirmButtonContainer.visibility = View.VISIBLE
    }

    /**
     * Code 0 is success. The progress dialog opened before the request is removed on every
     * outcome, so a failure leaves the screen usable for a retry.
     */
    private fun handleDeleteResult(resCode: Int) {
        removeProgressDialog()
        if (resCode == 0) {
            // RESULT_OK tells the caller, which started this screen with REQUEST_CODE, that the
            // certificate changed.
            this.setResult(RESULT_OK)
            toast("인증서가 삭제되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same flow as handleDeleteResult, but fed by the modify stream. It is shared by all three
     * certificate types.
     */
    private fun handleModifyResult(resCode: Int) {
        removeProgressDialog()
        if (resCode == 0) {
            this.setResult(RESULT_OK)
            toast("인증서가 수정되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Lets the user pick a source in a dialog: type 0 opens the camera and type 1 the gallery; any
     * other value does nothing.
     */
    private fun openImagePicker() {
        val dialog = FileTypeDialog.newInstance(
            0,
            listener = { type ->
                when (type) {
                    // camera
                    0 -> {
                        requestPermissionCheck(
                            "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.CAMERA_PERMISSIONS
                        ) { isGranted ->
                            if (isGranted) {
                                // The temp file is stored in the view model before the camera
                                // starts, because takePictureLauncher's callback reads it from
                                // there and the activity may be recreated while the camera is
                                // open.
                                viewModel.tempImageFile = ImageUtils.createTempImageFile(this)
                                takePictureLauncher.launch(
                                    ImageUtils.initTakePhotoIntent(
                                        this,
                                        viewModel.tempImageFile!!
                                    )
                                )
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                            }
                        }
                    }

                    // gallery
                    1 -> {
                        // From Android 13 the system photo picker is used, which needs no storage
                        // permission. Older versions ask for storage permission and open the
                        // in-app picker, whose result arrives in onActivityResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            pickMediaLauncher.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        } else {
                            requestPermissionCheck(
                                "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                                true,
                                *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                            ) { isGranted ->
                                if (isGranted) {
                                    // Limited to one image, which matches onActivityResult keeping
                                    // only the first uri.
                                    ImagePickerActivity.startActivity(this, maxCount = 1)
                                } else {
                                    showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                                }
                            }
                        }
                    }
                }
            }
        )
        dialog.show(supportFragmentManager, null)
    }

    /**
     * The type constants double as the values of the type extra. The extra keys are private, so
     * callers can only build a valid launch through the start functions.
     */
    companion object {
        const val REQUEST_CODE = 9024
        /**
         * Sentinel for a missing type or index extra.
         */
        const val NONE = -1
        const val HEALTH = 0
        const val EDUCATION = 1
        const val LICENSE = 2
        private const val CERTIFICATION_TYPE_EXTRA_KEY = "CERTIFICATION_TYPE_EXTRA_KEY"
        private const val CERTIFICATION_NAME_EXTRA_KEY = "CERTIFICATION_NAME_EXTRA_KEY"
        private const val CERTIFICATION_IMAGE_URL_EXTRA_KEY = "CERTIFICATION_IMAGE_URL_EXTRA_KEY"
        private const val CERTIFICATION_STATUS_EXTRA_KEY = "CERTIFICATION_STATUS_EXTRA_KEY"
        private const val CERTIFICATION_IDX_EXTRA_KEY = "CERTIFICATION_IDX_EXTRA_KEY"
        private const val CERTIFICATION_REJECT_TEXT_EXTRA_KEY = "CERTIFICATION_REJECT_TEXT_EXTRA_KEY"

        /**
         * Starts the screen for a health certificate and expects a result. The context must be a
         * Fragment or an Activity. Any other object starts nothing, without an error.
         */
        fun startActivityForHealth(
            context: Any,
            status: Int,
            imageUrl: String,
            rejectText: String
        ) {
            // A Fragment starts the activity itself, so the result is delivered to that Fragment's
            // onActivityResult. The intent is built with the host activity as context.
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        SitterCertificationModifyActivity::class.java,
                        arrayOf(
                            CERTIFICATION_TYPE_EXTRA_KEY to HEALTH,
                            CERTIFICATION_STATUS_EXTRA_KEY to status,
                            CERTIFICATION_IMAGE_URL_EXTRA_KEY to imageUrl,
                            CERTIFICATION_REJECT_TEXT_EXTRA_KEY to rejectText
                        )
                    ), REQUEST_CODE
                )
            }
            // Checked separately rather than with else; a Fragment is never an Activity, so at
            // most one branch runs.
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    SitterCertificationModifyActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        CERTIFICATION_TYPE_EXTRA_KEY to HEALTH,
                        CERTIFICATION_STATUS_EXTRA_KEY to status,
                        CERTIFICATION_IMAGE_URL_EXTRA_KEY to imageUrl,
                        CERTIFICATION_REJECT_TEXT_EXTRA_KEY to rejectText
                    )
                )
            }
        }

        /**
         * Same as startActivityForHealth but with the EDUCATION type. No index or name is passed,
         * so certificationIdx stays NONE and certificationName stays empty.
         */
        fun startActivityForEducation(
            context: Any,
            status: Int,
            imageUrl: String,
            rejectText: String
        ) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        SitterCertificationModifyActivity::class.java,
                        arrayOf(
                            CERTIFICATION_TYPE_EXTRA_KEY to EDUCATION,
                            CERTIFICATION_STATUS_EXTRA_KEY to status,
                            CERTIFICATION_IMAGE_URL_EXTRA_KEY to imageUrl,
                            CERTIFICATION_REJECT_TEXT_EXTRA_KEY to rejectText
                        )
                    ), REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    SitterCertificationModifyActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        CERTIFICATION_TYPE_EXTRA_KEY to EDUCATION,
                        CERTIFICATION_STATUS_EXTRA_KEY to status,
                        CERTIFICATION_IMAGE_URL_EXTRA_KEY to imageUrl,
                        CERTIFICATION_REJECT_TEXT_EXTRA_KEY to rejectText
                    )
                )
            }
        }

        /**
         * The only starter that passes the certificate index and name. The delete and modify calls
         * for licenses use that index, and the name fills the text field and the dialog prompts.
         */
        fun startActivityForLicense(
            context: Any,
            idx: Int,
            status: Int,
            name: String,
            imageUrl: String,
            rejectText: String
        ) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        SitterCertificationModifyActivity::class.java,
                        arrayOf(
                            CERTIFICATION_TYPE_EXTRA_KEY to LICENSE,
                            CERTIFICATION_IDX_EXTRA_KEY to idx,
                            CERTIFICATION_NAME_EXTRA_KEY to name,
                            CERTIFICATION_STATUS_EXTRA_KEY to status,
                            CERTIFICATION_IMAGE_URL_EXTRA_KEY to imageUrl,
                            CERTIFICATION_REJECT_TEXT_EXTRA_KEY to rejectText
                        )
                    ), REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    SitterCertificationModifyActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        CERTIFICATION_TYPE_EXTRA_KEY to LICENSE,
                        CERTIFICATION_IDX_EXTRA_KEY to idx,
                        CERTIFICATION_NAME_EXTRA_KEY to name,
                        CERTIFICATION_STATUS_EXTRA_KEY to status,
                        CERTIFICATION_IMAGE_URL_EXTRA_KEY to imageUrl,
                        CERTIFICATION_REJECT_TEXT_EXTRA_KEY to rejectText
                    )
                )
            }
        }
    }
}
