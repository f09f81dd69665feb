// Stand-in for the camera library's core: image readers, capture states, cameras, controls and config options.
package H

import com.google.common.util.concurrent.ListenableFuture

fun interface k0_2 { fun b(reader: l0_2) }

// An image reader: the camera puts each frame here and the reader's listener takes the latest.
class l0_2 {
    @JvmField var listener: k0_2? = null
    private var latest: B.n0_2? = null

    fun deliver(image: B.n0_2) {
        latest?.close()
        latest = image
        listener?.b(this)
    }

    fun acquireLatestImage(): B.n0_2? = latest.also { latest = null }
}

class x_2(private val focus: u_2, private val exposure: t_2, private val whiteBalance: v_2) {
    fun f() = focus
    fun d() = exposure
    fun e() = whiteBalance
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
    @JvmField var zoomRatio = 1f

    fun h(ratio: Float) {
        zoomRatio = ratio
    }
}

interface W0_2 { fun b(): X0 }

interface X0 {
    companion object { val E = h_2<Z0_2>("useCase.captureType") }
}

enum class Z0_2 { STREAM_SHARING }

class h_2<T>(@JvmField val id: String)

enum class X_2 { OPTIONAL, REQUIRED }

interface Y_2 {
    fun e(): Set<h_2<*>>
    fun h(option: h_2<*>): X_2
    fun c(option: h_2<*>): Any?
}

interface p0_2 : Y_2

// Each option keeps its priority beside its value.
open class u0_2(@JvmField val options: MutableMap<h_2<*>, Pair<X_2, Any?>>) : Y_2 {
    override fun e() = options.keys
    override fun h(option: h_2<*>) = options.getValue(option).first
    override fun c(option: h_2<*>) = options[option]?.second

    companion object {
        @JvmStatic fun r(config: Y_2) = u0_2(config.e().associateWithTo(LinkedHashMap()) { config.h(it) to config.c(it) })
    }
}

class q0 : u0_2(LinkedHashMap()), p0_2 {
    fun g(option: h_2<*>, default: Any?) = if (option in options) c(option) else default
    fun w(option: h_2<*>, value: Any?) = v(option, X_2.OPTIONAL, value)

    fun v(option: h_2<*>, priority: X_2, value: Any?) {
        options[option] = priority to value
    }

    companion object {
        @JvmStatic fun t() = q0()
    }
}
