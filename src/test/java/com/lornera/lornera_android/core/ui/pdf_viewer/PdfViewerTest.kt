/*
 * Drives PdfViewerActivity through its fragment-based startActivity under Robolectric, with a
 * server started before and closed after each test. The open helper hosts a bare Fragment in a
 * FragmentActivity, starts the viewer from that fragment and returns the activity AppDriver.follow
 * gives for the host. Each test then checks that viewer's state and toasts.
 */
package com.lornera.lornera_android.core.ui.pdf_viewer

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.barteksc.pdfviewer.PDFView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.core.ui.pdf_viewer.view.PdfViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

/** The PDF viewer, opened from a document screen's fragment with a device uri or a web address. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
    }

    @After
    fun stop() = server.close()

    private fun open(fileUri: String): Activity {
        val host = AppDriver.launch(FragmentActivity::class.java)
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it is added before startActivity(fragment,
        // ...) uses it.
        host.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        PdfViewerActivity.startActivity(fragment, fileUri)
        // The !! fails the test with an exception if follow finds no activity.
        return AppDriver.follow(host)!!
    }

    @Test
    fun aDeviceFileIsShownInThePdfView() {
        // The file holds only a bare PDF header and end marker; the test checks that a PDFView is
        // built, not its pages.
        val file = File.createTempFile("paper", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val viewer = open(file.toURI().toString())

        assertFalse(viewer.isFinishing)
        // The as? cast turns any other first child into null, which fails assertNotNull.
        assertNotNull((viewer.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)) as? PDFView)
    }

    @Test
    fun aMissingWebFileShowsAnError() {
        val viewer = open(server.baseUrl() + "files/none.pdf")

        // The toast follows the failed fetch, so the test idles until one exists before reading
        // it.
        assertTrue(AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.", ShadowToast.getTextOfLatestToast())
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun withoutAFileTheViewerCloses() {
        val viewer = open("")
        assertTrue(viewer.isFinishing)
        assertEquals("파일이 존재하지 않아요.", ShadowToast.getTextOfLatestToast())
    }
}
