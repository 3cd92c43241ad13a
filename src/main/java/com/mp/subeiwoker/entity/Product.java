/*
 * One sub-order line held inside Order; Java serialization needs each object in the graph to be
 * Serializable, so without this an Order with details could not be put in an extra.
 */
package com.mp.subeiwoker.entity;

import java.io.Serializable;

/**
 * One line (sub-order) of Order.orderDetails. pic, images and video are comma lists of urls.
 */
public class Product implements Serializable {

    private int id;
    private String category;
    private String attribute;
    private String spc;
    /**
     * An int, so a missing quantity reads as 0.
     */
    private int quantity;
    private String remark;
    private String pic;
    private String images;
    private String video;

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getSpc() {
        return spc;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public String getImages() {
        return images;
    }

    public String getVideo() {
        return video;
    }
}
