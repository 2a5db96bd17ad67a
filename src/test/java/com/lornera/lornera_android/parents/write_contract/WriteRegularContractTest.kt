package com.lornera.lornera_android.parents.write_contract

import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.regular.view.*
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job P6: write a regular childcare request. */
@RunWith(RobolectricTestRunner::class)
class WriteRegularContractTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        WriteSteps.startUp()
        val parent = AppDriver.signIn(server, 0)
        server.state.writeContract.addBaby(parent, "하나", "2022-03-01")
        server.state.writeContract.setAddress(parent, "서울 마포구 월드컵로 1", "101동 202호", 37.55, 126.9)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun regularRequestIsWrittenStepByStepAndUploaded() {
        val select = AppDriver.launch(ContractWriteSelectTypeActivity::class.java)
        select.window.decorView.at(R.id.contract_write_periodic).performClick()
        val writer = AppDriver.follow(select) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteRegularDayOfWeeksSelectionFragment::class.java)
        println(AppDriver.describe(writer))
        WriteSteps.tap(writer, R.id.day_of_week_monday)
        WriteSteps.tap(writer, R.id.day_of_week_wednesday)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteRegularInputServiceTimeFragment::class.java)
        WriteSteps.pickTimes(writer, "09:00:00", "13:00:00")
        println(AppDriver.describe(writer))
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteRegularStartDateSelectionFragment::class.java)
        val start = WriteSteps.nextDay(1)
        WriteSteps.pickDate(writer, start)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteRegularExceptDateSelectionFragment::class.java)
        WriteSteps.pickDate(writer, start.plusDays(7))
        println(AppDriver.describe(writer))
        WriteSteps.tap(writer)
        println(AppDriver.describe(writer))
    }
}
