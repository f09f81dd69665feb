// Stand-in for the camera library's capture metadata and target options.
package N

class b_2(@JvmField val a: H.x_2?) : B.h0 {
    override fun d() = 0
}

object l_2 {
    @JvmField val M = H.h_2<Class<*>>("target.class")
    @JvmField val L = H.h_2<String>("target.name")
}
