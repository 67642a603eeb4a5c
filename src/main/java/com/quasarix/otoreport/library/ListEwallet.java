/*
 * Holds up to five e-wallet entries in plain String fields. Each entry is a slot of ten parallel
 * values numbered 1 to 5, and four more texts are shared by all slots. Callers fill a slot through
 * its setters, read it back through the getters with the same number, and clear it with the reset
 * method for that number. Every field starts as an empty string, so an unfilled slot reads as
 * empty rather than null. No method checks, parses or converts any value; everything is kept
 * exactly as it was set.
 */
package com.quasarix.otoreport.library;

public class ListEwallet {
    /**
     * Slot 1 is these ten fields. The same ten names ending in 2 to 5 form the other slots, and a
     * slot is only read, written or cleared through methods ending in its own number, so slots
     * never affect each other.
     */
    private String kodeewallet1 = "";
    private String namaewallet1 = "";
    /**
     * saldoewallet1 is held as a String, not a number; nothing in this class parses or formats it,
     * so any digit grouping or currency text is whatever the caller stored.
     */
    private String saldoewallet1 = "";
    /**
     * admin1 is also plain text; nothing here combines it with saldoewallet1 or checks that either
     * holds a number.
     */
    private String admin1 = "";
    private String jenisgambar1 = "";
    private String icon1 ="";
    private String jenisaction1 = "";
    private String link1 = "";
    private String metodetrx1 = "";
    /**
     * projecttrx1 is the last field of slot 1; resetEwallet1 clears all ten fields from
     * kodeewallet1 down to here.
     */
    private String projecttrx1 ="";

    /**
     * Slot 2 mirrors slot 1 field for field; resetEwallet2 is the only method that clears all ten
     * at once.
     */
    private String kodeewallet2 = "";
    private String namaewallet2 = "";
    private String saldoewallet2 = "";
    private String admin2 = "";
    private String jenisgambar2 = "";
    private String icon2 = "";
    private String jenisaction2 = "";
    private String link2 = "";
    private String metodetrx2 ="";
    private String projecttrx2 ="";

    /**
     * Slot 3 follows the same layout; its fields are cleared only by resetEwallet3.
     */
    private String kodeewallet3 = "";
    private String namaewallet3 = "";
    private String saldoewallet3 = "";
    private String admin3 = "";
    private String jenisgambar3 = "";
    private String icon3 = "";
    private String jenisaction3 = "";
    private String link3 = "";
    private String metodetrx3 ="";
    private String projecttrx3 ="";

    /**
     * Slot 4 follows the same layout; its fields are cleared only by resetEwallet4.
     */
    private String kodeewallet4 = "";
    private String namaewallet4 = "";
    private String saldoewallet4 = "";
    private String admin4 = "";
    private String jenisgambar4 = "";
    private String icon4 = "";
    private String jenisaction4 = "";
    private String link4 = "";
    private String metodetrx4 ="";
    private String projecttrx4 ="";

    /**
     * Slot 5 is the last slot; there is no sixth set of fields, so callers holding more than five
     * entries have nowhere here to store the rest.
     */
    private String kodeewallet5 = "";
    private String namaewallet5 = "";
    private String saldoewallet5 = "";
    private String admin5 = "";
    private String jenisgambar5 = "";
    private String icon5 = "";
    private String jenisaction5 = "";
    private String link5 = "";
    private String metodetrx5 ="";
    private String projecttrx5 ="";

    /**
     * These four values belong to no slot. None of the five reset methods touches them, so they
     * keep their last set value until they are set again.
     */
    private String textsaldoewallet = "";
    private String textselengkapnya = "";
    private String texttentangewallet = "";
    private String linkselengkapnya="";

    /**
     * The getters return the stored reference as is. Each one gives the empty string until its
     * setter runs, and null only if its setter was given null.
     */
    public String getKodeewallet1() {
        return kodeewallet1;
    }

    public String getKodeewallet2() {
        return kodeewallet2;
    }

    public String getKodeewallet3() {
        return kodeewallet3;
    }

