/*
 * Declares what a hot-fix dex implementation offers the host: setup and teardown lifecycle calls,
 * a factory returning an IHotFixBase for an integer id, and a login-cookie handle. The host
 * supplies its config center, log, getter and HTTP request implementations through the four
 * setters.
 */
package com.ixvonex.extractor.base.ytb.deximpl;

import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixConfigCenter;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixGetter;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixHttpRequest;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixLog;
import com.ixvonex.extractor.base.ytb.login.ILoginCookie;

/**
 * Desc: IHotFixProxyInterface - 热修更新
 */
public interface IHotFixProxyInterface {
    /**
     * 生命周期
     */
    void setup();

    IHotFixBase createInterface(int mId);

    ILoginCookie getLoginCookieHandle();

    //销毁
    void teardown();

    /**
     * 注册热修[dex]需要的宿主框架实现类
     */
    void setConfigCenter(IHotFixConfigCenter mConfigCenter);

    void setLog(IHotFixLog mLog);

    void setGetter(IHotFixGetter getter);

    void setHttp(IHotFixHttpRequest mHttpRequest);
}
