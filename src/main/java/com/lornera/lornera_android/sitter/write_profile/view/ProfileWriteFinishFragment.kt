/*
 * Final screen of the profile-writing flow, offering two ways onward. Either button first posts
 * SendNextPageEvent and then starts another activity from this fragment: the editable profile for
 * one, the additional profile for the other.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentProfileWriteFinishBinding
import com.lornera.lornera_android.sitter.additional_profile.view.AdditionalProfileActivity
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.view.SitterEditableProfileActivity
import org.greenrobot.eventbus.EventBus

// 프로필 입력 완료 프래그먼트
class ProfileWriteFinishFragment : BaseFragment<FragmentProfileWriteFinishBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = ProfileWriteFinishFragment()
    }

    override fun inflateBinding(): FragmentProfileWriteFinishBinding {
        return FragmentProfileWriteFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share onClick, which tells them apart by view id.
        bind.goMyProfileButton.setOnClickListener(this)
        bind.writeIntroduceButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.goMyProfileButton.id -> {
                // 나의 프로필로 이동
                EventBus.getDefault().post(Event.SendNextPageEvent())
                // Both buttons post the same event, so a subscriber cannot tell from the event
                // alone which destination was chosen.
                SitterEditableProfileActivity.startActivity(this)
            }
            bind.writeIntroduceButton.id -> {
                // 추가 소개하러 가기
                EventBus.getDefault().post(Event.SendNextPageEvent())
                AdditionalProfileActivity.startActivity(this)
            }
        }
    }
}
