package B

import android.content.Context
import kotlinx.coroutines.Job

// CameraX: a repository of the device's cameras, its executor, its job and its rotation state.
class E_2(context: Context, @JvmField val config: H_2) {
    @JvmField val a = H.Q_2().apply { for (id in X.b_2.ids()) this.b[id] = X.b_2(id) }
    @JvmField val d = E1.e0_2.a()
    @JvmField val n = U2.m0_2(Job())
    @JvmField val o = lazy { B0_2(context) }

    fun c() = E1.v4.a(B_2(0, this))
}
