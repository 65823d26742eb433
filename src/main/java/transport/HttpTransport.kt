package transport

/** The HTTP/2 client transport whose logger the frame logger writes to. */
class HttpTransport
