// Stand-in for the futures library's completer and resolver; Guava's AbstractFuture does the work.
package Z

import com.google.common.util.concurrent.AbstractFuture

class i_2<T> : AbstractFuture<T>() {
    fun b(value: T) = set(value)
    fun c(failure: Throwable) = setException(failure)
}

fun interface j_2<T> { fun n(completer: i_2<T>): Any? }
