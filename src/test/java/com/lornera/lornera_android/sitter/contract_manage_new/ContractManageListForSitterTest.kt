/*
 * Checks ContractManageListForSitterActivity with two requests from one parent: one matched to the
 * signed-in sitter and one unmatched on the next day. The matched day must be listed with a button
 * to call the parent, and pressing it must start a dial intent that carries the parent's number as
 * a tel: URI.
 */
package com.lornera.lornera_android.sitter.contract_manage_new

import android.content.Intent
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.contract_manage_new.view.ContractManageListForSitterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The sitter's contracts, and calling the parent. */
@RunWith(RobolectricTestRunner::class)
class ContractManageListForSitterTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun sitterSeesTheMatchedContractAndCallsTheParent() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        postRequest(server, parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00", sitter)
        // This second request has no matched sitter.
        postRequest(server, parent, "2030-05-11 09:00:00", "2030-05-11 13:00:00")
        val list = AppDriver.launch(ContractManageListForSitterActivity::class.java)

        // The heading is the matched request's day with its weekday, as the app formats it.
        assertTrue(shows(list, "5월 10일 금요일"))
        assertTrue(shows(list, "박부모님에게\n전화하기"))
        click(list, R.id.go_calling)
        val call = AppDriver.awaitNextStarted(list)!!
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:01099998888", call.dataString)
    }
}
