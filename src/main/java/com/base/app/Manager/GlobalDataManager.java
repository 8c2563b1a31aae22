/*
 * Holds four double values (body, engine, spare parts, glass) in one lazily created shared
 * instance, each starting at 0 and read or replaced through plain getters and setters. getInstance
 * builds the instance on its first call, and setInstance can swap it; passing null makes the next
 * getInstance build a fresh one with all four values back at 0.
 */
package com.base.app.Manager;

public class GlobalDataManager {

    private static GlobalDataManager instance;

    private double m_dBody = 0;
    private double m_dEngine = 0;
    private double m_dSpareParts = 0;

    private double m_dGlass = 0;

    public static GlobalDataManager getInstance() {
        if (instance == null)
            instance = new GlobalDataManager();
        return instance;
    }

    public static void setInstance(GlobalDataManager instance) {
        GlobalDataManager.instance = instance;
    }

    public double getBody() {
        return m_dBody;
    }

    public void setBody(double m_dBody) {
        this.m_dBody = m_dBody;
    }

    public double getEngine() {
        return m_dEngine;
    }

    public void setEngine(double m_dEngine) {
        this.m_dEngine = m_dEngine;
    }

    public double getSpareParts() {
        return m_dSpareParts;
    }

    public void setSpareParts(double m_dSpareParts) {
        this.m_dSpareParts = m_dSpareParts;
    }

    public double getGlass() {
        return m_dGlass;
    }

    public void setGlass(double m_dGlass) {
        this.m_dGlass = m_dGlass;
    }
}
