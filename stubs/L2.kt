// Stand-in for the scanner plugin's error callback.
package L2

fun interface l_2 { fun h(message: String) }
