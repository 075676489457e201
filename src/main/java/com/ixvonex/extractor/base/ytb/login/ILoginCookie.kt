package com.ixvonex.extractor.base.ytb.login

import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase

/**
 * The plug-in's login-cookie handle: the host supplies the cookie, the plug-in checks it and is told of changes.
 */
interface ILoginCookie : IHotFixBase {
    var loginCookieProvider: () -> String
    var loginCookieAssert: ((String) -> Boolean)?
    var loginCookieChange: (() -> Unit)?
}
