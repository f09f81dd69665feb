package B

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

// A camera's request for a surface of size b; once the camera is done with it, the listener runs.
class M0_2(@JvmField val b: Size) {
    @JvmField var surface: Surface? = null
    private var release: Runnable? = null

    fun a(surface: Surface, executor: Executor, listener: Runnable) {
        this.surface = surface
        release = Runnable { executor.execute(listener) }
    }

    fun done() {
        release?.run()
        release = null
    }
}
