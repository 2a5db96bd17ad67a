/*
 * Tests the license form reached from SitterCertificationActivity. openLicenseForm waits for the
 * center, presses add license and returns the activity it started. The form takes a name first,
 * then a file chosen through the gallery button and pickImage, and sends on the second next press.
 * The tests check the stored license and the center's list after it receives the form's result,
 * that a nameless license sends no request, and that the file-type dialog does not return after
 * the activity is recreated.
 */
package com.lornera.lornera_android.sitter.certification_center

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.inputs
import com.lornera.lornera_android.sitter.SitterKit.pickImage
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.certification_center.view.SitterCertificationActivity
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

/** The sitter sends a license to the certification center. */
@RunWith(RobolectricTestRunner::class)
class SitterCertificationTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    private fun openLicenseForm(center: Activity): Activity {
        settled(center)
        click(center, R.id.addLicense)
        // The forced non-null makes the test fail at once if add license starts nothing.
        return AppDriver.follow(center)!!
    }

    @Test
    fun sitterSendsALicenseThatWaitsForReview() {
        val sitter = AppDriver.signIn(server, 1)
        // Only this test passes type 0 in the intent; the other two launch the center with no
        // extras.
        val center = AppDriver.launch(SitterCertificationActivity::class.java, Intent().putExtra("type", 0))
        val form = openLicenseForm(center)
        // single() requires the form's first page to have exactly one text field.
        inputs(form).single().setText("보육교사 2급")
        click(form, R.id.nextButton)
        click(form, R.id.gallery)
        pickImage(form)
        click(form, R.id.nextButton)

        assertTrue(shows(form, "자격증 인증 서류 제출이 완료되었어요. 심사가 완료되면 알림으로 알려드릴게요!"))
        val license = server.state.sitter.profile(sitter).licenses.single()
        assertEquals("보육교사 2급", license["license_name"])
        // A freshly sent license must have status 0.
        assertEquals(0, license["status"])
        // The center is handed the form's RESULT_OK, with the form's launch intent as the intent
        // the result answers; the two checks that follow depend on it.
        shadowOf(center).receiveResult(form.intent, Activity.RESULT_OK, null)
        assertTrue(shows(center, "보육교사 2급"))
        assertTrue(shows(center, "심사중"))
    }

    @Test
    fun aLicenseWithoutANameIsNotSent() {
        AppDriver.signIn(server, 1)
        val form = openLicenseForm(AppDriver.launch(SitterCertificationActivity::class.java))
        click(form, R.id.nextButton)
        click(form, R.id.gallery)
        pickImage(form)
        click(form, R.id.nextButton)

        assertTrue(shows(form, "자격증 이름을 입력해 주세요."))
        // A null lastRequest means no call to the license info endpoint reached the server.
        assertNull(server.lastRequest("sitter/license/info"))
    }

    @Test
    fun fileChoiceOpenWhenThePhoneTurnsCloses() {
        AppDriver.signIn(server, 1)
        val form = openLicenseForm(AppDriver.launch(SitterCertificationActivity::class.java))
        click(form, R.id.nextButton)
        // The first next press, made with no name entered, still opens the file-type dialog, and
        // it must be showing before the activity is recreated.
        AppDriver.awaitDialog<FileTypeDialog>(form as FragmentActivity)!!

        // recreate() runs the same teardown and rebuild as a rotation and produces a new activity
        // instance.
        form.recreate()
        // Because the condition is already true, idleUntil here only lets queued work run.
        AppDriver.idleUntil { true }
        // The new instance is found by class among the resumed activities; single() fails if the
        // old one is still resumed too.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it.javaClass == form.javaClass } as FragmentActivity
        AppDriver.idleUntil { true }
        // No FileTypeDialog may be attached to the new instance's fragment manager.
        assertTrue(turned.supportFragmentManager.fragments.none { it is FileTypeDialog })
    }
}
