/*
 * Shows the signed-in sitter's own profile so it can be edited. onCreate subscribes to the view
 * model's LiveData streams, then either reuses info that survived recreation or shows a progress
 * dialog and requests the page info. Each sitterInfo emission goes to handleSitterInfo, which
 * redraws every section from that one model: address, certificates, career, licenses, locations,
 * time table, tags, age/activity/working-type grids, extra introductions, badges and profile-point
 * cards. Section buttons open editor screens, passing the current selections as comma-joined id
 * strings. When an editor returns RESULT_OK, onActivityResult refetches the info, which redraws
 * the screen. Camera, system photo picker and in-app picker all end in handleSelectedImage, whose
 * upload result code decides the toast and the refetch.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.model.LicenseModel
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.core.model.SitterProfilePointCategory
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.SitterBadgeDescriptionDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivitySitterEditableProfileNewBinding
import com.lornera.lornera_android.databinding.ViewSitterEditableAuthItemBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileBadgeIconTextBinding
import com.lornera.lornera_android.databinding.ViewSitterProfilePointListItemBinding
import com.lornera.lornera_android.databinding.ViewSitterProfilePossibleIconTextBinding
import com.lornera.lornera_android.sitter.additional_profile.view.AdditionalProfileActivity
import com.lornera.lornera_android.sitter.additional_profile.view.AdditionalProfileModifyActivity
import com.lornera.lornera_android.sitter.certification_center.view.SitterCertificationActivity
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.viewmodel.SitterEditableProfileViewModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerInfoModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.view.ProfileAddressModifyActivity
import com.lornera.lornera_android.sitter.write_profile.view.ProfileLocationModifyActivity
import com.lornera.lornera_android.sitter.write_profile.view.WriteSitterProfileActivity
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivityForResult

/**
 * The activity is its own View.OnClickListener. onCreate passes `this` to every section button,
 * and onClick tells the buttons apart by view id.
 */
class SitterEditableProfileActivity : BaseActivity<ActivitySitterEditableProfileNewBinding>(), View.OnClickListener {
    companion object {
        /**
         * Serves two roles. Callers use it when launching this screen, and this screen uses it
         * when launching WriteSitterProfileActivity and ProfileLocationModifyActivity. Those
         * editor results come back through the 9004 case in onActivityResult.
         */
        const val REQUEST_CODE = 9004

        /**
         * Takes Any so that either a Fragment or an Activity can start this screen; any other type
         * starts nothing. A Fragment gets the result in its own onActivityResult, an Activity in
         * its own. Both launches use REQUEST_CODE and carry no extras.
         */
        fun startActivity(context: Any) {
            // Goes through the fragment's startActivityForResult, so the result is delivered to
            // the fragment rather than to its host activity.
            if (context is Fragment) {
                context.startActivityForResult(AnkoInternals.createIntent(context.requireActivity(), SitterEditableProfileActivity::class.java, emptyArray<Pair<String, Any?>>()), REQUEST_CODE)
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(context, SitterEditableProfileActivity::class.java, REQUEST_CODE, emptyArray<Pair<String, Any?>>())
            }
        }
    }

    /**
     * Obtained with viewModels(), so it outlives configuration changes. It keeps the loaded
     * sitterInfo and the camera temp file across recreation.
     */
    private val viewModel: SitterEditableProfileViewModel by viewModels()

    override fun inflateBinding(): ActivitySitterEditableProfileNewBinding {
        return ActivitySitterEditableProfileNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.applyEdgeToEdge(bind.root)

        // Fills the header photo and name from the locally cached user, so they can appear before
        // the network model arrives. drawDefaultInfo writes the same views later, and whichever
        // runs last wins.
        viewModel.cachedUser.observe(this) { user ->
            handleCachedUser(user)
        }

        viewModel.sitterInfo.observe(this) { info ->
            handleSitterInfo(info)
        }

        // Each upload attempt reports an Int code here. handleProfileImageUploadResult expects it
        // to be non-null.
        viewModel.updateSitterProfileImageResult.observe(this) { resCode ->
            handleProfileImageUploadResult(resCode!!)
        }

        // Closes the progress dialog whenever the view model emits on this stream. It does not
        // look at whether the call succeeded.
        viewModel.finishApiCall.observe(this) {
            removeProgressDialog()
        }

        // Carries the table of average fees per score band. It is drawn independently of
        // sitterInfo, and the toggle in onClick reads its latest value.
        viewModel.sitterProfilePointAverageInfo.observe(this) { info ->
            handleSitterProfilePointAverageInfo(info)
        }

        // 1. 레이아웃 초기화
        initLayout()

        // 2. event listener 등록 모음
        bind.toolbar.setNavigationOnClickListener {
            // Leaves without setting a result. setResult(RESULT_OK) is called only after a
            // successful edit or photo upload.
            finish()
        }

        // profile image
        bind.imageView.setOnClickListener(this)
        bind.profileImageInputModifyButtonView.setOnClickListener(this)

        // address input
        bind.addressInputModifyButtonView.setOnClickListener(this)

        // career input
        bind.addCareerButtonView.setOnClickListener(this)

        // auth input
        bind.addAuthButtonView.setOnClickListener(this)
        bind.addLicenseButtonView.setOnClickListener(this)

        // add location input
        bind.locationInputModifyButtonView.setOnClickListener(this)

        // self hash input
        bind.selfHashInputModifyButtonView.setOnClickListener(this)

        // add introduce
        bind.additionalIntroduceEmptyButtonView.setOnClickListener(this)

        // add working time
        bind.timeRangeInputModifyButtonView.setOnClickListener(this)

        // for point table
        bind.showProfilePointTable.setOnClickListener(this)

        // After recreation the view model still holds the loaded info, and LiveData re-delivers
        // that latest value to the new observer. The load and the dialog are therefore skipped. On
        // a first start, or when nothing was loaded yet, it shows the dialog and requests the page
        // info for userIdx and userType.intType. handleSitterInfo closes the dialog when the
        // result arrives.
        if (savedInstanceState != null && viewModel.sitterInfo.value != null) {
        } else {
            executeProgressDialog()
            viewModel.getPageInfo(userIdx, userType.intType)
        }
    }

