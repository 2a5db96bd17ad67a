/*
 * Checks the foreign-sitter pre-application after it has been sent. start seeds, for the signed-in
 * parent, an application with status 2 whose one required document also has status 2 and a
 * rejection reason. Each test reads or overwrites that JSON in server.state.house.preApplications.
 * The modify screen is launched with a PreApplicationStatusDetailInfo decoded from the same JSON,
 * so the screen and the server start from one record. Uploads go through FileTypeDialog's gallery
 * entry, and the test answers the picker with Robolectric's receiveResult instead of a real
 * gallery.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationFirstIncomeDocumentFragment
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationModifyActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationStatusDetailFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.HouseSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

/** The pre-application after submission: the status shown, a rejected document sent again, the application cancelled. */
@RunWith(RobolectricTestRunner::class)
class PreApplicationStatusTest {

    private lateinit var server: StandInServer
    /**
     * Index of the signed-in parent. The application is stored and read back under this key.
     */
    private var parentIdx = 0

    @Before
    fun start() {
        server = StandInServer.startForApp()
        parentIdx = AppDriver.signIn(server, 0).idx
        // Seeded as raw JSON so the field names match what the server stores. The document's url
        // starts as null.
        server.state.house.preApplications[parentIdx] = JsonParser.parseString("""{"idx":300,"category":3,"sub_category":0,
            "expected_usage_month":2,"total_expected_usage_time":4,"status":2,"timetable":[{"day_of_week":2,"timeslots":[{"start_time":"10:00:00","end_time":"14:00:00"}]}],
            "docs_submitted":[{"docs_submitted_idx":"doc-1","docs_idx":8,"docs_name":"임신확인서","is_required":1,"subject":0,"work_type":0,
            "sub_category":0,"status":2,"url":null,"reasons_for_rejection":"흐릿해요","original_file_name":"scan.png"}]}""").asJsonObject
    }

    @After
    fun stop() = server.close()

