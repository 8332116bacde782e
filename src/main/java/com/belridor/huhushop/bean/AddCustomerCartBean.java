/*
 * Reads one merchant's cart: the outer class only wraps DataBean. Its fields are private and have
 * no setters, so only reflection can fill them. Each goods line can be written to a Parcel and
 * read back to move between screens, which only works while the Parcel constructor and
 * writeToParcel keep the same field order.
 */
package com.belridor.huhushop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * One merchant's cart, as answered by getCustomerCart and addCustomerCart.
 */
public class AddCustomerCartBean {
    /**
     * cartId and the cart total payAmount; detailList is null when the cart is empty.
     */
    public static class DataBean extends BaseResult {
        private int cartId;
        private double payAmount;
        private List<DetailListBean> detailList;

        public int getCartId() {
            return cartId;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * One goods line of the cart. Parcelable so the lines can be handed to the order screen.
         */
        public static class DetailListBean implements Parcelable {
            private int goodsId;
            private int goodsQuantity;
            private String goodsName;
            /**
             * This line's own amount, kept apart from the cart total held in DataBean.payAmount.
             */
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

            public double getPayAmount() {
                return payAmount;
            }

            public DetailListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel wrote them. A Parcel stores no
             * field names, so swapping the two int reads would silently give goodsId the quantity
             * and goodsQuantity the id.
             */
            protected DetailListBean(Parcel in) {
                goodsId = in.readInt();
                goodsQuantity = in.readInt();
                goodsName = in.readString();
                payAmount = in.readDouble();
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is goodsId, goodsQuantity, goodsName, payAmount. A new field
                // must be added at the same position here and in the Parcel constructor.
                dest.writeInt(goodsId);
                dest.writeInt(goodsQuantity);
                dest.writeString(goodsName);
                dest.writeDouble(payAmount);
            }

            /**
             * Android looks this field up by the name CREATOR when unparcelling, so without it a
             * DetailListBean cannot be read back from a Parcel.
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
