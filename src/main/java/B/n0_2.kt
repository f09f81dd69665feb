package B

// A camera frame: its media image (the camera stand-in gives a Bitmap) and image info; c counts its closes.
class n0_2(@JvmField val a: Any?, @JvmField val b: h0) : AutoCloseable {
    @JvmField var c = 0

    fun f() = b
    fun q() = a

    override fun close() {
        c++
    }
}
