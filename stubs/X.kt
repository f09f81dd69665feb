// Stand-in for the camera device (a plain device: frames and surface requests on demand) and for shrunk functions.
package X

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Size
import com.google.common.util.concurrent.ListenableFuture

class b_2(@JvmField val a: String) {
    @JvmField val b = H.c_2()
    // What is in front of the camera.
    @JvmField var c: Bitmap? = null
    @JvmField var d: B.B_2? = null
    @JvmField var e: B.M0_2? = null

    fun j(): H.D_2? = b

    fun f(analyzer: B.B_2, provider: B.v0) {
        d = analyzer
        e?.d()
        e = B.M0_2(Size(640, 480)).also(provider::c)
    }

    // Delivers one frame to the analyzer.
    fun g() {
        d?.d(B.F0_2(B.n0_2(c) { 0 }))
    }

    // The device closes later, on the main thread.
    fun release(): ListenableFuture<Any?> {
        e?.d()
        e = null
        d = null
        return Z.i_2<Any?>().also { Handler(Looper.getMainLooper()).post { it.b(null) } }
    }

    companion object {
        @JvmStatic fun a() = listOf("0", "1")
    }
}

class c_2(@JvmField val S: Int, @JvmField val T: Any?) {
    // Behaviour 3 settles a job's future when the job ends: a cause fails it.
    fun h(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completer = T as Z.i_2<Any?>
        if (o == null) completer.b(null) else completer.c(o as Throwable)
        return Unit
    }
}

class d {
    fun h(o: Any?): Void? = null
}
