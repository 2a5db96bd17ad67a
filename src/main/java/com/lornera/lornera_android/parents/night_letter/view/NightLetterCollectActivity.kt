package com.lornera.lornera_android.parents.night_letter.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.NightLetterContentView
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityNightLetterCollectBinding
import com.lornera.lornera_android.parents.night_letter.adapter.NightLetterAdapter
import com.lornera.lornera_android.parents.night_letter.viewmodel.NightLetterViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Screen that lists the letters the user has liked, lets each one be saved as an image, shared,
 * opened or liked, and reports back to its launcher through an activity result.
 */
class NightLetterCollectActivity : BaseActivity<ActivityNightLetterCollectBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Passed to startActivityForResult so the launching screen can match the result that
         * handleUnsubscribe sets with RESULT_OK.
         */
        const val REQUEST_CODE = 9028

        /**
         * Takes Any so it can be called from both fragments and activities; for a Fragment the
         * result goes back to that fragment, for an Activity it goes back to the activity, and any
         * other type starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        NightLetterCollectActivity::class.java,
                        emptyArray()
                    ),
                    REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    NightLetterCollectActivity::class.java,
                    REQUEST_CODE,
                    emptyArray()
                )
            }
        }
    }

    private val viewModel by viewModels<NightLetterViewModel>()

    override fun inflateBinding(): ActivityNightLetterCollectBinding =
        ActivityNightLetterCollectBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Observers are attached before getNightLikeLetters is called, so the first list the view
        // model posts reaches handleNightLetters.
        viewModel.apply {
            nightLetters.observe(this@NightLetterCollectActivity, ::handleNightLetters)
            likeResult.observe(this@NightLetterCollectActivity) {
                handleNightLetterLikeResult(it.first, it.second)
            }
            openResult.observe(this@NightLetterCollectActivity) {
                handleNightLetterOpenResult(it.first, it.second)
            }
            unsubscribeResult.observe(this@NightLetterCollectActivity, ::handleUnsubscribe)
        }

        // Loads the two large background drawables into the sky and house views.
        ImageUtils.setImageIntoView(
            this@NightLetterCollectActivity,
            R.drawable.img_night_letter_big_2,
            bind.sky
        )
        ImageUtils.setImageIntoView(
            this@NightLetterCollectActivity,
            R.drawable.img_night_letter_big_1,
            bind.house
        )

        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.recycler.apply {
            setLayoutManager(WrapContentLinearLayoutManager(this@NightLetterCollectActivity))
            setHasFixedSize(true)
            // Adds vertical spacing of 20 dp converted to pixels, so a density of 2.0 gives 40 px
            // and 1.5 gives 30 px.
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(
                    0,
                    (resources.displayMetrics.density * 20f).toInt()
                )
            )
        }

        // This progress dialog is dismissed in handleNightLetters when the list arrives, or in
        // handleUnsubscribe.
        executeProgressDialog()
        viewModel.getNightLikeLetters()
    }

    /**
     * Builds a fresh list from the posted array, so a null or empty array gives an empty list and
     * clears the screen.
     */
    private fun handleNightLetters(list: Array<NightLetterInfo>?) {
        removeProgressDialog()

        val items = mutableListOf<NightLetterInfo>()
        list?.run {
            if (isNotEmpty()) {
                items.addAll(this)
            }
        }

        // The adapter and its listener are created only on the first delivery; later deliveries
        // replace the items of the same adapter.
        var adapter: NightLetterAdapter? =
            bind.recycler.adapter as? NightLetterAdapter

        if (adapter == null) {
            adapter = NightLetterAdapter(items).apply {
                // The adapter reports actions by number: 0 saves the letter as an image, 1 opens
                // sharing, 2 opens the letter and 3 toggles its like.
                listener = setListener@{ type, letterInfo ->
                    when (type) {
                        0 -> {
                            // The hidden container doubles as a busy flag: while a letter view
                            // sits in it a save is still running, so a second save request only
                            // shows a toast.
                            if (bind.tempContainer.childCount > 0) {
                                toast("저장 중인 편지가 있어요. 잠시 후 다시 시도해 주세요.")
                                return@setListener
                            }

                            // Render the letter off-screen, then save it as an image once drawn
                            val letterContentView =
                                NightLetterContentView(this@NightLetterCollectActivity)
                            // Full width and wrap-content height make the rendered letter as wide
                            // as the container, which sets the size of the saved bitmap.
                            letterContentView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            letterContentView.setLetterInfo(
                                letterInfo,
                                false
                            )
                            letterContentView.setViewType(0)
                            bind.tempContainer.addView(letterContentView)
                            // Every branch inside this callback removes the view from the
                            // container when it is done, which clears the busy flag for the next
                            // save.
                            letterContentView.doOnFinish {
                                val bitmap =
                                    ImageUtils.loadBitmapFromView(letterContentView) ?: run {
                                        bind.tempContainer.removeView(letterContentView)
                                        return@doOnFinish
                                    }

                                // On Android 10 and above the image is written through the
                                // ContentResolver, so no storage permission is requested; the PNG
                                // bytes are compressed into memory first and then streamed to
                                // saveImage.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    val bos = ByteArrayOutputStream()
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)

                                    val saved = ImageUtils.saveImage(
                                        contentResolver,
                                        ByteArrayInputStream(bos.toByteArray())
                                    )

                                    toast(if (saved) "편지 저장이 완료되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")

                                    bind.tempContainer.removeView(letterContentView)
                                } else {
                                    // Below Android 10 the storage permissions are requested
                                    // first; the letter view stays in the container until the
                                    // permission callback runs, so saves stay blocked while the
                                    // prompt is open.
                                    requestPermissionCheck(
                                        "편지를 저장하기 위해서는 저장소 접근 권한이 필요해요.",
                                        true,
                                        *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                                    ) { check ->
                                        if (check) {
                                            val saved = ImageUtils.saveImageLegacy(
                                                this@NightLetterCollectActivity,
                                                bitmap
                                            )
                                            toast(if (saved) "편지 저장이 완료되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                                        } else {
                                            showNoticeDialog("관련 권한이 허용되지 않아 편지 저장을 진행할 수 없어요.")
                                        }

                                        bind.tempContainer.removeView(letterContentView)
                                    }
                                }
                            }
                        }
                        1 -> {
                            NightLetterShareActivity.startActivity(
                                this@NightLetterCollectActivity,
                                letterInfo
                            )
                        }
                        // Both calls report back asynchronously through openResult and likeResult,
                        // which reach the two handlers below.
                        2 -> viewModel.openLetter(letterInfo)
                        3 -> viewModel.likeLetter(letterInfo)
                    }
                }
            }
            bind.recycler.setAdapter(adapter)
        } else {
            adapter.setItemList(items)
        }

        // Shows the empty-state view in place of the list when the recycler reports itself empty.
        if (bind.recycler.isEmpty()) {
            bind.notExist.visibility = View.VISIBLE
            bind.recycler.visibility = View.GONE
        } else {
            bind.notExist.visibility = View.GONE
            bind.recycler.visibility = View.VISIBLE
        }
    }

    /**
     * A result of 0 means success; any other value only shows a failure toast and leaves the list
     * unchanged.
     */
    private fun handleNightLetterLikeResult(res: Int, letterInfo: NightLetterInfo) {
        if (res != 0) {
            toast("공감 상태 변경에 실패했어요.")
            return
        }

        (bind.recycler.adapter as? NightLetterAdapter)?.apply {
            // Matches the adapter's own item by idx rather than using the passed object, and
            // returns without redrawing if no item matches.
            var letterItem = list.firstOrNull { it.idx == letterInfo.idx }
            letterItem = letterItem ?: return

            when {
                // Toggles the like flag: 1 becomes 0, and any other value, such as 0, becomes 1.
                letterItem.isLike == 1 -> letterItem.isLike = 0
                else -> letterItem.isLike = 1
            }
            notifyDataSetChanged()

            // Broadcasts the change on the RxBus so other screens can refresh their like state for
            // this letter.
            rxBus.send(RxBusEvent.RefreshNightLetterLike(this@NightLetterCollectActivity, letterInfo))
        }
    }

    private fun handleNightLetterOpenResult(res: Int, letterInfo: NightLetterInfo) {
        if (res != 0) {
            toast("편지 열람에 실패했어요.")
            return
        }

        (bind.recycler.adapter as? NightLetterAdapter)?.apply {
            var letterItem = list.firstOrNull { it.idx == letterInfo.idx }
            letterItem = letterItem ?: return

            // Flips the opened-today flag; a status of 0 becomes 1, and any other status is kept.
            letterItem.isTodayOpened = !letterItem.isTodayOpened

            when (letterItem.status) {
                0 -> letterItem.status = 1
            }

            notifyDataSetChanged()
        }
    }

    /**
     * Sets RESULT_OK for the caller that launched with REQUEST_CODE and closes the screen; the
     * posted result value is not checked.
     */
    private fun handleUnsubscribe(res: Int) {
        removeProgressDialog()

        setResult(RESULT_OK)
        finish()
    }

    override fun onClick(v: View?) {

    }

}
