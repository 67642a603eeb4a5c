/*
 * Immutable pair of two strings, set once in the constructor and read back unchanged through the
 * two getters.
 */
package com.quasarix.otoreport.library.dataitem;

public class KeuntunganDailyItem {
	private final String tanggal;
	private final String keuntungan;
	public KeuntunganDailyItem(String tanggal, String keuntungan){
		this.tanggal=tanggal;
		this.keuntungan=keuntungan;
		
	}
	public String getTanggal(){
		return this.tanggal;
	}
	public String getKeuntungan(){
		return this.keuntungan;
	}
}
