/*
 * Mutable holder for the user's account values, all kept as strings, plus flags that decide how
 * balances are shown. The six balance getters return six asterisks while both fiturHideSaldo and
 * hideSaldo are true, and the Asli getters always return the stored value. A new object starts
 * with both flags true, so balances stay masked until setHideSaldo(false), toggleHideSaldo or
 * setFiturHideSaldo(false) is called. The constructors turn null into the empty string for most
 * fields, but the setters store whatever they are given, null included.
 */
package com.quasarix.otoreport.library;

public class UserApp {

    private String idmem;
    private String kunci;
    private String pengirim;
    /**
     * Starts empty under both constructors and is changed only by setBulanSekarang.
     */
    private String bulansekarang = "";

    private String created_at;
    private String stupdt;
    private String level;
    private String saldo;
    private String saldoewallet;
    private String saldoewallet2;
    private String saldoewallet3;
    private String saldoewallet4;
    private String saldoewallet5;
    /**
     * Unlike saldo, getKomisi never masks this value.
     */
    private String komisi; // saldo komisi
    private String poin;
    private String nama;
    private String flashnews = "";

    /**
     * Starts false and only setIsReady changes it; nothing in this class sets it back to false.
     */
    private boolean isReady = false; // apakah user data sudah siap atau belum
    private boolean fiturHideSaldo = true; // apakah menggunakan fitur hide show saldo atau tidak
    private boolean hideSaldo = true; // apakah saldo tampil atau nyembunyikan
    private boolean fiturEwallet = false; // apakah menggunakan fitur multi e-wallet atau tidak

    /**
     * setCountResume keeps it in the range 0 to 1000: from 1000 the next call gives 1001, which is
     * reset to 0.
     */
    private int countresume = 0; // resume counter, wraps to 0 after 1000

    /**
     * Leaves idmem, kunci and pengirim null while every other string starts empty.
     */
    public UserApp() {
        created_at = "";
        stupdt = "";
        level = "";
        saldo = "";
        saldoewallet = "";
        saldoewallet2 = "";
        saldoewallet3 = "";
        saldoewallet4 = "";
        saldoewallet5 = "";
        komisi = "";
        poin = "";
        nama = "";
        flashnews = "";
        countresume = 0;
    }

    /**
     * Replaces a null argument with the empty string for every field except idmem, kunci and
     * pengirim, which are stored as given. The resume counter starts at 0, and bulansekarang and
     * the flags keep their initial values.
     */
    public UserApp(
            String idmem,
            String kunci,
            String pengirim,
            String created_at,
            String stupdt,
            String level,
            String saldo,
            String saldoewallet,
            String saldoewallet2,
            String saldoewallet3,
            String saldoewallet4,
            String saldoewallet5,
            String komisi,
            String poin,
            String nama,
            String flashnews
    ) {
        if (created_at == null)
            created_at = "";

        if (stupdt == null)
            stupdt = "";

        if (level == null)
            level = "";

        if (saldo == null)
            saldo = "";

        if (saldoewallet == null)
            saldoewallet = "";

        if (saldoewallet2 == null)
            saldoewallet2 = "";

        if (saldoewallet3 == null)
            saldoewallet3 = "";

        if (saldoewallet4 == null)
            saldoewallet4 = "";

        if (saldoewallet5 == null)
            saldoewallet5 = "";

        if (komisi == null)
            komisi = "";

        if (poin == null)
            poin = "";

        if (nama == null)
            nama = "";

        if (flashnews == null)
            flashnews = "";

        this.idmem = idmem;
        this.kunci = kunci;
        this.pengirim = pengirim;

        this.created_at = created_at;
        this.stupdt = stupdt;
        this.level = level;
        this.saldo = saldo;
        this.saldoewallet = saldoewallet;
        this.saldoewallet2 = saldoewallet2;
        this.saldoewallet3 = saldoewallet3;
        this.saldoewallet4 = saldoewallet4;
        this.saldoewallet5 = saldoewallet5;
        this.komisi = komisi;
        this.poin = poin;
        this.nama = nama;
        this.flashnews = flashnews;
        this.countresume = 0;
    }

    public String getIdmem() {
        return idmem;
    }

    public String getKunci() {
        return kunci;
    }

