/*
 * Shows a sitter the full detail of one contract posting and drives the sitter's actions on it:
 * applying, cancelling an application, chatting with the parent, searching a route and opening
 * cleaning manuals. The companion starter packs the contract index, contract type, product type
 * and a view-only flag into the intent. onCreate checks them, registers observers on the
 * ViewModel's LiveData and asks it to load the contract. Most network replies come back through an
 * observer into a handle or on method, which first closes the progress dialog that the click or
 * load opened. Applying runs as a chain: unavailable-message check, conflicting-contract check,
 * optional Seoul notices and product confirmation, then ApplyToContractActivity.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.CheckConflictingContractInfo
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.GeoLocationInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityContractInfoForSitterBinding
import com.lornera.lornera_android.databinding.ViewContractInfoFeatureBinding
import com.lornera.lornera_android.databinding.ViewContractSitterInfoBabyBinding
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulContractCautionDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import com.lornera.lornera_android.sitter.apply_to_contract.view.ApplyToContractActivity
import com.lornera.lornera_android.sitter.contract_info.viewmodel.ContractInfoForSitterViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Implements View.OnClickListener itself, so each button registered in onCreate is routed into the
 * single onClick, which dispatches on the view id.
 */
class ContractInfoForSitterActivity : BaseActivity<ActivityContractInfoForSitterBinding>(), View.OnClickListener {
    companion object {
        /**
         * The intent extra keys are written by startActivity and read back by the lazy properties
         * below, so each value must use the same key on both sides.
         */
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_PRODUCT_TYPE_EXTRA_KEY = "CONTRACT_PRODUCT_TYPE_EXTRA_KEY"
        private const val CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY = "CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY"
        /**
         * Request code used when this screen is started for a result, in both the Fragment branch
         * and the Activity branch of startActivity.
         */
        const val REQUEST_CODE = 9008
        /**
         * Accepts a Fragment or an Activity as context. Any other value, including null, falls
         * through the when and starts nothing. With isNewTask the screen is started plainly with
         * FLAG_ACTIVITY_NEW_TASK and returns no result. Otherwise it is started for a result under
         * REQUEST_CODE, so the caller's onActivityResult receives it.
         */
        fun startActivity(
            context: Any?,
            contractIdx: Int,
            contractType: Int,
            productType: Int,
            onlyShowInfo: Boolean = false,
            isNewTask: Boolean = false,
        ) {
            when (context) {
                is Fragment -> {
                    // From a Fragment the intent is built against the host activity, but
                    // startActivityForResult is called on the Fragment, so that Fragment receives
                    // the result.
                    if(isNewTask){
                        val intent = AnkoInternals.createIntent(context.requireActivity(), ContractInfoForSitterActivity::class.java, arrayOf(
                            CONTRACT_IDX_EXTRA_KEY to contractIdx,
                            CONTRACT_TYPE_EXTRA_KEY to contractType,
                            CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType,
                            CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY to onlyShowInfo))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        context.startActivityForResult(AnkoInternals.createIntent(context.requireActivity(), ContractInfoForSitterActivity::class.java, arrayOf(
                            CONTRACT_IDX_EXTRA_KEY to contractIdx,
                            CONTRACT_TYPE_EXTRA_KEY to contractType,
                            CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType,
                            CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY to onlyShowInfo)),
                            REQUEST_CODE)
                    }
                }
                is Activity -> {
                    if(isNewTask){
                        val intent = AnkoInternals.createIntent(context, ContractInfoForSitterActivity::class.java, arrayOf(
                            CONTRACT_IDX_EXTRA_KEY to contractIdx,
                            CONTRACT_TYPE_EXTRA_KEY to contractType,
                            CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType,
                            CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY to onlyShowInfo))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        // Anko's helper builds the same four extras into an intent and starts it
                        // for a result on the activity.
                        AnkoInternals.internalStartActivityForResult(
                            context,
                            ContractInfoForSitterActivity::class.java,
                            REQUEST_CODE,
                            arrayOf(
                                CONTRACT_IDX_EXTRA_KEY to contractIdx,
                                CONTRACT_TYPE_EXTRA_KEY to contractType,
                                CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType,
                                CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY to onlyShowInfo
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The ViewModel is scoped to this activity, so the loaded contract and the cached manuals,
     * notices and geolocation survive a configuration change. onCreate relies on this to skip
     * reloading.
     */
    private val viewModel: ContractInfoForSitterViewModel by viewModels()
    /**
     * Both values default to -1 when the extra or the whole extras bundle is absent. onCreate
     * treats -1 in either one as unusable and closes the screen.
     */
    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }
    private val contractIdx by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1 }
    /**
     * Falls back to ProductType.NONE, which keeps the product badge hidden in
     * setLayoutByContractType.
     */
    private val productType by lazy { intent.extras?.getInt(CONTRACT_PRODUCT_TYPE_EXTRA_KEY, ProductInfoModel.ProductType.NONE.value) ?: ProductInfoModel.ProductType.NONE.value }
    /**
     * When true, the apply button area and the already-applied button area both stay hidden, so
     * the screen only shows information.
     */
    private val onlyShowInfo by lazy { intent.extras?.getBoolean(CONTRACT_ONLY_SHOW_INFO_EXTRA_KEY, false) ?: false }
    override fun inflateBinding(): ActivityContractInfoForSitterBinding = ActivityContractInfoForSitterBinding.inflate(layoutInflater)
    /**
     * Chooses the backend table for the contract. Types 0 and 4 map to 0 and load through
     * getContractOneDayInfo. Every other type maps to 1 and loads through getContractInfo. For
     * example, a launch with contractType 4 yields 0.
     */
    private val contractTableType: Int
        get() = if(contractType == 0 || contractType == 4) {
            0
        } else {
            1
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // This check runs before any observer or listener is attached, so an invalid launch never
        // sends a request. onError shows a toast and finishes.
        if(contractType == -1 || contractIdx == -1) {
            onError()
            return
        }

        // Observers are registered before the load request below, so the first result cannot be
        // missed. After recreation, LiveData also replays its current value to each new observer.
        viewModel.notices.observe(this)
        {
            onNotices(it)
        }

        viewModel.contractInfo.observe(this)
        {
            setDefaultLayout(it)
        }

        viewModel.cancelAppliedResult.observe(this)
        {
            onAppliedCancel(it)
        }

        // chatBotOpenStatus carries a Triple of result code, parent email and contract, which is
        // unpacked here for onIsChatBotOpen.
        viewModel.chatBotOpenStatus.observe(this)
        {
            onIsChatBotOpen(it.first, it.second, it.third)
        }

        viewModel.geoLocation.observe(this) {
            handleGeoLocation(it)
        }

        viewModel.basicManuals.observe(this)
        {
            handleBasicManuals(it)
        }
        viewModel.extraManuals.observe(this){
            handleExtraManuals(it)
        }

        viewModel.conflictingContractInfo.observe(this){
            handleConflictingContractInfo(it)
        }

        // A null pair is skipped here. A pair whose message part is null still reaches
        // handleUnavailableMessage, where it counts as no restriction.
        viewModel.unavailableMessage.observe(this){
            it?:return@observe
            handleUnavailableMessage(it.first, it.second)
        }

        // Each view registered below is dispatched by its id in onClick.
        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.cancelApplyButton.setOnClickListener(this)
        bind.doConversationButton.setOnClickListener(this)
        bind.contractInfoNextButton.setOnClickListener(this)
        bind.adjustContainerView.setOnClickListener(this)
        bind.searchRouteButton.setOnClickListener(this)
        bind.showExtraCleaningManual.setOnClickListener(this)
        bind.showBasicCleaningManual.setOnClickListener(this)

        // MapView must receive every lifecycle callback. This call and the overrides below forward
        // the saved-state bundle and each lifecycle phase to it.
        bind.mapView.onCreate(savedInstanceState)
        // The map becomes ready asynchronously. handleNaverMap may run here before the contract
        // has loaded, in which case it draws nothing and setDefaultLayout draws the marker later.
        bind.mapView.getMapAsync { naverMap ->
            // 지도는 고정된 줌으로 보여주기만 하고 조작은 막는다
            naverMap.minZoom = 15.0
            naverMap.maxZoom = 15.0
            val uiSettings = naverMap.uiSettings
            uiSettings.setZoomControlEnabled(false)
            uiSettings.setZoomGesturesEnabled(false)
            uiSettings.setLogoClickEnabled(false)
            uiSettings.setRotateGesturesEnabled(false)
            uiSettings.setScrollGesturesEnabled(false)
            handleNaverMap(naverMap)
            // Tapping the static map opens the contract's location in the external map app,
            // labelled with the URL-encoded address. Taps made before the contract has loaded are
            // ignored.
            naverMap.setOnMapClickListener { _, _ ->
                val contractInfo = viewModel.contractInfo.value ?: return@setOnMapClickListener
                startNaverMap("nmap://place?lat=${contractInfo.latitude}&lng=${contractInfo.longitude}&name=${Uri.encode(contractInfo.address)}&appname=${packageName}")
            }
        }

        // First layout pass, using the launch values so the right sections show while data loads.
        // setDefaultLayout repeats it with the server's type and product.
        setLayoutByContractType(contractType, productType)

        // Reloads only on a fresh start or when the retained ViewModel has no contract yet. After
        // a rotation with data present, the contractInfo observer redraws from the cached value
        // instead.
        if (savedInstanceState == null || viewModel.contractInfo.value == null) {
            // The progress dialog opened here is closed by setDefaultLayout when the contract
            // result arrives, whether or not it is null.
            executeProgressDialog()
            if (contractTableType == 0) {
                viewModel.getContractOneDayInfo(contractIdx)
            } else {
                viewModel.getContractInfo(contractIdx)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        bind.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        bind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bind.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        bind.mapView.onStop()
    }

    /**
     * The map saves its own state into the same bundle that onCreate later passes back to
     * mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bind.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        bind.mapView.onLowMemory()
    }

    /**
     * ApplyToContractActivity returning RESULT_OK means the application went through, so this
     * detail screen closes as well. Any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == ApplyToContractActivity.REQUEST_CODE){
            finish()
        }
    }

    /**
     * Every branch first requires the contract to be loaded, so clicks made during loading do
     * nothing.
     */
    override fun onClick(v: View?) {
        v?:return
        when(v.id){
            bind.showBasicCleaningManual.id -> {
                val contractInfo = viewModel.contractInfo.value
                contractInfo?:return
                val manuals = viewModel.basicManuals.value
                // Manuals already cached in the ViewModel are shown directly. Only a missing or
                // empty cache triggers a request, whose result reaches handleBasicManuals through
                // the observer.
                if(!manuals.isNullOrEmpty()){
                    handleBasicManuals(manuals)
                } else {
                    executeProgressDialog()
                    // Each Seoul cleaning flag is passed as a boolean that is true only when the
                    // contract field equals 1.
                    viewModel.getBasicManuals(
                        contractInfo.isSeoulCleaning() == 1,
                        contractInfo.isNewSeoulCleaning == 1
                    )
                }
            }
            bind.showExtraCleaningManual.id -> {
                val contractInfo = viewModel.contractInfo.value
                contractInfo?:return
                val manuals = viewModel.extraManuals.value
                if(!manuals.isNullOrEmpty()){
                    handleExtraManuals(manuals)
                } else {
                    executeProgressDialog()
                    // Extra manuals are requested per contract, keyed by its index and its table
                    // type.
                    viewModel.getExtraManuals(contractInfo.idx, contractInfo.getContractTableType())
                }
            }
            bind.searchRouteButton.id -> {
                viewModel.contractInfo.value?:return
                // The sitter's own location is fetched once and then reused from the ViewModel for
                // later route searches.
                if(viewModel.geoLocation.value == null){
                    executeProgressDialog()
                    viewModel.getSitterGeoLocation()
                } else {
                    handleGeoLocation(viewModel.geoLocation.value)
                }
            }
            bind.adjustContainerView.id->{
                val contractInfo = viewModel.contractInfo.value ?: return
                // Only a nonzero adjustability type opens the explanation dialog. Type 0 is drawn
                // as not adjustable in setDefaultLayout.
                if(contractInfo.contractPossibleChangeTimeType!=0){
                    IntroduceContractPossibleTimeChangeDialog.newInstance().show(supportFragmentManager, null)
                }
            }
            bind.cancelApplyButton.id->{
                viewModel.contractInfo.value?:return
                // The cancel request is sent only when the dialog callback returns 0. Its answer
                // arrives in onAppliedCancel.
                CheckActionDialogFragment.newInstance("지원을 취소할까요?"){
                    if(it == 0){
                        executeProgressDialog()
                        // Cancels with the index and type given at launch, not with the values
                        // from the loaded model.
                        viewModel.cancelAppliedContract(contractIdx, contractType)
                    }
                }.show(supportFragmentManager, null)
            }

            bind.doConversationButton.id->{
                val contractInfo = viewModel.contractInfo.value ?: return
                executeProgressDialog()
                // The loaded contract and userIdx go to the chat-bot check. Its Triple result
                // arrives in onIsChatBotOpen.
                viewModel.checkChatBotOpen(contractInfo, userIdx)
            }
            bind.contractInfoNextButton.id->{
                val contractInfo = viewModel.contractInfo.value ?: return
                executeProgressDialog()
                // Starts the apply chain. The answer arrives in handleUnavailableMessage. When
                // nothing blocks the sitter, the progress dialog stays up through the conflict
                // check that follows.
                viewModel.fetchUnavailableMessage(contractInfo.getType(), contractInfo.idx)
            }
        }
    }

    /**
     * Decides whether the sitter may go on applying. A null message means no restriction and leads
     * straight to the conflict check. Otherwise resCode picks the follow-up: 0 offers to continue
     * anyway, 1 and 2 each offer a different education page on the homepage, and any other code
     * shows the outdated-app notice that leads to the store. For codes 0 to 2, a message type of
     * "alert" only informs and offers no action.
     */
    private fun handleUnavailableMessage(resCode: Int, unavailableMessage: UnavailableMessage?) {
        // Continues to the conflict check, whose reply in handleConflictingContractInfo closes the
        // progress dialog. If the contract is missing by then, the dialog is closed here instead.
        val onAvailable = { ->
            val contractInfo = viewModel.contractInfo.value
            if(contractInfo == null){
                removeProgressDialog()
            } else {
                viewModel.checkConflictingContract(contractInfo.idx, contractInfo.getContractTableType())
            }
        }

        if(unavailableMessage == null){
            onAvailable()
            return;
        } else {
            // The dialog is closed before any message is shown. Choosing to continue in case 0
            // reopens it before onAvailable runs.
            removeProgressDialog()
            val message = unavailableMessage.getBoldedText(this)
            when(resCode){
                0 -> {
                    if(unavailableMessage.type == "alert"){
                        showNoticeDialog(message)
                        return
                    }
                    CheckActionDialogFragment.newInstance(message){
                        if(it == 0){
                            executeProgressDialog()
                            onAvailable()
                        }
                    }.show(supportFragmentManager, null)
                }
                1 -> {
                    if(unavailableMessage.type == "alert"){
                        showNoticeDialog(message)
                        return
                    }
                    CheckActionDialogFragment.newInstance(message){
                        if(it == 0){
                            CommonWebViewActivity.startActivity(this, Network.HOMEPAGE_URL+"/education", null, false)
                        }
                    }.show(supportFragmentManager, null)
                }
                2 -> {
                    if(unavailableMessage.type == "alert"){
                        showNoticeDialog(message)
                        return
                    }
                    CheckActionDialogFragment.newInstance(message){
                        if(it == 0){
                            CommonWebViewActivity.startActivity(this, Network.HOMEPAGE_URL+"/education-gasa", null, false)
                        }
                    }.show(supportFragmentManager, null)
                }
                else -> {
                    NoticeDialogFragment.newInstance(getString(R.string.notice_for_not_latest_app_version)) {
                        CommonUtils.movePlayStoreApp(this)
                    }.show(supportFragmentManager, null)
                    return
                }
            }
        }
    }

    /**
     * Builds a public-transit route from the sitter's location to the contract address. A null
     * location leaves the start coordinates empty in the URL. The start name comes from the stored
     * userAddress. Names are URL-encoded, while coordinates are inserted as they are.
     */
    private fun handleGeoLocation(location:GeoLocationInfo?){
        removeProgressDialog()
        val startLatitude = location?.lat ?: ""
        val startLongitude = location?.lng ?: ""
        val startName = userAddress
        val endLatitude = viewModel.contractInfo.value?.latitude ?: ""
        val endLongitude = viewModel.contractInfo.value?.longitude ?: ""
        val endName = viewModel.contractInfo.value?.address ?: ""

        startNaverMap("nmap://route/public?slat=${startLatitude}&slng=${startLongitude}&sname=${Uri.encode(startName)}&dlat=${endLatitude}&dlng=${endLongitude}&dname=${Uri.encode(endName)}&appname=${packageName}")
    }

    /**
     * When no installed app handles the nmap scheme, startActivity throws
     * ActivityNotFoundException. The sitter is then asked whether to open the map app's store
     * page.
     */
    private fun startNaverMap(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CheckActionDialogFragment.newInstance("길찾기를 하려면\n\'네이버 지도\'앱이 필요해요.\n\n\'네이버 지도\'앱을 다운로드 할까요?"){
                if(it == 0){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nhn.android.nmap")))
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * Places a house marker at the contract coordinates and moves the camera there at zoom 15, the
     * only zoom onCreate allows. The 0.5, 0.5 anchor centres the icon on the point instead of
     * standing its bottom edge on it. Returns without drawing while the contract is not loaded.
     */
    private fun handleNaverMap(map: NaverMap) {
        val contractInfo = viewModel.contractInfo.value
        contractInfo?:return
        val cameraPosition = LatLng(contractInfo.latitude.toDouble(), contractInfo.longitude.toDouble())

        val marker = Marker().apply {
            icon = OverlayImage.fromResource(R.drawable.ic_marker_house)
            position = cameraPosition
            anchor = PointF(0.5f, 0.5f)
            this.map = map
        }

        map.cameraPosition = CameraPosition(cameraPosition, 15.0)
    }

    /**
     * Used both for bad launch extras and for a null contract result. The screen has nothing to
     * show without a contract, so it closes after the toast.
     */
    private fun onError(){
        toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /**
     * Shows the sections that match the product and the schedule view for the contract type. It
     * only sets schedule views to VISIBLE and never hides them, which is why setDefaultLayout
     * hides them all right after calling it. Housekeeping swaps the activity, baby, other and
     * description sections for the cleaning section. The product badge is shown for any product
     * other than NONE but is never hidden here.
     */
    private fun setLayoutByContractType(contractType: Int, productType: Int){
        bind.contractBadge.setContractType(contractType)

        if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            bind.activityContentsContainer.visibility = View.GONE
            bind.cleaningContentsContainer.visibility = View.VISIBLE
            bind.babyContainer.visibility = View.GONE
            bind.etcContainer.visibility = View.GONE
            bind.descriptionContainer.visibility = View.GONE
        } else {
            bind.activityContentsContainer.visibility = View.VISIBLE
            bind.cleaningContentsContainer.visibility = View.GONE
            bind.babyContainer.visibility = View.VISIBLE
            bind.etcContainer.visibility = View.VISIBLE
            bind.descriptionContainer.visibility = View.VISIBLE
        }

        // Types 1 and 2 show the weekday line, while 0, 3 and 4 hide it. Type 4 uses the one-day
        // view like type 0, but has no housekeeping variant.
        when(contractType){
            0->{
                if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingOnedayScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoOnedayScheduleView.visibility = View.VISIBLE
                }
                bind.contractInfoWorkDayOfWeeks.visibility = View.GONE
            }
            1->{
                if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingPeriodicScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoPeriodicScheduleView.visibility = View.VISIBLE
                }
                bind.contractInfoWorkDayOfWeeks.visibility = View.VISIBLE
            }
            2->{
                bind.contractInfoInhouseScheduleView.visibility = View.VISIBLE
                bind.contractInfoWorkDayOfWeeks.visibility = View.VISIBLE
            }
            3->{
                bind.contractInfoShortScheduleView.visibility = View.VISIBLE
                bind.contractInfoWorkDayOfWeeks.visibility = View.GONE
            }
            4->{
                bind.contractInfoOnedayScheduleView.visibility = View.VISIBLE
                bind.contractInfoWorkDayOfWeeks.visibility = View.GONE
            }
        }

        bind.productBadge.setProductType(productType)
        if(productType != ProductInfoModel.ProductType.NONE.value) {
            bind.productBadge.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws the whole screen from the loaded contract and treats a null result as a load
     * failure. It runs on the first load and again whenever the observer replays after recreation.
     */
    private fun setDefaultLayout(contractInfo: ContractInfoModel?){
        removeProgressDialog()
        if(contractInfo == null){
            onError()
            return
        }

        // A missing emergency flag is filled in from the launch type: it is true only when the
        // screen was started with type 4. This changes the model object held in the LiveData.
        if(contractInfo.isEmergency == null){
            contractInfo.isEmergency = 4 == contractType
        }

        // From here on, contractType is the server's type from getType(). It shadows the launch
        // value used just above.
        val contractType = contractInfo.getType()
        setLayoutByContractType(contractType, contractInfo.getContractProductType())
        val selectedSitterInfo = contractInfo.selectedSitterInfo
        // isSelect is true only when this sitter is the one the parent picked. It unlocks the
        // detail address and is passed to each schedule view.
        val isSelect = selectedSitterInfo != null && selectedSitterInfo.sidx == userIdx

        // All schedule views and the weekday line are reset after setLayoutByContractType. Only
        // the view chosen below ends up visible, even if the launch type differed from the
        // server's type.
        bind.contractInfoPeriodicScheduleView.visibility = View.GONE
        bind.contractInfoInhouseScheduleView.visibility = View.GONE
        bind.contractInfoShortScheduleView.visibility = View.GONE
        bind.contractInfoOnedayScheduleView.visibility = View.GONE
        bind.contractInfoHouseKeepingPeriodicScheduleView.visibility = View.GONE
        bind.contractInfoHouseKeepingOnedayScheduleView.visibility = View.GONE
        bind.contractInfoWorkDayOfWeeks.visibility = View.GONE

        when(contractType){
            0->{
                if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingOnedayScheduleView.setContractInfo(contractInfo, isSelect)
                    bind.contractInfoHouseKeepingOnedayScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoOnedayScheduleView.setContractInfo(contractInfo, isSelect)
                    bind.contractInfoOnedayScheduleView.visibility = View.VISIBLE
                }
            }
            1->{
                // The working days are joined with ", " and a suffix is appended. Only types 1 and
                // 2 fill in and show this line.
                bind.contractInfoWorkDayOfWeeks.text = contractInfo.getScheduleTitle(", ") + " 출근"
                bind.contractInfoWorkDayOfWeeks.visibility = View.VISIBLE

                if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingPeriodicScheduleView.setContractInfo(contractInfo, isSelect)
                    bind.contractInfoHouseKeepingPeriodicScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoPeriodicScheduleView.setContractInfo(contractInfo, isSelect)
                    bind.contractInfoPeriodicScheduleView.visibility = View.VISIBLE
                }
            }
            2->{
                bind.contractInfoWorkDayOfWeeks.text = contractInfo.getScheduleTitle(", ") + " 출근"
                bind.contractInfoWorkDayOfWeeks.visibility = View.VISIBLE

                bind.contractInfoInhouseScheduleView.setContractInfo(contractInfo, isSelect)
                bind.contractInfoInhouseScheduleView.visibility = View.VISIBLE
            }
            3->{
                bind.contractInfoShortScheduleView.setContractInfo(contractInfo, isSelect)
                bind.contractInfoShortScheduleView.visibility = View.VISIBLE
            }
            4->{
                bind.contractInfoOnedayScheduleView.setContractInfo(contractInfo, isSelect)
                bind.contractInfoOnedayScheduleView.visibility = View.VISIBLE
            }
        }

        // For types 1 and 2, the start-date line shows the start date plus an emphasized M/d range
        // when the end date differs. Type 3 derives its range from the short time table. Every
        // other type shows the single date with its weekday.
        val startDateText = when(contractType){
            1, 2->{
                if(contractInfo.startDate == contractInfo.endDate){
                    "출근 시작 : " + DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
                } else {
                    val title = "출근 시작 : " + DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
                    val boldText = DateUtils.getDateWithFormat(contractInfo.startDate, "M/d") + " ~ " + DateUtils.getDateWithFormat(contractInfo.endDate, "M/d")
                    TextStyleBuilder(this)
                        .setText("$title ($boldText)")
                        .setEmphasizedText("($boldText)")
                        .setTextSize(16)
                        .text
                }
            }
            3->{
                // The earliest and latest entries by startDate give the range. For example, dates
                // 3/2, 3/9 and 3/5 give 3/2 ~ 3/9. A single entry makes both ends equal and shows
                // only that day. A null or empty table gives the unknown-date text.
                val startDate = contractInfo.shortTimeTable?.minByOrNull { it.startDate!! }?.startDate
                val endDate = contractInfo.shortTimeTable?.maxByOrNull { it.startDate!! }?.startDate
                if(startDate == null || endDate == null){
                    "출근 시작 : 알 수 없음"
                } else if(startDate == endDate){
                    "출근 시작 : " + DateUtils.getDateWithFormat(startDate, "M월 d일")
                } else {
                    val title = "출근 시작 : " + DateUtils.getDateWithFormat(startDate, "M월 d일")
                    val boldText = DateUtils.getDateWithFormat(startDate, "M/d") + " ~ " + DateUtils.getDateWithFormat(endDate, "M/d")
                    TextStyleBuilder(this)
                        .setText("$title ($boldText)")
                        .setEmphasizedText("($boldText)")
                        .setTextSize(16)
                        .text
                }
            }
            else -> {
                "출근 시작 : " + DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일") + " (" + DateUtils.getDayOfWeek(contractInfo.startDate) +")"
            }
        }

        bind.contractInfoStartDate.text = startDateText

        // Meal and room details exist only for type 2 contracts. A null meal flag counts as 0,
        // meaning no meal.
        if(contractInfo.getType() == 2) {
            if (contractInfo.isInhouseProvieMeal?:0 == 0) {
                bind.provideMealText.text = "식사를 제공하지 않아요"
                bind.provideMealText.setDrawable(R.drawable.ic_provide_meal_gray, 0, 0, 0)
            } else {
                bind.provideMealText.text = "식사를 제공해요"
                bind.provideMealText.setDrawable(R.drawable.ic_provide_meal_color, 0, 0, 0)
            }

            // A null or empty room description falls back to a prompt that tells the sitter to ask
            // the parents.
            bind.provideRoomText.text = contractInfo.inhouseProvieSleepRoomText?.takeIf { !it.isNullOrEmpty() } ?: "설명이 등록되어 있지 않아요.\n궁금한 점이 있다면 부모님에게 물어보세요!"

            bind.provideMealAndRoomContainer.visibility = View.VISIBLE
        } else {
            bind.provideMealAndRoomContainer.visibility = View.GONE
        }

        // A null adjustability type hides the section. Type 0 is drawn in red text on grey. Types
        // 1, 2 and any other value are drawn in purple, and values other than 0 to 2 get the
        // combined label.
        if(contractInfo.contractPossibleChangeTimeType == null){
            bind.adjustContainerView.visibility = View.GONE
        } else {
            val adjustmentMessage = when(contractInfo.contractPossibleChangeTimeType){
                0->"조율 불가능"
                1->"시작일 조율 가능!"
                2->"근무시간 조율 가능!"
                else->"시작일 / 근무시간 조율 가능!"
            }
            bind.adjustTextView.text = adjustmentMessage
            if(contractInfo.contractPossibleChangeTimeType != 0){
                bind.adjustTextView.setTextColor(Color.parseColor("#8d00af"))
            } else {
                bind.adjustTextView.setTextColor(Color.parseColor("#f02a2a"))
            }

            bind.adjustContainerView.visibility = View.VISIBLE
            if(contractInfo.contractPossibleChangeTimeType != 0){
                bind.adjustContainerView.updateBackgroundColor(Color.parseColor("#f5e8f9"))
            } else {
                bind.adjustContainerView.updateBackgroundColor(Color.parseColor("#f0f0f0"))
            }
        }

        // A null payPerMonth counts as 0. A positive monthly pay switches to the monthly layout:
        // sitterWillGetPaid with the monthly tag emphasized, and the hourly breakdown hidden.
        if(contractInfo.payPerMonth?:0 > 0){
            val payText = StringUtils.setKoreanWonMark((contractInfo.sitterWillGetPaid?.toInt()?:0).toString()) + "원"
            val text = "$payText (월급)"
            bind.payView.text = TextStyleBuilder(this)
                .setText(text)
                .setEmphasizedText("(월급)")
                .setTextSize(16)
                .setTypeFace(R.font.noto_sans_regular)
                .text
            bind.payPerHour.visibility = View.GONE
        } else {
            // A housekeeping contract whose basic option has no sitter amount yet shows a
            // negotiating label and no tax hint. Otherwise sitterWillGetPaid is shown, as 0 when
            // it is null.
            if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value && contractInfo.cleaningServiceOption?.sitterPaidAmount == null){
                bind.payView.text = "금액 협의 중"
                bind.taxHelper.visibility = View.GONE
            } else {
                val payText = StringUtils.setKoreanWonMark((contractInfo.sitterWillGetPaid?.toInt()?:0).toString()) + "원"
                bind.payView.text = payText
                bind.taxHelper.visibility = View.VISIBLE
            }

            // Only an extra-pay entry with category 6 is treated as the bonus, and its row is
            // shown only for type 1 contracts.
            val bonusInfo = contractInfo.extraPayInfo?.firstOrNull{ it.categoryIdx == 6 }
            if(bonusInfo != null && contractInfo.getType() == 1) {
                bind.bonus.text = bonusInfo.title + " 최대 " + StringUtils.setKoreanWonMark(bonusInfo.amount.toString()) + "원"
                bind.bonusContainer.visibility = View.VISIBLE
            } else {
                bind.bonusContainer.visibility = View.GONE
            }

            // Contracts flagged as original Seoul cleaning show no breakdown line under the pay.
            if(contractInfo.isOriginalSeoulCleaning != 1){
                // Type 1 counts hours from totalLorneraTime and adds a bonus segment when a
                // category-6 bonus exists. Type 3 uses the plain hourly form. Housekeeping
                // contracts list the basic cleaning count, then one line per extra service.
                bind.payPerHour.text = when(contractInfo.getType()){
                    1->{
                        if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                            val serviceDescription = if(contractInfo.cleaningServiceOption?.sitterPaidAmount == null){
                                "(기본 청소) × 총 ${contractInfo.cleaningServiceOption?.netWorkingDays}회"
                            } else {
                                val payText = StringUtils.setKoreanWonMark(contractInfo.cleaningServiceOption.sitterPaidAmount.toLong().toString())
                                "(기본 청소 ${payText}원) × 총 ${contractInfo.cleaningServiceOption.netWorkingDays}회"
                            }

                            val list = mutableListOf(
                                serviceDescription,
                            )

                            // Extra services are grouped by idx, and each group gives one line:
                            // the first entry's per-unit pay times its quantity, with the group
                            // size as the count. For example, three entries with idx 5, per-unit
                            // 10000 and quantity 2 give one line with amount 20000 and count 3.
                            // Without a basic sitter amount, the amount is left out.
                            contractInfo.extraCleaningServices?.takeIf { it.isNotEmpty() }?.groupBy { it.idx }?.forEach { (idx, services) ->
                                services.distinctBy { it.idx }.forEach {
                                    val totalAmount = it.sitterPaidPerUnit * it.quantity
                                    val totalWorkingDays = services.count()
                                    val description = if(contractInfo.cleaningServiceOption?.sitterPaidAmount == null) "(${it.name}) × 총 ${totalWorkingDays}회" else "(${it.name} ${StringUtils.setKoreanWonMark(totalAmount.toString())}원) × 총 ${totalWorkingDays}회"
                                    list.add(description)
                                }
                            }

                            list.joinToString("\n")
                        } else {
                            // With a category-6 bonus, the line adds a bonus segment and breaks
                            // before the time total.
                            if(bonusInfo == null){
                                "(시급 ${StringUtils.setKoreanWonMark(contractInfo.sitterPayPerHour.toString())}원) × 총 " + DateUtils.getHowManyTime(contractInfo.totalLorneraTime)
                            } else {
                                "(시급 ${StringUtils.setKoreanWonMark(contractInfo.sitterPayPerHour.toString())}원+보너스 ${StringUtils.setKoreanWonMark("1000")}원)\n× 총 " + DateUtils.getHowManyTime(contractInfo.totalLorneraTime)
                            }
                        }
                    }
                    3->{
                            "(시급 ${StringUtils.setKoreanWonMark(contractInfo.sitterPayPerHour.toString())}원) × 총 " + DateUtils.getHowManyTime(contractInfo.totalLorneraTime)
                    }
                    else -> {
                        // Types 0, 2 and 4 reach here. The hourly line uses the span from
                        // startDate to endDate, not totalLorneraTime as types 1 and 3 do.
                        if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                            val serviceDescription = if(contractInfo.cleaningServiceOption?.sitterPaidAmount == null){
                                "(기본 청소) × 총 ${contractInfo.cleaningServiceOption?.netWorkingDays}회"
                            } else {
                                val payText = StringUtils.setKoreanWonMark(contractInfo.cleaningServiceOption.sitterPaidAmount.toLong().toString())
                                "(기본 청소 ${payText}원) × 총 ${contractInfo.cleaningServiceOption.netWorkingDays}회"
                            }

                            val list = mutableListOf(
                                serviceDescription,
                            )

                            // Uses the same grouping as the type 1 housekeeping case: one line per
                            // distinct idx, counting the entries in that group.
                            contractInfo.extraCleaningServices?.takeIf { it.isNotEmpty() }?.groupBy { it.idx }?.forEach { (idx, services) ->
                                services.distinctBy { it.idx }.forEach {
                                    val totalAmount = it.sitterPaidPerUnit * it.quantity
                                    val totalWorkingDays = services.count()
                                    val description = if(contractInfo.cleaningServiceOption?.sitterPaidAmount == null) "(${it.name}) × 총 ${totalWorkingDays}회" else "(${it.name} ${StringUtils.setKoreanWonMark(totalAmount.toString())}원) × 총 ${totalWorkingDays}회"
                                    list.add(description)
                                }
                            }

                            list.joinToString("\n")
                        } else {
                            "(시급 ${StringUtils.setKoreanWonMark(contractInfo.sitterPayPerHour.toString())}원) × 총 " + DateUtils.getHowManyTime(contractInfo.startDate, contractInfo.endDate)
                        }
                    }
                }
                bind.payPerHour.visibility = View.VISIBLE
            } else {
                bind.payPerHour.visibility = View.GONE
            }
        }

        // The rows are cleared first, so a redraw does not duplicate babies. With no baby list,
        // the model's summary text is shown instead of rows.
        bind.contractInfoBabyContainer.removeAllViews()
        if(contractInfo.babies.isNullOrEmpty()){
            bind.contractInfoBabyContainer.visibility = View.GONE

            bind.contractInfoBaby.text = contractInfo.getBabyTextForDetailOfContract()
            bind.contractInfoBaby.visibility = View.VISIBLE
        } else {
            // Each baby gets an inflated row. Every row but the first gets a 10dp top margin
            // scaled by display density, for example 30px at density 3.0. Sex 0 picks the boy icon
            // and any other value the girl icon. The detail button opens a dialog for that baby.
            contractInfo.babies.forEachIndexed{ index, babyInfo ->
                val binding = ViewContractSitterInfoBabyBinding.inflate(layoutInflater)
                binding.root.layoutParams =  LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.setMargins(0, if(index == 0) 0 else (10*bind.contractInfoBabyContainer.context.resources.displayMetrics.density).toInt(), 0, 0)
                }

                val resId = if(babyInfo.sex == 0){
                    R.drawable.ic_baby_boy_normal
                } else {
                    R.drawable.ic_baby_girl_normal
                }

                ImageUtils.setImageIntoView(bind.contractInfoBabyContainer.context, resId, binding.babyImage)
                binding.babyInfoText.text = babyInfo.getBabyInfo()
                binding.detailButton.setOnClickListener {
                    val dialog: BabyDetailDialog = BabyDetailDialog.newInstance(babyInfo)
                    dialog.show(supportFragmentManager, null)
                }
                bind.contractInfoBabyContainer.addView(binding.root)
            }
            bind.contractInfoBaby.visibility = View.GONE
        }

        // For an open contract (status 0), a sequence code is made and an apply log is sent with 0
        // as its last argument. This runs only while the ViewModel's sequenceCode is empty.
        // startApplyActivity later passes that same sequenceCode on.
        if(contractInfo.status == 0 && viewModel.sequenceCode.isEmpty()){
            viewModel.makeSequence(userIdx)
            viewModel.sendApplyLog(contractIdx, contractInfo.getContractTableType(), 0)
        }

        // Only the first product entry names the service. Without one, a default care label is
        // shown.
        val contractProductInfo = contractInfo.productInfoModel?.elementAtOrNull(0)

        val serviceTypeText = contractProductInfo?.sitterShownName?:"돌봄 기본형"
        bind.serviceTypeView.text = serviceTypeText

        // The Seoul badge shows for a Seoul care contract or a Seoul cleaning contract.
        bind.seoulBadge.visibility = if(contractInfo.isSeoulContract == 1 || contractInfo.isSeoulCleaning() == 1){
            View.VISIBLE
        } else {
            View.GONE
        }

        // Only the selected sitter sees the detail address, appended on a second line, with 20dp
        // top padding. Other sitters see the base address, the separate detail view and 8dp
        // padding.
        bind.contractInfoAddress.text = if(isSelect){ contractInfo.address + "\n" +contractInfo.detailAddress } else { contractInfo.address }
        if(isSelect){
            bind.contractInfoDetailAddress.visibility = View.GONE
            val topMargin = (20*resources.displayMetrics.density).toInt()
            bind.contractInfoAddress.setPadding(bind.contractInfoAddress.paddingLeft, topMargin, bind.contractInfoAddress.paddingRight, bind.contractInfoAddress.paddingBottom)
        } else {
            bind.contractInfoDetailAddress.visibility = View.VISIBLE
            val topMargin = (8*resources.displayMetrics.density).toInt()
            bind.contractInfoAddress.setPadding(bind.contractInfoAddress.paddingLeft, topMargin, bind.contractInfoAddress.paddingRight, bind.contractInfoAddress.paddingBottom)
        }

        // The travel line requires both station and duration to be present, but it displays
        // stationName and durationText, with the station name in bold.
        if(contractInfo.durationInfo != null && !contractInfo.durationInfo.station.isNullOrEmpty() && !contractInfo.durationInfo.duration.isNullOrEmpty()){
            val text = contractInfo.durationInfo.stationName + "에서 " + contractInfo.durationInfo.durationText
            bind.durationView.text = TextStyleBuilder(this)
                .setText(text)
                .setEmphasizedText(contractInfo.durationInfo.stationName)
                .setTypeFace(R.font.noto_sans_bold)
                .text
            bind.durationView.visibility = View.VISIBLE
        } else {
            bind.durationView.visibility = View.GONE
        }

        // A sitter who already applied gets the chat and cancel buttons while the contract is open
        // and the screen is not view-only. A sitter who has not applied gets the next button
        // unless the screen is view-only. Housekeeping hides the parent name, the "or" label and
        // the cancel text.
        if(contractInfo.isAlreadyJoin){
            bind.contractInfoNextButtonContainer.visibility = View.GONE
            if(contractInfo.status == 0 && !onlyShowInfo){
                if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.parentsName.visibility = View.GONE
                    bind.doConversationButton.visibility = View.VISIBLE
                    bind.orTextView.visibility = View.GONE
                    bind.cancelApplyButtonText.visibility = View.GONE
                } else {
                    bind.parentsName.visibility = View.VISIBLE
                    bind.doConversationButton.visibility = View.VISIBLE
                    bind.orTextView.visibility = View.VISIBLE
                    bind.parentsName.text = "${contractInfo.parentsName} 부모님에게"
                    bind.cancelApplyButtonText.visibility = View.VISIBLE
                }

                bind.alreadyButtonContainer.visibility = View.VISIBLE

                // The content needs bottom padding equal to the button bar's height plus 40dp, so
                // nothing sits under the bar. If the bar already has a valid size, it is used now.
                // Otherwise a one-shot listener waits for the next layout pass and removes itself
                // after setting the padding once.
                if(bind.alreadyButtonContainer.isLaidOut && !bind.alreadyButtonContainer.isLayoutRequested) {
                    bind.contractInfoContainer.setPadding(0, 0, 0, bind.alreadyButtonContainer.height+CommonUtils.getDp(40).toInt())
                } else {
                    bind.alreadyButtonContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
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
                            v.removeOnLayoutChangeListener(this)
                            bind.contractInfoContainer.setPadding(0, 0, 0, bind.alreadyButtonContainer.height+CommonUtils.getDp(40).toInt())
                        }
                    })
                }
            }
        } else {
            if(!onlyShowInfo){
                bind.contractInfoNextButtonContainer.visibility = View.VISIBLE
                // Same padding rule as above, measured against the next-button container.
                if(bind.contractInfoNextButtonContainer.isLaidOut && !bind.contractInfoNextButtonContainer.isLayoutRequested) {
                    bind.contractInfoContainer.setPadding(0, 0, 0, bind.contractInfoNextButtonContainer.height+CommonUtils.getDp(40).toInt())
                } else {
                    bind.contractInfoNextButtonContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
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
                            v.removeOnLayoutChangeListener(this)
                            bind.contractInfoContainer.setPadding(0, 0, 0, bind.contractInfoNextButtonContainer.height+CommonUtils.getDp(40).toInt())
                        }
                    })
                }
            }
            bind.alreadyButtonContainer.visibility = View.GONE
        }

        // The description is trimmed. A null or empty description shows a placeholder instead.
        bind.contractInfoEtc.text = if(contractInfo.description.isNullOrEmpty()) "참고할 내용이 없어요." else contractInfo.description.trim()

        // Housekeeping shows the cleaning scope. Other products show the home features and the
        // working scope.
        if(contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            setCleaningServiceBoundary(contractInfo)
        } else {
            setFeatureList(contractInfo)
            setWorkingBoundary(contractInfo)
        }

        // A sitter who was not selected on a contract that is no longer open is told another
        // sitter was chosen. The notice's callback then finishes the screen.
        if (!isSelect && contractInfo.status != 0) {
            showNoticeDialog("부모님이 이미 다른 선생님을 구했어요!") {
                finish()
            }
        }

        // Redraws the marker now that the contract is loaded. This covers the case where the map
        // became ready before the data.
        bind.mapView.getMapAsync {
            handleNaverMap(it)
        }
    }

    /**
     * Extras are deduplicated by idx before their names are joined. The plain basic label is used
     * when there is no basic option or no extras. The extra-manual button appears only when extras
     * exist.
     */
    private fun setCleaningServiceBoundary(contractInfo: ContractInfoModel){
        val basicService = contractInfo.cleaningServiceOption
        val extraServices = contractInfo.extraCleaningServices?.distinctBy { it.idx }

        bind.cleaningContentsView.text = if(basicService == null || extraServices == null || extraServices.isEmpty()){
            "기본 청소"
        } else {
            val extraServiceNames = extraServices.joinToString (", "){ it.name }
            "기본 청소 및 추가 청소($extraServiceNames)"
        }

        bind.showExtraCleaningManual.visibility = if(extraServices == null || extraServices.isEmpty()){
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Hidden when the contract has no working-scope entries.
     */
    private fun setWorkingBoundary(contractInfo: ContractInfoModel){
            val workingBoundary = contractInfo.workingBoundaryInfo
            if(!workingBoundary.isNullOrEmpty()){
                bind.workingBoundaryInfoView.visibility = View.VISIBLE
                bind.workingBoundaryInfoView.setWorkingBoundaryInfo(workingBoundary)
            } else {
                bind.workingBoundaryInfoView.visibility = View.GONE
            }
    }

    /**
     * Rebuilds three fixed rows (CCTV, pets and secondary caregivers), each in a present or absent
     * form. The first row has no top margin and the other two get 16dp, so spacing sits only
     * between rows. The container is cleared first, so a redraw does not stack rows.
     */
    private fun setFeatureList(contractInfo: ContractInfoModel){
        bind.featureListContainerView.removeAllViews()

        // Local helper that inflates one feature row, fills its icon and text, and returns the
        // row's root view.
        fun Context.createFeatureView(@DrawableRes imageRes: Int, title: String) = ViewContractInfoFeatureBinding.inflate(layoutInflater).run {
            textView.text = title
            imageView.setImageResource(imageRes)
            root
        }

        val contractInfoFeatureMarginTop = (resources.displayMetrics.density*16).toInt()

        (if(contractInfo.isCCCTVinstalled == 1){
            createFeatureView(R.drawable.ic_contract_info_cctv, "CCTV 있음")
        } else {
            createFeatureView(R.drawable.ic_contract_info_cctv_none, "CCTV 없음")
        }).also {
            bind.featureListContainerView.addView(it)
        }

        (if(contractInfo.isPetInHouse == 1){
            createFeatureView(R.drawable.ic_contract_info_pet, "반려 동물 있음")
        } else {
            createFeatureView(R.drawable.ic_contract_info_pet_none, "반려 동물 없음")
        }).also {
            bind.featureListContainerView.addView(it, LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = contractInfoFeatureMarginTop
            })
        }

        (if(contractInfo.subPartnerList.orEmpty().isNotEmpty()){
            // The caregiver categories are joined with commas inside the label. The non-empty
            // check above guarantees the !! holds.
            createFeatureView(R.drawable.ic_contract_info_other, "돌봄 중 보조 양육자 같이(${contractInfo.subPartnerList!!.joinToString(",") { it.partnerCategory }}) 있음")
        } else {
            createFeatureView(R.drawable.ic_contract_info_other_none, "돌봄 중 보조 양육자 없음")
        }).also {
            bind.featureListContainerView.addView(it, LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = contractInfoFeatureMarginTop
            })
        }
    }

    /**
     * Handles the cancel result. Code 0 sends a refresh event on the RxBus for listening screens,
     * then closes. Codes 2 and 3 explain why cancelling is refused. Any other code shows a generic
     * error toast.
     */
    private fun onAppliedCancel(resCode: Int){
        removeProgressDialog()

        when(resCode){
            0->{
                rxBus.send(RxBusEvent.RefreshByContractModification(this))
                finish()
            }

            2->{
                showNoticeDialog("재결제 신청서는 지원을 취소할 수 없어요.")
            }

            3->{
                showNoticeDialog("매칭이 완료된 신청서는 지원을 취소할 수 없어요.")
            }

            else->{
                toast(getString(R.string.register_temp_error))
            }
        }
    }


    /**
     * A missing parent email stops here with a toast. Result code 0 marks the chat bot as open.
     * The channel is created only when a stored userId exists; otherwise nothing further happens.
     * The chat card JSON is built from the contract using the parent index and this sitter's
     * index.
     */
    private fun onIsChatBotOpen(resCode: Int, parentsEmail: String?, info: ContractInfoModel?){
        removeProgressDialog()

        if(parentsEmail.isNullOrEmpty()){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        val isOpen = resCode == 0
        val userId = PreferenceUtils.getString(this, "userId", null)
        if(userId != null) {
            SendbirdUtils.createChannel(this, userId, parentsEmail, isOpen, info?.getJsonStringForChatCard(info.pidx, userIdx))
        }
    }

    /**
     * Opens the application screen with the sequence code made in setDefaultLayout. A
     * LORNERA_HOUSE_KEEPING product needs confirmation first. Only the first product entry is
     * checked.
     */
    private fun startApplyActivity(){
        val contractInfo = viewModel.contractInfo.value ?: return
        val productInfo = contractInfo.productInfoModel?.elementAtOrNull(0)
        // The launch is wrapped in a lambda so the confirmed path and the direct path start the
        // same activity with the same parameters.
        val execute = {->
            ApplyToContractActivity.launch(this, ApplyToContractActivity.ApplyToContractParams(contractIdx, contractInfo.getContractTableType(), viewModel.sequenceCode))
        }

        if(productInfo != null && productInfo.productType == ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value){
            ProductConfirmDialog.newInstance(productInfo){
                if(it == 0){
                    execute()
                }
            }.show(supportFragmentManager, null)
        } else {
            execute()
        }
    }

    /**
     * Receives the reply to getNotices from the Seoul branch of the apply chain. A missing or
     * empty list is reported as an error, and the chain stops there.
     */
    private fun onNotices(notices: Array<SeoulChildCareNotice>?){
        removeProgressDialog()

        if(!notices.isNullOrEmpty()){
                showNoticesDialog(notices)
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Callback value 0 continues to startApplyActivity. Any other value ends the apply chain.
     */
    private fun showNoticesDialog(notices: Array<SeoulChildCareNotice>){
        WriteSeoulContractCautionDialog.newInstance(notices){
            if(it == 0){
                startApplyActivity()
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * The dialog type is 2 for a new Seoul cleaning contract and 0 otherwise, while
     * handleExtraManuals uses 1. A missing or empty list opens nothing.
     */
    private fun handleBasicManuals(manuals: Array<CleaningServiceManualInfo>?){
        removeProgressDialog()
        if(!manuals.isNullOrEmpty()){
            val type = if(viewModel.contractInfo.value?.isNewSeoulCleaning == 1){
                2
            } else {
                0
            }
            HouseKeepingCleaningManualDialog.newInstance(type, manuals).show(supportFragmentManager, null)
        }
    }

    private fun handleExtraManuals(manuals: Array<CleaningServiceManualInfo>?){
        removeProgressDialog()
        if(!manuals.isNullOrEmpty()){
            HouseKeepingCleaningManualDialog.newInstance(1, manuals).show(supportFragmentManager, null)
        }
    }

    /**
     * Second step of the apply chain. A null reply stops with a toast. A non-applicable reply with
     * conflicts shows a warning listing them and stops, while a non-applicable reply with no
     * conflicts continues. Non-Seoul contracts go straight to startApplyActivity. Seoul contracts
     * show the notices first.
     */
    private fun handleConflictingContractInfo(info: CheckConflictingContractInfo?){
        removeProgressDialog()

        if(info == null){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        } else if(!info.isApplicable && !info.conflictingContracts.isNullOrEmpty()){ // 기존 근무와 겹친다면
            ExistConflictedWorkWarnDialog.newInstance(info.conflictingContracts).show(supportFragmentManager, null)
            return;
        }

        val contractInfo = viewModel.contractInfo.value ?: return
        if(contractInfo.isSeoulContract != 1){
            startApplyActivity()
            return
        }

        // Cached notices are reused. Otherwise the fetched result arrives in onNotices, which
        // opens the same dialog.
        val notices = viewModel.notices.value
        if(!notices.isNullOrEmpty()){
            showNoticesDialog(notices)
        } else {
            executeProgressDialog()
            viewModel.getNotices()
        }
    }
}
