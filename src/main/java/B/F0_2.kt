package B

// A frame as the analyzer gets it.
class F0_2(@JvmField val T: n0_2) : AutoCloseable {
    @JvmField val W: h0 = T.f()

    override fun close() = T.close()
}
