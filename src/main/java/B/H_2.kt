package B

// The camera library's configuration, as F_2 kind 0 builds it.
class H_2(@JvmField val config: H.u0_2)
