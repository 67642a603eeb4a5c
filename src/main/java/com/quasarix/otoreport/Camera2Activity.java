package com.quasarix.otoreport;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.quasarix.otoreport.databinding.Camera2previewBinding;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * The camera screen for API 23 and up: the same photo, review and upload as CameraActivity, with
 * the preview on an AutoFitTextureView through android.hardware.camera2.
 */
public class Camera2Activity extends CameraActivity {

    private Camera2previewBinding binding;
    private HandlerThread bgThread;
    private Handler bgHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private CaptureRequest.Builder previewBuilder;
    private ImageReader imageReader;
    private int sensorOrientation;
    private boolean depan;
    /** True while the preview (not the review form) is on screen. */
    private boolean modepreview;

    @Override
    protected void tampilkanKamera() {
        if (bgThread == null) {
            bgThread = new HandlerThread("kamera");
            bgThread.start();
            bgHandler = new Handler(bgThread.getLooper());
            depan = "selfie".equals(casefoto);
        }
        modepreview = true;
        binding = Camera2previewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pasangTopBar(binding.getRoot());
        binding.buttonCapture.setOnClickListener(v -> ambilFoto());
        binding.buttonSwitchCamera.setOnClickListener(v -> {
            depan = !depan;
            tutupKamera();
            bukaKamera();
        });
        binding.cameraPreview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                bukaKamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
    }

    private void bukaKamera() {
        // Already open or opening (the texture and onResume may both ask).
        if (imageReader != null) {
            return;
        }
        CameraManager manager = getSystemService(CameraManager.class);
        try {
            String[] ids = manager.getCameraIdList();
            String cameraId = null;
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == (depan ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK)) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null && ids.length > 0) {
                cameraId = ids[0];
            }
            if (cameraId == null) {
                gagalKamera();
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Comparator<Size> luas = Comparator.comparingLong(s -> (long) s.getWidth() * s.getHeight());
            Size ukuranFoto = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), luas);
            // The largest preview size up to full HD.
            Size ukuranPreview = null;
            for (Size s : map.getOutputSizes(SurfaceTexture.class)) {
                if ((long) s.getWidth() * s.getHeight() <= 1920L * 1080 && (ukuranPreview == null || luas.compare(s, ukuranPreview) > 0)) {
                    ukuranPreview = s;
                }
            }
            if (ukuranPreview == null) {
                ukuranPreview = ukuranFoto;
            }
            // The sensor is landscape, the screen portrait.
            binding.cameraPreview.setAspectRatio(ukuranPreview.getHeight(), ukuranPreview.getWidth());
            binding.cameraPreview.getSurfaceTexture().setDefaultBufferSize(ukuranPreview.getWidth(), ukuranPreview.getHeight());

            imageReader = ImageReader.newInstance(ukuranFoto.getWidth(), ukuranFoto.getHeight(), ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(this::simpanFoto, bgHandler);
            final ImageReader reader = imageReader;

            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    if (imageReader != reader) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    mulaiPreview();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    runOnUiThread(() -> gagalKamera());
                }
            }, bgHandler);
        } catch (CameraAccessException | SecurityException | NullPointerException e) {
            Log.e("exxx", "Gagal error", e);
            gagalKamera();
        }
    }

    private void mulaiPreview() {
        try {
            Surface surface = new Surface(binding.cameraPreview.getSurfaceTexture());
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    if (cameraDevice == null) {
                        return;
                    }
                    session = cameraCaptureSession;
                    aturFlash();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    runOnUiThread(() -> gagalKamera());
                }
            }, bgHandler);
        } catch (CameraAccessException e) {
            Log.e("exxx", "Gagal error", e);
            runOnUiThread(() -> gagalKamera());
        }
    }

    /** The flash is a torch on the preview, so it is also on for the still capture. */
    @Override
    protected void aturFlash() {
        if (session == null) {
            return;
        }
        try {
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            previewBuilder.set(CaptureRequest.FLASH_MODE, flashnyala ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            session.setRepeatingRequest(previewBuilder.build(), null, bgHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    @Override
    protected void ambilFoto() {
        if (session == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            builder.set(CaptureRequest.FLASH_MODE, flashnyala ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            int rotasi = new int[]{0, 90, 180, 270}[getWindowManager().getDefaultDisplay().getRotation()];
            builder.set(CaptureRequest.JPEG_ORIENTATION, depan ? (sensorOrientation - rotasi + 360) % 360 : (sensorOrientation + rotasi) % 360);
            session.capture(builder.build(), null, bgHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    private void simpanFoto(ImageReader reader) {
        try (Image image = reader.acquireLatestImage()) {
            if (image == null) {
                return;
            }
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try (FileOutputStream out = new FileOutputStream(filefoto)) {
                out.write(bytes);
            }
            runOnUiThread(() -> {
                modepreview = false;
                tampilkanFoto();
            });
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    @Override
    protected void tutupKamera() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (modepreview && binding.cameraPreview.isAvailable()) {
            bukaKamera();
        }
    }

    @Override
    protected void onPause() {
        tutupKamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (bgThread != null) {
            bgThread.quitSafely();
        }
        super.onDestroy();
    }
}
