/*
 * List entry with just a title, reporting TYPE_HEADER to callers.
 */
package com.quasarix.otoreport.library.dataitem;

public class PriceListHeader extends PriceListItem {
	public String title;
	public PriceListHeader(String title){
		this.title=title;
	}
	@Override
	public int getType() {
		return TYPE_HEADER;
	}

}
