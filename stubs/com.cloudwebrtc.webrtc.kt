// Stand-in for the WebRTC plugin; its audio device is a plain stand-in that keeps its record flag.
package com.cloudwebrtc.webrtc

class FlutterWebRTCPlugin {
    @JvmField val module = AudioDeviceModule()

    init {
        sharedSingleton = this
    }

    fun getAudioDeviceModule() = module

    class AudioDeviceModule {
        @JvmField var recordEnabled = true

        fun setAudioRecordEnabled(enabled: Boolean) {
            recordEnabled = enabled
        }
    }

    companion object {
        @JvmField var sharedSingleton: FlutterWebRTCPlugin? = null
    }
}
