package com.mp.subeiwoker.entity;

public class Good {

    private int id;
    private String name;
    private String price;
    private String pic;

    public int getId() {
        return id;
    }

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
