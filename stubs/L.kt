// Stand-in for the tasks library's main-thread executor.
package L

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class e_2 : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
