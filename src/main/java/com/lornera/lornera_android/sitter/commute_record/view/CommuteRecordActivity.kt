/*
 * Shows today's commute cards, one per contract key, each with a map of the workplace and
 * clock-in/clock-out controls, plus counters for missed and requested records. onCreate registers
 * observers on CommuteRecordViewModel, and getPageInfo asks it for today's data. The contract list
 * arrives in handleContracts, which diffs it against the cards already on screen by a tag key. A
 * clock tap runs onClickClockInout, which checks GPS and permission and fetches one high-accuracy
 * location. That location goes back through viewModel.setGpsParams, and the gpsParams observer
 * validates it in handleGpsParmas before calling recordCommute, whose result returns via
 * recordCommuteResult. The clock, manual and current-location handlers share isPending and
 * cancellationTokenSource, and every card's MapView is fed the activity lifecycle by hand.
 */
package com.lornera.lornera_android.sitter.commute_record.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityCommuteRecordBinding
import com.lornera.lornera_android.databinding.ViewClockInoutContainerBinding
import com.lornera.lornera_android.databinding.ViewClockInoutRecordBinding
import com.lornera.lornera_android.sitter.commute_record.viewmodel.CommuteRecordViewModel
import com.lornera.lornera_android.sitter.commute_record.viewmodel.GpsParams
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapView
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.util.FusedLocationSource
import org.jetbrains.anko.startActivity
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Receives clicks for permissionNotice and the two count buttons through its own
 * View.OnClickListener implementation, dispatched by view id in onClick.
 */
