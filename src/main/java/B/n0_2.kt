package B

// A camera frame: its media image (the camera stand-in gives a Bitmap) and image info; closes counts its closes.
class n0_2(@JvmField val image: Any?, @JvmField val info: h0) : AutoCloseable {
    @JvmField var closes = 0

    fun f() = info
    fun q() = image

    override fun close() {
        closes++
    }
}
