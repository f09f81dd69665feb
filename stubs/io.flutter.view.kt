// Stand-in for the Flutter engine's texture registry: a producer of preview surfaces.
package io.flutter.view

import android.graphics.SurfaceTexture
import android.view.Surface

interface TextureRegistry {
    class SurfaceProducer {
        /**
         * Stored but never invoked here, whereas Flutter calls it on surface creation and cleanup.
         */
        @JvmField var callback: Callback? = null
        @JvmField var width = 0
        @JvmField var height = 0
        @JvmField var surface: Surface? = null

        fun setCallback(callback: Callback) {
            this.callback = callback
        }

        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        // The same surface until it is released, then a new one of the current size.
        fun getSurface() = surface?.takeIf { it.isValid } ?: Surface(SurfaceTexture(0).apply { setDefaultBufferSize(width, height) }).also { surface = it }

        interface Callback
    }
}
