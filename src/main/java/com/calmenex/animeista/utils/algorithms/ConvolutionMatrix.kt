/*
 * Holds a square kernel with a divisor and an offset, and convolves a bitmap over 3×3
 * neighbourhoods. The kernel, factor and offset are read from the matrix argument; this instance's
 * size only bounds the loops, so it must be 3.
 */
package com.calmenex.animeista.utils.algorithms

import android.graphics.Bitmap
import android.graphics.Color

class ConvolutionMatrix(//region HEADER
    private val size: Int
) {
    //region PROPERTIES
    var matrix: Array<DoubleArray> = Array(size) {
        DoubleArray(
            size
        )
    }
    var factor = 1.0
    var offset = 1.0

    //endregion
    //region PUBLIC METHODS
    fun setAll(value: Double) {
        for (x in 0 until size) {
            for (y in 0 until size) {
                matrix[x][y] = value
            }
        }
    }

    fun applyConfig(config: Array<DoubleArray>) {
        for (x in 0 until size) {
            for (y in 0 until size) {
                matrix[x][y] = config[x][y]
            }
        }
    }

    //endregion
    //region APPLY METHODS
    //region APPLY || COMPUTE || 3x3
    fun computeConvolution3x3(`src`: Bitmap, matrix: ConvolutionMatrix): Bitmap? {
        val width = `src`.width
        val height = `src`.height
        // Null when src has no config; every setPixel below is then skipped and null is returned.
        val result = `src`.config?.let { Bitmap.createBitmap(width, height, it) }

        var A: Int
        var R = 0
        var G = 0
        var B = 0
        val sumMatrix = Array(size) {
            IntArray(
                size
            )
        }

        // Stopping two short keeps x + i and y + j inside the image; the result's one-pixel border
        // is never written and stays at createBitmap's zeroed pixels.
        for (y in 0 until height - 2) {
            for (x in 0 until width - 2) {
                // get pixel matrix
                for (i in 0 until size) {
                    for (j in 0 until size) {
                        sumMatrix[i][j] = src.getPixel(x + i, y + j)
                    }
                }

                // get alpha of original image
                A = Color.alpha(sumMatrix[1][1])

                // calculate convolution
                for (i in 0 until size) {
                    for (j in 0 until size) {
                        // The first kernel index pairs with the horizontal offset; weights are
                        // truncated to Int, so 0.5 counts as 0.
                        R += Color.red(sumMatrix[i][j]) * matrix.matrix[i][j].toInt()
                        G += Color.green(sumMatrix[i][j]) * matrix.matrix[i][j].toInt()
                        B += Color.blue(sumMatrix[i][j]) * matrix.matrix[i][j].toInt()
                    }
                }

                // normalize pixel
                R = (R / matrix.factor + matrix.offset).toInt()
                R = if (R < 0) 0 else if (R > 255) 255 else R
                G = (G / matrix.factor + matrix.offset).toInt()
                G = if (G < 0) 0 else if (G > 255) 255 else G
                B = (B / matrix.factor + matrix.offset).toInt()
                B = if (B < 0) 0 else if (B > 255) 255 else B

                // set new pixel to result Photo
                result?.setPixel(x + 1, y + 1, Color.argb(A, R, G, B))
                // The accumulators add with +=, so they must be zeroed before the next pixel.
                R = 0
                G = R
                B = G
            }
        }
        return result
    } //endregion
    //endregion
}
