package com.quasarix.otoreport.library;

/**
 * Identity of the serving cell as sent with requests. Fields stay "" when unknown.
 */
public class CellInfoResult {
    public String cid = "";
    public String lac = "";
    public String mcc = "";
    public String mnc = "";
    public String type = "";
}
