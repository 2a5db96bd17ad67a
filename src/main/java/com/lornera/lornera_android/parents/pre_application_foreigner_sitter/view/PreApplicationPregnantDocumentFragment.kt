/*
 * Collects a pregnancy certificate through a single upload form and stores it in the
 * activity-scoped view model before the flow continues. Each register action saves the tapped form
 * in currentForm and then launches a camera, gallery, photo picker or PDF picker. The matching
 * result callback hands the URI to that form and clears currentForm, so only one form can be
 * waiting for a result at a time. In modify mode, setupModifyViews seeds
 * viewModel.pregnantCertificate from the DocInfo argument before setupViews runs, and setupViews
 * then renders that earlier document. On confirm the fragment either sends a modify request or
 * stores the file and replaces itself with PreApplicationExpectedPeriodFragment.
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
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.pdf_viewer.view.PdfViewerActivity
import com.lornera.lornera_android.databinding.FragmentPreApplicationPregnantDocumnetBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.model.PreApplicationUploadFile
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import java.io.File

class PreApplicationPregnantDocumentFragment : BaseFragment<FragmentPreApplicationPregnantDocumnetBinding>(),
    View.OnClickListener {
    /**
     * Scoped to the host activity, so values written here, such as pregnantCertificate, outlive
     * this fragment and are shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<PreApplicationApplyViewModel>()

    /**
     * The form that started the pending picker. Every result path reads it with ?. and then sets
     * it to null. Because onDestroyView also clears it, a result that arrives after the view is
     * gone updates nothing.
     */
    private var currentForm: PreApplicationUploadFormView? = null
    /**
     * Created right before the camera is launched. The camera callback loads the photo from this
     * file and never reads the result intent for it.
     */
    private var tempImageFile: File? = null

    /** 포토 피커를 실행하고 결과를 받을 콜백을 정의 */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) return@registerForActivityResult
            currentForm?.setImage(uri)
            currentForm = null
        }

    /** 이미지 갤러리를 실행하고, 결과를 받을 콜백을 정의 */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                currentForm = null
                return@registerForActivityResult
            }

            // The image picker returns an array of Uri under this extra key. On API 33+ the typed
            // overload is used; older versions cast each Parcelable. A missing extra ends the
            // callback without clearing currentForm.
            val urisResult = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { data -> data as Uri }?.toTypedArray()
                }
            } ?: return@registerForActivityResult
            // Only the first selected image is used, because each form holds one file.
            val uri = urisResult.firstOrNull() ?: return@registerForActivityResult
            currentForm?.setImage(uri)
            currentForm = null
        }

    /** 카메라 실행 및 결과를 받을 콜백을 정의 */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                currentForm = null
                return@registerForActivityResult
            }

            // The property is copied into a local val so the null check can smart-cast it; a
            // mutable property cannot be smart-cast.
            val tempImageFile = tempImageFile
            if (tempImageFile == null) {
                currentForm = null
                return@registerForActivityResult
            }
            currentForm?.setImage(tempImageFile.toUri())
            currentForm = null
        }

    /** pdf 피커를 실행하고 결과를 받을 콜백을 정의 */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                currentForm = null
                return@registerForActivityResult
            }
            // ACTION_GET_CONTENT returns the chosen document's URI as the data of the result
            // intent.
            val uri = result.data?.data ?: return@registerForActivityResult
            currentForm?.setPdf(uri)
            currentForm = null
        }

    companion object {
        private const val PREGNANT_BUNDLE_KEY = "PREGNANT_BUNDLE_KEY"
        private const val SUB_TITLE_BUNDLE_KEY = "SUB_TITLE_BUNDLE_KEY"
        /**
         * Used for a new application. Only the subtitle key is set, so pregnantDoc later resolves
         * to null.
         */
        fun newInstance(subTitle: String): PreApplicationPregnantDocumentFragment {
            return PreApplicationPregnantDocumentFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putString(SUB_TITLE_BUNDLE_KEY, subTitle)
                    arguments = bundle
                }
        }

        /**
         * Used for modification. Only the DocInfo key is set, so subTitle later resolves to an
         * empty string and the subtitle text stays as defined in the layout.
         */
        fun newInstance(
            pregnantDoc: PreApplicationStatusDetailInfo.DocInfo?
        ): PreApplicationPregnantDocumentFragment {
            return PreApplicationPregnantDocumentFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putSerializable(PREGNANT_BUNDLE_KEY, pregnantDoc)
                    arguments = bundle
                }
        }
    }

    /**
     * Read from arguments once, then cached. On older APIs the cast uses as?, so a missing key or
     * a value of the wrong type becomes null.
     */
    private val pregnantDoc by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(
                PREGNANT_BUNDLE_KEY,
                PreApplicationStatusDetailInfo.DocInfo::class.java
            )
        } else {
            arguments?.getSerializable(
                PREGNANT_BUNDLE_KEY
            ) as? PreApplicationStatusDetailInfo.DocInfo?
        }
    }

    /**
     * Falls back to an empty string when arguments or the key are missing. onViewCreated replaces
     * the layout's subtitle only when this value is non-empty.
     */
    private val subTitle: String
        get() = arguments?.getString(SUB_TITLE_BUNDLE_KEY, "") ?: ""

    override fun inflateBinding(): FragmentPreApplicationPregnantDocumnetBinding =
        FragmentPreApplicationPregnantDocumnetBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 뒤로가기 설정
        bind.toolbar.setNavigationOnClickListener {
            // Passes parentFragmentManager and parentBaseActivity to
            // FragmentExtension.previousOrFinish.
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


        // setupModifyViews runs after this and can overwrite or clear the subtitle depending on
        // the document status.
        if (subTitle.isNotEmpty()) {
            bind.subTitle.text = subTitle
        }

        // 수정 및 변경사항 초기화
        setupModifyViews()

        // 이미지와 뷰 연결 및 설정
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentForm = null
    }

    override fun onClick(view: View?) {
        if (view == null) return

        when (view.id) {
            bind.btnClose.id -> {
                val title = if (viewModel.isModifyMode) {
                    "외국인 가사관리사 서비스 수정을 종료하시겠습니까?"
                } else {
                    "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
                }
                // A callback value of 0 finishes the host activity. Any other value leaves the
                // activity open.
                CheckActionDialogFragment.newInstance(
                    title
                ) { which ->
                    if (which == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.btnConfirm.id -> {
                // Null means nothing has been attached to the form.
                val uri = bind.prgnant.fileUri

                if (viewModel.isModifyMode) {
                    // 필수 서류인데 파일이 없으면 안내
                    if (bind.prgnant.isRequired && uri == null) {
                        showNoticeDialog("수정할 서류를 제출해 주세요.")
                        return
                    }

                    // A newly attached file keeps the doc of the certificate seeded in
                    // setupModifyViews, so the new upload stays linked to the earlier record. With
                    // no URI the certificate is cleared; that is only reachable when the form is
                    // not required.
                    viewModel.pregnantCertificate = if (uri != null) {
                        PreApplicationUploadFile(
                            bind.prgnant.mimeType,
                            uri,
                            viewModel.pregnantCertificate?.doc
                        )
                    } else null

                    // The submitted index is passed only for an optional form. For example, an
                    // optional form whose earlier DocInfo has docsSubmittedIdx 7 sends 7, while a
                    // required form always sends null.
                    val docId = if (bind.prgnant.isRequired) null else pregnantDoc?.docsSubmittedIdx

                    // 서류 수정하는 부분.
                    executeProgressDialog()
                    // Returns without navigating; the fragment stays on screen while the progress
                    // dialog is shown.
                    viewModel.modifyPregnantCertificate(docId)
                    return
                }

                // New-application path: a required form must have a file before the flow can move
                // to the next step.
                if (bind.prgnant.isRequired && uri == null) {
                    showNoticeDialog("임신확인서를 제출해 주세요.")
                    return
                }

                if (uri != null) {
                    viewModel.pregnantCertificate =
                        PreApplicationUploadFile(bind.prgnant.mimeType, uri)
                } else {
                    viewModel.pregnantCertificate = null
                }
                // This fragment is replaced by the next step; the certificate stays in the shared
                // view model.
                with(FragmentExtension) { parentFragmentManager.changeFragment(
                    this@PreApplicationPregnantDocumentFragment,
                    PreApplicationExpectedPeriodFragment(),
                    false,
                    FragmentExtension.DEFAULT_PAGE_ANIMATION,
                    null
                ) }
            }

            else -> {

            }
        }
    }

    /**
     * Only runs in modify mode. It decides from the earlier document's status whether the user can
     * resubmit.
     */
    private fun setupModifyViews() {
        // 수정 모드가 아니라면 패스.
        if (!viewModel.isModifyMode) return

        // 타이틀 값만 다르게 보임.
        bind.titleView.text = "신청정보 수정하기"
        bind.btnConfirm.text = "다시 등록하기"

        // 반려건 조회 한 것
        val pregnantDoc = pregnantDoc
        if (pregnantDoc != null) {
            when (pregnantDoc.status) {
                // Status 2 keeps the confirm button so the document can be uploaded again, and it
                // clears the subtitle.
                2 -> {
                    bind.btnConfirm.visibility = View.VISIBLE
                    bind.subTitle.setText("")
                }
                3 -> {
                    // 승인됨.
                    bind.subTitle.setText("제출하신 서류가 인증되었습니다.")
                    bind.subTitle.setTextColor(Color.parseColor("#0aa64d"))
                    bind.subTitle.typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.noto_sans_bold
                    )
                    // The confirm button is hidden, so this document cannot be resubmitted from
                    // this screen.
                    bind.btnConfirm.visibility = View.GONE
                }
                else -> {
                    // 심사중
                    bind.subTitle.setText("제출하신 서류를 심사 중입니다.")
                    bind.subTitle.setTextColor(Color.parseColor("#357ce5"))
                    bind.subTitle.typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.noto_sans_bold
                    )
                    // Any status other than 2 or 3 also hides the confirm button and shows the
                    // in-review message.
                    bind.btnConfirm.visibility = View.GONE
                }
            }
        } else {
            // With no earlier document, the user can submit as if it were new, but the confirm
            // action still follows the modify path.
            bind.btnConfirm.visibility = View.VISIBLE
            bind.subTitle.setText("")
        }
        // Seeds the certificate with a null uri and the earlier doc, so setupViews falls back to
        // setImageFromFile or setPdfFromFile.
        viewModel.pregnantCertificate = if (pregnantDoc != null) {
            PreApplicationUploadFile(
                pregnantDoc.mimeType,
                null,
                pregnantDoc
            )
        } else  null
    }

    private fun setupViews() {
        // Only PreApplicationUploadFormView children get preview and register handlers; every
        // other child in the container is skipped.
        for (i in 0 until bind.formContainer.childCount) {
            val view = bind.formContainer.getChildAt(i)
            if (view !is PreApplicationUploadFormView) continue   // PreApplicationUploadFormView 가 아니면 패스
            viewModel.pregnantCertificate?.let { uploadFile ->
                if (view.id == bind.prgnant.id) {
                    // A fresh uri takes priority over the stored doc. Every certificate built in
                    // this file with a null uri also carries a non-null doc, which the !! relies
                    // on.
                    if (uploadFile.mimeType == "pdf") {
                        uploadFile.uri?.let {
                            view.setPdf(it)
                        } ?: run {
                            view.setPdfFromFile(uploadFile.doc!!)
                        }
                    } else {
                        uploadFile.uri?.let {
                            view.setImage(it)
                        } ?: run {
                            view.setImageFromFile(uploadFile.doc!!)
                        }
                    }
                }
            }

            // 미리보기 버턴
            view.setOnClickPreviewButton {
                // The preview reads the form's current url, so it shows whatever was last
                // attached, whether a new upload or a stored document.
                val uri = it.url?.uri
                if (uri.isNullOrEmpty()) {
                    toast("파일이 존재하지 않아요.")
                    return@setOnClickPreviewButton
                }

                // Only "image" opens the image viewer, as a one-element array at index 0. Every
                // other mimeType is handed to the PDF viewer.
                if (it.mimeType == "image") {
                    ImageFullActivity.startActivity(this, arrayOf(uri), 0, false)
                } else {
                    PdfViewerActivity.startActivity(this, uri)
                }
            }

            // 서류 등록
            view.setOnClickRegisterButton {
                FileTypeDialog.newInstance { value ->
                    when (value) {
                        0 -> { // 카메라
                            requestPermissionCheck(
                                "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                                true,
                                *PermissionCheckUtils.CAMERA_PERMISSIONS
                            ) { isAllow ->
                                if (isAllow) {
                                    // currentForm is set only after permission is granted, so a
                                    // refusal leaves no form waiting for a result.
                                    currentForm = it
                                    // A new temp file is created on each launch and overwrites the
                                    // field. takePictureLauncher later reads this same file back
                                    // as the result.
                                    tempImageFile =
                                        ImageUtils.createTempImageFile(requireContext())
                                    val tempImageFile = tempImageFile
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

                        1 -> { // 이미지
                            // On API 33+ the system photo picker needs no storage permission.
                            // Older versions ask for storage permission first and then use the
                            // in-app image picker.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                currentForm = it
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
                                ) { isAllow ->
                                    if (isAllow) {
                                        currentForm = it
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

                        2 -> { // pdf 파일
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "application/pdf"
                                addCategory(Intent.CATEGORY_OPENABLE)
                            }
                            // PDF selection goes through the system picker with no permission
                            // request; the form is recorded just before launch.
                            currentForm = it
                            filePickerLauncher.launch(intent)
                        }
                    }
                }.show(parentFragmentManager, null)
            }
        }

        // A selectParentsType of 3 makes the form required and changes the title. Any other value
        // keeps it optional, and the required checks in onClick depend on this setting.
        if (viewModel.selectParentsType == 3) {
            bind.title.setText("임신확인서를\n등록해 주세요")
            bind.prgnant.optional = false
        } else {
            bind.title.setText("혹시 임산부이신가요?\n임신확인서를 등록해 주세요")
            bind.prgnant.optional = true
        }
    }
}
