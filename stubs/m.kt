// Stand-in for the camera library's pipe: settled-frame buffer and camera presence.
package m

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope

class V_2(reader: H.l0_2, remove: B.N0_2?) {
    @JvmField val c = A.k_2(remove)

    init {
        reader.listener = B.B_2(13, this)
    }
}

class H_2(@JvmField val g: CoroutineScope) {
    fun fetch(): ListenableFuture<Any?> = E1.v4.a(B.B_2(14, this))
}

// The presence fetch, run in the presence's scope: the camera ids settle the completer.
class B_2(presence: H_2, @JvmField val completer: Z.i_2<Any?>, continuation: Any?) {
    fun run() = completer.set(X.b_2.ids())
}
