package com.flashpos.cafe.flashpos_waiter

import android.app.Activity
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import B.B_2
import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin

// The start: registers the native bridge on channel "native" and the plugins, as the Flutter engine would.
class MainActivity : Activity() {
    @JvmField var Y: WifiManager.MulticastLock? = null
    @JvmField var b0: q2.q_2? = null
    @JvmField var scannerPlugin: b2.v_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q2.n_2.setMethodCallHandler("native", B_2(20, this))
        scannerPlugin = b2.v_2(this)
        FlutterWebRTCPlugin()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 19785) {
            b0?.success(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            b0 = null
        }
    }
}
