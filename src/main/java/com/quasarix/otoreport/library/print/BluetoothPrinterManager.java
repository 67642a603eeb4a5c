/*
 * Prints receipts on a Bluetooth printer over an RFCOMM serial socket. print stores the job and
 * its settings, then checks runtime permissions and whether the adapter is on. startConnection
 * then shows a dialog the user cannot cancel and runs this object on a new thread, where run
 * connects with a five-second timeout and posts an empty message to mHandler on the main looper.
 * The handler reads the shared suksesKonek flag and either reports failure or starts a second
 * worker that writes the parsed text receipt or a rendered receipt image. sedangPrint marks a job
 * in progress so onBluetoothEnabled can resume it.
 */
package com.quasarix.otoreport.library.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UtilsPrinter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.UUID;

/**
 * Runnable because run is the blocking connect step, started on its own thread by startConnection;
 * the printing itself runs on a separate thread started from mHandler.
 */
public class BluetoothPrinterManager implements Runnable {

    private final Activity activity;

    /**
     * Request code used when asking the system to enable Bluetooth; the caller's activity result
     * handler is expected to call onBluetoothEnabled.
     */
    public static final int REQUEST_ENABLE_BT = 1001;

    /**
     * Request code for the BLUETOOTH_CONNECT and BLUETOOTH_SCAN request made by
     * checkAndRequestBluetoothPermission.
     */
    public static final int REQUEST_BLUETOOTH_PERMISSION = 1002;

    /**
     * namaprinter must end with the 17-character device address; kertasprinter equal to "" selects
     * the narrower image width in printModeAlternatif; modeprinter picks the print routine.
     */
    private String namaprinter, kertasprinter, modeprinter;
    private PrintData printData;
    private PrintCallback callback;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket bluetoothSocket;
    private BluetoothDevice bluetoothDevice;
    /**
     * Written on the connect thread and read on the main thread by mHandler and the timeout
     * runnable, so it is the only signal of whether connect succeeded.
     */
    private boolean suksesKonek = false;
    private boolean sedangPrint = false;
    private AlertDialog connectingDialog;

    /**
     * Standard Serial Port Profile UUID used to open the RFCOMM socket.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * onConnecting is called on the calling thread, onSuccess and onFailure may come from the main
     * thread or a worker thread.
     */
    public interface PrintCallback {
        void onConnecting(String deviceName, String deviceAddress);
        void onSuccess();
        void onFailure(String message);
    }

    /**
     * isiStruk uses the "#!" and "!#" markup parsed by printModeStandar; imgLogo and imgBarcodeQr
     * are written to the printer byte for byte; pdfFile is only read in the alternative mode.
     */
    public static class PrintData {
        public String isiStruk;
        public String headerStruk;
        public byte[] imgLogo;
        public byte[] imgBarcodeQr;
        public String keteranganStruk;
        public File pdfFile;
        public boolean logoGagalDimuat = false;
        public String logoErrorMsg = "";
        public String jenisCetak;
    }

