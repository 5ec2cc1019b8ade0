// Stand-in for the JD Kepler SDK's page parameters (KeplerAttachParameter): keeps the customer info.
package com.kepler.jd.sdk.bean;

import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KeplerAttachParameter {
    private String customerInfo;

    public void setCustomerInfo(String customerInfo) throws KeplerBufferOverflowException {
        this.customerInfo = customerInfo;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }
}
