// Stand-in for the Flutter engine's texture registry: a producer of preview surfaces.
package io.flutter.view

import android.graphics.SurfaceTexture
import android.view.Surface

interface TextureRegistry {
    class SurfaceProducer {
        @JvmField var a: Callback? = null
        @JvmField var w = 0
        @JvmField var h = 0
        @JvmField var s: Surface? = null

        fun setCallback(callback: Callback) {
            a = callback
        }

        fun setSize(width: Int, height: Int) {
            w = width
            h = height
        }

        // The same surface until it is released, then a new one of the current size.
        fun getSurface() = s?.takeIf { it.isValid } ?: Surface(SurfaceTexture(0).apply { setDefaultBufferSize(w, h) }).also { s = it }

        interface Callback
    }
}
