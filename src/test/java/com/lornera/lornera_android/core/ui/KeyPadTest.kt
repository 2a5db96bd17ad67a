/*
 * Clicks the keys of PasswordKeyPadView and MoneyKeyPadView, found by id, and checks what their
 * listeners receive. The password pad reports its whole current text after each change. The money
 * pad reports a fixed amount for each key.
 */
package com.lornera.lornera_android.core.ui

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.lornera.lornera_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key pads of the payment password screens and of the money charge screen. */
@RunWith(RobolectricTestRunner::class)
class KeyPadTest {

    @Test
    fun passwordPadReportsTheDigitsAndBackspaceStopsAtEmpty() {
        val pad = PasswordKeyPadView(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()
        pad.setOnChangedKeyListener(object : PasswordKeyPadView.KeyPadListener {
            override fun onChanged(text: String) { seen += text }
            override fun onError() {}
        })
        // Traced: 7 gives "7" and 0 gives "70". Two backspaces give "7" then "", and a third
        // backspace on empty text reports nothing, so these six clicks yield five entries. Then 9
        // gives "9".
        listOf(R.id.key_pad_seven, R.id.key_pad_zero, R.id.key_pad_backspace, R.id.key_pad_backspace, R.id.key_pad_backspace, R.id.key_pad_nine)
            .forEach { pad.findViewById<View>(it)!!.performClick() }
        assertEquals(listOf("7", "70", "7", "", "9"), seen)

        // After clearKeyPad the next key starts a new text, so the pad reports "1" rather than
        // "91".
        pad.clearKeyPad()
        pad.findViewById<View>(R.id.key_pad_one)!!.performClick()
        assertEquals("1", seen.last())
    }

    @Test
    fun moneyPadGivesEachKeysAmount() {
        val pad = MoneyKeyPadView(RuntimeEnvironment.getApplication())
        val amounts = mutableListOf<Int>()
        // This key is clicked before any listener is set; the click must not fail, and it adds
        // nothing to amounts.
        pad.findViewById<View>(R.id.one_man)!!.performClick()
        pad.setOnClickAmountListener { amounts += it }
        listOf(R.id.one_man, R.id.three_man, R.id.five_man, R.id.ten_man, R.id.fifty_man, R.id.hundred_man)
            .forEach { pad.findViewById<View>(it)!!.performClick() }
        assertEquals(listOf(10000, 30000, 50000, 100000, 500000, 1000000), amounts)
    }
}