    public String getKodeewallet4() {
        return kodeewallet4;
    }

    public String getKodeewallet5() {
        return kodeewallet5;
    }

    /**
     * The namaewallet getters follow the same pattern; an empty result cannot tell an unfilled
     * slot from one that was set to empty text.
     */
    public String getNamaewallet1() {
        return namaewallet1;
    }

    public String getNamaewallet2() {
        return namaewallet2;
    }

    public String getNamaewallet3() {
        return namaewallet3;
    }

    public String getNamaewallet4() {
        return namaewallet4;
    }

    public String getNamaewallet5() {
        return namaewallet5;
    }

    /**
     * The saldoewallet getters return the stored text unchanged; a caller that needs arithmetic
     * must parse it and handle the empty string of an unfilled slot.
     */
    public String getSaldoewallet1() {
        return saldoewallet1;
    }

    public String getSaldoewallet2() {
        return saldoewallet2;
    }

    public String getSaldoewallet3() {
        return saldoewallet3;
    }

    public String getSaldoewallet4() {
        return saldoewallet4;
    }

    public String getSaldoewallet5() {
        return saldoewallet5;
    }

    /**
     * The admin getters work the same way; the value is still the empty string when the slot was
     * never filled.
     */
    public String getAdmin1() {
        return admin1;
    }

    public String getAdmin2() {
        return admin2;
    }

    public String getAdmin3() {
        return admin3;
    }

    public String getAdmin4() {
        return admin4;
    }

    public String getAdmin5() {
        return admin5;
    }

    /**
     * The jenisgambar and icon getters return the two fields as stored; no rule here links one
     * value to the other.
     */
    public String getJenisgambar1() {
        return jenisgambar1;
    }

    public String getJenisgambar2() {
        return jenisgambar2;
    }

    public String getJenisgambar3() {
        return jenisgambar3;
    }

    public String getJenisgambar4() {
        return jenisgambar4;
    }

