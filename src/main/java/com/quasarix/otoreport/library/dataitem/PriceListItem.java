/*
 * Base for list entries, each shown subclass returning one of these constants.
 */
package com.quasarix.otoreport.library.dataitem;

public abstract class PriceListItem {
	public static final int TYPE_PRODUK = 1;
	public static final int TYPE_HEADER = 0;

	abstract public int getType();

}
