/*
 * JavaScript bridge for a WebView that saves images to the shared Pictures collection, from an
 * http(s) URL or a base64 string, and shares images fetched from a URL. Each exposed method shows
 * a non-cancelable progress dialog, then downloads or decodes on a new background thread and
 * passes the Bitmap to saveToGallery or saveImageToCache. Saving uses MediaStore on Android 10 and
 * later, and a public directory plus a media scan before that; it then offers to open the result.
 * showLoading and hideLoading share the progressDialog field and both post to the UI thread, so a
 * hide queued after a show runs after it.
 */
package com.quasarix.otoreport.library;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quasarix.otoreport.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** @noinspection deprecation*/
public class SaveImageBridge {

    private final Activity activity;
    /**
     * Sent with the storage permission request, and the activity receives the result under this
     * code. Because the current save is abandoned, it has to be called again once permission is
     * granted.
     */
    public static final int REQUEST_CODE_STORAGE = 100;
    private AlertDialog progressDialog;

    public SaveImageBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void saveImageFromUrl(String url, String filename) {
        showLoading(activity.getString(R.string.downloading));
        // Below Android 10 without write permission, this call only requests the permission and
        // stops, closing the dialog it just opened.
        if (!checkAndRequestPermission()) {
            hideLoading();
            return;
        }

        // Network and decoding run off the UI thread. A refused scheme, an unreachable host or a
        // decode failure all end in the catch, which closes the dialog.
        new Thread(() -> {
            try {
                InputStream in = openImageStream(url);
                // decodeStream returns null for data it cannot decode. saveToGallery then throws
                // before writing anything, and its catch closes the dialog.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                saveToGallery(bitmap, filename);
            } catch (Exception e) {
                hideLoading();
                Log.e("exxx", "Gagal download gambar", e);
            }
        }).start();
    }

    @JavascriptInterface
    public void saveImageBase64(String base64Data, String filename) {
        showLoading(activity.getString(R.string.downloading)); // tampilkan dialog
        Log.d("exxx", "saveImageBase64 dipanggil: " + filename);

        if (!checkAndRequestPermission()) {
            hideLoading();
            return;
        }

        new Thread(() -> {
            try {
                // Strips a data URL prefix: "data:image/png;base64,AAAA" leaves "AAAA". Plain
                // base64 contains no comma and is used as it is.
                String base64 = base64Data.contains(",")
                        ? base64Data.substring(base64Data.indexOf(",") + 1)
                        : base64Data;

                // Invalid base64 makes decode throw IllegalArgumentException, and undecodable
                // bytes make decodeByteArray return null. Both cases end with the dialog closed
                // and an error logged.
                byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                saveToGallery(bitmap, filename); // ini sudah hideLoading() di saveToGallery
            } catch (Exception e) {
                hideLoading(); // pastikan ditutup juga kalau gagal
                Log.e("exxx", "Gagal decode base64", e);
            }
        }).start();
    }

    // ⬇️ Helper: cek tipe berdasarkan ekstensi file
    private boolean isJpeg(String filename) {
        // The check ignores case, so "Photo.JPEG" counts as JPEG. The helpers below treat every
        // other name, including one ending in ".webp" or with no extension, as PNG.
        String lower = filename.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg");
    }

    private String getMimeType(String filename) {
        return isJpeg(filename) ? "image/jpeg" : "image/png";
    }

    private Bitmap.CompressFormat getCompressFormat(String filename) {
        return isJpeg(filename) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
    }

    private int getQuality(String filename) {
        return isJpeg(filename) ? 90 : 100;
    }

