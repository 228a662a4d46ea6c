package me.oblato.download;

import java.io.IOException;
import java.io.InputStream;

/** One HTTP GET: headers are set before execute(); code, stream and length are read after it. */
public interface Connector {
    void setHeader(String key, String value);

    void execute() throws IOException;

    int getCode();

    InputStream getStream();

    /** Content-Length of the response, -1 when unknown. */
    long getLength();

    interface Factory {
        Connector create(String url);
    }
}
