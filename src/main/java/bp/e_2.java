package bp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;
import oo.k0_2;

/**
 * The WebSocket upgrade call's callback: checks the server switched protocols, then starts the
 * socket's reader and writer, tells the listener it is open and reads frames until it closes.
 */
public final class e_2 implements Callback {
    private final f_2 webSocket;
    private final k0_2 request;

    public e_2(f_2 webSocket, k0_2 request) {
        this.webSocket = webSocket;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Exchange exchange = response.exchange();
        try {
            RealWebSocket ws = webSocket.withExtensions(WebSocketExtensions.Companion.parse(response.headers()));
            ws.checkUpgradeSuccess$okhttp(response, exchange);
            ws.initReaderAndWriter("OkHttp WebSocket " + request.request.url().redact(), exchange.newWebSocketStreams());
            ws.getListener$okhttp().onOpen(ws, response);
            ws.loopReader();
        } catch (IOException e) {
            if (exchange != null) {
                exchange.webSocketUpgradeFailed();
            }
            webSocket.c(e, response);
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        webSocket.c(e, null);
    }
}
