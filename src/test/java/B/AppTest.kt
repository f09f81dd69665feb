package B

import android.Manifest.permission.RECORD_AUDIO
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin
import com.flashpos.cafe.flashpos_waiter.MainActivity
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Calls a channel as the Dart side would; the reply envelope, or "none" while unanswered.
fun call(channel: String, method: String, args: Map<String, Any?>? = null): Any? {
    var reply: Any? = "none"
    q2.n_2.send(channel, q2.o_2(method, args)) { reply = it }
    shadowOf(Looper.getMainLooper()).idle()
    return reply
}

// A QR code made by ZXing, dark on light unless inverted.
fun qr(text: String, inverted: Boolean = false): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
    val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200] != inverted) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
}

// What the Dart side hears from the scanner.
fun listen() = ArrayList<Any?>().also { events -> q2.n_2.handlers["scanner/events"] = { event, _ -> events.add(event) } }

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun nativeBridge() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("1.2.0 (15)"), call("native", "appVersion"))
        assertTrue(((call("native", "deviceName") as List<*>)[0] as String).isNotBlank())
        assertTrue((call("native", "broadcastAddresses") as List<*>)[0] is List<*>)
        call("native", "acquireMulticastLock")
        assertTrue(activity.Y!!.isHeld)
        call("native", "releaseMulticastLock")
        assertNull(activity.Y)
        assertEquals(listOf(false), call("native", "micPermission"))
        assertEquals(listOf(true), call("native", "voiceRecorderEnabled", mapOf("enabled" to false)))
        assertFalse(FlutterWebRTCPlugin.sharedSingleton!!.module.recordEnabled)
        assertEquals(listOf(true), call("native", "openAppSettings"))
        assertNull(call("native", "unknown"))
    }

    @Test fun bridgeBranches() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A request waits for the permission callback; another meanwhile is refused.
        val replies = ArrayList<Any?>()
        q2.n_2.send("native", q2.o_2("requestMicPermission")) { replies.add(it) }
        assertEquals(listOf(false), call("native", "requestMicPermission"))
        activity.onRequestPermissionsResult(19785, arrayOf(RECORD_AUDIO), intArrayOf(0))
        assertEquals(listOf(listOf(true)), replies)
        assertNull(activity.b0)
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        assertEquals(listOf(true), call("native", "requestMicPermission"))
        // A missing "enabled" turns recording on; without the plugin the reply is false.
        FlutterWebRTCPlugin.sharedSingleton!!.module.recordEnabled = false
        assertEquals(listOf(true), call("native", "voiceRecorderEnabled"))
        assertTrue(FlutterWebRTCPlugin.sharedSingleton!!.module.recordEnabled)
        FlutterWebRTCPlugin.sharedSingleton = null
        assertEquals(listOf(false), call("native", "voiceRecorderEnabled"))
    }

    @Test fun liveScanning() {
        val events = listen()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        call("scanner", "start", mapOf("speed" to 0, "timeout" to 500))
        val scanner = activity.scannerPlugin!!.c0!!
        val camera = scanner.i!!
        camera.scene = qr("table 7")
        camera.capture()
        idle()
        assertEquals(listOf(mapOf("barcodes" to listOf("table 7"))), events)
        // At NORMAL speed a frame within the timeout is closed unscanned, and the pause ends after it.
        val frame = n0_2(qr("table 8")) { 0 }
        camera.analyzer!!.d(F0_2(frame))
        idle()
        assertEquals(1, frame.closes)
        assertEquals(1, events.size)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertFalse(scanner.n)
        // A frame that is no image: its error reaches the Dart side and the frame is closed once.
        scanner.s = c2.c_2.UNRESTRICTED
        val broken = n0_2("no image") { 0 }
        camera.analyzer!!.d(F0_2(broken))
        idle()
        assertEquals(1, broken.closes)
        assertTrue((events[1] as Map<*, *>)["error"].toString().contains("cannot be cast"))
    }

    @Test fun invertedScanning() {
        val events = listen()
        val plugin = b2.v_2(app)
        call("scanner", "start", mapOf("speed" to 1, "invert" to true))
        val frame = n0_2(qr("light on dark", true)) { 0 }
        plugin.c0!!.i!!.analyzer!!.d(F0_2(frame))
        idle()
        assertEquals(listOf(mapOf("barcodes" to listOf("light on dark"))), events)
        assertEquals(1, frame.closes)
    }

    @Test fun previewAndZoom() {
        val plugin = b2.v_2(app)
        assertEquals(listOf(mapOf("width" to 640, "height" to 480)), call("scanner", "start"))
        val scanner = plugin.c0!!
        val surface = scanner.i!!.request!!.surface!!
        assertEquals(scanner.producer.surface, surface)
        val zoom = scanner.l!!.zoomOptions!!.callback
        assertTrue(zoom.setZoom(2f))
        assertEquals(2f, scanner.i!!.control.zoomRatio)
        assertEquals(listOf(null), call("scanner", "stop"))
        assertFalse(zoom.setZoom(2f))
        for (i in 0 until 100) if (surface.isValid) Thread.sleep(10)
        assertFalse(surface.isValid)
    }

    // Native graphics decode files as a device does: a file that is no picture gives no bitmap.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun analyzeImage() {
        b2.v_2(app)
        val file = File.createTempFile("code", ".png")
        file.outputStream().use { qr("order 42").compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf(listOf("order 42")), call("scanner", "analyzeImage", mapOf("path" to file.path)))
        file.writeText("not a picture")
        assertEquals("analyzeImage", (call("scanner", "analyzeImage", mapOf("path" to file.path)) as List<*>)[0])
        val scanner = BarcodeScanner(null)
        B_2(18, scanner).onComplete(scanner.process(com.google.mlkit.vision.common.InputImage(null, 0)))
        assertTrue(scanner.closed)
    }

    @Test fun cameraShutdown() {
        val cameraX = E_2(app, F_2(0).c())
        cameraX.o.value.d = 1
        val done = cameraX.c()
        assertTrue(cameraX.a.b.isEmpty())
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertFalse(done.isDone)
        idle()
        assertTrue(done.isDone)
        assertTrue(cameraX.a.c.isEmpty())
        assertEquals(-1, cameraX.o.value.d)
        assertTrue(cameraX.n.job.isCancelled)
        assertTrue(cameraX.c().isDone)
    }

    @Test fun futureAdapters() {
        val input = Z.i_2<Any?>()
        val result = E1.v4.a(B_2(5, input))
        result.cancel(true)
        assertFalse(input.isCancelled)
        input.set("v")
        assertEquals("v", E1.v4.a(B_2(5, input)).get())
        val settable = R.k_2()
        settable.o!!.set(1)
        assertEquals(1, settable.future.get())
        val output = R.m_2()
        assertFalse(output.future.isDone)
        output.close()
        assertTrue(output.future.isDone)
        val job = Job()
        val jobFuture = E1.v4.a(B_2(19, U2.m0_2(job)))
        job.complete()
        assertNull(jobFuture.get())
        val failing = Job()
        val failed = E1.v4.a(B_2(19, U2.m0_2(failing)))
        failing.completeExceptionally(IllegalStateException("broken"))
        assertEquals("broken", assertThrows(ExecutionException::class.java) { failed.get() }.cause!!.message)
        assertEquals(listOf("0", "1"), m.H_2(CoroutineScope(Dispatchers.Unconfined)).fetch().get())
    }

    @Test fun imageReaderListeners() {
        val reader = H.l0_2()
        val handed = ArrayList<n0_2>()
        val counter = s0_2(reader) { handed.add(it) }
        val image = n0_2(null) { 0 }
        reader.deliver(image)
        assertEquals(1, counter.U)
        assertEquals(listOf(image), handed)
        val captureReader = H.l0_2()
        captureReader.listener = B_2(3, null)
        val stray = n0_2(null) { 0 }
        captureReader.deliver(stray)
        assertEquals(1, stray.closes)
        val ringReader = H.l0_2()
        val ring = m.V_2(ringReader, object : N0_2 {})
        fun frame(focus: H.u_2) = n0_2(null, N.b_2(H.x_2(focus, H.t_2.CONVERGED, H.v_2.CONVERGED)))
        val frames = List(4) { frame(H.u_2.LOCKED_FOCUSED) }
        frames.forEach(ringReader::deliver)
        assertEquals(frames.drop(1).reversed(), ring.c.T.toList())
        assertEquals(1, frames[0].closes)
        val unsettled = frame(H.u_2.SCANNING)
        ringReader.deliver(unsettled)
        assertEquals(1, unsettled.closes)
        assertEquals(3, ring.c.T.size)
    }

    @Test fun keyEventReply() {
        var handled: Boolean? = null
        q2.n_2.handlers["flutter/keyevent"] = { _, reply -> reply.r(JSONObject().put("handled", true)) }
        G.e_2.send(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)) { handled = it }
        assertEquals(true, handled)
        q2.n_2.handlers["flutter/keyevent"] = { _, reply -> reply.r(JSONObject()) }
        G.e_2.send(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)) { handled = it }
        assertEquals(false, handled)
    }

    @Test fun configBuilders() {
        val kind0 = F_2(0)
        assertEquals(E_2::class.java, kind0.c().config.c(N.l_2.M))
        assertTrue((kind0.b.g(N.l_2.L, null) as String).startsWith("B.E_2-"))
        val kind1 = F_2(H.q0.t(), 1)
        assertEquals(H.Z0_2.STREAM_SHARING, kind1.b.g(H.X0.E, null))
        assertEquals(V.e_2::class.java, (kind1.b() as V.f_2).config.c(N.l_2.M))
        val source = H.q0.t()
        source.v(N.l_2.L, H.X_2.REQUIRED, "named")
        val kind2 = F_2(2)
        kind2.e(source)
        assertEquals(H.X_2.REQUIRED, kind2.d().config.h(N.l_2.L))
        assertNull(kind2.b.g(N.l_2.M, null))
        val wrong = H.q0.t()
        wrong.w(N.l_2.M, String::class.java)
        assertThrows(IllegalArgumentException::class.java) { F_2(wrong, 1) }
    }
}
