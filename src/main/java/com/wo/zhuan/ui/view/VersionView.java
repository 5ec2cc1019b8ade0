/*
 * Receives version info as a VersionResponse, or error text on failure.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.VersionResponse;

public interface VersionView extends BaseView {

    void showVersionError(String info);

    void showVersion(VersionResponse version);
}
