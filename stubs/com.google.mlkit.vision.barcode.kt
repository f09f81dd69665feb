// Stand-in for the barcode library: ZXing finds the codes.
package com.google.mlkit.vision.barcode

import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

class ZoomSuggestionOptions(@JvmField val callback: ZoomCallback) {
    fun interface ZoomCallback { fun setZoom(f: Float): Boolean }
}

class BarcodeScanner(@JvmField val zoomOptions: ZoomSuggestionOptions?) {
    @JvmField var closed = false

    // The task succeeds with the codes found (ZXing results), none when there are none, or fails with the error.
    fun process(image: InputImage) = J1.o_2().apply {
        try {
            val bitmap = image.bitmap!!
            val w = bitmap.width
            val pixels = IntArray(w * bitmap.height).also { bitmap.getPixels(it, 0, w, 0, 0, w, bitmap.height) }
            // Decodes the bitmap as stored and never reads image.rotation, unlike ML Kit, which
            // applies the rotation before detecting.
            val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, bitmap.height, pixels)))
            result.set(try { GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(source).toList() } catch (e: NotFoundException) { emptyList() })
        } catch (e: Exception) {
            result.setException(e)
        }
    }

    fun close() {
        closed = true
    }
}
