/*
 * Shows the introduction step of the sitter profile flow, where the next button only posts
 * SendNextPageEvent and leaves the page change to whoever handles that event.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentSitterProfileIntroBinding
import org.greenrobot.eventbus.EventBus

class ProfileIntroFragment: BaseFragment<FragmentSitterProfileIntroBinding>(), View.OnClickListener {

    override fun inflateBinding(): FragmentSitterProfileIntroBinding = FragmentSitterProfileIntroBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.sitterProfileIntroNextButton.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Guards the nullable view so the when block can compare ids directly.
        if(v == null) return

        when(v.id){
            // Nothing is saved here; unlike the career step, this page writes nothing into
            // InputedProfileModel before advancing.
            bind.sitterProfileIntroNextButton.id -> {
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
        }
    }
}
