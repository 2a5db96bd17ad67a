/*
 * Displays pre-matching contracts as a list whose null entries are drawn as a loading row, so null
 * in the list means "more is loading" rather than a missing contract. The same contracts list is
 * passed to BaseAdapter and read here by position for view types and stable ids. Contract rows are
 * ContractManageBeforeMatchingItemView instances that receive the entry and the current listener.
 * A row whose position equals the initial top position of the "appliedSection" or "defaultSection"
 * section also shows a helper title and text above it, with a section-specific top margin.
 */
package com.lornera.lornera_android.parents.contract_manage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.parents.contract_manage.view.ContractManageBeforeMatchingItemView

class ContractManageBeforeMatchingListAdapter(
    val contracts: MutableList<ContractInfoModel?>,
) : BaseAdapter<ContractInfoModel?, ExtensionViewHolder<ContractInfoModel?>>(
    contracts,
    false,
    true
) {
    companion object {
        private const val CONTRACT = 0
        private const val MORE = 1
    }

    /**
     * Passed to each item view at bind time, so rows bound before this is assigned keep the
     * earlier value until they are bound again.
     */
    var listener: ((Int, ContractInfoModel) -> Unit)? = null

    init {
        // Stable ids make RecyclerView use getItemId to match rows across changes, so those ids
        // must stay the same for the same contract.
        this.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val vo = contracts[position]
        // The id is the hash of the entry's type and idx joined by an underscore, e.g. type "A"
        // with idx 7 hashes "A_7". A null loading entry hashes "null_null", so every null row gets
        // the same id.
        return (vo?.getType().toString() + '_' + vo?.idx.toString()).hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks the loading row at the end of the list
        return if (contracts[position] == null) {
            MORE
        } else CONTRACT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExtensionViewHolder<ContractInfoModel?> {
        // Only view types 0 and 1 are produced by getItemViewType, so anything other than a
        // contract row becomes the loading row.
        return if (viewType == CONTRACT) {
            val itemView = ContractManageBeforeMatchingItemView(parent.context)
            ViewHolder(itemView)
        } else {
            val binding = ViewRecyclerviewLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MoreViewHolder(binding)
        }
    }

    /**
     * Binds the loading row and ignores the item, which is null for this row type.
     */
    inner class MoreViewHolder(
        val bind: ViewRecyclerviewLoadingBinding,
    ) : ExtensionViewHolder<ContractInfoModel?>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: ContractInfoModel?,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            // The animation starts at once only when the view is already on screen; otherwise it
            // waits until the view is attached.
            if (bind.loadingView.isAttachedToWindow) {
                bind.loadingView.startAnimation()
            } else {
                bind.loadingView.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself first, so the animation starts once, on the
                        // first attach after this bind.
                        bind.loadingView.removeOnAttachStateChangeListener(this)
                        bind.loadingView.startAnimation()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }

                })
            }
        }

    }

    /**
     * Binds a contract entry to its item view and decides whether that row shows a section helper
     * header.
     */
    inner class ViewHolder(
        private val root: ContractManageBeforeMatchingItemView,
    ) : ExtensionViewHolder<ContractInfoModel?>(root) {
        override fun bindTo(
            viewType: Int,
            item: ContractInfoModel?,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            item?.let {
                // Gives the item full width with wrap-content height inside FrameLayout-style
                // params.
                if (root.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                    root.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                root.setInfo(it)
                root.setClickListener(listener)

                // Sections come from BaseAdapter by name, and their topPositionWhenInitialized
                // values decide which rows get a header.
                val submittedSection = findSectionByName("appliedSection")
                val recruitingSection = findSectionByName("defaultSection")
                val helperTitleTextView = root.helperTitleTextView
                val helperContentTextView = root.helperContentTextView
                // If either section is not found, the header logic is skipped and the helper views
                // are left untouched.
                if (submittedSection == null || recruitingSection == null) return@let

                // Branches are tried in order, so if both sections report the same top position,
                // the applied-section header wins.
                when (currentPosition) {
                    submittedSection.topPositionWhenInitialized -> {
                        helperTitleTextView.text = "지원자가 있는 신청서"
                        helperTitleTextView.apply {
                            // Thirty dp converted to pixels, e.g. density 2.0 gives 60 px and
                            // density 3.0 gives 90 px.
                            val topMargin = (context.resources.displayMetrics.density * 30f).toInt()
                            val layoutParams =
                                this.layoutParams as ViewGroup.MarginLayoutParams
                            // Only the top margin changes; the other three margins are copied from
                            // the current params. The cast above throws if the title's params are
                            // not MarginLayoutParams.
                            layoutParams.setMargins(
                                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                                topMargin,
                                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                            )
                            this.layoutParams = layoutParams
                            this.visibility = View.VISIBLE
                        }

                        helperContentTextView.text = "*선생님을 선택하여 결제를 진행해 주세요."
                        helperContentTextView.visibility = View.VISIBLE
                    }

                    recruitingSection.topPositionWhenInitialized -> {
                        helperTitleTextView.text = "아직 지원자가 없어요!"
                        helperTitleTextView.apply {
                            // Smaller gap when there is no applied section above
                            val topMargin = if (submittedSection.topPositionWhenInitialized == -1) {
                                (context.resources.displayMetrics.density * 30f).toInt()
                            } else {
                                (context.resources.displayMetrics.density * 50f).toInt()
                            }
                            // With density 2.0 this gap is 60 px when the applied section's top is
                            // -1 and 100 px otherwise.
                            val layoutParams =
                                this.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(
                                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                                topMargin,
                                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                            )
                            this.layoutParams = layoutParams
                            this.visibility = View.VISIBLE
                        }

                        helperContentTextView.text = "*가능한 선생님을 매칭 중입니다."
                        helperContentTextView.visibility = View.VISIBLE
                    }

                    else -> {
                        // All other rows hide both helper views, so a recycled view that showed a
                        // header does not carry it over.
                        helperTitleTextView.visibility = View.GONE
                        helperContentTextView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
