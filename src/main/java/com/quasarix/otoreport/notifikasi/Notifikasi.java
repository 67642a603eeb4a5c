/*
 * Immutable value object that carries the nine notification string extras from
 * NotificationReceiverActivity to NotifikasiHandler. Any field may be null, because the extras are
 * read without defaults.
 */
package com.quasarix.otoreport.notifikasi;

/**
 * Data notifikasi yang immutable, dikirim lewat {@link EventBus} dan
 * diproses oleh {@link NotifikasiHandler}.
 */
public class Notifikasi {
    public final String act;
    public final String judul;
    public final String pesan;
    public final String idtrx;
    public final String gbc;
    public final String lbc;
    public final String trgbc;
    public final String tb1;
    public final String tb2;
    /**
     * Arguments are stored unchanged in the order given; judul and pesan receive the title and
     * message extras.
     */
    public Notifikasi(String act, String judul, String pesan, String idtrx,
                      String gbc, String lbc, String trgbc, String tb1, String tb2) {
        this.act = act;
        this.judul = judul;
        this.pesan = pesan;
        this.idtrx = idtrx;
        this.gbc = gbc;
        this.lbc = lbc;
        this.trgbc = trgbc;
        this.tb1 = tb1;
        this.tb2 = tb2;
    }
}
