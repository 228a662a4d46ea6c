/*
 * Connector that collects a URL and headers into a request builder and runs the request on
 * execute, keeping the response for later reads. The compareAndSet lets only the first execute
 * call send the request; later calls do nothing.
 */
package me.oblato.a.a.net;

import c.ab;
import c.ad;
import c.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import me.oblato.download.Connector;

public class OkHttpConnector implements Connector {

    private AtomicBoolean connected = new AtomicBoolean(false);
    private y client;
    private ad response;
    private ab.a_2 requestBuilder;

    public OkHttpConnector(y client, String url) {
        this.client = client;
        requestBuilder = new ab.a_2().a(url);
    }

    /**
     * getStream, getCode and getLength call this first, so reading before execute throws
     * IllegalStateException rather than touching a null response.
     */
    private void checkConnected() {
        if (!connected.get()) throw new IllegalStateException("not connected");
    }

    @Override
    public void execute() throws IOException {
        if (connected.compareAndSet(false, true)) {
            response = client.a(requestBuilder.b()).b();
        }
    }

    @Override
    public void setHeader(String key, String value) {
        requestBuilder.a(key, value);
    }

    @Override
    public InputStream getStream() {
        checkConnected();
        return response.g().c();
    }

    @Override
    public int getCode() {
        checkConnected();
        return response.b();
    }

    @Override
    public long getLength() {
        checkConnected();
        return response.g().b();
    }

    @Override
    public String toString() {
        return "OkHttpConnector{" +
                "response=" + response +
                '}';
    }
}
