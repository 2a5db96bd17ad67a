package com.lornera.lornera_android.parents.write_contract

import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.contract_manage.view.SelectContractTypeBottomSheet
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job P5: choose what to request. */
@RunWith(RobolectricTestRunner::class)
class ChooseRequestTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        WriteSteps.startUp()
        AppDriver.signIn(server, 0)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun childcareOpensTheTypeChoiceWithTheServersCategories() {
        val host = AppDriver.launch(AppCompatActivity::class.java)
        SelectContractTypeBottomSheet.newInstance().show(host.supportFragmentManager, null)
        AppDriver.idleUntil { server.lastRequest("kb-small-business/parents/my/activation-status") != null }
        AppDriver.idleUntil { server.received().size >= 3 }
        WriteSteps.dialog(host).at(R.id.lornera_service).at(R.id.service_menu_button).performClick()
        val select = AppDriver.follow(host) as ContractWriteSelectTypeActivity
        AppDriver.idleUntil { AppDriver.describe(select).contains("한 달 이상 꾸준히") }
        println(AppDriver.describe(select))

        select.window.decorView.at(R.id.contract_write_periodic).performClick()
        val next = AppDriver.awaitNextStarted(select)
        assertEquals(WriteRegularContractActivity::class.java.name, next?.component?.className)
        assertTrue(AppDriver.describe(select).contains("하루만 필요할 때"))
    }
}
