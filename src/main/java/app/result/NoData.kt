package app.result

/** No rows: what a load gives when it has nothing to load. */
val NoData: List<Nothing> = emptyList()
