// Stand-in for the com.budiyev.android.codescanner library (code-scanner), written for this project
// because no registry we can reach serves it. Only what the app uses is provided.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans codes with the (deprecated) android.hardware.Camera API and zxing. startPreview() opens the
 * camera and starts the preview; every NV21 preview frame is decoded on the thread that delivers the
 * frames (the thread that called startPreview(), normally the main thread) while the view is shown.
 * The preview is drawn into the view's surface whenever that surface exists. The settings (camera,
 * auto focus, flash) take effect when the camera is next opened.
 */
@SuppressWarnings("deprecation")
public final class CodeScanner {
    /** The first back-facing camera. Any value >= 0 is taken as a camera id. */
    public static final int CAMERA_BACK = -1;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final Context context;
    private final CodeScannerView view;
    private final MultiFormatReader reader = new MultiFormatReader();
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    private Camera device;
    private int frameWidth, frameHeight;
    private boolean surfaceReady, previewing, decoding;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
        setFormats(ALL_FORMATS);
        Surface surface = view.holder().getSurface();
        surfaceReady = surface != null && surface.isValid();
        view.holder().addCallback(new SurfaceHolder.Callback() {
            @Override public void surfaceCreated(SurfaceHolder holder) { surfaceReady = true; restartPreview(); }
            @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }
            @Override public void surfaceDestroyed(SurfaceHolder holder) { surfaceReady = false; restartPreview(); }
        });
    }

    public int getCamera() { return camera; }
    public void setCamera(int camera) { this.camera = camera; }
    public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }
    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
    public void setAutoFocusMode(AutoFocusMode mode) { autoFocusMode = mode; }
    public ScanMode getScanMode() { return scanMode; }
    public void setScanMode(ScanMode mode) { scanMode = mode; }
    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
    public void setAutoFocusEnabled(boolean enabled) { autoFocusEnabled = enabled; }
    public boolean isFlashEnabled() { return flashEnabled; }
    public void setFlashEnabled(boolean enabled) { flashEnabled = enabled; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
    public ErrorCallback getErrorCallback() { return errorCallback; }
    public void setErrorCallback(ErrorCallback callback) { errorCallback = callback; }

    /** Opens the camera if needed, starts the preview and (re)starts decoding. */
    public void startPreview() {
        // This stub opens the camera synchronously on the calling thread, unlike the library,
        // which opens it on its own initialization thread.
        if (device == null && !openCamera()) return;
        decoding = true;
        if (!previewing) startCameraPreview();
    }

    /** Stops the preview and releases the camera. */
    public void releaseResources() {
        Camera c = device;
        device = null;
        previewing = false;
        decoding = false;
        if (c == null) return;
        try { c.setPreviewCallback(null); c.stopPreview(); } catch (RuntimeException ignored) { }
        c.release();
    }

    private boolean openCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0, n = Camera.getNumberOfCameras(); i < n && device == null; i++) {
                Camera.getCameraInfo(i, info);
                if (i == camera || (camera == CAMERA_BACK && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)) {
                    device = Camera.open(i);
                    int degrees = 90 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getRotation();
                    device.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                            ? (360 - (info.orientation + degrees) % 360) % 360
                            : (info.orientation - degrees + 360) % 360);
                }
            }
            if (device == null) {
                throw new RuntimeException(camera == CAMERA_BACK ? "No back-facing camera" : "No camera " + camera);
            }
            Camera.Parameters parameters = device.getParameters();
            Camera.Size best = null; // the largest preview size up to 1280x720 pixels
            for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
                int area = s.width * s.height;
                if (area <= 1280 * 720 && (best == null || area > best.width * best.height)) best = s;
            }
            if (best != null) parameters.setPreviewSize(best.width, best.height);
            applySettings(parameters);
            device.setParameters(parameters);
            Camera.Size size = device.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            device.setPreviewCallback((data, cam) -> onFrame(data));
            return true;
        } catch (RuntimeException e) {
            releaseResources();
            fail(e);
            return false;
        }
    }

    private void startCameraPreview() {
        try {
            device.setPreviewDisplay(surfaceReady ? view.holder() : null);
            device.startPreview();
            previewing = true;
            if (Camera.Parameters.FOCUS_MODE_AUTO.equals(device.getParameters().getFocusMode())) {
                device.autoFocus((success, cam) -> { });
            }
        } catch (IOException | RuntimeException e) {
            releaseResources();
            fail(e);
        }
    }

    private void restartPreview() {
        if (device == null) return;
        try { device.stopPreview(); } catch (RuntimeException ignored) { }
        previewing = false;
        startCameraPreview();
    }

    private void applySettings(Camera.Parameters p) {
        List<String> modes = p.getSupportedFocusModes();
        String focus = !autoFocusEnabled
                ? first(modes, Camera.Parameters.FOCUS_MODE_INFINITY, Camera.Parameters.FOCUS_MODE_FIXED)
                : autoFocusMode == AutoFocusMode.CONTINUOUS
                ? first(modes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_AUTO)
                : first(modes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_AUTO);
        if (focus != null) p.setFocusMode(focus);
        String flash = first(p.getSupportedFlashModes(),
                flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        if (flash != null) p.setFlashMode(flash);
    }

    private static String first(List<String> supported, String... wanted) {
        if (supported != null) for (String w : wanted) if (supported.contains(w)) return w;
        return null;
    }

    private void onFrame(byte[] data) {
        DecodeCallback callback = decodeCallback;
        if (!decoding || scanMode == ScanMode.PREVIEW || callback == null || !view.isShown()
                || data == null || data.length < frameWidth * frameHeight) return;
        // This stub decodes on the thread that delivers the preview frames, unlike the library,
        // which decodes on a separate decoder thread.
        Result result = decode(reader, data, frameWidth, frameHeight);
        if (result == null) return;
        // In this stub SINGLE mode only stops decoding and leaves the preview running, unlike the
        // library, where the preview stops after the first decoded code.
        if (scanMode == ScanMode.SINGLE) decoding = false;
        // Because of this, the callback runs on the frame thread, often the main thread; in the
        // library it runs on the decoder thread, so apps there switch to the UI thread themselves.
        callback.onDecoded(result);
    }

    /** Decodes the luminance (Y) plane of an NV21 frame; null if no code was found. */
    static Result decode(MultiFormatReader reader, byte[] nv21, int width, int height) {
        // This stub reads the whole frame, unlike the library, which decodes only the area under
        // the aiming frame.
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void fail(Throwable error) {
        if (errorCallback != null) errorCallback.onError(error);
        else Log.e("CodeScanner", "Camera error", error);
    }
}
