// Stand-in for the camera library's implementation config.
package r

class a_2(@JvmField val a: H.u0_2)
