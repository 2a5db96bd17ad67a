/*
 * Walks a pregnant parent through every page of the pre-application in order, waiting for each
 * page's fragment before acting on it. At the end it checks the single application the server
 * stored. attachPhoto is the one upload path used by all three document forms, and each page moves
 * on through its btn_confirm. The final asserts tie the screen choices to stored values: the
 * period typed, the two weekdays picked and the time block taken from the picker.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationCommonDocumentFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationExpectedDayOfWeeksFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationExpectedPeriodFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationExpectedTimeFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationFinishFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationParentsTypeFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationPregnantDocumentFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationTimePickerDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.HouseSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File

/** A pregnant parent's pre-application for a Seoul foreign housekeeper, documents to finish. */
@RunWith(RobolectricTestRunner::class)
class PreApplicationTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
        // The signed-in parent owns the application the test later reads back.
        AppDriver.signIn(server, 0)
    }

    @After
    fun stop() = server.close()

    /** Registers a photo (from the gallery) in the upload form [formId]. */
    private fun attachPhoto(activity: FragmentActivity, formId: Int, name: String) {
        // Each call writes its own file, named after the form, as a 40×30 PNG so the picker result
        // points at real image bytes.
        val photo = File(activity.cacheDir, "$name.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // btn_register is looked up inside the given form, because every upload form has its own
        // button with that id.
        activity.requireViewById<View>(formId).requireViewById<View>(R.id.btn_register).performClick()
        AppDriver.awaitDialog<FileTypeDialog>(activity)!!.requireView().requireViewById<View>(R.id.gallery).performClick()
        AppDriver.idleUntil { true }
        // This is the request the gallery tap started. The result must be answered against its
        // intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Lets the screen handle the picked photo before the next form is used.
        AppDriver.idleUntil { true }
    }

    @Test
    fun pregnantParentSubmitsDocumentsAndExpectedSchedule() {
        // With these extras the flow opens at the parent-type page, which the next line waits for.
        val apply = AppDriver.launch(PreApplicationActivity::class.java, Intent(AppDriver.app, PreApplicationActivity::class.java)
            .putExtra("STATUS_EXTRA_KEY", 0).putExtra("IS_DIRECT_REGISTRATION", true))

        HouseSteps.page(apply, PreApplicationParentsTypeFragment::class.java)
        // Choosing pregnant leads to the pregnancy document page below, and the application is
        // stored with category 3.
        HouseSteps.tap(apply, R.id.pregnant)
        HouseSteps.tap(apply, R.id.btn_confirm)

        HouseSteps.page(apply, PreApplicationCommonDocumentFragment::class.java)
        attachPhoto(apply, R.id.id_card, "id_card")
        attachPhoto(apply, R.id.family_relation_certificate, "family")
        HouseSteps.tap(apply, R.id.btn_confirm)

        HouseSteps.page(apply, PreApplicationPregnantDocumentFragment::class.java)
        attachPhoto(apply, R.id.prgnant, "pregnant")
        HouseSteps.tap(apply, R.id.btn_confirm)

        HouseSteps.page(apply, PreApplicationExpectedPeriodFragment::class.java)
        // The period typed here is stored as expected_usage_month 3.
        HouseSteps.type(apply, R.id.edit_view, "3")
        HouseSteps.tap(apply, R.id.btn_confirm)

        HouseSteps.page(apply, PreApplicationExpectedDayOfWeeksFragment::class.java)
        // Monday and Thursday become day_of_week 1 and 4 in the stored timetable.
        HouseSteps.tap(apply, R.id.day_of_week_monday)
        HouseSteps.tap(apply, R.id.day_of_week_thursday)
        HouseSteps.tap(apply, R.id.btn_confirm)

        HouseSteps.page(apply, PreApplicationExpectedTimeFragment::class.java)
        // No tap comes before this, so the test waits for the time picker dialog to be shown on
        // this page.
        val picker = AppDriver.awaitDialog<PreApplicationTimePickerDialog>(apply)!!.requireView()
        // The 4-hour block makes each slot end four hours after its start, here 09:00 to 13:00 on
        // both days.
        picker.requireViewById<View>(R.id.btn_4hour).performClick()
        picker.requireViewById<ViewGroup>(R.id.container_hour).getChildAt(2).performClick()      // 9:00
        picker.requireViewById<View>(R.id.timer_picker_confirm_button).performClick()
        HouseSteps.tap(apply, R.id.btn_confirm)

        HouseSteps.page(apply, PreApplicationFinishFragment::class.java)
        val title = apply.requireViewById<TextView>(R.id.title)
        // Waiting for the finish title means the submission has reached the server before it is
        // read.
        AppDriver.idleUntil { title.text.toString() == "신청 접수가 완료되었습니다!" }
        val application = server.state.house.preApplications.values.single()
        assertEquals(3, application["category"].asInt)
        assertEquals(3, application["expected_usage_month"].asInt)
        // One entry for each uploaded document, three in all.
        assertEquals(listOf(1, 2, 8), application["docs_submitted"].asJsonArray.map { it.asJsonObject["docs_idx"].asInt })
        assertEquals("[{\"day_of_week\":1,\"timeslots\":[{\"start_time\":\"09:00:00\",\"end_time\":\"13:00:00\"}]}," +
            "{\"day_of_week\":4,\"timeslots\":[{\"start_time\":\"09:00:00\",\"end_time\":\"13:00:00\"}]}]", application["timetable"].toString())
        // Two days of four hours each give the total of 8.
        assertEquals(8, application["total_expected_usage_time"].asInt)
    }
}
