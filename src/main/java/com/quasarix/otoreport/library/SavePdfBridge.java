/*
 * Lets WebView JavaScript download a PDF from a URL and either save it to the public Downloads
 * folder and offer to open it, or write it to the app cache and open a share chooser. Each entry
 * point shows a blocking progress dialog, copies the stream on a new thread, and posts dialogs and
 * intents back through runOnUiThread. The progressDialog field is shared by showLoading and
 * hideLoading and is touched only on the UI thread. From Android 10 saving goes through
 * MediaStore; before that it is a direct file write followed by a media scan.
 */
package com.quasarix.otoreport.library;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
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

public class SavePdfBridge {

    private final Activity activity;
    private AlertDialog progressDialog;
    /**
     * Request code passed to requestPermissions when write permission is missing before Android
     * 10.
     */
    public static final int REQUEST_CODE_STORAGE = 100;

    public SavePdfBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is shown before the permission check so that a refusal can dismiss it again.
     * Without permission, the request is issued and this download is dropped, so the page must
     * call again once permission is granted. The copy runs on its own thread so that the bridge
     * call returns at once.
     */
    @JavascriptInterface
    public void savePdfFromUrl(String urlString, String filename) {
        showLoading(activity.getString(R.string.downloading));
        if (!checkAndRequestPermission()) {
            hideLoading();
            return;
        }

        new Thread(() -> {
            try {
                InputStream input = SaveImageBridge.openImageStream(urlString);
                // savePdfBytes catches and logs its own failures, so the catch below only sees
                // errors from opening or closing the stream.
                savePdfBytes(input, filename);
                input.close();
            } catch (Exception e) {
                hideLoading();
                Log.e("exxx", "Gagal download PDF", e);
            }
        }).start();
    }

