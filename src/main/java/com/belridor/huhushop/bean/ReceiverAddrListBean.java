/*
 * Receiver-address list result whose entries are Parcelable, so a single consignee can be passed
 * through a Parcel. Each entry holds contact name, phone and sex, address text, coordinates as
 * strings, a tag, a default flag, house number and distance, plus two public fields, type and
 * isFrist, that travel in the parcel too. writeToParcel and the Parcel constructor must list the
 * same fourteen values in the same order.
 */
package com.belridor.huhushop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.altador.framework.base.BaseResult;

import java.util.ArrayList;

public class ReceiverAddrListBean extends BaseResult {
    /**
     * Declared as ArrayList rather than List, so the setter needs that concrete type.
     */
    private ArrayList<ConsigneeListBean> consigneeList;

    public ArrayList<ConsigneeListBean> getConsigneeList() {
        return consigneeList;
    }

    public void setConsigneeList(ArrayList<ConsigneeListBean> consigneeList) {
        this.consigneeList = consigneeList;
    }

    /**
     * Static nested, so entries exist without a ReceiverAddrListBean.
     */
    public static class ConsigneeListBean implements Parcelable {

        private int consigneeId;
        private String consigneeName;
        private String consigneeTele;
        private int consigneeSex;
        private String address;
        private String addressDetail;
        /**
         * Longitude and latitude are strings; callers parse them before building a coordinate.
         */
        private String longitude;
        private String latitude;
        private String addressTag;
        /**
         * An int flag for the default address, stored as given and not limited to 0 or 1.
         */
        private int isDefault;
        private String houseNumber;
        /**
         * Distance is kept as text, so no unit or format is fixed here.
         */
        private String distance;

        /**
         * Public and carried through the parcel, unlike most fields, which use accessors.
         */
        public int type;


        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public int getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(int consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeTele() {
            return consigneeTele;
        }

        public void setConsigneeTele(String consigneeTele) {
            this.consigneeTele = consigneeTele;
        }

        public int getConsigneeSex() {
            return consigneeSex;
        }

        public void setConsigneeSex(int consigneeSex) {
            this.consigneeSex = consigneeSex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddressTag() {
            return addressTag;
        }

        public void setAddressTag(String addressTag) {
            this.addressTag = addressTag;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        /**
         * Protected, so outside this package and its subclasses instances come from CREATOR; reads
         * run in the exact order of writeToParcel.
         */
        protected ConsigneeListBean(Parcel in) {
            consigneeId = in.readInt();
            consigneeName = in.readString();
            consigneeTele = in.readString();
            consigneeSex = in.readInt();
            address = in.readString();
            addressDetail = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            addressTag = in.readString();
            isDefault = in.readInt();
            houseNumber = in.readString();
            distance = in.readString();
            type = in.readInt();
            // Any nonzero byte reads back as true; true is written as 1, so it round-trips, for
            // example true to 1 to true.
            isFrist = in.readByte() != 0;
        }

        public static final Creator<ConsigneeListBean> CREATOR = new Creator<ConsigneeListBean>() {
            @Override
            public ConsigneeListBean createFromParcel(Parcel in) {
                return new ConsigneeListBean(in);
            }

            @Override
            public ConsigneeListBean[] newArray(int size) {
                return new ConsigneeListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added to the class must be added here and in the constructor at the same
         * position, or later values shift.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(consigneeId);
            parcel.writeString(consigneeName);
            parcel.writeString(consigneeTele);
            parcel.writeInt(consigneeSex);
            parcel.writeString(address);
            parcel.writeString(addressDetail);
            parcel.writeString(longitude);
            parcel.writeString(latitude);
            parcel.writeString(addressTag);
            parcel.writeInt(isDefault);
            parcel.writeString(houseNumber);
            parcel.writeString(distance);
            parcel.writeInt(type);
            // The flag is sent as one byte, 1 for true and 0 for false.
            parcel.writeByte((byte) (isFrist ? 1 : 0));
        }

        /**
         * Declared last; its position in the class does not set parcel order, the write and read
         * calls do.
         */
        public boolean isFrist;
    }

}
