// Stand-in for the camera library's core: image readers, capture states, cameras, controls and config options.
package H

import com.google.common.util.concurrent.ListenableFuture

fun interface k0_2 { fun b(reader: l0_2) }

// An image reader: the camera puts each frame here and the reader's listener takes the latest.
class l0_2 {
    @JvmField var a: k0_2? = null
    private var b: B.n0_2? = null

    fun c(image: B.n0_2) {
        b?.close()
        b = image
        a?.b(this)
    }

    fun acquireLatestImage(): B.n0_2? = b.also { b = null }
}

class x_2(private val a: u_2, private val b: t_2, private val c: v_2) {
    fun f() = a
    fun d() = b
    fun e() = c
}

enum class u_2 { SCANNING, PASSIVE_FOCUSED, LOCKED_FOCUSED }
enum class t_2 { SEARCHING, CONVERGED }
enum class v_2 { SEARCHING, CONVERGED }

// The cameras by id, and those being released while the repository deinits.
class Q_2 {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, X.b_2>()
    @JvmField val c = HashSet<X.b_2>()
    @JvmField var d: ListenableFuture<Any?>? = null
    @JvmField var e: Z.i_2<Any?>? = null
}

interface D_2

class c_2 : D_2 {
    @JvmField var a = 1f

    fun h(ratio: Float) {
        a = ratio
    }
}

interface W0_2 { fun b(): X0 }

interface X0 {
    companion object { val E = h_2<Z0_2>("useCase.captureType") }
}

enum class Z0_2 { STREAM_SHARING }

class h_2<T>(@JvmField val a: String)

enum class X_2 { OPTIONAL, REQUIRED }

interface Y_2 {
    fun e(): Set<h_2<*>>
    fun h(option: h_2<*>): X_2
    fun c(option: h_2<*>): Any?
}

interface p0_2 : Y_2

// Each option keeps its priority beside its value.
open class u0_2(@JvmField val a: MutableMap<h_2<*>, Pair<X_2, Any?>>) : Y_2 {
    override fun e() = a.keys
    override fun h(option: h_2<*>) = a.getValue(option).first
    override fun c(option: h_2<*>) = a[option]?.second

    companion object {
        @JvmStatic fun r(config: Y_2) = u0_2(config.e().associateWithTo(LinkedHashMap()) { config.h(it) to config.c(it) })
    }
}

class q0 : u0_2(LinkedHashMap()), p0_2 {
    fun g(option: h_2<*>, default: Any?) = if (option in a) c(option) else default
    fun w(option: h_2<*>, value: Any?) = v(option, X_2.OPTIONAL, value)

    fun v(option: h_2<*>, priority: X_2, value: Any?) {
        a[option] = priority to value
    }

    companion object {
        @JvmStatic fun t() = q0()
    }
}
