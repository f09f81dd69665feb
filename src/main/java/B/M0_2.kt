package B

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

// A camera's request for a surface of size b; once the camera is done with it, the listener runs.
class M0_2(@JvmField val b: Size) {
    @JvmField var c: Surface? = null
    private var r: Runnable? = null

    fun a(surface: Surface, executor: Executor, listener: Runnable) {
        c = surface
        r = Runnable { executor.execute(listener) }
    }

    fun d() {
        r?.run()
        r = null
    }
}
