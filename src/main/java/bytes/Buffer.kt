package bytes

typealias Buffer = okio.Buffer