    public String getJenisgambar5() {
        return jenisgambar5;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public String getIcon4() {
        return icon4;
    }

    public String getIcon5() {
        return icon5;
    }

    /**
     * The jenisaction and link getters return their fields independently; nothing requires link to
     * be filled when jenisaction is.
     */
    public String getJenisaction1() {
        return jenisaction1;
    }

    public String getJenisaction2() {
        return jenisaction2;
    }

    public String getJenisaction3() {
        return jenisaction3;
    }

    public String getJenisaction4() {
        return jenisaction4;
    }

    public String getJenisaction5() {
        return jenisaction5;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getLink3() {
        return link3;
    }

    public String getLink4() {
        return link4;
    }

    public String getLink5() {
        return link5;
    }

    /**
     * The metodetrx and projecttrx getters return the last two fields of each slot, unchanged from
     * what their setters stored.
     */
    public String getMetodetrx1() {
        return metodetrx1;
    }

    public String getMetodetrx2() {
        return metodetrx2;
    }

    public String getMetodetrx3() {
        return metodetrx3;
    }

    public String getMetodetrx4() {
        return metodetrx4;
    }

    public String getMetodetrx5() {
        return metodetrx5;
    }

    public String getProjecttrx1() {
        return projecttrx1;
    }

    public String getProjecttrx2() {
        return projecttrx2;
    }

    public String getProjecttrx3() {
        return projecttrx3;
    }

    public String getProjecttrx4() {
        return projecttrx4;
    }

    public String getProjecttrx5() {
        return projecttrx5;
    }

    /**
     * The four shared-text getters are not affected by any reset method.
     */
    public String getTextsaldoewallet() {
        return textsaldoewallet;
    }

    public String getTextselengkapnya() {
        return textselengkapnya;
    }

    public String getTexttentangewallet() {
        return texttentangewallet;
    }

    public String getLinkselengkapnya() {
        return linkselengkapnya;
    }

    /**
     * Each setter stores its argument with no null or empty check. Passing null makes the matching
     * getter return null until the field is set again or its slot is reset, which puts the empty
     * string back.
     */
    public void setKodeewallet1(String kodeewallet1) {
        this.kodeewallet1 = kodeewallet1;
    }

    public void setKodeewallet2(String kodeewallet2) {
        this.kodeewallet2 = kodeewallet2;
    }

    public void setKodeewallet3(String kodeewallet3) {
        this.kodeewallet3 = kodeewallet3;
    }

    public void setKodeewallet4(String kodeewallet4) {
        this.kodeewallet4 = kodeewallet4;
    }

    public void setKodeewallet5(String kodeewallet5) {
        this.kodeewallet5 = kodeewallet5;
    }

    public void setNamaewallet1(String namaewallet1) {
        this.namaewallet1 = namaewallet1;
    }

    public void setNamaewallet2(String namaewallet2) {
        this.namaewallet2 = namaewallet2;
    }

    public void setNamaewallet3(String namaewallet3) {
        this.namaewallet3 = namaewallet3;
    }

    public void setNamaewallet4(String namaewallet4) {
        this.namaewallet4 = namaewallet4;
    }

    public void setNamaewallet5(String namaewallet5) {
        this.namaewallet5 = namaewallet5;
    }

    /**
     * The saldoewallet setters accept any text, including text that is not a number; no validation
     * happens at this point.
     */
    public void setSaldoewallet1(String saldoewallet1) {
        this.saldoewallet1 = saldoewallet1;
    }

    public void setSaldoewallet2(String saldoewallet2) {
        this.saldoewallet2 = saldoewallet2;
    }

    public void setSaldoewallet3(String saldoewallet3) {
        this.saldoewallet3 = saldoewallet3;
    }

    public void setSaldoewallet4(String saldoewallet4) {
        this.saldoewallet4 = saldoewallet4;
    }

    public void setSaldoewallet5(String saldoewallet5) {
        this.saldoewallet5 = saldoewallet5;
    }

    public void setAdmin1(String admin1) {
        this.admin1 = admin1;
    }

    public void setAdmin2(String admin2) {
        this.admin2 = admin2;
    }

    public void setAdmin3(String admin3) {
        this.admin3 = admin3;
    }

    public void setAdmin4(String admin4) {
        this.admin4 = admin4;
    }

    public void setAdmin5(String admin5) {
        this.admin5 = admin5;
    }

    public void setJenisgambar1(String jenisgambar1) {
        this.jenisgambar1 = jenisgambar1;
    }

    public void setJenisgambar2(String jenisgambar2) {
        this.jenisgambar2 = jenisgambar2;
    }

    public void setJenisgambar3(String jenisgambar3) {
        this.jenisgambar3 = jenisgambar3;
    }

    public void setJenisgambar4(String jenisgambar4) {
        this.jenisgambar4 = jenisgambar4;
    }

    public void setJenisgambar5(String jenisgambar5) {
        this.jenisgambar5 = jenisgambar5;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public void setIcon4(String icon4) {
        this.icon4 = icon4;
    }

    public void setIcon5(String icon5) {
        this.icon5 = icon5;
    }

    public void setJenisaction1(String jenisaction1) {
        this.jenisaction1 = jenisaction1;
    }

    public void setJenisaction2(String jenisaction2) {
        this.jenisaction2 = jenisaction2;
    }

    public void setJenisaction3(String jenisaction3) {
        this.jenisaction3 = jenisaction3;
    }

    public void setJenisaction4(String jenisaction4) {
        this.jenisaction4 = jenisaction4;
    }

    public void setJenisaction5(String jenisaction5) {
        this.jenisaction5 = jenisaction5;
    }

    public void setLink1(String link1) {
        this.link1 = link1;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public void setLink3(String link3) {
        this.link3 = link3;
    }

    public void setLink4(String link4) {
        this.link4 = link4;
    }

    public void setLink5(String link5) {
        this.link5 = link5;
    }

    /**
     * Setting metodetrx or projecttrx changes only that one field; the other nine fields of the
     * slot keep their earlier values.
     */
    public void setMetodetrx1(String metodetrx1) {
        this.metodetrx1 = metodetrx1;
    }

    public void setMetodetrx2(String metodetrx2) {
        this.metodetrx2 = metodetrx2;
    }

    public void setMetodetrx3(String metodetrx3) {
        this.metodetrx3 = metodetrx3;
    }

    public void setMetodetrx4(String metodetrx4) {
        this.metodetrx4 = metodetrx4;
    }

    public void setMetodetrx5(String metodetrx5) {
        this.metodetrx5 = metodetrx5;
    }

    public void setProjecttrx1(String projecttrx1) {
        this.projecttrx1 = projecttrx1;
    }

    public void setProjecttrx2(String projecttrx2) {
        this.projecttrx2 = projecttrx2;
    }

    public void setProjecttrx3(String projecttrx3) {
        this.projecttrx3 = projecttrx3;
    }

    public void setProjecttrx4(String projecttrx4) {
        this.projecttrx4 = projecttrx4;
    }

    public void setProjecttrx5(String projecttrx5) {
        this.projecttrx5 = projecttrx5;
    }

    /**
     * The shared-text setters store their values the same way and apply to all slots at once.
     */
    public void setTextsaldoewallet(String textsaldoewallet) {
        this.textsaldoewallet = textsaldoewallet;
    }

    public void setTextselengkapnya(String textselengkapnya) {
        this.textselengkapnya = textselengkapnya;
    }

    public void setTexttentangewallet(String texttentangewallet) {
        this.texttentangewallet = texttentangewallet;
    }

    public void setLinkselengkapnya(String linkselengkapnya) {
        this.linkselengkapnya = linkselengkapnya;
    }

    /**
     * Puts all ten slot-1 fields back to the empty string they start with, which also clears any
     * null stored by a setter. Slots 2 to 5 and the four shared text fields stay as they are.
     */
    public void resetEwallet1() {
        this.kodeewallet1 = "";
        this.namaewallet1 = "";
        this.saldoewallet1 = "";
        this.admin1 = "";
        this.jenisgambar1 = "";
        this.icon1 ="";
        this.jenisaction1 = "";
        this.link1 = "";
        this.metodetrx1 = "";
        this.projecttrx1 ="";

    }
    /**
     * Does the same for slot 2 only, so a caller can clear one entry without rebuilding the
     * others.
     */
    public void resetEwallet2() {
        this.kodeewallet2 = "";
        this.namaewallet2 = "";
        this.saldoewallet2 = "";
        this.admin2 = "";
        this.jenisgambar2 = "";
        this.icon2 = "";
        this.jenisaction2 = "";
        this.link2 = "";
        this.metodetrx2 ="";
        this.projecttrx2 ="";
    }

    /**
     * Clears slot 3 in the same way, field for field.
     */
    public void resetEwallet3() {

        this.kodeewallet3 = "";
        this.namaewallet3 = "";
        this.saldoewallet3 = "";
        this.admin3 = "";
        this.jenisgambar3 = "";
        this.icon3 = "";
        this.jenisaction3 = "";
        this.link3 = "";
        this.metodetrx3 ="";
        this.projecttrx3 ="";
    }

    /**
     * Clears slot 4 in the same way.
     */
    public void resetEwallet4() {
        this.kodeewallet4 = "";
        this.namaewallet4 = "";
        this.saldoewallet4 = "";
        this.admin4 = "";
        this.jenisgambar4 = "";
        this.icon4 = "";
        this.jenisaction4 = "";
        this.link4 = "";
        this.metodetrx4 ="";
        this.projecttrx4 ="";
    }

    /**
     * Clears slot 5 in the same way; clearing every slot takes all five reset calls.
     */
    public void resetEwallet5() {
        this.kodeewallet5 = "";
        this.namaewallet5 = "";
        this.saldoewallet5 = "";
        this.admin5 = "";
        this.jenisgambar5 = "";
        this.icon5 = "";
        this.jenisaction5 = "";
        this.link5 = "";
        this.metodetrx5 ="";
        this.projecttrx5 ="";
    }
}
