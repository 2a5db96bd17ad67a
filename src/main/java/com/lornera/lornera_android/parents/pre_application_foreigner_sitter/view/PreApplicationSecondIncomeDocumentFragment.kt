/*
 * Drives one step of a foreigner-sitter pre-application: the user attaches an income proof, a
 * health insurance certificate and an employment insurance certificate, then either moves on to
 * the next step or sends a modification. The data is shared with other steps through the
 * activity-scoped PreApplicationApplyViewModel. In modify mode, setupModifyViews must run before
 * setupViews: it seeds the view model from the DocInfo arguments, and setupViews then draws those
 * entries into the form views. For each form, a file-type dialog records the tapped form in
 * currentForm before launching the camera, the gallery or a PDF picker. One of four result
 * launchers then delivers the picked image or PDF into that form and clears currentForm.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.app.Activity.RESULT_OK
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
import androidx.core.view.children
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

class PreApplicationSecondIncomeDocumentFragment :
    BaseFragment<FragmentPreApplicationIncomeDocumnetBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so document choices, selectIncomeType and isModifyMode are shared
     * with the other pre-application steps hosted by the same activity.
     */
    private val viewModel: PreApplicationApplyViewModel by activityViewModels()
    /**
     * Output file for the camera intent; it is set just before the launch, and takePictureLauncher
     * reads it back when the capture returns.
     */
    private var tempImageFile: File? = null
    /**
     * Form waiting for a picker or camera result; every launch path assigns it first so the result
     * callback knows which form to fill.
     */
    private var currentForm: PreApplicationUploadFormView? = null

    override fun inflateBinding(): FragmentPreApplicationIncomeDocumnetBinding {
        return FragmentPreApplicationIncomeDocumnetBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the inflater and container and returns the root of the binding held by BaseFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation is delegated to FragmentExtension.previousOrFinish with the parent
        // fragment manager and the hosting activity.
        bind.toolbar.setNavigationOnClickListener { FragmentExtension.previousOrFinish(parentFragmentManager,parentBaseActivity) }
        // Only the new-application newInstance stores a subtitle; in modify mode subTitle is
        // empty, so the layout text is left alone here.
        if (subTitle.isNotEmpty()) {
            bind.subTitle.text = subTitle
        }
        // The close button is hidden when FragmentExtension reports this fragment as the first in
        // the parent stack, and only gets a click listener otherwise.
        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            bind.btnClose.visibility = View.GONE
        } else {
            bind.btnClose.visibility = View.VISIBLE
            bind.btnClose.setOnClickListener(this)
        }

        bind.btnConfirm.setOnClickListener(this)

        // setupModifyViews fills the view model's three document fields from the arguments, and
        // setupViews reads those fields to show initial files, so the order must stay as is.
        setupModifyViews()
        setupViews()
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                bind.btnClose.id -> {
                    // 확인창
                    val message = if(viewModel.isModifyMode) "외국인 가사관리사 서비스 수정을 종료하시겠습니까?" else "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
                    // The wording depends on modify mode; only dialog position 0 finishes the
                    // hosting activity, and any other choice just dismisses the dialog.
                    CheckActionDialogFragment.newInstance(message) { position ->
                        if(position == 0) { // 종료
                            parentBaseActivity?.finish()
                        }
                    }.also { dialog ->
                        dialog.show(parentFragmentManager, null)
                    }
                }
                bind.btnConfirm.id -> {
                    // 등록 버튼 클릭
                    val income = bind.income.fileUri
                    val health = bind.healthInsurance.fileUri
                    val hiring = bind.hiringInsurance.fileUri

                    // 수정 모드
                    if(viewModel.isModifyMode) {
                        // 수정할 서류 없을시 알림창
                        if(income == null && health == null && hiring == null) {
                            showNoticeDialog("수정할 서류를 제출해 주세요.")
                            return
                        }

                        // A form with a new file keeps the previously submitted doc info next to
                        // the new uri; a form with no new file sets its view model field to null,
                        // replacing the entry seeded by setupModifyViews.
                        viewModel.secondIncomeDocument = income?.let {
                            PreApplicationUploadFile(
                            bind.income.mimeType,
                            it,
                            viewModel.secondIncomeDocument?.doc)
                        }

                        viewModel.secondHealthInsuranceDocument = health?.let {
                            PreApplicationUploadFile(
                                bind.healthInsurance.mimeType,
                                it,
                                viewModel.secondHealthInsuranceDocument?.doc)
                        }

                        viewModel.secondHiringInsuranceDocument = hiring?.let {
                            PreApplicationUploadFile(
                                bind.hiringInsurance.mimeType,
                                it,
                                viewModel.secondHiringInsuranceDocument?.doc)
                        }

                        // When the employment insurance form is required, no index is sent; when
                        // it is optional, the index comes from the hiringDoc argument and is null
                        // if that argument is absent.
                        val docSubmitIdx = if(bind.hiringInsurance.isRequired) {
                            null
                        } else { // 선택 사항일때
                            hiringDoc?.docsSubmittedIdx
                        }

                        // The progress dialog is shown before the view model starts the
                        // modification request with docSubmitIdx.
                        executeProgressDialog()
                        viewModel.modifySecondIncomeCertificate(docSubmitIdx)

                    } else {
                        // With no income file the notice wording depends on selectIncomeType. Types
                        // 2 and 3 ask for the business registration certificate, and every other type
                        // asks for the employment certificate.
                        if(income == null) {
                            if(viewModel.selectIncomeType == 2 || viewModel.selectIncomeType == 3) {
                                showNoticeDialog("사업자등록증명원을 제출해 주세요.")
                                return
                            } else {
                                showNoticeDialog("재직 증명서를 제출해 주세요.")
                                return
                            }
                        }

                        // Checks run in a fixed order (income, then health, then employment
                        // insurance), so the user sees only the first missing document.
                        if(health == null) {
                            showNoticeDialog("건강보험 자격득실확인서를 제출해 주세요.")
                            return
                        }

                        // 고용보험 자격득실확인서가 필참일때
                        if(bind.hiringInsurance.isRequired && hiring == null) {
                            showNoticeDialog("고용보험 자격득실확인서를 제출해 주세요.")
                            return
                        }

                        // New submissions carry only mime type and uri, with no doc info; by this
                        // point income and health are known to be non-null.
                        viewModel.secondIncomeDocument = PreApplicationUploadFile(
                            bind.income.mimeType,
                            income)
                        viewModel.secondHealthInsuranceDocument =
                            PreApplicationUploadFile(
                            bind.healthInsurance.mimeType,
                            health)
                        // The employment insurance entry stays null when the form is optional and
                        // left empty.
                        viewModel.secondHiringInsuranceDocument = hiring?.let {
                            PreApplicationUploadFile(
                                bind.hiringInsurance.mimeType,
                                it)
                        }

                        // Moves on to the pregnancy document step, passing the subtitle for step
                        // five of five.
                        with(FragmentExtension) { parentFragmentManager.changeFragment(
                            this@PreApplicationSecondIncomeDocumentFragment,
                            PreApplicationPregnantDocumentFragment.newInstance("증명서 제출 5단계 중 5단계"),
                            false,
                            FragmentExtension.DEFAULT_PAGE_ANIMATION
                        ) }
                    }

                }
            }
        }
    }

    private fun setupModifyViews() {
        // 수정하기 체크
        if(!viewModel.isModifyMode) return
        bind.titleView.text = "신청정보 수정하기"
        bind.btnConfirm.text = "다시 등록하기"

        // all on an empty list is true, so with all three DocInfo arguments null isHidingBtn is
        // true as well. Example: statuses 1, 3 and a hiring doc with 1 give isHidingBtn false; no
        // entry has status 2 and hiringDoc exists, so isReviewing is true and the confirm button
        // is hidden.
        var isHidingBtn = listOfNotNull(incomeDoc, healthDoc, hiringDoc).all { it.status == 3 }

        // 상태 2인 서류가 없고 고용보험 서류가 있을때
        val isReviewing = listOfNotNull(incomeDoc, healthDoc, hiringDoc).none { it.status == 2 }
                && hiringDoc != null

        // Example: income status 2, health 3, no hiring doc gives isHidingBtn false and
        // isReviewing false, so the button stays visible.
        if(isReviewing ||  isHidingBtn) {
            bind.btnConfirm.visibility = View.GONE
        } else {
            bind.btnConfirm.visibility = View.VISIBLE
        }

        // 전부 승인 완료
        if(isHidingBtn) {
            // This branch is tested first, so when every doc has status 3 and hiringDoc exists
            // (both flags true), the verified text wins over the under-review text.
            bind.subTitle.text = "제출하신 서류가 인증되었습니다."
            bind.subTitle.setTextColor(Color.parseColor("#0aa64d"))
            bind.subTitle.typeface =  ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
            bind.subTitle.visibility = View.VISIBLE
            // In the all-approved state, the employment insurance form stays selectable only when
            // a hiring doc was passed in.
            bind.hiringInsurance.isSelectable = hiringDoc != null
        } else if(!isReviewing) {
            // Neither flag is set, which means some document has status 2 or there is no hiring
            // doc; the subtitle is cleared and hidden while the confirm button stays visible.
            bind.subTitle.text = ""
            bind.subTitle.visibility = View.GONE
        } else {
            bind.subTitle.text = "제출하신 서류를 심사 중입니다."
            bind.subTitle.setTextColor(Color.parseColor("#357ce5"))
            bind.subTitle.typeface =  ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
            bind.subTitle.visibility = View.VISIBLE
        }

        // Each seeded entry has a null uri and the server doc info, so setupViews takes the
        // setPdfFromFile or setImageFromFile branch for it.
        viewModel.secondIncomeDocument = incomeDoc?.let { PreApplicationUploadFile(it.mimeType, null, it) }
        viewModel.secondHealthInsuranceDocument = healthDoc?.let { PreApplicationUploadFile(it.mimeType, null, it) }
        viewModel.secondHiringInsuranceDocument = hiringDoc?.let { PreApplicationUploadFile(it.mimeType, null, it) }
    }

    private fun setupViews() {
        // formContainer holds the income form; non-PreApplicationUploadFormView children are
        // skipped by the safe cast.
        bind.formContainer.children.forEach { child ->
            (child as? PreApplicationUploadFormView)?.apply {
                // set init data
                if (viewModel.secondIncomeDocument != null && id == bind.income.id) {
                    // Precondition: a view model entry has either a uri or a doc. Entries from
                    // this file always have one of them, and a null uri with a null doc would
                    // throw on the !!.
                    val data = viewModel.secondIncomeDocument!!
                    // Only the exact mime type string "pdf" goes to the PDF setters; any other
                    // value is drawn as an image.
                    if (data.mimeType == "pdf") {
                        data.uri?.let { setPdf(it) } ?: setPdfFromFile(data.doc!!)
                    } else {
                        data.uri?.let {
                            setImage(it)
                        } ?: setImageFromFile(data.doc!!)
                    }
                }

                // Preview uses the uri inside the document's url. A null or empty value only shows
                // a toast; "image" opens the full-screen viewer at index 0, and any other mime
                // type opens the PDF viewer.
                setOnClickPreviewButton { doc ->
                    val uri = doc.url?.uri
                    if (uri.isNullOrEmpty()) {
                        toast("파일이 존재하지 않아요.")
                    } else {
                        if(doc.mimeType == "image") {
                            ImageFullActivity.startActivity(this@PreApplicationSecondIncomeDocumentFragment,arrayOf(uri),0,false)
                        } else {
                            PdfViewerActivity.startActivity(this@PreApplicationSecondIncomeDocumentFragment, uri)
                        }
                    }
                }

                // Dialog positions map to 0 camera, 1 gallery, 2 PDF file; other positions do
                // nothing.
                setOnClickRegisterButton { formView ->
                    val dialog = FileTypeDialog.newInstance { position ->
                        when (position) {
                            0 -> { // camera
                                requestPermissionCheck(
                                    "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                                    true,
                                    *PermissionCheckUtils.CAMERA_PERMISSIONS
                                ) { result ->
                                    if (result) {
                                        // currentForm is set only after permission is granted, so
                                        // a denial leaves any earlier pending form untouched.
                                        currentForm = formView
                                        // A fresh temp file is created per capture and handed to
                                        // the camera intent; the same file is read back in
                                        // takePictureLauncher.
                                        tempImageFile = ImageUtils.createTempImageFile(requireContext())
                                        takePictureLauncher.launch(ImageUtils.initTakePhotoIntent(requireContext(), tempImageFile!!))
                                    } else {
                                        showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                                    }
                                }
                            }

                            1 -> { // gallery
                                // On Android 13 and above, the system photo picker needs no
                                // storage permission and is limited to images; older versions go
                                // through the storage permission and ImagePickerActivity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    currentForm = formView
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
                                    ) { result ->
                                        if (result) {
                                            currentForm = formView
                                            // The picked images come back through galleryLauncher,
                                            // which reads a Uri array from the result extras.
                                            ImagePickerActivity.launch(
                                                this@PreApplicationSecondIncomeDocumentFragment,
                                                1,
                                                galleryLauncher
                                            )
                                        } else {
                                            showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                                        }
                                    }
                                }
                            }

                            2 -> { // file
                                // The picker is limited to PDFs through ACTION_GET_CONTENT with
                                // CATEGORY_OPENABLE, and the result is handled by
                                // filePickerLauncher.
                                currentForm = formView
                                val openPdf =
                                    Intent(Intent.ACTION_GET_CONTENT).apply {
                                        type = "application/pdf"
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    }
                                filePickerLauncher.launch(openPdf)
                            }
                        }
                    }
                    dialog.show(parentFragmentManager, null)
                }
            }
        }

        // formContainer2 holds the health insurance and employment insurance forms; preview and
        // register follow the same flow as the income container.
        bind.formContainer2.children.forEach { child ->
            (child as? PreApplicationUploadFormView)?.apply {
                // set init data
                if (viewModel.secondHealthInsuranceDocument != null && id == bind.healthInsurance.id) {
                    val data = viewModel.secondHealthInsuranceDocument!!
                    if (data.mimeType == "pdf") {
                        data.uri?.let { setPdf(it) } ?: setPdfFromFile(data.doc!!)
                    } else {
                        data.uri?.let {
                            setImage(it)
                        } ?: setImageFromFile(data.doc!!)
                    }
                }

                // Same initial-data rule as for health insurance: the uri wins when present,
                // otherwise the doc info must be set.
                if (viewModel.secondHiringInsuranceDocument != null && id == bind.hiringInsurance.id) {
                    val data = viewModel.secondHiringInsuranceDocument!!
                    if (data.mimeType == "pdf") {
                        data.uri?.let { setPdf(it) } ?: setPdfFromFile(data.doc!!)
                    } else {
                        data.uri?.let {
                            setImage(it)
                        } ?: setImageFromFile(data.doc!!)
                    }
                }

                setOnClickPreviewButton { doc ->
                    val uri = doc.url?.uri
                    if (uri.isNullOrEmpty()) {
                        toast("파일이 존재하지 않아요.")
                    } else {
                        if(doc.mimeType == "image") {
                            ImageFullActivity.startActivity(this@PreApplicationSecondIncomeDocumentFragment,arrayOf(uri),0,false)
                        } else {
                            PdfViewerActivity.startActivity(this@PreApplicationSecondIncomeDocumentFragment, uri)
                        }
                    }
                }

                setOnClickRegisterButton { formView ->
                    val dialog = FileTypeDialog.newInstance { position ->
                        when (position) {
                            0 -> { // camera
                                requestPermissionCheck(
                                    "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                                    true,
                                    *PermissionCheckUtils.CAMERA_PERMISSIONS
                                ) { result ->
                                    if (result) {
                                        currentForm = formView
                                        tempImageFile = ImageUtils.createTempImageFile(requireContext())
                                        takePictureLauncher.launch(ImageUtils.initTakePhotoIntent(requireContext(), tempImageFile!!))
                                    } else {
                                        showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                                    }
                                }
                            }

                            1 -> { // gallery
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    currentForm = formView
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
                                    ) { result ->
                                        if (result) {
                                            currentForm = formView
                                            ImagePickerActivity.launch(
                                                this@PreApplicationSecondIncomeDocumentFragment,
                                                1,
                                                galleryLauncher
                                            )
                                        } else {
                                            showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                                        }
                                    }
                                }
                            }

                            2 -> { // file
                                currentForm = formView
                                val openPdf =
                                    Intent(Intent.ACTION_GET_CONTENT).apply {
                                        type = "application/pdf"
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    }
                                filePickerLauncher.launch(openPdf)
                            }
                        }
                    }
                    dialog.show(parentFragmentManager, null)
                }
            }
        }

        // Type 1 makes employment insurance mandatory, while types 2 and 3 make it optional and
        // retitle the income form as the business registration certificate. Any other value leaves
        // the layout defaults.
        when(viewModel.selectIncomeType) {
            1 -> {
                bind.title.text = "(임직원-배우자) 재직 증명서를\n제출해 주세요"
                bind.title2.text = "(임직원-배우자) 건강보험 및 고용보험\n자격득실확인서를 제출해 주세요."
                bind.income.setTitle("재직 증명서")
                bind.hiringInsurance.optional = false
            }
            2 -> {
                bind.title.text = "(대표) 사업자등록증명원을\n제출해 주세요"
                bind.title2.text = "(대표) 건강보험 및 고용보험\n자격득실확인서를 제출해 주세요."
                bind.income.setTitle("사업자등록증명원")
                bind.hiringInsurance.optional = true
            }
            3 -> {
                bind.title.text = "(대표-배우자) 사업자등록증명원을\n제출해 주세요"
                bind.title2.text = "(대표-배우자) 건강보험 및 고용보험\n자격득실확인서를 제출해 주세요."
                bind.income.setTitle("사업자등록증명원")
                bind.hiringInsurance.optional = true
            }
        }
    }

    /**
     * Launchers are property initializers so they are registered before the fragment is created,
     * as registerForActivityResult requires. A null uri means the picker was cancelled; this
     * returns without clearing currentForm.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri == null) return@registerForActivityResult
        val imageUri = uri
        currentForm?.setImage(imageUri)
        currentForm = null
    }

    /**
     * A non-OK result clears currentForm so a later result cannot land in the wrong form.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }

        // Reads a Uri array under IMAGE_DATA_EXTRA_CODE, using the typed getter on Android 13 and
        // above and a cast of each element on older versions.
        val list = result.data?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.run {
                    map { it as Uri }
                }?.toTypedArray()
            }
        }

        // Only the first uri is used; when the array is null or empty, currentForm is left as it
        // was.
        list?.firstOrNull()
            ?.let {
                currentForm?.setImage(it)
                currentForm = null
            }
    }

    /**
     * The camera result carries no data here; the image is read from tempImageFile, which the
     * camera intent was given.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }

        // If tempImageFile is null, the pending form is dropped instead of being given an image.
        val imageFile = tempImageFile ?: kotlin.run {
            currentForm = null
            return@registerForActivityResult
        }

        // tempImageFile is not cleared here, so it keeps pointing at the last capture until the
        // next camera launch replaces it.
        currentForm?.setImage(imageFile.toUri())
        currentForm = null
    }

    /**
     * The PDF uri is taken from the result intent's data; a missing uri leaves currentForm set.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) {
            currentForm = null
            return@registerForActivityResult
        }

        result.data?.data?.let { uri ->
            currentForm?.setPdf(uri)
            currentForm = null
        }
    }

    companion object {
        private const val SUB_TITLE_BUNDLE_KEY: String = "SUB_TITLE_BUNDLE_KEY"
        private const val INCOME_BUNDLE_KEY = "INCOME_BUNDLE_KEY"
        private const val HEALTH_BUNDLE_KEY = "HEALTH_BUNDLE_KEY"
        private const val HIRING_BUNDLE_KEY = "HIRING_BUNDLE_KEY"

        /**
         * Factory for the new-application path: it stores only the subtitle, so incomeDoc,
         * healthDoc and hiringDoc resolve to null.
         */
        fun newInstance(
            subTitle: String
        ): PreApplicationSecondIncomeDocumentFragment {
            return PreApplicationSecondIncomeDocumentFragment().apply {
                arguments = Bundle().apply {
                    putString(SUB_TITLE_BUNDLE_KEY, subTitle)
                }
            }
        }

        /**
         * Factory for the modify path: it stores the three DocInfo values (any may be null) and no
         * subtitle, so subTitle reads as an empty string.
         */
        fun newInstance(
            incomeDoc: PreApplicationStatusDetailInfo.DocInfo?,
            healthDoc: PreApplicationStatusDetailInfo.DocInfo?,
            hiringDoc: PreApplicationStatusDetailInfo.DocInfo?
        ): PreApplicationSecondIncomeDocumentFragment {
            return PreApplicationSecondIncomeDocumentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INCOME_BUNDLE_KEY, incomeDoc)
                    putSerializable(HEALTH_BUNDLE_KEY, healthDoc)
                    putSerializable(HIRING_BUNDLE_KEY, hiringDoc)
                }
            }
        }
    }

    /**
     * Re-read from the arguments on each access; it falls back to an empty string when the
     * arguments or the key are missing.
     */
    private val subTitle: String
        get() = arguments?.getString(SUB_TITLE_BUNDLE_KEY, "") ?: ""

    /**
     * Resolved once on first access. Android 13 and above use the typed getSerializable; older
     * versions cast with as?, so an absent key or a wrong type yields null.
     */
    private val incomeDoc: PreApplicationStatusDetailInfo.DocInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(INCOME_BUNDLE_KEY, PreApplicationStatusDetailInfo.DocInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(INCOME_BUNDLE_KEY) as? PreApplicationStatusDetailInfo.DocInfo
        }
    }

    /**
     * Same lazy, version-split lookup as incomeDoc, under HEALTH_BUNDLE_KEY.
     */
    private val healthDoc: PreApplicationStatusDetailInfo.DocInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(HEALTH_BUNDLE_KEY, PreApplicationStatusDetailInfo.DocInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(HEALTH_BUNDLE_KEY) as? PreApplicationStatusDetailInfo.DocInfo
        }
    }

    /**
     * Same lookup under HIRING_BUNDLE_KEY; whether it is null drives isReviewing, docSubmitIdx and
     * whether the employment insurance form stays selectable.
     */
    private val hiringDoc: PreApplicationStatusDetailInfo.DocInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(HIRING_BUNDLE_KEY, PreApplicationStatusDetailInfo.DocInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(HIRING_BUNDLE_KEY) as? PreApplicationStatusDetailInfo.DocInfo
        }
    }
}
