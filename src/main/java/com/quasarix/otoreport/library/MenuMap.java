/*
 * Mutable holder that groups a menu id, a blokLevel string and a LinearLayout into one object,
 * with a getter and setter for each.
 */
package com.quasarix.otoreport.library;

import android.widget.LinearLayout;

public class MenuMap {

    private String idMenu;
    private String blokLevel;
    private LinearLayout menuLayout;

    /**
     * Stores the three values exactly as given, with no null checks, so any of them may be null.
     */
    public MenuMap(String idMenu, String blokLevel, LinearLayout viewGroup){
        this.idMenu = idMenu;
        this.blokLevel = blokLevel;
        this.menuLayout = viewGroup;
    }

    public void  setIdMenu(String idMenu) {
        this.idMenu = idMenu;
    }
    public String getIdMenu() {
        return idMenu;
    }

    public void setBlokLevel(String level){
        this.blokLevel = level;
    }
    public String getBlokLevel(){
        return this.blokLevel;
    }

    public void setMenuLayout(LinearLayout v){
        this.menuLayout = v;
    }

    public LinearLayout getMenuLayout(){
        return this.menuLayout;
    }

}
