/*
 * Shows a full-screen bottom dialog that lists permissions with their purposes and runs a
 * caller-supplied callback when the confirm view is clicked. newInstance stores the callback.
 * onViewCreated dismisses at once if there is no callback; otherwise it makes the dialog
 * non-cancelable, wires the confirm click and fills the container from lazyAuthorityInfo. onClick
 * runs the callback before dismissing, so the callback fires only on confirm.
 */
package com.lornera.lornera_android.common.intro.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogAuthorityCheckBinding
import com.lornera.lornera_android.databinding.ViewAuthorityItemBinding

class AuthorityCheckDialog :
    BaseBottomDialogFragment<DialogAuthorityCheckBinding>(),
    View.OnClickListener {

    /**
     * Set only through newInstance and never saved to a Bundle, so a dialog the system recreates
     * finds it null and closes itself in onViewCreated.
     */
    private var completion: (() -> Unit)? = null

    /**
     * Each Triple is (optional flag, title, description), built once on first access. Below API 33
     * there are six entries; from API 33 the file-and-media entry is skipped, leaving five.
     */
    private val lazyAuthorityInfo: List<Triple<Boolean, String, String>> by lazy {
        mutableListOf<Triple<Boolean, String, String>>().apply {
            val photoDescription = "사진, 파일을 전송하거나 저장하기 위해 사용"
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) this.add(Triple(true, "파일 및 미디어 권한", photoDescription))
            this.add(Triple(true, "카메라 권한", "사진 촬영, 영상통화 기능을 제공하기 위해 사용"))
            this.add(
                Triple(true, "마이크, 전화 권한", "영상통화 기능을 제공하기 위해 사용")
            )
            this.add(
                Triple(
                    true,
                    "근처 기기 권한",
                    "영상통화 시 무선 이어폰/헤드폰을 원활하게 제공하기 위해 사용"
                )
            )
            this.add(Triple(true, "신체 활동 권한", "만보기의 걸음수 측정 기능을 제공하기 위해 사용"))
            this.add(Triple(true, "위치 권한", "사용자 요청에 따라 현재 위치를 제공하기 위해 사용"))
        }
    }

    override fun inflateBinding(): DialogAuthorityCheckBinding = DialogAuthorityCheckBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return bind.run { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a callback there is nothing to confirm, so setup is skipped; dismiss() returns
        // Unit, which is why it can be returned here.
        if (completion == null) return dismiss()

        applyNavigationBarInsetPadding(bind.inner)
        // With cancel and outside touch disabled, the confirm view is this code's only way to
        // close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        bind.confirmView.setOnClickListener(this)

        handleAuthorityList()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // Runs in onStart because the dialog window exists by then; MATCH_PARENT in both
        // directions overrides the theme's size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onClick(v: View?) {
        // Ignores clicks from any other view that might share this listener.
        if (v?.id != bind.confirmView.id) return
        completion?.invoke()
        dismiss()
    }

    private fun handleAuthorityList() {
        // Clearing first keeps a repeated call from duplicating the rows.
        bind.containerView.removeAllViews()
        // Converts 18dp to pixels; for example, density 2.75 gives 49.5, which is truncated to 49
        // px.
        val bottomMargin = requireContext().resources.displayMetrics.density * 18f
        val bottomMarginToInt = bottomMargin.toInt()

        // The local bind shadows the dialog's binding, so this.bind means the dialog's. Inflating
        // with attachToParent false and then calling addView adds each row exactly once.
        lazyAuthorityInfo.forEach { info ->
            val bind = ViewAuthorityItemBinding.inflate(
                layoutInflater, this.bind.containerView, false
            )
            bind.root.setPadding(0, 0, 0, bottomMarginToInt)
            // Every entry's flag is true, so every title gets the suffix.
            bind.title.text = if (info.first) "${info.second} (선택)" else info.second
            bind.content.text = info.third
            this.bind.containerView.addView(bind.root)
        }
    }

    override fun getTheme(): Int = R.style.AuthorityCheckDialogTheme

    companion object {
        fun newInstance(completion: (() -> Unit)? = null) = AuthorityCheckDialog().apply {
            this.completion = completion
        }
    }
}