    public BluetoothPrinterManager(Activity activity) {
        this.activity = activity;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is sent both after a successful connect and after a failure, so the dialog
            // is closed before branching on suksesKonek.
            dismissConnectingDialog(); // tutup dialog apapun hasilnya

            if (!suksesKonek) {
                activity.runOnUiThread(() ->
                        HelperFunctions.showToast(activity, R.string.gagalkonekblutut));
                sedangPrint = false;
                if (callback != null) callback.onFailure(activity.getString(R.string.gagalkonekblutut));
                return;
            }

            // A logo that failed to load stops the job after connecting: the socket is closed and
            // only a toast reports it, "notfound" giving gambarnotfound and any other value
            // gambarterlalubesar.
            if (printData.logoGagalDimuat) {
                activity.runOnUiThread(() ->
                        HelperFunctions.showToast(activity,
                                "notfound".equals(printData.logoErrorMsg)
                                        ? R.string.gambarnotfound : R.string.gambarterlalubesar));
                try { bluetoothSocket.close(); } catch (IOException ignored) {}
                sedangPrint = false;
                return;
            }

            // Writing to the socket blocks and printing sleeps three seconds, so it runs off the
            // main thread; any exception, including one from a null field, is turned into
            // onFailure.
            new Thread(() -> {
                try {
                    if (modeprinter != null && activity.getString(R.string.modealternatif).equals(modeprinter)) {
                        printModeAlternatif();
                    } else {
                        printModeStandar();
                    }
                    if (callback != null) callback.onSuccess();
                } catch (Exception e) {
                    Log.e("exxx", "Print gagal", e);
                    if (callback != null) callback.onFailure(e.getMessage());
                } finally {
                    // Cleared in finally so a later print call or onBluetoothEnabled sees no job
                    // pending, whether printing succeeded or threw.
                    sedangPrint = false;
                }
            }).start();
        }
    };




    public void print(String namaprinter, String kertasprinter, String modeprinter,
                      PrintData printData, PrintCallback callback) {
        this.namaprinter = namaprinter;
        this.kertasprinter = kertasprinter;
        this.modeprinter = modeprinter;
        this.printData = printData;
        this.callback = callback;
        // Set before the permission and enable checks so that, when the enable-Bluetooth activity
        // interrupts the flow, onBluetoothEnabled still knows a job is waiting.
        this.sedangPrint = true;

        // When permissions are missing a request is started and the job stops here; print has to
        // be called again after the grant.
        if (!checkAndRequestBluetoothPermission()) return;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            HelperFunctions.showToast(activity, R.string.nobluetooth);
            return;
        }

        // Enabling is asynchronous: the method returns and the connection starts only from
        // onBluetoothEnabled.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            return;
        }

        startConnection();
    }


    /**
     * Does nothing unless a print call is still pending, so a stray enable result cannot start a
     * connection.
     */
    public void onBluetoothEnabled() {
        if (sedangPrint) startConnection();
    }


    public void close() {
        if (bluetoothSocket != null) {
            try { bluetoothSocket.close(); } catch (IOException ignored) {}
        }
        // On Android 12 and later cancelDiscovery needs BLUETOOTH_CONNECT, so it is skipped when
        // that permission is absent; older versions call it unconditionally.
        if (bluetoothAdapter != null
                && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                == PackageManager.PERMISSION_GRANTED)) {
            bluetoothAdapter.cancelDiscovery();
        }
    }




    /**
     * Returns true at once below Android 12; from Android 12 it asks for both permissions together
     * if either is missing and returns false, the answer arriving under
     * REQUEST_BLUETOOTH_PERMISSION.
     */
    public boolean checkAndRequestBluetoothPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            boolean hasConnect = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            boolean hasScan = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;

            if (!hasConnect || !hasScan) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN
                        },
                        REQUEST_BLUETOOTH_PERMISSION);
                return false;
            }
        } else {
            return true;
        }

        return true;
    }


    private void startConnection() {
        // A name shorter than an address cannot hold one, so the job ends silently with
        // sedangPrint still set.
        if (namaprinter == null || namaprinter.length() < 17) return;

        // 17 karakter terakhir nama printer adalah alamat MAC
        int panjangnama = namaprinter.length();
        // For a 25-character name, substring starts at index 8 and keeps characters 8 to 24.
        String address = namaprinter.substring(panjangnama - 17);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) callback.onFailure("permission");
            return;
        }

        // getRemoteDevice is given the text cut from the name; it does not check that a device
        // with that address is in range.
        bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
        showConnectingDialog(bluetoothDevice.getName(), bluetoothDevice.getAddress());
        if (callback != null) callback.onConnecting(bluetoothDevice.getName(), bluetoothDevice.getAddress());

        // Connecting blocks, so run executes on a new thread while the dialog stays up on the UI
        // thread.
        new Thread(this).start();
    }


    /**
     * Builds and shows the dialog on the UI thread and stores it in connectingDialog, which only
     * UI-thread code reads or dismisses.
     */
    private void showConnectingDialog(String deviceName, String deviceAddress) {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            connectingDialog = builder.create();
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_download, null);
            connectingDialog.setView(dialogView);

            TextView textTitle = dialogView.findViewById(R.id.texttitle);
            TextView textBody = dialogView.findViewById(R.id.textbody);

            textTitle.setText(activity.getString(R.string.connecting));
            textBody.setText(deviceName + "\n" + deviceAddress);

            // Skips show when the activity is finishing or destroyed, where showing a dialog would
            // fail.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                connectingDialog.show();
            }
        });
    }


    /**
     * Safe to call more than once or before the dialog exists, because it checks for null and
     * isShowing on the UI thread.
     */
    private void dismissConnectingDialog() {
        activity.runOnUiThread(() -> {
            if (connectingDialog != null && connectingDialog.isShowing()) {
                connectingDialog.dismiss();
            }
        });
    }


    @SuppressLint("MissingPermission")
    @Override
    public void run() {
        // A revoked permission is reported through the same message path as a failed connect, with
        // suksesKonek false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            suksesKonek = false;
            dismissConnectingDialog();
            mHandler.sendEmptyMessage(0);
            return;
        }

        try {
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);

            // Batas waktu koneksi: socket ditutup bila belum tersambung setelah 5 detik
            activity.runOnUiThread(() -> {
                // Closing the socket from the main looper makes the blocked connect call below
                // throw IOException, so a connection still pending after 5000 ms ends in the catch
                // block.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!suksesKonek) {
                        try {
                            bluetoothSocket.close();
                            dismissConnectingDialog();
                        } catch (IOException ignored) {}
                    }
                }, 5000);
            });

            bluetoothSocket.connect();
            // Set before the message is sent so mHandler and the timeout runnable both see
            // success.
            suksesKonek = true;

            dismissConnectingDialog();
            mHandler.sendEmptyMessage(0);

        } catch (IOException e) {
            suksesKonek = false;

            dismissConnectingDialog();
            mHandler.sendEmptyMessage(0);

            Log.e("exxx", "Koneksi gagal", e);
            // Closes the socket again after reporting, covering failures that were not caused by
            // the timeout.
            try { bluetoothSocket.close(); } catch (IOException ignored) {}
        }
    }


    private void printModeAlternatif() throws Exception {
        SharedPreferences shrpref = PreferenceManager.getDefaultSharedPreferences(activity);
        // The auto-cut setting defaults to the aktif string when it was never saved.
        String fiturautocut = shrpref.getString("fiturautocut",
                activity.getString(R.string.aktif));

        if (printData.pdfFile != null && printData.pdfFile.exists()) {
            try {
                Uri uri;
                // From Android 7 a FileProvider URI is built with the package name as authority;
                // earlier versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName(),
                            printData.pdfFile);
                } else {
                    uri = Uri.fromFile(printData.pdfFile);
                }

                Bitmap bitmap;
                ContentResolver resolver = activity.getContentResolver();


                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                    } else {
                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri));
                    }

                    // A null bitmap is turned into an exception so it takes the same
                    // close-and-rethrow path as a decode error.
                    if (bitmap == null) throw new IOException("Bitmap kosong / tidak terbaca");

                } catch (Exception e) {
                    Log.e("exxx", "Gagal decode gambar struk untuk print", e);
                    try { bluetoothSocket.close(); } catch (IOException ignored) {}
                    throw new IOException(activity.getString(R.string.gagalcetakstruk), e);
                }

                // Example: with kertasprinter "" the target is 500, and scaleToFitWidth makes the
                // image 370 wide; a 1000x2000 image gets height 1000. Otherwise 690 gives width
                // 510 and height 1380.
                int targetWidth = "".equals(kertasprinter) ? 500 : 690;

                bitmap = PrintBitmapUtils.scaleToFitWidth(bitmap, targetWidth, kertasprinter);
                // A mutable ARGB_8888 copy is needed because setPixel only works on mutable
                // bitmaps.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                for (int x = 0; x < bitmap.getWidth(); x++) {
                    for (int y = 0; y < bitmap.getHeight(); y++) {
                        // Color.TRANSPARENT is 0, so only fully transparent black pixels become
                        // white; partly transparent pixels keep their value.
                        if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                            bitmap.setPixel(x, y, Color.WHITE);
                        }
                    }
                }

                // requireNonNull throws when splitBitmap returns null, which the print thread
                // reports through onFailure.
                byte[] printlogo = UtilsPrinter.decodeBitmapBig(Objects.requireNonNull(UtilsPrinter.splitBitmap(bitmap)));

                OutputStream opstream = bluetoothSocket.getOutputStream();
                opstream.write(new byte[]{});

                if (printlogo != null) {
                    opstream.write(printlogo);
                }

                opstream.write(new byte[]{});

                if (fiturautocut.equals(activity.getString(R.string.aktif))) {
                    opstream.write(new byte[]{});
                }

                Thread.sleep(3000);
                opstream.flush();
                // On success the socket is closed here; the error branches close it themselves
                // before throwing.
                bluetoothSocket.close();

            } catch (FileNotFoundException e) {
                // Failures reach the caller through print's onFailure, as in printModeStandar.
                throw new IOException(activity.getString(R.string.gagalcetakstruk), e);
            }
        } else {
            try { bluetoothSocket.close(); } catch (IOException ignored) {}
            // Thrown outside the inner try, so the caller receives this FileNotFoundException with
            // the gambarnotfound text, not a wrapped one.
            throw new FileNotFoundException(activity.getString(R.string.gambarnotfound));
        }
    }


    private void printModeStandar() throws Exception {
        SharedPreferences shrpref = PreferenceManager.getDefaultSharedPreferences(activity);
        String fiturautocut  = shrpref.getString("fiturautocut",  activity.getString(R.string.aktif));

        byte[] printlogo     = printData.imgLogo;
        byte[] printbarcode  = printData.imgBarcodeQr;
        String isi           = printData.isiStruk;
        String footer        = printData.keteranganStruk;
        String modecetak     = printData.jenisCetak;

        OutputStream opstream    = bluetoothSocket.getOutputStream();
        opstream.write(new byte[]{});



        // When true, later text content has each line trimmed, see writeContent; it turns true
        // after a logo is printed and false after an alignment tag.
        boolean mikuhapus = false;


        // The top logo is only printed when jenisCetak is "normal"; other modes can still place it
        // through a "logo" tag in isiStruk.
        if ("normal".equals(modecetak)) {
            if (printlogo != null) {
                opstream.write("\n".getBytes());
                opstream.write(new byte[]{});
                opstream.write(printlogo);
                opstream.write("\n".getBytes());
                mikuhapus = true;
            }
        }

        // Format isi: bagian dipisah "#!", tiap bagian bisa berupa "perintah!#teks"
        for (String part : isi.split("#!")) {
            // Skips empty pieces, such as the leading one produced when isiStruk starts with "#!".
            if (part == null || part.isEmpty()) continue;

            // Example: "center!#TOKO\n" splits into tag "center" and text "TOKO\n"; a piece
            // without "!#" is written whole as text, and text after a second "!#" is dropped.
            String[] komponen = part.split("!#");
            if (komponen.length > 1) {
                mikuhapus = writeEscPosCommand(opstream, komponen[0], mikuhapus);
                // Text made only of a single space is treated as an empty slot for a tag that
                // prints nothing itself.
                if (!" ".equals(komponen[1])) writeContent(opstream, komponen[1], mikuhapus);
            } else {
                writeContent(opstream, part, mikuhapus);
            }
        }

        if (printbarcode != null) {
            opstream.write(new byte[]{});
            opstream.write(printbarcode);
            opstream.write("\n\n".getBytes());
        }

        if (footer != null && !footer.isEmpty()) {
            // Carriage returns are removed so only the line feeds reach the printer.
            footer = footer.replace("\r", "");
            opstream.write(new byte[]{});
            opstream.write(footer.getBytes());
        }


        opstream.write("\n\n".getBytes());

        if (fiturautocut.equals(activity.getString(R.string.aktif))) {
            opstream.write(new byte[]{});
        }

        // The stream is flushed and the socket closed only after a three-second pause.
        Thread.sleep(3000);
        opstream.flush();
        bluetoothSocket.close();
    }


    /**
     * Returns the new value of the trimming flag: alignment tags reset it to false, style tags and
     * unknown tags keep it, and "logo" writes imgLogo when present.
     */
    private boolean writeEscPosCommand(OutputStream opstream, String tag, boolean mikuhapus) throws IOException {
        switch (tag) {
            case "logo":   if (printData.imgLogo != null) opstream.write(printData.imgLogo);  break;
            case "right":  opstream.write(new byte[]{});                        return false;
            case "left":   opstream.write(new byte[]{});                        return false;
            case "center": opstream.write(new byte[]{});                        return false;
            case "bold":   opstream.write(new byte[]{});                        return mikuhapus;
            case "uline":  opstream.write(new byte[]{});                        return mikuhapus;
            case "dobel":  opstream.write(new byte[]{});                        return mikuhapus;
            case "quad":   opstream.write(new byte[]{});                        return mikuhapus;
            case "cbold":  opstream.write(new byte[]{});                        return mikuhapus;
            case "culine": opstream.write(new byte[]{});                        return mikuhapus;
            case "cdobel": opstream.write(new byte[]{});                        return mikuhapus;
            case "cquad":  opstream.write(new byte[]{});                        return mikuhapus;
            default: return mikuhapus;
        }
        return mikuhapus;
    }


    private void writeContent(OutputStream opstream, String content, boolean mikuhapus) throws IOException {
        content = content.replace("\r", "");
        // With the flag set, "  A \n\n B " becomes "A\n\nB\n": the whole text is trimmed, then
        // each line, and every line gets its own line feed.
        if (mikuhapus) {
            for (String line : content.trim().split("\n")) {
                opstream.write((line.trim() + "\n").getBytes());
            }
        } else {
            // Without the flag the text is sent unchanged apart from removed carriage returns.
            opstream.write(content.getBytes());
        }
    }
}
