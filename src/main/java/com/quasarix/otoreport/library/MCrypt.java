package com.quasarix.otoreport.library;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MCrypt {
    static char[] HEX_CHARS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                    'e', 'f'};
    private final String SecretKey = "YOUR_16_BYTE_KEY";
    private final IvParameterSpec ivspec;
    private SecretKeySpec keyspec;

    private Cipher cipher;


    public MCrypt(){
        ivspec = new IvParameterSpec("Lvx3Spqh6lRefVJK".getBytes());
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public byte[] encrypt(String text,String key) throws Exception {
        if(key== null || key.isEmpty()) {
            keyspec = new SecretKeySpec(SecretKey.getBytes(), "AES");
        }else{
            keyspec = new SecretKeySpec(key.substring(0,16).getBytes(), "AES");
        }
        byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
        int padLen = 16 - (textBytes.length % 16);
        if (padLen == 16) {
            padLen = 0;
        }

        byte[] paddedTextBytes = new byte[textBytes.length + padLen];
        System.arraycopy(textBytes, 0, paddedTextBytes, 0, textBytes.length);
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        //encrypt
        byte[] chipertextbytes = cipher.doFinal(paddedTextBytes);
        return chipertextbytes;
    }

    public byte[] decrypt(String code,String key) throws Exception {
        if(key== null ||key.length() == 0) {
            keyspec = new SecretKeySpec(SecretKey.getBytes(), "AES");
        }else{
            keyspec = new SecretKeySpec(key.substring(0,16).getBytes(), "AES");

        }
        if (code == null || code.length()==0)
            throw new Exception("Empty string");

        try {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] decrypted = cipher.doFinal(hexToBytes(code));

            int paddingCount = 0;
            for(int i = decrypted.length -1; i>=0;i--){
                if(decrypted[i] == (byte)0){ paddingCount+=1;} else { break; }

            }
            if(paddingCount>0){
                byte[] decryptednopad = new byte[decrypted.length-paddingCount];

                System.arraycopy(decrypted,0,decryptednopad,0,decrypted.length-paddingCount);
                return decryptednopad;
            }

            return decrypted;
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_CHARS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            int len = str.length() / 2;
            byte[] buffer = new byte[len];

            for (int i = 0; i < len; ++i) {
                buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
            }

            return buffer;

        }
    }

    private static String padString(String source) {
        char paddingChar = '\u0000';
        int size = 16;
        int x = source.length() % size;
        int padLength = size - x;

        StringBuilder sb = new StringBuilder(source);
        for (int i = 0; i < padLength; i++) {
            sb.append(paddingChar);
        }
        return sb.toString();
    }
}
