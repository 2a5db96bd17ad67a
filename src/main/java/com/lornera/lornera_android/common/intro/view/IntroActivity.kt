/*
 * Shows the entry screen where a user picks the parent or sitter path and sends each tap either to
 * a landing web page or, in developer mode with auto login on, to a developer screen. On creation
 * it passes an intro step to the view model and lets the window draw under the system bars. It
 * then pads the logo and sitter button by the status and navigation bar heights, and asks for
 * notification permission. That request goes through an explanation dialog until a preference flag
 * is set. Each role tap passes that role's type and a landing step to the same view model call
 * before leaving.
 */
package com.lornera.lornera_android.common.intro.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.intro.viewmodel.IntroViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityIntroBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DeveloperModePreferenceUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity

class IntroActivity : BaseActivity<ActivityIntroBinding>(), View.OnClickListener {

    private val viewModel: IntroViewModel by viewModels()

    companion object {
        // Takes Any so that Fragment and Activity callers share one entry point, and any other
        // type starts nothing. With newTask the intent gets new-task and clear-task flags so the
        // intro becomes the only screen in a fresh task, and the return skips the plain start
        // below.
        fun startActivity(context: Any, newTask: Boolean = false) {
            if (context is Fragment) {
                if (newTask) {
                    context.startActivity(
                        context.requireActivity()
                            .intentFor<IntroActivity>()
                            .newTask()
                            .clearTask()
                    )
                    return
                }
                context.requireActivity().startActivity<IntroActivity>()
            }
            // A Fragment is never an Activity, so a Fragment caller that falls through to here
            // starts no second screen.
            if (context is Activity) {
                if (newTask) {
                    context.startActivity(context.intentFor<IntroActivity>().newTask().clearTask())
                    return
                }
                context.startActivity<IntroActivity>()
            }
        }
    }

    /**
     * Supplies the view binding that BaseActivity exposes as bind, which every view access below
     * depends on.
     */
    override fun inflateBinding(): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearLightNavigationBar()
        setLightStatusBar()

        // 해당 유저의 현재 인트로 단계 체크
        viewModel.checkSignUpStep(
            belongTo = 2,
            tokenId = uuid,
            nextStep = SignUpCheckType.ENTER_INTRO.step
        )

        // Both role buttons route through this activity's onClick, which dispatches by view id.
        bind.parentsUser.setOnClickListener(this@IntroActivity)
        bind.sitterUser.setOnClickListener(this@IntroActivity)

        // The developer button only gets a listener in developer mode, and onClick checks the mode
        // again before opening the developer screen.
        if (CommonUtils.isDeveloperMode()) {
            bind.openDeveloper.setOnClickListener(this@IntroActivity)
            bind.openDeveloper.visibility = View.VISIBLE
        } else {
            bind.openDeveloper.visibility = View.GONE
        }

        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the status and navigation bars.
        // Without the two margin adjustments below, the logo would sit under the status bar and
        // the sitter button under the navigation bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // 상태바와 겹치지 않도록 조정
        with(bind.logoView) {
            // The hard cast throws if the params are not margin params, so the safe casts in the
            // arguments never fall back to 0 here. For example, a 24 px top margin and a 63 px
            // status bar give 87 px.
            val layoutParams = bind.logoView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                0,
                ((bind.logoView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ViewUtils.getStatusBarHeight(this@IntroActivity),
                0,
                0
            )
            // Reassigning layoutParams requests a new layout with the changed margin.
            this.layoutParams = layoutParams
        }

        with(bind.sitterUser) {
            // Keeps the left, top and right margins and adds only the navigation bar height to the
            // bottom one.
            val layoutParams = bind.sitterUser.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                (bind.sitterUser.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (bind.sitterUser.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                (bind.sitterUser.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                ((bind.sitterUser.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ViewUtils.getNavigationBarHeight(this@IntroActivity)
            )
            this.layoutParams = layoutParams
        }

        ImageUtils.setImageIntoView(this@IntroActivity, R.drawable.img_intro_background, bind.backgroundView)

        // Until the flag is stored, a dialog appears before the request. Its callback sets the
        // flag before requesting, so later launches go straight to the request in the else branch.
        if (!PreferenceUtils.getBoolean(this@IntroActivity, "showAuthorityPopup")) {
            // 권한 요청
            AuthorityCheckDialog
                .newInstance {
                    PreferenceUtils.putBoolean(this@IntroActivity, "showAuthorityPopup", true)
                    // with may return null, and the safe calls then skip the request without
                    // error.
                    PermissionCheckUtils.with(this@IntroActivity)
                        ?.setPermissionList(*PermissionCheckUtils.POST_NOTIFICATION_PERMISSIONS)
                        ?.requestDirectPermission()
                }
                .show(supportFragmentManager, null)
        } else {
            PermissionCheckUtils.with(this@IntroActivity)
                ?.setPermissionList(*PermissionCheckUtils.POST_NOTIFICATION_PERMISSIONS)
                ?.requestDirectPermission()
        }
    }

    /**
     * Null views are ignored, and a view whose id matches none of the three branches does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                bind.openDeveloper.id -> {
                    if (CommonUtils.isDeveloperMode()) {
                        // Class.forName resolves the developer screen by name at run time and
                        // throws ClassNotFoundException if that class is absent.
                        startActivity(
                            Intent(
                                this@IntroActivity,
                                Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
                            )
                        )
                    }
                }

                bind.parentsUser.id -> {
                    if (CommonUtils.isDeveloperMode()) {
                        // With AUTO_LOGIN set in developer mode, this stores the parent type and
                        // opens the developer screen with the AUTO_LOGIN extra. The return then
                        // skips the sign-up step call and the landing page.
                        if (DeveloperModePreferenceUtils.getBoolean(this@IntroActivity, "AUTO_LOGIN")) {
                            PreferenceUtils.putInt(this@IntroActivity, "userType", UserType.PARENT.intType)
                            startActivity(
                                Intent(
                                    this@IntroActivity,
                                    Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
                                ).putExtra("AUTO_LOGIN", true)
                            )
                            return
                        }
                    }
                    // Passes the parent type and the landing step to the view model before the web
                    // page opens.
                    viewModel.checkSignUpStep(
                        belongTo = UserType.PARENT.intType,
                        tokenId = uuid,
                        nextStep = SignUpCheckType.ENTER_LANDING.step
                    )
                    // Opens the parent landing page in the shared web view screen.
                    CommonWebViewActivity.startActivity(
                        this@IntroActivity,
                        "https://www.service.example/parents_landing?type=channel-talk",
                        null,
                        true
                    )
                }

                bind.sitterUser.id -> {
                    if (CommonUtils.isDeveloperMode()) {
                        // Same shortcut as the parent branch, but it stores the sitter type
                        // instead.
                        if (DeveloperModePreferenceUtils.getBoolean(this@IntroActivity, "AUTO_LOGIN")) {
                            PreferenceUtils.putInt(this@IntroActivity, "userType", UserType.SITTER.intType)
                            startActivity(
                                Intent(
                                    this@IntroActivity,
                                    Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
                                ).putExtra("AUTO_LOGIN", true)
                            )
                            return
                        }
                    }
                    viewModel.checkSignUpStep(
                        belongTo = UserType.SITTER.intType,
                        tokenId = uuid,
                        nextStep = SignUpCheckType.ENTER_LANDING.step
                    )
                    // Opens the sitter landing page, whose address differs from the parent one.
                    CommonWebViewActivity.startActivity(
                        this@IntroActivity,
                        "https://www.service.example/landing?type=channel-talk",
                        null,
                        true
                    )
                }
            }
        }
    }

}
