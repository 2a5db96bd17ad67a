package com.lornera.lornera_android

import android.app.Activity
import com.lornera.lornera_android.common.splash.view.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import java.io.File

/**
 * The start command (see README): launches the app from SplashActivity against the stand-in API server,
 * follows the screens it opens, prints what each shows (with the dialogs open over it) and writes a PNG of
 * each, dialogs drawn over it, under target/screens/.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        StandInServer.startForApp().use {
            var screen: Activity? = AppDriver.launch(SplashActivity::class.java)
            var n = 0
            while (screen != null && n < 5) {
                if (!screen.isFinishing) {
                    println(AppDriver.describe(screen))
                    val png = File("target/screens/${n}-${screen.javaClass.simpleName}.png")
                    if (AppDriver.snapshot(screen, png)) println("(picture: $png)\n")
                }
                screen = if (screen.isFinishing) AppDriver.follow(screen) else null
                n++
            }
        }
    }
}
