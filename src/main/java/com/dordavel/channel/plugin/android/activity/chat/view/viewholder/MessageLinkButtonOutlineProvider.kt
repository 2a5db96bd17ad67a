/*
 * Gives a view a rounded-rectangle outline that covers its current width and height, with a 12dp
 * corner radius converted to pixels through the held context. The platform asks for this outline
 * when it draws shadows or clips to the outline.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import com.dordavel.channel.plugin.android.util.Utils

class MessageLinkButtonOutlineProvider(private val context: Context) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // With no view there are no bounds to measure, so the outline is left untouched.
        if (view == null) return
        val width = view.width
        val height = view.height
        val dpToPx = Utils.dpToPx(context, 12f)
        outline?.setRoundRect(0, 0, width, height, dpToPx)
    }
}
