/*
 * Shows a parent's list of night letters and lets the parent save, share, open and like them, or
 * cancel the subscription. onCreate binds four view model results to this activity, shows a
 * progress dialog and starts the fetch. handleNightLetters removes the dialog and builds or
 * refreshes the adapter, whose callback routes each type code to an action. Like results come from
 * the view model or from bus events posted by another instance, and both change the matching item
 * in place. Opening a letter or unsubscribing sets RESULT_OK for a caller that launched with
 * REQUEST_CODE.
 */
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
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NightLetterContentView
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityNightLetterBinding
import com.lornera.lornera_android.parents.night_letter.adapter.NightLetterAdapter
import com.lornera.lornera_android.parents.night_letter.viewmodel.NightLetterViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.jetbrains.anko.internals.AnkoInternals

class NightLetterActivity :
    BaseActivity<ActivityNightLetterBinding>(),
    View.OnClickListener {
    private val viewModel: NightLetterViewModel by viewModels()

    companion object {
        // Both launch paths use this code, so the caller's onActivityResult can tell this screen's
        // result apart.
        const val REQUEST_CODE = 9027
        
        // The context is untyped: only a Fragment or an Activity starts this screen, and any other
        // value launches nothing. A Fragment launch returns the result to that fragment, not to
        // its host activity.
        fun startActivity(context: Any) {
            when(context) {
                is Fragment -> context.startActivityForResult(
                    AnkoInternals.createIntent(context.requireActivity(), NightLetterActivity::class.java, arrayOf()),
                    REQUEST_CODE
                )

                is Activity -> AnkoInternals.internalStartActivityForResult(
                    context, NightLetterActivity::class.java, REQUEST_CODE, arrayOf()
                )
            }
        }
    }

    override fun inflateBinding(): ActivityNightLetterBinding {
        return ActivityNightLetterBinding.inflate(layoutInflater)
    }

    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable().subscribe {
                when (it) {
                    is RxBusEvent.RefreshNightLetterLike -> {
                        // Events posted by this same instance are skipped. Passing 0 reuses the
                        // success branch, which toggles isLike rather than setting it, so handling
                        // the same change twice would flip it back.
                        if (it.instance != this) {
                            handleNightLetterLikeResult(0, it.letterInfo)
                        }
                    }
                    else -> {}
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The observers are tied to this activity's lifecycle and are registered before the fetch
        // below.
        with(viewModel) {
            nightLetters.observe(
                this@NightLetterActivity,
                ::handleNightLetters
            )
            // likeResult and openResult each carry a pair of a result code and the letter it
            // applies to.
            likeResult.observe(
                this@NightLetterActivity
            ) { handleNightLetterLikeResult(it.first, it.second) }
            openResult.observe(
                this@NightLetterActivity
            ) { handleNightLetterOpenResult(it.first, it.second) }
            unsubscribeResult.observe(
                this@NightLetterActivity,
                ::handleUnsubscribe
            )
        }

        ImageUtils.setImageIntoView(this, R.drawable.img_night_letter_big_2, bind.sky)
        ImageUtils.setImageIntoView(this, R.drawable.img_night_letter_big_1, bind.house)

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        bind.unsubscribe.setOnClickListener(this)
        bind.floating.setOnClickListener(this)
        bind.recycler.apply {
            layoutManager = WrapContentLinearLayoutManager(this@NightLetterActivity)
            setHasFixedSize(true)
            // The 20 dp bottom gap is converted to pixels. For example, a density of 3.0 gives 60
            // px between rows.
            addItemDecoration(LinearVerticalSpacesItemDecoration(topSpacing = 0, bottomSpacing = (this@NightLetterActivity.resources.displayMetrics.density * 20f).toInt()))
        }

        // handleNightLetters removes this dialog, whether the fetch returns letters, an empty
        // array or null.
        executeProgressDialog()
        viewModel.fetchNightLetters()
        
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.unsubscribe.id -> {
                CheckActionDialogFragment
                    .newInstance("구독을 취소할까요?") {
                        // Only a callback value of 0 starts the unsubscribe. The progress dialog
                        // shown here is removed in handleUnsubscribe.
                        if (it == 0) {
                            executeProgressDialog()
                            viewModel.unsubscribeNightLetter()
                        }
                    }
                    .show(supportFragmentManager, null)
            }

            bind.floating.id -> {
                NightLetterCollectActivity.startActivity(this)
            }
        }
    }

    private fun handleNightLetters(letters: Array<NightLetterInfo>?) {
        removeProgressDialog()

        // A null or empty array gives an empty list, so the adapter is still created and the empty
        // state can show.
        val list = mutableListOf<NightLetterInfo>()
        if (!letters.isNullOrEmpty()) {
            list.addAll(letters)
        }

        // The adapter and its listener are built only on the first delivery. Later deliveries only
        // replace the items through setItemList.
        val adapter = (bind.recycler.adapter as? NightLetterAdapter)
        if (adapter == null) {
            with(bind.recycler) {
                this.adapter = NightLetterAdapter(list).apply {
                    listener = { type, info ->
                        when (type) {
                            0 -> {  // 편지를 이미지로 저장
                                // tempContainer holds at most one off-screen letter. A child still
                                // present means an earlier save has not finished.
                                if(bind.tempContainer.childCount > 0) {
                                    toast("저장 중인 편지가 있어요. 잠시 후 다시 시도해 주세요.")
                                } else {
                                    // The letter is drawn into a real view inside tempContainer,
                                    // so it can be measured and captured as a bitmap once
                                    // doOnFinish fires.
                                    val content = NightLetterContentView(this@NightLetterActivity)
                                    content.layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                                    content.setLetterInfo(info, false)
                                    content.setViewType(0)
                                    bind.tempContainer.addView(content)

                                    content.doOnFinish {
                                        val bitmap: Bitmap? = ImageUtils.loadBitmapFromView(content)
                                        // If no bitmap is produced, the view is removed and no
                                        // message is shown.
                                        if (bitmap == null) bind.tempContainer.removeView(content)
                                        bitmap?.let {
                                            // On Android Q and later, the image is written through
                                            // the ContentResolver without asking for storage
                                            // permission. Older versions need the external storage
                                            // permission first.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                // use returns the result of saveImage, so saved
                                                // reflects the write. The PNG format is lossless, so
                                                // the quality value of 100 has no effect.
                                                val saved = ByteArrayOutputStream().use { baos ->
                                                    it.compress(Bitmap.CompressFormat.PNG, 100, baos)
                                                    ImageUtils.saveImage(contentResolver, ByteArrayInputStream(baos.toByteArray()))
                                                }
                                                toast(if (saved) "편지 저장이 완료되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                                                bind.tempContainer.removeView(content)
                                            } else {
                                                requestPermissionCheck(
                                                    "편지를 저장하기 위해서는 저장소 접근 권한이 필요해요.",
                                                    requirePermissionSettings = true,
                                                    permissionList = *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                                                ) { isGranted ->
                                                    if (isGranted) {
                                                        val saved = ImageUtils.saveImageLegacy(this@NightLetterActivity, it)
                                                        toast(if (saved) "편지 저장이 완료되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                                                    } else {
                                                        showNoticeDialog("관련 권한이 허용되지 않아 편지 저장을 진행할 수 없어요.")
                                                    }

                                                    // The view is removed on both the granted and the
                                                    // denied path, so a later save is not blocked by the
                                                    // check above.
                                                    bind.tempContainer.removeView(content)
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                            // Types 1 to 3 share, open and like. Open and like results come back
                            // later through openResult and likeResult.
                            1 -> {
                                NightLetterShareActivity.startActivity(this@NightLetterActivity, info)
                            }

                            2 -> {
                                viewModel.openLetter(info)
                            }

                            3 -> {
                                viewModel.likeLetter(info)
                            }
                        }
                    }
                }
            }
        } else {
            adapter.setItemList(list)
        }


        if (bind.recycler.isEmpty()) {
            bind.notExist.visibility = View.VISIBLE
            bind.recycler.visibility = View.GONE
        } else {
            bind.notExist.visibility = View.GONE
            bind.recycler.visibility = View.VISIBLE
        }
    }

    private fun handleNightLetterLikeResult(
        res: Int,
        info: NightLetterInfo
    ) {
        // A code of 0 means success; any other code only shows a failure toast.
        when (res) {
            0 -> {
                // If the adapter is not yet set or no item has the same idx, nothing changes.
                val adapter = (bind.recycler.adapter as? NightLetterAdapter) ?: return
                val taget = adapter.list.find {
                    it.idx == info.idx
                } ?: return
                // Any value other than 1, such as 0, becomes 1.
                if (taget.isLike == 1) {
                    taget.isLike = 0
                } else {
                    taget.isLike = 1
                }

                // The item was changed in place, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }

            else -> {
                toast("공감 상태 변경에 실패했어요.")
            }
        }
    }

    private fun handleNightLetterOpenResult(
        res: Int,
        info: NightLetterInfo
    ) {
        when (res) {
            0 -> {
                val adapter = (bind.recycler.adapter as? NightLetterAdapter) ?: return
                val taget = adapter.list.find {
                    it.idx == info.idx
                } ?: return

                // isTodayOpened is flipped, not set to true. A status of 0 becomes 1, and any
                // other status is kept.
                taget.isTodayOpened = !taget.isTodayOpened
                if(taget.status == 0) {
                    taget.status = 1
                }
                taget.isOpening = true
                adapter.notifyDataSetChanged()
                // RESULT_OK tells the launching screen that a letter's state changed.
                setResult(RESULT_OK)
            }

            else -> {
                toast("편지 열람에 실패했어요.")
            }
        }
    }

    private fun handleUnsubscribe(res: Int) {
        // On success (0), the stored subscription flag is cleared and RESULT_OK is set before the
        // notice. The screen closes when the notice is dismissed.
        removeProgressDialog()
        if (res != 0) {
            toast("구독 취소에 실패했어요.")
            return
        }
        // The stored subscription flag is cleared under this key before the result is set.
        PreferenceUtils.putBoolean(this, "IS_SUBSCRIBE_LETTER_KEY", false)
        setResult(RESULT_OK)
        showNoticeDialog("구독 취소가 완료되었어요.") {
            finish()
        }
    }
}
