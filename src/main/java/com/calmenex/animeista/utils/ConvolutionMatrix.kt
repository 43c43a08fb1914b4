/*
 * Runs a square kernel over a bitmap, where each output channel is the weighted sum of a pixel
 * window, divided by Factor and shifted by Offset. Callers fill the kernel with setAll or
 * applyConfig and set Factor and Offset. computeConvolution3x3 then takes its window size from the
 * receiver's Size, but its weights, Factor and Offset from the ConvolutionMatrix passed in.
 */
package com.calmenex.animeista.utils

import android.graphics.Bitmap
import android.graphics.Color

class ConvolutionMatrix (private val Size: Int) {
    var matrix = Array(Size) {
        DoubleArray(
            Size
        )
    }
    var Factor = 1.0
    var Offset = 1.0

    fun setAll(value: Double) {
        for (x in 0 until Size) {
            for (y in 0 until Size) {
                matrix[x][y] = value
            }
        }
    }

    /**
     * config must be at least Size by Size, or indexing throws.
     */
    fun applyConfig(config: Array<DoubleArray>) {
        for (x in 0 until Size) {
            for (y in 0 until Size) {
                matrix[x][y] = config[x][y]
            }
        }
    }

    fun computeConvolution3x3(src: Bitmap, matrix: ConvolutionMatrix): Bitmap? {
        val width = src.width
        val height = src.height
        // If src.config is null, result stays null, every setPixel is skipped and null is
        // returned.
        val result = src.config?.let { Bitmap.createBitmap(width, height, it) }

        val size = Size

        val pixel = Array(Size) {
            IntArray(
                Size
            )
        }

        // The minus-two bounds fit a three-wide window, so Size must be 3. Only the centre pixel
        // (x+1, y+1) is written, so the one-pixel border of result keeps its initial contents.
        for (y in 0 until height - 2) {
            for (x in 0 until width - 2) {
                for (r in 0 until size) {
                    for (c in 0 until size) {
                        // r steps along x and c along y, so the kernel is indexed [column][row].
                        pixel[r][c] = src.getPixel(x + r, y + c)
                    }
                }
                // Alpha is copied from the centre pixel, not convolved.
                val alpha = Color.alpha(pixel[1][1])
                var sumR = 0
                var sumG = 0
                var sumB = 0

                for (r in 0 until size) {
                    for (c in 0 until size) {
                        // toInt truncates each weight, so a weight of 0.5 contributes nothing.
                        sumR += Color.red(pixel[r][c]) * matrix.matrix[r][c].toInt()
                        sumG += Color.green(pixel[r][c]) * matrix.matrix[r][c].toInt()
                        sumB += Color.blue(pixel[r][c]) * matrix.matrix[r][c].toInt()
                    }
                }
                val factor = matrix.Factor
                val offset = matrix.Offset
                // Example: sumR 900, factor 9.0, offset 1.0 gives 101.
                var red = (sumR / factor + offset).toInt()
                var green = (sumG / factor + offset).toInt()
                var blue = (sumB / factor + offset).toInt()
                // Clamp each channel to the valid 0..255 range
                if (red < 0) {
                    red = 0
                } else if (red > 255) {
                    red = 255
                }
                if (green < 0) {
                    green = 0
                } else if (green > 255) {
                    green = 255
                }
                if (blue < 0) {
                    blue = 0
                } else if (blue > 255) {
                    blue = 255
                }
                result?.setPixel(x + 1, y + 1, Color.argb(alpha, red, green, blue))
            }
        }
        return result
    }
}