    @Test
    fun rejectedPregnancyCertificateIsSentAgain() {
        // Decodes the stored JSON with Gson into the model the modify screen takes as its
        // DOCS_EXTRA_KEY extra.
        val info = com.google.gson.Gson().fromJson(server.state.house.preApplications[parentIdx], PreApplicationStatusDetailInfo::class.java)
        val modify = AppDriver.launch(PreApplicationModifyActivity::class.java, Intent(AppDriver.app, PreApplicationModifyActivity::class.java)
            .putExtra("MODIFY_TYPE_EXTRA_KEY", 2).putExtra("DOCS_EXTRA_KEY", info))
        val photo = File(modify.cacheDir, "again.png")
        // Writes a real 40×30 PNG so the chosen URI points at readable image bytes. The income
        // test, by contrast, uses a URI with no file behind it.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        HouseSteps.tap(modify, R.id.btn_register)
        AppDriver.awaitDialog<FileTypeDialog>(modify)!!.requireView().requireViewById<View>(R.id.gallery).performClick()
        AppDriver.idleUntil { true }
        // Answers the activity that the gallery tap started with RESULT_OK and the file URI.
        // Robolectric delivers this to the screen as a picked photo.
        shadowOf(modify).receiveResult(shadowOf(modify).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        HouseSteps.tap(modify, R.id.btn_confirm)

        AppDriver.idleUntil { modify.isFinishing }
        assertEquals("서류 수정이 완료되었어요.", ShadowToast.getTextOfLatestToast())
        // single() fails if the resend added a second entry. docs_idx 8 shows the original
        // document was replaced in place.
        val doc = server.state.house.preApplications.getValue(parentIdx)["docs_submitted"].asJsonArray.single().asJsonObject
        assertEquals(8, doc["docs_idx"].asInt)
        assertEquals(1, doc["status"].asInt)                       // under review again

        // The document keeps the address it is served at: the change screen shows it and opens its preview.
        val url = doc["url"].asJsonObject["uri"].asString
        // Opens a plain HTTP connection to the stored address to show that the server really
        // serves the uploaded file.
        assertEquals(200, (java.net.URL(url).openConnection() as java.net.HttpURLConnection).responseCode)
        // Decoded again from the updated record, so the second screen sees the new url and status.
        val sent = com.google.gson.Gson().fromJson(server.state.house.preApplications[parentIdx], PreApplicationStatusDetailInfo::class.java)
        val change = AppDriver.launch(PreApplicationModifyActivity::class.java, Intent(AppDriver.app, PreApplicationModifyActivity::class.java)
            .putExtra("MODIFY_TYPE_EXTRA_KEY", 2).putExtra("DOCS_EXTRA_KEY", sent))
        HouseSteps.tap(change, R.id.btn_modify)
        // The full-image screen gets exactly one address in IMAGE_ARRAY_EXTRA_KEY, and it is the
        // stored one.
        assertEquals(url, ParentsMain.started(change, ImageFullActivity::class.java)!!.getStringArrayExtra("IMAGE_ARRAY_EXTRA_KEY")!!.single())
    }

    @Test
    fun incomePhotoThatCannotBeReadLeavesTheHiringDocument() {
        // A category 2 application whose only document, docs_idx 6, is optional (is_required 0)
        // and has status 2.
        val app = JsonParser.parseString("""{"idx":301,"category":2,"sub_category":3,"expected_usage_month":2,"total_expected_usage_time":4,"status":2,
            "docs_submitted":[{"docs_submitted_idx":"doc-6","docs_idx":6,"docs_name":"고용보험","is_required":0,"subject":1,"work_type":2,
            "sub_category":3,"status":2,"url":null,"original_file_name":"hiring.png"}]}""").asJsonObject
        server.state.house.preApplications[parentIdx] = app
        // The same JsonObject instance goes into documents under its docs_submitted_idx, so a
        // change made through either map shows in the other.
        server.state.house.documents["doc-6"] = app["docs_submitted"].asJsonArray[0].asJsonObject
        val modify = AppDriver.launch(PreApplicationModifyActivity::class.java, Intent(AppDriver.app, PreApplicationModifyActivity::class.java)
            .putExtra("MODIFY_TYPE_EXTRA_KEY", 3).putExtra("DOCS_EXTRA_KEY", com.google.gson.Gson().fromJson(app, PreApplicationStatusDetailInfo::class.java)))
        // Waits for the first income-document page before touching its forms.
        HouseSteps.page(modify, PreApplicationFirstIncomeDocumentFragment::class.java)
        modify.requireViewById<View>(R.id.hiring_insurance).requireViewById<View>(R.id.required_title).performClick()   // not insured
        modify.requireViewById<View>(R.id.income).requireViewById<View>(R.id.btn_register).performClick()
        AppDriver.awaitDialog<FileTypeDialog>(modify)!!.requireView().requireViewById<View>(R.id.gallery).performClick()
        AppDriver.idleUntil { true }
        // The file is never written, so this URI names nothing.
        val gone = Uri.fromFile(File(modify.cacheDir, "gone.png"))       // a photo no longer there
        shadowOf(modify).receiveResult(shadowOf(modify).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(gone))
        HouseSteps.tap(modify, R.id.btn_confirm)

        // idleUntil's result is asserted, so the test fails if the error toast never appears.
        assertTrue(AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요." })
        // Still one document: the failed upload did not remove the hiring-insurance document, even
        // though "not insured" was chosen.
        assertEquals(1, server.state.house.preApplications.getValue(parentIdx)["docs_submitted"].asJsonArray.size())
    }

    @Test
    fun submittedApplicationShowsItsStatusAndCanBeCancelled() {
        // Launched without extras. The seeded status-2 application is what the status detail page
        // shows.
        val apply = AppDriver.launch(PreApplicationActivity::class.java)
        HouseSteps.page(apply, PreApplicationStatusDetailFragment::class.java)
        val helper = apply.requireViewById<TextView>(R.id.helper)
        // The helper text reflects the rejected document. Waiting on it also makes sure the detail
        // has loaded before the cancel.
        AppDriver.idleUntil { helper.text.startsWith("서류 수정이 필요합니다.") }

        HouseSteps.tap(apply, R.id.btn_cancel)
        // Cancelling asks for confirmation, and the positive button confirms it.
        AppDriver.awaitDialog<CheckActionDialogFragment>(apply)!!.requireView().requireViewById<View>(R.id.positive_button).performClick()
        AppDriver.idleUntil { apply.isFinishing }
        assertEquals("신청이 취소되었어요.", ShadowToast.getTextOfLatestToast())
        // Cancelling removes the application from the server, not just the screen.
        assertTrue(server.state.house.preApplications.isEmpty())
    }
}
