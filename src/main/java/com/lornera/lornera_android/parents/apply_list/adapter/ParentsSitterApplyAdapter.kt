package com.lornera.lornera_android.parents.apply_list.adapter

import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.parents.apply_list.view.ParentsSitterApplyView
import com.sendbird.android.channel.GroupChannel

class ParentsSitterApplyAdapter(
    val applicantList: List<AppliedSitterInfoModel>,
    val enabledPremium: Boolean
) : BaseAdapter<AppliedSitterInfoModel, ParentsSitterApplyAdapter.ViewHolder>(applicantList as MutableList<AppliedSitterInfoModel?>) {
    companion object {
        const val SITTER_INFO = 0
        const val MATCH = 1
        const val DECLINE = 2
        const val CONFIRM_SITTER = 3
        const val CHAT = 4
    }

    private var listener: ((listIndex: Int, sitterApplyInfo: AppliedSitterInfoModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val info = applicantList[position]
        return "${info.idx}_${info.cscidx}".hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ParentsSitterApplyView(parent.context))
    }

    fun setListener(listener: ((listIndex: Int, sitterApplyInfo: AppliedSitterInfoModel) -> Unit)?) {
        this.listener = listener
    }

    fun setExistsUnreadMessages(
        existsUnreadMessageList: List<GroupChannel>?
    ) {
        applicantList.forEach { sitter ->
            sitter.existUnreadMessage =
                existsUnreadMessageList?.any { channel ->
                    channel.members.any { member -> member.userId == sitter.email }
                } ?: false
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val sitterInfoView: ParentsSitterApplyView
    ): ExtensionViewHolder<AppliedSitterInfoModel>(sitterInfoView) {
        override fun bindTo(
            viewType: Int,
            item: AppliedSitterInfoModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            sitterInfoView.setListener { listIndex, sitterApplyInfo ->
                listener?.invoke(listIndex, sitterApplyInfo)
            }
            sitterInfoView.setCurrentPosition(currentPosition)
            sitterInfoView.enablePremium(enabledPremium)
            if (enabledPremium) {
                val sectionInfo = findSectionByPosition(currentPosition)
                sitterInfoView.setSectionInfo(sectionInfo)
                sitterInfoView.setSitterInfo(item)
            } else {
                sitterInfoView.setSitterInfo(item)
            }
        }
    }
}
