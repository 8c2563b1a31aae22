/*
 * Sugar ORM record for one calculation history entry: four input value strings, a result string
 * and a type number, stored as table columns through SugarRecord. Result carries a unique
 * constraint, so storing a second entry with the same Result conflicts with it.
 */
package com.base.app.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class CalculationHistroyBean extends SugarRecord {
    String Vaule0;
    String Vaule1;
    String Vaule2;
    String Vaule3;
    @Unique
    String Result;
    int nType;

    public CalculationHistroyBean() {

    }

    /**
     * This constructor does not set nType, so it stays 0.
     */
    public CalculationHistroyBean(String Vaule0, String Vaule1, String Vaule2, String Vaule3, String result) {
        this.Vaule0 = Vaule0;
        this.Vaule1 = Vaule1;
        this.Vaule2 = Vaule2;
        this.Vaule3 = Vaule3;
        this.Result = result;
    }

    public String getVaule0() {
        return Vaule0;
    }

    public String getVaule1() {
        return Vaule1;
    }

    public String getVaule2() {
        return Vaule2;
    }

    public String getVaule3() {
        return Vaule3;
    }

    public String getResult() {
        return Result;
    }

    public int getType() {
        return nType;
    }

}
