package B

// Behaviour 12 ends the NORMAL speed pause of a scanner.
class q_2(@JvmField val S: Int, @JvmField val T: Any?) : Runnable {
    override fun run() {
        (T as b2.q_2).n = false
    }
}
