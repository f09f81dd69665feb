// Stand-in for the Flutter embedding's channels: the Dart side is whoever registers or sends by channel name.
package q2

fun interface p_2 { fun onMethodCall(call: o_2, result: q_2) }

class o_2(@JvmField val a: String?, @JvmField val arguments: Map<String, Any?>? = null) {
    @Suppress("UNCHECKED_CAST")
    fun <T> a(key: String): T? = arguments?.get(key) as T?
}

interface q_2 {
    fun success(o: Any?)
    fun error(code: String, message: String?)
    fun notImplemented()
}

fun interface c_2<T> { fun r(o: T) }

// The messenger: one handler a channel; a message to a channel nobody handles is dropped.
object n_2 {
    @JvmField val handlers = HashMap<String, (Any?, c_2<Any?>) -> Unit>()

    fun setMethodCallHandler(channel: String, handler: p_2) {
        handlers[channel] = { call, reply -> handler.onMethodCall(call as o_2, p2.q_2(reply)) }
    }

    fun send(channel: String, message: Any?, reply: c_2<Any?>) {
        // The reply is never called when nobody handles the channel, whereas Flutter answers with
        // a null reply.
        handlers[channel]?.invoke(message, reply)
    }
}
