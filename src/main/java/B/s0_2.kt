package B

// Counts the images its reader makes available, under lock S, and hands each image to forward.
class s0_2(reader: H.l0_2, @JvmField val forward: (n0_2) -> Unit) {
    @JvmField val S = Any()
    @JvmField var U = 0

    init {
        reader.listener = B_2(2, this)
    }

    fun e(reader: H.l0_2) {
        reader.acquireLatestImage()?.let(forward)
    }
}
