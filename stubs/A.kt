// Stand-in for the camera library's ring buffer: newest first, the oldest taken from the tail.
package A

import java.util.ArrayDeque

class k_2(@JvmField val V: B.N0_2?) {
    @JvmField val U_3 = Any()
    @JvmField val T = ArrayDeque<Any?>()

    fun f(): Any? = T.pollLast()
}
