package com.base.app.data;

/**
 * One input of a heat formula, read by Gson from the assets data0 to data3: id names the icon
 * icon_logo&lt;id&gt;, title the quantity and dw its unit.
 */
public class ValueData {
    private int id;
    private String title;
    private String dw;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDw() {
        return dw;
    }
}
