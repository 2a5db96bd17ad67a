/*
 * Shows a pedometer dashboard with today's steps, a calorie estimate, reward missions and hourly,
 * weekly and monthly step charts, and links to settings and point history. onStart checks the
 * pedometer preference and permissions, then starts and binds PedometerService. The service's
 * callbacks push live step counts and trigger refreshPage, which resets the chart headers and asks
 * the view model for page data. That data comes back through LiveData observers registered in
 * onCreate. The progress dialog opened by refreshPage or a reward claim closes when the view
 * model's finish event fires or a claim result arrives. Each chart is drawn once it scrolls half
 * into view, and its view tag records whether it has been drawn.
 */
package com.lornera.lornera_android.common.pedometer.view

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableString
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.notification_settings.view.NotificationSettingsActivity
import com.lornera.lornera_android.common.pedometer.viewmodel.PedometerViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.PedometerChartDataSetModel
import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.databinding.ActivityPedometerMainBinding
import com.lornera.lornera_android.databinding.ViewPedometerMissionStepBinding
import com.lornera.lornera_android.parents.credit_history.view.CreditHistoryActivity
import com.lornera.lornera_android.sitter.mileage.view.MileageHistoryActivity
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.WorkManagerUtils
import com.renrerex.library.ShadowLayout
import org.jetbrains.anko.internals.AnkoInternals

class PedometerMainActivity : BaseActivity<ActivityPedometerMainBinding>() , View.OnClickListener{

    companion object {
        const val REQUEST_CODE = 9013

        /**
         * Takes an untyped caller so that both fragments and activities can use it. A Fragment
         * starts the screen itself, as a new task or for a result with REQUEST_CODE. An Activity
         * does the same. Null or any other type does nothing.
         */
        fun startActivity(context: Any?, isNewTask: Boolean = false) {
            if (context != null) {
                if (context is Fragment) {
                    if (isNewTask) {
                        val intent = AnkoInternals.createIntent(context.requireActivity(), PedometerMainActivity::class.java, arrayOf<Pair<String, Any?>>())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                        return
                    } else {
                        context.startActivityForResult(AnkoInternals.createIntent(context.requireActivity(), PedometerMainActivity::class.java, arrayOf<Pair<String, Any?>>()), REQUEST_CODE)
                    }
                }
                if (context is Activity) {
                    if (isNewTask) {
                        val intent = AnkoInternals.createIntent(context, PedometerMainActivity::class.java, arrayOf<Pair<String, Any?>>())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        AnkoInternals.internalStartActivityForResult(context, PedometerMainActivity::class.java, REQUEST_CODE, arrayOf<Pair<String, Any?>>())
                    }
                }
            }
        }

    }

    private val viewModel: PedometerViewModel by viewModels()

    var isBound = false
    var pedometerService: PedometerService? = null

