/*
 * Shows a vertical list of banners loaded through the view model and sends a tapped banner to the
 * main screen, an in-app web view or an external browser. onCreate wires the bannerList observer,
 * the toolbar and the list layout, shows a progress dialog, then requests the list. Each
 * bannerList emission removes the dialog, then either closes the screen when there is no data or
 * fills the list. The adapter and its tap handler are created on the first emission only; later
 * emissions just replace its items.
 */
package com.lornera.lornera_android.parents.new_home.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityParentsHomeBannerMoreBinding
import com.lornera.lornera_android.parents.new_home.adapter.ParentsNewHomeBannerMoreAdapter
import com.lornera.lornera_android.parents.new_home.viewmodel.ParentsNewHomeBannerMoreViewModel
import com.lornera.lornera_android.utils.CommonUtils
import org.jetbrains.anko.browse
import org.jetbrains.anko.dip

class ParentsNewHomeBannerMoreActivity : BaseActivity<ActivityParentsHomeBannerMoreBinding>() {

    companion object {
        /**
         * Takes Any so a Fragment or an Activity can launch this screen; a Fragment launches
         * through its host activity, which requireActivity demands be attached, and any other type
         * does nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                val activity = context.requireActivity()
                activity.startActivity(Intent(activity, ParentsNewHomeBannerMoreActivity::class.java))
            }

            if (context is Activity) {
                context.startActivity(Intent(context, ParentsNewHomeBannerMoreActivity::class.java))
            }
        }
    }

    override fun inflateBinding(): ActivityParentsHomeBannerMoreBinding {
        return ActivityParentsHomeBannerMoreBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily on first access, here at the observe call in onCreate.
     */
    private val viewModel by viewModels<ParentsNewHomeBannerMoreViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Registered before the request at the end of onCreate, so the result of that request
        // reaches handleBannerList.
        viewModel.bannerList.observe(this@ParentsNewHomeBannerMoreActivity) {
            handleBannerList(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.recycler.run {
            // Leaves 15dp below each item and no space above.
            val decoration = LinearVerticalSpacesItemDecoration(
                topSpacing = 0,
                bottomSpacing = this@ParentsNewHomeBannerMoreActivity.dip(15),
            )

            layoutManager = WrapContentLinearLayoutManager(this@ParentsNewHomeBannerMoreActivity)
            setHasFixedSize(true)
            addItemDecoration(decoration)
        }

        // The dialog opened here is removed at the top of handleBannerList on every emission,
        // including the empty and null ones.
        executeProgressDialog()
        viewModel.getBannerList("2.16.35")
    }

    /**
     * A null or empty array counts as a failure: it shows an error toast and closes the screen.
     */
    private fun handleBannerList(item: Array<SmartBannerModel>?) {
        removeProgressDialog()

        if (item == null || item.isEmpty()) {
            toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        val list = item.toMutableList()

        (bind.recycler.adapter as? ParentsNewHomeBannerMoreAdapter).let {
            if (it == null) {
                bind.recycler.adapter =
                    ParentsNewHomeBannerMoreAdapter(list).apply {
                        // Handler stored on the adapter, receiving one banner model; a null or
                        // empty executeUrl makes it do nothing for every action type, and action
                        // types other than 0, 1 and 2 are ignored.
                        completion = setCompletion@{ model ->
                            if (model.executeUrl.isNullOrEmpty()) return@setCompletion

                            // 딥링크로 메인 화면 이동
                            if (model.actionType == 0) {
                                // CLEAR_TOP closes any activities above an existing MainActivity
                                // in the task, and the URL travels as the intent data.
                                var intent = Intent(this@ParentsNewHomeBannerMoreActivity, MainActivity::class.java).apply {
                                    data = Uri.parse(model.executeUrl)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                                startActivity(intent)
                            }

                            // 웹뷰 이동
                            if (model.actionType == 1) {
                                val paramsMap = mutableMapOf<String, String>()

                                // The token parameter is added only when requireToken is exactly
                                // 1; a missing application instance or token sends an empty value.
                                if (model.requireToken != null && model.requireToken!! == 1) {
                                    paramsMap["token"] =
                                        BaseApplication.instance?.userToken ?: ""
                                }

                                // executeUrl is non-empty here because of the check at the start
                                // of the handler.
                                val urlWithQueryParams =
                                    CommonUtils.getURLWithParams(model.executeUrl?.let { url -> Uri.parse(url) }, paramsMap)

                                // An empty built URL skips opening the web view.
                                if (urlWithQueryParams.isEmpty()) return@setCompletion

                                // Passes the banner's category with the built URL and a false
                                // flag.
                                CommonWebViewActivity.startActivity(
                                    this@ParentsNewHomeBannerMoreActivity,
                                    urlWithQueryParams,
                                    model.category,
                                    false,
                                )
                            }

                            // 외부 브라우저 이동
                            if (model.actionType == 2) {
                                val paramsMap = mutableMapOf<String, String>()

                                // Same token rule as the web view branch: added only when
                                // requireToken is 1, empty if no token is available.
                                if (model.requireToken != null && model.requireToken!! == 1) {
                                    paramsMap["token"] =
                                        BaseApplication.instance?.userToken ?: ""
                                }

                                val urlWithQueryParams =
                                    CommonUtils.getURLWithParams(model.executeUrl?.let { url -> Uri.parse(url) }, paramsMap)

                                if (urlWithQueryParams.isEmpty()) return@setCompletion

                                // Opens the built URL outside the app through Anko's browse
                                // helper.
                                browse(urlWithQueryParams)
                            }
                        }
                    }

            } else {
                // Replaces the items of the adapter already attached.
                it.setItemList(list)
            }
        }
    }
}
