/*
 * Implements every LiveStreamer method as an empty action: commands return Unit, every Boolean
 * query answers false, and getCameraId answers 0. The provider returns a fresh instance when no
 * streamer is installed, so callers can keep using the interface without null checks and simply
 * see a streamer that never starts.
 */
package livestream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class NoOpLiveStreamer : LiveStreamer {
    override fun startPreview() = Unit

    override fun stopPreview() = Unit

    override fun destroy() = Unit

    /**
     * Reporting false for publishing, running and paused makes the streamer look permanently idle
     * to any state check.
     */
    override fun isPublishing(): Boolean = false

    override fun release() = Unit

    override fun setMute(isMute: Boolean) = Unit

    override fun setOrientation(orientation: Int) = Unit

    override fun stop() = Unit

    override fun start() = Unit

    override fun pause() = Unit

    override fun resume() = Unit

    override fun isEncoding(): Boolean = false

    override fun isReconnecting(): Boolean = false

    override fun isPaused(): Boolean = false

    override fun setStreamCallback(callBack: StreamCallback) = Unit

    override fun isRunning(): Boolean = false

    override fun setPublishUrl(publishURL: String) = Unit

    override fun getFilter(): Boolean = false

    override fun isCameraOpen(): Boolean = false

    override fun setCameraOpen(isOpen: Boolean) = Unit

    override fun switchCamera() = Unit

    /**
     * Returns 0 even though no camera is opened here.
     */
    override fun getCameraId(): Int = 0

    override fun setMirror(isOpenMirror: Boolean) = Unit

    override fun isFlashOn(): Boolean = false

    override fun setZoom(pro: Int) = Unit

    override fun onTouchFocus(event: MotionEvent?, viewGroup: ViewGroup?, view: View?) = Unit

    override fun setAutoFocus(isOpen: Boolean) = Unit

    override fun onProgress(pro: Int, max: Int) = Unit

    /**
     * Every URL is reported invalid, whatever it contains.
     */
    override fun isUrlValid(publishURLFromServer: String): Boolean = false

    /**
     * The listener is never called, so no mix progress or completion reaches it from here.
     */
    override fun startAudioMix(
        filePath: String,
        openPlayback: Boolean,
        audioMixListener: AudioMixListener
    ) = Unit

    override fun enableBeauty() = Unit

    override fun flushBuffer() = Unit

    override fun isHardwareEncode(): Boolean = false

    /**
     * Neither listener is ever notified, so code waiting for a stream state change gets no
     * callback.
     */
    override fun startCameraStream(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateChangedListener,
        mStreamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) = Unit

    override fun setBitrate(bitrate: Int) = Unit

    override fun setUserId(context: Context, userId: String) = Unit

    /**
     * Likewise ignores its size, URL and listeners.
     */
    override fun startStreaming(
        mContext: Context,
        publishURLFromServer: String,
        width: Int,
        height: Int,
        mediaStreamingListener: StreamStateChangedListener,
        streamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) = Unit

    /**
     * The activity is not stored, so nothing here holds on to it.
     */
    override fun bindActivity(activity: Activity) = Unit
}
