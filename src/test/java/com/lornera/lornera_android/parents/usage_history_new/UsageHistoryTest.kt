/*
 * Checks that the usage history list shows only the finished contract and that its detail screen
 * shows the payment and the sitter. finishedContract, in the companion so that other tests can
 * reuse it, stores a paid, finished one-day contract through server.state.addContract. The test
 * then adds a second contract that has no sitter yet, launches the history screen, and follows the
 * detail button to the screen it starts.
 */
package com.lornera.lornera_android.parents.usage_history_new

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.State

/** Usage history — a finished contract shows in the list, and its details and payment open. */
@RunWith(RobolectricTestRunner::class)
class UsageHistoryTest {
    /**
     * Created before each test and closed after it, so every test begins with empty contract
     * state.
     */
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    companion object {
        /** A one-day contract of [parent] with a sitter, paid and finished (status 5). */
        fun finishedContract(server: StandInServer, parent: State.User, sitterIdx: Int = 77): Map<String, Any?> =
            server.state.addContract(parent, mapOf("status" to 5, "is_long" to 0, "paid_amount" to 60000, "address" to "서울 강남구",
                "start_date" to "2025-03-04 09:00:00", "end_date" to "2025-03-04 15:00:00",
                "selected_sitter_info" to mapOf("cscidx" to 1, "sidx" to sitterIdx, "name" to "박선생", "address" to "", "phone" to "",
                    "birthdate" to "", "sex" to 1, "profile_image" to null, "review" to emptyList<Any>(), "sitter_email" to "", "is_favorite" to false)))
    }

    @Test
    fun aFinishedContractShowsWithItsPayment() {
        val parent = AppDriver.signIn(server, 0)
        finishedContract(server, parent)
        // This contract must not be listed: the check below counts the word "이용" only once on the
        // screen.
        server.state.addContract(parent, mapOf("status" to 0))   // still looking for a sitter: not used yet

        val history = AppDriver.launch(UsageHistoryActivity::class.java)
        assertTrue(AppDriver.idleUntil { AppDriver.describe(history).contains("이용완료") })
        val shown = AppDriver.describe(history)
        // Splitting on "이용" gives 2 parts when the word occurs exactly once, so only the finished
        // contract's "이용완료" label may appear.
        assertTrue(shown, shown.contains("2025.03.04") && shown.contains("리뷰 작성") && shown.split("이용").size == 2)

        AccountDriver.tap(history, R.id.detail_button)
        val detail = AppDriver.follow(history)!!
        // "= 60,000원" is paid_amount 60000 formatted with a thousands separator, so the total
        // comes from the seeded contract.
        assertTrue(AppDriver.idleUntil { AppDriver.describe(detail).contains("= 60,000원") })
        assertTrue(AppDriver.describe(detail).contains("박선생 돌봄 선생님"))
    }
}
