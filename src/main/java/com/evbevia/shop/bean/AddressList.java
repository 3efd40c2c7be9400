/*
 * Holds one saved delivery address: the receiver, the mobile number, and the province, city and
 * area, each as a name plus a numeric id. It also holds the street text and commonAddr. Every
 * field is a primitive or a String, so the whole object can be serialized.
 */
package com.evbevia.shop.bean;

import java.io.Serializable;

/**
 * One address of p/address/list; passed whole to the edit screen as a Serializable extra.
 */
public class AddressList implements Serializable {

    private long addrId;
    private String receiver;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String addr;
    private long provinceId;
    private long cityId;
    private long areaId;
    /**
     * A plain int flag. Together with addrId, it is one of only two fields that have setters.
     */
    private int commonAddr;

    public long getAddrId() {
        return addrId;
    }

    public void setAddrId(long addrId) {
        this.addrId = addrId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getAreaId() {
        return areaId;
    }

    public int getCommonAddr() {
        return commonAddr;
    }

    public void setCommonAddr(int commonAddr) {
        this.commonAddr = commonAddr;
    }
}
