package B

// A frame's image info: its rotation in degrees.
fun interface h0 { fun d(): Int }
