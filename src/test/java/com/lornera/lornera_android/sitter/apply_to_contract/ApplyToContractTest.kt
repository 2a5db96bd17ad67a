/*
 * Exercises applying to a job post. ContractInfoForSitterActivity is opened on a request's idx,
 * and its next button leads into ApplyToContractActivity, whose steps end in a drawn signature, a
 * password result and a finish fragment. openPost builds the launch intent, and sign dispatches a
 * synthetic stroke on the signature panel. The second test seeds a matched request that overlaps
 * the post in time and checks that the post warns with that job's address and starts nothing.
 */
package com.lornera.lornera_android.sitter.apply_to_contract

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.view
import com.lornera.lornera_android.sitter.apply_to_contract.view.ApplyToContractActivity
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The sitter opens a job post and applies, signing the contract paper. */
@RunWith(RobolectricTestRunner::class)
class ApplyToContractTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /**
     * Only the contract idx varies between calls; the two type extras are always 0 and 1.
     */
    private fun openPost(cidx: Int): Activity = AppDriver.launch(ContractInfoForSitterActivity::class.java, Intent()
        .putExtra("CONTRACT_IDX_EXTRA_KEY", cidx).putExtra("CONTRACT_TYPE_EXTRA_KEY", 0).putExtra("CONTRACT_PRODUCT_TYPE_EXTRA_KEY", 1))

    private fun sign(activity: Activity) {
        val panel = view<View>(activity, R.id.draw_sign_panel)
        // All three events share one down time, as MotionEvent.obtain expects for the events of a
        // single gesture.
        val t = SystemClock.uptimeMillis()
        // A down at (10,10), a move to (40,40) and an up there leave a 30-pixel diagonal stroke on
        // the panel before the apply button is pressed.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f).forEach { (action, x) ->
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x, 0))
        }
    }

    @Test
    fun sitterSignsAndTheParentsRequestHoldsTheApplication() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val contract = postRequest(server, parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00")
        val sitter = AppDriver.signIn(server, 1)
        val post = openPost(contract["idx"] as Int)
        settled(post)
        click(post, R.id.contract_info_next_button)
        // follow returns the activity that the post started; the cast fails if the next button
        // opened anything else.
        val apply = AppDriver.follow(post) as ApplyToContractActivity
        settled(apply)
        // The next button is pressed twice, with a settle in between, to step through the pages to
        // the signature panel that sign draws on.
        click(apply, R.id.next_button)
        settled(apply)
        click(apply, R.id.next_button)
        sign(apply)
        click(apply, R.id.draw_sign_apply_button)
        // The payment password screen (another part) confirms the sitter; it answers OK.
        shadowOf(apply).receiveResult(AppDriver.awaitNextStarted(apply)!!, Activity.RESULT_OK, null)
        settled(apply)

        // The application is in the parent's applicant list.
        val application = server.state.applicants.getValue(contract["idx"] as Int).single()
        // The application carries the sitter's idx. single() on the line above also fails if the
        // application was sent twice or not at all.
        assertEquals(sitter.idx, application["idx"])
        // sign_image must be a string starting with '<', so a missing or empty signature fails
        // here.
        assertTrue((application["sign_image"] as String).startsWith("<"))
        // The finish step is matched by simple class name, so its fragment class is not imported
        // here.
        assertTrue(apply.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ApplyToContractFinishFragment" })
    }

    @Test
    fun aJobOverlappingTheSittersWorkIsWarnedAndNotOpened() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        // The matched request runs 12:00–16:00 and overlaps the 09:00–13:00 post by one hour. Its
        // address is set so that the warning can be recognised by it.
        postRequest(server, parent, "2030-05-10 12:00:00", "2030-05-10 16:00:00", sitter)["address"] = "서울 서초구 반포대로 5"
        val post = openPost(postRequest(server, parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00")["idx"] as Int)
        settled(post)
        click(post, R.id.contract_info_next_button)

        assertTrue(shows(post, "서울 서초구 반포대로 5"))
        // No activity was started, so the overlap stops the flow at the post.
        assertNull(shadowOf(post).nextStartedActivity)
    }
}
