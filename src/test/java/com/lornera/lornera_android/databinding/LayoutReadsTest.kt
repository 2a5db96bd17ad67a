package com.lornera.lornera_android.databinding

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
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
import java.io.File

/**
 * Each screen's layout, laid out at the start command's size, shows no text over another and says what each control
 * does; dialogs and rows show what they hold in a window that wraps them; pager pages fill their pager; bodies keep
 * their place when the code removes the appbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LayoutReadsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun noTextLiesOverAnotherOnAnyScreen() {
        // Attached to a window, as on a screen (a ViewPager lays out no page without one).
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failed = R.layout::class.java.fields.filter { it.name.startsWith("activity_") || it.name.startsWith("fragment_") || it.name.startsWith("dialog_") }
            .sortedBy { it.name }.mapNotNull { field ->
                val root = inflate(activity, field.getInt(null))
                val wordless = wordless(root, field.name)
                val texts = shownWithSampleText(root).filterIsInstance<TextView>()
                layOut(root, View.MeasureSpec.EXACTLY)
                // Text in one scroll view is compared as laid out; text in different ones as far as it shows.
                val shown = texts.filter { it.width > 0 && it.height > 0 && !framework(it) }.map { v ->
                    val at = IntArray(2).also { v.getLocationInWindow(it) }
                    Triple(v, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height), Rect().takeIf { v.getGlobalVisibleRect(it) })
                }
                shown.withIndex().flatMap { (i, a) -> shown.drop(i + 1).filter { b ->
                    if (scroller(a.first) == scroller(b.first)) Rect.intersects(a.second, b.second)
                    else a.third != null && b.third != null && Rect.intersects(a.third!!, b.third!!)
                }.map { b -> name(a.first) + "/" + name(b.first) } }
                    .plus(wordless).takeIf { it.isNotEmpty() }?.let { "${field.name}: $it" }
            }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun dialogsAndRowsShowWhatTheyHoldInAWindowThatWrapsThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Layouts of the dialog, sheet and popup classes, and the rows and parts that lists and views inflate.
        val dialogs = sources.values.filter { Regex("""class \w+[^{]*:\s*\w*(Dialog|PopupWindow)\w*[<(]""").containsMatchIn(it) }.flatMap { layouts(it) }.toSet()
        val failed = R.layout::class.java.fields.filter { it.name.startsWith("dialog_") || it.name.startsWith("view_") || it.name in dialogs }
            .sortedBy { it.name }.mapNotNull { field ->
                val root = inflate(activity, field.getInt(null))
                // The first test looks for wordless controls in screens and dialogs; here in the rows and parts.
                val wordless = if (field.name.startsWith("view_")) wordless(root, field.name) else emptyList()
                val shown = shownWithSampleText(root).filter { it is TextView || tappable(it, field.name) }
                layOut(root, View.MeasureSpec.AT_MOST)
                shown.filter { it.width == 0 || it.height == 0 }.map { name(it) + "(0 px)" }.plus(wordless)
                    .takeIf { it.isNotEmpty() }?.let { "${field.name}: $it" }
            }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun everyEmptyStateTheCodeShowsSaysWhatIsEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val empty = Regex("not_exist|no_exist|empty")
        // Views whose id (or, for a row's root, whose layout's name) names an empty state, that the code shows (or that are the layout, a row shown as it is): each holds
        // a word (from the layout or the code), and no text or picture in it is left blank by both.
        val failed = File("src/main/res/layout").listFiles()!!.filter { empty.containsMatchIn(it.name + it.readText()) }.map { it.nameWithoutExtension }.sorted().flatMap { layout ->
            val root = inflate(activity, R.layout::class.java.getField(layout).getInt(null))
            fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
            fun fills(v: View) = v is TextView && !v.text.isNullOrEmpty() || v is ImageView && v.drawable != null || field(v, layout) in worded
            fun named(v: View) = v.id != View.NO_ID && sources.values.any { layout in layouts(it) && Regex("""\.${field(v, layout).substringAfter('.')}\b""").containsMatchIn(it) }
            all(root).filter { it.parent == root && empty.containsMatchIn(layout) || it.id ushr 24 == 0x7f && empty.containsMatchIn(name(it)) && (it.parent == root || field(it, layout) in toggled) }.filter { v ->
                v.visibility = View.VISIBLE
                val shown = all(v).filter { (it is TextView || it is ImageView) && it.visibility == View.VISIBLE }
                shown.none { it is TextView && fills(it) } || shown.any { !fills(it) && !named(it) }
            }.map { "$layout: ${name(it)}" }
        }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun bodyKeepsItsPlaceWhenTheCodeRemovesTheAppbar() {
        val metrics = context.resources.displayMetrics
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screens whose code calls bind.root.removeView(bind.appbar).
        val screens = listOf(R.layout.activity_modify_hubriz_regular_contract, R.layout.activity_modify_hubriz_short_contract,
            R.layout.activity_modify_hubriz_inhouse_contract, R.layout.activity_modify_hubriz_oneday_contract, R.layout.activity_write_contract_kb,
            R.layout.activity_pre_application, R.layout.activity_modify_house_keeping_oneday, R.layout.activity_modify_house_keeping_periodic,
            R.layout.activity_buy_seoul_cleaning_ticket, R.layout.activity_repaid, R.layout.activity_biz_email_verification)
        val failed = screens.filter { layout ->
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false) as ViewGroup
            root.removeView(root.findViewById(R.id.appbar))
            activity.setContentView(root)
            layOut(root, View.MeasureSpec.EXACTLY)
            val body = root.findViewById<View>(R.id.fragment_container)!!
            body.top != 0 || body.bottom != metrics.heightPixels
        }.map { context.resources.getResourceEntryName(it) }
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

    /** [layout] inflated into a window's content, as a screen or dialog holds it. */
    private fun inflate(activity: Activity, layout: Int) = FrameLayout(context).also {
        LayoutInflater.from(context).inflate(layout, it, true)
        activity.setContentView(it)
    }

    /** The shown views under [root], each shown text view given a sample text if it has none, so that it takes the room a text takes. */
    private fun shownWithSampleText(root: View): List<View> {
        val shown = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            shown += v
            if (v is TextView && v.text.isNullOrEmpty()) v.text = "보기 글자"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return shown
    }

    /** Lays [root] out at the window's width and its height ([heightMode] EXACTLY, or AT_MOST as a wrapping window). */
    private fun layOut(root: View, heightMode: Int) {
        val metrics = context.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, heightMode))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    /** The app's sources by class (file) name. */
    private val sources by lazy {
        File("src/main/java").walk().filter { (it.extension == "kt" || it.extension == "java") && "databinding" !in it.path }.associate { it.nameWithoutExtension to it.readText() }
    }

    /** The layouts whose binding a source names (FooBarBinding: foo_bar). */
    private fun layouts(source: String) =
        Regex("""\b([A-Z]\w*)Binding\b""").findAll(source).map { it.groupValues[1].replace(Regex("(?<!^)(?=[A-Z])"), "_").lowercase() }.toSet()

    /** Per layout, the binding fields (a view's id in camel case) that the code using it gives a click or check listener (also as the first call in a run, apply or also block on the field). */
    private val tapped by lazy { fields("""(?:\.(?:run|apply|also)\s*\{\s*|\.)(setOnClickListener|setOnCheckedChangeListener)\b""") }

    /** Per layout, the binding fields whose visibility the code sets. */
    private val toggled by lazy { fields("""\.(visibility|isVisible|isGone)\s*=[^=]""") }

    private val word = """\.(text\s*=[^=]|setText\(|hint\s*=[^=]|setHint\(|setImage\w*\(|load\()"""

    /** Per layout, the binding fields that the code using it gives a word or image. */
    private val worded by lazy { fields(word) }

    /**
     * The same, counting only words given before any `return` of their function: a word given after a guard
     * (`if (!isModifyMode) return`) leaves the field blank in the other mode, so a screen's control then needs its own word.
     */
    private val wordedAlways by lazy { fields(word) { src, at ->
        src.lastIndexOf("fun ", at).let { it < 0 || !Regex("""\breturn\b(?!@)""").containsMatchIn(src.substring(it, at)) } } }

    private fun fields(call: String, keep: (String, Int) -> Boolean = { _, _ -> true }) = sources.values.flatMap { src ->
        val names = Regex("""\b(\w+)""" + call).findAll(src).filter { keep(src, it.range.first) }.map { it.groupValues[1] }.toSet()
        layouts(src).flatMap { layout -> names.map { "$layout.$it" } }
    }.toSet()

    /** The layouts whose code may word [v]: [layout]'s and those of the app's custom views that hold it (their own code words the views they hold). */
    private fun coders(v: View, layout: String) = listOf(layout) + generateSequence(v.parent) { it.parent }
        .filter { it.javaClass.name.startsWith("com.lornera") }.flatMap { sources[it.javaClass.simpleName]?.let { src -> layouts(src) }.orEmpty() }

    private fun field(v: View, layout: String) = if (v.id == View.NO_ID || framework(v)) "" else
        layout + "." + context.resources.getResourceEntryName(v.id).replace(Regex("_(\\w)")) { it.groupValues[1].uppercase() }

    /** A control: a view that takes taps (clickable, checkable, or given a listener by the code), not a text field, a list or a view that draws itself. */
    private fun tappable(v: View, layout: String) = v !is EditText && v !is RecyclerView && v !is AdapterView<*> &&
        !(v.javaClass.name.startsWith("com.lornera") && v !is ViewGroup && v !is TextView && v !is ImageView) &&
        (v.isClickable && v !is ScrollView && v !is NestedScrollView || v is CompoundButton || field(v, layout) in tapped)

    /**
     * The shown controls in [root] that show neither a word (their own or a child's, or one the code gives: in a screen or
     * dialog, whenever the code words it, see [wordedAlways]; in a row or part, anywhere) nor an image.
     */
    private fun wordless(root: View, layout: String): List<String> {
        fun says(v: View): Boolean = v.visibility == View.VISIBLE && (v is TextView && (!v.text.isNullOrEmpty() || !v.hint.isNullOrEmpty()) ||
            v is ImageView && v.drawable != null || coders(v, layout).any { field(v, it) in if (it.startsWith("view_")) worded else wordedAlways } || v is ViewGroup && (0 until v.childCount).any { says(v.getChildAt(it)) })
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (tappable(v, layout) && !says(v)) out += name(v) + "(no word)"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun scroller(v: View): Any? = generateSequence(v.parent) { it.parent }
        .firstOrNull { it is NestedScrollView || it is ScrollView || it is HorizontalScrollView || it is RecyclerView }

    private fun framework(v: View) = v.id != View.NO_ID && v.resources.getResourcePackageName(v.id) == "android"

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else context.resources.getResourceEntryName(v.id)
}
