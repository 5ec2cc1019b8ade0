/*
 * Request body carrying one nickname, set by setNickname.
 */
package com.wo.zhuan.model.beans.req;

public class UpdateNickNameRequest {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
