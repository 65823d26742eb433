/*
 * Contract for one request and response over a PooledConnection. It covers writing request
 * headers, getting a sink for a body of a given length, flushing and finishing the request,
 * reading response headers, opening the response body with its reported length, and cancelling.
 * The interface itself fixes no call order.
 */
package net.solsalio;

import connection.PooledConnection;

import http.IncomingResponse;
import http.OutgoingRequest;
import http.ResponseHeaderBuilder;

import streams.DataSink;
import streams.DataSource;

public interface ExchangeCodec {
    DataSink createRequestBody(OutgoingRequest request, long contentLength);

    PooledConnection getConnection();

    DataSource openResponseBody(IncomingResponse response);

    void cancel();

    void writeRequestHeaders(OutgoingRequest request);

    long reportedContentLength(IncomingResponse response);

    void finishRequest();

    void flushRequest();

    ResponseHeaderBuilder readResponseHeaders(boolean expectContinue);
}
