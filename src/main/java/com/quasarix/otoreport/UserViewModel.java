/*
 * Holds the logged-in user record and the e-wallet menu in memory for the screens, kept in step
 * with a local database through DatabaseHelper. The constructor loads the user row and posts it to
 * the userApp LiveData. Later methods either re-read the database and republish when any compared
 * field differs (getUserAppDB, setOnResume), or write to the database first and then mirror the
 * values into the cached user (insertUserApp, updateUserApp). When a database copy replaces the
 * cached user, the hide-saldo and e-wallet feature flags are taken from the cached object. The
 * setEwallet methods fill ListEwallet and the matching user balance without posting; updateEwallet
 * publishes afterwards.
 */
package com.quasarix.otoreport;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quasarix.otoreport.library.DataStrukDb;
import com.quasarix.otoreport.library.DatabaseHelper;
import com.quasarix.otoreport.library.ListEwallet;
import com.quasarix.otoreport.library.SettingApp;
import com.quasarix.otoreport.library.UserApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserViewModel extends AndroidViewModel {
    /**
     * Observers get the user through postValue, which delivers on the main thread; if several
     * posts happen before delivery, only the last value arrives.
     */
    private final MutableLiveData<UserApp> userApp;
    /**
     * Posted once with a fresh empty ListEwallet, a different object from the ewallet field, so
     * changes made through setEwallet are not seen on this LiveData.
     */
    private final MutableLiveData<ListEwallet> listEwallet;
    private final DatabaseHelper db;
    /**
     * The cached user is usually the same instance that was last posted, so setters called on it
     * change what observers already hold, even before the next post.
     */
    private UserApp user;
    private ListEwallet ewallet;

    public UserViewModel(Application application) {
        super(application);
        userApp = new MutableLiveData<>();
        listEwallet = new MutableLiveData<>();

        user = new UserApp();
        ewallet = new ListEwallet();
        // Passes the application context, so the helper does not hold on to an activity.
        db = DatabaseHelper.getInstance(application.getApplicationContext());
        user = db.getUserApp();
        // The object is posted before the month is set, but it is the same instance, so the month
        // is normally already on it when the post is delivered.
        userApp.postValue(user);
        SettingApp appSetting = db.getSetting();
        user.setBulanSekarang(appSetting.getBulanSekarang());
        listEwallet.postValue(new ListEwallet());
    }
    public MutableLiveData<UserApp> getUserApp() {
        return userApp;
    }
    /**
     * Re-reads the user row and compares it field by field with the cache. Null idmem, kunci and
     * pengirim on the cached side are treated as "", so a fresh cache whose values are null
     * matches a row holding empty strings. The other cached getters are called directly, so they
     * must not return null. The method posts only when something differs, and returns the cached
     * user, replaced by the database copy in that case.
     */
    public UserApp getUserAppDB() {
        UserApp userAppDB = db.getUserApp();
        String idmem = user.getIdmem()==null?"":user.getIdmem();
        String kunci = user.getKunci()==null?"":user.getKunci();
        String pengirim = user.getPengirim()==null?"":user.getPengirim();
        if(!idmem.equals(userAppDB.getIdmem()) || !kunci.equals(userAppDB.getKunci())
                || !pengirim.equals(userAppDB.getPengirim())
                || !user.getLevel().equals(userAppDB.getLevel())
                || !user.getSaldo().equals(userAppDB.getSaldo())
                || !user.getSaldoEwallet().equals(userAppDB.getSaldoEwallet())
                || !user.getSaldoEwallet2().equals(userAppDB.getSaldoEwallet2())
                || !user.getSaldoEwallet3().equals(userAppDB.getSaldoEwallet3())
                || !user.getSaldoEwallet4().equals(userAppDB.getSaldoEwallet4())
                || !user.getSaldoEwallet5().equals(userAppDB.getSaldoEwallet5())
                || !user.getKomisi().equals(userAppDB.getKomisi())
                || !user.getPoin().equals(userAppDB.getPoin())
                || !user.getNama().equals(userAppDB.getNama())
                || !user.getFlashnews().equals(userAppDB.getFlashnews())){
            // The database copy gets these flags from the cached object before replacing it, so
            // the user's hide-saldo and feature choices survive the swap.
            userAppDB.setHideSaldo(this.user.isHideSaldo());
            userAppDB.setFiturEwallet(this.user.getFiturEwallet());
            // Readiness is only ever set here, never cleared, so it is copied only when the old
            // object had it.
            if(this.user.isReady())
                userAppDB.setIsReady();
            this.user = userAppDB;
            userApp.postValue(userAppDB);
        }
        return user;
    }
    /**
     * Publishes an empty user that is marked ready, so observers can tell that loading has
     * finished even though no account data is present.
     */
    public void resetUserApp() {
        user = new UserApp();
        user.setIsReady();
        userApp.postValue(user);
    }
    /**
     * Persists a new user row, then builds a matching in-memory object without reading it back.
     * Note that addUser takes pengirim before kunci, while the UserApp constructor takes kunci
     * before pengirim.
     */
    public void insertUserApp(String idmem, String pengirim, String kunci, String createdAt,
                              String level, String saldo, String saldoEwallet, String saldoEwallet2,
                              String saldoEwallet3, String saldoEwallet4, String saldoEwallet5,
                              String komisi, String poin, String nama, String flashnews){
        db.addUser(idmem, pengirim, kunci, createdAt,
                level, saldo, saldoEwallet, saldoEwallet2,
                saldoEwallet3, saldoEwallet4, saldoEwallet5,
                komisi, poin, nama, flashnews);
        UserApp app = new UserApp(idmem, kunci, pengirim, createdAt, "0",
                level, saldo, saldoEwallet, saldoEwallet2,
                saldoEwallet3, saldoEwallet4, saldoEwallet5,
                komisi, poin, nama, flashnews);
        // The new object keeps the hide-saldo and e-wallet feature flags of the previous cached
        // user.
        app.setHideSaldo(this.user.isHideSaldo());
        app.setFiturEwallet(this.user.getFiturEwallet());
        user = app;
        app.setIsReady();
        userApp.postValue(app);
    }
    /**
     * Acts only when at least one value differs from the cache. An empty saldo skips both the
     * database write and the cache update. Every argument is dereferenced on the write path, so
     * none may be null there.
     */
    public void updateUserApp(String level,
                              String saldo, String saldoEwallet, String saldoEwallet2,
                              String saldoEwallet3, String saldoEwallet4, String saldoEwallet5,
                              String komisi, String poin, String nama, String flashnews){
        if(!user.getLevel().equals(level)
                || !user.getSaldo().equals(saldo)
                || !user.getSaldoEwallet().equals(saldoEwallet)
                || !user.getSaldoEwallet2().equals(saldoEwallet2)
                || !user.getSaldoEwallet3().equals(saldoEwallet3)
                || !user.getSaldoEwallet4().equals(saldoEwallet4)
                || !user.getSaldoEwallet5().equals(saldoEwallet5)
                || !user.getKomisi().equals(komisi)
                || !user.getPoin().equals(poin)
                || !user.getNama().equals(nama)
                || !user.getFlashnews().equals(flashnews)) {
            if(!saldo.isEmpty()){
                // Each value has its single quotes doubled before being placed in a quoted SQL
                // literal, so O'Neil is written as O''Neil.
                db.updateDB("user", "level='"+level.replace("'","''")+"', " +
                        "saldo='"+saldo.replace("'","''")+"', " +
                        "saldoewallet='"+saldoEwallet.replace("'","''")+"', " +
                        "saldoewallet2='"+saldoEwallet2.replace("'","''")+"', " +
                        "saldoewallet3='"+saldoEwallet3.replace("'","''")+"', " +
                        "saldoewallet4='"+saldoEwallet4.replace("'","''")+"', " +
                        "saldoewallet5='"+saldoEwallet5.replace("'","''")+"', " +
                        "komisi='"+komisi.replace("'","''")+"', " +
                        "poin='"+poin.replace("'","''")+"', " +
                        "nama='"+nama.replace("'","''")+"', " +
                        "flashnews='"+flashnews.replace("'","''")+"'", "1");
                user.setLevel(level);
                user.setSaldo(saldo);
                user.setSaldoEwallet(saldoEwallet);
                // E-wallet balances go to both the user and the ewallet menu object, so the two
                // stay consistent without a separate setEwallet call.
                ewallet.setSaldoewallet1(saldoEwallet);
                user.setSaldoEwallet2(saldoEwallet2);
                ewallet.setSaldoewallet2(saldoEwallet2);
                user.setSaldoEwallet3(saldoEwallet3);
                ewallet.setSaldoewallet3(saldoEwallet3);
                user.setSaldoEwallet4(saldoEwallet4);
                ewallet.setSaldoewallet4(saldoEwallet4);
                user.setSaldoEwallet5(saldoEwallet5);
                ewallet.setSaldoewallet5(saldoEwallet5);
                user.setKomisi(komisi);
                user.setPoin(poin);
                user.setNama(nama);
                user.setFlashnews(flashnews);
                userApp.postValue(user);
            }
        }
    }
    /**
     * Uses the same comparison as getUserAppDB, but copies the database values into the existing
     * cached object instead of replacing it, so the flags held on that object stay as they are.
     */
    public void setOnResume(){
        UserApp userAppDB = db.getUserApp();
        String idmem = user.getIdmem()==null?"":user.getIdmem();
        String kunci = user.getKunci()==null?"":user.getKunci();
        String pengirim = user.getPengirim()==null?"":user.getPengirim();
        if(!idmem.equals(userAppDB.getIdmem()) || !kunci.equals(userAppDB.getKunci())
                || !pengirim.equals(userAppDB.getPengirim())
                || !user.getLevel().equals(userAppDB.getLevel())
                || !user.getSaldo().equals(userAppDB.getSaldo())
                || !user.getSaldoEwallet().equals(userAppDB.getSaldoEwallet())
                || !user.getSaldoEwallet2().equals(userAppDB.getSaldoEwallet2())
                || !user.getSaldoEwallet3().equals(userAppDB.getSaldoEwallet3())
                || !user.getSaldoEwallet4().equals(userAppDB.getSaldoEwallet4())
                || !user.getSaldoEwallet5().equals(userAppDB.getSaldoEwallet5())
                || !user.getKomisi().equals(userAppDB.getKomisi())
                || !user.getPoin().equals(userAppDB.getPoin())
                || !user.getNama().equals(userAppDB.getNama())
                || !user.getFlashnews().equals(userAppDB.getFlashnews())) {
            user.setIdmem(userAppDB.getIdmem());
            user.setPengirim(userAppDB.getPengirim());
            user.setKunci(userAppDB.getKunci());
            user.setLevel(userAppDB.getLevel());
            // Balances are copied through the getSaldo...Asli getters, while the comparison above
            // uses the plain balance getters.
            user.setSaldo(userAppDB.getSaldoAsli());
            user.setSaldoEwallet(userAppDB.getSaldoEwalletAsli());
            user.setSaldoEwallet2(userAppDB.getSaldoEwalletAsli2());
            user.setSaldoEwallet3(userAppDB.getSaldoEwalletAsli3());
            user.setSaldoEwallet4(userAppDB.getSaldoEwalletAsli4());
            user.setSaldoEwallet5(userAppDB.getSaldoEwalletAsli5());
            user.setKomisi(userAppDB.getKomisi());
            user.setPoin(userAppDB.getPoin());
            user.setNama(userAppDB.getNama());
            user.setFlashnews(userAppDB.getFlashnews());

            // The resume counter is bumped only when a difference was found, just before the post.
            user.setCountResume();
            userApp.postValue(user);
        }
    }
    /**
     * Removes the stored user only; the cached user and the observers are left unchanged.
     */
    public void deleteUserApp(){
        db.deleteUser();
    }
    /**
     * Removes the stored user and publishes a ready user with empty identity fields, so observers
     * see that no account is present.
     */
    public void deleteUserAppUpdateUI(){
        db.deleteUser();
        user = new UserApp();
        user.setIdmem("");
        user.setKunci("");
        user.setPengirim("");
        user.setIsReady();
        userApp.postValue(user);
    }
    /**
     * Same in-memory reset as deleteUserAppUpdateUI, but the database side calls logout instead of
     * deleteUser.
     */
    public void logoutUserApp(){
        db.logout();
        user = new UserApp();
        user.setIdmem("");
        user.setKunci("");
        user.setPengirim("");
        user.setIsReady();
        userApp.postValue(user);
    }
    /**
     * These methods forward to DatabaseHelper unchanged and leave the cached user and the LiveData
     * untouched.
     */
    public  void deleteRekomHP(String kode) {
        db.deleteRekomHP(kode);
    }
    public void addRekomHP(String kode, String hp, String tipe, int urutan, int favorite){
        db.addRekomHP(kode, hp, tipe, urutan, favorite);
    }
    public ArrayList<String> getRekomHP(String tipe, String kode) {
        return db.getRekomHP(tipe, kode);
    }
    public void updateRekomHP(String kodehp, String date, String newStatus) {
        db.updateRekomHP(kodehp, date, newStatus);
    }
    public void deleteNomorFavorit(){
        db.deleteNomorFavorit();
    }
    // tambah nomor favorit
    public long addNomorFavorit(String nomor, String tipe) {
       // Returns the helper's long result as is.
       return db.addNomorFavorit(nomor, tipe);
    }
    // hapus nomor favorit
    public void hapusNomorFavorit(String nomor) {
        db.hapusNomorFavorit(nomor);
    }
    // mengambil semua nomor favorit
    public  ArrayList<HashMap<String, String>> getNomorFavorit() {
        return db.getNomorFavorit();
    }
    public void updateNomorFavorit(String id, String nama, String nomor){
        db.updateNomorFavorit(id, nama, nomor);
    }
    public void replaceRekomHP(String kode, List<String[]> userNomor){
        db.replaceRekomHP(kode, userNomor);
    }
    public void replaceNomorFavorit(List<String[]> userFavorite){
        db.replaceNomorFavorit(userFavorite);
    }
    /**
     * The data and end parts are passed through as raw text, so callers must escape quoted values
     * themselves, as updateUserApp does.
     */
    public void updateDB(String table, String data, String end) {
        db.updateDB(table, data, end);
    }
    public DataStrukDb getDataStrukDb(String startPasca, String endPasca) {
        return db.getDataStrukDb(startPasca, endPasca);
    }
    public void insertDataStrukDb(String kode, String chips, String asc, String ascd, String date3,
                                  String date2) {
        db.insertDataStrukDb(kode, chips, asc, ascd, date3, date2);
    }
    /**
     * Marks the cache ready without posting; observers see the flag only with the next post.
     */
    public void setIsReady() {
        user.setIsReady();
    }
    /**
     * Posts only when the value actually changes, so repeated calls with the same flag do not wake
     * observers.
     */
    public void setFiturHideSaldo(boolean fiturEnabled) {
        if(user.getFiturHideSaldo() != fiturEnabled) {
            user.setFiturHideSaldo(fiturEnabled);
            userApp.postValue(user);
        }
    }
    /**
     * Always posts, because every toggle changes the flag.
     */
    public void toggleHideSaldo() {
        user.toggleHideSaldo();
        userApp.postValue(user);
    }
    public void setFiturEwallet(boolean fiturEnabled) {
        if(user.getFiturEwallet() != fiturEnabled) {
            user.setFiturEwallet(fiturEnabled);
            userApp.postValue(user);
        }
    }
    public UserApp getUser() {
        return user;
    }
    // list menu ewallet
    public void setEwallet1(String kode, String nama, String saldo, String admin, String jenisgambar,
                            String icon, String jenisaction, String link, String metodetrx, String projecttrx){
        ewallet.setKodeewallet1(kode);
        ewallet.setNamaewallet1(nama);
        ewallet.setSaldoewallet1(saldo);
        ewallet.setAdmin1(admin);
        ewallet.setJenisgambar1(jenisgambar);
        ewallet.setIcon1(icon);
        ewallet.setJenisaction1(jenisaction);
        ewallet.setLink1(link);
        ewallet.setMetodetrx1(metodetrx);
        ewallet.setProjecttrx1(projecttrx);

        user.setSaldoEwallet(saldo);
    }
    /**
     * Same as setEwallet1 for slot 2, mirrored into saldoEwallet2.
     */
    public void setEwallet2(String kode, String nama, String saldo, String admin, String jenisgambar,
                            String icon, String jenisaction, String link, String metodetrx, String projecttrx){
        ewallet.setKodeewallet2(kode);
        ewallet.setNamaewallet2(nama);
        ewallet.setSaldoewallet2(saldo);
        ewallet.setAdmin2(admin);
        ewallet.setJenisgambar2(jenisgambar);
        ewallet.setIcon2(icon);
        ewallet.setJenisaction2(jenisaction);
        ewallet.setLink2(link);
        ewallet.setMetodetrx2(metodetrx);
        ewallet.setProjecttrx2(projecttrx);

        user.setSaldoEwallet2(saldo);
    }
    /**
     * Same as setEwallet1 for slot 3, mirrored into saldoEwallet3.
     */
    public void setEwallet3(String kode, String nama, String saldo, String admin, String jenisgambar,
                            String icon, String jenisaction, String link, String metodetrx, String projecttrx){
        ewallet.setKodeewallet3(kode);
        ewallet.setNamaewallet3(nama);
        ewallet.setSaldoewallet3(saldo);
        ewallet.setAdmin3(admin);
        ewallet.setJenisgambar3(jenisgambar);
        ewallet.setIcon3(icon);
        ewallet.setJenisaction3(jenisaction);
        ewallet.setLink3(link);
        ewallet.setMetodetrx3(metodetrx);
        ewallet.setProjecttrx3(projecttrx);

        user.setSaldoEwallet3(saldo);
    }
    /**
     * Same as setEwallet1 for slot 4, mirrored into saldoEwallet4.
     */
    public void setEwallet4(String kode, String nama, String saldo, String admin, String jenisgambar,
                            String icon, String jenisaction, String link, String metodetrx, String projecttrx){
        ewallet.setKodeewallet4(kode);
        ewallet.setNamaewallet4(nama);
        ewallet.setSaldoewallet4(saldo);
        ewallet.setAdmin4(admin);
        ewallet.setJenisgambar4(jenisgambar);
        ewallet.setIcon4(icon);
        ewallet.setJenisaction4(jenisaction);
        ewallet.setLink4(link);
        ewallet.setMetodetrx4(metodetrx);
        ewallet.setProjecttrx4(projecttrx);

        user.setSaldoEwallet4(saldo);
    }
    /**
     * Same as setEwallet1 for slot 5, mirrored into saldoEwallet5.
     */
    public void setEwallet5(String kode, String nama, String saldo, String admin, String jenisgambar,
                            String icon, String jenisaction, String link, String metodetrx, String projecttrx){
        ewallet.setKodeewallet5(kode);
        ewallet.setNamaewallet5(nama);
        ewallet.setSaldoewallet5(saldo);
        ewallet.setAdmin5(admin);
        ewallet.setJenisgambar5(jenisgambar);
        ewallet.setIcon5(icon);
        ewallet.setJenisaction5(jenisaction);
        ewallet.setLink5(link);
        ewallet.setMetodetrx5(metodetrx);
        ewallet.setProjecttrx5(projecttrx);

        user.setSaldoEwallet5(saldo);
    }
    
    /**
     * Sets the menu's shared texts and link; nothing is posted.
     */
    public void setTextEwallet(String textsaldoewallet, String textselengkapnya, String texttentangewallet, String linkselengkapnya) {
        ewallet.setTextsaldoewallet(textsaldoewallet);
        ewallet.setTextselengkapnya(textselengkapnya);
        ewallet.setTexttentangewallet(texttentangewallet);
        ewallet.setLinkselengkapnya(linkselengkapnya);
    }
    /**
     * Posts the user, not listEwallet, so only userApp observers are notified of the balances set
     * by the setEwallet methods.
     */
    public void updateEwallet() {
        userApp.postValue(user);
    }
    /**
     * Clears only the menu slot; the user's matching e-wallet balance keeps its last value.
     */
    public void resetEwallet1(){
        ewallet.resetEwallet1();
    }
    public void resetEwallet2(){
        ewallet.resetEwallet2();
    }
    public void resetEwallet3(){
        ewallet.resetEwallet3();
    }
    public void resetEwallet4(){
        ewallet.resetEwallet4();
    }
    public void resetEwallet5(){
        ewallet.resetEwallet5();
    }
    /**
     * Returns the live menu object, so changes a caller makes to it are seen by this model.
     */
    public ListEwallet getEwallet() {
        return ewallet;
    }
}
