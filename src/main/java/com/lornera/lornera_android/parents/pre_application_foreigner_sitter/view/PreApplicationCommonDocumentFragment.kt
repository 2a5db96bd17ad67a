/*
 * Collects the ID card and the family relation certificate for the foreign sitter pre-application,
 * either as a first submission or as an edit of documents already sent. The arguments decide the
 * content: one factory stores a subtitle, the other stores the two submitted DocInfo objects.
 * onViewCreated lets setupModifyViews shape the screen by document status and seed the shared view
 * model. setupViews then fills both upload forms from the view model and wires their preview and
 * register buttons. Register opens a dialog whose choice launches the camera, an image picker or a
 * PDF picker. currentForm records which form asked, and each launcher's callback writes the result
 * into that form.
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
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.pdf_viewer.view.PdfViewerActivity
import com.lornera.lornera_android.databinding.FragmentPreApplicationCommonDocumnetBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.model.PreApplicationUploadFile
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import java.io.File

/**
 * 증명서 제출 첫 단계: 신분증과 가족관계증명서. Every parent type starts here; the next page
 * depends on viewModel.selectParentsType.
 */
class PreApplicationCommonDocumentFragment : BaseFragment<FragmentPreApplicationCommonDocumnetBinding>(),
    View.OnClickListener {
    /**
     * Activity-scoped, so the files stored here stay readable by later pages. isModifyMode is read
     * from it and is not set here.
     */
    private val viewModel by activityViewModels<PreApplicationApplyViewModel>()

    /** The form that opened the current picker; every result callback clears it. */
    private var currentForm: PreApplicationUploadFormView? = null
    /**
     * The file the camera writes into. It is set just before takePictureLauncher launches and read
     * in that launcher's callback.
     */
    private var tempImageFile: File? = null

    /**
     * Used for option 1 on Android 13 and later, where no storage permission is requested. A null
     * uri means the pick was cancelled.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) return@registerForActivityResult
            currentForm?.setImage(uri)
            currentForm = null
        }

    /**
     * Receives ImagePickerActivity's result for option 1 below Android 13. The images arrive as a
     * Parcelable array under IMAGE_DATA_EXTRA_CODE.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                currentForm = null
                return@registerForActivityResult
            }
            val urisResult = result.data?.let {
                // The class-typed getParcelableArrayExtra overload exists from API 33; older
                // versions cast each element to Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { data -> data as Uri }?.toTypedArray()
                }
            } ?: return@registerForActivityResult
            // Only the first image is used, and an empty array ends here just as a missing one
            // does.
            val uri = urisResult.firstOrNull() ?: return@registerForActivityResult
            currentForm?.setImage(uri)
            currentForm = null
        }

    /**
     * The photo is read from tempImageFile, not from the result intent. Copying the field into a
     * local lets the null check smart-cast it.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val tempImageFile = tempImageFile
            if (result.resultCode != Activity.RESULT_OK || tempImageFile == null) {
                currentForm = null
                return@registerForActivityResult
            }
            currentForm?.setImage(tempImageFile.toUri())
            currentForm = null
        }

    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                currentForm = null
                return@registerForActivityResult
            }
            // ACTION_GET_CONTENT returns the chosen document's uri as the intent data.
            val uri = result.data?.data ?: return@registerForActivityResult
            currentForm?.setPdf(uri)
            currentForm = null
        }

    /**
     * Each factory fills only its own keys. In apply mode both DocInfo values are therefore null,
     * and in modify mode the subtitle is empty.
     */
    companion object {
        private const val SUB_TITLE_BUNDLE_KEY = "SUB_TITLE_BUNDLE_KEY"
        private const val ID_CARD_BUNDLE_KEY = "ID_CARD_BUNDLE_KEY"
        private const val FAMILY_RELATION_CERTIFICATE_BUNDLE_KEY = "FAMILY_RELATION_CERTIFICATE_BUNDLE_KEY"

        /** 신청: subTitle is the step label, e.g. "증명서 제출 3단계 중 1단계". */
        fun newInstance(subTitle: String): PreApplicationCommonDocumentFragment {
            return PreApplicationCommonDocumentFragment().apply {
                arguments = Bundle().apply { putString(SUB_TITLE_BUNDLE_KEY, subTitle) }
            }
        }

        /** 수정: the submitted documents, either of which may be absent. */
        fun newInstance(
            idCardInfo: PreApplicationStatusDetailInfo.DocInfo?,
            familyRelationCertificateInfo: PreApplicationStatusDetailInfo.DocInfo?
        ): PreApplicationCommonDocumentFragment {
            // Either argument may be null; getDocInfo then returns null for that key.
            return PreApplicationCommonDocumentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ID_CARD_BUNDLE_KEY, idCardInfo)
                    putSerializable(FAMILY_RELATION_CERTIFICATE_BUNDLE_KEY, familyRelationCertificateInfo)
                }
            }
        }
    }

    /**
     * Read from the arguments on first use and cached.
     */
    private val idCardDoc by lazy { getDocInfo(ID_CARD_BUNDLE_KEY) }
    private val familyRelationCertificateDoc by lazy { getDocInfo(FAMILY_RELATION_CERTIFICATE_BUNDLE_KEY) }

    /**
     * Falls back to an empty string when there are no arguments or no subtitle; the layout's own
     * subtitle text then stays.
     */
    private val subTitle: String
        get() = arguments?.getString(SUB_TITLE_BUNDLE_KEY, "") ?: ""

    /**
     * The class-typed getSerializable exists from API 33. Older versions use the untyped call with
     * a safe cast, which gives null on a wrong type.
     */
    private fun getDocInfo(key: String): PreApplicationStatusDetailInfo.DocInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(key, PreApplicationStatusDetailInfo.DocInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(key) as? PreApplicationStatusDetailInfo.DocInfo
        }

    override fun inflateBinding(): FragmentPreApplicationCommonDocumnetBinding =
        FragmentPreApplicationCommonDocumnetBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
        }
        // 스택의 첫 번째 fragment 면 닫기 버튼을 숨김
        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            bind.btnClose.visibility = View.GONE
        } else {
            bind.btnClose.visibility = View.VISIBLE
            bind.btnClose.setOnClickListener(this)
        }
        bind.btnConfirm.setOnClickListener(this)

        // Only the apply factory stores a subtitle; in modify mode setupModifyViews sets the text
        // instead.
        if (subTitle.isNotEmpty()) {
            bind.subTitle.text = subTitle
        }

        // Seeds the view model before setupViews fills the forms from it.
        setupModifyViews()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the target form so that a picker result arriving after the view is gone updates
        // nothing.
        currentForm = null
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            bind.btnClose.id -> {
                val title = if (viewModel.isModifyMode) {
                    "외국인 가사관리사 서비스 수정을 종료하시겠습니까?"
                } else {
                    "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
                }
                // Choice 0 finishes the activity; any other choice keeps the screen open.
                CheckActionDialogFragment.newInstance(title) { which ->
                    if (which == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.btnConfirm.id -> {
                val idCardUri = bind.idCard.fileUri
                val familyRelationUri = bind.familyRelationCertificate.fileUri

                if (viewModel.isModifyMode) {
                    // Modify mode needs at least one newly picked file; if both forms are
                    // untouched, a notice appears.
                    if (idCardUri == null && familyRelationUri == null) {
                        showNoticeDialog("수정할 서류를 제출해 주세요.")
                        return
                    }
                    // Only newly picked files are sent; a form left as it was drops its document.
                    viewModel.idCard = idCardUri?.let {
                        // The previously submitted DocInfo is stored next to the new uri.
                        PreApplicationUploadFile(bind.idCard.mimeType, it, viewModel.idCard?.doc)
                    }
                    viewModel.familyRelationCertificate = familyRelationUri?.let {
                        PreApplicationUploadFile(bind.familyRelationCertificate.mimeType, it, viewModel.familyRelationCertificate?.doc)
                    }
                    executeProgressDialog()
                    viewModel.modifyIdCardAndFamilyRelationCertificate()
                    return
                }

                // Apply mode needs both documents. The ID card is checked first, so when both are
                // missing only its notice shows.
                if (idCardUri == null) {
                    showNoticeDialog("신분증을 제출해 주세요.")
                    return
                }
                if (familyRelationUri == null) {
                    showNoticeDialog("가족관계증명서를 제출해 주세요.")
                    return
                }
                // In apply mode there is no DocInfo; the file is described by its mime type and
                // new uri only.
                viewModel.idCard = PreApplicationUploadFile(bind.idCard.mimeType, idCardUri)
                viewModel.familyRelationCertificate =
                    PreApplicationUploadFile(bind.familyRelationCertificate.mimeType, familyRelationUri)

                // 1 한부모 -> 한부모가족증명서, 2 맞벌이 -> 소득 유형, 그 외 -> 임신확인서
                val nextFragment = when (viewModel.selectParentsType) {
                    // Each label carries that path's total step count: three for single parents,
                    // five for dual income and two otherwise.
                    PreApplicationApplyViewModel.SINGLE_PARENT_TYPE ->
                        PreApplicationSingleParentDocumentFragment.newInstance("증명서 제출 3단계 중 2단계")
                    PreApplicationApplyViewModel.DUAL_INCOME_TYPE ->
                        PreApplicationIncomeTypeFragment.newInstance("증명서 제출 5단계 중 2단계")
                    else ->
                        PreApplicationPregnantDocumentFragment.newInstance("증명서 제출 2단계 중 2단계")
                }
                // with(FragmentExtension) brings changeFragment into scope as an extension on
                // FragmentManager.
                with(FragmentExtension) {
                    parentFragmentManager.changeFragment(
                        this@PreApplicationCommonDocumentFragment,
                        nextFragment,
                        animation = FragmentExtension.DEFAULT_PAGE_ANIMATION
                    )
                }
            }
        }
    }

    private fun setupModifyViews() {
        // Apply mode keeps the layout's texts and leaves the view model's files as they are.
        if (!viewModel.isModifyMode) return

        bind.titleView.text = "신청정보 수정하기"
        bind.btnConfirm.text = "다시 등록하기"

        // Status 2 (반려) or a missing document lets the user submit again; all 3 is approved;
        // anything else is under review.
        val docs = listOfNotNull(idCardDoc, familyRelationCertificateDoc)
        // isApproved is checked first. For example, statuses 3 and 3 mean approved, and statuses 2
        // and 3 allow resubmitting. A single document allows resubmitting whatever its status,
        // because the list is shorter than two. Statuses 1 and 3 fall through to under review.
        val isApproved = docs.size == 2 && docs.all { it.status == 3 }
        val canResubmit = docs.size < 2 || docs.any { it.status == 2 }
        when {
            isApproved -> {
                bind.subTitle.text = "제출하신 서류가 인증되었습니다."
                bind.subTitle.setTextColor(Color.parseColor("#0aa64d"))
                bind.subTitle.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                bind.btnConfirm.isVisible = false
            }
            canResubmit -> {
                bind.subTitle.text = ""
                bind.btnConfirm.isVisible = true
            }
            else -> {
                bind.subTitle.text = "제출하신 서류를 심사 중입니다."
                bind.subTitle.setTextColor(Color.parseColor("#357ce5"))
                bind.subTitle.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                bind.btnConfirm.isVisible = false
            }
        }
        // The forms show the submitted files from the DocInfo until a new file is picked.
        viewModel.idCard = idCardDoc?.let { PreApplicationUploadFile(it.mimeType, null, it) }
        viewModel.familyRelationCertificate =
            familyRelationCertificateDoc?.let { PreApplicationUploadFile(it.mimeType, null, it) }
    }

    private fun setupViews() {
        // Pairs each form with its stored file. A null file leaves that form empty, but its
        // buttons are still wired.
        val forms = listOf(
            bind.idCard to viewModel.idCard,
            bind.familyRelationCertificate to viewModel.familyRelationCertificate
        )
        for ((form, uploadFile) in forms) {
            uploadFile?.let { file ->
                if (file.mimeType == "pdf") {
                    file.uri?.let { form.setPdf(it) } ?: file.doc?.let { form.setPdfFromFile(it) }
                } else {
                    file.uri?.let { form.setImage(it) } ?: file.doc?.let { form.setImageFromFile(it) }
                }
            }

            // 미리보기
            form.setOnClickPreviewButton { doc ->
                val uri = doc.url?.uri
                // A missing url or an empty uri string shows a toast instead of opening a viewer.
                if (uri.isNullOrEmpty()) {
                    toast("파일이 존재하지 않아요.")
                    return@setOnClickPreviewButton
                }
                // Only mimeType "image" opens the image viewer, at index 0; every other type goes
                // to the PDF viewer.
                if (doc.mimeType == "image") {
                    ImageFullActivity.startActivity(this, arrayOf(uri), 0, false)
                } else {
                    PdfViewerActivity.startActivity(this, uri)
                }
            }

            // 서류 등록: 0 카메라, 1 이미지, 2 pdf 파일
            form.setOnClickRegisterButton { currentFormView ->
                FileTypeDialog.newInstance { value ->
                    when (value) {
                        // Camera use needs the permission first. currentForm is set only once
                        // permission is granted, so a denial leaves it unchanged.
                        0 -> requestPermissionCheck(
                            "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.CAMERA_PERMISSIONS
                        ) { isAllow ->
                            if (isAllow) {
                                currentForm = currentFormView
                                // A new temp file for each shot; the capture intent is built for
                                // this file, and the callback reads it back.
                                tempImageFile = ImageUtils.createTempImageFile(requireContext())
                                takePictureLauncher.launch(
                                    ImageUtils.initTakePhotoIntent(requireContext(), tempImageFile!!)
                                )
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                            }
                        }

                        // From Android 13 the system photo picker is used without a storage
                        // permission; older versions ask for one before opening
                        // ImagePickerActivity.
                        1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            currentForm = currentFormView
                            pickMediaLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        } else {
                            requestPermissionCheck(
                                "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                                true,
                                *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                            ) { isAllow ->
                                if (isAllow) {
                                    currentForm = currentFormView
                                    // The result comes back through galleryLauncher, which keeps
                                    // only the first uri.
                                    ImagePickerActivity.launch(this, 1, galleryLauncher)
                                } else {
                                    showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                                }
                            }
                        }

                        2 -> {
                            // GET_CONTENT with CATEGORY_OPENABLE limits the choice to PDF
                            // documents that can be opened as a stream.
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "application/pdf"
                                addCategory(Intent.CATEGORY_OPENABLE)
                            }
                            // Set right before the launch, so the callback knows which form to
                            // fill.
                            currentForm = currentFormView
                            filePickerLauncher.launch(intent)
                        }
                    }
                }.show(parentFragmentManager, null)
            }
        }
    }
}
