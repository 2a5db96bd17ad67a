/*
 * Starts ImageFullActivity through its startActivity helper from a launched host activity and
 * checks the viewer that AppDriver.follow hands back. The tests vary the URL array, the start
 * index and the optional writer name and date.
 */
package com.lornera.lornera_android.core.ui.full_image_view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The full screen image viewer, opened with ImageFullActivity.startActivity. */
@RunWith(RobolectricTestRunner::class)
class ImageFullTest {

    private val urls = arrayOf("https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png")

    private fun open(start: (Activity) -> Unit): Activity {
        val host = AppDriver.launch(Activity::class.java)
        start(host)
        // The !! fails the test when follow returns null.
        return AppDriver.follow(host)!!
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun showsThePageItWasOpenedOnAndTheWriter() {
        val viewer = open { ImageFullActivity.startActivity(it, urls, 1, "김로네", "2026-03-05 10:00:00") }

        // Start index 1 shows as page 2 of 3, so the indicator is one-based.
        assertEquals("2 / 3", viewer.findViewById<TextView>(R.id.page_indicator)!!.text.toString())
        assertEquals("김로네", viewer.findViewById<TextView>(R.id.write_name_view)!!.text.toString())
        // Only the date part of the written date-time is shown.
        assertEquals("2026년 3월 5일", viewer.findViewById<TextView>(R.id.written_date_view)!!.text.toString())
        assertTrue(viewer.shown(R.id.image_download_button))
    }

    @Test
    fun oneImageWithoutWriterHidesCounterInfoAndDownload() {
        val viewer = open { ImageFullActivity.startActivity(it, arrayOf(urls[0])) }

        assertTrue(!viewer.shown(R.id.page_indicator) && !viewer.shown(R.id.image_info_container))
        // With no writer given, the download button is hidden as well.
        assertTrue(!viewer.shown(R.id.image_download_button))
    }

    @Test
    fun noImagesClosesWithANotice() {
        val viewer = open { ImageFullActivity.startActivity(it, arrayOf()) }

        // An empty URL array finishes the viewer right away and shows the error toast.
        assertTrue(viewer.isFinishing)
        assertEquals("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDownloadThatCannotReachTheServerClosesItsIndicator() {
        val viewer = open { ImageFullActivity.startActivity(it, arrayOf("http://127.0.0.1:1/1.png"), 0, "김로네", "2026-03-05 10:00:00") }
        viewer.findViewById<View>(R.id.image_download_button)!!.performClick()

        assertTrue(AppDriver.windowsOver(viewer).isNotEmpty())
        assertTrue(AppDriver.idleUntil { AppDriver.windowsOver(viewer).isEmpty() })
    }
}
