/*
 * Uploads a batch of files one at a time as multipart POST requests to a caller-given URL, and
 * sends the same set of form fields with every request. uploadFiles stores the form values and
 * batch state in fields, sums the file sizes, then starts a chain. Each finished response stores
 * its body text in responses at the file's index and calls uploadNext, which advances uploadIndex
 * and either sends the next file or passes the array to onFinish; a network failure calls onError
 * instead and stops the chain. PRRequestBody streams each file and posts ProgressUpdater runnables
 * to the main thread, which read the shared totals and uploadIndex when they run.
 */
package com.quasarix.otoreport.library;

import android.os.Handler;
import android.os.Looper;

import com.quasarix.otoreport.network.ApiClientUploader;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public class FileUploaderStruk {

    /**
     * Index of the file currently being sent: -1 before the first one, and equal to files.length
     * once the last has finished; ProgressUpdater reports it plus one as the file number.
     */
    public int uploadIndex = -1;
    public FileUploaderCallback fileUploaderCallback;
    private File[] files;
    /**
     * One slot per file, filled by index from the response callbacks; a non-2xx reply leaves an
     * empty string there, and slots the chain never reached stay null.
     */
    private String[] responses;
    private String uploadURL = "";
    /**
     * Sum of all file sizes, and below it the bytes of files already finished; together with the
     * current file's byte count they give the batch percentage.
     */
    private long totalFileLength = 0;
    private long totalFileUploaded = 0;
    /**
     * Form name used for the file part in every request of the batch.
     */
    private String filekey = "";
    /**
     * These string fields are per-batch form values; uploadSingleFile turns each one into its own
     * text part for every request.
     */
    private String act = "";
    private String idmemen = "";
    private String idmem2en = "";
    private String regId2en = "";
    private String cidnya = "";
    private String lacnya = "";
    private String mcc = "";
    private String mnc = "";
    private String kodedata = "";
    private String kirimadmin = "";
    private String kertasprinter = "";
    private String jenis = "";
    private String hargajual = "";
    private String barqrcodepdf = "";
    private String keteranganstruk = "";
    private String headerstruk = "";
    private String apikey = "";
    private String apikey2 = "";
    private String namaapp = "";
    private String appversion = "";
    private String codeversion = "";
    private String nameversion = "";
    private String typeapk = "";
    private final UploadInterface uploadInterface = ApiClientUploader.getClient().create(UploadInterface.class);

    /**
     * Calls must not overlap: every value and the batch state live in fields that pending
     * callbacks also read, so a second call would replace files and responses under a request
     * still in flight.
     */
    public void uploadFiles(String url,
                            String act,
                            String idmemen,
                            String idmem2en,
                            String regId2en,
                            String cidnya,
                            String lacnya,
                            String mcc,
                            String mnc,
                            String kodedata,
                            String kirimadmin,
                            String kertasprinter,
                            String jenis,
                            String hargajual,
                            String barqrcodepdf,
                            String keteranganstruk,
                            String headerstruk,
                            String apikey,
                            String apikey2,
                            String namaapp,
                            String appversion,
                            String codeversion,
                            String nameversion,
                            String typeapk,
                            String filekey,
                            File[] files,
                            FileUploaderCallback callback) {
        this.fileUploaderCallback = callback;
        this.files = files;
        this.uploadURL = url;
        this.filekey = filekey;
        //post data
        this.act = act;
        this.idmemen = idmemen;
        this.idmem2en = idmem2en;
        this.regId2en = regId2en;
        this.cidnya = cidnya;
        this.lacnya = lacnya;
        this.mcc = mcc;
        this.mnc = mnc;
        this.kodedata = kodedata;
        this.kirimadmin = kirimadmin;
        this.kertasprinter = kertasprinter;
        this.jenis = jenis;
        this.hargajual = hargajual;
        this.barqrcodepdf = barqrcodepdf;
        this.keteranganstruk = keteranganstruk;
        this.headerstruk = headerstruk;
        this.apikey = apikey;
        this.apikey2 = apikey2;
        this.namaapp = namaapp;
        this.appversion = appversion;
        this.codeversion = codeversion;
        this.nameversion = nameversion;
        this.typeapk = typeapk;
        // erase previous upload records
        totalFileUploaded = 0;
        totalFileLength = 0;
        uploadIndex = -1;

        // A non-null array whose first slot is filled, or an empty array, goes through uploadNext.
        // A null array, or one with a null first slot, sends one request with an empty file part
        // and a one-slot responses array. An empty array reaches onFinish at once with a
        // zero-length responses array.
        if (files != null && (files.length == 0 || files[0] != null)) {
            // initialize responses
            responses = new String[files.length];
            // calculate totals
            for (File file : files) {
                // Every element must be non-null here, since only the first slot is tested before
                // this loop.
                totalFileLength += file.length();
            }
            // start uploading single files
            uploadNext();
        } else {
            responses = new String[1];
            // -1 is never used as an array index in this case, because uploadSingleFile and its
            // callback both take the empty-file branch.
            uploadSingleFile(-1);
        }
    }

    /**
     * Advances the chain: each call after the first adds the size of the file just finished before
     * moving the index. With sizes 5000 and 3000, the calls move -1→0 and send file 0, then 0→1
     * with 5000 added and send file 1, then 1→2 with 8000 added, which is past the end, so
     * onFinish runs.
     */
    private void uploadNext() {
        if (files.length > 0) {
            if (uploadIndex != -1)
                totalFileUploaded += files[uploadIndex].length();
            uploadIndex++;
            if (uploadIndex < files.length) {
                uploadSingleFile(uploadIndex);
            } else {
                fileUploaderCallback.onFinish(responses);
            }
        } else {
            // Only reached for an empty array, so onFinish receives the zero-length responses
            // array.
            fileUploaderCallback.onFinish(responses);
        }
    }

    /**
     * Builds one multipart request for the file at index, or with an empty file part when there is
     * no usable file array. It sends the request asynchronously, and the callback then either
     * continues the chain or ends it.
     */
    private void uploadSingleFile(final int index) {
        MultipartBody.Part filePart;
        // Same test as in uploadFiles and the callback, so index is only used when a real file
        // list exists.
        if (files != null && files[0] != null) {
            PRRequestBody fileBody = new PRRequestBody(files[index]);
            filePart = MultipartBody.Part.createFormData(filekey, files[index].getName(), fileBody);
        } else {
            // Plain text part with an empty value under the file key, so the request still carries
            // a part with that name.
            filePart = MultipartBody.Part.createFormData(filekey, "");
        }
        // Each value goes out as a text part under a fixed form name given here.
        MultipartBody.Part act_post = MultipartBody.Part.createFormData("G0001", act);
        MultipartBody.Part idmemen_post = MultipartBody.Part.createFormData("1001", idmemen);
        MultipartBody.Part idmem2en_post = MultipartBody.Part.createFormData("1011", idmem2en);
        MultipartBody.Part regId2en_post = MultipartBody.Part.createFormData("1111", regId2en);
        MultipartBody.Part cidnya_post = MultipartBody.Part.createFormData("2020", cidnya);
        MultipartBody.Part lacnya_post = MultipartBody.Part.createFormData("2121", lacnya);
        MultipartBody.Part mcc_post = MultipartBody.Part.createFormData("2222", mcc);
        MultipartBody.Part mnc_post = MultipartBody.Part.createFormData("1212", mnc);
        MultipartBody.Part kodedata_post = MultipartBody.Part.createFormData("0111", kodedata);
        MultipartBody.Part kirimadmin_post = MultipartBody.Part.createFormData("0110", kirimadmin);
        MultipartBody.Part kertasprinter_post = MultipartBody.Part.createFormData("1110", kertasprinter);
        MultipartBody.Part jenis_post = MultipartBody.Part.createFormData("1010", jenis);
        MultipartBody.Part hargajual_post = MultipartBody.Part.createFormData("0011", hargajual);
        MultipartBody.Part barqrcodepdf_post = MultipartBody.Part.createFormData("0010", barqrcodepdf);
        MultipartBody.Part keteranganstruk_post = MultipartBody.Part.createFormData("1101", keteranganstruk);
        MultipartBody.Part headerstruk_post = MultipartBody.Part.createFormData("1102", headerstruk);
        MultipartBody.Part apikey_post = MultipartBody.Part.createFormData("K0101", apikey);
        MultipartBody.Part apikey2_post = MultipartBody.Part.createFormData("N0101", apikey2);
        MultipartBody.Part namaapp_post = MultipartBody.Part.createFormData("N0111", namaapp);
        MultipartBody.Part appversion_post = MultipartBody.Part.createFormData("V1001", appversion);
        MultipartBody.Part codeversion_post = MultipartBody.Part.createFormData("V1002", codeversion);
        MultipartBody.Part typeapk_post = MultipartBody.Part.createFormData("V1003", typeapk);
        MultipartBody.Part nameversion_post = MultipartBody.Part.createFormData("V1004", nameversion);
        // Parts are matched to the interface by position only, because their form names come from
        // createFormData; the argument order is also the order of the parts in the body.
        Call<JsonElement> request = uploadInterface.uploadFile(uploadURL, filePart, act_post, idmemen_post, idmem2en_post, regId2en_post, cidnya_post, lacnya_post, mcc_post, mnc_post, kodedata_post, kirimadmin_post, kertasprinter_post, jenis_post, hargajual_post, barqrcodepdf_post, keteranganstruk_post, headerstruk_post, apikey_post, apikey2_post, namaapp_post, appversion_post, codeversion_post, nameversion_post, typeapk_post);
        request.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call,
                                   Response<JsonElement> response) {
                // isSuccessful means a 2xx status. Any other status still counts as a finished
                // request: it records an empty string and carries on rather than ending the batch.
                if (response.isSuccessful()) {
                    JsonElement jsonResponse = response.body();
                    if (files != null && files[0] != null) {
                        responses[index] = jsonResponse.toString();
                        // continue with upload sequence
                        uploadNext();
                    } else {
                        responses[0] = jsonResponse.toString();
                        fileUploaderCallback.onFinish(responses);
                    }
                } else {
                    if (files != null && files[0] != null) {
                        responses[index] = "";
                        uploadNext();
                    } else {
                        responses[0] = "";
                        fileUploaderCallback.onFinish(responses);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Transport failure: the chain stops here, onFinish is not called for this batch
                // and the remaining files are never sent.
                fileUploaderCallback.onError();
            }
        });
    }

    private interface UploadInterface {
        @POST
        @Multipart
        @Headers({
                "User-Agent: okhttp/HttpClient-Android"
        })
        Call<JsonElement> uploadFile(@Url String url, @Part MultipartBody.Part file, @Part MultipartBody.Part G0001, @Part MultipartBody.Part P1001, @Part MultipartBody.Part P1011, @Part MultipartBody.Part P1111, @Part MultipartBody.Part P2020, @Part MultipartBody.Part P2121, @Part MultipartBody.Part P2222, @Part MultipartBody.Part P1212, @Part MultipartBody.Part P0111, @Part MultipartBody.Part P0110, @Part MultipartBody.Part P1110, @Part MultipartBody.Part P1010, @Part MultipartBody.Part P0011, @Part MultipartBody.Part P0010, @Part MultipartBody.Part P1101, @Part MultipartBody.Part P1102, @Part MultipartBody.Part K0101, @Part MultipartBody.Part N0101, @Part MultipartBody.Part N0111, @Part MultipartBody.Part V1001, @Part MultipartBody.Part V1002, @Part MultipartBody.Part V1004, @Part MultipartBody.Part V1003);
    }

    /**
     * Callbacks for one batch: onFinish or onError ends it, and onProgressUpdate gives the current
     * file's percent, the batch percent and a one-based file number.
     */
    public interface FileUploaderCallback {
        void onError();

        void onFinish(String[] responses);

        void onProgressUpdate(int currentpercent, int totalpercent, int filenumber);
    }

    /**
     * Request body that streams a file in 2048-byte chunks and reports progress while OkHttp
     * writes it.
     */
    public class PRRequestBody extends RequestBody {
        private static final int DEFAULT_BUFFER_SIZE = 2048;
        private final File mFile;

        public PRRequestBody(final File file) {
            mFile = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("image/*");
        }

        @Override
        public long contentLength() throws IOException {
            // Lets OkHttp declare the file size as the length of this part.
            return mFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long fileLength = mFile.length();
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            try (FileInputStream in = new FileInputStream(mFile)) {
                long uploaded = 0;
                // writeTo runs on OkHttp's worker thread for an enqueued call, so progress is
                // handed to the main looper for the callback.
                Handler handler = new Handler(Looper.getMainLooper());
                int read;
                while ((read = in.read(buffer)) != -1) {
                    uploaded += read;
                    // Posted before the chunk is written. For a 5000-byte file the reports carry
                    // 2048, 4096 and 5000 bytes, which gives 40, 81 and 100 percent.
                    handler.post(new ProgressUpdater(uploaded, fileLength));
                    sink.write(buffer, 0, read);
                }
            }
        }
    }

    /**
     * Reads totalFileUploaded, totalFileLength and uploadIndex from the outer object at the time
     * it runs on the main thread, not at the time it was posted.
     */
    private class ProgressUpdater implements Runnable {
        private final long mUploaded;
        private final long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // The multiplication happens in long before the cast, so large files do not overflow
            // int, and integer division truncates the result.
            int currentpercent = (int) (100 * mUploaded / mTotal);
            // With files of 5000 and 3000 bytes and 2048 bytes of the second sent: (5000 + 2048) *
            // 100 / 8000 = 88, and the file number is uploadIndex + 1 = 2.
            int totalpercent = (int) (100 * (totalFileUploaded + mUploaded) / totalFileLength);
            fileUploaderCallback.onProgressUpdate(currentpercent, totalpercent, uploadIndex + 1);
        }
    }
}
