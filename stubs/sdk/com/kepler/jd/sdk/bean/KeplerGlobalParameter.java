// Stand-in for the JD Kepler SDK's global settings (KeplerGlobalParameter): the back tag is not kept.
package com.kepler.jd.sdk.bean;

public class KeplerGlobalParameter {
    private static final KeplerGlobalParameter singleton = new KeplerGlobalParameter();

    public static KeplerGlobalParameter getSingleton() {
        return singleton;
    }

    public void setJDappBackTagID(String backTagId) {
    }
}
