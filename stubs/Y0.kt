// Stand-in for the compat library's package info flags.
package Y0

import android.content.pm.PackageManager

object a_2 {
    fun b(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}
