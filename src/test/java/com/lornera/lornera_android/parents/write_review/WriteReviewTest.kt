/*
 * Tests writing a review from the usage history. tapWriteReview seeds a finished contract through
 * UsageHistoryTest.finishedContract and taps its review button. writeReview then walks the review
 * pages in order: a good rating, every detail rating at its top star, one tag and the comment. The
 * first test checks what reaches the server store and what the history and confirm dialog show
 * afterwards. Two tests check that a short comment and a cleared comment are each refused with the
 * same notice and nothing is stored. The last closes the screen right after the first tap and
 * passes only if nothing throws afterwards.
 */
package com.lornera.lornera_android.parents.write_review

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.usage_history_new.UsageHistoryTest
import com.lornera.lornera_android.parents.usage_history_new.view.ReviewConfirmDialog
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import com.lornera.lornera_android.parents.write_review.view.WriteReviewActivity
import com.willy.ratingbar.BaseRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** A review written for a finished contract shows for that contract. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {
    private lateinit var server: StandInServer
    /**
     * Set by tapWriteReview, so its idx can be compared with the stored review's cidx; empty until
     * then.
     */
    private var contract: Map<String, Any?> = emptyMap()
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Touches at x = width - 1, inside the rightmost star, with a down and then an up at the same
     * point, which should set the bar to its top score.
     */
    private fun touchLastStar(bar: BaseRatingBar) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, bar.width - 1f, 1f, 0))
    }

    /** Good, every detail score at five stars, one tag, then [comment]. */
    private fun writeReview(review: Activity, comment: String) {
        // The first page's view appears asynchronously, so the test waits before tapping it.
        AppDriver.idleUntil { review.findViewById<View>(R.id.parent_review_first_good) != null }
        AccountDriver.tap(review, R.id.parent_review_first_good)
        AccountDriver.later(300)
        // Each child of this container is one score row with its own rating bar, so every detail
        // score gets the top star.
        val scores = AccountDriver.view<ViewGroup>(review, R.id.parent_review_second_sub_container)
        (0 until scores.childCount).forEach { touchLastStar(scores.getChildAt(it).findViewById(R.id.rating)!!) }
        AccountDriver.later(300)
        // Clicks the chip text's parent when it is a View, otherwise the text itself, so the click
        // reaches the clickable chip.
        AccountDriver.view<View>(review, R.id.review_hash_chip_text).let { (it.parent as? View ?: it).performClick() }
        AccountDriver.tap(review, R.id.parent_review_third_next_button)
        // The comment page is built after the tag page's next button, so the test waits for its
        // field to exist.
        AppDriver.idleUntil { review.findViewById<View>(R.id.parent_review_fourth_contents) != null }
        AccountDriver.view<EditText>(review, R.id.parent_review_fourth_contents).setText(comment)
        AccountDriver.tap(review, R.id.parent_review_fourth_next_button)
    }

    /** Signs a parent in with a finished contract (kept in [contract]), opens the usage history and taps 리뷰 작성 on it. */
    private fun tapWriteReview(): UsageHistoryActivity {
        val parent = AppDriver.signIn(server, 0)
        // Kept in contract so the test can check which contract the review names.
        contract = UsageHistoryTest.finishedContract(server, parent)
        val history = AppDriver.launch(UsageHistoryActivity::class.java)
        // Waits until the history has loaded and shows the write-review label before tapping its
        // button.
        AppDriver.idleUntil { AppDriver.describe(history).contains("리뷰 작성") }
        AccountDriver.tap(history, R.id.review_button)
        return history
    }
    @Test
    fun aReviewWrittenShowsForThatContract() {
        val history = tapWriteReview()
        // The long comment passes the length check, so this review is sent.
        AccountDriver.runForResult(history) { writeReview(it, "시간을 잘 지키시고 아이와 즐겁게 놀아 주셨어요. 다음에도 부탁드려요!") }

        // single() also fails if no review or more than one was stored.
        val review = ParentsAccountEndpoints.store(server.state).reviews.single()
        // cidx must be this contract's idx, and points 5 follows from the top-star taps.
        assertEquals(listOf(contract["idx"], 5, 77), listOf(review["cidx"], review["points"], review["sidx"]))
        // Once a review exists, the same button's label changes to the confirm label.
        assertTrue(AppDriver.idleUntil { AppDriver.describe(history).contains("리뷰 확인") })
        AccountDriver.tap(history, R.id.review_button)
        val confirm = AccountDriver.awaitDialog<ReviewConfirmDialog>(history)
        // The confirm dialog must show the comment sent earlier.
        assertTrue(AppDriver.idleUntil { AccountDriver.view<android.widget.TextView>(confirm.requireDialog(), R.id.contents_view).text.contains("다음에도 부탁드려요") })
    }

    @Test
    fun aShortCommentIsNotSent() {
        val history = tapWriteReview()
        // The review screen the tap started, driven directly instead of through runForResult.
        val review = AppDriver.follow(history) as androidx.fragment.app.FragmentActivity

        // This short comment is refused with the write_review_content_is_exist notice.
        writeReview(review, "좋았어요")
        assertEquals(AppDriver.app.getString(R.string.write_review_content_is_exist), AccountDriver.closeNotice(review))
        assertTrue(ParentsAccountEndpoints.store(server.state).reviews.isEmpty())
    }

    @Test
    fun aCommentClearedBeforeSendingIsNotSent() {
        val history = tapWriteReview()
        val review = AppDriver.follow(history) as androidx.fragment.app.FragmentActivity
        writeReview(review, "좋았어요")
        // The notice is dismissed so the comment page can be used again.
        AccountDriver.closeNotice(review)

        val comment = AccountDriver.view<EditText>(review, R.id.parent_review_fourth_contents)
        comment.setText("시간을 잘 지키시고 아이와 즐겁게 놀아 주셨어요. 다음에도 부탁드려요!")
        // The field saw the long text and was then emptied, so the refusal checks its current
        // empty text, not the earlier long one.
        comment.setText("")
        AccountDriver.tap(review, R.id.parent_review_fourth_next_button)
        assertEquals(AppDriver.app.getString(R.string.write_review_content_is_exist), AccountDriver.closeNotice(review))
        assertTrue(ParentsAccountEndpoints.store(server.state).reviews.isEmpty())
    }

    @Test
    fun leavingRightAfterPickingAScoreDoesNotCrash() {
        val history = tapWriteReview()
        // Built with a controller so the test can drive the lifecycle itself; the intent is the
        // one the history tap started.
        val review = Robolectric.buildActivity(WriteReviewActivity::class.java, AppDriver.awaitNextStarted(history)).setup()
        AppDriver.idleUntil { review.get().findViewById<View>(R.id.parent_review_first_good) != null }
        AccountDriver.tap(review.get(), R.id.parent_review_first_good)
        // Closes the screen right after the first choice, while any follow-up work of that tap may
        // still be pending.
        review.pause().stop().destroy()
        // Lets 300 ms of pending work run after destroy; the test passes as long as nothing
        // throws.
        AccountDriver.later(300)
    }
}
