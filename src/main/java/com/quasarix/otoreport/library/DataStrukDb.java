/*
 * Holds the fields of one saved receipt setting in memory. Product, operator and price are fixed
 * once constructed, while the admin fee, header and footer can be replaced through setters. Each
 * field starts as "", so an object made with the no-argument constructor returns empty strings
 * rather than null.
 */
package com.quasarix.otoreport.library;

/**
 * One row of the harga_struk table: the selling price, admin fee and receipt header/footer saved
 * for a product (or, as a fallback, for its operator).
 */
public class DataStrukDb {
    private String produk = "";
    private String operator = "";
    private String harga = "";
    private String admin = "";
    private String headerstruk = "";
    private String footerstruk = "";

    public DataStrukDb() {
    }

    /**
     * Stores the values as given, so a null argument is kept as null and replaces the "" default.
     */
    public DataStrukDb(String produk, String operator, String harga, String admin, String headerstruk, String footerstruk) {
        this.produk = produk;
        this.operator = operator;
        this.harga = harga;
        this.admin = admin;
        this.headerstruk = headerstruk;
        this.footerstruk = footerstruk;
    }

    public String getProduk() {
        return produk;
    }

    public String getOperator() {
        return operator;
    }

    public String getHarga() {
        return harga;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getHeaderstruk() {
        return headerstruk;
    }

    public void setHeaderstruk(String headerstruk) {
        this.headerstruk = headerstruk;
    }

    public String getFooterstruk() {
        return footerstruk;
    }

    public void setFooterstruk(String footerstruk) {
        this.footerstruk = footerstruk;
    }
}
