package com.wo.zhuan.ui.view;

/**
 * Supplies the text to share and shows its QR code URL.
 */
public interface ShareView extends BaseView {

    /**
     * 获取分享内容
     * @return
     */
    String getShareContent();

    /**
     * 显示QRCode
     * @param url
     */
    void showQrCode(String url);

    /**
     * 显示分享错误
     * @param message
     */
    void showShareError(String message);
}