    public String getPengirim() {
        return pengirim;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStupdt() {
        return stupdt;
    }

    public String getLevel() {
        return level;
    }

    // if saldo was selected to hidden, return asterix
    public String getSaldo() {
        // The value is masked only when the feature flag and the hide flag are both true; with
        // fiturHideSaldo false, the raw saldo is returned whatever hideSaldo holds.
        if (fiturHideSaldo) {
            if (hideSaldo) {
                return "******";
            } else {
                return saldo;
            }
        } else {
            return saldo;
        }
    }

    // if saldo was selected to hidden, return asterix
    public String getSaldoEwallet() {
        if (fiturHideSaldo) {
            if (hideSaldo) {
                return "******";
            } else {
                return saldoewallet;
            }
        } else {
            return saldoewallet;
        }
    }

    /**
     * Follows the same masking rule as getSaldo; fiturEwallet is not consulted, so wallet balances
     * are returned even when it is false.
     */
    public String getSaldoEwallet2() {
        if (fiturHideSaldo) {
            if (hideSaldo) {
                return "******";
            } else {
                return saldoewallet2;
            }
        } else {
            return saldoewallet2;
        }
    }

    public String getSaldoEwallet3() {
        if (fiturHideSaldo) {
            if (hideSaldo) {
                return "******";
            } else {
                return saldoewallet3;
            }
        } else {
            return saldoewallet3;
        }
    }

    public String getSaldoEwallet4() {
        if (fiturHideSaldo) {
            if (hideSaldo) {
                return "******";
            } else {
                return saldoewallet4;
            }
        } else {
            return saldoewallet4;
        }
    }

    public String getSaldoEwallet5() {
        if (fiturHideSaldo) {
            if (hideSaldo) {
                return "******";
            } else {
                return saldoewallet5;
            }
        } else {
            return saldoewallet5;
        }
    }

    /**
     * Returns the stored balance, ignoring both hide flags; this can be null if setSaldo was given
     * null.
     */
    public String getSaldoAsli() {
        return saldo;
    }

    public String getSaldoEwalletAsli() {
        return saldoewallet;
    }

    public String getSaldoEwalletAsli2() {
        return saldoewallet2;
    }

    public String getSaldoEwalletAsli3() {
        return saldoewallet3;
    }

    public String getSaldoEwalletAsli4() {
        return saldoewallet4;
    }

    public String getSaldoEwalletAsli5() {
        return saldoewallet5;
    }

    public String getKomisi() {
        return komisi;
    }

    public String getPoin() {
        return poin;
    }

    public String getNama() {
        return nama;
    }

    public String getFlashnews() {
        return flashnews;
    }

    public String getBulanSekarang() {
        return bulansekarang;
    }

    public boolean isReady() {
        return isReady;
    }

    public int getCountResume() {
        return countresume;
    }

    public void setIdmem(String idmem) {
        this.idmem = idmem;
    }

    public void setKunci(String kunci) {
        this.kunci = kunci;
    }

    public void setPengirim(String pengirim) {
        this.pengirim = pengirim;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setStupdt(String stupdt) {
        this.stupdt = stupdt;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Stores the value as is, unlike the constructor, so a null here reaches getSaldoAsli and the
     * unmasked getSaldo.
     */
    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public void setSaldoEwallet(String saldoewallet) {
        this.saldoewallet = saldoewallet;
    }

    public void setSaldoEwallet2(String saldoewallet2) {
        this.saldoewallet2 = saldoewallet2;
    }

    public void setSaldoEwallet3(String saldoewallet3) {
        this.saldoewallet3 = saldoewallet3;
    }

    public void setSaldoEwallet4(String saldoewallet4) {
        this.saldoewallet4 = saldoewallet4;
    }

    public void setSaldoEwallet5(String saldoewallet5) {
        this.saldoewallet5 = saldoewallet5;
    }

    public void setKomisi(String komisi) {
        this.komisi = komisi;
    }

    public void setPoin(String poin) {
        this.poin = poin;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setFlashnews(String flashnews) {
        this.flashnews = flashnews;
    }

    public void setBulanSekarang(String bulansekarang) {
        this.bulansekarang = bulansekarang;
    }

    /**
     * Despite its name, it takes no value and advances the counter by one each call.
     */
    public void setCountResume() {
        this.countresume++;
        if (countresume > 1000)
            countresume = 0;
    }

    public void setIsReady() {
        isReady = true;
    }

    public void setHideSaldo(boolean hide) {
        hideSaldo = hide;
    }

    /**
     * Switches masking on or off as a whole; while it is off, hideSaldo keeps its value but has no
     * effect on the getters.
     */
    public void setFiturHideSaldo(boolean hide) {
        fiturHideSaldo = hide;
    }

    public boolean getFiturHideSaldo() {
        return fiturHideSaldo;
    }

    /**
     * Flips only hideSaldo; from the default true, one call makes the masked getters return real
     * balances and a second call masks them again.
     */
    public void toggleHideSaldo() {
        hideSaldo = !hideSaldo;
    }

    public boolean isHideSaldo() {
        return hideSaldo;
    }

    /**
     * Only stored and read back here; none of the getters in this class depend on it.
     */
    public void setFiturEwallet(boolean ewallet) {
        fiturEwallet = ewallet;
    }

    public boolean getFiturEwallet() {
        return fiturEwallet;
    }
}
