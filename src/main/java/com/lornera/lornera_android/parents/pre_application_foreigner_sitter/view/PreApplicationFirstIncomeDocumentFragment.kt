/*
 * Collects three document files for a pre-application step: an income document, a health-insurance
 * record and a hiring-insurance record, each through an upload form view, and stores them in a
 * view model shared with the host activity. A register tap opens a file-type dialog; the chosen
 * source (camera, image picker or PDF picker) starts an activity-result launcher, and the result
 * is routed back to the form remembered in currentForm. In modify mode, setupModifyViews seeds the
 * view model from the argument docs, so it must run before setupViews, which draws the forms from
 * those view-model values. Confirm either sends changed files through the view model or, for a new
 * application, checks the required files and moves to the second income-document fragment.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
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
import com.lornera.lornera_android.databinding.FragmentPreApplicationIncomeDocumnetBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.model.PreApplicationUploadFile
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import java.io.File

class PreApplicationFirstIncomeDocumentFragment :
    BaseFragment<FragmentPreApplicationIncomeDocumnetBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so files stored here outlive this fragment and are still there when
     * PreApplicationSecondIncomeDocumentFragment runs or when this view is rebuilt.
     */
    private val viewModel: PreApplicationApplyViewModel by activityViewModels()
    /**
     * Target the camera intent writes into; set just before takePictureLauncher is launched and
     * read back in its result callback.
     */
    private var tempImageFile: File? = null
    /**
     * Form waiting for a picker result; each launch sets it right before starting, and the
     * callbacks clear it after applying a file or on a non-OK result.
     */
    private var currentForm: PreApplicationUploadFormView? = null

    /**
     * All launchers are registered as property initializers, before the fragment is created, which
     * the Activity Result API requires. The photo picker gives a single uri, or null when the user
     * backs out.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri ?: return@registerForActivityResult
        currentForm?.setImage(uri)
        currentForm = null
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }
        result.data?.let {
            // The in-app picker returns an array of Uri under this extra. API 33+ uses the typed
            // getter; older versions use the untyped one and cast each Parcelable.
            val uris : Array<Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayExtra(
                    "IMAGE_DATA_EXTRA_CODE", Uri::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { parcelable -> parcelable as Uri }?.toTypedArray()
            }
            // Only the first returned uri is applied to the form.
            val uri = uris?.firstOrNull()
            uri?.let {
                currentForm?.setImage(uri)
                currentForm = null
            }
        }
    }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }
        tempImageFile?.let {
            currentForm?.setImage(Uri.fromFile(it))
        }
        currentForm = null
    }

    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                currentForm = null
                return@registerForActivityResult
            }
            result.data?.let {
                // ACTION_GET_CONTENT returns the picked document in Intent.data; without it the
                // callback returns and the form is left unchanged.
                val pdfUri = it.data ?: return@registerForActivityResult
                currentForm?.setPdf(pdfUri)
                currentForm = null
            }
        }

    /**
     * Read once, on first use. Only the three-argument newInstance stores these docs; with the
     * subtitle factory all three are null.
     */
    private val incomeDoc : PreApplicationStatusDetailInfo.DocInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                INCOME_BUNDLE_KEY, PreApplicationStatusDetailInfo.DocInfo::class.java
            )
        } else {
            arguments?.getSerializable(INCOME_BUNDLE_KEY) as? PreApplicationStatusDetailInfo.DocInfo
        }
    }
    private val healthDoc : PreApplicationStatusDetailInfo.DocInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                HEALTH_BUNDLE_KEY, PreApplicationStatusDetailInfo.DocInfo::class.java
            )
        } else {
            arguments?.getSerializable(HEALTH_BUNDLE_KEY) as? PreApplicationStatusDetailInfo.DocInfo
        }
    }
    private val hiringDoc : PreApplicationStatusDetailInfo.DocInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                HIRING_BUNDLE_KEY, PreApplicationStatusDetailInfo.DocInfo::class.java
            )
        } else {
            arguments?.getSerializable(HIRING_BUNDLE_KEY) as? PreApplicationStatusDetailInfo.DocInfo
        }
    }
    /**
     * Recomputed on every access; empty when the key is missing, as it is with the three-argument
     * factory.
     */
    private val subTitle: String get() = arguments?.getString(SUB_TITLE_BUNDLE_KEY, "") ?: ""

    companion object{
        private const val SUB_TITLE_BUNDLE_KEY = "SUB_TITLE_BUNDLE_KEY"
        private const val INCOME_BUNDLE_KEY = "INCOME_BUNDLE_KEY"
        private const val HEALTH_BUNDLE_KEY = "HEALTH_BUNDLE_KEY"
        private const val HIRING_BUNDLE_KEY = "HIRING_BUNDLE_KEY"
        /**
         * Factory for a new application; only the subtitle is passed.
         */
        fun newInstance(subTitle: String) : PreApplicationFirstIncomeDocumentFragment {
            val fragment = PreApplicationFirstIncomeDocumentFragment()
            val bundle = Bundle()
            bundle.putString(SUB_TITLE_BUNDLE_KEY, subTitle)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Factory for modify mode; a null doc is stored as null, so the matching lazy property
         * also yields null.
         */
        fun newInstance(
            incomeDoc: PreApplicationStatusDetailInfo.DocInfo?,
            healthDoc: PreApplicationStatusDetailInfo.DocInfo?,
            hiringDoc: PreApplicationStatusDetailInfo.DocInfo?
        ) : PreApplicationFirstIncomeDocumentFragment  {
            val fragment = PreApplicationFirstIncomeDocumentFragment()
            val bundle = Bundle()
            bundle.putSerializable(INCOME_BUNDLE_KEY, incomeDoc)
            bundle.putSerializable(HEALTH_BUNDLE_KEY, healthDoc)
            bundle.putSerializable(HIRING_BUNDLE_KEY, hiringDoc)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(): FragmentPreApplicationIncomeDocumnetBinding {
        return FragmentPreApplicationIncomeDocumnetBinding.inflate(layoutInflater)
    }

    /**
     * Returns the existing binding's root; the inflater and container passed in are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener { FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity) }
        if (subTitle.isNotEmpty()) bind.subTitle.text = subTitle
        // The close button is shown and wired to onClick only when this fragment is not the first
        // one on the stack.
        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            bind.btnClose.visibility = View.GONE
        } else {
            bind.btnClose.visibility = View.VISIBLE
            bind.btnClose.setOnClickListener(this)
        }
        bind.btnConfirm.setOnClickListener(this)
        // Order matters: setupModifyViews writes the argument docs into the view model, and
        // setupViews then reads them to fill the forms.
        setupModifyViews()
        setupViews()
    }

    private fun setupModifyViews() {
        // Everything below applies only in modify mode.
        if (viewModel.isModifyMode.not()) return
        bind.titleView.text = "신청정보 수정하기"
        bind.btnConfirm.text = "다시 등록하기"
        // listOfNotNull drops missing docs, and all() on an empty list is true, so with no docs at
        // all isApproved is true. Example: income 3, health 3, hiring null gives isApproved true.
        val isApproved = listOfNotNull(incomeDoc, healthDoc ,hiringDoc).all { it.status == 3 }
        // A missing hiring doc alone makes this true. Example: income 3, health 2, hiring 1 gives
        // true with isApproved false, so the button shows and the subtitle is hidden; with all
        // three at status 1 both flags are false and the else branch runs.
        val docsNotSubmitted = listOfNotNull(incomeDoc, healthDoc ,hiringDoc).any { it.status == 2 } || hiringDoc == null
        // 상태가 2인 서류가 있거나 고용보험 서류가 없으면서, 모든 서류가 상태 3은 아닐 때 버튼 노출
        bind.btnConfirm.isVisible = (docsNotSubmitted && isApproved.not())
        // isApproved is tested first, so it wins when both flags are true, as in the income 3,
        // health 3, hiring null case.
        when {
            isApproved -> {
                bind.subTitle.text = "제출하신 서류가 인증되었습니다."
                bind.subTitle.setTextColor(Color.parseColor("#0aa64d"))
                bind.subTitle.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                bind.subTitle.isVisible = true
                bind.hiringInsurance.isSelectable = hiringDoc != null
            }
            docsNotSubmitted -> {
                bind.subTitle.text = ""
                bind.subTitle.isVisible = false
            }
            else -> {
                bind.subTitle.text = "제출하신 서류를 심사 중입니다."
                bind.subTitle.setTextColor(Color.parseColor("#357ce5"))
                bind.subTitle.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                bind.subTitle.isVisible = true
            }
        }
        // Seeds each entry with no uri and the existing doc, so setupViews draws it through
        // setPdfFromFile or setImageFromFile. This runs on every view creation and replaces
        // whatever the view model held before.
        viewModel.firstIncomeDocument = incomeDoc?.let{
            PreApplicationUploadFile(it.mimeType, null, it)
        }
        viewModel.firstHealthInsuranceDocument = healthDoc?.let{
            PreApplicationUploadFile(it.mimeType, null, it)
        }
        viewModel.firstHiringInsuranceDocument = hiringDoc?.let{
            PreApplicationUploadFile(it.mimeType, null, it)
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        when (v.id) {
            bind.btnClose.id -> {
                CheckActionDialogFragment.newInstance(
                    if (viewModel.isModifyMode) "외국인 가사관리사 서비스 수정을 종료하시겠습니까?" else "외국인 가사관리사 서비스 신청을 종료하시겠습니까?",
                ) {
                    when (it) {
                        // Only result 0 finishes the host activity; any other value just closes
                        // the dialog.
                        0 -> parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.btnConfirm.id -> {
                val incomeUri = bind.income.fileUri
                val healthUri = bind.healthInsurance.fileUri
                val hiringUri = bind.hiringInsurance.fileUri
                if (viewModel.isModifyMode) {
                    // This blocks when no form has a new file.
                    if (incomeUri == null && healthUri == null && hiringUri == null) {
                        showNoticeDialog("수정할 서류를 제출해 주세요.")
                        return
                    }
                    // A form with no new file sets its entry to null, dropping the doc seeded
                    // earlier; a form with a new file keeps the old doc next to the new uri.
                    viewModel.firstIncomeDocument = incomeUri?.let { uri ->
                        PreApplicationUploadFile(bind.income.mimeType, uri, viewModel.firstIncomeDocument?.doc)
                    }
                    viewModel.firstHealthInsuranceDocument = healthUri?.let { uri ->
                        PreApplicationUploadFile(bind.healthInsurance.mimeType, uri, viewModel.firstHealthInsuranceDocument?.doc)
                    }
                    viewModel.firstHiringInsuranceDocument = hiringUri?.let { uri ->
                        PreApplicationUploadFile(bind.hiringInsurance.mimeType, uri, viewModel.firstHiringInsuranceDocument?.doc)
                    }
                    // Null when the hiring form is required, otherwise the existing hiring doc's
                    // docsSubmittedIdx, which is also null when no hiring doc was passed in.
                    val hiringDocsIdx = when (bind.hiringInsurance.isRequired) {
                        true -> null
                        else -> hiringDoc?.docsSubmittedIdx
                    }
                    // The progress dialog is shown before the modify request starts; it is not
                    // dismissed anywhere in this fragment.
                    executeProgressDialog()
                    viewModel.modifyFirstIncomeCertificate(hiringDocsIdx)
                } else {
                    // Checks run in order income, health, hiring, and the first missing file shows
                    // a notice and stops. The income message depends on whether selectIncomeType
                    // is 3.
                    if (incomeUri == null) {
                        if (viewModel.selectIncomeType == 3) showNoticeDialog("사업자등록증명원을 제출해 주세요.")
                        else showNoticeDialog("재직 증명서를 제출해 주세요.")
                        return
                    }
                    if (healthUri == null) {
                        showNoticeDialog("건강보험 자격득실확인서를 제출해 주세요.")
                        return
                    }
                    // A hiring file is demanded only when the form reports itself as required;
                    // otherwise it may be absent and is stored as null.
                    if (bind.hiringInsurance.isRequired && hiringUri == null) {
                        showNoticeDialog("고용보험 자격득실확인서를 제출해 주세요.")
                        return
                    }
                    // Files for a new application carry no existing doc.
                    viewModel.firstIncomeDocument =
                        PreApplicationUploadFile(bind.income.mimeType, incomeUri)
                    viewModel.firstHealthInsuranceDocument =
                        PreApplicationUploadFile(bind.healthInsurance.mimeType, healthUri)
                    viewModel.firstHiringInsuranceDocument =
                        hiringUri?.let { PreApplicationUploadFile(bind.hiringInsurance.mimeType, it) }
                    // After storing the files, hands over to the next step with its own subtitle.
                    with(FragmentExtension) {
                        parentFragmentManager.changeFragment(
                            this@PreApplicationFirstIncomeDocumentFragment,
                            PreApplicationSecondIncomeDocumentFragment.newInstance("증명서 제출 5단계 중 4단계"),
                            animation = DEFAULT_PAGE_ANIMATION
                        )
                    }
                }
            }
            else -> {}
        }
    }

    private fun setupViews() {
        // Each branch sets currentForm only just before it launches, so a denied permission leaves
        // it unchanged. Dialog result 0 is the camera, 1 the image picker, 2 the PDF picker; other
        // values do nothing.
        val pickFile = { currentFormView: PreApplicationUploadFormView ->
            FileTypeDialog.newInstance { fileType ->
                when (fileType) {
                    0 -> {
                        requestPermissionCheck(
                            "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.CAMERA_PERMISSIONS
                        ) {
                            if (it) {
                                currentForm = currentFormView
                                // A fresh temporary file is made for each capture, and the intent
                                // from ImageUtils points the camera at it.
                                tempImageFile = ImageUtils.createTempImageFile(requireContext())
                                takePictureLauncher.launch(
                                    ImageUtils.initTakePhotoIntent(requireContext(),tempImageFile!!)
                                )

                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                            }
                        }
                    }
                    1 -> {
                        // From API 33 the system photo picker is used and needs no storage
                        // permission; older versions ask for storage permission and open
                        // ImagePickerActivity, whose result comes back through galleryLauncher.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            currentForm = currentFormView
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
                                    currentForm = currentFormView
                                    ImagePickerActivity.launch(this, 1, galleryLauncher)
                                } else {
                                    showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                                }
                            }
                        }
                    }
                    2 -> {
                        currentForm = currentFormView
                        // CATEGORY_OPENABLE with the PDF MIME type limits the chooser to PDFs the
                        // app can open as a stream.
                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "application/pdf"
                            addCategory(Intent.CATEGORY_OPENABLE)
                        }
                        filePickerLauncher.launch(intent)
                    }
                    else -> {}
                }
            }.show(parentFragmentManager, null)
        }


        // 첫번째 서류
        for (i in 0 until bind.formContainer.childCount) {
            // Children that are not upload form views are skipped. Only the income form is filled
            // from the view model, but every form gets preview and register handlers.
            val currentForm = bind.formContainer.getChildAt(i) as? PreApplicationUploadFormView ?: continue
            viewModel.firstIncomeDocument?.let { form ->
                if (currentForm.id == bind.income.id) {
                    // A mimeType of "pdf" picks the PDF path, any other value the image path. A
                    // uri chosen in this session wins; without one, the stored doc is drawn
                    // instead.
                    if (form.mimeType == "pdf") {
                        form.uri?.let { currentForm.setPdf(it) } ?:  currentForm.setPdfFromFile(form.doc!!)
                    } else {
                        form.uri?.let { currentForm.setImage(it) } ?:  currentForm.setImageFromFile(form.doc!!)
                    }
                }
            }
            currentForm.setOnClickPreviewButton {
                // A null or empty url shows a toast instead of opening a viewer. Only mimeType
                // "image" opens the full-image viewer; every other value goes to the PDF viewer.
                it.url?.uri?.takeIf { it.isNotEmpty() }?.let { url ->
                    if (it.mimeType == "image") {
                        ImageFullActivity.startActivity(this, arrayOf(url), 0, false)
                    } else {
                        PdfViewerActivity.startActivity(this, url)
                    }
                } ?: toast("파일이 존재하지 않아요.")
            }
            currentForm.setOnClickRegisterButton { pickFile(it) }
        }
        // The second container holds the health and hiring forms, so each child is matched against
        // both view-model entries by id.
        for (i in 0 until bind.formContainer2.childCount) {
            val currentForm = bind.formContainer2.getChildAt(i) as? PreApplicationUploadFormView ?: continue

            // 두번째 서류
            viewModel.firstHealthInsuranceDocument?.let { form ->
                if (currentForm.id == bind.healthInsurance.id) {
                    if (form.mimeType == "pdf") {
                        form.uri?.let { currentForm.setPdf(it) } ?:  currentForm.setPdfFromFile(form.doc!!)
                    } else {
                        form.uri?.let { currentForm.setImage(it) } ?:  currentForm.setImageFromFile(form.doc!!)
                    }
                }
            }
            // 세번째 서류
            viewModel.firstHiringInsuranceDocument?.let { form ->
                if (currentForm.id == bind.hiringInsurance.id) {
                    if (form.mimeType == "pdf") {
                        form.uri?.let { currentForm.setPdf(it) } ?:  currentForm.setPdfFromFile(form.doc!!)
                    } else {
                        form.uri?.let { currentForm.setImage(it) } ?:  currentForm.setImageFromFile(form.doc!!)
                    }
                }
            }
            currentForm.setOnClickPreviewButton {
                it.url?.uri?.takeIf { it.isNotEmpty() }?.let { url ->
                    if (it.mimeType == "image") {
                        ImageFullActivity.startActivity(this, arrayOf(url), 0, false)
                    } else {
                        PdfViewerActivity.startActivity(this, url)
                    }
                } ?: toast("파일이 존재하지 않아요.")
            }
            currentForm.setOnClickRegisterButton { pickFile(it) }
        }
        // Sets the titles and whether the hiring form is optional from the income type; any value
        // other than 1, 2 or 3 leaves the layout defaults.
        when (viewModel.selectIncomeType) {
            // 임직원 본인 서류
            1 -> {
                bind.title.text = "(임직원-본인) 재직 증명서를\n제출해 주세요"
                bind.title2.text = "(임직원-본인) 건강보험 및 고용보험\n자격득실확인서를 제출해 주세요."
                bind.income.setTitle("재직 증명서")
                // For types 1 and 2 the hiring form is not optional.
                bind.hiringInsurance.optional = false
            }
            // 임직원 서류
            2 -> {
                bind.title.text = "(임직원) 재직 증명서를\n제출해 주세요"
                bind.title2.text = "(임직원) 건강보험 및 고용보험\n자격득실확인서를 제출해 주세요."
                bind.income.setTitle("재직 증명서")
                bind.hiringInsurance.optional = false
            }
            // 대표 본인 서류
            3 -> {
                bind.title.text = "(대표-본인) 사업자등록증명원을\n제출해 주세요"
                bind.title2.text = "(대표-본인) 건강보험 및 고용보험\n자격득실확인서를 제출해 주세요."
                bind.income.setTitle("사업자등록증명원")
                // Only type 3 makes the hiring form optional.
                bind.hiringInsurance.optional = true
            }
        }
    }
}
