// Stand-in for the listenable future type; Guava's ListenableFuture.
package M1

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface a_2<V> : ListenableFuture<V> {
    fun a(listener: Runnable, executor: Executor)
}
