// Stand-in for the camera library's implementation config.
package r

class a_2(@JvmField val config: H.u0_2)
