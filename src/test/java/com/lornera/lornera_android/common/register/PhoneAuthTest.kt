package com.lornera.lornera_android.common.register

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.PersonalEmailCheckFragment
import com.lornera.lornera_android.common.register.view.PersonalIdentificationConfirmFragment
import com.lornera.lornera_android.core.receiver.IdentityVerificationCodeReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Phone authentication with the code the server sends by SMS, typed or read from the SMS. */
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
    fun aWrongCodeIsRefusedAndTheCodeReadFromTheSmsGoesOn() {
        val register = RegisterSteps.openRegistration(0)
        RegisterSteps.identify(register, "김부모", "01098765432")

        RegisterSteps.typeSmsCode(register, server, "01098765432", wrong = true)
        AppDriver.idleUntil { register.bind.registerTitle.text.endsWith("(1/3)") }
        assertEquals("인증 번호가 일치하지 않습니다. (1/3)", register.bind.registerTitle.text.toString())
        val confirm = register.step<PersonalIdentificationConfirmFragment>()
        assertEquals("", confirm.bind.personalIdentificationInput.inputView.text.toString())

        // The SMS with the code arrives: the code is read from it and submitted. (Robolectric has no Play services
        // to start the SMS retriever: the receiver is registered as the app does once it has started.)
        register.registerReceiver(IdentityVerificationCodeReceiver(), IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        val code = server.state.smsCodes.getValue("01098765432")
        register.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "[Web발신]\n로네라 인증번호 [$code]를 입력해 주세요."), SmsRetriever.SEND_PERMISSION)
        register.step<PersonalEmailCheckFragment>()
        assertEquals(code, server.lastRequest("parents/sign_up/check/result").param("cert_code"))
    }
}
