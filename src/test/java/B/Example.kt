package B

import android.Manifest.permission.RECORD_AUDIO
import android.graphics.Bitmap
import android.os.Looper
import com.flashpos.cafe.flashpos_waiter.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The README's start: MainActivity under Robolectric, driven as the Dart side would, printing each reply.
@RunWith(RobolectricTestRunner::class)
class Example {
    private fun ask(channel: String, method: String, args: Map<String, Any?>? = null) {
        q2.n_2.send(channel, q2.o_2(method, args)) { println("$channel $method -> $it") }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (method in listOf("appVersion", "deviceName", "broadcastAddresses", "acquireMulticastLock", "releaseMulticastLock",
                "micPermission", "requestMicPermission", "voiceRecorderEnabled", "openAppSettings", "unknown")) ask("native", method)
        activity.onRequestPermissionsResult(19785, arrayOf(RECORD_AUDIO), intArrayOf(0))
        q2.n_2.handlers["scanner/events"] = { event, _ -> println("scanner/events -> $event") }
        ask("scanner", "start")
        val scanner = activity.scannerPlugin!!.c0!!
        scanner.i!!.scene = qr("table 7")
        scanner.i!!.capture()
        shadowOf(Looper.getMainLooper()).idle()
        println("zoom 2.5 -> ${scanner.l!!.zoomOptions!!.callback.setZoom(2.5f)}, camera zoom ${scanner.i!!.control.zoomRatio}")
        val file = File.createTempFile("code", ".png")
        file.outputStream().use { qr("order 42").compress(Bitmap.CompressFormat.PNG, 100, it) }
        ask("scanner", "analyzeImage", mapOf("path" to file.path))
        ask("scanner", "stop")
    }
}
