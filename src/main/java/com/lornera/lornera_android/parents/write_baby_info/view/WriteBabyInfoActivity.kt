/*
 * Collects a child's birth or due date, name, sex, precautions and an optional profile picture,
 * one step at a time, then sends them through WriteBabyViewModel. The step counter decides what
 * each press of the next button does. Each press slides the finished fields up, fades in the next
 * container, and setTextTitle then updates the heading and hides the next button. Text watchers
 * are attached and removed as steps change, and they show or hide the next button. A picture from
 * the camera, the system photo picker or ImagePickerActivity always lands in handleSelectedImage.
 * requestAddBaby sends the form, and the addedBabyInfo observer closes the screen with RESULT_OK
 * when the result code is 0.
 */
package com.lornera.lornera_android.parents.write_baby_info.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivityWriteBabyInfoBinding
import com.lornera.lornera_android.parents.write_baby_info.model.BabyRegisterModel
import com.lornera.lornera_android.parents.write_baby_info.viewmodel.WriteBabyViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivityForResult
import org.joda.time.LocalDate

/**
 * One onClick handles every button in the form by matching the clicked view's id against the
 * binding's view ids.
 */
class WriteBabyInfoActivity : BaseActivity<ActivityWriteBabyInfoBinding>(), View.OnClickListener {

    private val viewModel: WriteBabyViewModel by viewModels()

    /**
     * Converts 24 dp to pixels using the screen density, so a density of 3.0 gives 72f. Each
     * show*Container method passes it to getTargetViewHeight.
     */
    private val margin by lazy {
        resources.displayMetrics.density * 24
    }

    /**
     * Kept as a single lazy instance because removeTextChangedListener only detaches the exact
     * object that was added earlier.
     */
    private val babyNameInputWatcher by lazy {
        BabyNameInputWatcher()
    }

    private val babyBirthDateInputWatcher by lazy {
        BabyBirthDateInputWatcher()
    }

    //프로필 이미지 파일 보유
    private var profileImageUri: Uri? = null
    /**
     * Index of the visible step, from 0 (date) to 4 (profile picture). Only the next button
     * advances it, and setTextTitle reads it after each advance.
     */
    private var step: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        //아이의 정보 등록 결과 처리
        viewModel.addedBabyInfo.observe(this) {
            handleAddBabyResult(it)
        }

        //초기 UI 설정
        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        // These views all route through onClick below, where the view id selects the action.
        bind.profileImageView.setOnClickListener(this)
        bind.writeBabyInfoNextButton.setOnClickListener(this)
        bind.writeBabyInfoBoy.setOnClickListener(this)
        bind.writeBabyInfoGirl.setOnClickListener(this)
        bind.writeBabyInfoCheckDueDate.setOnClickListener(this)
        bind.skipButton.setOnClickListener(this)

