/*
 * Shows the parent registration tutorial as swipeable pages, where each item is a drawable
 * resource id that also selects the page's text. onCreateViewHolder inflates one page layout per
 * holder, and bindTo passes the item to setLayout. setLayout fills in the page number, optional
 * subtitle, styled title and poster image for the four known ids. Holders are reused, so every
 * branch sets each view it touches explicitly instead of relying on the inflated defaults.
 */
package com.lornera.lornera_android.common.register.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewParentsTutorialVideoBinding
import com.lornera.lornera_android.utils.StringUtils

/**
 * The same list is handed to BaseAdapter as its item data.
 */
class ParentsTutorialAdapter(val list: List<Int>) : BaseAdapter<Int, ParentsTutorialAdapter.ViewHolder>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewParentsTutorialVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind: ViewParentsTutorialVideoBinding) : ExtensionViewHolder<Int>(bind.root) {
        private val context = bind.root.context

        /**
         * itemType, position and obtainPosition are ignored here, so the page shown depends on
         * data alone.
         */
        override fun bindTo(itemType: Int, data: Int, position: Int, obtainPosition: MutableList<Any>) {
            setLayout(data)
        }

        /**
         * 포지션에 따라 다르게 보이도록 레이아웃 설정
         */
        private fun setLayout(tutorialResId: Int) {
            // Resets the scroll offset left over from the page this recycled view showed last.
            bind.scrollView.scrollTo(0, 0)
            val fontMedium = R.font.noto_sans_medium
            // Each branch matches one tutorial drawable. For example,
            // img_parents_register_tutorial_2 gives page "03", shows the tutorial_page_sub_2
            // subtitle and builds a two-part title.
            when (tutorialResId) {
                R.drawable.img_parents_register_tutorial_0 -> {
                    bind.parentsTutorialPage.text = "01"
                    bind.parentsTutorialSubTitle.apply {
                        text = context.getString(R.string.tutorial_page_sub_1)
                        visibility = View.VISIBLE
                    }
                    // The title is built in two separately styled parts, each with its own
                    // highlighted substring. TextUtils.concat joins them and keeps the styling
                    // spans of both parts.
                    val title1 = StringUtils.setTextStyle(context, "돌봄이 필요한 날짜와 주소, 상세내용을\n", "날짜와 주소, 상세내용", null, fontMedium, null)
                    val title2 = StringUtils.setTextStyle(context, "입력해 신청서를 등록해 주세요.", "신청서를 등록", null, fontMedium, null)
                    bind.parentsTutorialTitle.text = TextUtils.concat(title1, title2)
                    bind.parentsTutorialPoster.setImageResource(R.drawable.img_parents_register_tutorial_0)
                }
                R.drawable.img_parents_register_tutorial_1 -> {
                    bind.parentsTutorialPage.text = "02"
                    // Hidden explicitly so that a subtitle set for page 01 or 03 does not stay
                    // visible when this holder is rebound.
                    bind.parentsTutorialSubTitle.visibility = View.GONE
                    bind.parentsTutorialTitle.text = StringUtils.setTextStyle(context, "신청서에 지원한 돌봄 선생님의\n프로필을 확인해 주세요.", "돌봄 선생님의\n프로필을 확인", null, fontMedium, null)
                    bind.parentsTutorialPoster.setImageResource(R.drawable.img_parents_register_tutorial_1)
                }
                R.drawable.img_parents_register_tutorial_2 -> {
                    bind.parentsTutorialPage.text = "03"
                    bind.parentsTutorialSubTitle.apply {
                        text = context.getString(R.string.tutorial_page_sub_2)
                        visibility = View.VISIBLE
                    }
                    val title1 = StringUtils.setTextStyle(context, "돌봄 선생님에게 궁금함 점이 있다면\n", "궁금함 점", null, fontMedium, null)
                    val title2 = StringUtils.setTextStyle(context, "대화를 신청해 이야기를 나눠보세요.", "대화를 신청", null, fontMedium, null)
                    bind.parentsTutorialTitle.text = TextUtils.concat(title1, title2)
                    bind.parentsTutorialPoster.setImageResource(R.drawable.img_parents_register_tutorial_2)
                }
                R.drawable.img_parents_register_tutorial_3 -> {
                    bind.parentsTutorialPage.text = "04"
                    bind.parentsTutorialSubTitle.visibility = View.GONE
                    bind.parentsTutorialTitle.text = StringUtils.setTextStyle(context, "매칭이 완료되면 약속된 시간에\n돌봄 선생님이 방문하게 돼요.", "돌봄 선생님이 방문", null, fontMedium, null)
                    bind.parentsTutorialPoster.setImageResource(R.drawable.img_parents_register_tutorial_3)
                }
                else -> {
                    // Ids outside the four pages show the page-0 container in place of the video
                    // container.
                    bind.parentsTutorialPage0Container.visibility = View.VISIBLE
                    bind.parentsTutorialVideoContainer.visibility = View.GONE
                }
            }
            // This runs after the when block. For any nonzero id, including one that reached the
            // else branch, it switches back to the video container, so only an id of 0 keeps the
            // page-0 container.
            if (tutorialResId != 0) {
                bind.parentsTutorialPage0Container.visibility = View.GONE
                bind.parentsTutorialVideoContainer.visibility = View.VISIBLE
            }
        }
    }
}
