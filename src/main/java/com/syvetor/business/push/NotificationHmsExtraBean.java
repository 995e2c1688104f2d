/*
 * Carries one push notification's title, content, message id, show and ROM type ints, a jData
 * string and a nested NotificationExtraBean, and passes them through a Parcel. The Parcel
 * constructor and readFromParcel read the seven fields in exactly the order writeToParcel writes
 * them. Adding or moving a field therefore means changing all three together. toString joins the
 * fields with labels built by StringDecoder.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

public class NotificationHmsExtraBean implements Parcelable{

    private NotificationExtraBean extras;
    private String title;
    private String content;
    private long msgId;
    private int showType;
    private int romType;
    private String jData;

    public NotificationHmsExtraBean() {
    }

    public String getJData() {
        return jData;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public NotificationExtraBean getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public int getRomType() {
        return romType;
    }

    public int getShowType() {
        return showType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested bean goes first and uses its own CREATOR; a null extras is written as null
        // and comes back as null.
        dest.writeParcelable(this.extras, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // msgId is written as a long and the two type fields as ints; reading with a different
        // width on the other side would shift every later field.
        dest.writeLong(this.msgId);
        dest.writeInt(this.showType);
        dest.writeInt(this.romType);
        dest.writeString(this.jData);
    }

    public void readFromParcel(Parcel source) {
        // NotificationExtraBean's class loader lets the Parcel find that class's CREATOR when
        // unmarshalling.
        this.extras = source.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = source.readString();
        this.content = source.readString();
        this.msgId = source.readLong();
        this.showType = source.readInt();
        this.romType = source.readInt();
        this.jData = source.readString();
    }

    public void setJData(String jData) {
        this.jData = jData;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtras(NotificationExtraBean extras) {
        this.extras = extras;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRomType(int romType) {
        this.romType = romType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public String toString() {
        // Each string field is followed by a closing quote and the text ends with a brace; the
        // numeric fields are appended as they are, and extras uses its default Object toString.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                extras +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + content + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + msgId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + romType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jData + '\'' +
                '}';
    }

    protected NotificationHmsExtraBean(Parcel in) {
        this.extras = in.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.msgId = in.readLong();
        this.showType = in.readInt();
        this.romType = in.readInt();
        this.jData = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<NotificationHmsExtraBean> CREATOR = new Parcelable.Creator<NotificationHmsExtraBean>() {
        @Override
        public NotificationHmsExtraBean createFromParcel(Parcel source) {
            return new NotificationHmsExtraBean(source);
        }

        @Override
        public NotificationHmsExtraBean[] newArray(int size) {
            return new NotificationHmsExtraBean[size];
        }
    };
}
