/*
 * Holds one product entry as a flat set of public string fields, reports TYPE_PRODUK, and can be
 * created only through its nested Builder. The Builder starts every field as an empty string, each
 * setter stores one value and returns the same builder for chaining, and build copies all the
 * values into a fresh instance. A field whose setter is never called therefore comes out as an
 * empty string rather than null. isSelected is not handled by the builder and starts false.
 */
package com.quasarix.otoreport.library.dataitem;

public class PriceListProduk extends PriceListItem {
	public String itemid;
	public String kodeproduk;
	public String operator;
	public String keterangan;
	public String harga;
	public String harganominal;
	public String enduser;
	public String qty;
	public String minqty;
	public String maxqty;
	public String nosetqty;
	public String qtyopt;
	public String bulk;
	public String limitbulk;
	public String promo;
	public String naik;
	public String turun;
	public String baru;
	public String favorit;
	public String hargamarkup;
	public String status;
	public String poin;
	public String cekbayar;
	public String durasi;
	public String kuota;
	public String ktombol;
	public String sethargajual;
	public String hargajual;
	public String feeqty;
	/**
	 * No builder setter exists for this flag, so every built instance begins with false; like the
	 * other fields it stays public and can be changed after build.
	 */
	public boolean isSelected;
	

	/**
	 * Returns 1, which separates this entry from a header's 0 when both sit in one list of
	 * PriceListItem.
	 */
	@Override
	public int getType() {
		return TYPE_PRODUK;
	}
	/**
	 * Private, so the only way to get an instance is Builder.build, which assigns every string
	 * field.
	 */
	private PriceListProduk(){
		
	}
	
	/**
	 * The builder is not reset by build, so calling build again after further setter calls gives a
	 * second instance that keeps all earlier values plus the new ones.
	 */
	public static class Builder {
		/**
		 * Each default is an empty string, so unset fields reach the built object as empty strings
		 * rather than null.
		 */
		private String itemid="";
		private String kodeproduk="";
		private String operator="";
		private String keterangan="";
		private String harga="";
		private String harganominal="";
		private String enduser="";
		private String qty="";
		private String minqty="";
		private String maxqty="";
		private String nosetqty="";
		private String qtyopt="";
		private String bulk="";
		private String limitbulk="";
		private String promo="";
		private String naik="";
		private String turun="";
		private String baru="";
		private String favorit="";
		private String hargamarkup="";
		private String status="";
		private String poin="";
		private String cekbayar="";
		private String durasi="";
		private String kuota="";
		private String ktombol="";
		private String sethargajual="";
		private String hargajual="";
		private String feeqty="";

		public Builder(){}
		/**
		 * Setters do no checking or trimming: the argument, null included, is stored as given and
		 * replaces any earlier value for the same field.
		 */
		public Builder itemid(String id){
			this.itemid=id;
			return this;
		}
		public Builder kodeproduk(String kp){
			this.kodeproduk=kp;
			return this;
		}
		public Builder operator(String opr){
			this.operator=opr;
			return this;
		}
		public Builder keterangan(String ket){
			this.keterangan=ket;
			return this;
		}
		public Builder harga(String hrg){
			this.harga=hrg;
			return this;
		}
		public Builder harganominal(String hrgnom){
			this.harganominal=hrgnom;
			return this;
		}
		public Builder enduser(String eu){
			this.enduser=eu;
			return this;
		}
		public Builder qty(String qt){
			this.qty=qt;
			return this;
		}
		public Builder minqty(String minq){
			this.minqty=minq;
			return this;
		}
		public Builder maxqty(String maxq){
			this.maxqty=maxq;
			return this;
		}
		public Builder nosetqty(String nsqty){
			this.nosetqty=nsqty;
			return this;
		}
		public Builder qtyopt(String qtopt){
			this.qtyopt=qtopt;
			return this;
		}
		public Builder bulk(String bulk){
			this.bulk=bulk;
			return this;
		}
		public Builder limitbulk(String lbulk){
			this.limitbulk=lbulk;
			return this;
		}
		public Builder promo(String pro){
			this.promo=pro;
			return this;
			}
		public Builder  naik(String nk){
			this.naik=nk;
			return this;
		}
		public Builder turun(String trn){
			this.turun=trn;
			return this;
		}
		public Builder baru(String brn){
			this.baru=brn;
			return this;
		}
		public Builder favorit(String fav){
			this.favorit=fav;
			return this;
		}
		public Builder hargamarkup(String hrgm){
			this.hargamarkup=hrgm;
			return this;
		}
		public Builder status(String sts){
			this.status=sts;
			return this;
		}
		public Builder poin(String p){
			this.poin=p;
			return this;
		}
		public Builder cekbayar(String cb){
			this.cekbayar=cb;
			return this;
		}
		public Builder durasi(String drs){
			this.durasi=drs;
			return this;
		}
		public Builder kuota(String kt){
			this.kuota=kt;
			return this;
		}
		public Builder ktombol(String ktmb){
			this.ktombol=ktmb;
			return this;
		}
		public Builder sethargajual(String shj){
			this.sethargajual=shj;
			return this;
		} 
		public Builder hargajual(String hargaj){
			this.hargajual=hargaj;
			return this;
		} 
		public Builder feeqty(String hqty){
			this.feeqty=hqty;
			return this;
		} 
		/**
		 * Each call creates a new instance and assigns all 29 string fields once from the
		 * builder's current values.
		 */
		public PriceListProduk build(){
			PriceListProduk plproduk = new PriceListProduk();
			plproduk.itemid = this.itemid;
			plproduk.kodeproduk = this.kodeproduk;
			plproduk.operator=this.operator;
			plproduk.keterangan=this.keterangan;
			plproduk.harganominal=this.harganominal;
			plproduk.harga = this.harga;
			plproduk.enduser=this.enduser;
			plproduk.qty=this.qty;
			plproduk.minqty=this.minqty;
			plproduk.maxqty=this.maxqty;
			plproduk.nosetqty=this.nosetqty;
			plproduk.qtyopt=this.qtyopt;
			plproduk.bulk=this.bulk;
			plproduk.limitbulk=this.limitbulk;
			plproduk.promo=this.promo;
			plproduk.naik=this.naik;
			plproduk.turun=this.turun;
			plproduk.baru=this.baru;
			plproduk.favorit=this.favorit;
			plproduk.hargamarkup=this.hargamarkup;
			plproduk.status=this.status;
			plproduk.poin=this.poin;
			plproduk.cekbayar=this.cekbayar;
			plproduk.durasi=this.durasi;
			plproduk.kuota=this.kuota;
			plproduk.ktombol=this.ktombol;
			plproduk.sethargajual=this.sethargajual;
			plproduk.hargajual=this.hargajual;
			plproduk.feeqty=this.feeqty;
			// The returned object holds its own references, so setter calls made on the builder
			// afterwards do not alter it.
			return plproduk;
		}
	}
}
