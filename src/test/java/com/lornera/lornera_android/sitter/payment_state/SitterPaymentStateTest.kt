package com.lornera.lornera_android.sitter.payment_state

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateDetailActivity
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.time.LocalDate

/** The sitter sees the wage to be paid for the day she worked, and its detail. */
@RunWith(RobolectricTestRunner::class)
class SitterPaymentStateTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aWorkedDayShowsItsWageToBePaidAndItsDetail() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        // Type 1 signs in the sitter, just as type 0 adds the parent; the server's endpoints tell
        // the two kinds of user apart by this number.
        val sitter = AppDriver.signIn(server, 1)
        val today = LocalDate.now()
        postRequest(server, parent, "$today 09:00:00", "$today 13:00:00", sitter)

        val screen = AppDriver.launch(SitterPaymentStateListActivity::class.java)
        settled(screen)
        // 4 hours at 12,000원, less 3.3% tax (1,584원); not paid out yet.
        assertTrue(shows(screen, "46,416원"))
        assertTrue(shows(screen, "정산예정 신청서"))
        assertTrue(shows(screen, "지급 계좌를 등록해 주세요."))

        click(screen, R.id.contract_list_container)
        val detail = AppDriver.follow(screen)!!
        assertEquals(SitterPaymentStateDetailActivity::class.java, detail.javaClass)
        // The paid date is the day after the worked day: work done on the 10th is paid on the
        // 11th.
        assertEquals(today.plusDays(1).toString(), detail.intent.getStringExtra("PAID_DATE_EXTRA_KEY"))
        assertTrue(shows(detail, "48,000원"))
        assertTrue(shows(detail, "1,584원"))
    }
}