    /**
     * Copies the stream into Downloads as filename, then shows the saved dialog; every exception
     * ends in a log entry and a dismissed dialog. On Android 10 and later a MediaStore row is
     * inserted and written through its URI; if insert or openOutputStream returns null, nothing is
     * written.
     */
    private void savePdfBytes(InputStream input, String filename) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, filename);
                values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                Uri uri = activity.getContentResolver().insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        values
                );

                if (uri != null) {
                    OutputStream output = activity.getContentResolver().openOutputStream(uri);
                    if (output != null) {
                        try {
                            copyStream(input, output);
                            output.close();
                        } catch (Exception e) {
                            // A failed copy closes the stream and deletes the half-written row so
                            // that no broken PDF stays in Downloads, then rethrows to the outer
                            // catch.
                            try {
                                output.close();
                            } catch (IOException ignored) {
                            }
                            activity.getContentResolver().delete(uri, null, null);
                            throw e;
                        }
                        openPdfChooser(uri);
                        hideLoading();
                    }
                }
            } else {
                // Before Android 10 the file goes directly into the public Downloads directory,
                // which is created if absent.
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!downloadsDir.exists()) {
                    if (!downloadsDir.mkdirs()) {
                        Log.e("exxx", "Gagal membuat direktori: " + downloadsDir.getAbsolutePath());
                        hideLoading();
                        return;
                    }
                }

                File file = resolveInside(downloadsDir, filename);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    copyStream(input, fos);
                    fos.close();
                } catch (Exception e) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                    file.delete();
                    throw e;
                }

                // The scan adds the file to the media store and passes back its content URI, which
                // is null when the scan fails; openPdfChooser then does nothing.
                MediaScannerConnection.scanFile(
                        activity,
                        new String[]{file.getAbsolutePath()},
                        new String[]{"application/pdf"},
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                hideLoading();
                                Log.d("exxx", "PDF berhasil disimpan (API <29): " + path);
                                openPdfChooser(uri);
                            }
                        });
            }
            hideLoading();
        } catch (Exception e) {
            hideLoading();
            Log.e("exxx", "Gagal simpan PDF", e);
        }
    }

    /**
     * Rejects any name whose canonical path, with .. segments and links resolved, falls outside
     * baseDir. The appended separator makes the prefix test exact: with base /data/cache, the name
     * ../cache2/a.pdf resolves to /data/cache2/a.pdf, which starts with /data/cache but not with
     * /data/cache/, so it throws.
     */
    private static File resolveInside(File baseDir, String filename) throws IOException {
        File file = new File(baseDir, filename);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Nama file tidak valid: " + filename);
        }
        return file;
    }

    /**
     * Copies in 4096-byte chunks, writing only the count each read returned, until read gives -1;
     * callers close both streams.
     */
    private void copyStream(InputStream input, OutputStream output) throws Exception {
        byte[] buffer = new byte[4096];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
    }

    /**
     * Needs no permission check because the file goes to the app-private cache; the input is
     * closed in finally even when the cache write fails.
     */
    @JavascriptInterface
    public void sharePdfFromUrl(String url, String filename) {
        showLoading(activity.getString(R.string.menyiapkan));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream input = SaveImageBridge.openImageStream(url);

                    Uri pdfUri;
                    try {
                        pdfUri = savePdfToCache(input, filename);
                    } finally {
                        input.close();
                    }

                    hideLoading();
                    openShareIntent(pdfUri);

                } catch (Exception e) {
                    Log.e("exxx", "Gagal share PDF dari URL", e);
                    hideLoading();
                }
            }
        }).start();
    }

    /**
     * The open button sends ACTION_VIEW with a read grant on the URI so that the viewer app can
     * read it. If no app handles PDFs, the ActivityNotFoundException is caught and a one-button
     * notice is shown instead.
     */
    private void openPdfChooser(Uri uri) {
        if (uri == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserFunctions.alertDialog2Btn(
                        activity,
                        activity.getString(R.string.berhasildisimpan),
                        activity.getString(R.string.filepdfberhasildisimpan),
                        activity.getString(R.string.buka),
                        () -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "application/pdf");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Log.e("exxx", "Tidak ada PDF reader", e);
                                UserFunctions.alertDialog1Btn(
                                        activity,
                                        activity.getString(R.string.gagal),
                                        activity.getString(R.string.tidakadapdfreader),
                                        activity.getString(R.string.ok),
                                        () -> {

                                        },
                                        true
                                );
                            }
                        },
                        activity.getString(R.string.cancel),
                        () -> {
                        }
                );
            }
        });
    }

    /**
     * Overwrites any earlier cache file with the same name. getUriForFile needs a FileProvider
     * whose authority equals the package name and whose paths cover the cache directory; otherwise
     * it throws IllegalArgumentException.
     */
    private Uri savePdfToCache(InputStream input, String filename) throws Exception {
        File cacheDir = activity.getCacheDir();
        File pdfFile = resolveInside(cacheDir, filename);

        FileOutputStream fos = new FileOutputStream(pdfFile);
        try {
            copyStream(input, fos);
        } finally {
            fos.close();
        }

        return FileProvider.getUriForFile(
                activity,
                activity.getPackageName(),
                pdfFile
        );
    }

    /**
     * Posted to the UI thread because it is called from the download thread; the chooser has no
     * title.
     */
    private void openShareIntent(Uri pdfUri) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                activity.startActivity(
                        Intent.createChooser(shareIntent, null)
                );
            }
        });
    }

    /**
     * Returns true at once from Android 10, where MediaStore needs no permission, and before that
     * only if WRITE_EXTERNAL_STORAGE is already held. Otherwise it starts the asynchronous system
     * request and returns false.
     */
    private boolean checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_STORAGE
        );
        return false;
    }

    /**
     * The dialog is non-cancelable so the user cannot dismiss it mid-download. Padding is 16 dp
     * converted to pixels, for example 16 × density 2.0 = 32 px.
     */
    private void showLoading(String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
                progressBar.setPadding(padding, padding, padding, padding);

                progressDialog = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setView(progressBar)
                        .setCancelable(false)
                        .create();

                progressDialog.show();
            }
        });
    }

    /**
     * Can be called from any thread and more than once: the dismiss is posted to the UI queue
     * after any earlier posted show, and it is skipped when no dialog is showing.
     */
    private void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
