/*
 * Runs ImagePickerActivity against MediaStore content providers the tests register, launching it
 * from the intent its startActivity helper leaves on a host activity. DeviceImages always answers
 * with the same three rows. GrowingImages answers with its companion list, which a test fills to
 * mimic a new photo. Each test taps grid cells, preview views or the folder title, then checks
 * toasts, the counter and the Uri array in the result intent. The qualifiers fix the screen size
 * and density the grid is laid out for.
 */
package com.lornera.lornera_android.core.ui.image_picker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.RegisterSteps
import com.lornera.lornera_android.core.ui.image_picker.view.FullImagePickerDialog
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.sitter.SitterKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The image picker the app starts with ImagePickerActivity.startActivity(parent, maxCount). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ImagePickerTest {

    /** The device's images, as MediaStore answers the picker's query (newest first). */
    class DeviceImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor has exactly the columns the picker asks for, and each value is looked up by
         * column name in the fixed row order below. So the projection may only name these five
         * columns and must not be null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Three images: ids 3 and 1 are in bucket 20 "Camera", and id 2 is in bucket 10
                // "Download" and is the only favorite.
                listOf(arrayOf(3L, "c.jpg", 20L, "Camera", 0), arrayOf(2L, "b.jpg", 10L, "Download", 1), arrayOf(1L, "a.jpg", 20L, "Camera", 0))
                    .forEach { row -> addRow(projection!!.map { row[listOf("_id", "_display_name", "bucket_id", "bucket_display_name", "is_favorite").indexOf(it)] }) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A gallery that starts empty; a test adds rows as photos arrive. */
    class GrowingImages : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[listOf("_id", "_display_name", "bucket_id", "bucket_display_name", "is_favorite").indexOf(it)] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        /**
         * Companion rows are static, so every provider instance shares them and they persist
         * between tests in the same process.
         */
        companion object { val rows = mutableListOf<Array<Any>>() }
    }

    /**
     * This is the Uri the assertions expect the picker to return for an image _id.
     */
    private fun image(id: Long) = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")

    private fun openPicker(maxCount: Int): ImagePickerActivity {
        // Registered under MediaStore's authority before launch, so the picker's query reaches
        // DeviceImages.
        Robolectric.buildContentProvider(DeviceImages::class.java).create(MediaStore.AUTHORITY)
        val host = AppDriver.launch(Activity::class.java)
        ImagePickerActivity.startActivity(host, maxCount)
        // startActivity only asks the host to start the picker. Robolectric records that request,
        // and the test launches the picker from its intent.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(ImagePickerActivity.REQUEST_CODE, started.requestCode)
        val picker = AppDriver.launch(ImagePickerActivity::class.java, started.intent)
        // Four cells: three images plus the camera cell.
        assertTrue(AppDriver.idleUntil { grid(picker).adapter?.itemCount == 4 })
        return picker
    }

    private fun grid(picker: Activity) = picker.findViewById<RecyclerView>(R.id.recyclerView)!!

    /** Taps the grid cell at [position] (0 is the camera cell). */
    private fun tapCell(picker: Activity, position: Int) {
        AppDriver.idleUntil { grid(picker).findViewHolderForAdapterPosition(position) != null }
        grid(picker).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idleUntil { true }
    }

    @Test
    fun picksUpToTheLimitAndReturnsThemInPickOrder() {
        val picker = openPicker(2)
        // Cell 3 is id 1 and cell 1 is id 3. Cell 2 (id 2) would be a third pick over the limit of
        // two, so it is refused with a toast.
        tapCell(picker, 3)
        tapCell(picker, 1)
        tapCell(picker, 2)

        assertEquals("사진은 최대 2장까지 선택할 수 있습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(SitterKit.shows(picker, "2/2"))
        picker.findViewById<View>(R.id.confirmButtonView)!!.performClick()

        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent.getParcelableArrayExtra(ImagePickerActivity.IMAGE_DATA_EXTRA_CODE)!!
        // The result keeps pick order, id 1 then id 3, not grid order.
        assertEquals(listOf(image(1), image(3)), result.map { it as Uri })
    }

    @Test
    fun theFullScreenPreviewKeepsTheSameLimit() {
        val picker = openPicker(1)
        tapCell(picker, 1)
        // Opens the full screen preview on cell 2 (id 2) while id 3 already fills the limit of
        // one.
        grid(picker).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.scaleUpView)!!.performClick()
        val preview = AppDriver.awaitDialog<FullImagePickerDialog>(picker)!!.requireView()

        // Second of three images; the camera cell is not counted.
        assertEquals("2/3", preview.findViewById<TextView>(R.id.indicatorView)!!.text.toString())
        preview.findViewById<View>(R.id.checkView)!!.performClick()
        assertEquals("사진은 최대 1장까지 선택할 수 있습니다.", ShadowToast.getTextOfLatestToast())
        // Closing the preview and then confirming the picker returns only the earlier pick.
        preview.findViewById<View>(R.id.confirmButtonView)!!.performClick()
        AppDriver.idleUntil { true }
        picker.findViewById<View>(R.id.confirmButtonView)!!.performClick()

        val result = shadowOf(picker).resultIntent.getParcelableArrayExtra(ImagePickerActivity.IMAGE_DATA_EXTRA_CODE)!!
        assertEquals(listOf(image(3)), result.map { it as Uri })
    }

    @Test
    fun confirmingNothingKeepsThePickerOpen() {
        val picker = openPicker(3)
        tapCell(picker, 1)
        // The second tap on the same cell unselects it, leaving nothing picked.
        tapCell(picker, 1)
        picker.findViewById<View>(R.id.confirmButtonView)!!.performClick()

        assertEquals("선택한 사진이 없습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(!picker.isFinishing)
    }

    @Test
    fun foldersShowOnlyTheirImages() {
        val picker = openPicker(-1)
        picker.findViewById<View>(R.id.appbarTitleView)!!.performClick()
        RegisterSteps.settle()
        SitterKit.tap(picker, "Camera")
        // Camera holds ids 3 and 1, so with the camera cell there are three cells, and the title
        // then shows the folder's name.
        assertTrue(AppDriver.idleUntil { grid(picker).adapter?.itemCount == 3 })
        assertEquals("Camera", picker.findViewById<TextView>(R.id.appbarTitleView)!!.text.toString())

        picker.findViewById<View>(R.id.appbarTitleView)!!.performClick()
        RegisterSteps.settle()
        SitterKit.tap(picker, "즐겨찾기")
        // The folder picked here holds only the favorite, id 2, so there are two cells.
        assertTrue(AppDriver.idleUntil { grid(picker).adapter?.itemCount == 2 })
    }

    @Test
    fun aPhotoTakenWhileTheEmptyPickerIsOpenShowsUp() {
        // Cleared first because rows outlives each test.
        GrowingImages.rows.clear()
        Robolectric.buildContentProvider(GrowingImages::class.java).create(MediaStore.AUTHORITY)
        val host = AppDriver.launch(Activity::class.java)
        ImagePickerActivity.startActivity(host, 1)
        val picker = AppDriver.launch(ImagePickerActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        assertTrue(SitterKit.shows(picker, "전체 보기"))

        GrowingImages.rows += arrayOf(1L, "a.jpg", 20L, "Camera", 0)
        // After this change notice on EXTERNAL_CONTENT_URI the new row must show up as a second
        // cell after the camera cell.
        picker.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        assertTrue(AppDriver.idleUntil { grid(picker).adapter?.itemCount == 2 })
    }
}
