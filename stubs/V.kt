// Stand-in for the camera library's stream sharing use case and its config.
package V

class e_2

class f_2(@JvmField val config: H.u0_2) : H.X0
