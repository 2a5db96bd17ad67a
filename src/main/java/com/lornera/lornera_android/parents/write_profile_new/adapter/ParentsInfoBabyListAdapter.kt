/*
 * Binds a list of baby profiles into rows showing a photo, a styled name and a birth-date line.
 * Each row sends three kinds of taps to one listener: a row tap with its position, and remove and
 * modify taps told apart by integer codes. Item ids come from the item's own fields, which lets
 * the RecyclerView match rows across updates.
 */
package com.lornera.lornera_android.parents.write_profile_new.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.databinding.ViewParentsInfoBabyItemBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils

class ParentsInfoBabyListAdapter(
    val babyList: List<BabyInfoModel>,
    val listener: RecyclerViewClickListener<BabyInfoModel>
) : BaseAdapter<BabyInfoModel, ParentsInfoBabyListAdapter.ViewHolder>(babyList as MutableList<BabyInfoModel?>){

    init {
        // With stable ids, the RecyclerView uses getItemId below to tell which rows are the same
        // item between changes.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = babyList[position]
        // The id is the hash of all shown fields joined with "_", so editing any one of them, such
        // as the name, gives a new id. Two items with identical fields get the same id.
        return (item.idx + "_" + item.name + "_" + item.sex + "_" + item.age + "_" + item.birthDate + "_" + item.profileImage?.thumbnailUri).hashCode().toLong()
    }

    inner class ViewHolder(val bind: ViewParentsInfoBabyItemBinding)
        : ExtensionViewHolder<BabyInfoModel>(bind.root) {

        private val context = itemView.context

        private val profileImageView = bind.babyImageView
        private val babyNameView = bind.babyNameView
        private val babyBirthDateView = bind.babyBirthDateView
        private val removeButtonView = bind.babyRemoveButton
        private val modifyButtonView = bind.babyModifyButton

        override fun bindTo(viewType: Int, item: BabyInfoModel, currentPosition: Int, payloads: MutableList<Any>) {
            val profileImage = item.profileImage?.thumbnailUri
            // A recycled row whose tag differs from the new thumbnail URI has its image cleared,
            // so it does not keep showing the previous item's picture.
            if (profileImageView.tag != profileImage){
                profileImageView.setImageResource(0)
            }
            if (profileImage.isNullOrEmpty()){
                // With no thumbnail, sex 0 shows the boy placeholder and any other value shows the
                // girl placeholder.
                ImageUtils.setImageIntoView(context, if (item.sex == 0) R.drawable.ic_baby_boy_normal else R.drawable.ic_baby_girl_normal, profileImageView)
            }else{
                ImageUtils.setImageIntoView(context, profileImage, profileImageView)
            }
            // The sex text is passed a second time with a colour resource as the part of the label
            // to style.
            babyNameView.text = StringUtils.setTextStyle(context, "${item.name} ${item.getSexText()}", item.getSexText(), R.color.baby_sex_color, null, null)
            babyBirthDateView.text = if (item.isPregnant == 1){
                "출산 예정"
            }else {
                // A midnight time is appended to birthDate before formatting it as "yyyy.MM.dd"
                // plus a suffix; isPregnant equal to 1 shows a fixed label instead.
                DateUtils.getDateWithFormat("${item.birthDate} 00:00:00", "yyyy.MM.dd") + "년생"
            }

            itemView.setOnClickListener {
                listener.onItemClicked(currentPosition, item)
            }

            removeButtonView.setOnClickListener {
                // Code 0 means remove and code 1 (below) means modify.
                listener.onItemClickedType(0, item)
            }

            modifyButtonView.setOnClickListener {
                listener.onItemClickedType(1, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewParentsInfoBabyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
