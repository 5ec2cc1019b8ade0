/*
 * Request body carrying one version string, fixed at construction.
 */
package com.wo.zhuan.model.beans.req;

public class CheckUpdateRequest {
    private String version;

    public CheckUpdateRequest(String version) {
        this.version = version;
    }
}
