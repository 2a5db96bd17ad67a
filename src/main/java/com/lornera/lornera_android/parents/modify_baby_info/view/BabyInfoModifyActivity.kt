/*
 * Shows an edit screen for one stored baby profile, identified by an index passed in the launching
 * intent, and sends the edited name, birth or due date, sex, notes and optional new photo through
 * BabyInfoModifyViewModel. onCreate checks the index, observes the view model's babyInfo and
 * updateResult, wires listeners, shows a progress dialog and requests the profile. setBabyInfo
 * then fills the form, and onClick handles the due-date toggle, sex buttons, photo source choice
 * and save. Camera, photo picker and ImagePickerActivity results all end in handleSelectedImage.
 * The due-date toggle's tag ("0" or "1") is both its UI state and the isPregnant value sent on
 * save.
 */
package com.lornera.lornera_android.parents.modify_baby_info.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.databinding.ActivityBabyInfoModifyBinding
import com.lornera.lornera_android.parents.modify_baby_info.viewmodel.BabyInfoModifyViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.jetbrains.anko.internals.AnkoInternals
import org.joda.time.LocalDate

/**
 * Implements View.OnClickListener itself, so one onClick dispatches by view id for every tappable
 * control in the form.
 */
class BabyInfoModifyActivity :
    BaseActivity<ActivityBabyInfoModifyBinding>(),
    View.OnClickListener{
    companion object {
        private const val BABY_IDX_EXTRA_KEY = "BABY_IDX_EXTRA_KEY"
        const val REQUEST_CODE = 9021
        /**
         * Launches only when context is a Fragment or an Activity; any other object does nothing.
         * Both paths use REQUEST_CODE, so the caller can match the RESULT_OK set by
         * handleUpdateResult after a successful save.
         */
        fun startActivity(context: Any, bidx: Int) {
            if(context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        BabyInfoModifyActivity::class.java,
                        arrayOf(BABY_IDX_EXTRA_KEY to bidx)
                    ),
                    REQUEST_CODE
                )
            }
            if(context is Activity){
                AnkoInternals.internalStartActivityForResult(
                    context,
                    BabyInfoModifyActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(BABY_IDX_EXTRA_KEY to bidx)
                )
            }
        }
    }

    /*------------------
           Fields
    ------------------*/
    private val bidx by lazy {
        // Missing extras or a missing key both give -1, which onCreate treats as an invalid index
        // and closes the screen.
        intent.extras?.getInt(
            BABY_IDX_EXTRA_KEY, -1
        ) ?: -1
    }
    /**
     * True when the loaded profile had a thumbnail or the user picked an image here; checkBabySex
     * reads it so the default sex illustration never overwrites a real photo.
     */
    private var isAddedProfileImage = false
    /**
     * Holds selectBabySex and tempImageFile as well as the LiveData, so these values live outside
     * the activity instance.
     */
    private val viewModel : BabyInfoModifyViewModel by viewModels()
    private val babyNameWatcher : BabyNameWatcher by lazy{
        BabyNameWatcher()
    }
    private val babyBirthDateWatcher : BabyBirthDateWatcher by lazy{
        BabyBirthDateWatcher()
    }
    /**
     * Non-null only after a pick or capture in this screen; on save it becomes the multipart
     * image, and null means no new image is sent.
     */
    private var profileImageUri : Uri? = null


    /*-------------------------------
        Activity Result Launcher
    -------------------------------*/
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Callback is invoked after the user selects a media item or closes the photo picker.
        if (uri != null) {
            // A null uri means the picker was closed without a choice, so the current image is
            // kept.
            handleSelectedImage(uri)
        }
    }

    /*카메라를 통해서 사진을 촬영한 경우*/
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The camera writes into the temp file given in the launch intent, so only the result code
        // is checked, not the returned data.
        if (it.resultCode == Activity.RESULT_OK) {
            // Take Photo가 성공한 경우 임시 파일로 생성한 file 객체를 uri 형태로 변환해서 처리
            if(viewModel.tempImageFile != null) {
                // The file was created in the view model just before launch, so its path is still
                // available when the result returns after a configuration change.
                val uri = Uri.fromFile(viewModel.tempImageFile!!)
                handleSelectedImage(uri)
            }
        }
    }

    override fun inflateBinding(): ActivityBabyInfoModifyBinding {
        return ActivityBabyInfoModifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        // -1 is the sentinel from bidx when the launching intent carried no index.
        if(bidx == -1){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // 아이 정보 상태 값 옵저빙하여 화면에 데이터 셋팅
        viewModel.babyInfo.observe(this){ babyInfo ->
            setBabyInfo(babyInfo)
        }

        // 아이 정보 수정 상태 값 옵저빙하여 화면에 현재 상태를 업데이트
        viewModel.updateResult.observe(this){ resCode ->
            handleUpdateResult(resCode)
        }

        // Inside apply, this is the binding, so the activity is named explicitly as the click
        // listener.
        bind.apply {
            toolbar.setNavigationOnClickListener { onBackPressedCompat() }
            babyInfoBoy.setOnClickListener(this@BabyInfoModifyActivity)
            babyInfoGirl.setOnClickListener(this@BabyInfoModifyActivity)
            babyInfoModifyProfileImage.setOnClickListener(this@BabyInfoModifyActivity)
            modifyBabyInfoCheckDueDate.setOnClickListener(this@BabyInfoModifyActivity)
            babyInfoModifySave.setOnClickListener(this@BabyInfoModifyActivity)
            babyInfoModifyName.inputView.addTextChangedListener(babyNameWatcher)
            babyInfoModifyBitrhDate.inputView.addTextChangedListener(babyBirthDateWatcher)
        }

        // The progress dialog stays up until babyInfo emits; setBabyInfo removes it whether or not
        // data arrived.
        executeProgressDialog()
        viewModel.getBabyInfo(bidx)
    }

    // onDestroy 시 텍스트 체인지 옵저버 제거
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watchers added in onCreate so they stop calling updateSaveButton on the
        // binding after destruction.
        bind.babyInfoModifyName.inputView.removeTextChangedListener(babyNameWatcher)
        bind.babyInfoModifyBitrhDate.inputView.removeTextChangedListener(babyBirthDateWatcher)
    }

    // 아이 정보 수정 종료 시
    override fun onBackPressedCompat() {
        // Only a callback value of 0 finishes the screen; any other value leaves the form open
        // with its edits.
        CheckActionDialogFragment.newInstance("아이 정보 수정을 종료할까요?"){
            if(it == 0){
                finish()
            }
        }.show(supportFragmentManager, null)
    }

    override fun onClick(v: View?) {
        if(v == null) return
        when (v.id) {
            // 출산 예정일 체크박스를 선택할 경우
            bind.modifyBabyInfoCheckDueDate.id -> {
                // 태그 값이 없으면 처리하지 않음
                if (v.tag == null) return

                // The tag is first set in setBabyInfo from babyInfo.isPregnant, so before data
                // loads it is null and the click is ignored. "0" means birth date mode, "1" means
                // due-date mode; each click flips it and the title, hint and check icon follow.
                if (v.tag == "0") {
                    // 출산 예정일인 경우
                    v.tag = "1" // update tag
                    bind.modifyBabyInfoBirthDateTitle.text = "출산 예정일" // 타이틀 변경
                    bind.babyInfoModifyBitrhDate.inputView.hint = "아이 출산 예정일을 입력해 주세요." // 힌트 변경
                    bind.modifyBabyInfoCheckDueDate.apply { // UI 업데이트
                        setDrawable(R.drawable.ic_circle_check_purple, 0, 0, 0)
                        setTextColor(Color.parseColor("#3c3c3c"))
                    }
                } else {
                    // 생년월일인 경우
                    v.tag = "0" // update tag
                    bind.modifyBabyInfoBirthDateTitle.text = "생년월일" // 타이틀 변경
                    bind.babyInfoModifyBitrhDate.inputView.hint = "아이 생년월일을 입력해 주세요." // 힌트 변경
                    bind.modifyBabyInfoCheckDueDate.apply { // UI 업데이트
                        setDrawable(R.drawable.ic_circle_check_gray, 0, 0, 0)
                        setTextColor(Color.parseColor("#b4b4b4"))
                    }
                }
            }
            // 아들 or 딸이 Click 된 경우 해당 값 업데이트 및 UI 업데이트
            bind.babyInfoBoy.id, bind.babyInfoGirl.id -> checkBabySex(v.id)
            // 정보 저장 버튼 클릭 시
            bind.babyInfoModifySave.id -> {
                // 생년월일 / 출산 예정일 값 유효성 검증
                if(!isValidBirthDate(bind.babyInfoModifyBitrhDate.inputView.text.toString())){
                    // The message follows the current tag, so the user is told to fix the field
                    // the title currently names.
                    val msg = if(bind.modifyBabyInfoCheckDueDate.tag == "0"){
                        "아이의 올바른 생년월일을 입력해 주세요.\n예) 20200101 (2020년 1월 1일)"
                    } else {
                        "아이의 올바른 출산예정일을 입력해 주세요.\n예) 20200101 (2020년 1월 1일)"
                    }
                    showNoticeDialog(msg)
                    return
                }

                // 프로필 사진을 추가한 경우 파일을 multipart로 변환
                val thumbnailFile = if(profileImageUri != null){
                    // The part is named "profile_image"; the call can return null, which the next
                    // check handles.
                    ImageUtils.toMultipartBody(uri = profileImageUri!!, context = this, "profile_image")
                } else {
                    null
                }

                // 프로필 사진을 추가한 경우이나 thumbnail File이 null 인 경우 예외 처리
                if(thumbnailFile == null && profileImageUri != null) {
                    // Only an image the user chose but that could not be read stops the save; with
                    // no chosen image the save goes ahead.
                    val msg = getString(R.string.global_error_not_exist_photo)
                    toast(msg)
                    return
                }

                // The dialog is removed in handleUpdateResult once updateResult emits.
                executeProgressDialog()
                // birthDate drops the first two digits after validation, e.g. "20200101" becomes
                // "200101". isPregnant is the toggle tag as an int, so "1" sends 1. image is null
                // when no new photo was picked.
                viewModel.modifyBabyInfo(
                    bidx = bidx,
                    name = bind.babyInfoModifyName.inputView.text.toString(),
                    birthDate = bind.babyInfoModifyBitrhDate.inputView.text.toString().substring(2),
                    sex = viewModel.selectBabySex,
                    precaution = bind.babyInfoModifyDetail.text.toString(),
                    isPregnant = bind.modifyBabyInfoCheckDueDate.tag.toString().toInt(),
                    image = thumbnailFile
                )
            }
            bind.babyInfoModifyProfileImage.id -> {
                // The callback value picks the source: 0 opens the camera, 1 the gallery path;
                // other values do nothing.
                FileTypeDialog.newInstance(showType = 0) {
                    when(it){
                        0 -> {
                            // 권한 설정 요청하고 true false 로 콜백
                            requestPermissionCheck(
                                "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                                requirePermissionSettings = true,
                                *PermissionCheckUtils.CAMERA_PERMISSIONS
                            ) { isGranted: Boolean ->
                                if(isGranted) {
                                    // 사진 촬영을 위한 카메라 호출
                                    viewModel.tempImageFile = ImageUtils.createTempImageFile(this)
                                    // The temp file is created before launching so
                                    // takePictureLauncher can turn it into a Uri when the camera
                                    // returns.
                                    takePictureLauncher.launch(ImageUtils.initTakePhotoIntent(this, viewModel.tempImageFile!!))
                                } else {
                                    showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                                }
                            }
                        }
                        1 -> {
                            // 그 외에는 저장소 권한 체크 후 ImagePicker 사용
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // sdk 33 이상인 경우 Photo picker 사용
                                // The system photo picker needs no storage permission, so API 33
                                // and above skip the permission request used below.
                                pickMediaLauncher.launch(
                                    PickVisualMediaRequest(
                                        ActivityResultContracts.PickVisualMedia.ImageOnly
                                    )
                                )
                            } else {
                                // 저장소 권한 체크
                                requestPermissionCheck(
                                    "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                                    requirePermissionSettings = true,
                                    *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                                ) { isGranted: Boolean ->
                                    if(isGranted) {
                                        // ImagePickerActivity returns its result through
                                        // onActivityResult rather than a registered launcher.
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
        }
    }

    // 아이의 생년월일 입력 값 옵저빙
    private inner class BabyBirthDateWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        /**
         * Runs on every edit of the date field; only emptiness matters here, and the 8-digit check
         * waits until save.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSaveButton()
        }
        override fun afterTextChanged(s: Editable?) { }
    }

    // 아이의 이름 정보 입력 옵저빙
    private inner class BabyNameWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        /**
         * Runs on every edit of the name field so the save button appears or hides as the field
         * becomes non-empty or empty.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSaveButton()
        }
        override fun afterTextChanged(s: Editable?) { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only results from ImagePickerActivity; the profile screen's own request code is
        // not expected here.
        if ((resultCode == RESULT_OK) && (requestCode == ImagePickerActivity.REQUEST_CODE)) {
            // IMAGE_DATA_EXTRA_CODE 를 얻는 방법을 sdk level 별 구분
            val mUriList = data?.let {
                // API 33 and above use the typed getter. Older versions read an untyped Parcelable
                // array and cast each element to Uri. Either way only the first Uri is used, and
                // an empty array gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
                } else {
                    val uriList = data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")
                    uriList?.map { it as Uri }?.toTypedArray()
                }?.firstOrNull()
            }
            // 파일 선택 후 -> 해당 이미지 URL을 View에 표시
            mUriList?.let { imageUri ->
                handleSelectedImage(imageUri)
            }
        }
    }

    // 프로필 이미지 선택 완료 후 처리
    private fun handleSelectedImage(imageUri : Uri?){
        // Null input is ignored so a failed lookup keeps the current image and flags.
        if(imageUri == null) return
        profileImageUri = imageUri
        // Set before any later sex change, so checkBabySex will no longer replace the picked photo
        // with an illustration.
        isAddedProfileImage = true
        // 해당 이미지 URL을 View에 표시
        ImageUtils.setImageIntoView(
            this@BabyInfoModifyActivity, profileImageUri, bind.babyInfoModifyProfileImage
        )
    }

    // 아이 정보 수정 결과 처리
    private fun handleUpdateResult(resCode : Int){
        // Removed first so the dialog closes for every result code. Code 0 returns RESULT_OK to
        // the caller and closes. Codes 1 and 2 only toast and keep the screen open for a retry.
        // Other codes only close the dialog.
        removeProgressDialog()
        when(resCode){
            0 -> {
                setResult(RESULT_OK)
                toast("아이정보 수정이 완료되었어요.")
                finish()
            }
            1 -> { toast("아이정보 수정이 완료되지 못했어요. 잠시 후 다시 시도해 주세요.") }
            2 -> { toast("아이정보 수정이 완료됐지만 이미지 업데이트에 실패했어요. 잠시 후 다시 시도해 주세요.") }
        }
    }

    // 서버에서 받아온 아이 정보로 UI 구성
    private fun setBabyInfo(babyInfo : BabyInfoModel?) {
        // Always dismisses the loading dialog; a null profile means nothing can be edited, so the
        // screen closes.
        removeProgressDialog()
        if(babyInfo == null){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        // 아이 프로필 이미지
        // 이전 이미지가 존재하는 경우
        isAddedProfileImage = babyInfo.profileImage?.thumbnailUri != null
        // A null thumbnail still goes through setImageIntoView; checkBabySex below then applies
        // the default illustration because isAddedProfileImage is false.
        ImageUtils.setImageIntoView(this, babyInfo.profileImage?.thumbnailUri, bind.babyInfoModifyProfileImage)
        // 아이 이름
        bind.babyInfoModifyName.inputView.setText(babyInfo.name)
        // Called on both input fields right after they are filled from the server data.
        bind.babyInfoModifyName.setShowErrorMsg(true)
        // 아이 생년월일
        bind.babyInfoModifyBitrhDate.inputView.setText(babyInfo.getBirthDate8digit())
        bind.babyInfoModifyBitrhDate.setShowErrorMsg(true)
        // 아이 참고사항
        bind.babyInfoModifyDetail.setText(babyInfo.precaution)
        // 임신 중이 아닌 경우
        if (babyInfo.isPregnant == 0) {
            // 타이틀 업데이트
            bind.modifyBabyInfoBirthDateTitle.text = "생년월일"
            // 힌트 업데이트
            bind.babyInfoModifyBitrhDate.inputView.hint = "아이 생년월일을 입력해 주세요."
            // UI 업데이트
            bind.modifyBabyInfoCheckDueDate
                .apply {
                    // Seeds the toggle tag that onClick flips and that save sends as isPregnant.
                    tag = "0"
                    setDrawable(R.drawable.ic_circle_check_gray, 0, 0, 0)
                    setTextColor(Color.parseColor("#b4b4b4"))
                }
        } else {
            // 타이틀 업데이트
            bind.modifyBabyInfoBirthDateTitle.text = "출산 예정일"
            // 힌트 업데이트
            bind.babyInfoModifyBitrhDate.inputView.hint = "아이 출산 예정일을 입력해 주세요."
            // UI 업데이트
            bind.modifyBabyInfoCheckDueDate
                .apply {
                    // Any isPregnant other than 0 is shown as due-date mode with tag "1".
                    tag = "1"
                    setDrawable(R.drawable.ic_circle_check_purple, 0, 0, 0)
                    setTextColor(Color.parseColor("#3c3c3c"))
                }
        }
        // 아이 성별 업데이트
        viewModel.selectBabySex = babyInfo.sex
        // Called without an id, so it only repaints from the loaded sex instead of changing it.
        checkBabySex()
        // setText above already fired the watchers, but before selectBabySex was assigned, so the
        // button state is recomputed now with the real sex.
        updateSaveButton()
    }

    // 아이 성별을 체크해서 해당 UI 업데이트
    private fun checkBabySex(id : Int? = null) {
        // A null id means repaint only; otherwise the tapped view decides the stored value.
        if(id != null){
            // Any id other than the boy button gives 1, so the girl button and any other id both
            // select girl.
            viewModel.selectBabySex = if (id == bind.babyInfoBoy.id) {
                0
            } else {
                1
            }
        }
        // 아들을 선택한 경우와 딸을 선택한 경우 UI 업데이트
        if (viewModel.selectBabySex == 0) {
            // The default boy or girl picture is shown only when the baby had no stored or picked
            // profile image, so an existing photo is not replaced.
            if(!isAddedProfileImage){
                bind.babyInfoModifyProfileImage.setImageResource(R.drawable.ic_baby_boy_normal)
            }
            bind.babyInfoBoy.setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
            bind.babyInfoBoy.setTextColor(Color.parseColor("#ffffff"))
            bind.babyInfoGirl.setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
            bind.babyInfoGirl.setTextColor(Color.parseColor("#3c3c3c"))
        } else {
            if(!isAddedProfileImage){
                bind.babyInfoModifyProfileImage.setImageResource(R.drawable.ic_baby_girl_normal)
            }
            bind.babyInfoBoy.setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
            bind.babyInfoBoy.setTextColor(Color.parseColor("#3c3c3c"))
            bind.babyInfoGirl.setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
            bind.babyInfoGirl.setTextColor(Color.parseColor("#ffffff"))

        }
    }

    // 아이 이름과 생년월일이 유요한 값으로 입력되있는지 확인하고 저장버튼 UI 업데이트
    private fun updateSaveButton() {
        // Hidden while the name or date is empty or no sex is selected (-1). Date format is not
        // checked here; that happens on save.
        if ((bind.babyInfoModifyName.inputView.text.isNullOrEmpty()) ||
            (bind.babyInfoModifyBitrhDate.inputView.text.isNullOrEmpty()) ||
            (viewModel.selectBabySex == -1)
        ) {
            // Fades only from fully shown (1) or fully hidden (0), so a change during a running
            // fade does not start a second one.
            if(bind.babyInfoModifySave.alpha == 1f){
                ViewAnimationUtils.startFadeOutAnimation(bind.babyInfoModifySave, 50)
            }
            return
        }
        if(bind.babyInfoModifySave.alpha == 0f){
            ViewAnimationUtils.startFadeInAnimation(bind.babyInfoModifySave, 50)
        }
    }

    // 생년월일/ 출산 예정일 8자리 값 유효성 검사
    private fun isValidBirthDate(birthDate8digit: String): Boolean {
        // Works on exact 8-character input as yyyyMMdd, e.g. "20200101" gives 2020, 1, 1 and
        // returns true.
        if (birthDate8digit.length != 8) { return false }
        val year = birthDate8digit.substring(0, 4).toInt()
        val month = birthDate8digit.substring(4, 6).toInt()
        val day = birthDate8digit.substring(6, 8).toInt()
        // Joda's LocalDate rejects impossible values with an IllegalArgumentException subtype, so
        // "20200230" or "20201301" returns false.
        return try {
            LocalDate(year, month, day)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
