package com.quasarix.otoreport.nfcreader;

import android.nfc.tech.IsoDep;
import android.util.Log;

/**
 * Checks that the card answering as BRIZZI really is one before its balance is read: the card is
 * still connected and is the one that was tapped (same UID as the NFC intent's EXTRA_ID), and the
 * card number read from it is 16 decimal digits that are not all zero (BRIZZI numbers are BCD, so
 * another card's data shows hex letters). It sends nothing to the card, so the application that
 * NfcActivity selected stays selected for the balance command that follows.
 */
public class CekBrizzi {

    private final IsoDep tag;
    private final String cardNumber;
    private final byte[] myID;

    public CekBrizzi(IsoDep tag, String cardNumber, byte[] myID) {
        this.tag = tag;
        this.cardNumber = cardNumber;
        this.myID = myID;
    }

    public boolean isValidCard() {
        if (tag == null || !tag.isConnected()) return false;
        if (cardNumber == null || !cardNumber.matches("\\d{16}") || cardNumber.matches("0+")) {
            Log.e("exxx", "Nomor kartu BRIZZI tidak valid: " + cardNumber);
            return false;
        }
        if (myID != null) {
            byte[] uid = tag.getTag().getId();
            if (uid == null || !Helper.getHexString(uid, uid.length).equals(Helper.getHexString(myID, myID.length))) {
                Log.e("exxx", "Kartu BRIZZI berganti saat dibaca");
                return false;
            }
        }
        return true;
    }
}
