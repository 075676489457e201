/*
 * Serializable holder for two install-way strings, one for the creative and one for the app
 * button, each read and written through its own getter and setter.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.io.Serializable;

@DataKeep
public class InstallConfig implements Serializable {
    /**
     * Fixed so serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 8902961741104200296L;

    // 创意安装方式
    private String creativeInstallWay;

    // 应用按钮安装方式
    private String appBtnInstallWay;

    public String getAppBtnInstallWay() {
        return appBtnInstallWay;
    }

    public String getCreativeInstallWay() {
        return creativeInstallWay;
    }

    public void setCreativeInstallWay(String creativeInstallWay) {
        this.creativeInstallWay = creativeInstallWay;
    }

    public void setAppBtnInstallWay(String appBtnInstallWay) {
        this.appBtnInstallWay = appBtnInstallWay;
    }
}
