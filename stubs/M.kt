// Stand-in for the futures helpers; Guava does the work.
package M

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface a_2<I, O> : AsyncFunction<I, O>

object h_2 {
    @JvmField val U: ListenableFuture<Any?> = Z.i_2<Any?>().apply { set(null) }
}

object f_2 {
    // The completer follows the input; only with propagateCancel does cancelling it cancel the input.
    fun e(propagateCancel: Boolean, input: ListenableFuture<*>, completer: Z.i_2<Any?>, executor: Executor) {
        if (propagateCancel) completer.addListener({ if (completer.isCancelled) input.cancel(true) }, executor)
        Futures.addCallback(input, object : FutureCallback<Any?> {
            override fun onSuccess(value: Any?) { completer.set(value) }
            override fun onFailure(t: Throwable) { completer.setException(t) }
        }, executor)
    }
}
