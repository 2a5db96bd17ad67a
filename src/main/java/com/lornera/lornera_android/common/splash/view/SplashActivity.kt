/*
 * Decides at launch whether the user goes to the intro screen or the main screen. onCreate first
 * observes the view model's auto-login result, then records any referrer. A user of type UNKNOWN
 * goes straight to the intro; any other user starts an auto-login request. A null result shows a
 * toast and closes the app screen; an empty token leads to the intro; a non-empty token leads to
 * the main page.
 */
package com.lornera.lornera_android.common.splash.view

import android.os.Bundle

import androidx.activity.viewModels

import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.splash.viewmodel.SplashViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.LinksUtils
import com.lornera.lornera_android.utils.PreferenceUtils

import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor

class SplashActivity: BaseActivity<Nothing>() {

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Throws whenever called, since the Nothing binding type means no layout exists to inflate.
     */
    override fun inflateBinding(): Nothing {
        throw Exception("SplashActivity should not be inflated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 오토로그인 결과 관찰
        viewModel.autoLoginResult.observe(this) { handleAutoLoginResult(it) }

        // 추천인 코드 등록
        LinksUtils.handleReferrer(applicationContext)

        // 유저 타입 분기 : 비로그인 유저는 IntroPage로 이동, 로그인 유저는 오토로그인 수행
        if (userType == UserType.UNKNOWN) {
            startIntroPage()
        } else {
            // Skips a repeat request after recreation once a result is already held.
            if (savedInstanceState == null || viewModel.autoLoginResult.value == null) {
                viewModel.requestAutoLogin(uuid, userType)
            }
        }
    }

    // 오토로그인 결과 핸들링
    private fun handleAutoLoginResult(token: String?) {
        if (token == null) {
            toast("네트워크 연결상태가 좋지않아요. 다시 접속을 시도해 주세요.")
            finish()
            return
        }
        // The token is stored even when empty, before the branch below.
        BaseApplication.instance?.updateUserToken(token)
        if (token.isEmpty()) {
            startIntroPage()
        } else {
            // 메인 페이지로 이동
            startMainPage()
        }
    }

    // 메인 페이지로 이동
    private fun startMainPage() {
        PreferenceUtils.putBoolean(this, "userLoginStatus", true)
        startActivity(intentFor<MainActivity>().clearTop())
        finish()
        // Passing zero for both animations drops the transition when the splash closes.
        overridePendingTransition(0, 0)
    }

    // IntroPage로 이동
    private fun startIntroPage() {
        PreferenceUtils.putBoolean(this, "userLoginStatus", false)
        startActivity(intentFor<IntroActivity>().clearTop())
        finish()
        overridePendingTransition(0, 0)
    }
}
