/*
 * Writes the foreign domestic-helper contract from an approved pre-application and checks what
 * reaches the server. startServer stores, for the signed-in parent, a status 4 pre-application
 * that starts on the first of next month with two weekdays from 10:00 to 14:00. The test launches
 * PreApplicationActivity, follows it to the writer screen, and passes through each fragment in
 * order. It checks the fee from the days actually left in the month, then reads the single posted
 * contract.
 */
package com.lornera.lornera_android.parents.write_contract

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.*
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteForeignerGasaUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractAddressFragment
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** With the pre-application approved, the parent writes the foreign domestic-helper contract. */
@RunWith(RobolectricTestRunner::class)
class WriteForeignerGasaContractTest {

    private lateinit var server: StandInServer
    /**
     * Joda LocalDate for the first day of next month, used both as the pre-application's
     * start_date and as the first date searched for the start.
     */
    private val month = LocalDate.now().plusMonths(1).withDayOfMonth(1)

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        val parent = WriteSteps.signedInParent(server)
        // The same time slot string is placed in both timetable days, so both days run 10:00 to
        // 14:00.
        val slot = """"timeslots":[{"start_time":"10:00:00","end_time":"14:00:00"}]"""
        server.state.house.preApplications[parent.idx] = JsonParser.parseString("""{"idx":300,"status":4,"start_date":"$month",
            "timetable":[{"day_of_week":2,$slot},{"day_of_week":4,$slot}]}""").asJsonObject
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun theApprovedWeekIsWrittenFromTheChosenStartAndUploaded() {
        // With an approved pre-application, PreApplicationActivity goes straight to the writer,
        // which is the activity followed here.
        val writer = AppDriver.follow(AppDriver.launch(PreApplicationActivity::class.java)) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteForeignerGasaWatchVideoFragment::class.java)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteForeignerGasaPreRegistrationInformationFragment::class.java)
        // The step must show the approved weekday before moving on.
        WriteSteps.awaitShows(writer, "화")
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteForeignerGasaStartDateSelectionFragment::class.java)
        // The first day on or after month with Joda day-of-week 2; when the month starts on a
        // Thursday (4), that is 5 days later.
        val start = generateSequence(month) { it.plusDays(1) }.first { it.dayOfWeek == 2 }
        WriteSteps.pickDate(writer, start)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteContractAddressFragment::class.java)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteForeignerGasaBabySelectionFragment::class.java)
        WriteSteps.tapText(writer, "하나")
        WriteSteps.tap(writer)
        // Choosing the baby opens a dialog that must be confirmed before the next step.
        WriteSteps.tapInDialog(writer, R.id.confirmButton)
        WriteSteps.awaitStep(writer, WriteForeignerGasaInputCautionInformationFragment::class.java)
        // The three "not exist" answers are tapped in turn, then next.
        for (id in listOf(R.id.not_exist_cctv, R.id.not_exist_pet, R.id.not_exist_partner, R.id.next_button)) WriteSteps.tap(writer, id)

        // The Tuesdays and Thursdays from the start to the month's end, 4 hours each at the product's 13,000.
        WriteSteps.awaitStep(writer, WriteForeignerGasaUsageFeeFragment::class.java)
        // Counts days 2 and 4 from start to the end of that month. With 9 such days the total is 9
        // × 52,000 = 468,000, shown as "468,000".
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it.monthOfYear == start.monthOfYear }.count { it.dayOfWeek in listOf(2, 4) }
        assertTrue(WriteSteps.awaitShows(writer, "신청 완료하기").contains("%,d".format(days * 52_000)))
        WriteSteps.tap(writer)

        assertTrue(AppDriver.follow(writer) is WriteForeignerGasaFinishActivity)
        // Exactly one contract may be posted, or single() throws.
        val posted = server.state.contracts.values.single()
        assertEquals("$start 00:00:00", posted["start_date"])
        assertEquals(3 to 4, ((posted["product_info"] as List<*>).single() as Map<*, *>).let { it["idx"] to it["type"] }) // ProductType.FOREIGNER_GASA
        // The posted timetable keeps the approved week days 2 and 4.
        assertEquals(setOf(2, 4), (posted["timetable"] as List<*>).map { (it as Map<*, *>)["day_of_week"] }.toSet())
    }
}