    private void saveToGallery(Bitmap bitmap, String filename) {
        try {
            // Thrown so that a failed decode reaches the catch below, which closes the dialog.
            if (bitmap == null) throw new IOException("Bitmap null: " + filename);
            Bitmap.CompressFormat format = getCompressFormat(filename);
            String mimeType = getMimeType(filename);
            int quality = getQuality(filename);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ → gunakan MediaStore
                ContentValues values = new ContentValues();
                // Creates a row under Pictures with this display name and type; the stream opened
                // on the returned uri then fills it.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                Uri uri = activity.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // If insert or openOutputStream returns null, nothing is written and no success
                // dialog appears; only the hideLoading at the end runs.
                if (uri != null) {
                    OutputStream out = activity.getContentResolver().openOutputStream(uri);
                    if (out != null) {
                        // The dialog is closed before compressing, so it is already gone while the
                        // image is being written.
                        hideLoading();
                        bitmap.compress(format, quality, out);
                        out.close();
                        Log.d("exxx", "Gambar berhasil disimpan (API 29+): " + filename);

                        openInGallery(uri, mimeType);
                    }
                }
            } else {
                // Android < 10 → simpan ke direktori publik + scan
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // mkdirs is tried only when the Pictures directory is missing, and if it fails the
                // save ends here.
                if (!dir.exists() && !dir.mkdirs()) {
                    hideLoading();
                    Log.e("exxx", "Gagal membuat direktori: " + dir.getAbsolutePath());
                    return;
                }

                // hanya nama file, tanpa komponen path
                File file = new File(dir, new File(filename).getName());
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(format, quality, fos);
                fos.close();

                // The scanner adds the file to the media store and calls back on its own thread
                // with a content uri for openInGallery. That is why hideLoading and openInGallery
                // both post to the UI thread themselves.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()},
                        new String[]{mimeType},
                        (path, uri) -> {
                            hideLoading();
                            Log.d("exxx", "Gambar berhasil disimpan (API <29): " + path);
                            openInGallery(uri, mimeType);
                        });
            }
            // Reached on both paths, even before the scan callback fires. hideLoading ignores a
            // dialog that is already closed.
            hideLoading();
        } catch (Exception e) {
            hideLoading();
            Log.e("exxx", "Gagal simpan gambar", e);
        }
    }

    private void openInGallery(Uri uri, String mimeType) {
        if (uri == null) {
            Log.e("exxx", "URI null, tidak bisa buka galeri");
            return;
        }
        // Posted to the UI thread because callers run on a worker or scanner thread. The open
        // button starts a viewer with read access to the uri, and cancel does nothing.
        activity.runOnUiThread(() ->
                UserFunctions.alertDialog2Btn(activity,
                        activity.getString(R.string.berhasildisimpan),
                        activity.getString(R.string.gambarberhasildisimpan),
                        activity.getString(R.string.buka),
                        () -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, mimeType);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(intent);
                        },
                        activity.getString(R.string.cancel), () -> {
                        }
                )
        );
    }

    @JavascriptInterface
    public void shareImageFromUrl(String url, String filename) {
        showLoading(activity.getString(R.string.menyiapkan));
        // There is no permission check because the image is written to the app's own cache
        // directory and shared through a FileProvider uri.
        new Thread(() -> {   // pakai background thread
            try {
                InputStream in = openImageStream(url);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();

                Uri uri = saveImageToCache(bitmap, filename);
                hideLoading();
                openShareIntent(uri, getMimeType(filename));

            } catch (Exception e) {
                hideLoading();
                Log.e("exxx", "Gagal share gambar dari URL", e);
            }
        }).start();
    }

    /** Opens an http(s) URL only; other schemes (file:, jar: ...) are refused. */
    static InputStream openImageStream(String url) throws IOException {
        // A malformed string makes the constructor throw MalformedURLException, which is an
        // IOException, so callers handle it in their existing catch.
        URL u = new URL(url);
        String protocol = u.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("Unsupported URL scheme: " + protocol);
        }
        return u.openStream();
    }

    private Uri saveImageToCache(Bitmap bitmap, String filename) throws Exception {
        File cachePath = activity.getCacheDir();
        // hanya nama file, tanpa komponen path
        File file = new File(cachePath, new File(filename).getName());
        // Checked before the stream is opened, so a failed decode creates no file.
        if (bitmap == null) throw new IOException("Bitmap null: " + filename);
        // A file with the same name left by an earlier share is overwritten.
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(getCompressFormat(filename), getQuality(filename), fos);
        fos.close();

        // The package name serves as the authority. getUriForFile throws IllegalArgumentException
        // unless a FileProvider with that authority covers the cache directory.
        return FileProvider.getUriForFile(
                activity,
                activity.getPackageName(),
                file
        );
    }

    private void openShareIntent(Uri uri, String mimeType) {
        if (uri == null) {
            Log.e("exxx", "URI null, tidak bisa share");
            return;
        }
        activity.runOnUiThread(() -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, null));
        });
    }

    private boolean checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true; // pakai MediaStore, tidak perlu permission
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // The request is asynchronous, so false is returned at once and the caller drops the
        // current save.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_STORAGE);
        return false;
    }

    private void showLoading(String message) {
        activity.runOnUiThread(() -> {
            ProgressBar progressBar = new ProgressBar(activity);
            progressBar.setIndeterminate(true);
            // 16dp converted to pixels and truncated by the cast; at density 2.75 this gives 44.
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density); // ~16dp
            progressBar.setPadding(padding, padding, padding, padding);

            // The dialog cannot be cancelled, so it stays until hideLoading dismisses it. Each
            // call builds a new dialog and replaces the field.
            progressDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setView(progressBar)
                    .setCancelable(false)
                    .create();
            progressDialog.show();
        });
    }

    private void hideLoading() {
        activity.runOnUiThread(() -> {
            // The null and isShowing checks make repeated calls harmless, such as the several that
            // saveToGallery makes on success.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }
}
