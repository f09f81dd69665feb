// Stand-in for the scanner plugin's surface producer callback; the producer stand-in sends it no events.
package a2

import io.flutter.view.TextureRegistry.SurfaceProducer

class a_2(@JvmField val S: Int, @JvmField val T: Any?) : SurfaceProducer.Callback
