/*
 * Exercises the coupon box against the coupon codes StandInServer keeps. The register helper types
 * a code, taps the register button and returns the text of the notice it closes, which each test
 * compares with the expected message. A known code adds a coupon and is sent as a path parameter.
 * An empty code sends nothing, and an unknown code leaves the account without coupons.
 */
package com.lornera.lornera_android.parents.coupon_box

import android.view.View
import android.widget.EditText
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.coupon_box.view.CouponBoxActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** Coupons. */
@RunWith(RobolectricTestRunner::class)
class CouponBoxTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Returns the notice text so callers can assert the outcome; it waits on the notice, so each
     * call needs one to appear.
     */
    private fun register(box: CouponBoxActivity, code: String): String {
        AccountDriver.view<EditText>(box, R.id.coupon_box_input_code).setText(code)
        AccountDriver.tap(box, R.id.coupon_box_register_coupon)
        return AccountDriver.closeNotice(box)
    }

    @Test
    fun aKnownCodeAddsItsCouponToTheBox() {
        AppDriver.signIn(server, 0)
        // The far expiry keeps the coupon valid whenever the test runs.
        ParentsAccountEndpoints.store(server.state).couponCodes["WELCOME"] = StandInServer.map(
            "title", "첫 이용 할인", "price", 5000, "issue_date", "2025-01-01 00:00:00", "expire_date", "2999-12-31 00:00:00")
        val box = AppDriver.launch(CouponBoxActivity::class.java)

        assertEquals("쿠폰이 등록되었습니다.", register(box, "WELCOME"))

        assertTrue(AppDriver.idleUntil { AppDriver.describe(box).contains("첫 이용 할인") })
        assertEquals("WELCOME", server.lastRequest("coupon/add/WELCOME")?.pathParams?.get("code"))
    }

    @Test
    fun anEmptyBoxSaysSo() {
        AppDriver.signIn(server, 0)
        val box = AppDriver.launch(CouponBoxActivity::class.java)
        val list = AccountDriver.view<View>(box, R.id.coupon_box_available_coupon_list)
        // Looks for exactly one view carrying the empty message inside the list; none or several
        // yield null.
        fun line() = ArrayList<View>().also { list.findViewsWithText(it, "쿠폰이 없어요", View.FIND_VIEWS_WITH_TEXT) }.singleOrNull()

        // Requiring a shown view with nonzero height rules out a message that exists but is hidden
        // or not yet laid out.
        assertTrue(AppDriver.idleUntil { line()?.let { it.isShown && it.height > 0 } == true })
    }

    @Test
    fun unknownOrEmptyCodesAddNothing() {
        AppDriver.signIn(server, 0)
        val box = AppDriver.launch(CouponBoxActivity::class.java)

        assertEquals("쿠폰 번호를 입력해주세요!", register(box, ""))
        // An empty code must be stopped before any request reaches coupon/add.
        assertNull(server.received().find { it.path.contains("coupon/add") })

        assertEquals("사용할 수 없는 쿠폰입니다.", register(box, "NOPE"))
        assertTrue(ParentsAccountEndpoints.account(server.state, server.state.users.values.single()).coupons.isEmpty())
    }
}
