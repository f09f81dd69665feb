package B

// Behaviour 8: camera U of repository T is released, and the repository deinits once none is left.
// Behaviour 1: the repository has deinit, so CameraX T's shutdown completer U is settled.
class c_2(@JvmField val S: Int, @JvmField val T: Any?, @JvmField val U: Any?) : Runnable {
    override fun run() {
        if (S == 8) {
            val repository = T as H.Q_2
            synchronized(repository.a) {
                repository.c.remove(U)
                if (repository.c.isEmpty()) {
                    repository.e?.set(null)
                    repository.e = null
                    repository.d = null
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (U as Z.i_2<Any?>).set(null)
        }
    }
}
