/*
 * Builds the periodic housekeeping step where the user sets a start time for each weekday and
 * attaches extra cleaning services with their dates. All state lives in the activity-scoped view
 * model: the fragment mutates its map and lists directly, then rebuilds the views with restoreView
 * or restoreExtraServiceView. Lists of services and manuals come either from the view model's
 * cached LiveData values or from a fetch whose observer shows the matching dialog. Dates for an
 * extra service are chosen in a separate activity and return through onActivityResult, where they
 * are copied into the matching service by idx.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPeriodicHouseKeepingAddExtraServiceBinding
import com.lornera.lornera_android.databinding.ViewExtraCleaningServiceBinding
import com.lornera.lornera_android.databinding.ViewExtraCleaningServiceDateBinding
import com.lornera.lornera_android.databinding.ViewHousekeepingContractTimeBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingAddExtraServiceDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingAddExtraServiceScheduleActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingModifyExtraServiceDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class PeriodicHouseKeepingAddExtraServiceFragment : BaseFragment<FragmentPeriodicHouseKeepingAddExtraServiceBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = PeriodicHouseKeepingAddExtraServiceFragment()
    }

    /**
     * Scoped to the activity, so the same view model instance and its selections are shared with
     * other fragments hosted by that activity.
     */
    private val viewModel: WriteHouseKeepingPeriodicViewModel by activityViewModels()

    override fun inflateBinding() = FragmentPeriodicHouseKeepingAddExtraServiceBinding.inflate(layoutInflater)

    /**
     * Nothing is inflated here; the view returned is the root of the base class binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    /**
     * Each observer opens a dialog when its data arrives. The same handlers are also called
     * straight from onClick when data is already cached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.extraServices.observe(viewLifecycleOwner) {
            handleExtraServices(it)
        }

        viewModel.basicManuals.observe(viewLifecycleOwner) {
            handleBasicManuals(it)
        }

        viewModel.extraManuals.observe(viewLifecycleOwner) {
            handleExtraManuals(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.addExtraServiceButton.setOnClickListener(this)
        bind.showManualButton.setOnClickListener(this)
        bind.showExtraServiceManual.setOnClickListener(this)

        // The close button is hidden when this fragment is reported as the first one in the stack.
        bind.closeButton.visibility = if(FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE
        // An empty string keeps the subtitle from the layout.
        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty())
            bind.subText.text = nextStepText

        // Both views are rebuilt entirely from view model state, so returning to this screen shows
        // the earlier selections.
        restoreView()
        restoreExtraServiceView()
    }

    /**
     * Dispatches on the clicked view's id, since one listener serves five buttons.
     */
    override fun onClick(view: View?) {
        view ?: return

        if (view.id == bind.closeButton.id) {
            val str = if (viewModel.isModifyMode) "수정" else "작성"
            // 닫기 버튼 클릭 시
            CheckActionDialogFragment.newInstance("청소 신청서 ${str}을 종료할까요?") {
                // Only callback value 0 finishes the activity; any other value leaves the form
                // open.
                if (it == 0)
                    parentBaseActivity?.finish()
            }.show(parentFragmentManager, null)
        } else if (view.id == bind.showManualButton.id) {
            // If manuals are already cached, they are shown at once. Otherwise a progress dialog
            // is shown and a fetch starts; the basicManuals observer later calls
            // handleBasicManuals, which dismisses it.
            if (viewModel.basicManuals.value?.isNotEmpty() == true) {
                handleBasicManuals(viewModel.basicManuals.value)
                return
            }

            executeProgressDialog()
            viewModel.getBasicManuals()
        } else if (view.id == bind.showExtraServiceManual.id) {
            if (viewModel.extraManuals.value?.isNotEmpty() == true) {
                handleExtraManuals(viewModel.extraManuals.value)
                return
            }

            executeProgressDialog()
            viewModel.getExtraManuals()
        } else if (view.id == bind.nextButton.id) {
            // 다음 버튼 클릭 시
            if(viewModel.dayOfWeekTime.isNotEmpty()) {
                // A day key with a null value is listed but has no time yet, and it blocks moving
                // on. With an empty map this check is skipped.
                if(viewModel.dayOfWeekTime.any { it.value == null }) {
                    showNoticeDialog("서비스 시간을 입력해 주세요.")

                    return
                }
            }

            // Wrapped in a lambda so it can run either right away or from the confirm dialog's
            // callback.
            val func = {
                viewModel.onNextPage()
            }

            // If any extra service has no dates, the user is asked to continue without extras.
            // Confirming clears every extra service, not only the undated ones, then moves on. Any
            // other answer stays on this page.
            if(viewModel.extraCleaningServices.any { it.useDates.isEmpty() }) {
                CheckActionDialogFragment.newInstance("추가 청소 서비스를 받을 날짜를 선택하지 않았어요.\n추가 청소 서비스를 받지 않고 기본 청소만 신청할까요?"){
                    if (it == 0) {
                        viewModel.extraCleaningServices.clear()

                        func()
                    }
                }.show(parentFragmentManager, null)

                return
            }

            func()
        } else if (view.id == bind.addExtraServiceButton.id) {
            // 추가 클린 서비스 추가 버튼 클릭 시
            if (viewModel.extraServices.value?.isNotEmpty() == true) {
                // Services already cached skip the fetch; otherwise the extraServices observer
                // opens the dialog once the data arrives.
                handleExtraServices(viewModel.extraServices.value)
                return
            }

            executeProgressDialog()
            viewModel.getExtraServices()
        }
    }

    /**
     * Rebuilds the size option header and one row per weekday. serviceTime falls back to 0 when no
     * option is selected.
     */
    private fun restoreView() {
        val houseSizeOption = viewModel.selectedHouseSizeOption
        val serviceTime = houseSizeOption?.serviceTime ?: 0
        val time = DateUtils.getHowManyTime(houseSizeOption?.convertServiceTimeToMils() ?: 0L)

        with (bind) {
            sizeOptionText.text = houseSizeOption?.name ?: ""

            // Three cases. With no pay, only the duration is shown. When foreign workers are
            // allowed and the foreign price exists and differs, the regular price is shown struck
            // through and followed by the foreign price. Otherwise the duration is followed by the
            // single price.
            if (houseSizeOption?.pay == null) {
                basicCleanSubTitle.text = "$time"
            } else if(viewModel.allowForeignerWorker == true && houseSizeOption.payForForeignSitter != null && houseSizeOption.pay != houseSizeOption.payForForeignSitter) {
                val pay = StringUtils.setKoreanWonMark(houseSizeOption.pay.toString()) + "원"
                basicCleanSubTitle.text = TextStyleBuilder(requireContext())
                    .setText("$time ${pay} ${StringUtils.setKoreanWonMark(houseSizeOption.payForForeignSitter?.toString())}원")
                    .setEmphasizedText(pay)
                    .setStrikeThroughText(pay)
                    .setTextColor(Color.parseColor("#c8c8c8"))
                    .text
            } else {
                // The else branch is reached only with a non-null pay, so pay.toString() never
                // yields "null" here.
                basicCleanSubTitle.text = "$time ${StringUtils.setKoreanWonMark(houseSizeOption.pay.toString())}원"
            }

            //시간표 출력
            timeContaienr.removeAllViews()

            // Key 0 is sorted as 7, so it comes last. For example, keys {0, 1, 3} are shown in the
            // order 1, 3, 0.
            viewModel.dayOfWeekTime
                .entries.sortedBy { if(it.key == 0) 7 else it.key }.forEach {

                    val dayOfWeek = it.key
                    val time = it.value

                    ViewHousekeepingContractTimeBinding.inflate(
                        layoutInflater, timeContaienr, false
                    ).also { view ->
                        view.contents.text = DateUtils.getDayOfWeekFromTimeTable(dayOfWeek)

                        // An unset day shows a grey placeholder and the add icon. A set day shows
                        // both times and the delete icon.
                        if (time == null) {
                            view.startTime.setTextColor(Color.parseColor("#9b9b9b"))
                            view.startTime.text = "시작시간"
                            view.button.setImageResource(R.drawable.ic_housekeeping_time_add)
                        } else {
                            view.startTime.setTextColor(Color.parseColor("#1c1c1c"))

                            // A fixed date is prefixed only so the time strings parse as full
                            // date-times for formatting. The date itself has no effect on the
                            // displayed time.
                            val startTime = "2020-01-01 ${time.startTime}"
                            val endTime = "2020-01-01 ${time.endTime}"
                            view.startTime.text = DateUtils.getDateWithFormat(startTime, "a hh:mm")
                            view.endTime.text = DateUtils.getDateWithFormat(endTime, "a hh:mm")

                            view.button.setImageResource(R.drawable.ic_housekeeping_time_delete)
                        }

                        // Opens the picker with the option's service time and the row's current
                        // value. The chosen pair is then stored for this day.
                        val func = {
                            val dialog = HouseKeepingTimePickerDialog.newInstance(serviceTime, time) { startTime, endTime ->
                                val selected = TimePairModel(startTime, endTime)

                                //이미 일부 요일에 시간이 선택되어 있을 경우
                                if (viewModel.dayOfWeekTime.any { it.value != null }) {
                                    // Once any day has a time, a pick changes only this day.
                                    viewModel.dayOfWeekTime[dayOfWeek] = selected
                                } else {
                                    // When no day has a time yet, the first pick is copied to
                                    // every listed day. For example, three empty days all get
                                    // 10:00–13:00 after one pick.
                                    viewModel.dayOfWeekTime.entries.forEach {
                                        viewModel.dayOfWeekTime[it.key] = selected
                                    }
                                }

                                // A full rebuild is needed because each row's listeners captured
                                // the old time value when they were created.
                                restoreView()
                            }

                            dialog.show(parentFragmentManager, null)
                        }

                        // The button toggles the row. When the day is empty it opens the picker;
                        // when a time is set it clears it.
                        view.button.setOnClickListener { _ ->
                            if (time == null) {
                                func()

                                return@setOnClickListener
                            }

                            // Setting null keeps the key, so the day stays listed as unset and
                            // Next will refuse to proceed.
                            viewModel.dayOfWeekTime[dayOfWeek] = null
                            restoreView()
                        }

                        view.startTimeContainer.setOnClickListener { func() }
                        view.endTimeContainer.setOnClickListener { func() }

                        timeContaienr.addView(view.root)
                    }
            }
        }
    }

    /**
     * With no extra services, only the add button is shown and the list is hidden.
     */
    private fun restoreExtraServiceView() {
        if (viewModel.extraCleaningServices.isEmpty()) {
            bind.addExtraServiceButton.visibility = View.VISIBLE
            bind.extraServiceList.visibility = View.GONE

            return
        }

        // Every call clears the list and recreates all cards, so listeners always capture the
        // current service objects.
        bind.extraServiceList.removeAllViews()

        viewModel.extraCleaningServices.forEachIndexed { index, service ->
            val view = ViewExtraCleaningServiceBinding.inflate(layoutInflater, bind.extraServiceList, false)
            val root = view.root

            ImageUtils.setCloudFrontImageIntoView(requireContext(), service.iconImageName, view.symbol)

            // Every card except the first gets a 16dp top margin to space it from the one above.
            if (index > 0) {
                val lp = view.root.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(0, CommonUtils.getDp(16).toInt(), 0, 0)

                root.layoutParams = lp
            }

            view.title.text = service.name.toString()
            view.amount.text = "${service.amount}${service.unit}"

            view.deleteButton.setOnClickListener {
                // The captured service object is removed from the view model list, then the list
                // is rebuilt.
                viewModel.extraCleaningServices.remove(service)

                restoreExtraServiceView()
            }

            if (service.useDates.isEmpty()) {
                view.gridLayout.visibility = View.GONE
                view.dateTitle.visibility = View.GONE
            } else {
                view.gridLayout.removeAllViews()

                //개수를 세어 짝수개가 되도록 조정
                val useDates: MutableList<String?> = service.useDates.toMutableList()

                // Pads to an even count with a null entry. For example, 3 dates become 4 cells,
                // and the extra cell is kept invisible below so the grid stays filled.
                if (useDates.size % 2 != 0)
                    useDates.add(null)

                useDates.forEach { date ->
                    val str = DateUtils.getDateWithFormat("$date 00:00:00", "M/d")
                    val day = DateUtils.getDayOfWeek("$date 00:00:00")

                    // Weight 1f on both specs lets the cells share the grid's space evenly.
                    val param = GridLayout.LayoutParams(
                        GridLayout.spec(
                            GridLayout.UNDEFINED,
                            1f
                        ), GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    ).also {
                        it.setMargins(CommonUtils.getDp(8).toInt(), CommonUtils.getDp(8).toInt(), CommonUtils.getDp(8).toInt(), 0)
                    }

                    ViewExtraCleaningServiceDateBinding.inflate(
                        layoutInflater, view.gridLayout, false
                    ).also { dateBinding ->
                        dateBinding.deleteButton.setOnClickListener {
                            // The padding cell has no date, so its delete does nothing.
                            if (date == null) return@setOnClickListener

                            // Removes the date from the service's own list, which is the same
                            // object held in extraCleaningServices, and then redraws the cards.
                            service.useDates.remove(date)

                            restoreExtraServiceView()
                        }

                        dateBinding.date.text = "$str ($day)"

                        //꽉 채우기용
                        if (date == null) {
                            dateBinding.root.visibility = View.INVISIBLE
                        } else {
                            dateBinding.root.visibility = View.VISIBLE
                        }

                        view.gridLayout.addView(dateBinding.root, param)
                    }
                }

                view.gridLayout.visibility = View.VISIBLE
                view.dateTitle.visibility = View.VISIBLE
            }

            // The dialog returns the edited service, which replaces the entry with the same idx.
            // List order is kept through clear and addAll.
            view.modifyButton.setOnClickListener {
                val dialog = HouseKeepingModifyExtraServiceDialog.newInstance((viewModel.allowForeignerWorker)
                    ?: false, service) {
                    val list = viewModel.extraCleaningServices.map { item ->
                        if (item.idx == it.idx) {
                            it
                        } else item
                    }

                    viewModel.extraCleaningServices.clear()

                    viewModel.extraCleaningServices.addAll(list)

                    restoreExtraServiceView()

                    //날짜 선택 없이 끝냈을 경우 바로 날짜/시간 선택 페이지로 이동
                    if (it.useDates.isEmpty()) {
                        HouseKeepingAddExtraServiceScheduleActivity.startActivity(this,
                            it,
                            viewModel.startDate,
                            viewModel.endDate,
                            viewModel.dayOfWeeks.toIntArray(),
                            viewModel.exceptDates.toTypedArray()
                        )
                    }
                }

                dialog.show(parentFragmentManager, null)
            }

            view.addTimeButton.setOnClickListener {
                // The chosen dates come back in onActivityResult, matched by REQUEST_CODE.
                HouseKeepingAddExtraServiceScheduleActivity.startActivity(this,
                    service,
                    viewModel.startDate,
                    viewModel.endDate,
                    viewModel.dayOfWeeks.toIntArray(),
                    viewModel.exceptDates.toTypedArray()
                )
            }

            bind.extraServiceList.addView(root)
        }

        // The add button is hidden once the number of added services equals
        // extraServicesTotalSize.
        bind.addExtraServiceButton.visibility = if(viewModel.extraCleaningServices.size == viewModel.extraServicesTotalSize) View.GONE else View.VISIBLE
        bind.extraServiceList.visibility = View.VISIBLE
    }

    /**
     * The progress dialog is dismissed before the null and empty checks, so a failed or empty
     * fetch still clears it.
     */
    private fun handleExtraServices(services: Array<ExtraCleaningServiceInfo>?) {
        removeProgressDialog()

        services ?: return
        if (services.isNotEmpty()) {
            // Services already added, matched by idx, are filtered out so the same service cannot
            // be picked twice.
            val filteredItems = services.toMutableList().apply {
                removeAll { item -> viewModel.extraCleaningServices.any {
                    it.idx == item.idx
                } }
            }

            val dialog = HouseKeepingAddExtraServiceDialog.newInstance(viewModel.allowForeignerWorker ?: false, filteredItems.toTypedArray()) {
                // The new service is appended and drawn first, then the schedule activity opens
                // for it, and its dates arrive later in onActivityResult.
                viewModel.extraCleaningServices.add(it)

                restoreExtraServiceView()

                HouseKeepingAddExtraServiceScheduleActivity.startActivity(this,
                    it,
                    viewModel.startDate,
                    viewModel.endDate,
                    viewModel.dayOfWeeks.toIntArray(),
                    viewModel.exceptDates.toTypedArray()
                )
            }

            dialog.show(parentFragmentManager, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK from the schedule activity's request code is handled. From API 33 the
        // typed getSerializableExtra is used; older versions fall back to a safe cast.
        if (resultCode == Activity.RESULT_OK && requestCode == HouseKeepingAddExtraServiceScheduleActivity.REQUEST_CODE) {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data?.getSerializableExtra(
                    "EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY",
                    ExtraCleaningServiceInfo::class.java
                )
            else
                data?.getSerializableExtra("EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY") as? ExtraCleaningServiceInfo

            if (result != null) {
                // Looks up the service by idx and replaces its dates in place. If no service
                // matches, for example because it was deleted meanwhile, the result is ignored.
                viewModel.extraCleaningServices.find { it.idx == result.idx }
                    ?.apply {
                        this.useDates.clear()
                        this.useDates.addAll(result.useDates)

                        restoreExtraServiceView()
                    }
            }
        }
    }

    /**
     * Dismisses the progress dialog, then opens the manual dialog with 0 only when manuals are
     * present.
     */
    private fun handleBasicManuals(manuals: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()

        manuals ?: return
        if (manuals.isNotEmpty()) {
            HouseKeepingCleaningManualDialog.newInstance(0, manuals).show(parentFragmentManager, null)
        }
    }

    /**
     * Same as handleBasicManuals, but passes 1 to the manual dialog.
     */
    private fun handleExtraManuals(manuals: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()

        manuals ?: return
        if (manuals.isNotEmpty()) {
            HouseKeepingCleaningManualDialog.newInstance(1, manuals).show(parentFragmentManager, null)
        }
    }
}
