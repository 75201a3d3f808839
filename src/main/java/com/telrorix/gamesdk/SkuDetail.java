/*
 * Plain holder whose public fields are set once by the constructor; it checks nothing, so any
 * price or a null name is kept.
 */
package com.telrorix.gamesdk;

/**
 * One shop item: its ID (index into PPBpaySDK's parallel arrays), price and item name.
 */
public class SkuDetail {
    public int ID;
    public float Price;
    public String GoodItem;

    public SkuDetail(int ID, float Price, String GoodItem) {
        this.ID = ID;
        this.Price = Price;
        this.GoodItem = GoodItem;
    }
}
