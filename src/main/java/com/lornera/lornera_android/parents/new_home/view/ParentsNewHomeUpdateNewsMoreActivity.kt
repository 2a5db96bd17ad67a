/*
 * Shows update news items filtered by a selectable category row, loading them a page at a time.
 * onCreate wires three view model streams and then requests page info. Category results draw the
 * chip row, and each chip click resets paging and requests page 1 for that category. News results
 * either build a fresh adapter or append to the existing one. When a page comes back full, the
 * recycler's load listener may fetch the next page. A progress dialog opens before every request
 * and closes when apiCallFinish emits.
 */
package com.lornera.lornera_android.parents.new_home.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.UpdateNewsCategoryInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityParentsHomeUpdateNewsMoreBinding
import com.lornera.lornera_android.databinding.ViewParentsHomeUpdateNewsMoreCategoryItemBinding
import com.lornera.lornera_android.parents.new_home.adapter.ParentsNewHomeUpdateNewsMoreAdapter
import com.lornera.lornera_android.parents.new_home.viewmodel.ParentsNewHomeUpdateNewsMoreViewModel
import org.jetbrains.anko.internals.AnkoInternals

class ParentsNewHomeUpdateNewsMoreActivity :
    BaseActivity<ActivityParentsHomeUpdateNewsMoreBinding>() {

    companion object {
        /**
         * Accepts Any. A Fragment starts the screen from its host activity and an Activity starts
         * it directly; any other object starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    ParentsNewHomeUpdateNewsMoreActivity::class.java,
                    emptyArray()
                )
            } else if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    ParentsNewHomeUpdateNewsMoreActivity::class.java,
                    emptyArray()
                )
            }
        }
    }

    override fun inflateBinding(): ActivityParentsHomeUpdateNewsMoreBinding {
        return ActivityParentsHomeUpdateNewsMoreBinding.inflate(layoutInflater)
    }

    private val viewModel: ParentsNewHomeUpdateNewsMoreViewModel by viewModels()

    /**
     * Compared with each category's idx, so the chip whose idx is 1 is highlighted until the user
     * picks another.
     */
    private var selectedCategoryIdx = 1
    /**
     * Last requested page number: reset to 1 on a category change and pre-incremented for each
     * load-more request.
     */
    private var page = 1
    /**
     * Gate for load-more: true only after a full page arrives, and cleared before each request.
     */
    private var hasNextPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        viewModel.categories.observe(this) { categories -> handleCategories(categories) }
        viewModel.updateNews.observe(this) { updateNews -> handleUpdateNews(updateNews) }
        viewModel.apiCallFinish.observe(this) { removeProgressDialog() }

        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.recycler.run {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(this@ParentsNewHomeUpdateNewsMoreActivity)
            // Only an index of 1 from the recycler's callback can trigger a further page request.
            setLoadListener { index ->
                if (index == 1) {
                    if (hasNextPage) {
                        // Cleared before the request, so repeated callbacks during one load cannot
                        // request the same page twice; handleUpdateNews sets it again from the
                        // result.
                        hasNextPage = false
                        executeProgressDialog()
                        // Prefix increment: with page at 1 this requests page 2 and stores 2.
                        viewModel.getUpdateNews(selectedCategoryIdx, ++page)
                    }
                }
            }
        }

        executeProgressDialog()
        viewModel.getPageInfo()
    }

    private fun handleUpdateNews(updateNews: Array<UpdateNewsInfo>?) {
        // A null response is treated as an empty page.
        val tmpList = updateNews?.toMutableList() ?: mutableListOf()

        // A full page suggests more exist. With sizePerPage 20, a page of 20 sets true and a page
        // of 7 sets false.
        hasNextPage = tmpList.size == bind.recycler.sizePerPage

        val adapter = bind.recycler.adapter as? ParentsNewHomeUpdateNewsMoreAdapter
        // The adapter is null on the first load and after a category click clears it, so that page
        // starts a new list instead of being appended.
        if (adapter == null) {
            bind.recycler.adapter = ParentsNewHomeUpdateNewsMoreAdapter(tmpList).apply {
                // Tapping an item opens its executeUrl in the web view, titled with its category;
                // items with a null or empty URL do nothing.
                completion = { updateNewsInfo ->
                    if (!updateNewsInfo.executeUrl.isNullOrEmpty()) {
                        CommonWebViewActivity.startActivity(
                            context = this@ParentsNewHomeUpdateNewsMoreActivity,
                            url = updateNewsInfo.executeUrl,
                            title = updateNewsInfo.categoryTitle,
                            hideAppbar = false
                        )
                    }
                }
            }
        } else {
            // Later pages of the same category are appended to the existing adapter.
            adapter.addItemList(tmpList)
        }

        // Switches between the list and the empty-state view after every result, including an
        // empty first page.
        if (bind.recycler.isEmpty()) {
            bind.recycler.visibility = View.GONE
            bind.notExist.visibility = View.VISIBLE
        } else {
            bind.recycler.visibility = View.VISIBLE
            bind.notExist.visibility = View.GONE
        }
    }

    private fun handleCategories(categories: Array<UpdateNewsCategoryInfo>?) {
        // Without categories the screen cannot work, so it shows an error toast and closes.
        if (categories.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        } else {
            drawCategories(categories)
        }
    }

    private fun drawCategories(categories: Array<UpdateNewsCategoryInfo>) {
        // Cleared first because every chip click redraws the whole row.
        bind.categoryList.removeAllViews()

        // Converts 8dp to pixels; for example, a density of 2.75 gives 22 px.
        val marginEnd = (8 * resources.displayMetrics.density).toInt()

        categories.forEachIndexed { index, item ->
            val itemBinding = ViewParentsHomeUpdateNewsMoreCategoryItemBinding.inflate(
                LayoutInflater.from(this@ParentsNewHomeUpdateNewsMoreActivity),
                null,
                false
            )
            itemBinding.root.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every chip except the last gets the end margin, so there is no trailing gap.
                if (index != categories.lastIndex) {
                    setMargins(0, 0, marginEnd, 0)
                }
            }
            itemBinding.categoryTitle.text = item.categoryTitle
            // The selected chip gets a dark background with white text; the others are inverted.
            if (item.idx == selectedCategoryIdx) {
                itemBinding.root.updateBackgroundColor(Color.parseColor("#3c3c3c"))
                itemBinding.categoryTitle.setTextColor(Color.parseColor("#ffffff"))
            } else {
                itemBinding.root.updateBackgroundColor(Color.parseColor("#ffffff"))
                itemBinding.categoryTitle.setTextColor(Color.parseColor("#3c3c3c"))
            }
            itemBinding.root.setOnClickListener {
                selectedCategoryIdx = item.idx
                drawCategories(categories)
                // Dropping the adapter makes the next handleUpdateNews build a new list, not
                // append to the old category's items.
                bind.recycler.adapter = null
                page = 1
                hasNextPage = false
                executeProgressDialog()
                viewModel.getUpdateNews(selectedCategoryIdx, page)
            }
            bind.categoryList.addView(itemBinding.root)
        }
    }
}