        //생년월일 기입 설정
        bind.writeBabyInfoBirthDateEditView.inputView.apply {
            addTextChangedListener(babyBirthDateInputWatcher)
        }.also {
            showKeyboard(it)
        }

    }

    override fun inflateBinding(): ActivityWriteBabyInfoBinding {
        return ActivityWriteBabyInfoBinding.inflate(layoutInflater)
    }


    override fun onBackPressedCompat() {
        // Only choice 0 in the confirmation dialog closes the screen. Any other answer leaves the
        // form as it is.
        CheckActionDialogFragment.newInstance("아이 추가를 종료할까요?") {
            if(it == 0) {
                finish()
            }
        }.show(supportFragmentManager, null)
    }

    override fun onClick(v: View?) {
        // A null view has no id to match, so the click is ignored.
        v ?: return
        when (v.id) {
            //다음 UI 보여주기
            bind.writeBabyInfoNextButton.id -> {
                // Steps 0 to 3 each reveal the next container and increment step. Step 4 does not
                // increment, so each later press validates and submits again.
                when (step) {
                    0 -> { //이름 입력 UI
                        showNameInputContainer()
                        // Once the date step is left, edits to the date no longer toggle the next
                        // button. The name watcher takes over that job.
                        bind.writeBabyInfoBirthDateEditView.inputView.removeTextChangedListener(
                            babyBirthDateInputWatcher
                        )
                        bind.writeBabyInfoNameEditView.inputView.addTextChangedListener(
                            babyNameInputWatcher
                        )
                        step += 1
                    }

                    1 -> { //성별 선택 UI
                        hideKeyboard()
                        showSelectSexContainer()
                        step += 1
                    }

                    2 -> { //주의사항 입력 UI
                        hideKeyboard()
                        showPreCautionView()
                        // The name watcher stays attached through the sex step and is removed only
                        // when the precautions step opens.
                        bind.writeBabyInfoNameEditView.inputView.removeTextChangedListener(
                            babyNameInputWatcher
                        )
                        step += 1
                    }

                    3 -> { //프로필 이미지 선택 UI
                        hideKeyboard()
                        showProfileSelectView()
                        step += 1
                    }

                    4 -> { //아이 등록 요청
                        // A failed check returns early, so setTextTitle is skipped and the
                        // button's current state is kept.
                        if (!isValid()){
                            return
                        }
                        requestAddBaby()
                    }
                }
                // Runs after step has been advanced, so it reads the new value. After the first
                // press, step is 1 and the name heading appears.
                setTextTitle()
            }

            // 임신 중 버튼 설정
            bind.writeBabyInfoCheckDueDate.id -> {
                // The tag works as a "0"/"1" toggle for the due-date check. If no tag is set, the
                // click changes nothing.
                if (v.tag != null) {
                    //초기 체크가 안 된 경우
                    if (v.tag == "0") {
                        v.tag = "1"
                        (v as? VectorDrawableTextView)?.apply {
                            setDrawable(R.drawable.ic_circle_check_purple, 0, 0, 0)
                            setTextColor(Color.parseColor("#3c3c3c"))
                        }
                    } else {
                        v.tag = "0"
                        (v as? VectorDrawableTextView)?.apply {
                            setDrawable(R.drawable.ic_circle_check_gray, 0, 0, 0)
                            setTextColor(Color.parseColor("#b4b4b4"))
                        }
                    }

                    // The date label follows the new tag: "0" shows birth date and "1" shows due
                    // date.
                    if (v.tag == "0") { //생년월일
                        bind.writeBabyInfoBirthDate.text = "생년월일"
                    } else { //예정일
                        bind.writeBabyInfoBirthDate.text = "출산 예정일"
                    }

                    // The heading is rewritten only while the name container is still GONE, which
                    // means the user is on the first step. Later steps keep their own headings.
                    if (bind.writeBabyInfoNameContainer.visibility == View.GONE) {
                        bind.writeBabyInfoTitle.text = if (v.tag == "0") {
                            "아이 생년월일을 입력해 주세요!"
                        } else {
                            "아이 출산 예정일을 입력해 주세요!"
                        }
                    }
                }

            }

            //성별입력
            bind.writeBabyInfoBoy.id, bind.writeBabyInfoGirl.id -> {
                checkBabySex(v.id)
            }

            //프로필 이미지 선택
            bind.profileImageView.id -> {
                openImageSelector()
            }

            bind.skipButton.id -> {
                if(!isValid()){
                    return
                }
                // Skip discards any chosen picture, so the request is sent without an image part.
                profileImageUri = null
                requestAddBaby()
            }
        }
    }

    /*
    아기의 등록 정보를 적합한지 판변한다.
     */
    private fun isValid(): Boolean {
        // Checks run in a fixed order: empty date, empty name, malformed date, then missing sex.
        // The first failure stops validation.
        val birthDate8digit = bind.writeBabyInfoBirthDateEditView.inputView.text.toString()
        // 생년월일 or 예정일이 비었을때
        if(birthDate8digit.isEmpty()){
            showNoticeDialog("아이의 생년월일 또는 출산 예정일을 입력해 주세요.")
            return false
        }

        // name이 없을 경우
        val name = bind.writeBabyInfoNameEditView.inputView.text
        if(name.isNullOrEmpty()){
            showNoticeDialog("아이의 이름을 입력해 주세요.")
            return false
        }

        // 생년월일 or 예정일이 유효하지 않을때
        if(birthDate8digit.length != 8 || !isValidBirthDate(birthDate8digit)){
            // The due-date tag is parsed to an Int. A value of 1 picks the due-date message, and
            // any other value picks the birth-date message.
            val birthDateMsg = if (bind.writeBabyInfoCheckDueDate.tag.toString()
                    .toInt() == 1
            ) {
                "아이의 올바른 출산예정일을 입력해 주세요.\n예) 20200101 (2020년 1월 1일)"
            } else {
                "아이의 올바른 생년월일을 입력해 주세요.\n예) 20200101 (2020년 1월 1일)"
            }

            showNoticeDialog(birthDateMsg)
            return false
        }


        //성별이 체크 되지 않은 경우
        if (viewModel.selectBabySex == -1){
            return false
        }

        return true
    }

    /**
     * 생년월일이 정상적으로 입력되었는가 판변하기 위함
     */

    private fun isValidBirthDate(birthDate8digit: String): Boolean {
        //생년월일이 8자리가 아닌 경우
        if (birthDate8digit.length != 8) {
            // The 8-character check keeps the three fixed-range substring calls below in bounds.
            return false
        }

        // For "20200230", year=2020, month=2 and day=30. Joda rejects day 30 in February with an
        // IllegalArgumentException subclass, so the result is false.
        val year = birthDate8digit.substring(0, 4).toInt()
        val month = birthDate8digit.substring(4, 6).toInt()
        val day = birthDate8digit.substring(6, 8).toInt()

        return try {
            LocalDate(year, month, day)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }


    //글자 제목을 변경한다.
    private fun setTextTitle() {

        //주의사항 입력 모드가 아닐 때 다음 버튼을 감춘다.
        if(step != 3){
            if(bind.writeBabyInfoNextButton.alpha == 1f) {
                ViewAnimationUtils.startFadeOutAnimation(bind.writeBabyInfoNextButton, 50L)
            }
        }

        // step has already been incremented, so case 1 is the heading for the name step that was
        // just opened. Step 0 keeps the heading chosen by the due-date toggle.
        when (step) {
            1 -> bind.writeBabyInfoTitle.text = "아이 이름을 입력해 주세요!"
            2 -> bind.writeBabyInfoTitle.text = "아이 성별을 입력해 주세요!"
            3 -> bind.writeBabyInfoTitle.text = "아이에 대해 알아야할 내용을\n작성해 주세요."
            4 -> bind.writeBabyInfoTitle.text = "아이의 프로필 사진을\n등록해 주세요."
        }
    }

    //이름 입력 UI 등장
    private fun showNameInputContainer() {
        // The offset is the height of the container about to appear plus the margin. Every
        // container above it is shifted by this amount.
        val targetViewHeight =
            ViewAnimationUtils.getTargetViewHeight(bind.writeBabyInfoNameContainer, margin)

        // The label above the date field becomes visible now that the date is a finished entry.
        bind.writeBabyInfoBirthDate.visibility = View.VISIBLE

        ViewAnimationUtils.startTranslationAnimation(
            bind.writeBabyInfoBirthDateContainer,
            targetViewHeight,
            250L,
            object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // The name field fades in only after the slide ends. The date field starts
                    // showing errors, and focus with the keyboard moves to the name.
                    ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoNameContainer, 50L)
                    bind.writeBabyInfoBirthDateEditView.setShowErrorMsg(true)
                    showKeyboard(bind.writeBabyInfoNameEditView.inputView)
                }

                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
    }

    //성별 선택 UI 등장
    private fun showSelectSexContainer() {
        // The same offset is applied to the date and name containers so they move up together.
        val tracker = ViewAnimationUtils.getTargetViewHeight(bind.writeBabyInfoSexContainer, margin)
        bind.writeBabyInfoName.visibility = View.VISIBLE

        ViewAnimationUtils.startTranslationAnimation(
            bind.writeBabyInfoBirthDateContainer,
            tracker,
            250L,
            null
        )

        //성별을 입력하는 애니메이션 시작
        ViewAnimationUtils.startTranslationAnimation(
            bind.writeBabyInfoNameContainer,
            tracker,
            250L,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The sex choices fade in after the name container finishes sliding. The name
                    // field then starts showing errors.
                    ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoSexContainer, 50L)
                    bind.writeBabyInfoNameEditView.setShowErrorMsg(true)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
    }

    //주의사항 입력 UI 등장
    private fun showPreCautionView() {
        val targetViewHeight =
            ViewAnimationUtils.getTargetViewHeight(bind.writeBabyInfoPreCautionContainer, margin)
        // The sex label becomes visible as the sex choice becomes a finished entry.
        bind.writeBabyInfoSex.visibility = View.VISIBLE

        //생년월일, 이름 감춤 애니메이션 시작
        ViewAnimationUtils.startTranslationAnimation(bind.writeBabyInfoBirthDateContainer, targetViewHeight, 250L, null)
        ViewAnimationUtils.startTranslationAnimation(bind.writeBabyInfoNameContainer, targetViewHeight, 250L, null)

        //성별 감춤 후 주의사항을 입력하는 애니메이션 시작
        ViewAnimationUtils.startTranslationAnimation(
            bind.writeBabyInfoSexContainer,
            targetViewHeight,
            250L,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The precautions field appears and gets the keyboard. The next button stays
                    // visible here because setTextTitle does not hide it at step 3.
                    ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoPreCautionContainer, 50L)
                    showKeyboard(bind.writeBabyInfoPreCaution)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
    }

    //프로필 입력 UI 등장
    private fun showProfileSelectView() {
        val targetViewHeight =
            ViewAnimationUtils.getTargetViewHeight(bind.writeBabyInfoProfileImageContainer, margin)
        // The precautions title is shown and the helper text is hidden, but its space in the
        // layout is kept.
        bind.precuationTitleView.visibility = View.VISIBLE
        bind.helperTextView.visibility = View.INVISIBLE

        //생년월일, 이름, 성별 감춤 애니메이션 시작
        ViewAnimationUtils.startTranslationAnimation(bind.writeBabyInfoBirthDateContainer, targetViewHeight, 250L, null)
        ViewAnimationUtils.startTranslationAnimation(bind.writeBabyInfoNameContainer, targetViewHeight, 250L, null)
        ViewAnimationUtils.startTranslationAnimation(bind.writeBabyInfoSexContainer, targetViewHeight, 250L, null)

        //주의사항 감춤 후 프로필을 입력하는 애니메이션 시작
        ViewAnimationUtils.startTranslationAnimation(
            bind.writeBabyInfoPreCautionContainer,
            targetViewHeight,
            250L,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The profile picture area and the skip button appear together, so the user
                    // can submit without choosing a picture.
                    ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoProfileImageContainer, 50L)
                    ViewAnimationUtils.startFadeInAnimation(bind.skipButton, 50L)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
    }

    //아이 성별을 선택하여 처리한다.
    private fun checkBabySex(id: Int) {
        // The boy button maps to 0 and any other id maps to 1. The value is kept on the viewModel,
        // where isValid and makeBabyBody read it.
        viewModel.selectBabySex = if (id == bind.writeBabyInfoBoy.id) {
            0
        } else {
            1
        }

        //남자를 선택한 경우
        if (viewModel.selectBabySex == 0) {
            // The default boy or girl picture is set only when no picture has been chosen, so a
            // picked image is never replaced.
            if (profileImageUri == null) {
                bind.profileImageView.setImageResource(R.drawable.ic_baby_boy_normal)
            }
            bind.writeBabyInfoBoy.apply {
                setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
                setTextColor(Color.parseColor("#ffffff"))
            }

            bind.writeBabyInfoGirl.apply {
                setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
                setTextColor(Color.parseColor("#3c3c3c"))
            }
        } else {
            if (profileImageUri == null) {
                bind.profileImageView.setImageResource(R.drawable.ic_baby_girl_normal)
            }

            bind.writeBabyInfoBoy.apply {
                setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
                setTextColor(Color.parseColor("#3c3c3c"))
            }

            bind.writeBabyInfoGirl.apply {
                setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
                setTextColor(Color.parseColor("#ffffff"))
            }
        }

        // The next button fades in only during the sex step, while the precautions container is
        // still GONE and the button is fully hidden. Changing the choice on later steps leaves the
        // button alone.
        if (bind.writeBabyInfoPreCautionContainer.visibility == View.GONE &&
            bind.writeBabyInfoNextButton.alpha == 0f
        ) {
            ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoNextButton, 50L)
        }
    }

    /**
     * 이미지를 다루기 위한 액티비티 런쳐들
     */

    //사진첩 실행을 위한 런쳐
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri ?: return@registerForActivityResult
            handleSelectedImage(uri)
        }

    private val takePictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && viewModel.tempImageFile != null) {
                handleSelectedImage(Uri.fromFile(viewModel.tempImageFile!!))
            }
        }

    //이미지 선택기를 실행한다.
    private fun openImageSelector() {
        // Dialog choice 0 opens the camera and choice 1 opens the gallery.
        FileTypeDialog.newInstance(0) {

            // 카메라를 통한 사진 촬영
            if (it == 0) {
                requestPermissionCheck(
                    "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                    true,
                    *PermissionCheckUtils.CAMERA_PERMISSIONS,
                ) { isGranted ->

                    //관련 권한을 모두 허용하였을 경우
                    if (isGranted) {
                        // The temp file is created and stored on the viewModel before launching,
                        // so the camera callback can find the photo.
                        viewModel.tempImageFile = ImageUtils.createTempImageFile(this)
                        takePictureLauncher.launch(
                            ImageUtils.initTakePhotoIntent(this, viewModel.tempImageFile!!)
                        )
                    } else {
                        showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                    }
                }
            }
            // 사진첩을 통한 사진 선택
            else if (it == 1) {
                // On API 33 and above, the system photo picker needs no storage permission. Older
                // versions ask for storage permission and open ImagePickerActivity, whose result
                // returns through onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
                        )
                    )
                } else {
                    requestPermissionCheck(
                        "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                        true,
                        *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                    ) { isGranted ->
                        if (isGranted) {
                            ImagePickerActivity.startActivity(this, 1)
                        } else {
                            showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                        }
                    }
                }
            }

        }.show(supportFragmentManager, null)
    }

    /**
     * 이미지 입력 처리 기능 수행
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no intent data carries no images, so it is ignored.
        val safeData = data ?: return

        //정상적으로 결과가 처리된 경우
        if (resultCode == Activity.RESULT_OK) {

            //이미지 선택기를 통해 이미지를 선택한 경우
            if (requestCode == ImagePickerActivity.REQUEST_CODE) {

                // On API 33 and above, the typed overload is used. Older versions cast each
                // Parcelable to Uri by hand.
                val imageUris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    safeData.getParcelableArrayExtra(
                        "IMAGE_DATA_EXTRA_CODE", Uri::class.java
                    )
                } else {
                    safeData.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")
                        ?.map { it as Uri }
                        ?.toTypedArray()
                }

                // Only the first returned image is used, and an empty or missing array changes
                // nothing.
                imageUris?.firstOrNull()?.let {
                    handleSelectedImage(it)
                }
            }
        }
    }

    //아기 등록 요청 값을 만든다.
    private fun makeBabyBody(): BabyRegisterModel {

        // substring(2) drops the century, so "20200101" is sent as "200101". The due-date flag is
        // the toggle tag parsed to an Int.
        return BabyRegisterModel(
            bind.writeBabyInfoNameEditView.inputView.text.toString(),
            bind.writeBabyInfoBirthDateEditView.inputView.text.toString()
                .substring(2), //**년**월**일
            viewModel.selectBabySex,
            bind.writeBabyInfoPreCaution.text.toString(),
            "1",
            bind.writeBabyInfoCheckDueDate.tag.toString().toInt()
        )
    }

    //관련 정보를 입력 요청 과정을 거친다.
    private fun requestAddBaby() {

        // The multipart body is built only when a picture was chosen.
        val babyMultipart = if (profileImageUri == null) {
            null
        } else {
            ImageUtils.toMultipartBody(profileImageUri!!, this, "profile_image")
        }

        //사진을 찾을 수 없는 경우
        if (babyMultipart == null && profileImageUri != null) {
            toast(getString(R.string.global_error_not_exist_photo))
            return
        }

        // The progress dialog opened here is closed in handleAddBabyResult.
        executeProgressDialog()
        viewModel.addBabyInfo(makeBabyBody(), babyMultipart)
    }

    //이미지 URI를 반환 받아 처리한다.
    private fun handleSelectedImage(uri: Uri?) {
        uri ?: return
        // Keeping the uri stops checkBabySex from replacing the picture, and requestAddBaby
        // uploads it.
        profileImageUri = uri

        ImageUtils.setImageIntoView(this, profileImageUri, bind.profileImageView)

        //다음 버튼을 보여준다.
        ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoNextButton, 50L)
    }


    //아이 등록 요청 결과를 처리한다.
    private fun handleAddBabyResult(resCode: Int) {
        // The progress dialog is dismissed for every result, whether it succeeded or failed.
        removeProgressDialog()

        //요청이 적절하게 처리된 경우
        if (resCode == 0) {
            toast("아이가 등록되었어요.")
            setResult(RESULT_OK)
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }


    /**
     * 아기의 이름이 입력되었을때 다음 버튼을 보여주기 위한 TextWatcher
     */
    private inner class BabyNameInputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            // Any running fade is cancelled first, so quick typing does not leave competing
            // animations on the button.
            bind.writeBabyInfoNextButton.animate()?.cancel()

            // Clearing the name hides the next button, and typing any character shows it again.
            if (s.isEmpty()) {
                ViewAnimationUtils.startFadeOutAnimation(bind.writeBabyInfoNextButton, 50L)
            } else {
                ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoNextButton, 50L)
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * 아기의 생년월일이 입력되었을때 다음 버튼을 보여주기 위한 TextWatcher
     */
    private inner class BabyBirthDateInputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            bind.writeBabyInfoNextButton.animate()?.cancel()

            // 생년월일 8자리가 입력이 되지 않는 경우
            if (s.isEmpty() || s.length != 8) {
                // The alpha checks start a fade only when the button is fully in the opposite
                // state.
                if (bind.writeBabyInfoNextButton.alpha == 1f) {
                    ViewAnimationUtils.startFadeOutAnimation(bind.writeBabyInfoNextButton, 50L)
                }
            }
            // 생년월일 8자리가 입력이 되어진 경우
            else {
                if (bind.writeBabyInfoNextButton.alpha == 0f) {
                    ViewAnimationUtils.startFadeInAnimation(bind.writeBabyInfoNextButton, 50L)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object {
        const val REQUEST_CODE = 8000

        /**
         * context may be a Fragment or an Activity, and any other type does nothing. Both paths
         * use REQUEST_CODE, so the caller's onActivityResult receives RESULT_OK after a successful
         * registration.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        WriteBabyInfoActivity::class.java,
                        arrayOf<Pair<String, Any?>>()
                    ),
                    REQUEST_CODE
                )
            }

            if (context is Activity) {
                context.startActivityForResult<WriteBabyInfoActivity>(REQUEST_CODE)
            }
        }
    }
}
