// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which no registry serves: a small working blur (two box-blur passes, across then down).
package com.google.android.renderscript

import android.graphics.Bitmap

/**
 * Blurs with two box-blur passes, across each row and then down each column, with edge pixels
 * repeated. The Toolkit's own blur is Gaussian, so the falloff differs from it.
 */
object Toolkit {
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "radius should be between 1 and 25. $radius provided." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val across = IntArray(pixels.size)
        boxBlur(pixels, across, width, height, 1, width, radius)
        boxBlur(across, pixels, height, width, width, 1, radius)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Averages each channel over 2*radius+1 pixels along [lines] lines of [length] pixels; edges repeat. */
    private fun boxBlur(input: IntArray, output: IntArray, length: Int, lines: Int, step: Int, lineStep: Int, radius: Int) {
        val count = 2 * radius + 1
        for (line in 0 until lines) {
            val base = line * lineStep
            fun at(i: Int) = input[base + i.coerceIn(0, length - 1) * step]
            var a = 0; var r = 0; var g = 0; var b = 0
            for (k in -radius..radius) {
                val p = at(k)
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            for (i in 0 until length) {
                output[base + i * step] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
                val out = at(i - radius)
                val next = at(i + radius + 1)
                a += (next ushr 24) - (out ushr 24)
                r += ((next shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((next shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (next and 0xff) - (out and 0xff)
            }
        }
    }
}
