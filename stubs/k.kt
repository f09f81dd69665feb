// Stand-in for the function type of future transforms.
package k

fun interface a_2<I, O> { fun apply_2(o: I): O }
