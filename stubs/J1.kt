// Stand-in for the tasks library: a settled task calls each listener on its executor.
package J1

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

interface j_2<T>

fun interface e_2<T> { fun a(o: T) }
fun interface f_2 { fun onFailure(e: Exception) }
fun interface g_2<T> { fun onComplete(task: j_2<T>) }

class o_2 : j_2<Any?> {
    @JvmField val result = Z.i_2<Any?>()

    private fun failure() = try { result.get(); null } catch (e: ExecutionException) { e.cause as Exception }

    fun d(executor: Executor, listener: e_2<Any?>) = apply { result.addListener({ if (failure() == null) listener.a(result.get()) }, executor) }
    fun c(executor: Executor, listener: f_2) = apply { result.addListener({ failure()?.let(listener::onFailure) }, executor) }
    fun a(executor: Executor, listener: g_2<Any?>) = apply { result.addListener({ listener.onComplete(this) }, executor) }
}

object l_2 {
    @JvmField val a = L.e_2()
}
