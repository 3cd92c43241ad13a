/*
 * Read-only order record filled from JSON replies: every field has a getter and none has a setter,
 * so only deserialization sets it. It is Serializable, and its one collection holds Products,
 * which are Serializable too, so an Order with its detail lines can be written into an intent
 * extra in one piece. Money and time values stay strings exactly as received.
 */
package com.mp.subeiwoker.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Order of the hall, my-orders and detail replies; passed whole in the "order" extra.
 */
public class Order implements Serializable {

    private int id;
    private String code;
    private String status;
    private String paidanType;
    /**
     * quote is an int while quotePrice is text; a reply without quote gives 0.
     */
    private int quote;
    private String quotePrice;
    private String workerSettlePrice;
    private String commentsPrice;
    /**
     * An int, so an absent quantity reads as 0.
     */
    private int quantity;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String country;
    private String address;
    /**
     * lat and lng are doubles, unlike User's string coordinates; missing ones read as 0.0, and
     * since 0,0 is a real point, a zero pair cannot be told apart from an absent location.
     */
    private double lat;
    private double lng;
    private String remark;
    private String pic;
    private String categoryFirst;
    private String categorySecond;
    private String category1;
    private String category2;
    private String service;
    private String technology;
    private String reject;
    private String abnormal;
    private String supplement;
    private String emptyRun;
    private String urgent;
    /**
     * Each time field keeps the reply's text; nothing here parses or compares times.
     */
    private String createTime;
    private String designateTime;
    private String smTime;
    private String serviceTime;
    private String tobeAcceptedTime;
    private String completeTime;
    private String refundTime;
    /**
     * orderDetails is null, not empty, when the reply omits it, so check for null before looping
     * over the detail lines.
     */
    private List<Product> orderDetails;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getPaidanType() {
        return paidanType;
    }

    public int getQuote() {
        return quote;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public String getWorkerSettlePrice() {
        return workerSettlePrice;
    }

    public String getCommentsPrice() {
        return commentsPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public String getCategoryFirst() {
        return categoryFirst;
    }

    public String getCategorySecond() {
        return categorySecond;
    }

    public String getCategory1() {
        return category1;
    }

    public String getCategory2() {
        return category2;
    }

    public String getService() {
        return service;
    }

    public String getTechnology() {
        return technology;
    }

    public String getReject() {
        return reject;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getEmptyRun() {
        return emptyRun;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesignateTime() {
        return designateTime;
    }

    public String getSmTime() {
        return smTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getTobeAcceptedTime() {
        return tobeAcceptedTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public List<Product> getOrderDetails() {
        return orderDetails;
    }
}
