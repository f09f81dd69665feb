package B

// Provides the surface that a camera request asks for.
fun interface v0 { fun c(request: M0_2) }
