// Stand-in for Flutter's key event channel and the preview surface's release.
package G

import android.view.KeyEvent
import org.json.JSONObject

class c_2(@JvmField val S: Int, @JvmField val T: Any?) : Runnable {
    override fun run() = (T as android.view.Surface).release()
}

fun interface f_2 { fun d(handled: Boolean) }

object e_2 {
    fun send(event: KeyEvent, callback: f_2) {
        val type = if (event.action == KeyEvent.ACTION_UP) "keyup" else "keydown"
        q2.n_2.send("flutter/keyevent", JSONObject().put("type", type).put("keyCode", event.keyCode), B.B_2(21, B.B_2(22, callback)))
    }
}
