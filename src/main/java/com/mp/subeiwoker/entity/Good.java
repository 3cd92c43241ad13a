/*
 * Item with name, price and pic; price stays text, and nothing here parses it.
 */
package com.mp.subeiwoker.entity;

public class Good {

    private String name;
    private String price;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }
}
