/*
 * Implements many single-method callback interfaces in one class: the integer S picks the
 * behaviour, and T is cast to whatever that behaviour acts on. The same class therefore serves as
 * image-reader listener, surface provider, future-completer hook, barcode frame analyzer, task
 * listener, method-channel handler and zoom callback. Instances often create further B_2 instances
 * of another kind. For example, the frame analyzer wraps its success handler in kind 12, and
 * camera shutdown builds kind 4 to capture the repository's completer. Calling a method on an
 * instance of an unrelated kind can fail its cast of T, so callers must pair the kind with the
 * interface method they use.
 */
package B

import E1.K4
import E1.v4

import android.Manifest.permission.RECORD_AUDIO
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.pm.PackageManager.PackageInfoFlags
import android.graphics.Bitmap
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin
import com.flashpos.cafe.flashpos_waiter.MainActivity
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.common.InputImage

import io.flutter.view.TextureRegistry.SurfaceProducer

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation: [S] selects which behaviour runs and [T] holds the object it acts on.
 */
class B_2(@JvmField val S: Int, @JvmField val T: Any?) : Z.j_2<Any?>, H.k0_2, M.a_2<Any?, Any?>, k.a_2<Any?, Any?>,
    q2.p_2, v0, J1.g_2<Any?>, J1.f_2, J1.e_2<Any?>, ZoomSuggestionOptions.ZoomCallback, q2.c_2<Any?> {

    /**
     * Builds a kind-11 instance that holds only the producer, which c() later casts T back to.
     */
    constructor(mobileScanner: b2.q_2, producer: SurfaceProducer) : this(11, producer)

    /**
     * Kind 12 is the task success listener created in d(); it forwards each result to the b2.j_2
     * handler built there. Every other kind forwards to b2.i_2.
     */
    override fun a(o: Any?) {
        when (S) {
            12 -> {
                (T as b2.j_2).h(o)
                return
            }
            else -> {
                (T as b2.i_2).h(o)
                return
            }
        }
    }

    /**
     * T must be an X.c_2; its h() result is returned as the future, unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): ListenableFuture<Any?> {
        return (T as X.c_2).h(o) as ListenableFuture<Any?>
    }

    /**
     * Kind 2 counts and forwards the reader to a s0_2, kind 3 drains and closes a stray image, and
     * every other kind keeps a short buffer of settled frames owned by an m.V_2.
     */
    override fun b(reader: H.l0_2) {
        when (S) {
            2 -> {
                val proxy = T as s0_2
                // U is incremented while holding proxy.S and before e(reader) runs, so code
                // reading U under the same lock sees the new count first.
                synchronized(proxy.S) {
                    proxy.U++
                }
                proxy.e(reader)
                return
            }
            3 -> {
                try {
                    // Any image acquired here is logged and closed rather than kept; an
                    // IllegalStateException thrown by the acquire is ignored.
                    val image = reader.acquireLatestImage()
                    E1.D_2.a(
                        "CaptureNode",
                        "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (image == null)
                    )
                    if (image != null) {
                        E1.b0_2.a()
                        E1.D_2.k("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image)
                        image.close()
                    }
                } catch (e: IllegalStateException) {
                }
                return
            }
            else -> {
                val owner = T as m.V_2
                try {
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        val buffer: A.k_2 = owner.c
                        val info: h0 = image.f()
                        var evicted: Any? = null
                        // Capture metadata exists only when the frame's info is an N.b_2.
                        // Otherwise it is null and the frame is closed below without buffering.
                        val captureResult: H.x_2? = if (info is N.b_2) info.a else null
                        // Only keep frames whose focus, exposure and white balance have settled.
                        if (captureResult == null ||
                            (captureResult.f() != H.u_2.LOCKED_FOCUSED && captureResult.f() != H.u_2.PASSIVE_FOCUSED ||
                                (captureResult.d() != H.t_2.CONVERGED || captureResult.e() != H.v_2.CONVERGED))
                        ) {
                            image.close()
                        } else {
                            // While holding U_3, a frame is pushed to the front of T. When T
                            // already holds three or more entries, buffer.f() is called first and
                            // its result kept as evicted.
                            synchronized(buffer.U_3) {
                                if (buffer.T.size >= 3) {
                                    evicted = buffer.f()
                                }
                                buffer.T.addFirst(image)
                            }
                            // The evicted frame is closed after U_3 is released, and only when
                            // buffer.V is non-null.
                            if (buffer.V != null && evicted != null) {
                                (evicted as n0_2).close()
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    if (E1.D_2.f()) {
                        Log.e("CXCP", "Failed to acquire latest image")
                    }
                }
                return
            }
        }
    }

    override fun c(request: M0_2) {
        val producer = T as SurfaceProducer
        // The callback and size are set before the surface is fetched. Each request gets its own
        // new single-thread executor, shut down once it has released the surface.
        producer.setCallback(a2.a_2(3, request))
        // The producer is sized from the request before getSurface() is called, so the returned
        // surface matches the requested width and height.
        val size = request.b
        producer.setSize(size.width, size.height)
        val surface = producer.getSurface()
        val executor = Executors.newSingleThreadExecutor()
        request.a(surface, executor, Runnable { G.c_2(3, surface).run(); executor.shutdown() })
    }

    /**
     * Kind 1 delegates to the B_2 held in T. Other kinds analyze one camera frame for barcodes.
     * Every path either closes the proxy directly, or hands the shared released flag, bitmap
     * reference and proxy to b2.q_2.a, or registers task listeners that receive them.
     */
    fun d(proxy: F0_2) {
        when (S) {
            1 -> {
                (T as B_2).d(proxy)
                return
            }
            else -> {
                val info: h0 = proxy.W
                val scanner = T as b2.q_2
                val image = proxy.T.q()
                if (image == null) {
                    proxy.close()
                } else {
                    val speed = scanner.s
                    val errorCallback = scanner.d
                    val normal = c2.c_2.NORMAL
                    // In NORMAL speed mode, the first frame sets scanner.n and posts q_2(12,
                    // scanner) to the main looper after scanner.t milliseconds. While n stays
                    // true, later frames are closed unscanned.
                    if (speed == normal && scanner.n) {
                        proxy.close()
                    } else {
                        if (speed == normal) {
                            scanner.n = true
                            Handler(Looper.getMainLooper()).postDelayed(q_2(12, scanner), scanner.t)
                        }
                        // The bitmap is held in a Ref so that the handlers created below share the
                        // value assigned later in the try block; released is the shared flag
                        // passed with it to b2.q_2.a.
                        val bitmapRef = Ref.ObjectRef<Bitmap?>()
                        val released = AtomicBoolean(false)
                        val inputImage: InputImage
                        try {
                            // When scanner.r is set, the frame is converted to a bitmap and passed
                            // through K4.a. The intermediate bitmap is recycled in finally,
                            // whether or not K4.a throws. Either path builds the InputImage with
                            // info.d() as the rotation in degrees.
                            if (scanner.r) {
                                val bitmap = E1.n0_2.a(proxy)
                                try {
                                    bitmapRef.element = K4.a(bitmap)
                                } finally {
                                    bitmap.recycle()
                                }
                                inputImage = InputImage.fromBitmap(bitmapRef.element as Bitmap, info.d())
                            } else {
                                inputImage = scanner.g.g(image, info.d()) as InputImage
                            }
                        } catch (e: Exception) {
                            b2.q_2.a(released, bitmapRef, proxy)
                            val localizedMessage = e.localizedMessage
                            errorCallback.h(localizedMessage ?: e.toString())
                            return
                        }
                        val barcodeScanner: BarcodeScanner? = scanner.l
                        // With no barcode scanner, the frame goes straight to b2.q_2.a and no
                        // error is reported.
                        if (barcodeScanner == null) {
                            b2.q_2.a(released, bitmapRef, proxy)
                        } else {
                            try {
                                // Three listeners are registered on the task, all on executor
                                // J1.l_2.a: a kind-12 B_2 wrapping b2.j_2, a b2.k_2, and a lambda
                                // calling b2.q_2.a. An exception thrown while starting the task is
                                // handled the same way as an input failure.
                                val task = barcodeScanner.process(inputImage)
                                val successHandler = b2.j_2(scanner, proxy, inputImage, released, bitmapRef)
                                val successListener = B_2(12, successHandler)
                                val executor: L.e_2 = J1.l_2.a
                                task.d(executor, successListener)
                                task.c(executor, b2.k_2(scanner, released, bitmapRef, proxy))
                                task.a(executor) { b2.q_2.a(released, bitmapRef, proxy) }
                            } catch (e: Exception) {
                                b2.q_2.a(released, bitmapRef, proxy)
                                val localizedMessage = e.localizedMessage
                                errorCallback.h(localizedMessage ?: e.toString())
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Each kind links the completer to its target and returns a descriptive label string. Kinds 4,
     * 6 and 7 only store the completer, 5 passes the future to M.f_2.e with false, and 19 hands an
     * X.c_2 wrapper to U2.m0_2.u.
     */
    override fun n(completer: Z.i_2<Any?>): Any? {
        when (S) {
            0 -> {
                val cameraX = T as E_2
                cameraX.n.f()
                if (cameraX.o.isInitialized()) {
                    val value = cameraX.o.value
                    // The reset of value's state happens under value.a, and only if the lazy value
                    // was already created, so shutdown never creates it.
                    synchronized(value.a) {
                        value.b.disable()
                        value.c.clear()
                        value.d = -1
                    }
                }
                val repository: H.Q_2 = cameraX.a
                // With no cameras registered, the existing deinit future is reused, or M.h_2.U
                // when there is none. Otherwise every camera moves from b to c and is released,
                // with a c_2(8) listener on each release. For example, two registered cameras give
                // two release calls, b ends empty, and the single stored deinit future is
                // returned.
                val future: ListenableFuture<*> = synchronized(repository.a) {
                    if (repository.b.isEmpty()) {
                        repository.d ?: M.h_2.U
                    } else {
                        var deinitFuture = repository.d
                        if (deinitFuture == null) {
                            // The deinit future is created once. The kind-4 B_2 stores the
                            // completer it receives in repository.e under the same lock.
                            deinitFuture = v4.a(B_2(4, repository))
                            repository.d = deinitFuture
                        }
                        repository.c.addAll(repository.b.values)
                        for (camera in repository.b.values) {
                            camera.release().addListener(c_2(8, repository, camera), E1.e0_2.a())
                        }
                        repository.b.clear()
                        deinitFuture
                    }
                }
                // Once the chosen future finishes, c_2(1, cameraX, completer) runs on executor
                // cameraX.d.
                future.addListener(c_2(1, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            4 -> {
                val repository = T as H.Q_2
                synchronized(repository.a) {
                    repository.e = completer
                }
                return "CameraRepository-deinit"
            }
            5 -> {
                val future = T as ListenableFuture<*>
                M.f_2.e(false, future, completer, E1.e0_2.a())
                return "nonCancellationPropagating[" + future + "]"
            }
            6 -> {
                val settableFuture = T as R.k_2
                settableFuture.o = completer
                return "SettableFuture hashCode: " + settableFuture.hashCode()
            }
            7 -> {
                (T as R.m_2).d0 = completer
                return "SurfaceOutputImpl close future complete"
            }
            19 -> {
                (T as U2.m0_2).u(X.c_2(3, completer))
                return "Job.asListenableFuture"
            }
            else -> {
                val presence = T as m.H_2
                U2.z_2.r(presence.g, null, m.B_2(presence, completer, null), 3)
                return "FetchData for PipeCameraPresence0"
            }
        }
    }

    /**
     * The scanner held in T is closed when the task completes, whatever the outcome.
     */
    override fun onComplete(task: J1.j_2<Any?>) {
        val scanner = T as BarcodeScanner
        scanner.close()
    }

    override fun onFailure(e: Exception) {
        val callback = T as L2.l_2
        val localizedMessage = e.localizedMessage
        callback.h(localizedMessage ?: e.toString())
    }

    /**
     * Dispatches platform-channel calls by method name. Every known method answers through
     * result.success, except requestMicPermission when it must ask the user; a null or unknown
     * name gets notImplemented.
     */
    override fun onMethodCall(call: q2.o_2, result: q2.q_2) {
        val activity = T as MainActivity
        val method = call.a
        if (method != null) {
            when (method) {
                "releaseMulticastLock" -> {
                    // The lock is released only if held, but the reference is cleared in either
                    // case.
                    val lock = activity.Y
                    if (lock != null && lock.isHeld) {
                        lock.release()
                    }
                    activity.Y = null
                    result.success(null)
                    return
                }
                "micPermission" -> {
                    val granted = activity.checkSelfPermission(RECORD_AUDIO) == PERMISSION_GRANTED
                    result.success(granted)
                    return
                }
                "broadcastAddresses" -> {
                    // Collects the broadcast address of every IPv4 address on interfaces that are
                    // up and not loopback, skipping duplicates. If two interfaces share one
                    // broadcast address, it appears once. On a SocketException, whatever was
                    // gathered so far is returned, possibly an empty list.
                    val list = ArrayList<String>()
                    try {
                        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                        if (networkInterfaces != null) {
                            while (networkInterfaces.hasMoreElements()) {
                                val networkInterface = networkInterfaces.nextElement()
                                if (networkInterface.isUp && !networkInterface.isLoopback) {
                                    for (address in networkInterface.interfaceAddresses) {
                                        if (address.address is Inet4Address) {
                                            val broadcast = address.broadcast
                                            if (broadcast != null) {
                                                val hostAddress = broadcast.hostAddress
                                                if (hostAddress == null || list.contains(hostAddress)) {
                                                    continue
                                                }
                                                list.add(hostAddress)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: SocketException) {
                    }
                    result.success(list)
                    return
                }
                "voiceRecorderEnabled" -> {
                    // A missing enabled argument counts as true. The reply is false when there is
                    // no shared plugin instance or no audio device module to apply it to.
                    val enabledArgument = call.a<Boolean>("enabled")
                    val enabled = enabledArgument ?: true
                    val sharedSingleton = FlutterWebRTCPlugin.sharedSingleton
                    val audioDeviceModule = sharedSingleton?.getAudioDeviceModule()
                    var applied = true
                    if (audioDeviceModule != null) {
                        audioDeviceModule.setAudioRecordEnabled(enabled)
                    } else {
                        applied = false
                    }
                    result.success(applied)
                    return
                }
                "openAppSettings" -> {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                    // Replies false when no activity can handle the app-details settings intent.
                    var opened = true
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        opened = false
                    }
                    result.success(opened)
                    return
                }
                "acquireMulticastLock" -> {
                    val lock = activity.Y
                    // A new lock is created only when none is held. Because it is not reference
                    // counted, one release() frees it however often acquire() ran. Without a
                    // WifiManager nothing is acquired, but the call still succeeds.
                    if (lock == null || !lock.isHeld) {
                        val systemService = activity.applicationContext.getSystemService(Context.WIFI_SERVICE)
                        val manager = if (systemService is WifiManager) systemService else null
                        if (manager != null) {
                            val newLock = manager.createMulticastLock("sample-discovery")
                            newLock.setReferenceCounted(false)
                            newLock.acquire()
                            activity.Y = newLock
                        }
                    }
                    result.success(null)
                    return
                }
                "deviceName" -> {
                    // The device_name setting is read only on API 25 and above, and used only when
                    // it is not blank.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        val deviceName = Settings.Global.getString(activity.contentResolver, Settings.Global.DEVICE_NAME)
                        if (deviceName != null && !deviceName.isBlank()) {
                            result.success(deviceName.trim())
                            return
                        }
                    }
                    // Fallback name built from build constants. With manufacturer "abc" and model
                    // "ABC 10", the capitalized "Abc" matches the model's start ignoring case, so
                    // the name is "ABC 10". With model "Z1" it is "Abc Z1". An empty manufacturer
                    // matches every model, so the model is used alone.
                    var manufacturer: String = Build.MANUFACTURER ?: ""
                    if (manufacturer.length > 0) {
                        manufacturer = manufacturer[0].toString().uppercase(Locale.ROOT) + manufacturer.substring(1)
                    }
                    val model: String = Build.MODEL ?: ""
                    // The model is used alone when it starts with the manufacturer, in any case.
                    // Otherwise the name is "Manufacturer Model".
                    val name = if (model.startsWith(manufacturer, true)) {
                        model
                    } else {
                        (manufacturer + " " + model).trim()
                    }
                    result.success(name)
                    return
                }
                "appVersion" -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 33 and above use the getPackageInfo overload taking PackageInfoFlags. Older
                    // levels pass 0.
                    val packageInfo: PackageInfo = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        activity.packageManager.getPackageInfo(activity.packageName, PackageInfoFlags.of(0))
                    } else {
                        activity.packageManager.getPackageInfo(activity.packageName, 0)
                    }
                    // The long version code is read on API 28 and above; older levels widen the
                    // int field. The reply looks like "1.2.0 (12)".
                    val versionCode =
                        if (sdkInt >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                    result.success(packageInfo.versionName + " (" + versionCode + ")")
                    return
                }
                "requestMicPermission" -> {
                    // Replies true at once when the permission is already granted.
                    if (activity.checkSelfPermission(RECORD_AUDIO) == PERMISSION_GRANTED) {
                        result.success(true)
                        return
                    }
                    // Only one permission request may be pending at a time.
                    if (activity.b0 != null) {
                        result.success(false)
                        return
                    }
                    // The result is kept in activity.b0 and not answered here, so the reply comes
                    // after the permission request finishes.
                    activity.b0 = result
                    activity.requestPermissions(arrayOf(RECORD_AUDIO), 19785)
                    return
                }
                else -> {
                }
            }
        }
        result.notImplemented()
    }

    /**
     * T is a B_2 whose own T is a G.f_2. The "handled" flag is read from the JSON reply and passed
     * on; a null reply or a parse failure leaves it false.
     */
    override fun r(o: Any?) {
        val parent = T as B_2
        var handled = false
        if (o != null) {
            try {
                handled = (o as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e)
            }
        }
        (parent.T as G.f_2).d(handled)
    }

    /**
     * Returns false when the scanner has no camera (b2.B_2 is thrown and caught). Returns true
     * when a camera exists, even if it offers no camera control to apply the zoom ratio to.
     */
    override fun setZoom(f: Float): Boolean {
        val plugin = T as b2.v_2
        try {
            val scanner = plugin.c0!!
            val camera: X.b_2 = scanner.i ?: throw b2.B_2()
            val cameraControl: H.D_2? = camera.j()
            if (cameraControl != null) {
                (cameraControl as H.c_2).h(f)
            }
            return true
        } catch (e: b2.B_2) {
            return false
        }
    }

    /**
     * T must be an X.d; this forwards the value to its h().
     */
    override fun apply_2(o: Any?): Any? {
        return (T as X.d).h(o)
    }
}
