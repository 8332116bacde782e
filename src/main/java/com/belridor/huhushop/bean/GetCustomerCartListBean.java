/*
 * Reads every cart of the user with the merchant's name, logo and minimum order next to each
 * cart's goods lines. The lines are Parcelable and kept in an ArrayList. The Parcel constructor
 * and writeToParcel share one field order. These lines are a different class from
 * AddCustomerCartBean's lines and carry an extra logoUrl, so a parcel written by one class cannot
 * be read as the other.
 */
package com.belridor.huhushop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.altador.framework.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * All carts of the user, one per merchant.
 */
public class GetCustomerCartListBean {
    /**
     * The carts.
     */
    public static class DataBean extends BaseResult {
        private List<CartListBean> cartList;

        public List<CartListBean> getCartList() {
            return cartList;
        }

        /**
         * One merchant's cart: its total payAmount and the merchant's minimum order minAmount.
         */
        public static class CartListBean {
            private int cartId;
            private int merchantId;
            private String merchantName;
            private String logoUrl;
            /**
             * Both amounts are doubles. For example, a cart with payAmount 18.5 against a
             * minAmount of 20.0 is 1.5 short of the merchant's minimum.
             */
            private double minAmount;
            private double payAmount;
            /**
             * Declared as ArrayList, the type that Intent.putParcelableArrayListExtra takes, so a
             * cart's lines can be passed on without copying them into a new list.
             */
            private ArrayList<DetailListBean> detailList;

            public int getCartId() {
                return cartId;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public ArrayList<DetailListBean> getDetailList() {
                return detailList;
            }

            /**
             * One goods line of the cart. Parcelable so the lines can be handed to the order screen.
             */
            public static class DetailListBean implements Parcelable {
                /**
                 * When a line is built with the no-arg constructor, these fields stay at their
                 * defaults, 0 or null.
                 */
                private int goodsId;
                private int goodsQuantity;
                private String goodsName;
                private String logoUrl;
                private double payAmount;

                public int getGoodsId() {
                    return goodsId;
                }

                public int getGoodsQuantity() {
                    return goodsQuantity;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public double getPayAmount() {
                    return payAmount;
                }

                public DetailListBean() {
                }

                /**
                 * Reads in the order they were written: two ints, then two strings, then a double.
                 * Dropping the logoUrl read here alone would shift every later read, and payAmount
                 * would be wrong.
                 */
                protected DetailListBean(Parcel in) {
                    goodsId = in.readInt();
                    goodsQuantity = in.readInt();
                    goodsName = in.readString();
                    logoUrl = in.readString();
                    payAmount = in.readDouble();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // A new field must be written here and read in the Parcel constructor at the
                    // same position.
                    dest.writeInt(goodsId);
                    dest.writeInt(goodsQuantity);
                    dest.writeString(goodsName);
                    dest.writeString(logoUrl);
                    dest.writeDouble(payAmount);
                }

                /**
                 * Found by name when unparcelling; newArray lets whole arrays of lines be read.
                 */
                public static final Creator<DetailListBean> CREATOR = new Creator<DetailListBean>() {
                    @Override
                    public DetailListBean createFromParcel(Parcel in) {
                        return new DetailListBean(in);
                    }

                    @Override
                    public DetailListBean[] newArray(int size) {
                        return new DetailListBean[size];
                    }
                };
            }
        }
    }
}
