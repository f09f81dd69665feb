// Stand-in for the WebRTC plugin; its audio device is a plain stand-in that keeps its record flag.
package com.cloudwebrtc.webrtc

class FlutterWebRTCPlugin {
    @JvmField val a = AudioDeviceModule()

    init {
        sharedSingleton = this
    }

    fun getAudioDeviceModule() = a

    class AudioDeviceModule {
        @JvmField var a = true

        fun setAudioRecordEnabled(enabled: Boolean) {
            a = enabled
        }
    }

    companion object {
        @JvmField var sharedSingleton: FlutterWebRTCPlugin? = null
    }
}
