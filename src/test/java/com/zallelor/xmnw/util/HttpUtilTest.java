/*
 * Checks that a reply whose status is false and which carries no data field reaches the callback's
 * onFailure with its msg text. A throwaway HTTP server on the loopback interface answers every
 * path with that JSON, and HttpUtil.post sends a request to it. The test then waits until the
 * failure message has been stored.
 */
package com.zallelor.xmnw.util;

import com.sun.net.httpserver.HttpServer;
import com.zallelor.xmnw.ServerTest;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** How the app's requests hand a server's reply on, for a reply the stand-in server does not send. */
public class HttpUtilTest extends ServerTest {

    @Test
    public void failureReplyWithoutDataReachesOnFailure() throws Exception {
        // Port 0 makes the system choose a free port, which is read back with
        // getAddress().getPort() when the URL is built.
        HttpServer login = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        login.createContext("/", exchange -> {
            byte[] body = "{\"status\":false,\"tokenStatus\":true,\"msg\":\"用户名或密码错误\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        login.start();
        // This is a one-element array because the anonymous callback can capture only effectively
        // final locals, yet it must store the message.
        final String[] failure = new String[1];
        HttpUtil.post("http://127.0.0.1:" + login.getAddress().getPort() + "/phone/login", new HashMap<String, String>(),
                String.class, new HttpUtil.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String message, String entity) {
                    }

                    @Override
                    public void onFailure(String message) {
                        failure[0] = message;
                    }
                });
        waitUntil(() -> "用户名或密码错误".equals(failure[0]));
        login.stop(0);
    }
}
