package app.events

/** The upload worker's server-sent event stream (`ve.b_2`), as the SSE line reader names it. */
typealias EventSource = ve.b_2
