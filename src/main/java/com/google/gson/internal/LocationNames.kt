package com.google.gson.internal

import app.location.LocationProvider
import android.support.v4.media.LogAReporter

// Members of the location providers and of LogAReporter under the short names e_2 uses.

internal fun LocationProvider.finish() = stop()

internal fun LocationProvider.describe(): String = name

/** The fix of the probe test run. */
internal var LogAReporter.a: Any?
    get() = location
    set(value) {
        location = value
    }

/** The UDP test of the run. */
internal var LogAReporter.c: Any?
    get() = items
    set(value) {
        items = value
    }

/** The TCP test of the run. */
internal var LogAReporter.d: Any?
    get() = deviceId
    set(value) {
        deviceId = value
    }

/** The thread that waits for the run. */
internal var LogAReporter.f: Any?
    get() = worker
    set(value) {
        worker = value
    }

/** The run's settings bundle. */
internal var LogAReporter.h: Any?
    get() = paint
    set(value) {
        paint = value
    }

internal fun LogAReporter.c(error: Boolean) = cancel(error)
