/*
 * Abstract sink that writes into a RandomAccessFile at its current file pointer and tells the
 * subclass through onBytesWritten how many bytes each write added. IOExceptions from writing or
 * closing are rethrown unchecked as the original exception.
 */
package me.oblato.a.a.storage;

import d.c_2;
import d.t;
import d.v;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class FileSink implements t {

    private RandomAccessFile file;

    public FileSink(RandomAccessFile file) {
        this.file = file;
    }


    public v a() {
        return v.c_4;
    }

    public abstract void onBytesWritten(long count) throws IOException;


    public void a_(c_2 source, long count) {
        try {
            // onBytesWritten runs only after the write returns, so a failed write is never
            // counted.
            file.write(source.h(count));
            onBytesWritten(count);
        } catch (IOException e) {
            throw FileSink.<RuntimeException>sneakyThrow(e);
        }
    }

    public void flush() {
        // RandomAccessFile writes directly; nothing to flush.
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            throw FileSink.<RuntimeException>sneakyThrow(e);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
