/*
 * Holds one text block as mutable public fields: its type, content and marker.
 */
package com.quasarix.otoreport.library;

    public class TextBlock {
        public enum Type { PARAGRAPH, LIST_ITEM }
        public Type type;
        public String content;
        public String marker; // "-" atau nomor misal "1.", "2."
    }
