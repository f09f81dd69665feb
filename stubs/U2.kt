// Stand-in for the coroutines library's job and launch; kotlinx-coroutines does the work.
package U2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class m0_2(@JvmField val job: Job) {
    fun u(handler: X.c_2) = job.invokeOnCompletion { handler.h(it) }
    fun f() = job.cancel()
}

object z_2 {
    fun r(scope: CoroutineScope, context: CoroutineContext?, block: m.B_2, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext) { block.run() }
}
