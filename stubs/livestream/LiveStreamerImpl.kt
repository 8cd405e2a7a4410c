// Stand-in for the camera live-push backend, a device with its streaming library that this
// machine lacks. It keeps the state that the LiveStreamer queries report and does no capture,
// encoding or network.
package livestream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class LiveStreamerImpl : LiveStreamer {
    private var publishing = false
    private var paused = false
    private var cameraOpen = false
    private var muted = false
    private var mirror = false
    private var beauty = false
    private var cameraId = CAMERA_BACK
    private var zoom = 0
    private var bitrate = 0
    private var publishUrl: String? = null
    private var userId: String? = null

    override fun bindActivity(activity: Activity) = Unit

    override fun startPreview() {
        cameraOpen = true
    }

    override fun stopPreview() {
        cameraOpen = false
    }

    override fun destroy() = stop()

    override fun isPublishing(): Boolean = publishing

    override fun release() = stop()

    override fun setMute(isMute: Boolean) {
        muted = isMute
    }

    override fun setOrientation(orientation: Int) = Unit

    override fun stop() {
        publishing = false
        paused = false
    }

    override fun start() {
        publishing = isUrlValid(publishUrl ?: "")
    }

    override fun pause() {
        paused = publishing
    }

    override fun resume() {
        paused = false
    }

    override fun isEncoding(): Boolean = publishing && !paused

    override fun isReconnecting(): Boolean = false

    override fun isPaused(): Boolean = paused

    override fun setStreamCallback(callBack: StreamCallback) = Unit

    override fun isRunning(): Boolean = publishing

    override fun setPublishUrl(publishURL: String) {
        publishUrl = publishURL
    }

    override fun getFilter(): Boolean = beauty

    override fun isCameraOpen(): Boolean = cameraOpen

    override fun setCameraOpen(isOpen: Boolean) {
        cameraOpen = isOpen
    }

    override fun switchCamera() {
        cameraId = if (cameraId == CAMERA_BACK) CAMERA_FRONT else CAMERA_BACK
    }

    override fun getCameraId(): Int = cameraId

    override fun setMirror(isOpenMirror: Boolean) {
        mirror = isOpenMirror
    }

    override fun isFlashOn(): Boolean = false

    override fun setZoom(pro: Int) {
        zoom = pro
    }

    override fun onTouchFocus(e: MotionEvent?, viewGroup: ViewGroup?, view: View?) = Unit

    override fun setAutoFocus(isOpen: Boolean) = Unit

    override fun onProgress(pro: Int, max: Int) = Unit

    override fun isUrlValid(publishURLFromServer: String): Boolean =
        publishURLFromServer.startsWith("rtmp://") && publishURLFromServer.length > "rtmp://".length

    override fun startAudioMix(filePath: String, openPlayback: Boolean, audioMixListener: AudioMixListener) = Unit

    override fun enableBeauty() {
        beauty = true
    }

    override fun flushBuffer() = Unit

    override fun isHardwareEncode(): Boolean = false

    override fun startCameraStream(context: Context, mCameraPreviewSurfaceView: GLSurfaceView, publishURLFromServer: String, mStreamStateChangedListener: StreamStateChangedListener, mStreamSessionListener: StreamSessionListener, isDebug: Boolean) {
        cameraOpen = true
        startStream(publishURLFromServer, mStreamStateChangedListener)
    }

    override fun setBitrate(bitrate: Int) {
        this.bitrate = bitrate
    }

    override fun setUserId(context: Context, userId: String) {
        this.userId = userId
    }

    override fun startStreaming(mContext: Context, publishURL: String, width: Int, height: Int, mediaStreamingListener: StreamStateChangedListener, streamSessionListener: StreamSessionListener, isDebug: Boolean) {
        startStream(publishURL, mediaStreamingListener)
    }

    private fun startStream(url: String, listener: StreamStateChangedListener) {
        setPublishUrl(url)
        start()
        listener.onStateChanged(publishing)
    }

    companion object {
        const val CAMERA_BACK = 0
        const val CAMERA_FRONT = 1
    }
}
