/*
 * Request body carrying one extension code string, set at construction.
 */
package com.wo.zhuan.model.beans.req;

public class SetMasterRequest {
    private String extensionCode;

    public SetMasterRequest(String extensionCode) {
        this.extensionCode = extensionCode;
    }
}
