/*
 * Holds a push notification's extra type and value and moves them across a Parcel, writing and
 * reading type first and then value. The two type checks compare type against strings built by
 * StringDecoder.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

public class NotificationExtraBean implements Parcelable{

    String type;
    String value;

    public NotificationExtraBean() {
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isTypeMatched() {
        // The decoded string is on the left, so by the equals contract a null type just fails the
        // match.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
    }

    public boolean isTypeConfirmed() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match readFromParcel and the Parcel constructor, or values land in
        // the wrong fields.
        dest.writeString(this.type);
        dest.writeString(this.value);
    }

    /**
     * Refills an existing instance, unlike CREATOR, which builds a new one through the protected
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.value = source.readString();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    protected NotificationExtraBean(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<NotificationExtraBean> CREATOR = new Parcelable.Creator<NotificationExtraBean>() {
        @Override
        public NotificationExtraBean createFromParcel(Parcel source) {
            return new NotificationExtraBean(source);
        }

        @Override
        public NotificationExtraBean[] newArray(int size) {
            return new NotificationExtraBean[size];
        }
    };
}