    /**
     * Lazy, so the same connection instance is passed to bindService and to both unbind calls.
     * Binding and unbinding need one matching object.
     */
    private val serviceConnection: ServiceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                isBound = true
                // The safe cast leaves pedometerService null if the binder is not the service's
                // own interface. Every later call is null-safe, so nothing is wired in that case.
                pedometerService = (iBinder as? PedometerService.PedometerServiceInterface)?.getService()
                pedometerService?.setListener { step ->
                    setTodayData(step)
                }
                pedometerService?.setRefreshListener {
                    refreshPage()
                }
                // A result of 0 only opens the progress dialog, and any other value reloads the
                // page. With 0, the dialog waits for the view model's finish event to close it.
                pedometerService?.updateStepAndReward {
                    if (it == 0) {
                        executeProgressDialog()
                    } else {
                        refreshPage()
                    }
                }
                // Seeds the step display at once from the service's current count, without waiting
                // for the first listener callback. A null service shows 0.
                setTodayData(pedometerService?.getStepCount() ?: 0)
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
                pedometerService = null
                isBound = false
            }
        }
    }

    override fun inflateBinding(): ActivityPedometerMainBinding {
        return ActivityPedometerMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Each observer forwards one view-model stream to its handler. Data requested by
        // refreshPage, setCurrentDate or handleTakeResult reaches the UI only through these.
        viewModel.stepByDayOfWeek.observe(this) {
            handleDayOfWeekChart(it)
        }

        viewModel.stepByTime.observe(this) {
            handleByTimeChart(it)
        }

        viewModel.stepByMonth.observe(this) {
            handleByMonthChart(it)
        }

        viewModel.stepInfo.observe(this) {
            handleStepInfo(it)
        }

        viewModel.totalCredit.observe(this) {
            handleTotalCredit(it)
        }

        viewModel.rewardInfo.observe(this) {
            handleRewardInfo(it.first, it.second)
        }

        // Pairs with executeProgressDialog in refreshPage: the finish event is the only place here
        // that closes the dialog after a page load.
        viewModel.finish.observe(this) {
            removeProgressDialog()
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.previousDate.setOnClickListener(this)
        bind.afterDate.setOnClickListener(this)
        bind.myPoint.setOnClickListener(this)
        bind.pedometerSettings.setOnClickListener(this)

        // Draws each chart lazily. A chart is drawn when the bottom of the visible area (height +
        // scrollY) reaches its container's vertical midpoint. Example: height 1000 and scrollY 500
        // give 1500; a container with bottom 1800 and height 600 has its midpoint at 1500, so it
        // draws. Tag "1" stops redraws until setByTimeChart or setByDayOfWeekChart resets it to
        // "0".
        bind.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (bind.scrollView.height + scrollY >= (bind.dailyContainer.bottom - bind.dailyContainer.height / 2)) {
                if (bind.chartByTime.tag != "1") {
                    bind.chartByTime.tag = "1"
                    bind.chartByTime.drawChart()
                }
            }

            if (bind.scrollView.height + scrollY >= (bind.weeklyContainer.bottom - bind.weeklyContainer.height / 2)) {
                if (bind.chartByDayOfWeek.tag != "1") {
                    bind.chartByDayOfWeek.tag = "1"
                    bind.chartByDayOfWeek.drawChart()
                }
            }
        }

        // The screen needs a known user. Otherwise the code falls through to finish().
        if (userIdx != -1 && userType != UserType.UNKNOWN) {
            // 로딩 초기화
            handleRewardInfo(0, null)

            bind.myPointTitle.text = when (userType) {
                UserType.PARENT -> {
                    "내가 받은 크레딧"
                }
                else -> {
                    "내가 받은 마일리지"
                }
            }

            return
        }
        finish()
    }

    override fun onStart() {
        super.onStart()

        val activityTransitionManager = ActivityTransitionManager(this.applicationContext)
        val workManagerUtils = WorkManagerUtils(this.applicationContext)

        // Shared by the granted-permission path and the pre-29 path. It starts the service only if
        // it is not already running and binds only if not bound, so repeated onStart calls don't
        // stack bindings. It does not call refreshPage itself; the page loads through the service
        // callbacks once bound. The recovery work is re-enqueued with CANCEL_AND_REENQUEUE, which
        // replaces any existing schedule under the same unique name.
        val procedure: () -> Unit = {
            if (!CommonUtils.isServiceRunning(this, PedometerService::class.java)) {
                PedometerService.startService(this)
            }
            if (!isBound) {
                PedometerService.bindService(this, serviceConnection)
            }
            activityTransitionManager.requestActivityTransitionUpdates()
            val request = PeriodicWorkRequest.Builder(RecoveryPedometerWork::class.java, 15, RecoveryPedometerWork.TIME_UNIT).build()
            val workManager = WorkManager.getInstance(workManagerUtils.context)
            workManager.enqueueUniquePeriodicWork(RecoveryPedometerWork::class.java.name, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }

        // When the preference is off, the code stops transition updates and cancels the recovery
        // work. It still loads the page and offers to open the pedometer settings.
        if (PreferenceUtils.getBoolean(this, "usePedometerKey")) {
            if (Build.VERSION.SDK_INT >= 29) {
                // 안드로이드 10 이상
                val permissionBuilder = PermissionCheckUtils.with(this)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)
                if (permissionBuilder?.hasPermissions() == true) {
                    procedure.invoke()
                    return
                }

                // Shown only when permissions are missing. The dialog's action requests them
                // directly. Grant runs procedure. Denial stops transition updates and cancels the
                // recovery work. A "never ask again" result offers the system settings screen.
                PedometerPermissionIntroduceDialog.newInstance {
                    permissionBuilder
                        ?.setPermissionListener(object : PermissionCheckUtils.PermissionListener {
                            override fun onPermissionGranted() {
                                procedure.invoke()
                            }

                            override fun onPermissionDenied(dinedPermissionList: List<String>) {
                                activityTransitionManager.removeActivityTransitionUpdates()

                                val workManager = WorkManager.getInstance(workManagerUtils.context)
                                workManager.cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                            }

                            override fun onExistNeverAgain(neverAskList: List<String>) {
                                PermissionCheckUtils.PermissionCheckDialog.newInstance(
                                    PermissionCheckUtils.getPermissionNames(neverAskList)
                                        .plus(" 권한을 허용하기 위해 설정창으로 이동할까요?")
                                ) { isPositive ->
                                    if (isPositive == 0) {
                                        CommonUtils.goToSettings(this@PedometerMainActivity)
                                    }
                                }.show(supportFragmentManager, null)
                            }

                            override fun onOccurError() {

                            }
                        })?.requestDirectPermission()
                }.show(supportFragmentManager, null)
                return
            } else {
                // 안드로이드 9이하
                procedure.invoke()
                return
            }
        } else {
            refreshPage()

            activityTransitionManager.removeActivityTransitionUpdates()

            val workManager = WorkManager.getInstance(workManagerUtils.context)
            workManager.cancelUniqueWork(RecoveryPedometerWork::class.java.name)

            CheckActionDialogFragment.newInstance("만보기 기능이 비활성화되어 있어요. 만보기 기능 활성화를 위해 설정으로 이동하시겠어요?") { isPositive ->
                if (isPositive == 0) {
                    PedometerSettingsActivity.startActivity(this)
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * Unbinds on every stop so that service callbacks don't touch the UI in the background.
     * onStart rebinds because isBound is cleared here. An unbind that fails, such as when nothing
     * is bound, is swallowed, and the state is reset either way.
     */
    override fun onStop() { 
        super.onStop()
        try {
            PedometerService.unbindService(this, serviceConnection)
        } catch (e: java.lang.Exception) {

        } finally {
            pedometerService = null
            isBound = false
        }
    }

    /**
     * Repeats the onStop cleanup. After onStop the unbind usually throws and is swallowed, and the
     * finally block still clears the service reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            PedometerService.unbindService(this, serviceConnection)
        } catch (e: java.lang.Exception) {

        } finally {
            pedometerService = null
            isBound = false
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            when (this.id) {
                bind.pedometerSettings.id -> {
                    PedometerSettingsActivity.startActivity(this@PedometerMainActivity)
                    return
                }
                // Point history exists only for SITTER and PARENT. Other user types ignore the
                // tap.
                bind.myPoint.id -> {
                    when (userType) {
                        UserType.SITTER -> {
                            MileageHistoryActivity.startActivity(this@PedometerMainActivity)
                            return
                        }

                        UserType.PARENT -> {
                            CreditHistoryActivity.startActivity(this@PedometerMainActivity)
                            return
                        }

                        else -> {}
                    }
                }
                // 0 steps the selected date back one day, and 1 steps it forward.
                bind.previousDate.id -> {
                    setCurrentDate(0)
                    return
                }
                bind.afterDate.id -> {
                    setCurrentDate(1)
                    return
                }
                else -> return
            }
        }
    }

    /**
     * Reloads the whole page. It shows the time left until midnight and the selected date, hides
     * the forward arrow when the selected day is today, and resets both chart headers and the
     * calendar. It then opens the progress dialog before requesting all page data.
     */
    fun refreshPage() {
        // 남은 시간
        val timeStampToday = System.currentTimeMillis()
        // Next midnight is today's 00:00:00 plus 86,400,000 ms (24 h). Example: at 21:30 the label
        // shows the time left until 00:00, 2 h 30 min.
        val tomorrow = DateUtils.getTimeStampFromDate(DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")) + 86400000L

        bind.pedometerRemainContainerView.visibility = View.VISIBLE
        bind.pedometerRemainTextView.text = DateUtils.getHowManyTime(timeStampToday, tomorrow) + " 남음"

        // 날짜 설정
        bind.todayDateView.text = DateUtils.getDate(viewModel.currentDate, ".")

        val today = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")
        val selectedDay = DateUtils.getDateWithFormat(viewModel.currentDate, "yyyy-MM-dd 00:00:00")

        bind.afterDate.visibility = if (today == selectedDay) View.GONE else View.VISIBLE

        setByTimeChart()
        setByDayOfWeekChart()
        setCalendar()

        executeProgressDialog()
        viewModel.getPageInfo(this, userType.intType, userIdx)
    }

    /**
     * While the progress bar is animating, the new value is skipped so the animation is not
     * interrupted. The text still shows every update.
     */
    fun setTodayData(step: Int) {
        if (!bind.progressBarView.isAnimating()) {
            bind.progressBarView.setValue(step)
        }
        bind.todayStepView.text = StringUtils.setKoreanWonMark(step.toString())
    }

    /**
     * Works on midnight timestamps of the selected date. Going back always subtracts one day.
     * Going forward adds a day only while the selected date is at most one day past the start of
     * today. The hourly chart is reset and reloaded only if the date actually changed.
     */
    private fun setCurrentDate(type: Int) {
        val date = DateUtils.getTimeStampFromDate(viewModel.currentDate)
        val startOfToday = DateUtils.getTimeStampFromDate(DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00"))
        val oneDayOfTime = 86400000L

        var plusDate = date

        when (type) {
            0 -> {
                //이전 날짜
                plusDate = date - oneDayOfTime
            }
            else -> {
                if (date <= startOfToday + oneDayOfTime) {
                    plusDate = date + oneDayOfTime
                }
            }
        }

        val currentDate = DateUtils.getDateWithFormat(plusDate, "yyyy-MM-dd 00:00:00")
        // Hides the forward arrow exactly when the new date is today's midnight. This matches the
        // check in refreshPage.
        bind.afterDate.visibility = if (startOfToday == plusDate) View.GONE else View.VISIBLE

        if (this.viewModel.currentDate != currentDate) {
            this.viewModel.currentDate = currentDate
            setByTimeChart()

            viewModel.getStepByTime(this, userType.intType, userIdx, DateUtils.getDate(viewModel.currentDate, "-"))
        }
    }

    private fun setByTimeChart() {
        // Tag "0" marks the chart as not drawn, so the next scroll or data arrival draws it again.
        bind.chartByTime.tag = "0"
        bind.textViewByTime.text = DateUtils.getDate(viewModel.currentDate, ".")
    }

    private fun setByDayOfWeekChart() {
        // The week label spans the first and last chart forms from the view model. Example: forms
        // dated 2 to 8 of a month show "MM.dd ~ MM.dd" for those two days.
        val chartForms = viewModel.getDayOfWeekChartForms()

        val startDate = chartForms.firstOrNull()
        val startDateText = DateUtils.getDateWithFormat("${startDate?.date} 00:00:00", "MM.dd")

        val endDate = chartForms.lastOrNull()
        val endDateText = DateUtils.getDateWithFormat("${endDate?.date} 00:00:00", "MM.dd")

        bind.vectorDrawableTextView5.text = "WEEK  < $startDateText ~ $endDateText >"
        bind.chartByDayOfWeek.tag = "0"
        bind.chartByDayOfWeek.setAxisData(viewModel.getDayOfWeeks())
    }

    private fun setCalendar() {
        val today = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

        bind.vectorDrawableTextView9.text = "${DateUtils.getMonth(today) + 1}월 동안,"
        // Starts with today and 0 steps. handleByMonthChart overwrites this label once month data
        // contains today's entry.
        bind.selectedMonthView.text = getSelectedMonthText(DateUtils.getDate(System.currentTimeMillis(), "-"), 0)
        bind.calendarView.setDate(today)
    }

    /**
     * Reads the status that handleRewardButton stored in the button tag: 2 means already claimed,
     * 0 means not enough steps, and anything else claims. Without a bound service no claim is
     * possible. The claim result is applied only if the activity is still alive when the callback
     * arrives.
     */
    private fun getRewardPoint(v: View, rewardInfo: PedometerRewardModel) {
        if (pedometerService == null) {
            showNoticeDialog("만보기가 비활성화되어 있어 포인트를 받을 수 없어요.")
            return
        }

        if (v.tag != null) {
            if (v.tag == 2) {
                toast("이미 포인트를 받았어요.")
                return
            } else if (v.tag == 0) {
                toast("걸음 수가 부족하여 포인트를 받을 수 없어요.")
                return
            } else {
                executeProgressDialog()
                pedometerService?.takeRewardPoint(userType.intType, userIdx, rewardInfo) {
                    if (!isFinishing && !isDestroyed) {
                        handleTakeResult(it.first, it.second)
                    }
                }
            }
        }
    }

    /**
     * Averages the daily values with integer division. Example: 7 days totalling 7,003 steps show
     * 1,000. The last day is pre-selected in the summary text. Tapping a bar re-runs the same
     * listener for that day.
     */
    private fun handleDayOfWeekChart(data: Array<PedometerChartDataSetModel>?) {
        if (data != null && data.isNotEmpty()) {
            var stepSum = 0
            for (i in data) {
                stepSum += i.currentValue
            }

            val average = stepSum / (data.size)
            val averageText = StringUtils.setKoreanWonMark(average.toString())
            bind.vectorDrawableTextView6.text = TextStyleBuilder(this).setText("최근 7일 동안 하루 평균\n걸음 수는 ${averageText}걸음 이에요").setEmphasizedText(averageText).setTextColor("#cc86e7").text

            val listener = { form: PedometerChartDataSetModel ->
                val currentDate = "${form.date} 00:00:00"
                val currentCount = form.currentValue
                val text = "${DateUtils.getDateWithFormat(currentDate, "MM.dd")} ${DateUtils.getDayOfWeek(currentDate)}  ${StringUtils.setKoreanWonMark(currentCount.toString())} 걸음"

                bind.selectedTodayStep.text = TextStyleBuilder(this).setText(text).setEmphasizedText(StringUtils.setKoreanWonMark(currentCount.toString()) + " 걸음").setTextColor("#c734ff").setTypeFace(R.font.noto_sans_bold).text
            }

            data.lastOrNull()?.apply {
                listener.invoke(this)
            }

            bind.chartByDayOfWeek.apply {
                this.clickListener = {
                    listener.invoke(it)
                }
                this.setData(data)
            }

            // If the layout is settled, the visibility check runs now. Otherwise a one-shot layout
            // listener removes itself and runs the check once real sizes exist, because the
            // container positions are not valid before layout.
            if (bind.scrollView.isLaidOut && !bind.scrollView.isLayoutRequested) {
                if (bind.scrollView.height + bind.scrollView.scrollY >= (bind.weeklyContainer.bottom - bind.weeklyContainer.height / 2)) {
                    if (bind.chartByDayOfWeek.tag != "1") {
                        bind.chartByDayOfWeek.tag = "1"
                        bind.chartByDayOfWeek.drawChart()
                    }
                }
            } else {
                bind.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)

                        if (bind.scrollView.height + bind.scrollView.scrollY >= (bind.weeklyContainer.bottom - bind.weeklyContainer.height / 2)) {
                            if (bind.chartByDayOfWeek.tag != "1") {
                                bind.chartByDayOfWeek.tag = "1"
                                bind.chartByDayOfWeek.drawChart()
                            }
                        }
                    }
                })
            }
            return
        }

        // No data draws the view model's empty forms at once, with no wait for scrolling.
        bind.chartByDayOfWeek.apply {
            this.setData(viewModel.emptyByDayOfWeekForms)
            this.drawChart()
        }
    }

    /**
     * Finds the entry with the most steps. Ties keep the earlier entry because the comparison is
     * strict. The hour shown is the index times 2, so index 7 shows 14.
     */
    private fun handleByTimeChart(data: Array<PedometerChartDataSetModel>?) {
        if (data != null && data.isNotEmpty()) {
            // 걸음 수가 가장 많은 시간대를 찾음
            var max = data[0]
            for (i in 1..data.lastIndex) {
                val target = data[i]
                if (max.currentValue < target.currentValue) {
                    max = target
                }
            }

            val hourText = data.indexOf(max) * 2
            bind.vectorDrawableTextView3.text = TextStyleBuilder(this).setText("하루동안 ${hourText}시에 가장 많이 걸어요").setEmphasizedText(hourText.toString()).setTextColor("#cc86e7").text

            bind.chartByTime.apply {
                this.setData(data)
            }

            if (bind.scrollView.isLaidOut && !bind.scrollView.isLayoutRequested) {
                if (bind.scrollView.height + bind.scrollView.scrollY >= (bind.dailyContainer.bottom - bind.dailyContainer.height / 2)) {
                    if (bind.chartByTime.tag != "1") {
                        bind.chartByTime.tag = "1"
                        bind.chartByTime.drawChart()
                    }
                }
            } else {
                bind.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)

                        if (bind.scrollView.height + bind.scrollView.scrollY >= (bind.dailyContainer.bottom - bind.dailyContainer.height / 2)) {
                            if (bind.chartByTime.tag != "1") {
                                bind.chartByTime.tag = "1"
                                bind.chartByTime.drawChart()
                            }
                        }
                    }
                })
            }
            return
        }
        // Empty or null data shows hour 0 and draws the empty chart forms at once.
        bind.vectorDrawableTextView3.text = TextStyleBuilder(this).setText("하루동안 0시에 가장 많이 걸어요").setEmphasizedText("0").setTextColor("#cc86e7").text

        bind.chartByTime.apply {
            this.setData(viewModel.emptyByTimeChartForms)
            this.drawChart()
        }
    }

    /**
     * Counts days whose daySum is at least 10,000. A missing stepInfo counts as 0, and a null
     * array gives 0 days.
     */
    private fun handleByMonthChart(data: Array<PedometerMonthWorkModel>?) {
        var achievementCount = 0
        // 만보를 달성한 횟수

        data?.apply {
            achievementCount = data.filter {
                it.stepInfo?.daySum ?: 0 >= 10000
            }.size
        }

        bind.vectorDrawableTextView10.text =
            TextStyleBuilder(this).setText("를 채운 날이 ${achievementCount}일 이에요").setEmphasizedText("${achievementCount}일").setTextColor("#cc86e7").text


        // Matches today's entry by its yyyy-MM-dd date. If today is absent, the label set by
        // setCalendar stays.
        val todaySteps = data?.firstOrNull {
            it.accumDate == DateUtils.getDate(System.currentTimeMillis(), "-")
        }
        if (todaySteps != null) {
            bind.selectedMonthView.text = getSelectedMonthText(todaySteps.accumDate, todaySteps.stepInfo?.daySum ?: 0)
        }

        bind.calendarView.setData(data)
        bind.calendarView.setListener {
            bind.selectedMonthView.text = getSelectedMonthText(it.accumDate, it.stepInfo?.daySum ?: 0)
        }
    }

    /**
     * The date arrives as yyyy-MM-dd and gets " 00:00:00" appended, because DateUtils parses the
     * full date-time form used throughout this screen.
     */
    private fun getSelectedMonthText(date: String, step: Int): SpannableString {
        val dateString = DateUtils.getDateWithFormat("$date 00:00:00", "MM.dd") + " ${DateUtils.getDayOfWeek("$date 00:00:00")}"
        val textString = StringUtils.setKoreanWonMark(step.toString()) + " 걸음"

        return TextStyleBuilder(this).setText("${dateString}  $textString").setEmphasizedText(textString).setTypeFace(R.font.noto_sans_bold).text
    }

    private fun handleTotalCredit(totalCredit: Int) {
        val credit = StringUtils.setKoreanWonMark(totalCredit.toString())
        bind.myPoint.text = "${credit}원  〉"
    }

    /**
     * Result codes from takeRewardPoint: -1 means steps are still being measured, 0 means success,
     * 1 means already claimed, 2 means not enough steps, and anything else is an error. On success
     * the step info is reloaded. When reward info is present, the reload happens after the reward
     * dialog closes, and choice 1 also opens the notification settings.
     */
    private fun handleTakeResult(resCode: Int, rewardInfo: PedometerRewardModel?) {
        removeProgressDialog()

        when (resCode) {
            -1 -> {
                //정확한걸음수를 측정하고 있어요.
                toast("정확한 걸음 수를 측정하고 있어요. 잠시 후 다시 시도해 주세요.")
            }
            0 -> {
                if (rewardInfo != null) {
                    PedometerTakenRewardDialog.newInstance(rewardInfo) { isPositive ->
                        if (isPositive == 1) {
                            NotificationSettingsActivity.startActivity(this)
                        }
                        viewModel.getStepInfo(this, userType.intType, userIdx)
                    }.show(supportFragmentManager, null)
                } else {
                    viewModel.getStepInfo(this, userType.intType, userIdx)
                }
            }
            1 -> {
                toast("이미 포인트를 받았어요.")
            }
            2 -> {
                toast("걸음 수가 부족하여 포인트를 받을 수 없어요.")

            }
            else -> {
                toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    private fun setBurnedCalories(stepCount: Int) {
        // The view model returns a triple of food count, food name and image. Null count or name
        // become empty strings in the headline.
        val calories = viewModel.getBurnedCalories(userAge, userSex, stepCount)
        val burnedCaloriesStrings = viewModel.getBurnedCaloriesFoods(calories)

        bind.currentCalorieTextView.text = "${calories}Kcal"

        val foodCount = burnedCaloriesStrings.first ?: ""
        val foodName = burnedCaloriesStrings.second ?: ""
        bind.calorieTitleView.text = TextStyleBuilder(this).setText("현재까지\n$foodCount ${foodName}만큼\n소모했어요!").setEmphasizedText("$foodCount $foodName").setTextColor("#cc86e7").text
        ImageUtils.setImageIntoView(this, burnedCaloriesStrings.third, bind.calorieImageView)
    }

    /**
     * A null Step shows 0 for both the step count and the calories.
     */
    private fun handleStepInfo(stepModel: Step?) {
        setTodayData(stepModel?.step ?: 0)
        setBurnedCalories(stepModel?.step ?: 0)
    }

    /**
     * Rebuilds the mission list from scratch each time. Every row but the first gets a 30 dp top
     * gap, converted to pixels by screen density; density 3.0 gives 90 px.
     */
    private fun handleRewardInfo(userStep: Int, data: Array<PedometerRewardModel>?) {
        bind.stepMissionContainer.removeAllViews()
        val margin = (resources.displayMetrics.density * 30.0f).toInt()
        if (data != null && data.isNotEmpty()) {
            for (i in data.indices) {
                val rewardInfo = data[i]
                val rewardView = ViewPedometerMissionStepBinding.inflate(layoutInflater)
                rewardView.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)

                if (i != 0) {
                    rewardView.root.setPadding(0, margin, 0, 0)
                }

                rewardView.missionTextView.apply {
                    text = rewardInfo.title
                    setTextColor(if (rewardInfo.stepAmount == 10000) Color.parseColor("#c734ff") else Color.parseColor("#3c3c3c"))
                }

                val rewardState = if (rewardInfo.accumIdx == null) "받기" else "받음"
                rewardView.rewardTextView.text = "${rewardInfo.reward}원 $rewardState"
                // Status 2 if the reward was already taken (accumIdx set), 1 if steps reach the
                // target, 0 otherwise. Example: 5,000 steps against a 4,000-step mission gives 1.
                handleRewardButton(rewardView.rewardButtonView, if (rewardInfo.accumIdx != null) 2 else if (userStep >= rewardInfo.stepAmount) 1 else 0)

                rewardView.rewardButtonView.setOnClickListener {
                    getRewardPoint(rewardView.rewardButtonView, rewardInfo)
                }

                bind.stepMissionContainer.addView(rewardView.root)
            }

        } else {
            //보여주기용
            for (i in 0..4) {
                val rewardView = ViewPedometerMissionStepBinding.inflate(layoutInflater)
                rewardView.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)


                if (i != 0) {
                    rewardView.root.setPadding(0, margin, 0, 0)
                }
                rewardView.missionTextView.apply {
                    text = when (i) {
                        0 -> "1,000보 걷기"
                        1 -> "4,000보 걷기"
                        2 -> "6,000보 걷기"
                        3 -> "8,000보 걷기"
                        else -> "10,000보 걷기"
                    }
                    setTextColor(if (i == 4) Color.parseColor("#c734ff") else Color.parseColor("#3c3c3c"))
                }

                rewardView.rewardTextView.text = when (i) {
                    0 -> "10원 받기"
                    1 -> "10원 받기"
                    2 -> "20원 받기"
                    3 -> "20원 받기"
                    else -> "50원 받기"
                }
                bind.stepMissionContainer.addView(rewardView.root)
            }
        }
    }

    /**
     * The tag set here is the status read back by getRewardPoint, so the colours and tag values
     * must stay in step. Any other status leaves the button unchanged.
     */
    private fun handleRewardButton(v: ShadowLayout, status: Int) {
        when (status) {
            1 -> {
                //받기
                v.updateBackgroundColor(Color.parseColor("#c734ff"))
                v.tag = 1
                return
            }
            2 -> {
                //받음
                v.updateBackgroundColor(Color.parseColor("#dfdfdf"))
                v.tag = 2
                return
            }
            0 -> {
                //받지못함.
                v.updateBackgroundColor(Color.parseColor("#edcbf5"))
                v.tag = 0
                return
            }
            else -> return
        }
    }

}
