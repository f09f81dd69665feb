package B

import android.content.Context
import android.view.OrientationEventListener

// Rotation state: the orientation listener keeps d, the display rotation (0 to 3), under lock a.
class B0_2(context: Context) {
    @JvmField val a = Any()
    @JvmField var d = -1
    @JvmField val c = ArrayList<Any>()
    @JvmField val b = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            synchronized(a) { d = (orientation + 45) / 90 % 4 }
        }
    }

    init {
        b.enable()
    }
}
