// Stand-in for shrunk Kotlin runtime helpers: a reference holder and a lazy value.
package M2

class p_2<T> {
    @JvmField var S: T? = null
}

class g_2<T>(initializer: () -> T) {
    private val a = lazy(initializer)

    fun a() = a.isInitialized()
    fun getValue() = a.value
}
