package B

// A camera frame: its media image (the camera stand-in gives a Bitmap), its image info and how often it was closed.
class n0_2(@JvmField val image: Any?, @JvmField val info: h0) : AutoCloseable {
    @JvmField var closes = 0

    fun f() = info
    fun q() = image

    override fun close() {
        closes++
    }
}
