// Stand-in for shrunk Kotlin string helpers.
package S2

object h_2 {
    fun e(s: CharSequence) = s.isBlank()
    fun i(s: CharSequence) = s.trim()
    fun g(s: String, prefix: String, ignoreCase: Boolean) = s.startsWith(prefix, ignoreCase)
}
