package com.lornera.lornera_android.parents.write_housekeeping_contract

import com.google.gson.JsonParser
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingOnedayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Job P18: moving a posted one-day housekeeping request to another day and time. */
@RunWith(RobolectricTestRunner::class)
class ModifyHouseKeepingRequestTest {

    private lateinit var server: StandInServer
    private val day by lazy { LocalDate.now().plusDays(5) }

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        server.state.house.contracts[200] = JsonParser.parseString("""{"idx":200,"parents_idx":${parent.idx},"status":0,
            "start_date":"$day 10:00:00","end_date":"$day 13:00:00","address":"서울 마포구 월드컵북로 396","address_eng":"396 World Cup buk-ro",
            "detail_address":"101동 1001호","address_depth_1":"서울","address_depth_2":"마포구","address_depth_3":"상암동","latitude":"37.5794","longitude":"126.8956",
            "is_foreigner_allowable":0,"floor_area_option_idx":1,"extra_services":[],
            "cleaning_service_option":{"floor_area_option_idx":1,"floor_area_option_name":"10평 미만","pay":50000,"net_working_days":1,
            "is_foreigner_allowable":0,"foreign_sitter_paid_amount":0,"service_time":180}}""").asJsonObject
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentMovesTheRequestToAnotherDay() {
        val modify = AppDriver.launch(ModifyHouseKeepingOnedayActivity::class.java,
            android.content.Intent(AppDriver.app, ModifyHouseKeepingOnedayActivity::class.java)
                .putExtra("CONTRACT_IDX_EXTRA_KEY", 200).putExtra("CONTRACT_MODIFY_TYPE_EXTRA_KEY", ModifyHouseKeepingOnedayActivity.MODIFY_SCHEDULE))

        val newDay = day.plusDays(3)
        HouseSteps.page(modify, OnedayHouseKeepingSelectScheduleFragment::class.java)
        HouseSteps.pickDate(modify, newDay)
        HouseSteps.tap(modify, R.id.next_button)

        HouseSteps.page(modify, OnedayHouseKeepingInputTimeFragment::class.java)
        HouseSteps.pickTime(AppDriver.awaitDialog<HouseKeepingTimePickerDialog>(modify)!!, "14:00:00")
        HouseSteps.tap(modify, R.id.next_button)

        HouseSteps.page(modify, HouseKeepingUsageFeeFragment::class.java)
        HouseSteps.tap(modify, R.id.next_button)

        AppDriver.idleUntil { modify.isFinishing }
        assertEquals("신청서 수정이 완료되었어요.", ShadowToast.getTextOfLatestToast())
        val stored = server.state.house.contracts.getValue(200)
        assertEquals("$newDay 14:00:00", stored["start_date"].asString)
        assertEquals("$newDay 17:00:00", stored["end_date"].asString)
        assertTrue(server.lastRequest("contract/cleaning/200/service-schedule") != null)
    }
}