    /**
     * A null view is ignored. Every branch except the additional-introduction button acts only
     * once sitterInfo has a value, so taps made before the first load do nothing.
     */
    override fun onClick(v: View?) {
        v?.let { notNull ->
            when (notNull.id) {
                bind.showProfilePointTable.id -> {
                    // Toggles only when the average table has at least one row; a null or empty
                    // array leaves the table as it is. The arrow in the label tracks the state: ▲
                    // when the table is shown, ▼ when it is hidden.
                    viewModel.sitterProfilePointAverageInfo.value?.let { data ->
                        if (data.isNotEmpty()) {
                            if (bind.pointTable.visibility == View.GONE) {
                                bind.pointTable.visibility = View.VISIBLE
                                bind.showProfilePointTable.text = "다른 점수대의 월 평균 활동비 보기  ▲"
                            } else {
                                bind.pointTable.visibility = View.GONE
                                bind.showProfilePointTable.text = "다른 점수대의 월 평균 활동비 보기  ▼"
                            }
                        }
                    }
                }

                // Opens the camera/gallery chooser once the info has loaded. The loaded value
                // itself is not used.
                bind.profileImageInputModifyButtonView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        openPhotoPicker()
                    }
                }

                bind.imageView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        val profileImages = data.profileImage?.mapNotNull { it.image?.uri }
                        profileImages?.let { innerData ->
                            if (innerData.isNotEmpty()) {
                                ImageFullActivity.startActivity(this, innerData.toTypedArray())
                            }
                        }
                    }
                }

                bind.addressInputModifyButtonView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        ProfileAddressModifyActivity.startActivity(this, data.address, data.detailAddress ?: "")
                    }
                }

                bind.addAuthButtonView.id,
                bind.addLicenseButtonView.id -> {
                    // The certificate and license buttons open the same certification center, with
                    // 0 as its argument.
                    viewModel.sitterInfo.value?.let { data ->
                        SitterCertificationActivity.startActivity(this, 0)
                    }
                }

                bind.timeRangeInputModifyButtonView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        val innerData = data.timeTable
                        // An existing table is sent as comma-joined idx values, e.g. idx "2" and
                        // "5" become "2,5". With a null or empty table the selection extra is left
                        // out entirely, not sent empty.
                        if (innerData != null && innerData.isNotEmpty()) {
                            val ids = innerData.joinToString(",") { it.idx }
                            startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_TIME.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to ids)
                        } else {
                            startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_TIME.value)
                        }
                    }
                }

                bind.addCareerButtonView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        val innerData = data.careerList
                        if (innerData != null && innerData.isNotEmpty()) {
                            // Two strings that line up by position. For careers (careerIdx 3,
                            // periodIdx 1) and (7, 2), this sends "3,7" and "1,2". The i-th entry
                            // of each string belongs to the same career.
                            val careerIdx = innerData.joinToString(",") { it.careerIdx }
                            val periodIdx = innerData.joinToString(",") { it.periodIdx }
                            startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE,
                                WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_CAREER.value,
                                WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to careerIdx,
                                WriteSitterProfileType.SITTER_SELECTED_SECOND_PARAM_KEY.value to periodIdx)
                        } else {
                            startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE,
                                WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_CAREER.value)
                        }
                    }
                }

                bind.locationInputModifyButtonView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        val selectedLorneraFirstParam = data.possibleLocation?.joinToString(",") { it.idx.toString() }
                        startActivityForResult<ProfileLocationModifyActivity>(REQUEST_CODE, WriteSitterProfileType.SITTER_POSSIBLE_LOCATION_KEY.value to selectedLorneraFirstParam)
                    }
                }

                bind.selfHashInputModifyButtonView.id -> {
                    viewModel.sitterInfo.value?.let { data ->
                        val ids = data.selectedHashList?.joinToString(",") { it.idx }
                        startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_SELF_HASH.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to ids)
                    }
                }

                bind.additionalIntroduceEmptyButtonView.id -> {
                    // The only button that does not wait for sitterInfo.
                    AdditionalProfileActivity.startActivity(this)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped before the request code is checked, so nothing
        // is refetched for them.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            // 9004 is REQUEST_CODE, which every editor started from this screen uses. For these
            // codes the screen sets its own result to RESULT_OK, which the caller receives when
            // this screen finishes, then reloads the sitter info to redraw.
            9003, 9004, 9006 -> {
                setResult(Activity.RESULT_OK)
                executeProgressDialog()
                viewModel.fetchSitterInfo()
            }
            // A working-type change triggers a reload, but this screen's own result is left
            // unchanged.
            AddWorkingTypeActivity.REQUEST_CODE -> {
                executeProgressDialog()
                viewModel.fetchSitterInfo()
            }
            // The older in-app picker returns its uris in an extra. Only the first uri is used,
            // because the screen holds a single profile photo.
            ImagePickerActivity.REQUEST_CODE -> {
                data?.let { notNull ->
                    // the typed extra lookup only exists from API 33 on
                    val uris: Array<out Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notNull.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
                    } else {
                        // Older releases return a plain Parcelable array, so each element is cast
                        // back to Uri.
                        notNull.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { it as Uri }?.toTypedArray()
                    }
                    // A missing extra or an empty array does nothing: no dialog and no upload.
                    uris?.firstOrNull()?.let { singleUri ->
                        handleSelectedImage(singleUri)
                    }
                }
            }
        }
    }

    private fun handleCachedUser(user: User?) {
        // A null cached user leaves the header as the layout defines it.
        if (user == null) return
        val url = user.profileThumbnailImageUrl
        // A null or empty thumbnail URL falls back to the default sitter drawable. The button text
        // switches from the "edit photo" wording to the "register photo" wording.
        if (!url.isNullOrEmpty()) {
            ImageUtils.setImageIntoView(this, url, bind.imageView)
            bind.profileImageInputModifyTextView.text = "프로필 사진 수정하기"
        } else {
            ImageUtils.setImageIntoView(this, R.drawable.ic_sitter_normal, bind.imageView)
            bind.profileImageInputModifyTextView.text = "프로필 사진 등록하기"
        }
        // Renders "<name> 님" with the name part bold at size 20. drawDefaultInfo builds the same
        // span from the server model.
        bind.nameView.text = TextStyleBuilder(this)
            .setText("${user.name} 님")
            .setEmphasizedText(user.name)
            .setTypeFace(R.font.noto_sans_bold)
            .setTextSize(20)
            .getText()

    }

    private fun handleSitterInfo(sitterInfo: SitterInfoModel?) {
        // The dialog is dismissed first, so it also closes on the failure path.
        removeProgressDialog()
        // A null model means the load failed. The user sees a generic error toast and the screen
        // closes instead of showing an empty form.
        if (sitterInfo == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        // Every section is redrawn from the same model on each emission. This runs after every
        // refetch as well, so most draw methods clear their container before adding rows.
        drawDefaultInfo(sitterInfo)
        drawAddressInfo(sitterInfo)
        drawAuthInfo(sitterInfo)
        drawCareerInfo(sitterInfo)
        drawLicenseInfo(sitterInfo)
        drawPossibleLocationInfo(sitterInfo)
        drawTimeTable(sitterInfo)
        drawSelfHashInfo(sitterInfo)
        drawPossibleLorneraInfo(sitterInfo)
        drawAdditionalIntroduceInfo(sitterInfo)
        drawBadgeInfo(sitterInfo)

        handleFilledProfilePointInfo(sitterInfo)
        handleFilledProfilePointCategories(sitterInfo.profilePointCategories)
    }

    /**
     * Puts one row of "add" tiles into each grid before data arrives so the sections don't render
     * empty. drawPossibleLorneraInfo clears and rebuilds them.
     */
    private fun initLayout() {
        bind.possibleAgeGridLayout.removeAllViews()
        bind.possibleActivityGridLayout.removeAllViews()
        bind.possibleWorkingTypeGridLayout.removeAllViews()

        // These placeholders get no click listener, so they show the "add" tile but ignore taps
        // until drawPossibleLorneraInfo replaces them with wired tiles.
        initLorneraAddView(bind.possibleAgeGridLayout, 3)
        initLorneraAddView(bind.possibleActivityGridLayout, 3)
        initLorneraAddView(bind.possibleWorkingTypeGridLayout, 3)
    }

    private fun drawDefaultInfo(sitterInfo: SitterInfoModel) {
        // Uses the thumbnail of the first profile image, or null when the list or its image is
        // missing.
        val profileThumbnailUri = sitterInfo.profileImage?.firstOrNull()?.image?.thumbnailUri
        // Pushes the current name and thumbnail to the chat user profile each time the info is
        // drawn, so the chat profile follows every refetch.
        SendbirdUtils.updateUserInfo(sitterInfo.name, profileThumbnailUri)

        if (!profileThumbnailUri.isNullOrEmpty()) {
            // Same photo and label rule as handleCachedUser, but with the server thumbnail. A
            // successful upload followed by a refetch replaces the local preview set in
            // handleSelectedImage.
            ImageUtils.setImageIntoView(this@SitterEditableProfileActivity, profileThumbnailUri, bind.imageView)
            bind.profileImageInputModifyTextView.text = "프로필 사진 수정하기"
        } else {
            ImageUtils.setImageIntoView(this@SitterEditableProfileActivity, R.drawable.ic_sitter_normal, bind.imageView)
            bind.profileImageInputModifyTextView.text = "프로필 사진 등록하기"
        }

        bind.nameView.text = TextStyleBuilder(this)
            .setText("${sitterInfo.name} 님")
            .setEmphasizedText(sitterInfo.name)
            .setTypeFace(R.font.noto_sans_bold)
            .setTextSize(20)
            .getText()
        // Shows the total active care hours as "돌봄 N시간".
        bind.workTimeView.text = "돌봄 ${sitterInfo.totalActivedTime}시간"
    }

    /**
     * Every text section uses the same two-state pattern. Filled means dark text and a "수정하기"
     * button in purple on light purple. Empty means a grey placeholder and a white "입력하기" button
     * on a stronger purple.
     */
    private fun drawAddressInfo(sitterInfo: SitterInfoModel) {
        val address = sitterInfo.address
        val detailAddress = sitterInfo.detailAddress
        bind.addressView.let {
            if (!address.isNullOrEmpty()) {
                // Address and detail are joined with one space. A null detail leaves a trailing
                // space, e.g. "A B" becomes "A B ".
                it.text = "$address ${detailAddress ?: ""}"
                it.setTextColor(Color.parseColor("#333333"))
            } else {
                it.text = "주소를 입력해 주세요."
                it.setTextColor(Color.parseColor("#7b7b7b"))
            }
        }

        bind.addressInputModifyTextView.let {
            if (!address.isNullOrEmpty()) {
                it.text = "수정하기"
                it.setTextColor(Color.parseColor("#8d00af"))
                bind.addressInputModifyButtonView.updateBackgroundColor(Color.parseColor("#f5e8f9"))
            } else {
                it.text = "입력하기"
                it.setTextColor(Color.parseColor("#ffffff"))
                bind.addressInputModifyButtonView.updateBackgroundColor(Color.parseColor("#d39ce8"))
            }
        }
    }

    private fun drawAuthInfo(sitterInfo: SitterInfoModel) {
        // Walks from the last child down to index 1 and removes each one, so the first child of
        // the container stays. Going downward keeps the remaining indices valid during removal.
        // With no children the range is empty.
        var viewConstraintIndex = 0
        for(index in bind.authListContainerView.childCount - 1 downTo viewConstraintIndex) {
            if (index == viewConstraintIndex) continue
            bind.authListContainerView.removeViewAt(index)
        }

        val healthInfo = sitterInfo.healthCertificateInfo
        val educationInfo = sitterInfo.educationInfo
        val crimeInfo = sitterInfo.crimeCertificateInfo

        // Builds one certificate row. authType 0 is health, 1 is education, and any other value is
        // crime. Status 0 means under review (blue), 1 means approved (dark text with a
        // confirmation sentence), and anything else means rejected (red).
        val getAuthInfoView: (Int, Int) -> View = { authType, authStatus ->
            val pxValue = (32 * resources.displayMetrics.density).toInt()

            ViewSitterEditableAuthItemBinding.inflate(layoutInflater).apply {
                // The row's top padding is 32dp converted to pixels, e.g. 96px at density 3.0. It
                // separates each row from the one above, including the kept first child.
                root.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                root.setPadding(0, pxValue, 0, 0)

                val resource = when(authType) {
                    0 -> R.drawable.ic_profile_health_20_20
                    1 -> R.drawable.ic_profile_education_20_20
                    else -> R.drawable.ic_profile_crime_20_20
                }
                iconView.setImageResource(resource)

                val texctColor = when(authStatus) {
                    0 -> {
                        Color.parseColor("#357ce5")
                    }
                    1 -> {
                        Color.parseColor("#333333")
                    }
                    else -> {
                        Color.parseColor("#f02a2a")
                    }
                }
                textView.setTextColor(texctColor)

                textView.text = when(authType) {
                    0 -> {
                        when(authStatus) {
                            0 -> {
                                "건강인증 심사중"
                            }
                            1 -> {
                                "돌봄선생님이 제출한 보건증(건강진단결과서)을 통해 전염성 질환이 없음을 확인하였습니다."
                            }
                            else -> {
                                "건강인증 반려됨"
                            }
                        }
                    }
                    1 -> {
                        when(authStatus) {
                            0 -> {
                                "학력인증 심사중"
                            }
                            1 -> {
                                "졸업증명서, 재학증명서등을 확인하여 해당 학교를 재학 또는 졸업하였음을 확인하였습니다."
                            }
                            else -> {
                                "학력인증 반려됨"
                            }
                        }
                    }
                    else -> {
                        when(authStatus) {
                            0 -> {
                                "범죄인증 심사중"
                            }
                            1 -> {
                                "아동 폭행 및 성범죄 이력이 없음을 확인했어요."
                            }
                            else -> {
                                "범죄인증 반려됨"
                            }
                        }
                    }
                }

            }.root
        }

        // A row is added only for certificates that exist in the model, always in the order
        // health, education, crime. Each status is converted to Int before choosing the wording.
        healthInfo?.let {
            val healthInfoView = getAuthInfoView(0, healthInfo.status.toInt())
            bind.authListContainerView.addView(healthInfoView)
        }

        educationInfo?.let {
            val educationInfoView = getAuthInfoView(1, educationInfo.status.toInt())
            bind.authListContainerView.addView(educationInfoView)
        }

        crimeInfo?.let {
            val crimeInfoView = getAuthInfoView(2, crimeInfo.status.toInt())
            bind.authListContainerView.addView(crimeInfoView)
        }
    }

    private fun drawCareerInfo(sitterInfo: SitterInfoModel) {
        // Cleared first, so refetches do not pile up duplicate rows.
        bind.careerListContainerView.removeAllViews()

        sitterInfo.careerList?.let { list ->
            if (list.isNotEmpty()) {
                val getCareerView: (CareerInfoModel) -> View = { item ->
                    VectorDrawableTextView(this).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Each row reads "- <career> (<period>)" at 16sp, regular weight.
                        text = "- ${item.careerName} (${item.periodName})"
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        setTextColor(Color.parseColor("#333333"))
                        typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                    }
                }
                val sixPxValue = (6 * resources.displayMetrics.density).toInt()

                list.forEachIndexed { index, careerInfo ->
                    val view = getCareerView(careerInfo)
                    // Rows after the first get 6dp top padding as spacing; the first row sits
                    // flush at the top.
                    if (index != 0) {
                        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            view.setPadding(0, sixPxValue, 0, 0)
                        }
                    }
                    bind.careerListContainerView.addView(view)
                }
                // Returning here skips the placeholder. A null or empty list falls through to the
                // grey "add a career" text instead.
                return
            }
        }

        val view = VectorDrawableTextView(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = "경력을 추가해 주세요."
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#7b7b7b"))
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
        }
        bind.careerListContainerView.addView(view)
    }

    private fun drawLicenseInfo(sitterInfo: SitterInfoModel) {
        bind.licenseListContainerView.removeAllViews()

        sitterInfo.licenseInfo?.let { list ->
            if (list.isNotEmpty()) {
                val getLicenseView: (LicenseModel) -> View = { item ->
                    VectorDrawableTextView(this).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Uses the same status colours as the certificate rows: 0 blue (under
                        // review), 1 dark (approved), others red (rejected).
                        val textColor = when(item.status) {
                            0 -> {
                                Color.parseColor("#357ce5")
                            }
                            1 -> {
                                Color.parseColor("#333333")
                            }
                            else -> {
                                Color.parseColor("#f02a2a")
                            }
                        }
                        setTextColor(textColor)
                        text = when(item.status) {
                            0 -> {
                                // The word "자격증" is appended only when the name does not already
                                // contain "자격". For example, "A" under review becomes "- A 자격증
                                // 심사중", while "A자격" becomes "- A자격 심사중".
                                if (item.licenseName.contains("자격")) {
                                    "- ${item.licenseName} 심사중"
                                } else {
                                    "- ${item.licenseName} 자격증 심사중"
                                }
                            }
                            1 -> {
                                if (item.licenseName.contains("자격")) {
                                    "- ${item.licenseName}"
                                } else {
                                    "- ${item.licenseName} 자격증"
                                }
                            }
                            else -> {
                                if (item.licenseName.contains("자격")) {
                                    "- ${item.licenseName} 반려됨"
                                } else {
                                    "- ${item.licenseName} 자격증 반려됨"
                                }
                            }
                        }
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                    }
                }

                val sixPxValue = (6 * resources.displayMetrics.density).toInt()

                list.forEachIndexed { index, licenseInfo ->
                    val view = getLicenseView(licenseInfo)
                    if (index != 0) {
                        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            view.setPadding(0, sixPxValue, 0, 0)
                        }
                    }
                    bind.licenseListContainerView.addView(view)
                }
                // As with careers, a non-empty list returns before the grey "add a license"
                // placeholder is added.
                return
            }
        }

        val view = VectorDrawableTextView(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = "자격증을 추가해 주세요."
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#7b7b7b"))
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
        }
        bind.licenseListContainerView.addView(view)
    }

    private fun drawTimeTable(sitterInfo: SitterInfoModel) {
        sitterInfo.timeTable.let { model ->
            bind.timeRangeView.let {
                if (model != null && model.isNotEmpty()) {
                    // One line per time slot, in the order the model lists them.
                    val time = model.joinToString("\n") { it.name }
                    it.text = time
                    it.setTextColor(Color.parseColor("#333333"))
                } else {
                    it.text = "근무 가능 시간을 입력해 주세요."
                    it.setTextColor(Color.parseColor("#7b7b7b"))
                }
            }
            bind.timeRangeInputModifyTextView.let {
                if (model != null && model.isNotEmpty()) {
                    it.text = "수정하기"
                    it.setTextColor(Color.parseColor("#8d00af"))
                    bind.timeRangeInputModifyButtonView.updateBackgroundColor(Color.parseColor("#f5e8f9"))
                } else {
                    it.text = "입력하기"
                    it.setTextColor(Color.parseColor("#ffffff"))
                    bind.timeRangeInputModifyButtonView.updateBackgroundColor(Color.parseColor("#d39ce8"))
                }
            }
        }
    }

    private fun drawPossibleLocationInfo(sitterInfo: SitterInfoModel) {
        sitterInfo.possibleLocation.let { model ->
            bind.locationView.let {
                if (model != null && model.isNotEmpty()) {
                    val location = model.joinToString(", ") {
                        // A location without a parent is shown as "<name> 전체". A location with a
                        // parent is prefixed by the parent's name, e.g. parent "P" with "C1" and
                        // "C2" gives "P C1, P C2".
                        if (it.parentsInfo == null) "${it.name} 전체" else "${it.parentsInfo!!.name} ${it.name}"
                    }
                    it.text = location
                    it.setTextColor(Color.parseColor("#333333"))
                } else {
                    it.text = "돌봄 희망 지역을 입력해 주세요."
                    it.setTextColor(Color.parseColor("#7b7b7b"))
                }
            }

            bind.locationInputModifyTextView.let {
                if (model != null && model.isNotEmpty()) {
                    it.text = "수정하기"
                    it.setTextColor(Color.parseColor("#8d00af"))
                    bind.locationInputModifyButtonView.updateBackgroundColor(Color.parseColor("#f5e8f9"))
                } else {
                    it.text = "입력하기"
                    it.setTextColor(Color.parseColor("#ffffff"))
                    bind.locationInputModifyButtonView.updateBackgroundColor(Color.parseColor("#d39ce8"))
                }
            }
        }
    }

    private fun drawSelfHashInfo(sitterInfo: SitterInfoModel) {
        // Cleared first, so tags from an earlier draw do not remain after a refetch.
        bind.selfHashListContainerView.removeAllViews()

        val selectedHashList = sitterInfo.selectedHashList
        if (!selectedHashList.isNullOrEmpty()) {
            val getTagView: (SelfHashModel) -> View = { item ->
                VectorDrawableTextView(this).apply {
                    // Tags keep WRAP_CONTENT width so several fit side by side. Each gets 10dp
                    // right and 8dp bottom padding, which spaces them as they wrap.
                    layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setTextColor(Color.parseColor("#8d00af"))
                    text = "#${item.hashName}"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                }
            }

            val eightPxValue = (8 * resources.displayMetrics.density).toInt()
            val tenPxValue = (10 * resources.displayMetrics.density).toInt()

            selectedHashList.forEach { selfhashInfo ->
                val view = getTagView(selfhashInfo)
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    view.setPadding(0, 0, tenPxValue, eightPxValue)
                }
                bind.selfHashListContainerView.addView(view)
            }
        } else {
            val view = VectorDrawableTextView(this).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = "#단어를 입력해 주세요."
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.parseColor("#7b7b7b"))
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            }
            bind.selfHashListContainerView.addView(view)
        }

        bind.selfHashInputModifyTextView.let {
            if (!selectedHashList.isNullOrEmpty()) {
                it.text = "수정하기"
                it.setTextColor(Color.parseColor("#8d00af"))
                bind.selfHashInputModifyButtonView.updateBackgroundColor(Color.parseColor("#f5e8f9"))
            } else {
                it.text = "입력하기"
                it.setTextColor(Color.parseColor("#ffffff"))
                bind.selfHashInputModifyButtonView.updateBackgroundColor(Color.parseColor("#d39ce8"))
            }
        }
    }

    private fun drawPossibleLorneraInfo(sitterInfo: SitterInfoModel) {
        // All three grids are emptied, including the placeholders from initLayout, before being
        // rebuilt.
        bind.possibleAgeGridLayout.removeAllViews()
        bind.possibleActivityGridLayout.removeAllViews()
        bind.possibleWorkingTypeGridLayout.removeAllViews()

        val possibleAgeList = sitterInfo.possibleAgeList
        val possibleActivityList = sitterInfo.possibleActivityList
        val workingTypeList = sitterInfo.workingTypes


        // 가능 연령
        if (possibleAgeList != null && possibleAgeList.isNotEmpty()) {

            // Sorts the model's own list in place by numeric idx. The change is visible to
            // anything else that holds the same list. Each idx must parse as an Int.
            possibleAgeList.sortBy { it.idx.toInt() }

            possibleAgeList.forEachIndexed { index, possibleAgeInfo ->
                val drawable = when (possibleAgeInfo.idx) {
                    "1" -> R.drawable.ic_baby
                    "2" -> R.drawable.ic_infants
                    "3" -> R.drawable.ic_infants_baby
                    "4" -> R.drawable.ic_child
                    else -> R.drawable.ic_elementary
                }

                val lorneraView = getPossibleLorneraAddView(drawable, possibleAgeInfo.name)
                // A name with parentheses is split at the first "(" and rejoined without the
                // space, with the bracketed part emphasized at size 14. For example, "A (B)"
                // becomes "A(B)". Names without both brackets are shown unchanged.
                val name = if (possibleAgeInfo.name.contains("(") && possibleAgeInfo.name.contains(")")) {
                    val index = possibleAgeInfo.name.indexOf("(")
                    val displayName = possibleAgeInfo.name.substring(0, index).trim()
                    val displayContent = possibleAgeInfo.name.substring(index, possibleAgeInfo.name.length).trim()

                    TextStyleBuilder(this)
                        .setText("$displayName$displayContent")
                        .setEmphasizedText(displayContent)
                        .setEmphasizedCount(1)
                        .setTextSize(14)
                        .getText()
                } else {
                    possibleAgeInfo.name
                }

                lorneraView.textView.text = name

                bind.possibleAgeGridLayout.addView(lorneraView.root, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
            }

            // Adds "add" tiles so the grid always ends on a complete row of three. A size
            // divisible by three gets a fresh row of 3. Otherwise it gets 3 - size % 3, e.g. 4
            // ages give 2 tiles. Only the first tile is visible and clickable.
            if (possibleAgeList.size % 3 == 0) {
                initLorneraAddView(bind.possibleAgeGridLayout, 3) {
                    possibleAgeList.let { data ->
                        val possibleLorneraAges = data.joinToString(",") {
                            it.idx
                        }

                        // The tap sends the currently selected age ids, comma-joined in sorted
                        // order, so the editor opens with them preselected.
                        startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_AGE.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to possibleLorneraAges)
                    }
                }
            } else {
                initLorneraAddView(bind.possibleAgeGridLayout, 3 - (possibleAgeList.size % 3)) {
                    possibleAgeList.let { data ->
                        val possibleLorneraAges = data.joinToString(",") {
                            it.idx
                        }

                        startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_AGE.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to possibleLorneraAges)
                    }
                }
            }
        } else {
            // With no ages, a full row of three tiles is added. The visible one opens the age
            // editor with whatever selection exists.
            initLorneraAddView(bind.possibleAgeGridLayout, 3) {
                possibleAgeList.let { data ->
                    val possibleLorneraAges = data.joinToString(",") {
                        it.idx
                    }

                    startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_AGE.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to possibleLorneraAges)
                }
            }
        }

        // 가능 활동
        bind.possibleActivityTitleView.let {
            // The title shows the activity count, e.g. "활동 가능한 돌봄  3개" with "3개" in purple. A null
            // list counts as 0.
            val count = "${possibleActivityList?.size ?: 0}개"
            val name = TextStyleBuilder(this)
                .setText("활동 가능한 돌봄  $count")
                .setEmphasizedText(count)
                .setTextColor("#8d00af")
                .getText()
            it.text = name
        }

        if (possibleActivityList != null && possibleActivityList.isNotEmpty()) {

            // Sorted in place by numeric idx, the same as the age list above.
            possibleActivityList.sortBy { it.idx.toInt() }

            possibleActivityList.forEach { possibleActivityInfo ->
                val drawable = when (possibleActivityInfo.idx.toInt()) {
                    1 -> R.drawable.ic_activity_twins
                    2 -> R.drawable.ic_activity_pickup
                    3 -> R.drawable.ic_activity_carpickup
                    4 -> R.drawable.ic_activity_clean
                    5 -> R.drawable.ic_activity_babyfood
                    6 -> R.drawable.ic_activity_cook
                    else -> R.drawable.ic_activity_study
                }

                val lorneraView = getPossibleLorneraAddView(drawable, possibleActivityInfo.activityName)

                bind.possibleActivityGridLayout.addView(lorneraView.root, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
            }

            // Same fill rule as the age grid: a new row of 3 tiles when the count divides by
            // three, otherwise enough tiles to finish the row.
            if (possibleActivityList.size % 3 == 0) {
                initLorneraAddView(bind.possibleActivityGridLayout, 3) {
                    possibleActivityList.let { data ->
                        val possibleActivities = data.joinToString(",") {
                            it.idx
                        }

                        startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_ACTIVITY.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to possibleActivities)
                    }
                }
            } else {

                initLorneraAddView(bind.possibleActivityGridLayout, 3 - (possibleActivityList.size % 3)) {
                    possibleActivityList.let { data ->
                        val possibleActivities = data.joinToString(",") {
                            it.idx
                        }

                        startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_ACTIVITY.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to possibleActivities)
                    }
                }
            }
        } else {
            initLorneraAddView(bind.possibleActivityGridLayout, 3) {
                possibleActivityList.let { data ->
                    val possibleActivities = data.joinToString(",") {
                        it.idx
                    }

                    startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_POSSIBLE_ACTIVITY.value, WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value to possibleActivities)
                }
            }
        }

        // 근무 형태
        if (workingTypeList != null && workingTypeList.isNotEmpty()) {
            // Working types are drawn in the order received and are not sorted.
            workingTypeList.forEach { workingType ->
                val lorneraView = getWorkingTypeAddView(workingType)

                bind.possibleWorkingTypeGridLayout.addView(lorneraView.root, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
            }

            if (workingTypeList.size % 3 == 0) {
                initLorneraAddView(bind.possibleWorkingTypeGridLayout, 3) {
                    // Opens the working-type screen with the current list. Its RESULT_OK comes
                    // back under AddWorkingTypeActivity.REQUEST_CODE, which only refetches.
                    AddWorkingTypeActivity.launch(this, AddWorkingTypeActivity.Params(sitterInfo.workingTypes))
                }
            } else {
                initLorneraAddView(bind.possibleWorkingTypeGridLayout, 3 - (workingTypeList.size % 3)) {
                    AddWorkingTypeActivity.launch(this, AddWorkingTypeActivity.Params(sitterInfo.workingTypes))
                }
            }
        } else {
            initLorneraAddView(bind.possibleWorkingTypeGridLayout, 3) {
                AddWorkingTypeActivity.launch(this, AddWorkingTypeActivity.Params(sitterInfo.workingTypes))
            }
        }
    }

    private fun drawAdditionalIntroduceInfo(sitterInfo: SitterInfoModel) {
        // The filter only decides whether any answer exists. The rows below are built from the
        // full unfiltered list, so entries without an answer are added too once at least one
        // answer is present.
        sitterInfo.additionalProfileInfo?.filter { !it.answer.isNullOrEmpty() }?.let { list ->
            if (list.isNotEmpty()) {
                // The list is cleared only on this path. When nothing is answered, the old rows
                // stay in the view but the view is hidden.
                bind.additionalIntroduceListView.removeAllViews()
                val context = this
                val pxValue = (32 * resources.displayMetrics.density).toInt()
                sitterInfo.additionalProfileInfo?.let { list ->
                    list.forEachIndexed { index, additionalProfileModel ->
                        val view = SitterProfileAdditionalIntroduceView(context).apply {
                            setQuestionInfo(additionalProfileModel)
                            // A postIdx of -1 is ignored. Any other value opens the modify screen
                            // for that entry.
                            setListener { postIdx ->
                                if (postIdx == -1) {
                                    return@setListener
                                }
                                AdditionalProfileModifyActivity.startActivity(this@SitterEditableProfileActivity, postIdx)
                            }
                            layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Entries after the first get 32dp top padding as spacing.
                            if (index != 0) {
                                setPadding(0, pxValue, 0, 0)
                            }
                        }
                        bind.additionalIntroduceListView.addView(view)
                    }
                }
                bind.additionalIntroduceEmptyView.visibility = View.GONE
                bind.additionalIntroduceListView.visibility = View.VISIBLE
                return
            }
        }

        bind.additionalIntroduceEmptyView.visibility = View.VISIBLE
        bind.additionalIntroduceListView.visibility = View.GONE
    }

    private fun drawBadgeInfo(sitterInfo: SitterInfoModel) {
        // The grid is cleared each time. A null or empty badge list leaves it empty, with no
        // placeholder.
        bind.badgeGridLayout.removeAllViews()

        val badgeList = sitterInfo.badgeList
        val isForeigner = sitterInfo.isForeigner()
        if (badgeList != null && badgeList.isNotEmpty()) {
            badgeList.forEach { model ->
                if (model.title == "본인인증") {
                    model.description = if (isForeigner) {
                        "본인인증 및 외국인임을 확인했습니다."
                    } else {
                        "본인인증 및 한국인임을 확인했습니다."
                    }
                }
                // Owned badges use the normal image and dark text; badges not yet owned use the
                // disabled image and grey text. A null title is shown as "배지".
                val badgeView = getBadgeView(
                    if (model.isOwned == true) {
                        model.image?.thumbnailUri
                    } else {
                        model.disabledImage?.thumbnailUri
                    },
                    model.title ?: "배지",
                    if (model.isOwned == true) Color.parseColor("#3c3c3c")
                    else Color.parseColor("#7b7b7b")
                )

                // The dialog gets the same model object, including any description rewritten
                // above.
                badgeView.root.setOnClickListener { view ->
                    val dialog = SitterBadgeDescriptionDialog.newInstance(model)
                    dialog.show(supportFragmentManager, null)
                }

                // Each badge takes weight 1 in both directions, so the grid's columns share the
                // width equally.
                val layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f))
                bind.badgeGridLayout.addView(badgeView.root, layoutParams)
            }
        }
    }

    // Helper 함수 모음
    private fun initLorneraAddView(viewGroup: GridLayout, emptyAddLorneraCount: Int, clickListener: (() -> Unit)? = null) {
        // Builds emptyAddLorneraCount tiles. Only the first is visible and clickable; the rest are
        // INVISIBLE, not GONE, so they still take a weighted cell and keep the real tiles at one
        // third of the width.
        for (index in 0 until emptyAddLorneraCount) {
            // A null drawable makes the helper draw the plus icon with a purple "추가하기" label.
            val lorneraView = getPossibleLorneraAddView(null, "추가하기")

            if (index > 0) {
                lorneraView.root.visibility = View.INVISIBLE
            }

            // A null clickListener leaves the tile tappable but without any effect.
            if (index == 0) {
                lorneraView.root.setOnClickListener {
                    clickListener?.invoke()
                }
            }

            // Cells use UNDEFINED positions, so the grid places tiles one after another. The
            // column count comes from the layout; the fill arithmetic in drawPossibleLorneraInfo
            // counts rows of three.
            viewGroup.addView(lorneraView.root, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed. registerForActivityResult must be called before the activity starts. A
     * cancelled pick returns a null uri and is ignored.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let {
                handleSelectedImage(uri)
            }
        }

    /**
     * The camera writes to the file created in openPhotoPicker. That file is kept in the view
     * model rather than in the activity, so it outlives a configuration change while the camera
     * app is in front.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && viewModel.tempImageFile != null) {
                handleSelectedImage(Uri.fromFile(viewModel.tempImageFile!!))
            }
        }

    private fun handleSelectedImage(uri: Uri?) {
        // A null uri is ignored. Otherwise the upload starts under a progress dialog, and the
        // picked image is shown right away as a preview while the result is pending.
        uri?.let { notNull ->
            executeProgressDialog()
            viewModel.updateSitterProfileImage(this@SitterEditableProfileActivity, notNull)

            ImageUtils.setImageIntoView(this@SitterEditableProfileActivity, uri, bind.imageView)
        }
    }

    private fun handleProfileImageUploadResult(resCode: Int) {
        // On success (code 0) the dialog stays open through the refetch that follows, and
        // handleSitterInfo closes it. Every other code closes it here.
        if (resCode != 0) {
            removeProgressDialog()
        }

        when(resCode) {
            -1 -> {
                // Code -1 shows the global_error_not_exist_photo string; any other non-zero code
                // gets the generic error toast.
                toast(getString(R.string.global_error_not_exist_photo))
            }
            0 -> {
                // Marks this screen's result as RESULT_OK, then reloads the info so the server
                // thumbnail replaces the local preview.
                setResult(Activity.RESULT_OK)
                toast("프로필 사진이 등록되었어요.")
                viewModel.fetchSitterInfo()
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    private fun openPhotoPicker() {
        // Choice 0 is the camera and 1 is the gallery; other values do nothing.
        val dialog = FileTypeDialog.newInstance(0) { selected ->
            when(selected) {
                0 -> {
                    requestPermissionCheck("카메라를 실행하기 위해서는 관련 권한이 필요해요.", true, *PermissionCheckUtils.CAMERA_PERMISSIONS) {
                        if (it) {
                            // The temp file is created only after permission is granted. The
                            // capture intent writes into it, and takePictureLauncher reads it
                            // back.
                            viewModel.tempImageFile = ImageUtils.createTempImageFile(this@SitterEditableProfileActivity)
                            takePictureLauncher.launch(ImageUtils.initTakePhotoIntent(this, viewModel.tempImageFile!!))
                        } else {
                            showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                        }
                    }
                }
                1 -> {
                    // From API 33 on, the system photo picker is used, which needs no storage
                    // permission. Older releases ask for storage permission and then use the
                    // in-app picker, whose result arrives through onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else {
                        requestPermissionCheck("사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.", true, *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS) {
                            if (it) {
                                ImagePickerActivity.startActivity(this, 1)
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                            }
                        }
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun getPossibleLorneraAddView(@DrawableRes drawable: Int?, title: String?): ViewSitterProfilePossibleIconTextBinding {
        return ViewSitterProfilePossibleIconTextBinding.inflate(layoutInflater).apply {
            // A null drawable marks an "add" tile: plus icon, purple "추가하기" label, and the title
            // argument is ignored. Otherwise the given icon and title are shown.
            if (drawable == null) {
                imageView.setImageResource(R.drawable.ic_profile_possible_plus_56_56)
            } else {
                imageView.setImageResource(drawable)
            }
            textView.let {
                if (drawable == null) {
                    it.text = "추가하기"
                    it.setTextColor(Color.parseColor("#8d00af"))
                } else {
                    it.text = title
                }
            }
        }
    }

    private fun getWorkingTypeAddView(info: SitterWorkingType?): ViewSitterProfilePossibleIconTextBinding {
        return ViewSitterProfilePossibleIconTextBinding.inflate(layoutInflater).apply {
            if (info == null) {
                imageView.setImageResource(R.drawable.ic_profile_possible_plus_56_56)
            } else {
                // The icon is loaded with setCloudFrontImageIntoView from the working type's
                // imageName.
                ImageUtils.setCloudFrontImageIntoView(this@SitterEditableProfileActivity, info.imageName, imageView)
            }
            textView.let {
                if (info == null) {
                    it.text = "추가하기"
                    it.setTextColor(Color.parseColor("#8d00af"))
                } else {
                    val subCategories = info.subCategories
                    // Shortened sub-category names go in parentheses on a second line, in grey at
                    // size 13. For example, "C" with "a" and "b" becomes "C\n(a, b)". A null short
                    // name adds an empty entry. With no sub-categories only the category name is
                    // shown.
                    val displayedSubCategories = if (subCategories?.isNotEmpty() == true) "(${subCategories.joinToString(", ") { it.shortenCategoryName ?: ""}})" else ""

                    val displayValue = if (displayedSubCategories.isEmpty()) {
                        info.categoryName
                    } else {
                        TextStyleBuilder(this@SitterEditableProfileActivity)
                            .apply {
                                setText("${info.categoryName}\n$displayedSubCategories")
                                setEmphasizedText(displayedSubCategories)
                                setTextSize(13)
                                setTextColor(Color.parseColor("#868e96"))
                            }
                            .getText()
                    }

                    it.text = displayValue
                }
            }
        }
    }

    private fun getBadgeView(imageUrl: String?, title: String, texctColor: Int = Color.parseColor("#3c3c3c")): ViewSitterProfileBadgeIconTextBinding {
        return ViewSitterProfileBadgeIconTextBinding.inflate(layoutInflater).apply {
            // The default badge drawable is set first, so it stays visible when the URL is null or
            // empty and while a remote image loads.
            badgeImageView.setImageResource(R.drawable.ic_default_badge)
            if (!imageUrl.isNullOrEmpty()) {
                ImageUtils.setImageIntoView(this@SitterEditableProfileActivity, imageUrl, badgeImageView)
            }
            badgeTextView.let {
                it.text = title
                it.setTextColor(texctColor)
            }
        }
    }

    ///// 프로필 점수 관련 통합 펑션 //////
    private fun handleSitterProfilePointAverageInfo(info: Array<SitterProfilePointAverageInfo>?) {
        bind.pointTable.let {
            // Passes the array, null included, directly to the point table, which draws the rows.
            it.setTable(info)
        }
    }

    private fun handleFilledProfilePointInfo(sitterInfo: SitterInfoModel) {
        // Renders "N점" with "(200점 만점)" on a second line in grey at size 15, next to the
        // emphasized score.
        bind.myProfilePoint.text = TextStyleBuilder(this)
            .setText("${sitterInfo.profilePoint}점\n(200점 만점)")
            .setEmphasizedText("(200점 만점)")
            .setTextColor("#5a5b6b")
            .setTextSize(15)
            .setTypeFace(R.font.noto_sans_regular)
            .getText()

        bind.pointAverageAmountTitle.text = "프로필 점수 ${sitterInfo.profilePoint}점의\n평균 돌봄 활동비"

        // The average fee is divided by 10,000 so it can be shown in 만원 units, then formatted with
        // the won mark, e.g. "월 …만원".
        val amount = sitterInfo.profilePointAverageAmount / 10000
        val amountText = "월 ${StringUtils.setKoreanWonMark(amount.toString())}만원"
        bind.pointAverageAmount.text = amountText
    }

    private fun handleFilledProfilePointCategories(profilePointCategories: Array<SitterProfilePointCategory>?) {
        // Both lists are emptied first. Each category is then sorted into the filled list or the
        // not-filled list.
        bind.filledList.removeAllViews()
        bind.notFilledList.removeAllViews()
        if (!profilePointCategories.isNullOrEmpty()) {
            val displayMetrics = resources.displayMetrics
            val margin = (20f * displayMetrics.density).toInt()
            profilePointCategories.forEachIndexed { index, category ->
                val binding = ViewSitterProfilePointListItemBinding.inflate(layoutInflater).apply {
                    val layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        // Every card gets a 20dp bottom margin except the last card of the whole
                        // array. For example, if the last category is filled, the last not-filled
                        // card keeps its margin.
                        it.setMargins(0, 0, 0, if (index == profilePointCategories.lastIndex) 0 else margin)
                    }
                    root.let {
                        it.layoutParams = layoutParams
                        it.setOnClickListener {
                            // Only cards that are not yet filled react to taps. Types 1 to 6 open
                            // education, certification (2 and 3), additional profile, career
                            // editing or the photo chooser; other types do nothing.
                            if (!category.isFilled) {
                                when(category.type) {
                                    1 -> {
                                        // The education page gets the current user token as a
                                        // query parameter on the homepage URL.
                                        CommonWebViewActivity.startActivity(this@SitterEditableProfileActivity, "${Network.HOMEPAGE_URL}/education/category?token=${BaseApplication.instance?.userToken}", "교육 이수", false)
                                    }
                                    2 -> {
                                        SitterCertificationActivity.startActivity(this@SitterEditableProfileActivity, 0)
                                    }
                                    3 -> {
                                        SitterCertificationActivity.startActivity(this@SitterEditableProfileActivity, 0)
                                    }
                                    4 -> {
                                        AdditionalProfileActivity.startActivity(this@SitterEditableProfileActivity)
                                    }
                                    5 -> {
                                        // Opens the career editor without any preselection. Its
                                        // RESULT_OK returns under REQUEST_CODE and triggers a
                                        // refetch.
                                        this@SitterEditableProfileActivity.startActivityForResult<WriteSitterProfileActivity>(REQUEST_CODE, WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_CAREER.value)
                                    }
                                    6 -> {
                                        openPhotoPicker()
                                    }
                                }
                            }
                        }
                    }
                    point.text = "${category.point}점"
                    image.setImageResource(
                        when(category.type) {
                            1 -> if (category.isFilled) R.drawable.ic_sitter_profile_point_education else R.drawable.ic_sitter_profile_point_education_filled
                            2 -> if (category.isFilled) R.drawable.ic_sitter_profile_point_health else R.drawable.ic_sitter_profile_point_health_filled
                            3 -> if (category.isFilled) R.drawable.ic_sitter_profile_point_license else R.drawable.ic_sitter_profile_point_license_filled
                            4 -> if (category.isFilled) R.drawable.ic_sitter_profile_point_introduce else R.drawable.ic_sitter_profile_point_introduce_filled
                            5 -> if (category.isFilled) R.drawable.ic_sitter_profile_point_career else R.drawable.ic_sitter_profile_point_career_filled
                            6 -> if (category.isFilled) R.drawable.ic_sitter_profile_point_image else R.drawable.ic_sitter_profile_point_image_filled
                            else -> 0
                        }
                    )
                    // Filled cards hide the chevron and use past-tense wording with a grey
                    // matching-rate line. Unfilled cards show the chevron and use conditional
                    // wording with a purple line.
                    if (category.isFilled) {
                        chevron.visibility = View.GONE
                        val title = when(category.type) {
                            1 -> {
                                "수강해서"
                            }
                            2, 3, 4, 5, 6 -> {
                                "등록해서"
                            }
                            else -> ""
                        }
                        this.title.let {
                            it.isSelected = true
                            // Reads "<title> <verb> N점 상승". Type 1 uses the course-taking verb;
                            // types 2 to 6 use the registration verb.
                            it.text = "${category.title} $title ${category.point}점 상승"
                        }
                        content.let {
                            it.text = "매칭률이 약 ${category.possibilityMatchingPercentage}% 올랐어요"
                            it.setTextColor(Color.parseColor("#5a5b6b"))
                        }
                    } else {
                        chevron.visibility = View.VISIBLE
                        val title = when(category.type) {
                            1 -> {
                                "수강하면"
                            }
                            2, 3, 4, 5, 6 -> {
                                "등록하면"
                            }
                            else -> ""
                        }
                        this.title.let {
                            it.isSelected = true
                            it.text = "${category.title} $title ${category.point}점 상승"
                        }
                        content.let {
                            it.text = "매칭률이 약 ${category.possibilityMatchingPercentage}% 올라요"
                            it.setTextColor(Color.parseColor("#8d00af"))
                        }
                    }
                }
                if (category.isFilled) {
                    bind.filledList.addView(binding.root)
                } else {
                    bind.notFilledList.addView(binding.root)
                }
            }
            // Each container is shown only when its list got at least one card, e.g. all filled
            // hides the not-filled block.
            bind.filledContainer.visibility = if (bind.filledList.childCount > 0) View.VISIBLE else View.GONE
            bind.notFilledContainer.visibility = if (bind.notFilledList.childCount > 0) View.VISIBLE else View.GONE
            return
        }
        // A null or empty category array hides both blocks.
        bind.filledContainer.visibility = View.GONE
        bind.notFilledContainer.visibility = View.GONE
    }
}
