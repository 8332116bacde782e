/*
 * Parcelable carrier for a bank-card application: card number, bank name and card type, holder
 * identity and name, reserved mobile, SMS code, pay password and branch location, all public
 * fields, so it can be sent through a Parcel.
 */
package com.belridor.huhushop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyBankRequestData implements Parcelable {
    public String cardNo;
    public String bankName;
    public int cardType;
    public String identityNumber;
    public String name;
    public String reservedMobile;
    public String smsCode;
    public String payPasswd;
    public String etkhhdq;//开户行区级
    public String etkhhdq1;//开户行市级
    public String etkhhdz;//开户行网点地址

    /**
     * Reads the eleven values in exactly the order writeToParcel writes them; a Parcel has no
     * field names, so reordering either side shifts every later value.
     */
    public ApplyBankRequestData(Parcel in) {
        cardNo = in.readString();
        bankName = in.readString();
        cardType = in.readInt();
        identityNumber = in.readString();
        name = in.readString();
        reservedMobile = in.readString();
        smsCode = in.readString();
        payPasswd = in.readString();
        etkhhdq = in.readString();
        etkhhdq1 = in.readString();
        etkhhdz = in.readString();
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ApplyBankRequestData> CREATOR = new Creator<ApplyBankRequestData>() {
        @Override
        public ApplyBankRequestData createFromParcel(Parcel in) {
            return new ApplyBankRequestData(in);
        }

        @Override
        public ApplyBankRequestData[] newArray(int size) {
            return new ApplyBankRequestData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no special contents flag is reported.
        return 0;
    }

    /**
     * cardType is written as an int between strings, so the constructor must read an int at that
     * same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cardNo);
        parcel.writeString(bankName);
        parcel.writeInt(cardType);
        parcel.writeString(identityNumber);
        parcel.writeString(name);
        parcel.writeString(reservedMobile);
        parcel.writeString(smsCode);
        parcel.writeString(payPasswd);
        parcel.writeString(etkhhdq);
        parcel.writeString(etkhhdq1);
        parcel.writeString(etkhhdz);

    }
}
