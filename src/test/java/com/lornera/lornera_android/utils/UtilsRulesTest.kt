package com.lornera.lornera_android.utils

import com.lornera.lornera_android.core.model.PushMessageModel
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.type.UserType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** The text rules screens show amounts and names with, and the rules pushes and links are routed by. */
@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {

    @Test
    fun stringRules() {
        // won marks: thousands separated, up to two decimals, anything else as it came
        assertEquals(listOf("1,234,567", "1.5", "0", "무료", ""), listOf("1234567", "1.5", " 0 ", "무료", null).map { StringUtils.setKoreanWonMark(it) })
        assertEquals(listOf("15", "4.5"), listOf("150000", "45000.0").map { StringUtils.getAmountWithWon(it) })
        assertEquals(listOf("4", "4.5"), listOf(4.0, 4.5).map { StringUtils.formatIntOrDoubleNumber(it) })
        assertEquals("10000", StringUtils.getIntValue("10,000원"))
        // Korean final consonant (받침) picks the particle: 현 has one, 수 and a Latin letter don't
        assertEquals(listOf(true, false, false), listOf('현', '수', 'a').map { StringUtils.isFinishJongsung(it) })
        // a lone jamo is still being typed; five same characters in a row are found
        assertEquals(listOf(true, false), listOf('가', 'ㄱ').map { StringUtils.isOneLetter(it) })
        assertEquals("11111", StringUtils.findConsecutiveLetters("ab11111c")?.value)
        assertNull(StringUtils.findConsecutiveLetters("aaaab"))
        // device name: the model alone when it already names the maker, capitalised
        ShadowBuild.setManufacturer("samsung"); ShadowBuild.setModel("SM-S918N")
        assertEquals("Samsung SM-S918N", StringUtils.getDeviceName())
        ShadowBuild.setManufacturer("Google"); ShadowBuild.setModel("Google Pixel 8")
        assertEquals("Google Pixel 8", StringUtils.deviceName)
    }

    @Test
    fun pushAndLinkRoutingRules() {
        // a shared push code goes to the first entry; -1 marks entries no push reaches
        assertEquals(LinksType.SITTER_APPLIED_CONTRACT_CONFIRM, LinksType.getActionByPushCode(30001))
        assertEquals(LinksType.MATCHING_COMPLETE, LinksType.getActionByPushCode(-1002))
        assertNull(LinksType.getActionByPushCode(-1))
        assertEquals(2001, LinksType.getPushCodeByAction("couponExpire"))
        // the push's contract index falls back to contract_idx, stored under "cidx"; its push_idx only when asked for
        val push = Gson().fromJson("""{"code":1001,"data":{"contract_idx":"12","push_idx":"9"}}""", PushMessageModel::class.java)
        val intent = LinksType.getPushIntent(push, false)!!
        assertEquals(listOf("appliedSitterList", "12", null), listOf("requestAction", "cidx", "pushIdx").map { intent.getStringExtra(it) })
        assertEquals("9", LinksType.getPushIntent(push, true)!!.getStringExtra("pushIdx"))
        assertNull(LinksType.getPushIntent(Gson().fromJson("""{"code":12345}""", PushMessageModel::class.java), true))
        // a link's host must match the user type; "common" is for everyone
        assertTrue(LinksUtils.isValidUser(UserType.SITTER, "common"))
        assertTrue(LinksUtils.isValidUser(UserType.PARENT, "parents"))
        assertFalse(LinksUtils.isValidUser(UserType.PARENT, "sitter"))
        assertFalse(LinksUtils.isValidUser(UserType.UNKNOWN, "parents"))
        // a push's notification id keeps clear of the app's fixed ids
        assertEquals(listOf(1000, 1009), listOf(null, 9).map { NotificationUtils.fromRemoteId(it) })
    }
}
