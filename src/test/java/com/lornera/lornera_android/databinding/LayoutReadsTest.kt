package com.lornera.lornera_android.databinding

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each screen's layout, laid out at the start command's size, shows no text over another; pager pages fill their pager. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LayoutReadsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun noTextLiesOverAnotherOnAnyScreen() {
        val metrics = context.resources.displayMetrics
        // Attached to a window, as on a screen (a ViewPager lays out no page without one).
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failed = R.layout::class.java.fields.filter { it.name.startsWith("activity_") || it.name.startsWith("fragment_") || it.name.startsWith("dialog_") }
            .sortedBy { it.name }.mapNotNull { field ->
                val root = FrameLayout(context)
                LayoutInflater.from(context).inflate(field.getInt(null), root, true)
                activity.setContentView(root)
                val texts = mutableListOf<TextView>()
                // Sample text in every shown text view, so that each takes the room a text takes.
                fun walk(v: View) {
                    if (v.visibility != View.VISIBLE) return
                    if (v is TextView) texts += v.apply { if (text.isNullOrEmpty()) text = "보기 글자" }
                    if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                walk(root)
                root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
                // Text in one scroll view is compared as laid out; text in different ones as far as it shows.
                val shown = texts.filter { it.width > 0 && it.height > 0 && !framework(it) }.map { v ->
                    val at = IntArray(2).also { v.getLocationInWindow(it) }
                    Triple(v, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height), Rect().takeIf { v.getGlobalVisibleRect(it) })
                }
                shown.withIndex().flatMap { (i, a) -> shown.drop(i + 1).filter { b ->
                    if (scroller(a.first) == scroller(b.first)) Rect.intersects(a.second, b.second)
                    else a.third != null && b.third != null && Rect.intersects(a.third!!, b.third!!)
                }.map { b -> name(a.first) + "/" + name(b.first) } }
                    .takeIf { it.isNotEmpty() }?.let { "${field.name}: $it" }
            }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun everyPagerPageFillsItsPager() {
        // The pages that ViewPager2 adapters inflate (WrapViewPager holds a ViewPager2); ViewPager2 refuses any other size.
        val pages = listOf(R.layout.view_contract_uploaded_tutorial, R.layout.view_parents_tutorial_video, R.layout.view_sitter_recommend_contract_list_item,
            R.layout.view_apply_contract_tutorial_item, R.layout.view_contract_additional_tutorial_item, R.layout.view_full_image_picker_item,
            R.layout.view_image_full, R.layout.view_contract_short_select_item, R.layout.view_parents_home_best_teacher_item)
        val pager = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val failed = pages.filter { page ->
            val lp = LayoutInflater.from(context).inflate(page, pager, false).layoutParams
            lp.width != ViewGroup.LayoutParams.MATCH_PARENT || lp.height != ViewGroup.LayoutParams.MATCH_PARENT
        }.map { context.resources.getResourceEntryName(it) }
        assertEquals(emptyList<String>(), failed)
    }

    private fun scroller(v: View): Any? = generateSequence(v.parent) { it.parent }
        .firstOrNull { it is NestedScrollView || it is ScrollView || it is HorizontalScrollView || it is RecyclerView }

    private fun framework(v: View) = v.id != View.NO_ID && v.resources.getResourcePackageName(v.id) == "android"

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else context.resources.getResourceEntryName(v.id)
}
