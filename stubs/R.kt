// Stand-in for the camera library's settable future and surface output.
package R

class k_2 {
    @JvmField var o: Z.i_2<Any?>? = null
    @JvmField val future = E1.v4.a(B.B_2(6, this))
}

class m_2 {
    @JvmField var d0: Z.i_2<Any?>? = null
    @JvmField val future = E1.v4.a(B.B_2(7, this))

    fun close() {
        d0!!.set(null)
    }
}
