/*
 * A Parcelable pair of a purchase count and a shop id. Its only constructor takes a Parcel, so
 * CREATOR is the one way to build an instance.
 */
package com.belridor.huhushop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SettleAccounts implements Parcelable {

    private int buyNubre;
    private long shopId;//商家id

    /**
     * Reads in the order writeToParcel writes, an int and then a long. Changing one order without
     * the other shifts the data and gives wrong values.
     */
    public SettleAccounts(Parcel in) {
        buyNubre = in.readInt();
        shopId = in.readLong();
    }

    public static final Creator<SettleAccounts> CREATOR = new Creator<SettleAccounts>() {
        @Override
        public SettleAccounts createFromParcel(Parcel in) {
            return new SettleAccounts(in);
        }

        @Override
        public SettleAccounts[] newArray(int size) {
            return new SettleAccounts[size];
        }
    };

    public int getBuyNubre() {
        return buyNubre;
    }

    public void setBuyNubre(int buyNubre) {
        this.buyNubre = buyNubre;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and a long are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buyNubre);
        dest.writeLong(shopId);
    }
}
