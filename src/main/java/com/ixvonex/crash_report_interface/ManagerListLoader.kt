/*
 * Finds the ICrashReportManager implementations through java.util.ServiceLoader and returns them
 * as a list, each one passed through checkApply.
 */
package com.ixvonex.crash_report_interface

import app.service.checkApply
import java.util.ServiceLoader

/**
 * The object delegates its invoke to the lambda, which is what lets it serve as a lazy
 * initializer.
 */
internal object ManagerListLoader : () -> List<ICrashReportManager> by({
    ServiceLoader.load(ICrashReportManager::class.java)
            .toList()
            .map { it!!.checkApply() }
})
