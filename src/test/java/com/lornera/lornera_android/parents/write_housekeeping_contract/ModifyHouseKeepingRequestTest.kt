/*
 * Tests changing a posted one-day housekeeping contract. For each test it is seeded five days from
 * today, from 10:00 to 13:00, with size option 1 (50,000 won, service_time 180). The first test
 * moves the contract to another day and time and checks the dates stored on it. The second opens
 * the service page and checks the basic-clean label when foreign sitters are allowed but the size
 * has no foreign-sitter pay. Both tests launch ModifyHouseKeepingOnedayActivity with the contract
 * idx and a modify type that picks the first page.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingOnedayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingAddExtraServiceFragment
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
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import standin.server.StandInServer

/** Moving a posted one-day housekeeping request to another day and time. */
@RunWith(RobolectricTestRunner::class)
class ModifyHouseKeepingRequestTest {

    private lateinit var server: StandInServer
    /**
     * Taken on first use in start; Joda's LocalDate prints as yyyy-MM-dd, which the date strings
     * built from it rely on.
     */
    private val day by lazy { LocalDate.now().plusDays(5) }
    /**
     * The map addContract returns; the tests read its idx and check its dates and option after the
     * change.
     */
    private lateinit var contract: Map<String, Any>

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        // No status key is given here, unlike the refused-change case in the rules test.
        contract = server.state.addContract(parent, mapOf("product_type" to 2,
            "start_date" to "$day 10:00:00", "end_date" to "$day 13:00:00", "address" to "서울 마포구 월드컵북로 396", "address_eng" to "396 World Cup buk-ro",
            "detail_address" to "101동 1001호", "address_depth_1" to "서울", "address_depth_2" to "마포구", "address_depth_3" to "상암동", "latitude" to "37.5794",
            "longitude" to "126.8956", "is_foreigner_allowable" to 0, "floor_area_option_idx" to 1, "extra_services" to listOf<Any>(),
            "cleaning_service_option" to mapOf("floor_area_option_idx" to 1, "floor_area_option_name" to "10평 미만", "pay" to 50000, "net_working_days" to 1,
                "is_foreigner_allowable" to 0, "foreign_sitter_paid_amount" to 0, "service_time" to 180)))
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentMovesTheRequestToAnotherDay() {
        val modify = AppDriver.launch(ModifyHouseKeepingOnedayActivity::class.java,
            android.content.Intent(AppDriver.app, ModifyHouseKeepingOnedayActivity::class.java)
                .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_MODIFY_TYPE_EXTRA_KEY", ModifyHouseKeepingOnedayActivity.MODIFY_SCHEDULE))

        // Three days after the seeded day, which is eight days from today.
        val newDay = day.plusDays(3)
        HouseSteps.page(modify, OnedayHouseKeepingSelectScheduleFragment::class.java)
        HouseSteps.pickDate(modify, newDay)
        HouseSteps.tap(modify, R.id.next_button)

        HouseSteps.page(modify, OnedayHouseKeepingInputTimeFragment::class.java)
        // A 14:00 start, from which the expected end three hours later follows from service_time
        // 180.
        HouseSteps.pickTime(AppDriver.awaitDialog<HouseKeepingTimePickerDialog>(modify)!!, "14:00:00")
        HouseSteps.tap(modify, R.id.next_button)

        // The fee page comes last, and its next button sends the change.
        HouseSteps.page(modify, HouseKeepingUsageFeeFragment::class.java)
        HouseSteps.tap(modify, R.id.next_button)

        // The modify screen finishes once the change is done, and only then are the toast and the
        // dates read.
        AppDriver.idleUntil { modify.isFinishing }
        assertEquals("신청서 수정이 완료되었어요.", ShadowToast.getTextOfLatestToast())
        // 14:00 plus 180 minutes gives the 17:00 end checked next, on the new day.
        assertEquals("$newDay 14:00:00", contract["start_date"])
        assertEquals("$newDay 17:00:00", contract["end_date"])
        // The change went to this contract's service-schedule endpoint.
        assertTrue(server.lastRequest("contract/cleaning/${contract["idx"]}/service-schedule") != null)
    }

    @Test
    fun aSizeWithNoForeignSitterPayShowsItsPayAlone() {
        // Foreign sitters are allowed, and the chosen size (10평 미만, 50,000원) has no foreign-sitter pay.
        (contract as MutableMap<String, Any>)["cleaning_service_option"] = (contract["cleaning_service_option"] as Map<*, *>) + ("is_foreigner_allowable" to 1)
        // Reaches the private sizes array of the house state by reflection; the first entry is the
        // 10평 미만 size the contract uses.
        val sizes = server.state.house.javaClass.getDeclaredField("sizes").apply { isAccessible = true }.get(server.state.house) as JsonArray
        // Setting pay_for_foreign_sitter to JSON null makes the size carry no foreign-sitter pay.
        sizes[0].asJsonObject.add("pay_for_foreign_sitter", JsonNull.INSTANCE)
        // MODIFY_SERVICE opens the screen on the extra service page.
        val modify = AppDriver.launch(ModifyHouseKeepingOnedayActivity::class.java,
            android.content.Intent(AppDriver.app, ModifyHouseKeepingOnedayActivity::class.java)
                .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_MODIFY_TYPE_EXTRA_KEY", ModifyHouseKeepingOnedayActivity.MODIFY_SERVICE))

        HouseSteps.page(modify, OnedayHouseKeepingAddExtraServiceFragment::class.java)
        // idleUntil's result is asserted, so the label must reach exactly 3 hours and 50,000 won,
        // with nothing added for a foreign sitter.
        assertTrue(AppDriver.idleUntil { modify.requireViewById<android.widget.TextView>(R.id.basic_clean_sub_title).text.toString() == "3시간 50,000원" })
    }
}
