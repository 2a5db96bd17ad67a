/*
 * Tests the parent profile screen against StandInServer. One test changes the home address through
 * the postcode dialog inside ParentsAddressModifyActivity, then checks both the stored address
 * fields and the texts the profile shows. The other seeds a baby, removes it through the confirm
 * dialog, and checks the notice, the server's list and the empty view. Each test signs in fresh,
 * launches WriteParentsInfoActivity and waits with idleUntil for loaded text before acting.
 */
package com.lornera.lornera_android.parents.write_profile_new

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.write_profile_new.view.ParentsAddressModifyActivity
import com.lornera.lornera_android.parents.write_profile_new.view.WriteParentsInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer.map
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** The parent's profile — the address is changed through the postcode search, and a baby is removed. */
@RunWith(RobolectricTestRunner::class)
class WriteParentsInfoTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Reads the text of the TextView with this id as a String; used for the name check and both
     * address checks.
     */
    private fun WriteParentsInfoActivity.shown(id: Int) = AccountDriver.view<TextView>(this, id).text.toString()

    @Test
    fun aNewAddressIsSavedAndShown() {
        val parent = AppDriver.signIn(server, 0)
        val info = AppDriver.launch(WriteParentsInfoActivity::class.java)
        // The name arrives from the server, so the test waits for it instead of reading it at
        // once.
        assertTrue(AppDriver.idleUntil { info.shown(R.id.name_view) == "김로네 님" })
        // This account has no saved address, so the profile shows the registration prompt.
        assertEquals("주소를 등록해 주세요.", info.shown(R.id.home_address_view))

        // Opens the modify screen, which runForResult hands to its block as modify.
        AccountDriver.tap(info, R.id.address_modify_button)
        AccountDriver.runForResult(info) { modify ->
            AccountDriver.view<EditTextView>(modify, R.id.personal_address_input).inputView.performClick()
            val postcode = AccountDriver.awaitDialog<DaumPostCodeDialogFragment>(modify as ParentsAddressModifyActivity)
            // What the postcode page's script sends when the user picks an address.
            (shadowOf(postcode.requireView().findViewById<WebView>(R.id.daum_post_code_webview)).getJavascriptInterface("Dolbom")
                as DaumPostCodeDialogFragment.DaumPostCodeJavaScriptInterface)
                .postMessage("서울 강남구 테헤란로 1", "1 Teheran-ro", "37.5", "127.0", "서울", "강남구", "역삼동")
            // The dialog leaves once the picked address is handled; the detail field is filled
            // only after that.
            AppDriver.idleUntil { !postcode.isAdded }
            AccountDriver.view<EditTextView>(modify, R.id.personal_address_detail_input).inputView.setText("101동 202호")
            AccountDriver.tap(modify, R.id.personal_address_next_button)
        }

        // The detail typed on the modify screen and the sixth postMessage argument must both reach
        // the stored address as detail_address and address_depth_2.
        assertEquals("101동 202호", server.state.writeContract.addresses[parent.idx]?.get("detail_address"))
        assertEquals("강남구", server.state.writeContract.addresses[parent.idx]?.get("address_depth_2"))
        // The profile shows the new address only after it reloads, hence the wait.
        assertTrue(AppDriver.idleUntil { info.shown(R.id.home_address_view) == "서울 강남구 테헤란로 1" })
        assertEquals("101동 202호", info.shown(R.id.detail_address_view))
    }

    @Test
    fun aBabyIsRemovedAfterConfirming() {
        val parent = AppDriver.signIn(server, 0)
        // map pairs keys and values alternately; the baby, with idx 5, is put into the server's
        // list before the screen loads, so it shows in the list.
        ParentsAccountEndpoints.babiesOf(server.state, parent).add(map("idx", "5", "pidx", "${parent.idx}", "name", "하나", "birth_date", "2024-01-15", "sex", 1, "precaution", "", "age", 1, "is_pregnant", 0))
        val info = AppDriver.launch(WriteParentsInfoActivity::class.java)
        assertTrue(AppDriver.idleUntil { AppDriver.describe(info).contains("하나") })

        // The remove button asks first; only the positive button of CheckActionDialogFragment
        // deletes.
        AccountDriver.tap(info, R.id.baby_remove_button)
        AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(info), R.id.positive_button)

        // closeNotice returns the text of the notice the deletion raised.
        assertEquals("선택한 아이의 정보가 삭제되었어요.", AccountDriver.closeNotice(info))
        assertTrue(ParentsAccountEndpoints.babiesOf(server.state, parent).isEmpty())
        // With the list now empty, the not_exist view must become visible.
        assertTrue(AppDriver.idleUntil { AccountDriver.view<View>(info, R.id.not_exist).visibility == View.VISIBLE })
    }
}
