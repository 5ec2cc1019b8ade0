/*
 * Update-check result: the newest version string, whether the update is forced, a URL for it and
 * text describing it, all read-only.
 */
package com.wo.zhuan.model.beans.res;

public class VersionResponse {
    private String newVersion;
    private boolean force;
    private String updateUrl;
    private String updateInfo;

    public String getNewVersion() {
        return newVersion;
    }

    public boolean isForce() {
        return force;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
