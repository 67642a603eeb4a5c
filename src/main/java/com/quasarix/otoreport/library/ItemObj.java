package com.quasarix.otoreport.library;

/**
 * One spinner entry; SpinnerAdapter shows its name.
 */
public class ItemObj {
    private final String name;

    public ItemObj(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
