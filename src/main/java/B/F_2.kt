/*
 * Holds a mutable option set b tagged with a kind a. When asked to, it configures the target class
 * and target name before use. The init block rejects a target class other than V.e_2 for kind 1 or
 * E_2 for other kinds, then records that class. Kind 1 also records STREAM_SHARING as the capture
 * type. A name of the form "<canonical class name>-<random UUID>" is added only when none is set.
 * The b(), c() and d() methods wrap a snapshot made by H.u0_2.r(b) into different types, and e()
 * merges another config's options into b.
 */
package B

import H.W0_2
import H.X0
import H.Z0_2

import java.util.UUID

class F_2 private constructor(@JvmField var a: Int, @JvmField val b: H.q0, configureTarget: Boolean) : W0_2, K_2 {

    init {
        // If the target class is already set to a different class, construction fails with
        // IllegalArgumentException. An existing target name is left unchanged.
        if (configureTarget) {
            when (a) {
                1 -> {
                    val targetClassOption: H.h_2<Class<*>> = N.l_2.M
                    val targetClass = b.g(targetClassOption, null) as Class<*>?
                    if (targetClass != null && !targetClass.equals(V.e_2::class.java)) {
                        throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
                    }
                    val captureType = Z0_2.STREAM_SHARING
                    b.w(X0.E, captureType)
                    b.w(targetClassOption, V.e_2::class.java)
                    val targetNameOption: H.h_2<String> = N.l_2.L
                    if (b.g(targetNameOption, null) == null) {
                        b.w(targetNameOption, V.e_2::class.java.canonicalName + "-" + UUID.randomUUID())
                    }
                }
                else -> {
                    val targetClassOption: H.h_2<Class<*>> = N.l_2.M
                    val targetClass = b.g(targetClassOption, null) as Class<*>?
                    if (targetClass != null && !targetClass.equals(E_2::class.java)) {
                        throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
                    }
                    b.w(targetClassOption, E_2::class.java)
                    val targetNameOption: H.h_2<String> = N.l_2.L
                    if (b.g(targetNameOption, null) == null) {
                        b.w(targetNameOption, E_2::class.java.canonicalName + "-" + UUID.randomUUID())
                    }
                }
            }
        }
    }

    // Kinds 2 and 3 start from an empty config; any other kind behaves like F_2(H.q0.t(), 0).
    constructor(i: Int) : this(if (i == 2 || i == 3) i else 0, H.q0.t(), i != 2 && i != 3)

    /**
     * This public constructor always runs the target-class configuration on the given option set.
     */
    constructor(b: H.q0, i: Int) : this(i, b, true)

    override fun a(): H.p0_2 {
        when (a) {
            1 -> return b
            2 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }

    override fun b(): X0 {
        return V.f_2(H.u0_2.r(b))
    }

    fun c(): H_2 {
        return H_2(H.u0_2.r(b))
    }

    fun d(): r.a_2 {
        return r.a_2(H.u0_2.r(b))
    }

    /**
     * Every option of config is copied into b with its own priority and value.
     */
    fun e(config: H.Y_2) {
        for (option in config.e()) {
            @Suppress("UNCHECKED_CAST")
            val anyOption = option as H.h_2<Any>
            val priority: H.X_2 = config.h(anyOption)
            val value = config.c(anyOption)
            b.v(anyOption, priority, value)
        }
    }
}
