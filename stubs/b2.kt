// Stand-in for the barcode scanner plugin: its channel, its scanner and the scanner's listeners.
package b2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import B.E_2
import B.F0_2
import B.F_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.Result
import io.flutter.view.TextureRegistry.SurfaceProducer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class B_2 : Exception()

fun interface i_2 { fun h(o: Any?) }

class j_2(private val scanner: q_2, private val proxy: F0_2, image: InputImage, private val released: AtomicBoolean, private val bitmap: Ref.ObjectRef<Bitmap?>) {
    fun h(o: Any?) {
        scanner.c.h(o)
        q_2.a(released, bitmap, proxy)
    }
}

class k_2(private val scanner: q_2, private val released: AtomicBoolean, private val bitmap: Ref.ObjectRef<Bitmap?>, private val proxy: F0_2) : J1.f_2 {
    override fun onFailure(e: Exception) {
        q_2.a(released, bitmap, proxy)
        scanner.d.h(e.localizedMessage ?: e.toString())
    }
}

class q_2(@JvmField val c: i_2, @JvmField val d: L2.l_2, private val context: Context) {
    @JvmField var s = c2.c_2.NORMAL
    @JvmField var t = 250L
    @JvmField var r = false
    @JvmField var n = false
    @JvmField val g = InputImage
    @JvmField val producer = SurfaceProducer()
    @JvmField var l: BarcodeScanner? = null
    @JvmField var i: X.b_2? = null
    @JvmField var cameraX: E_2? = null

    fun start(zoom: ZoomSuggestionOptions.ZoomCallback) {
        l = BarcodeScanner(ZoomSuggestionOptions(zoom))
        val cameraX = E_2(context, F_2(0).c())
        this.cameraX = cameraX
        i = cameraX.a.b.getValue("0").also { it.bind(B.B_2(10, this), B.B_2(this, producer)) }
    }

    // Settles once the camera library has shut down.
    fun stop(): ListenableFuture<Any?> {
        l?.close()
        l = null
        i = null
        return (cameraX?.c() ?: M.h_2.U).also { cameraX = null }
    }

    companion object {
        // Whichever path comes first frees the frame and the converted bitmap.
        @JvmStatic fun a(released: AtomicBoolean, bitmap: Ref.ObjectRef<Bitmap?>, proxy: F0_2) {
            if (released.compareAndSet(false, true)) {
                proxy.close()
                bitmap.element?.recycle()
            }
        }
    }
}

// The plugin: the Dart side calls it on "scanner" and hears the scanner on "scanner/events".
class v_2(private val context: Context) : q2.p_2 {
    @JvmField var c0: q_2? = null

    init {
        q2.n_2.setMethodCallHandler("scanner", this)
    }

    private fun texts(o: Any?) = (o as List<*>).map { (it as Result).text }

    private fun send(event: Any?) = q2.n_2.send("scanner/events", event) {}

    override fun onMethodCall(call: q2.o_2, result: q2.q_2) {
        val main = J1.l_2.a
        when (call.a) {
            "start" -> {
                val scanner = q_2({ send(mapOf("barcodes" to texts(it))) }, { send(mapOf("error" to it)) }, context)
                scanner.s = c2.c_2.values()[call.a<Int>("speed") ?: 0]
                scanner.t = (call.a<Int>("timeout") ?: 250).toLong()
                scanner.r = call.a<Boolean>("invert") == true
                scanner.start(B.B_2(15, this))
                c0 = scanner
                result.success(mapOf("width" to scanner.producer.width, "height" to scanner.producer.height))
            }
            "stop" -> (c0?.stop() ?: M.h_2.U).addListener({ result.success(null) }, main)
            "analyzeImage" -> {
                val scanner = BarcodeScanner(null)
                scanner.process(InputImage.fromBitmap(BitmapFactory.decodeFile(call.a<String>("path")), 0))
                    .d(main, B.B_2(16, i_2 { result.success(texts(it)) }))
                    .c(main, B.B_2(17, L2.l_2 { result.error("analyzeImage", it) }))
                    .a(main, B.B_2(18, scanner))
            }
            else -> result.notImplemented()
        }
    }
}
