/*
 * Collects a single-parent certificate, as one upload form, for a multi-step pre-application flow,
 * and keeps the chosen file in an activity-scoped view model. In modify mode, the document passed
 * in the arguments sets the status text and the confirm button's visibility, and it is stored in
 * the view model as an upload file with no URI so the form shows the existing file. The register
 * button opens a file-type dialog. Each choice stores the tapped form in currentForm and launches
 * a camera, gallery, photo picker or PDF picker, and the matching result callback passes the URI
 * to that form and clears currentForm. Confirm either submits a modification or saves the file and
 * moves on to the pregnancy document step.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.pdf_viewer.view.PdfViewerActivity
import com.lornera.lornera_android.databinding.FragmentPreApplicationSingleParentDocumnetBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.model.PreApplicationUploadFile
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import java.io.File

class PreApplicationSingleParentDocumentFragment :
    BaseFragment<FragmentPreApplicationSingleParentDocumnetBinding>(), View.OnClickListener {

    companion object {
        private const val SUB_TITLE_BUNDLE_KEY = "SUB_TITLE_BUNDLE_KEY"
        private const val SINGLE_PARENT_CERTIFICATE_BUNDLE_KEY =
            "SINGLE_PARENT_CERTIFICATE_BUNDLE_KEY"

        /**
         * Builds the fragment for the apply flow. No document argument is stored, so singParentDoc
         * resolves to null.
         */
        fun newInstance(subTitle: String): PreApplicationSingleParentDocumentFragment {
            return PreApplicationSingleParentDocumentFragment().apply {
                arguments = Bundle().apply {
                    putString(SUB_TITLE_BUNDLE_KEY, subTitle)
                }
            }
        }

        /**
         * Builds the fragment for the modify flow. A null document still lands in modify mode with
         * the confirm button shown and the subtitle hidden.
         */
        fun newInstance(singleParent: PreApplicationStatusDetailInfo.DocInfo?): PreApplicationSingleParentDocumentFragment {
            return PreApplicationSingleParentDocumentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SINGLE_PARENT_CERTIFICATE_BUNDLE_KEY, singleParent)
                }
            }
        }
    }

    /**
     * activityViewModels returns the instance shared by every fragment of the host activity, so
     * singParentCertificate written here is read by the next step and by the modify request.
     */
    private val viewModel by activityViewModels<PreApplicationApplyViewModel>()

    /**
     * Holds the form that started the latest picker. It is set before each launch, read by the
     * result callbacks and then cleared, so a later result cannot reach a form from an earlier
     * request.
     */
    private var currentForm: PreApplicationUploadFormView? = null
    /**
     * Holds the capture target for the camera intent. takePictureLauncher turns it into a file URI
     * after a successful result.
     */
    private var tempImageFile: File? = null

    /**
     * Used only from API 33 upward. A null URI ends the callback without touching the form or
     * currentForm.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri == null)
            return@registerForActivityResult
        currentForm?.setImage(uri = uri)
        currentForm = null
    }

    /**
     * Receives the in-app picker's result below API 33. URIs arrive as an array under the
     * "IMAGE_DATA_EXTRA_CODE" extra, and only the first is used, which matches the launch asking
     * for 1 image.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }
        result.data?.let { data ->
            val arrayUri: Array<Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists from API 33. The older branch casts each Parcelable to
                // Uri instead.
                data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")
                    ?.map { it as Uri }
                    ?.toTypedArray()
            }
            arrayUri?.let {
                arrayUri.firstOrNull()?.let { uri ->
                    currentForm?.setImage(uri = uri)
                    currentForm = null
                }
            }
        }
    }

    /**
     * The image is set only when the result is OK and tempImageFile is non-null. Every other
     * outcome simply clears currentForm.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }

        val imageFile = tempImageFile
        if (imageFile == null) {
            currentForm = null
            return@registerForActivityResult
        }

        currentForm?.run {
            setImage(uri = Uri.fromFile(imageFile))
        }
        currentForm = null
    }

    /**
     * The picked document's URI comes back in Intent.data rather than in an extra, and it goes to
     * setPdf.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }
        result.data?.let { data ->
            data.data?.let { uri ->
                currentForm?.setPdf(uri = uri)
                currentForm = null
            }
        }
    }

    /**
     * Read once, on first access. The typed getSerializable is used from API 33 and the deprecated
     * one before that. The when keeps only a DocInfo, so a missing argument or a value of another
     * type gives null.
     */
    private val singParentDoc: PreApplicationStatusDetailInfo.DocInfo? by lazy {
        val serialize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                SINGLE_PARENT_CERTIFICATE_BUNDLE_KEY,
                PreApplicationStatusDetailInfo.DocInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(SINGLE_PARENT_CERTIFICATE_BUNDLE_KEY)
        }

        when (serialize) {
            is PreApplicationStatusDetailInfo.DocInfo -> serialize
            else -> null
        }
    }

    /**
     * Yields "" when no subtitle argument exists, and onViewCreated then keeps the layout's own
     * subtitle text.
     */
    private val subTitle: String
        get() {
            return arguments?.getString(SUB_TITLE_BUNDLE_KEY, "") ?: ""
        }

    override fun inflateBinding(): FragmentPreApplicationSingleParentDocumnetBinding {
        return FragmentPreApplicationSingleParentDocumnetBinding.inflate(layoutInflater)
    }

    /**
     * Returns bind.root instead of inflating here. The inflater and container parameters are
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            with(FragmentExtension) {
                previousOrFinish(parentFragmentManager, parentBaseActivity)
            }
        }
        // When this is the first fragment in the stack, the close button is hidden. Otherwise its
        // click goes to onClick.
        val isFirstFragmentFromStack = with(FragmentExtension) {
            isFirstFragmentFromStack(this@PreApplicationSingleParentDocumentFragment, parentFragmentManager)
        }
        bind.btnClose.apply {
            if (isFirstFragmentFromStack) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener(this@PreApplicationSingleParentDocumentFragment)
            }
        }

        bind.btnConfirm.setOnClickListener(this)

        if (subTitle.isNotEmpty()) {
            bind.subTitle.text = subTitle
        }

        // setupModifyViews must run first because it writes viewModel.singParentCertificate, which
        // setupViews reads to pre-fill the form.
        setupModifyViews()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the form reference so that a result arriving after the view is gone does not touch
        // the old view.
        currentForm = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnClose.id -> {
                // Only the wording changes between modify and apply mode; the dialog's behaviour
                // is the same.
                val message = if (viewModel.isModifyMode) {
                    "외국인 가사관리사 서비스 수정을 종료하시겠습니까?"
                } else {
                    "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
                }

                // The activity finishes only when the dialog reports 0. Any other value leaves the
                // screen open.
                CheckActionDialogFragment.newInstance(message) { which ->
                    if (which == 0) {
                        parentBaseActivity?.finish()
                    }
                }
                    .show(parentFragmentManager, null)
            }
            bind.btnConfirm.id -> {
                val uri = bind.singleParent.fileUri
                if (viewModel.isModifyMode) {
                    if (uri == null) {
                        showNoticeDialog("수정할 서류를 제출해 주세요.")
                        return
                    }
                    // Keeps the doc stored by setupModifyViews, so the modify request can still
                    // refer to the existing document while the new URI and mime type replace the
                    // file.
                    viewModel.singParentCertificate = PreApplicationUploadFile(
                        mimeType = bind.singleParent.mimeType,
                        uri = uri,
                        doc = viewModel.singParentCertificate?.doc
                    )
                    executeProgressDialog()
                    viewModel.modifySingleParentCertificate()
                    return
                }

                if (uri == null) {
                    showNoticeDialog("한부모가족증명서를 제출해 주세요.")
                    return
                }

                // In apply mode no doc is attached. The file is saved before navigating, so
                // returning to this step restores it through setupViews.
                viewModel.singParentCertificate =
                    PreApplicationUploadFile(mimeType = bind.singleParent.mimeType, uri = uri)

                with(FragmentExtension) {
                    parentFragmentManager.changeFragment(
                        this@PreApplicationSingleParentDocumentFragment,
                        targetFragment = PreApplicationPregnantDocumentFragment.newInstance(
                            subTitle = "증명서 제출 3단계 중 3단계"
                        ),
                        animation = FragmentExtension.DEFAULT_PAGE_ANIMATION
                    )
                }
            }
        }
    }

    /**
     * Runs only in modify mode. A status other than 2 or 3 falls to the else branch, which shows
     * an in-review note and hides confirm. A null document is handled like status 2.
     */
    private fun setupModifyViews() {
        if (viewModel.isModifyMode.not()) {
            return
        }

        bind.titleView.text = "신청정보 수정하기"
        bind.btnConfirm.text = "다시 등록하기"

        if (singParentDoc != null) {
            when (singParentDoc?.status) {
                // 2: document can be registered again
                2 -> {
                    bind.btnConfirm.visibility = View.VISIBLE
                    bind.subTitle.apply {
                        text = ""
                        visibility = View.GONE
                    }
                }

                // 3: document approved
                3 -> {
                    bind.subTitle.apply {
                        text = "제출하신 서류가 인증되었습니다."
                        setTextColor(Color.parseColor("#0aa64d"))
                        typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                        visibility = View.VISIBLE
                    }
                    bind.btnConfirm.visibility = View.GONE
                }

                else -> {
                    bind.subTitle.apply {
                        text = "제출하신 서류를 심사 중입니다."
                        setTextColor(Color.parseColor("#357ce5"))
                        typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                        visibility = View.VISIBLE
                    }
                    bind.btnConfirm.visibility = View.GONE
                }
            }
        } else {
            bind.btnConfirm.visibility = View.VISIBLE
            bind.subTitle.apply {
                text = ""
                visibility = View.GONE
            }
        }

        // Overwrites whatever the view model held with the server document (URI null), or with
        // null when there is none. For example, a doc with mimeType "pdf" leads setupViews to
        // setPdfFromFile(doc).
        viewModel.singParentCertificate = singParentDoc?.let { doc ->
            PreApplicationUploadFile(doc.mimeType, null, doc)
        }
    }

    private fun setupViews() {
        // Walks the direct children of formContainer and skips anything that is not an upload
        // form. Pre-filling applies only to the singleParent form, but the preview and register
        // handlers are attached to every form.
        bind.formContainer.forEach { view ->
            if (view !is PreApplicationUploadFormView)
                return@forEach

            viewModel.singParentCertificate?.let { certificate ->
                if (view.id == bind.singleParent.id) {
                    // A URI, picked earlier in this flow, wins over the stored doc. Any mimeType
                    // other than "pdf" is treated as an image.
                    if (certificate.mimeType == "pdf") {
                        certificate.uri?.let { uri ->
                            view.setPdf(uri)
                        } ?: view.setPdfFromFile(certificate.doc!!)
                    } else {
                        certificate.uri?.let { uri ->
                            view.setImage(uri)
                        } ?: view.setImageFromFile(certificate.doc!!)
                    }
                }
            }

            // An empty or missing URL shows a toast. A mimeType of "image" opens the full-image
            // viewer at index 0, and anything else opens the PDF viewer.
            view.setOnClickPreviewButton { doc ->
                val uri = doc.url?.uri
                if (uri.isNullOrEmpty()) {
                    toast("파일이 존재하지 않아요.")
                    return@setOnClickPreviewButton
                }

                if (doc.mimeType == "image") {
                    ImageFullActivity.startActivity(
                        this,
                        arrayOf(uri),
                        0,
                        false
                    )
                } else {
                    PdfViewerActivity.startActivity(fragment = this, fileUri = uri)
                }
            }

            // The dialog reports 0 for camera, 1 for gallery and 2 for PDF file. Each path sets
            // currentForm only right before its launcher starts.
            view.setOnClickRegisterButton { form ->
                val fileTypeDialog = FileTypeDialog.newInstance { which ->
                    when (which) {
                        0 -> {    // 카메라
                            requestPermissionCheck(
                                "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                                true,
                                *PermissionCheckUtils.CAMERA_PERMISSIONS
                            ) { isPermission ->
                                if (isPermission) {
                                    // currentForm and the temp file are set only after permission
                                    // is granted. A denial shows a notice and leaves both
                                    // untouched.
                                    currentForm = form
                                    tempImageFile = ImageUtils.createTempImageFile(requireContext())
                                    takePictureLauncher.launch(
                                        ImageUtils.initTakePhotoIntent(
                                            requireContext(),
                                            tempImageFile!!
                                        )
                                    )
                                } else {
                                    showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                                }
                            }
                        }

                        1 -> {    // 갤러리
                            // From API 33 the system photo picker runs without a storage
                            // permission request. Older versions first request storage permission
                            // and then open ImagePickerActivity for 1 image, whose result reaches
                            // galleryLauncher.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                currentForm = form
                                pickMediaLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            } else {
                                requestPermissionCheck(
                                    "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                                    true,
                                    *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                                ) { isPermission ->
                                    if (isPermission) {
                                        currentForm = form
                                        ImagePickerActivity.launch(
                                            this,
                                            1,
                                            galleryLauncher
                                        )
                                    } else {
                                        showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                                    }
                                }
                            }
                        }

                        2 -> {    //  파일
                            currentForm = form
                            // ACTION_GET_CONTENT with type application/pdf and CATEGORY_OPENABLE
                            // limits the picker to PDFs that can be opened as a stream.
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "application/pdf"
                                addCategory(Intent.CATEGORY_OPENABLE)
                            }
                            filePickerLauncher.launch(intent)
                        }
                    }
                }
                fileTypeDialog.show(parentFragmentManager, null)
            }
        }
    }
}
