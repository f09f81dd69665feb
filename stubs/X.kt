// Stand-in for the camera device (a plain device: frames and surface requests on demand) and for shrunk functions.
package X

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Size
import com.google.common.util.concurrent.ListenableFuture

class b_2(@JvmField val id: String) {
    @JvmField val control = H.c_2()
    // What is in front of the camera.
    @JvmField var scene: Bitmap? = null
    @JvmField var analyzer: B.B_2? = null
    @JvmField var request: B.M0_2? = null

    fun j(): H.D_2? = control

    fun bind(analyzer: B.B_2, provider: B.v0) {
        this.analyzer = analyzer
        request?.done()
        request = B.M0_2(Size(640, 480)).also(provider::c)
    }

    // Delivers one frame to the analyzer.
    fun capture() {
        analyzer?.d(B.F0_2(B.n0_2(scene) { 0 }))
    }

    // The device closes later, on the main thread.
    fun release(): ListenableFuture<Any?> {
        request?.done()
        request = null
        analyzer = null
        return Z.i_2<Any?>().also { Handler(Looper.getMainLooper()).post { it.set(null) } }
    }

    companion object {
        @JvmStatic fun ids() = listOf("0", "1")
    }
}

class c_2(@JvmField val S: Int, @JvmField val T: Any?) {
    // Behaviour 3 settles a job's future when the job ends: a cause fails it.
    fun h(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completer = T as Z.i_2<Any?>
        if (o == null) completer.set(null) else completer.setException(o as Throwable)
        return Unit
    }
}

class d {
    fun h(o: Any?): Void? = null
}
