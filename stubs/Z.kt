// Stand-in for the futures library's completer and resolver; Guava's AbstractFuture does the work.
package Z

import com.google.common.util.concurrent.AbstractFuture

class i_2<T> : AbstractFuture<T>() {
    public override fun set(value: T) = super.set(value)
    public override fun setException(failure: Throwable) = super.setException(failure)
}

fun interface j_2<T> { fun n(completer: i_2<T>): Any? }
