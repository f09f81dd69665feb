// Stand-in for Flutter's method call result: replies in the standard codec's envelopes.
package p2

class q_2(@JvmField val reply: q2.c_2<Any?>) : q2.q_2 {
    override fun success(o: Any?) = reply.r(listOf(o))
    /**
     * Details are always null here; Flutter's error also takes a details argument.
     */
    override fun error(code: String, message: String?) = reply.r(listOf(code, message, null))
    override fun notImplemented() = reply.r(null)
}
