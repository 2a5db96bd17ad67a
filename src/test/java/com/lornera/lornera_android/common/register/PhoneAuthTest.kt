package com.lornera.lornera_android.common.register

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.PersonalEmailCheckFragment
import com.lornera.lornera_android.common.register.view.PersonalIdentificationConfirmFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job C5: phone authentication with the code the server sends by SMS. */
@RunWith(RobolectricTestRunner::class)
class PhoneAuthTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aWrongCodeIsRefusedAndTheSentCodeGoesOn() {
        val register = RegisterSteps.openRegistration(0)
        RegisterSteps.identify(register, "김부모", "01098765432")

        RegisterSteps.typeSmsCode(register, server, "01098765432", wrong = true)
        AppDriver.idleUntil { register.bind.registerTitle.text.endsWith("(1/3)") }
        assertEquals("인증 번호가 일치하지 않습니다. (1/3)", register.bind.registerTitle.text.toString())
        val confirm = register.step<PersonalIdentificationConfirmFragment>()
        assertEquals("", confirm.bind.personalIdentificationInput.inputView.text.toString())

        RegisterSteps.typeSmsCode(register, server, "01098765432")
        register.step<PersonalEmailCheckFragment>()
        assertTrue(server.received().count { it.path.endsWith("parents/sign_up/check/result") } == 2)
    }
}
