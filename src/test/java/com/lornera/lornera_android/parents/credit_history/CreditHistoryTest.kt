/*
 * Checks the credits screen in two ways. One test seeds the account's credit ledger directly and
 * expects both entries and an amount to show. The other earns a credit through the shopping button
 * in main's side menu and expects that credit's one-year usable period. Both launch
 * CreditHistoryActivity only after the server state is ready, so the screen loads what the server
 * holds at launch.
 */
package com.lornera.lornera_android.parents.credit_history

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.credit_history.view.CreditHistoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer.map
import standin.server.StandInServer

/** Credits — the ledger and what is still available. */
@RunWith(RobolectricTestRunner::class)
class CreditHistoryTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    @Test
    fun theLedgerAndTheAvailableTotalShow() {
        val parent = AppDriver.signIn(server, 0)
        ParentsAccountEndpoints.account(server.state, parent).credits.addAll(listOf(
            map("idx", 1, "status", 0, "credit_saving_detail", "가입 축하 적립금", "credit", 3000, "saving_ts", "2025-01-02 10:00:00", "expire_ts", "2025-12-31 00:00:00"),
            map("idx", 2, "status", 1, "credit_saving_detail", "돌봄 결제 사용", "credit", 1000, "saving_ts", "2025-02-01 10:00:00", "expire_ts", "2025-12-31 00:00:00")))

        val history = AppDriver.launch(CreditHistoryActivity::class.java)

        // Waiting on the second entry makes sure the list has loaded before both entries are
        // checked.
        assertTrue(AppDriver.idleUntil { AppDriver.describe(history).contains("돌봄 결제 사용") })
        val shown = AppDriver.describe(history)
        // The 3000 credit is shown with a thousands separator as 3,000원.
        assertTrue(shown, shown.contains("가입 축하 적립금") && shown.contains("3,000원"))
    }

    @Test
    fun theShoppingButtonsCreditIsUsableForAYear() {
        ParentsMain.signIn(server)
        AppDriver.initTimeZones()
        val main = AppDriver.launch(MainActivity::class.java)
        AppDriver.idleUntil { main.findViewById<View>(R.id.main_side_button) != null }
        AccountDriver.tap(main, R.id.main_side_button)
        // The shopping button lives in the side menu, so it must be on screen before the tap.
        AppDriver.idleUntil { main.findViewById<View>(R.id.btn_coupang)?.isShown == true }
        AccountDriver.tap(main, R.id.btn_coupang)
        // The history opens only after the server has recorded the credit request, so the new
        // credit is there to list.
        AppDriver.idleUntil { server.lastRequest("button-click-credit/user/me") != null }

        val history = AppDriver.launch(CreditHistoryActivity::class.java)
        val today = java.time.LocalDate.now()
        // LocalDate prints in year-month-day form, so the expected range runs from today to the
        // same day one year on.
        assertTrue(AppDriver.idleUntil { AppDriver.describe(history).contains("사용 가능 기간 $today ~ ${today.plusYears(1)}") })
    }
}
