/*
 * Holds one mutable string, bulansekarang, which the no-argument constructor starts empty and the
 * setter replaces as given, null included.
 */
package com.quasarix.otoreport.library;

public class SettingApp {
    private String bulansekarang;

    public SettingApp(String bulansekarang) {
        this.bulansekarang = bulansekarang;
    }

    public SettingApp() {
        this.bulansekarang = "";
    }

    public String getBulanSekarang() {
        return bulansekarang;
    }

    public void setBulanSekarang(String bulansekarang) {
        this.bulansekarang = bulansekarang;
    }
}
