/*
 * Pairs a name with a phone number through plain accessors. toString joins decoded label text with
 * both values, and a null field shows up as the text "null".
 */
package com.syvetor.business.bean;

import com.syvetor.vipgift.StringDecoder;

public class PhoneDto {
    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                telPhone + "'}";
    }
}