class CommuteRecordActivity :
    BaseActivity<ActivityCommuteRecordBinding>(),
    View.OnClickListener {
    /**
     * Activity-scoped, so it outlives configuration changes, and its LiveData replays the last
     * value to the observers registered in onCreate.
     */
    private val viewModel: CommuteRecordViewModel by viewModels()

    /**
     * Created on first use; it serves every one-shot getCurrentLocation request in this class.
     */
    private val locationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Used only to test whether the GPS provider is switched on before a location request or
     * before offering the settings dialog.
     */
    private val locationManager: LocationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * Token source of the latest location request. It is replaced on each request and cancelled
     * and cleared in onStop, so a request does not outlive the visible screen.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null
    /**
     * True while a location request is in flight. The clock, manual and current-location handlers
     * refuse to start while it is set; the request listeners and onStop clear it.
     */
    private var isPending: Boolean = false

    companion object {
        /**
         * Accepts either a Fragment, which starts the screen through its host activity, or an
         * Activity; any other argument starts nothing.
         */
        fun launch(context: Any) {
            when (context) {
                is Fragment -> context.requireActivity().startActivity<CommuteRecordActivity>()
                is Activity -> context.startActivity<CommuteRecordActivity>()
            }
        }
    }

    /**
     * Today's date from the device clock, formatted by DateUtils with '-' as separator. It is the
     * key for the page request and the contract reload.
     */
    private fun getCurrentDate(): String = DateUtils.getDate(System.currentTimeMillis(), "-")

    override fun inflateBinding(): ActivityCommuteRecordBinding =
        ActivityCommuteRecordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Each contract-list emission diffs or rebuilds the cards. savedInstanceState is captured
        // here, so MapViews created later, when data arrives, still get the bundle from this
        // onCreate.
        viewModel.requireClockInoutContracts.observe(this) { handleContracts(savedInstanceState, it) }

        // Null is skipped, so a cleared result triggers neither a toast nor a reload. The pair
        // carries the response code first and the event type second.
        viewModel.recordCommuteResult.observe(this) {
            if (it == null) return@observe

            handleRecordCommuteResult(it.first, it.second)
        }

        // Second half of the clock flow: onClickClockInout posts a location through setGpsParams,
        // and this observer validates it.
        viewModel.gpsParams.observe(this) { handleGpsParmas(it) }

        viewModel.commuteRecordRequiredCount.observe(this) { handleMissedRecordCount(it) }

        viewModel.commuteAllRecordCount.observe(this) { handleAllRecordCount(it) }

        // Any emission closes the progress dialog. Its value is also checked in onStart to tell a
        // first start from a return to this screen.
        viewModel.callFinish.observe(this) { removeProgressDialog() }

        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.permissionNotice.setOnClickListener(this)
        bind.btnMissedClockInout.setOnClickListener(this)
        bind.btnAllClockInout.setOnClickListener(this)

        // Shown before the first load and closed by the callFinish observer.
        executeProgressDialog()

        getPageInfo()
    }

    /**
     * Sets the header to today's date and weekday, then loads today's page data. onStart calls it
     * again to refresh after an earlier load.
     */
    private fun getPageInfo() {
        // A ' 00:00:00' time is appended so both DateUtils calls receive a full date-time string
        // for today.
        val todayDayOfWeek = DateUtils.getDayOfWeek("${getCurrentDate()} 00:00:00")
        val todayTitle = "${DateUtils.getDateWithFormat("${getCurrentDate()} 00:00:00", "M.d")} ${todayDayOfWeek}요일"
        // Only the date-and-weekday part after the fixed prefix is emphasized.
        bind.todayTitle.text =
            TextStyleBuilder(this).setText("오늘 $todayTitle").setEmphasizedText(todayTitle).setTextSize(15).setTypeFace(R.font.noto_sans_regular)
                .getText()

        viewModel.getPageInfo(getCurrentDate())
    }

    override fun onStart() {
        super.onStart()

        // The maps live only inside the cards, so their lifecycle is forwarded by hand and
        // detached views are skipped. The same pattern repeats in every lifecycle callback below.
        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onStart()
        }

        // A non-null callFinish marks an earlier finished load. Returning to this screen, for
        // example from the launched list screens or settings, then reloads the page; the first
        // start is left to onCreate.
        if (viewModel.callFinish.value != null) getPageInfo()

        // Re-evaluated on every start because permission can be granted or revoked in system
        // settings while the screen is away.
        if (PermissionCheckUtils.with(this)?.setPermissionList(*PermissionCheckUtils.LOCATION_PERMISSIONS)?.hasPermissions() == true) {
            bind.permissionNotice.visibility = View.GONE
        } else {
            bind.permissionNotice.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnAllClockInout.id -> {
                // The count buttons ignore taps while their counts are zero or unknown, matching
                // the #868e96 state set in handleAllRecordCount and handleMissedRecordCount.
                if ((viewModel.commuteAllRecordCount.value ?: 0) == 0) return
                AllClockInoutActivity.launch(this)
            }

            bind.btnMissedClockInout.id -> {
                if ((viewModel.commuteRecordRequiredCount.value ?: 0) == 0) return
                MissedClockInoutActivity.launch(this)
            }

            // Asks for the location permissions again. A grant hides the notice; a refusal only
            // explains that clocking is unavailable.
            bind.permissionNotice.id -> {
                requestPermissionCheck(
                    "출퇴근 기능을 이용하기 위해서는 관련 권한이 필요해요.",
                    true,
                    *PermissionCheckUtils.LOCATION_PERMISSIONS
                ) { granted ->
                    if (granted) {
                        bind.permissionNotice.visibility = View.GONE
                    } else {
                        showNoticeDialog("관련 권한이 허용되지 않아 출퇴근 기능을 이용할 수 없어요.")
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onStop()
        }

        // Cancelling the pending request fires addOnCanceledListener where one is attached. The
        // finally block clears both fields even if cancel throws, so a stale isPending cannot
        // block the next start.
        try {
            cancellationTokenSource?.cancel()
        } catch (_: Exception) {
        } finally {
            cancellationTokenSource = null
            isPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onDestroy()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onLowMemory()
        }
    }

    /**
     * Each attached map writes its state into the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getNaverMaps().forEach { mapView ->
            if (!mapView.isAttachedToWindow) return@forEach

            mapView.onSaveInstanceState(outState)
        }
    }

    /**
     * Reconciles the card list with the contract list instead of rebuilding it, so maps on
     * unchanged cards keep their camera and state. Each card's tag is idx, isContractLong and
     * recordingDayIdx joined by underscores. Tags without a contract are removed, tags with one
     * get their record row rebuilt, and contracts without a tag get a new card.
     */
    private fun handleContracts(savedInstanceState: Bundle?, contracts: Array<ClockInout>?) {
        // An empty or null list tears everything down: maps are destroyed before their views are
        // removed, and the empty notice replaces the list and the notice.
        if (contracts.isNullOrEmpty()) {
            getNaverMaps().forEach { mapView ->
                if (!mapView.isAttachedToWindow) return@forEach

                mapView.onDestroy()
            }

            bind.clockInoutList.removeAllViews()
            bind.clockInoutNotExist.visibility = View.VISIBLE
            bind.clockInoutList.visibility = View.GONE
            bind.notice.visibility = View.GONE
            return
        }

        bind.clockInoutNotExist.visibility = View.GONE

        // Contracts that have no card yet and need a full card with a map.
        val recordNotFound: MutableList<ClockInout> = mutableListOf()

        // Contracts whose card already exists; only their record row is rebuilt.
        val recordIncompleted: MutableList<ClockInout> = mutableListOf()

        // Tags of cards whose contract is no longer in the list.
        val removedTags: MutableList<String> = mutableListOf()

        // With no cards on screen every contract is new; this is the first-load path.
        if (bind.clockInoutList.childCount == 0) {
            recordNotFound.addAll(contracts)
        } else {
            val tags: MutableList<String> = mutableListOf()

            // Children without a String tag are ignored here and are never removed by the diff.
            repeat(bind.clockInoutList.childCount) { index ->
                val view = bind.clockInoutList.getChildAt(index) ?: return@repeat

                val tag = view.tag as? String ?: return@repeat

                tags.add(tag)
            }

            // If two contracts share a key, both are added, and the same card's row is rebuilt
            // once per contract, so the last one wins.
            tags.forEach { tag ->
                if (contracts.none { tag == "${it.idx}_${it.isContractLong}_${it.recordingDayIdx}" }) {
                    removedTags.add(tag)
                    return@forEach
                }

                recordIncompleted.addAll(contracts.filter { tag == "${it.idx}_${it.isContractLong}_${it.recordingDayIdx}" })
            }

            // Example: cards tagged A and B with contracts for B and C give removedTags [A],
            // recordIncompleted [B] and recordNotFound [C].
            contracts.forEach { contract ->
                if (tags.none { it == "${contract.idx}_${contract.isContractLong}_${contract.recordingDayIdx}" }) {
                    recordNotFound.add(contract)
                    return@forEach
                }
            }
        }

        // The card's map is destroyed before the card is removed. Only the first attached MapView
        // found among the card's direct ViewGroup children is destroyed.
        removedTags.forEach { tag ->
            bind.clockInoutList.findViewWithTag<ViewGroup>(tag)?.run view@{
                for (index in 0 until childCount) {
                    val ct = getChildAt(index) as? ViewGroup ?: continue
                    val mapView = ct.findViewById<MapView>(R.id.map_view) ?: continue

                    if (mapView.isAttachedToWindow) {
                        mapView.onDestroy()
                        break
                    }
                }

                bind.clockInoutList.removeView(this@view)
            }
        }

        // Rebuilds the record row inside an existing card in place, leaving its map and camera
        // untouched.
        if (recordIncompleted.isNotEmpty()) recordIncompleted.forEach { contract ->
            bind.clockInoutList.findViewWithTag<ViewGroup>("${contract.idx}_${contract.isContractLong}_${contract.recordingDayIdx}")
                ?.findViewById<LinearLayoutCompat>(R.id.list)?.run {
                    removeAllViews()

                    // Inflated with attachToRoot false and added at the end, after every state
                    // below has been applied.
                    val childView = ViewClockInoutRecordBinding.inflate(layoutInflater, this, false)
                    val strStartDate = DateUtils.getDateWithFormat(contract.startDate, "a h:mm")
                    val strEndDate = DateUtils.getDateWithFormat(contract.endDate, "a h:mm")
                    childView.timeRange.text = "$strStartDate - $strEndDate"

                    // The request buttons are wired first; the clock-in branch below may remove a
                    // listener again.
                    childView.btnRequestClockIn.setOnClickListener {
                        onClickManualClockInout(1, contract)
                    }

                    childView.btnRequestClockOut.setOnClickListener {
                        onClickManualClockInout(2, contract)
                    }

                    // No clock-in record yet: the request and clock buttons use #8d00af, and the
                    // clock button starts the GPS flow with event type 1.
                    if (contract.clockInRecord == null) {

                        childView.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))

                        childView.requestClockIn.setTextColor(Color.parseColor("#8d00af"))
                        childView.requestClockIn.setText("출근요청")

                        childView.btnClockIn.updateBackgroundColor(Color.parseColor("#8d00af"))

                        childView.btnClockIn.setOnClickListener {
                            onClickClockInout(1, contract)
                        }
                    } else {
                        // Once a record exists, the GPS clock button becomes inert and turns
                        // #868e96; what stays tappable depends on the record's status.
                        childView.btnClockIn.setOnClickListener(null)

                        // Status 1 disables the request button too and labels it as done. Status 2
                        // and any other status keep it active with a different label.
                        if (contract.clockInRecord!!.status == 1) {

                            childView.btnRequestClockIn.updateStrokeColor(Color.parseColor("#868e96"))

                            childView.requestClockIn.setTextColor(Color.parseColor("#868e96"))
                            childView.requestClockIn.setText("요청완료")

                            childView.btnRequestClockIn.setOnClickListener(null)
                        } else {
                            childView.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))

                            childView.requestClockIn.setTextColor(Color.parseColor("#8d00af"))

                            if (contract.clockInRecord!!.status == 2) {
                                childView.requestClockIn.setText("수정요청")
                            } else {
                                childView.requestClockIn.setText("출근요청")
                            }
                        }

                        childView.btnClockIn.updateBackgroundColor(Color.parseColor("#868e96"))

                        // Status 1 or a missing confirmedAt shows the requested-only text;
                        // otherwise the event time formatted as 'a h:mm' is shown.
                        if (contract.clockInRecord!!.status == 1 || contract.clockInRecord!!.confirmedAt.isNullOrEmpty()) {
                            childView.clockIn.text = "출근 요청 완료"
                        } else {
                            val strEventDatetime =
                                DateUtils.getDateWithFormat(contract.clockInRecord!!.eventDatetime, "a h:mm")
                            childView.clockIn.text = "$strEventDatetime 출근 완료"
                        }
                    }

                    // Clock-out mirrors the clock-in rules, with event type 2 and the clock-out
                    // texts.
                    if (contract.clockOutRecord == null) {

                        childView.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))

                        childView.requestClockOut.setTextColor(Color.parseColor("#8d00af"))
                        childView.requestClockOut.setText("퇴근요청")

                        childView.btnClockOut.updateBackgroundColor(Color.parseColor("#8d00af"))

                        childView.btnClockOut.setOnClickListener {
                            onClickClockInout(2, contract)
                        }
                    } else {
                        childView.btnClockOut.setOnClickListener(null)

                        if (contract.clockOutRecord!!.status == 1) {

                            childView.btnRequestClockOut.updateStrokeColor(Color.parseColor("#868e96"))

                            childView.requestClockOut.setTextColor(Color.parseColor("#868e96"))
                            childView.requestClockOut.setText("요청완료")

                            childView.btnRequestClockOut.setOnClickListener(null)
                        } else {
                            childView.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))

                            childView.requestClockOut.setTextColor(Color.parseColor("#8d00af"))

                            if (contract.clockOutRecord!!.status == 2) {
                                childView.requestClockOut.setText("수정요청")
                            } else {
                                childView.requestClockOut.setText("퇴근요청")
                            }
                        }

                        childView.btnClockOut.updateBackgroundColor(Color.parseColor("#868e96"))

                        if (contract.clockOutRecord!!.status == 1 || contract.clockOutRecord!!.confirmedAt.isNullOrEmpty()) {
                            childView.clockOut.text = "퇴근 요청 완료"
                        } else {
                            val strEventDatetime = DateUtils.getDateWithFormat(
                                contract.clockOutRecord!!.eventDatetime,
                                "a h:mm"
                            )
                            childView.clockOut.text = "$strEventDatetime 퇴근 완료"
                        }
                    }

                    this.addView(childView.root)

                }
        }

        // Builds a full card for each new contract: a map, the current-location button and one
        // record row. The card is then tagged so the next handleContracts call can match it.
        if (recordNotFound.isNotEmpty()) recordNotFound.forEach { contract ->
            val container = ViewClockInoutContainerBinding.inflate(layoutInflater, bind.clockInoutList, false)
            // The bundle from onCreate is reused. The map is then started and resumed right away,
            // because the activity may already be past those callbacks when the data arrives.
            container.mapView.onCreate(savedInstanceState)

            container.mapView.onStart()
            container.mapView.onResume()

            // Only cards after the first get a 16dp top margin, so the list does not start with a
            // gap.
            if (bind.clockInoutList.childCount != 0) {
                container.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 16.dp.toInt()
                }
            }


            // On touch down the parent is told not to intercept, so a drag pans the map instead of
            // scrolling the list; the flag is released on up or cancel. Returning false leaves the
            // event to the MapView itself.
            container.mapView.setOnTouchListener { view, event ->

                when (event.action) {

                    MotionEvent.ACTION_DOWN -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }

                }

                return@setOnTouchListener false
            }

            // Map setup runs asynchronously once the map is ready, which can be after the card has
            // been added to the list.
            container.mapView.getMapAsync { naverMap ->

                naverMap.uiSettings.apply {
                    // Set on the map itself, although it is written inside the uiSettings block;
                    // zooming out below 10 is blocked.
                    naverMap.minZoom = 10.0

                    isTiltGesturesEnabled = false

                    isRotateGesturesEnabled = false

                    isScaleBarEnabled = false

                    logoGravity = Gravity.BOTTOM or Gravity.END

                    isZoomControlEnabled = false

                    setLogoMargin(0, 0, 10.dp.toInt(), 10.dp.toInt())
                }

                val ltLn = LatLng(contract.latitude.toDouble(), contract.longitude.toDouble())

                val marker = Marker()
                marker.icon = OverlayImage.fromResource(R.drawable.ic_marker_house)
                marker.position = ltLn
                marker.anchor = PointF(0.5f, 0.5f)

                // The 300 m circle around the workplace shows the same radius that handleGpsParmas
                // uses as its distance limit.
                val overlay = CircleOverlay(ltLn, 300.0).apply {
                    color = Color.parseColor("#26fe5720")
                }

                // The camera starts centred on the workplace at zoom 13.
                naverMap.cameraPosition = CameraPosition(ltLn, 13.0)

                overlay.map = naverMap

                marker.map = naverMap

                // Once a location source is attached, each location update swaps the location
                // overlay's sub icon for an arrow.
                naverMap.addOnLocationChangeListener(MapLocationArrowListener(naverMap))

                // Any tap on the map opens the external map app at the contract's place. The
                // address is URL-encoded so spaces and non-ASCII characters survive the query
                // string.
                naverMap.setOnMapClickListener { pointF, latLng ->
                    startNaverMap(
                        "nmap://place?lat=${contract.latitude}&lng=${contract.longitude}&name=${Uri.encode(contract.address)}&appname=$packageName"
                    )
                }
            }

            // Re-centres this card's map on the device position. It passes through the same
            // pending, GPS and permission gates as clocking, but records nothing.
            container.currentLocation.setOnClickListener {
                if (isPending) {
                    toast("요청된 작업을 처리 중이에요.")
                    return@setOnClickListener
                }

                // With GPS off, the dialog offers the location settings screen for choice 0, and
                // no request is made.
                if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                    CheckActionDialogFragment.newInstance("현재 위치 기능을 이용하시려면 GPS를 켜주세요.") {
                        when (it) {
                            0 -> {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                startActivity(intent)
                            }
                        }
                    }.show(supportFragmentManager, null)
                    return@setOnClickListener
                }

                requestPermissionCheck(
                    "현재 위치 기능을 이용하기 위해서는 관련 권한이 필요해요.",
                    true,
                    *PermissionCheckUtils.LOCATION_PERMISSIONS
                ) { granted ->
                    if (!granted) {
                        showNoticeDialog("관련 권한이 허용되지 않아 현재 위치 기능을 이용할 수 없어요.")
                        return@requestPermissionCheck
                    }

                    // Set before the request, so repeated taps are refused until a listener clears
                    // it.
                    isPending = true

                    bind.permissionNotice.visibility = View.GONE

                    cancellationTokenSource = CancellationTokenSource()

                    locationClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        cancellationTokenSource?.token
                    ).addOnSuccessListener { location ->
                        isPending = false

                        // The result can arrive after the user has left, so the views are not
                        // touched then.
                        if (isFinishing || isDestroyed) {
                            return@addOnSuccessListener
                        }

                        if (location == null) {
                            toast("GPS 신호가 불안정해요.")
                            return@addOnSuccessListener
                        }

                        // Moves the tapped card's map to the reported position at zoom 13, and
                        // attaches a location source if the map has none so the device position
                        // shows on it.
                        container.mapView.getMapAsync { naverMap ->
                            getNaverMaps().forEach { mapView ->
                                if (!mapView.isAttachedToWindow) return@forEach

                                if (mapView == container.mapView) naverMap.cameraPosition = CameraPosition(
                                    LatLng(location.latitude, location.longitude),
                                    13.0
                                )

                                if (naverMap.locationSource == null) {
                                    naverMap.locationSource = getLocationSource()
                                    naverMap.locationTrackingMode = LocationTrackingMode.NoFollow
                                }
                            }
                        }
                    }.addOnFailureListener {
                        isPending = false

                        toast("GPS 신호가 불안정해요.")
                    }.addOnCanceledListener {
                        isPending = false
                    }
                }
            }

            // From here the record row is built with the same status rules as the in-place refresh
            // above.
            val childView = ViewClockInoutRecordBinding.inflate(layoutInflater, container.list, false)
            val strStartDate = DateUtils.getDateWithFormat(contract.startDate, "a h:mm")
            val strEndDate = DateUtils.getDateWithFormat(contract.endDate, "a h:mm")
            childView.timeRange.text = "$strStartDate - $strEndDate"

            childView.btnRequestClockIn.setOnClickListener {
                onClickManualClockInout(1, contract)
            }

            childView.btnRequestClockOut.setOnClickListener {
                onClickManualClockInout(2, contract)
            }

            if (contract.clockInRecord == null) {

                childView.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))

                childView.requestClockIn.setTextColor(Color.parseColor("#8d00af"))
                childView.requestClockIn.setText("출근요청")

                childView.btnClockIn.updateBackgroundColor(Color.parseColor("#8d00af"))

                childView.btnClockIn.setOnClickListener {
                    onClickClockInout(1, contract)
                }
            } else {
                childView.btnClockIn.setOnClickListener(null)

                if (contract.clockInRecord!!.status == 1) {

                    childView.btnRequestClockIn.updateStrokeColor(Color.parseColor("#868e96"))

                    childView.requestClockIn.setTextColor(Color.parseColor("#868e96"))
                    childView.requestClockIn.setText("요청완료")

                    childView.btnRequestClockIn.setOnClickListener(null)
                } else {
                    childView.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))

                    childView.requestClockIn.setTextColor(Color.parseColor("#8d00af"))

                    if (contract.clockInRecord!!.status == 2) {
                        childView.requestClockIn.setText("수정요청")
                    } else {
                        childView.requestClockIn.setText("출근요청")
                    }
                }

                childView.btnClockIn.updateBackgroundColor(Color.parseColor("#868e96"))

                if (contract.clockInRecord!!.status == 1 || contract.clockInRecord!!.confirmedAt.isNullOrEmpty()) {
                    childView.clockIn.text = "출근 요청 완료"
                } else {
                    val strEventDatetime =
                        DateUtils.getDateWithFormat(contract.clockInRecord!!.eventDatetime, "a h:mm")
                    childView.clockIn.text = "$strEventDatetime 출근 완료"
                }
            }

            if (contract.clockOutRecord == null) {

                childView.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))

                childView.requestClockOut.setTextColor(Color.parseColor("#8d00af"))
                childView.requestClockOut.setText("퇴근요청")

                childView.btnClockOut.updateBackgroundColor(Color.parseColor("#8d00af"))

                childView.btnClockOut.setOnClickListener {
                    onClickClockInout(2, contract)
                }
            } else {
                childView.btnClockOut.setOnClickListener(null)

                if (contract.clockOutRecord!!.status == 1) {

                    childView.btnRequestClockOut.updateStrokeColor(Color.parseColor("#868e96"))

                    childView.requestClockOut.setTextColor(Color.parseColor("#868e96"))
                    childView.requestClockOut.setText("요청완료")

                    childView.btnRequestClockOut.setOnClickListener(null)
                } else {
                    childView.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))

                    childView.requestClockOut.setTextColor(Color.parseColor("#8d00af"))

                    if (contract.clockOutRecord!!.status == 2) {
                        childView.requestClockOut.setText("수정요청")
                    } else {
                        childView.requestClockOut.setText("퇴근요청")
                    }
                }

                childView.btnClockOut.updateBackgroundColor(Color.parseColor("#868e96"))

                if (contract.clockOutRecord!!.status == 1 || contract.clockOutRecord!!.confirmedAt.isNullOrEmpty()) {
                    childView.clockOut.text = "퇴근 요청 완료"
                } else {
                    val strEventDatetime =
                        DateUtils.getDateWithFormat(contract.clockOutRecord!!.eventDatetime, "a h:mm")
                    childView.clockOut.text = "$strEventDatetime 퇴근 완료"
                }
            }

            container.list.addView(childView.root)

            // Same key format that the diff above compares against. Changing one without the other
            // makes every card look removed and re-added.
            container.root.tag = "${contract.idx}_${contract.isContractLong}_${contract.recordingDayIdx}"

            bind.clockInoutList.addView(container.root)
        }

        // After the list is built, one background location is requested when GPS is on and
        // permission is granted. It only attaches a location source to each attached map that has
        // none; no camera moves and no record is sent.
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) && PermissionCheckUtils.with(
                this
            )?.setPermissionList(*PermissionCheckUtils.LOCATION_PERMISSIONS)?.hasPermissions() == true
        ) {
            isPending = true

            cancellationTokenSource = CancellationTokenSource()

            locationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource?.token
            ).addOnSuccessListener { location ->
                isPending = false

                if (isFinishing || isDestroyed) {
                    return@addOnSuccessListener
                }

                getNaverMaps().forEach { mapView ->
                    if (!mapView.isAttachedToWindow) return@forEach

                    mapView.getMapAsync { naverMap ->
                        if (naverMap.locationSource == null) {
                            naverMap.locationSource = getLocationSource()
                            naverMap.locationTrackingMode = LocationTrackingMode.NoFollow
                        }
                    }
                }
            }.addOnFailureListener {
                isPending = false
            }.addOnFailureListener {
                isPending = false
            }
        }

        // The notice and the list become visible only on the non-empty path; the empty path hides
        // them.
        bind.notice.visibility = View.VISIBLE

        bind.clockInoutList.visibility = View.VISIBLE
    }

    /**
     * Opens a deep link. If no app handles it, ActivityNotFoundException leads to a dialog whose
     * choice 0 opens the map app's store page.
     */
    private fun startNaverMap(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // CATEGORY_BROWSABLE limits resolution to activities that accept links opened from a
        // browser context.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CheckActionDialogFragment.newInstance("길찾기를 하려면\n'네이버 지도'앱이 필요해요.\n\n'네이버 지도'앱을 다운로드 할까요?") {
                when (it) {
                    0 -> startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.nhn.android.nmap")
                        )
                    )
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * Great-circle distance in metres by the haversine formula on a sphere of radius 6371 km.
     * Example: a 0.001 degree latitude difference gives a ≈ 7.6e-11 and c ≈ 1.745e-5 rad, and 6371
     * × 1.745e-5 × 1000 ≈ 111 m.
     */
    private fun calculateDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val mR = 6371 // radius of earth in km
        val mLatDiff = Math.toRadians(latitude2 - latitude1)
        val mLonDiff = Math.toRadians(longitude2 - longitude1)
        val a = sin(mLatDiff / 2) * sin(mLatDiff / 2) +
                cos(Math.toRadians(latitude1)) * cos(Math.toRadians(latitude2)) * sin(
            mLonDiff / 2
        ) * sin(mLonDiff / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // The kilometre result is scaled by 1000 to metres, the unit that the 300 m limit in
        // handleGpsParmas expects.
        return mR * c * 1000
    }

    /**
     * Starts the GPS clock-in (1) or clock-out (2) flow. Several exits log through
     * recordCommuteLog, each with its own code in the fifth argument. The actual record is sent
     * only from handleGpsParmas, after the location comes back.
     */
    private fun onClickClockInout(eventType: Int, contract: ClockInout?) {
        if (contract == null) return

        // Logged on every tap, before the pending check, with code 0 and no position.
        viewModel.recordCommuteLog(
            contract.idx,
            contract.isContractLong,
            eventType,
            contract.recordingDayIdx,
            0,
            0,
            0,
            0.0,
            0.0
        )

        if (isPending) {
            toast("요청된 작업을 처리 중이에요.")
            return
        }

        // GPS off: logged with code 3 and the settings dialog is offered; no location is
        // requested.
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            viewModel.recordCommuteLog(
                contract.idx,
                contract.isContractLong,
                eventType,
                contract.recordingDayIdx,
                3,
                0,
                0,
                0.0,
                0.0
            )
            CheckActionDialogFragment.newInstance("출퇴근 기능을 이용하시려면 GPS를 켜주세요.") {
                when (it) {
                    0 -> {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        startActivity(intent)
                    }
                }
            }.show(supportFragmentManager, null)
            return
        }

        requestPermissionCheck(
            "출퇴근 기능을 이용하기 위해서는 관련 권한이 필요해요.",
            true,
            *PermissionCheckUtils.LOCATION_PERMISSIONS
        ) { granted ->
            if (granted) {
                isPending = true

                bind.permissionNotice.visibility = View.GONE

                // A fresh token each time; onStop can cancel only the latest one.
                cancellationTokenSource = CancellationTokenSource()

                toast("${if (eventType == 1) "출근하기" else "퇴근하기"}가 요청되었어요.")

                locationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource?.token
                ).addOnSuccessListener { location ->
                    isPending = false

                    if (isFinishing || isDestroyed) {
                        return@addOnSuccessListener
                    }

                    // A null location is logged with code 6 and reported as a weak signal; nothing
                    // is recorded.
                    if (location == null) {
                        viewModel.recordCommuteLog(
                            contract.idx,
                            contract.isContractLong,
                            eventType,
                            contract.recordingDayIdx,
                            6,
                            0,
                            0,
                            0.0,
                            0.0
                        )
                        toast("GPS 신호가 불안정해요.")
                        return@addOnSuccessListener
                    }

                    // Hands the location to the view model; the gpsParams observer then calls
                    // handleGpsParmas, which decides whether to record.
                    viewModel.setGpsParams(eventType, location, contract)

                    // Also attaches a location source to each attached map that lacks one, so
                    // positions show after the first successful request.
                    getNaverMaps().forEach { mapView ->
                        if (!mapView.isAttachedToWindow) return@forEach

                        mapView.getMapAsync { naverMap ->
                            if (naverMap.locationSource == null) {
                                naverMap.locationSource = getLocationSource()
                                naverMap.locationTrackingMode = LocationTrackingMode.NoFollow
                            }
                        }
                    }

                }.addOnFailureListener {
                    isPending = false
                    toast("GPS 신호가 불안정해요.")
                }.addOnCanceledListener {
                    isPending = false
                }
            } else {
                // A denied permission is logged with code 4, and no request is made.
                viewModel.recordCommuteLog(
                    contract.idx,
                    contract.isContractLong,
                    eventType,
                    contract.recordingDayIdx,
                    4,
                    0,
                    0,
                    0.0,
                    0.0
                )
                showNoticeDialog("관련 권한이 허용되지 않아 출퇴근 기능을 이용할 수 없어요.")
                return@requestPermissionCheck
            }
        }
    }

    /**
     * Asks for a manual clock time. Only startTime from the picker is used, endTime is ignored,
     * and the day comes from contract.startDate, or from contract.endDate for a clock-out picked
     * earlier than the start time, i.e. after midnight. Coordinates are sent as 0.0.
     */
    private fun onClickManualClockInout(eventType: Int, contract: ClockInout?) {
        if (contract == null) return

        if (isPending) {
            toast("요청된 작업을 처리 중이에요.")
            return
        }

        CommuteRecordTimePickerDialog.newInstance(eventType, null) { startTime, endTime ->
            val title = if (eventType == 1) "출근 시간" else "퇴근 시간"
            // The picked time is compared as text against the contract's start time in 'HH:mm:ss',
            // which orders correctly for zero-padded times. Example: a clock-out of 01:30:00
            // against a 22:00:00 start takes the end date's day, while 23:00:00 takes the start
            // date's day.
            val startTimeRequested = "${DateUtils.getDate(if (eventType == 2 && startTime < DateUtils.getDateWithFormat(contract.startDate, "HH:mm:ss")) contract.endDate else contract.startDate, "-")} $startTime"
            val strStartTimeRequested = DateUtils.getDateWithFormat(startTimeRequested, "a h:mm")
            val text = TextStyleBuilder(this).setText("${title}을 $strStartTimeRequested 로\n요청하시겠습니까?")
                .setEmphasizedText(strStartTimeRequested).setTypeFace(R.font.noto_sans_bold).getText()
            CheckActionDialogFragment.newInstance(text) {
                when (it) {
                    0 -> {
                        executeProgressDialog()
                        viewModel.manualRecordCommute(
                            contract.idx,
                            contract.isContractLong,
                            eventType,
                            contract.recordingDayIdx,
                            0.0,
                            0.0,
                            startTimeRequested
                        )
                    }
                }
            }.show(supportFragmentManager, null)
        }.show(supportFragmentManager, null)
    }


    /**
     * Null counts as zero. A positive count turns the button #8d00af and shows the count; zero
     * turns it #868e96, and onClick then ignores taps.
     */
    private fun handleAllRecordCount(count: Int?) {
        val intAllRecordCount = count ?: 0
        if (intAllRecordCount > 0) {
            bind.btnAllClockInout.updateBackgroundColor(Color.parseColor("#8d00af"))
            bind.txtAllClockInout.text = "요청한 ${intAllRecordCount}건 확인하기"
        } else {
            bind.btnAllClockInout.updateBackgroundColor(Color.parseColor("#868e96"))
            bind.txtAllClockInout.text = "요청한 내역이 없습니다"
        }
    }

    /**
     * Same rules as handleAllRecordCount, for the missed-record button.
     */
    private fun handleMissedRecordCount(count: Int?) {
        val intMissedRecordCount = count ?: 0
        if (intMissedRecordCount > 0) {
            bind.btnMissedClockInout.updateBackgroundColor(Color.parseColor("#8d00af"))
            bind.txtMissedClockInout.text = "누락된 ${intMissedRecordCount}건 확인하기"
        } else {
            bind.btnMissedClockInout.updateBackgroundColor(Color.parseColor("#868e96"))
            bind.txtMissedClockInout.text = "누락된 기록이 없습니다"
        }
    }

    /**
     * Second half of the GPS clock flow. The location is rejected when accuracy exceeds 500 m (log
     * code 5) or the distance to the workplace exceeds 300 m (log code 2). Otherwise recordCommute
     * is sent with the position, along with log code 1.
     */
    private fun handleGpsParmas(gpsParams: GpsParams?) {
        gpsParams ?: return

        val location = gpsParams.location
        val contract = gpsParams.contract
        val eventType = gpsParams.eventType

        val currentLatitude = location.latitude
        val currentLongitude = location.longitude
        val accuracy = location.accuracy
        // Truncated to whole metres, so 300.9 m becomes 300 and still passes the limit below.
        val distance = calculateDistance(
            currentLatitude,
            currentLongitude,
            contract.latitude.toDouble(),
            contract.longitude.toDouble()
        ).toInt()

        // Example: accuracy 20 m with distance 250 m passes both checks, while accuracy 600 m is
        // rejected here whatever the distance.
        if (accuracy > 500) {
            viewModel.recordCommuteLog(
                contract.idx,
                contract.isContractLong,
                eventType,
                contract.recordingDayIdx,
                5,
                distance,
                accuracy.toInt(),
                currentLatitude,
                currentLongitude
            )
            toast("GPS 신호가 불안정해요.")
            return
        }

        if (distance > 300) {
            viewModel.recordCommuteLog(
                contract.idx,
                contract.isContractLong,
                eventType,
                contract.recordingDayIdx,
                2,
                distance,
                accuracy.toInt(),
                currentLatitude,
                currentLongitude
            )
            val eventName = if (eventType == 1) "출근하기" else "퇴근하기"
            toast("현재 위치에서 ${eventName}를 할 수 없어요.")
            return
        }

        // Shown before the request. handleRecordCommuteResult closes it on failure, while success
        // reloads the contracts.
        executeProgressDialog()

        viewModel.recordCommute(
            contract.idx,
            contract.isContractLong,
            eventType,
            contract.recordingDayIdx,
            currentLatitude,
            currentLongitude
        )

        // The success log is sent right after the request, before its result is known.
        viewModel.recordCommuteLog(
            contract.idx,
            contract.isContractLong,
            eventType,
            contract.recordingDayIdx,
            1,
            distance,
            accuracy.toInt(),
            currentLatitude,
            currentLongitude
        )
    }

    /**
     * Code 0 reloads today's contracts so the cards reflect the new record. Any other code closes
     * the progress dialog; code 2 shows the out-of-range message and every other code the
     * temporary-error message.
     */
    private fun handleRecordCommuteResult(resCode: Int, eventType: Int) {
        val eventName = if (eventType == 1) "출근하기" else "퇴근하기"

        if (resCode == 0) viewModel.getRequireClockInoutContracts(getCurrentDate())
        else {
            removeProgressDialog()

            if (resCode == 2) toast("현재 위치에서 ${eventName}를 할 수 없어요.")
            else toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Collects the MapView of each direct child of the card list, skipping children without one.
     * The result reflects the current view tree, so it is fetched fresh in every lifecycle
     * callback.
     */
    private fun getNaverMaps(): List<MapView> {
        val mapViews = mutableListOf<MapView>()

        repeat(bind.clockInoutList.childCount) { index ->
            val ct = bind.clockInoutList.getChildAt(index) as? ViewGroup

            ct?.let {
                val mapView = it.findViewById<MapView>(R.id.map_view)
                mapView?.let { mv -> mapViews.add(mv) }
            }
        }

        return mapViews
    }

    /**
     * Builds a new FusedLocationSource with the compass enabled, for each map that needs one.
     */
    private fun getLocationSource(): FusedLocationSource = FusedLocationSource(
        this,
        9000
    ).apply {
        isCompassEnabled = true
    }
}
