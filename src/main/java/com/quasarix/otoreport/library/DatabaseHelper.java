/*
 * Local SQLite store for the app. It holds the signed-in user's row, the transaction and
 * balance-mutation history, a single news entry, ranked recipient recommendations, receipt
 * templates per product, favourite numbers and a month setting, and it also offers two static
 * formatters that add thousands separators. One shared helper comes from getInstance. onCreate
 * builds the whole version-8 schema at once, and onUpgrade patches older files step by step. Each
 * data method opens the database through the helper, runs one statement or one transaction, and
 * returns plain maps, lists or model objects that callers read by key or by position.
 */
package com.quasarix.otoreport.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate when the database file is first
 * created and onUpgrade when the stored schema version is below the version passed to super.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The shared instance. The constructor and getInstance set it, and closeConnecion clears it so
     * that the next getInstance call builds a fresh helper.
     */
    private static DatabaseHelper dbHelper;

    private DatabaseHelper(Context c){
        // Uses the application context so that the long-lived helper keeps no Activity alive.
        // Version 8 must match the highest threshold that onUpgrade handles; raising it needs a
        // matching new branch there.
        super(c.getApplicationContext(), setting.DB_NAME, null, 8);
        dbHelper = this;

    }

    /**
     * Runs only for a brand-new database file and creates the final schema directly, so a fresh
     * install never runs the onUpgrade branches. IF NOT EXISTS means a statement that meets an
     * existing table does nothing instead of throwing.
     */
    public void onCreate(SQLiteDatabase db) {
        String CREATE_SETTING	= "CREATE TABLE IF NOT EXISTS setting (nama unique, nilai);";
        db.execSQL(CREATE_SETTING);
        // Already includes every column that onUpgrade adds later (saldo, komisi, flashnews, nama,
        // poin, level and the five saldoewallet columns), so fresh and upgraded databases end up
        // with the same set of user columns.
        String CREATE_LOGIN_TABLE = "CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY, idmem VARCHAR(20), pengirim VARCHAR(50), level VARCHAR(30), kunci TEXT, created_at TEXT, stupdt INT(10), status INT(1), saldo VARCHAR(30), saldoewallet VARCHAR(30), saldoewallet2 VARCHAR(30), saldoewallet3 VARCHAR(30), saldoewallet4 VARCHAR(30), saldoewallet5 VARCHAR(30), komisi VARCHAR(30), poin VARCHAR(30), nama VARCHAR(50), flashnews TEXT);";
        db.execSQL(CREATE_LOGIN_TABLE);
        String CREATE_TRX_TABLE = "CREATE TABLE IF NOT EXISTS transaksi (_id INTEGER PRIMARY KEY, mid VARCHAR(20), kode VARCHAR(10), notujuan VARCHAR(20), harga INT, saldoawal INT, status TINYINT, tgltrx datetime, tglstatus datetime, sn VARCHAR(50), jenis TINYINT, keterangan TEXT);";
        db.execSQL(CREATE_TRX_TABLE);
        // _id has no declared type, only a unique constraint. The row seeded below is the one that
        // getNews reads.
        String CREATE_NEWS_TABLE = "CREATE TABLE IF NOT EXISTS news (_id unique, judul, isi);";
        db.execSQL(CREATE_NEWS_TABLE);
        String CREATE_MUTASI_TABLE = "CREATE TABLE IF NOT EXISTS mutasi (_id INTEGER PRIMARY KEY, mid, jumlah INT, tanggal DATETIME, keterangan, saldoakhir INT);";
        db.execSQL(CREATE_MUTASI_TABLE);
        String CREATE_INBOX_TABLE = "CREATE TABLE IF NOT EXISTS inbox (_id unique, mid, isi, tanggal);";
        db.execSQL(CREATE_INBOX_TABLE);
        String CREATE_REKENING_TABLE = "CREATE TABLE IF NOT EXISTS rekening (_id unique, bank, norek, atasnama);";
        db.execSQL(CREATE_REKENING_TABLE);
        String CREATE_CS_TABLE = "CREATE TABLE IF NOT EXISTS cs (_id unique, ke, dari, pesan, tanggal DATETIME);";
        db.execSQL(CREATE_CS_TABLE);
        String CREATE_INFORMASI_TABLE = "CREATE TABLE IF NOT EXISTS informasi (_id unique, mid, isi, tanggal);";
        db.execSQL(CREATE_INFORMASI_TABLE);
        // Seeds news row "1" with an empty title and body, so getNews finds a row from the first
        // launch. The _id is put as the string "1", which is the value getNews compares against.
        String query = "_id";
        ContentValues valueNews = new ContentValues();
        valueNews.put(query, "1");
        valueNews.put("judul", "");
        valueNews.put("isi", "");
        // Inserting Row
        db.insert("news", null, valueNews);
        String CREATE_REKOM_TUJUAN = "CREATE TABLE IF NOT EXISTS rekom_tujuan (_id INTEGER PRIMARY KEY, mid VARCHAR(20), tujuan VARCHAR(50), catatan VARCHAR(50), counter INT, urutan INT);";
        db.execSQL(CREATE_REKOM_TUJUAN);
        String CREATE_DATA_STRUK = "CREATE TABLE IF NOT EXISTS harga_struk (_id INTEGER PRIMARY KEY, operator VARCHAR(20), produk VARCHAR(20), harga VARCHAR(20), admin VARCHAR(20), headerstruk TEXT, footerstruk TEXT);";
        db.execSQL(CREATE_DATA_STRUK);
        String CREATE_NOMOR_FAVORIT = "CREATE TABLE IF NOT EXISTS nomor_favorit (_id INTEGER PRIMARY KEY, nomor VARCHAR(50), keterangan VARCHAR(100));";
        db.execSQL(CREATE_NOMOR_FAVORIT);

        // Calendar.MONTH is zero-based, so January is stored as "0" and December as "11". The
        // value goes under the setting name 'bulansekarang', which getSetting reads.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int month = calendar.get(Calendar.MONTH);
        String bulan = String.valueOf(month);
        ContentValues valueBulan = new ContentValues();
        valueBulan.put("nama", "bulansekarang");
        valueBulan.put("nilai", bulan);
        db.insert("setting", null, valueBulan);

    }

    /**
     * Each branch tests its own version threshold and they all run in sequence, so upgrading from
     * version 1 to 8 applies every branch in a single call. The version-2 branch sits last, but it
     * adds columns that no other branch touches, so its position changes nothing.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < 3 && newVersion >= 3){
            String ALTER_TABLE = "ALTER TABLE user ADD COLUMN nama VARCHAR(50) DEFAULT ''";
            db.execSQL(ALTER_TABLE);
            String ALTER_TABLE2 = "ALTER TABLE user ADD COLUMN poin VARCHAR(30) DEFAULT ''";
            db.execSQL(ALTER_TABLE2);
        }

        // Creates the recommendation table and seeds the month setting for files older than
        // version 4. Because setting.nama is unique, an existing 'bulansekarang' row makes this
        // insert fail; SQLiteDatabase.insert then returns -1 instead of throwing, and the upgrade
        // goes on.
        if (oldVersion < 4 && newVersion >= 4) {
            String CREATE_REKOM_TUJUAN = "CREATE TABLE IF NOT EXISTS rekom_tujuan (_id INTEGER PRIMARY KEY, mid VARCHAR(20), tujuan VARCHAR(50), catatan VARCHAR(50), counter INT, urutan INT);";
            db.execSQL(CREATE_REKOM_TUJUAN);
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            int month = calendar.get(Calendar.MONTH);
            String bulan = String.valueOf(month);
            ContentValues valueBulan = new ContentValues();
            valueBulan.put("nama", "bulansekarang");
            valueBulan.put("nilai", bulan);
            db.insert("setting", null, valueBulan);
        }

        // The condition holds for any upgrade that ends at version 5 or above, including 6 to 8 or
        // 7 to 8, so this ALTER is retried on later upgrades. The catch turns the resulting
        // duplicate-column error into a log line and lets the remaining branches run.
        if (newVersion > oldVersion && newVersion >= 5) {
            try {
                String ALTER_TABLE = "ALTER TABLE user ADD COLUMN level VARCHAR(30) DEFAULT ''";
                db.execSQL(ALTER_TABLE);
            } catch (SQLiteException e) {
                Log.w("exxx", "Altering table level: " + e.getMessage());
            }
        }

        // Like the next branch, this can run on upgrades that start above its version, so IF NOT
        // EXISTS keeps a repeat run from failing.
        if (newVersion > oldVersion && newVersion >= 6) {
            String CREATE_DATA_STRUK = "CREATE TABLE IF NOT EXISTS harga_struk (_id INTEGER PRIMARY KEY, operator VARCHAR(20), produk VARCHAR(20), harga VARCHAR(20), admin VARCHAR(20), headerstruk TEXT, footerstruk TEXT);";
            db.execSQL(CREATE_DATA_STRUK);
        }

        if (newVersion > oldVersion && newVersion >= 7) {
            String CREATE_NOMOR_FAVORIT = "CREATE TABLE IF NOT EXISTS nomor_favorit (_id INTEGER PRIMARY KEY, nomor VARCHAR(50), keterangan VARCHAR(100));";
            db.execSQL(CREATE_NOMOR_FAVORIT);
        }

        if (newVersion > oldVersion && newVersion >= 8) {
            // DEFAULT 0 fills the new wallet columns with 0 in the rows that already exist. The
            // highest version is 8 and newVersion must exceed oldVersion, so this branch only runs
            // when the old version is below 8.
            String ALTER_TABLE = "ALTER TABLE user ADD COLUMN saldoewallet VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE);
            String ALTER_TABLE1 = "ALTER TABLE user ADD COLUMN saldoewallet2 VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE1);
            String ALTER_TABLE2 = "ALTER TABLE user ADD COLUMN saldoewallet3 VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE2);
            String ALTER_TABLE3 = "ALTER TABLE user ADD COLUMN saldoewallet4 VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE3);
            String ALTER_TABLE4 = "ALTER TABLE user ADD COLUMN saldoewallet5 VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE4);
        }
        // Needs oldVersion below 2, so it runs only for the oldest files and adds the balance,
        // commission and flash-news columns.
        if (newVersion > oldVersion && oldVersion < 2 && newVersion >= 2) {
            String ALTER_TABLE = "ALTER TABLE user ADD COLUMN saldo VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE);
            String ALTER_TABLE1 = "ALTER TABLE user ADD COLUMN komisi VARCHAR(30) DEFAULT 0";
            db.execSQL(ALTER_TABLE1);
            String ALTER_TABLE2 = "ALTER TABLE user ADD COLUMN flashnews TEXT";
            db.execSQL(ALTER_TABLE2);
        }
    }

    /**
     * synchronized so that two threads calling it before any instance exists cannot build two
     * helpers. Every later call returns the same object until closeConnecion clears it.
     */
    public static synchronized DatabaseHelper getInstance(Context c) {
        if(dbHelper==null)dbHelper = new DatabaseHelper(c.getApplicationContext());
        return dbHelper;
    }

    /**
     * Closes the instance held in the static field, which may be a different object from this one,
     * and then clears the field so that the next getInstance call opens a new helper.
     */
    public synchronized void closeConnecion() {
        if (DatabaseHelper.dbHelper != null) {
            DatabaseHelper.dbHelper.close();
        }
        dbHelper=null;
    }

    /**
     * Builds the statement by plain concatenation with no binding or escaping. Callers must pass
     * complete SQL fragments with their own quoting; for example, ("user", "stupdt=1", "status=1")
     * runs UPDATE user SET stupdt=1 WHERE status=1;.
     */
    public void updateDB(String tabel, String set, String kondisi){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "UPDATE "+tabel+" SET "+set+" WHERE "+kondisi+";";
        db.execSQL(query);
    }

    /**
     * Stores the member id in upper case and always sets stupdt to "0" and status to "1";
     * getUserLogin and getRowCount select on status 1. Existing user rows are left in place, and
     * clearing them is the job of logout or deleteUser.
     */
    public void addUser(String idmem, String pengirim, String kunci, String created_at, String level, String saldo, String saldoewallet, String saldoewallet2, String saldoewallet3, String saldoewallet4, String saldoewallet5, String komisi, String poin, String nama, String flashnews){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("idmem", idmem.toUpperCase());
        values.put("pengirim", pengirim);
        values.put("kunci", kunci);
        values.put("created_at", created_at);
        values.put("stupdt", "0");
        values.put("status", "1");
        values.put("level", level);
        values.put("saldo", saldo);
        values.put("saldoewallet", saldoewallet);
        values.put("saldoewallet2", saldoewallet2);
        values.put("saldoewallet3", saldoewallet3);
        values.put("saldoewallet4", saldoewallet4);
        values.put("saldoewallet5", saldoewallet5);
        values.put("komisi", komisi);
        values.put("poin", poin);
        values.put("nama", nama);
        values.put("flashnews", flashnews);
        // Inserting Row
        db.insert("user", null, values);

    }

    /**
     * Deletes every recommendation row whose mid equals nomor, exactly as passed in.
     */
    public void deleteRekomHP(String nomor){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("rekom_tujuan","mid=?", new String[]{nomor});
    }

    /**
     * Stores mid in upper case. counter drives the ranking in getRekomHP, and urutan breaks ties
     * between equal counters.
     */
    public void addRekomHP(String nomor, String tujuan, String catatan, int counter,  int urutan){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues rekom = new ContentValues();
        rekom.put("mid", nomor.toUpperCase());
        rekom.put("tujuan", tujuan);
        rekom.put("catatan", catatan);
        rekom.put("counter", counter);
        rekom.put("urutan",urutan);
        db.insert("rekom_tujuan", null, rekom);
    }

    /**
     * Replaces all recommendations for one mid as a single unit. Each item must be {tujuan,
     * catatan, counter, urutan}, with the last two parseable as integers. A short array or a
     * non-numeric value throws before setTransactionSuccessful, so endTransaction rolls back the
     * delete as well and the old rows stay.
     */
    public void replaceRekomHP(String nomor, List<String[]> dataRekom){
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            db.delete("rekom_tujuan","mid=?", new String[]{nomor});
            for (String[] item : dataRekom) {
                ContentValues values = new ContentValues();
                values.put("mid", nomor.toUpperCase());
                values.put("tujuan", item[0]);
                values.put("catatan", item[1]);
                values.put("counter", Integer.parseInt(item[2]));
                values.put("urutan", Integer.parseInt(item[3]));

                db.insert("rekom_tujuan", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds one to counter on the row matching mid, tujuan and catatan, which raises that recipient
     * in getRekomHP's ordering. When no row matches, nothing changes.
     */
    public void updateRekomHP(String nomor, String tujuan, String catatan){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE rekom_tujuan SET counter=counter+1 WHERE mid=? AND tujuan=? AND catatan=?;", new Object[]{nomor, tujuan, catatan});
    }

    /**
     * Returns at most five recipients for one mid and catatan, the most-used first. Rows with
     * equal counters come out in ascending urutan; for example, counters 3, 3 and 1 with urutan 2,
     * 1 and 0 come out as urutan 1, then 2, then 0. Null or empty tujuan values are skipped after
     * the LIMIT, so fewer than five may come back.
     */
    public ArrayList<String> getRekomHP(String nomor, String catatan){
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> rekomHP = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM rekom_tujuan WHERE mid=? AND catatan=? ORDER BY counter DESC, urutan ASC LIMIT 5", new String[]{String.valueOf(nomor), catatan});
        if(cursor.moveToFirst()){
            do{
                if(cursor.getString(cursor.getColumnIndex("tujuan"))!=null && !cursor.getString(cursor.getColumnIndex("tujuan")).isEmpty()) {
                    rekomHP.add(cursor.getString(cursor.getColumnIndex("tujuan")));
                }
            }while (cursor.moveToNext());
        }
        cursor.close();
        return rekomHP;
    }

    /**
     * Clears the favourites by dropping and recreating the table instead of deleting rows, so the
     * new table starts empty and row ids are handed out again from the start.
     */
    public void deleteNomorFavorit(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS nomor_favorit;");
        String CREATE_NOMOR_FAVORIT = "CREATE TABLE IF NOT EXISTS nomor_favorit (_id INTEGER PRIMARY KEY, nomor VARCHAR(50), keterangan VARCHAR(100));";
        db.execSQL(CREATE_NOMOR_FAVORIT);
    }

    /**
     * Returns the new row's _id, or -1 when SQLiteDatabase.insert fails.
     */
    public long addNomorFavorit(String tujuan, String deskripsi){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nomor", tujuan);
        values.put("keterangan",deskripsi);
        return db.insert("nomor_favorit", null, values);
    }

    /**
     * Runs the drop, the recreate and the inserts in one transaction; SQLite treats DDL as
     * transactional, so a failure leaves the previous table and rows in place. Each item must be
     * at least {nomor, keterangan}.
     */
    public void replaceNomorFavorit(List<String[]> dataFav){
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS nomor_favorit;");
            String CREATE_NOMOR_FAVORIT = "CREATE TABLE IF NOT EXISTS nomor_favorit (_id INTEGER PRIMARY KEY, nomor VARCHAR(50), keterangan VARCHAR(100));";
            db.execSQL(CREATE_NOMOR_FAVORIT);

            for (String[] item : dataFav) {
                ContentValues values = new ContentValues();
                values.put("nomor", item[0]);
                values.put("keterangan",item[1]);

                db.insert("nomor_favorit", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Overwrites the number and the description of the single row whose _id equals id. When no row
     * matches, nothing changes.
     */
    public void updateNomorFavorit(String id, String tujuan, String deskripsi){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE nomor_favorit SET nomor=?,keterangan=? WHERE _id=?;", new Object[]{tujuan, deskripsi, id});
    }

    public void hapusNomorFavorit(String idRek){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("nomor_favorit","_id=?", new String[]{idRek});
    }

    /**
     * Lists the favourites sorted by descending keterangan, skipping rows whose nomor is null or
     * empty. noposition counts only the rows kept, so if the second row is skipped, the third row
     * gets noposition "1" while iddata still carries its real _id.
     */
    public ArrayList<HashMap<String, String>> getNomorFavorit(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<HashMap<String, String>> datafav = new ArrayList<HashMap<String, String>>();
        try{
            Cursor cursor = db.rawQuery("SELECT * FROM nomor_favorit ORDER BY keterangan DESC", null);
            if(cursor.moveToFirst()){
                int no = 0;
                do{
                    if(cursor.getString(cursor.getColumnIndex("nomor"))!=null && !cursor.getString(cursor.getColumnIndex("nomor")).isEmpty()) {
                        HashMap<String, String> detilfav = new HashMap<>();
                        detilfav.put("iddata", cursor.getString(cursor.getColumnIndex("_id")));
                        detilfav.put("noposition", String.valueOf(no));
                        detilfav.put("nomor", cursor.getString(cursor.getColumnIndex("nomor")));
                        detilfav.put("keterangan", cursor.getString(cursor.getColumnIndex("keterangan")));
                        datafav.add(detilfav);
                        no = no + 1;
                    }
                }while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLiteException e) {
            // A missing table, for example when a drop in deleteNomorFavorit was not followed by a
            // create, is repaired here, and the call returns an empty list. Any other SQLite error
            // also yields an empty list, but the table is left as it is.
            if(e.getMessage() != null && e.getMessage().contains("no such table")) {
                String CREATE_NOMOR_FAVORIT = "CREATE TABLE IF NOT EXISTS nomor_favorit (_id INTEGER PRIMARY KEY, nomor VARCHAR(50), keterangan VARCHAR(100));";
                db.execSQL(CREATE_NOMOR_FAVORIT);
            }
        }

        return datafav;
    }

    /**
     * WHERE 1 is always true, so every user row is deleted, which has the same effect as
     * deleteUser.
     */
    public void logout(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM user WHERE 1;");
    }

    /**
     * Appends one transaction row; _id is assigned by SQLite and increases with each insert, which
     * is the order that getHistoryTrx sorts on.
     */
    public void addTrx (String mid, String kode, String notujuan, int harga, int saldoawal, int status, String tgltrx, String tglstatus, String sn, int jenis, String keterangan){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("mid", mid);
        values.put("kode", kode);
        values.put("notujuan", notujuan);
        values.put("harga", harga);
        values.put("saldoawal", saldoawal);
        values.put("status", status);
        values.put("tgltrx", tgltrx);
        values.put("tglstatus", tglstatus);
        values.put("sn", sn);
        values.put("jenis", jenis);
        values.put("keterangan", keterangan);
        // Inserting Row
        db.insert("transaksi", null, values);
    }

    /**
     * Appends one balance-mutation row, read back newest-first by getHistoryMutasi.
     */
    public void addMutasi (String mid, int jumlah, String tanggal, String keterangan, int saldoakhir){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("mid", mid);
        values.put("jumlah", jumlah);
        values.put("tanggal", tanggal);
        values.put("keterangan", keterangan);
        values.put("saldoakhir", saldoakhir);
        // Inserting Row
        db.insert("mutasi", null, values);
    }

    /**
     * Reads only the first user row, whatever its status. When the table is empty, the default
     * UserApp built above is returned instead of null.
     */
    public UserApp getUserApp(){
        SQLiteDatabase db = this.getReadableDatabase();
        UserApp user = new UserApp();
        String QUERY = "SELECT * FROM user LIMIT 1";
        Cursor cursor = db.rawQuery(QUERY,null);
        if (cursor!=null){
            if(cursor.moveToFirst()){
                if(cursor.getCount()>0){
                    // The values are passed by position, so their order, with kunci before
                    // pengirim, unlike the table order, must match the UserApp constructor's
                    // parameter list.
                    user = new UserApp(
                            cursor.getString(cursor.getColumnIndex("idmem")),
                            cursor.getString(cursor.getColumnIndex("kunci")),
                            cursor.getString(cursor.getColumnIndex("pengirim")),
                            cursor.getString(cursor.getColumnIndex("created_at")),
                            cursor.getString(cursor.getColumnIndex("stupdt")),
                            cursor.getString(cursor.getColumnIndex("level")),
                            cursor.getString(cursor.getColumnIndex("saldo")),
                            cursor.getString(cursor.getColumnIndex("saldoewallet")),
                            cursor.getString(cursor.getColumnIndex("saldoewallet2")),
                            cursor.getString(cursor.getColumnIndex("saldoewallet3")),
                            cursor.getString(cursor.getColumnIndex("saldoewallet4")),
                            cursor.getString(cursor.getColumnIndex("saldoewallet5")),
                            cursor.getString(cursor.getColumnIndex("komisi")),
                            cursor.getString(cursor.getColumnIndex("poin")),
                            cursor.getString(cursor.getColumnIndex("nama")),
                            cursor.getString(cursor.getColumnIndex("flashnews"))
                    );
                }
            }
            cursor.close();
        }
        return user;
    }

    /**
     * Looks up the receipt template for a product. If no row has that produk and operator is not
     * empty, it falls back to the newest row for the operator and copies only its non-empty admin,
     * header and footer into a default DataStrukDb, so produk and harga keep their defaults. With
     * no produk row and an empty operator, the default object is returned unchanged.
     */
    public DataStrukDb getDataStrukDb(String produk, String operator) {
        SQLiteDatabase db = this.getReadableDatabase();
        DataStrukDb dataStruk = new DataStrukDb();

        Cursor cursor = db.rawQuery("SELECT * FROM harga_struk WHERE produk = ?", new String[]{String.valueOf(produk)});
        if (cursor != null) {
            // This branch is also entered when moveToFirst fails but an operator is given; the
            // getCount check below then separates a found product from the operator fallback.
            if (cursor.moveToFirst() || !operator.isEmpty()) {
                if (cursor.getCount() > 0) {

                    dataStruk = new DataStrukDb(
                            cursor.getString(cursor.getColumnIndex("produk")),
                            cursor.getString(cursor.getColumnIndex("operator")),
                            cursor.getString(cursor.getColumnIndex("harga")),
                            cursor.getString(cursor.getColumnIndex("admin")),
                            cursor.getString(cursor.getColumnIndex("headerstruk")),
                            cursor.getString(cursor.getColumnIndex("footerstruk"))
                    );
                } else if (!operator.isEmpty()) {
                    // Closes the product cursor before the variable is reassigned, so that cursor
                    // is not left open.
                    cursor.close();
                    cursor = db.rawQuery("SELECT * FROM harga_struk WHERE operator = ? ORDER BY _id DESC LIMIT 1", new String[]{operator});
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            if (cursor.getCount() > 0) {
                                String adminData = cursor.getString(cursor.getColumnIndex("admin"));
                                String headerstrukData = cursor.getString(cursor.getColumnIndex("headerstruk"));
                                String footerstrukData = cursor.getString(cursor.getColumnIndex("footerstruk"));

                                if (!adminData.isEmpty()) {
                                    dataStruk.setAdmin(adminData);
                                }

                                if (!headerstrukData.isEmpty()) {
                                    dataStruk.setHeaderstruk(headerstrukData);
                                }

                                if (!footerstrukData.isEmpty()) {
                                    dataStruk.setFooterstruk(footerstrukData);
                                }
                            }
                        }
                        cursor.close();
                    }
                }
            }
            cursor.close();
        }

        return dataStruk;
    }

    /**
     * Upsert keyed by produk: if matching rows exist, all of them are updated; otherwise a new row
     * is inserted. The update is built as a string, so single quotes are doubled first; for
     * example, O'Brien becomes 'O''Brien'. The insert path uses ContentValues binding and
     * therefore takes the raw values.
     */
    public void insertDataStrukDb(String produk, String operator, String harga, String admin, String headerstruk, String footerstruk) {
        String produkFilter = produk.replace("'","''");
        String operatorFilter = operator.replace("'","''");
        String hargaFilter = harga.replace("'","''");
        String adminFilter = admin.replace("'","''");
        String headerFilter = headerstruk.replace("'","''");
        String footerFilter = footerstruk.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM harga_struk WHERE produk = '"+produkFilter+"'",null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    db.execSQL("UPDATE harga_struk SET operator='"+operatorFilter+"', harga='"+hargaFilter+"', admin='"+adminFilter+"', headerstruk='"+headerFilter+"', footerstruk='"+footerFilter+"' WHERE produk='"+produkFilter+"';");
                }
            } else {
                ContentValues values = new ContentValues();

                values.put("operator", operator);
                values.put("produk", produk);
                values.put("harga", harga);
                values.put("admin", admin);
                values.put("headerstruk", headerstruk);
                values.put("footerstruk", footerstruk);
                db.insert("harga_struk", null, values);
            }
            cursor.close();
        }
    }

    /**
     * Copies the first user row, whatever its status, into a map keyed by column name. When the
     * table is empty, the map comes back empty.
     */
    public HashMap<String,String> getUserDetails(){
        SQLiteDatabase db = this.getReadableDatabase();

        HashMap<String,String> user = new HashMap<String,String>();
        String selectQuery = "SELECT * FROM user";
        Cursor cursor = db.rawQuery(selectQuery,null);
        if (cursor!=null){
            if(cursor.moveToFirst()){
                if(cursor.getCount()>0){
                    user.put("idmem", cursor.getString(cursor.getColumnIndex("idmem")));
                    user.put("kunci", cursor.getString(cursor.getColumnIndex("kunci")));
                    user.put("pengirim", cursor.getString(cursor.getColumnIndex("pengirim")));
                    user.put("created_at", cursor.getString(cursor.getColumnIndex("created_at")));
                    user.put("stupdt", cursor.getString(cursor.getColumnIndex("stupdt")));
                    user.put("level", cursor.getString(cursor.getColumnIndex("level")));
                    user.put("saldo", cursor.getString(cursor.getColumnIndex("saldo")));
                    user.put("saldoewallet", cursor.getString(cursor.getColumnIndex("saldoewallet")));
                    user.put("saldoewallet2", cursor.getString(cursor.getColumnIndex("saldoewallet2")));
                    user.put("saldoewallet3", cursor.getString(cursor.getColumnIndex("saldoewallet3")));
                    user.put("saldoewallet4", cursor.getString(cursor.getColumnIndex("saldoewallet4")));
                    user.put("saldoewallet5", cursor.getString(cursor.getColumnIndex("saldoewallet5")));
                    user.put("komisi", cursor.getString(cursor.getColumnIndex("komisi")));
                    user.put("poin", cursor.getString(cursor.getColumnIndex("poin")));
                    user.put("nama", cursor.getString(cursor.getColumnIndex("nama")));
                    user.put("flashnews", cursor.getString(cursor.getColumnIndex("flashnews")));
                }
            }
            cursor.close();
        }
        return user;
    }

    /**
     * Returns the stored month value, or a default SettingApp when the 'bulansekarang' row is
     * missing.
     */
    public SettingApp getSetting(){
        SQLiteDatabase db = this.getReadableDatabase();
        SettingApp settingApp = new SettingApp();

        String selectQuery = "SELECT * FROM setting WHERE nama='bulansekarang'";
        Cursor cursor = db.rawQuery(selectQuery,null);
        if (cursor!=null){
            if(cursor.moveToFirst()){
                if(cursor.getCount()>0){
                    settingApp = new SettingApp(
                            cursor.getString(cursor.getColumnIndex("nilai"))
                    );
                }
            }
            cursor.close();
        }
        return settingApp;
    }

    /**
     * Like getUserDetails, but only a row with status '1', which addUser always writes, qualifies.
     * getCount guards the reads, so the result is an empty map when no row qualifies.
     */
    public HashMap<String,String> getUserLogin(){
        SQLiteDatabase db = this.getReadableDatabase();

        HashMap<String,String> userlogin = new HashMap<String,String>();
        String selectQuery = "SELECT  * FROM user WHERE status='1'";
        Cursor cursor = db.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        if(cursor.getCount()>0){
            userlogin.put("idmem", cursor.getString(cursor.getColumnIndex("idmem")));
            userlogin.put("kunci", cursor.getString(cursor.getColumnIndex("kunci")));
            userlogin.put("pengirim", cursor.getString(cursor.getColumnIndex("pengirim")));
            userlogin.put("created_at", cursor.getString(cursor.getColumnIndex("created_at")));
            userlogin.put("stupdt", cursor.getString(cursor.getColumnIndex("stupdt")));
            userlogin.put("level", cursor.getString(cursor.getColumnIndex("level")));
            userlogin.put("saldo", cursor.getString(cursor.getColumnIndex("saldo")));
            userlogin.put("saldoewallet", cursor.getString(cursor.getColumnIndex("saldoewallet")));
            userlogin.put("saldoewallet2", cursor.getString(cursor.getColumnIndex("saldoewallet2")));
            userlogin.put("saldoewallet3", cursor.getString(cursor.getColumnIndex("saldoewallet3")));
            userlogin.put("saldoewallet4", cursor.getString(cursor.getColumnIndex("saldoewallet4")));
            userlogin.put("saldoewallet5", cursor.getString(cursor.getColumnIndex("saldoewallet5")));
            userlogin.put("komisi", cursor.getString(cursor.getColumnIndex("komisi")));
            userlogin.put("poin", cursor.getString(cursor.getColumnIndex("poin")));
            userlogin.put("nama", cursor.getString(cursor.getColumnIndex("nama")));
            userlogin.put("flashnews", cursor.getString(cursor.getColumnIndex("flashnews")));
        }
        cursor.close();
        return userlogin;
    }

    public HashMap<String,String> getNews(){
        SQLiteDatabase db = this.getReadableDatabase();
        HashMap<String,String> news = new HashMap<String,String>();
        String selectQuery =  "SELECT  * FROM news WHERE _id='1'";

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if(cursor.getCount()>0){
            // Columns are read by position and depend on SELECT * returning them in table order
            // (_id, judul, isi), so index 1 is the title and index 2 is the body.
            news.put("judul", cursor.getString(1));
            news.put("isi", cursor.getString(2));
        }
        cursor.close();
        return news;
    }

    /**
     * Counts the user rows with status '1'; 0 means that no user is signed in.
     */
    public int getRowCount() {
        String countQuery = "SELECT  * FROM user WHERE status='1'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = cursor.getCount();
        cursor.close();
        return row;
    }

    public ArrayList<ArrayList<String>> getAllOperator(){
        ArrayList<ArrayList<String>> operator = new ArrayList<ArrayList<String>>();
        return operator;
    }

    public ArrayList<ArrayList<String>> getProduk(int operator){
        ArrayList<ArrayList<String>> produk = new ArrayList<ArrayList<String>>();
        return produk;
    }

    /**
     * Returns the 30 newest transactions, highest _id first. Each inner list has fixed positions,
     * with 0 as _id, then mid, kode, notujuan, harga, saldoawal, status, tgltrx, tglstatus and sn,
     * and 10 as jenis, so callers that index these lists depend on this order.
     */
    public ArrayList<ArrayList<String>> getHistoryTrx(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ArrayList<String>> datalist = new ArrayList<ArrayList<String>>();
        String query = "SELECT * FROM transaksi ORDER BY _id DESC LIMIT 30";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()){
            do{
                ArrayList<String> detailtrx = new ArrayList<String>();
                detailtrx.add(cursor.getString(cursor.getColumnIndex("_id")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("mid")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("kode")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("notujuan")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("harga")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("saldoawal")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("status")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("tgltrx")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("tglstatus")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("sn")));
                detailtrx.add(cursor.getString(cursor.getColumnIndex("jenis")));
                // Adding row to list
                datalist.add(detailtrx);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return datalist;
    }

    /**
     * Returns the 30 newest mutations, highest _id first, each as a six-item list in the order
     * _id, mid, jumlah, tanggal, keterangan, saldoakhir.
     */
    public ArrayList<ArrayList<String>> getHistoryMutasi(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ArrayList<String>> datalist = new ArrayList<ArrayList<String>>();
        String query = "SELECT * FROM mutasi ORDER BY _id DESC LIMIT 30";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()){
            do{
                ArrayList<String> detailmutasi = new ArrayList<String>();
                detailmutasi.add(cursor.getString(cursor.getColumnIndex("_id")));
                detailmutasi.add(cursor.getString(cursor.getColumnIndex("mid")));
                detailmutasi.add(cursor.getString(cursor.getColumnIndex("jumlah")));
                detailmutasi.add(cursor.getString(cursor.getColumnIndex("tanggal")));
                detailmutasi.add(cursor.getString(cursor.getColumnIndex("keterangan")));
                detailmutasi.add(cursor.getString(cursor.getColumnIndex("saldoakhir")));
                // Adding row to list
                datalist.add(detailmutasi);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return datalist;
    }

    /**
     * Deletes every user row through the delete API, which has the same effect as logout.
     */
    public void deleteUser(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("user", null, null);
    }

    /**
     * Adds a dot every three characters counting from the right, then wraps the result in "Rp "
     * and ",-". For example, "1234567" becomes "1234.567" on the first pass and "1.234.567" on the
     * second, giving "Rp 1.234.567,-". An empty string gives "Rp 0" with no suffix, and up to
     * three characters pass through, so "500" gives "Rp 500,-".
     */
    public static String rupiahFormat(String saldo){
        String formatsaldo = "";
        String awal = "Rp ";
        String akhir = ",-";

        if(saldo.length()==0){
            formatsaldo = awal+"0";
        } else if(saldo.length()>3){
            int length = saldo.length();
            // insert a thousands separator every three digits, from the right
            while (length > 0) {

                // length is the unformatted length, but each dot is inserted to the right of the
                // next cut point, so the characters before that point keep their positions and
                // saldo.substring(0, length - 3) still cuts at the right place.
                if (length > 3) {
                    String str = saldo.substring(0, length - 3);
                    String str2 = saldo.substring(length - 3);

                    saldo = str + ".";
                    saldo = saldo + str2;
                    formatsaldo = awal + saldo + akhir;

                }
                length -= 3;
            }
        } else {
            formatsaldo = awal + saldo + akhir;
        }

        return formatsaldo;
    }

    /**
     * Same grouping as rupiahFormat without the currency prefix and suffix. For example, "1000"
     * gives "1.000" and "250" stays "250"; an empty string gives "0".
     */
    public static String tanpaRupiahFormat(String saldo){
        String formatsaldo = "";
        if(saldo.length()==0){
            formatsaldo = "0";
        } else if(saldo.length()>3){
            int length = saldo.length();
            // insert a thousands separator every three digits, from the right
            while (length > 0) {
                if (length > 3) {
                    String str = saldo.substring(0, length - 3);
                    String str2 = saldo.substring(length - 3);
                    saldo = str + ".";
                    saldo = saldo + str2;
                    formatsaldo = saldo;
                }
                length -= 3;
            }
        } else {
            formatsaldo = saldo;
        }
        return formatsaldo;
    }
    
}//end of DatabaseHelper
