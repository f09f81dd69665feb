// Stand-in for the barcode library's input image: a bitmap and its rotation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage(@JvmField val bitmap: Bitmap?, @JvmField val rotation: Int) {
    companion object {
        @JvmStatic fun fromBitmap(bitmap: Bitmap?, rotation: Int) = InputImage(bitmap, rotation)

        // From a camera frame's media image, which the camera stand-in gives as a Bitmap.
        fun g(image: Any?, rotation: Int) = InputImage(image as Bitmap, rotation)
    }
}
