// Stand-in for the scanner plugin's detection speeds.
package c2

enum class c_2 { NORMAL, UNRESTRICTED }
