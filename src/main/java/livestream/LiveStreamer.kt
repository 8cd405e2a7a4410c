/*
 * Declares the operations the app uses to drive a live-streaming back end: binding to an activity,
 * camera preview, publishing to a URL, pause and resume, camera controls such as switching, zoom,
 * focus and mirroring, audio mixing, bitrate and encoder queries. LiveStreamerProvider hands out
 * the current implementation, and NoOpLiveStreamer satisfies every method by doing nothing.
 */
package livestream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

interface LiveStreamer {
    fun bindActivity(activity: Activity)
    fun startPreview()

    fun stopPreview()

    fun destroy()

    fun isPublishing(): Boolean

    fun release()

    fun setMute(isMute: Boolean)

    fun setOrientation(orientation: Int)

    fun stop()

    fun start()

    fun pause()

    fun resume()

    fun isEncoding(): Boolean

    fun isReconnecting(): Boolean

    fun isPaused(): Boolean

    fun setStreamCallback(callBack: StreamCallback)

    fun isRunning(): Boolean

    fun setPublishUrl(publishURL: String)

    fun getFilter(): Boolean

    fun isCameraOpen(): Boolean

    fun setCameraOpen(isOpen: Boolean)

    fun switchCamera()

    fun getCameraId(): Int

    fun setMirror(isOpenMirror: Boolean)

    fun isFlashOn(): Boolean

    fun setZoom(pro: Int)

    fun onTouchFocus(e: MotionEvent?, viewGroup: ViewGroup?,view:View?)

    fun setAutoFocus(isOpen: Boolean)

    fun onProgress(pro: Int, max: Int)

    fun isUrlValid(publishURLFromServer: String): Boolean

    fun startAudioMix(filePath: String,openPlayback: Boolean,audioMixListener: AudioMixListener)

    fun enableBeauty()

    fun flushBuffer()

    fun isHardwareEncode(): Boolean

    /**
     * Takes the surface the camera preview draws into, the publish URL, two listeners for state
     * and session events, and a debug flag.
     */
    fun startCameraStream(context: Context, mCameraPreviewSurfaceView: GLSurfaceView, publishURLFromServer: String, mStreamStateChangedListener: StreamStateChangedListener, mStreamSessionListener: StreamSessionListener,isDebug: Boolean)

    fun setBitrate(bitrate: Int)

    fun setUserId(context: Context, userId: String)

    /**
     * Unlike startCameraStream, it takes an explicit width and height and no preview surface.
     */
    fun startStreaming(mContext: Context, publishURL: String, width: Int, height: Int, mediaStreamingListener: StreamStateChangedListener, streamSessionListener: StreamSessionListener,isDebug: Boolean)
}
