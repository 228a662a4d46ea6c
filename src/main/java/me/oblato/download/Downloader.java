/*
 * Downloads one file over HTTP into a temporary file, resuming from a saved position when it can,
 * and reports progress and one final result to listeners. run connects, opens the output at
 * info.position, and streams the body into a sink. The sink's write callback drives a Throttle,
 * which records progress. An atomic state (1, 2 or 3) lets cancel and the result path race so that
 * only the first transition counts. The shared StatusMachine is set to 3 while bytes move, 4 on
 * success, and 0 on failure or cancellation.
 */
package me.oblato.download;

import d.e_2;
import d.n;
import d.t;

import me.oblato.common.io.IoUtils;
import me.oblato.net.HttpClients;
import me.oblato.a.a.dispatch.Dispatcher;
import me.oblato.a.a.dispatch.Result;
import me.oblato.a.a.dispatch.Throttle;
import me.oblato.a.a.storage.FileSink;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader implements Runnable {
    // 1: running, 2: canceled, 3: result delivered
    private final AtomicInteger state;

    private final StatusMachine status;

    private final Info info;

    private final Action file;

    private final Droplet droplet;

    /**
     * Listener registry whose deliveries go through the executor supplied by the Droplet.
     */
    private final Dispatcher listeners;

    public Downloader(Droplet env, StatusMachine status, Info info, Action file) {
        this.droplet = env;
        this.state = new AtomicInteger(1);
        this.status = status;
        this.listeners = new Dispatcher(env.getExecutor());
        this.info = info;
        this.file = file;
    }

    /**
     * 打开输出的临时文件，不存在时按连接返回的长度分配一个<br>
     * 打开后定位到info.position
     *
     * @return 打开的输出文件
     */
    private RandomAccessFile openOutput(Connector connector) throws IOException {
        long update_length = connector.getLength();
        RandomAccessFile temp;
        // A null temp means nothing has been written yet, so a new file is allocated from the
        // store with the reported length; a negative length (unknown size) skips pre-sizing.
        if (info.temp == null) {
            //目标文件不存在的情况
            info.temp = droplet.getFileManager().getStore().allocate(update_length);
            temp = new RandomAccessFile(info.temp, "rw");
            if (update_length >= 0) {
                temp.setLength(update_length);
            }
            info.length = connector.getLength();
        } else {
            temp = new RandomAccessFile(info.temp, "rw");
        }
        // Seeking to info.position makes a resumed transfer continue after the bytes already on
        // disk; for example, position 1000 writes from byte 1000 onward.
        temp.seek(info.position);
        return temp;
    }

    private void notifyResult(Result result) {
        // Only the running-to-delivered transition reports, so after cancel (state 2) a later
        // failure or success is dropped and listeners get exactly one final result.
        if (state.compareAndSet(1, 3)) {
            status.setStatus(result.isSuccess() ? 4 : 0);
            listeners.deliver(result);
        }
    }

    private static boolean isRunning(int s) {
        // State 3 means a result was already delivered, so calling run again after completion
        // throws instead of downloading twice.
        if (s != 1 && s != 2) {
            throw new IllegalStateException("Status is not running or cancelled");
        }
        return s == 1;
    }

    /**
     * 建立连接<br>
     * 如果已经下载了部分数据，请求会跳过前info.position字节，尝试获取剩余的info.length - info.position字节
     *
     * @return 一个已连接的Connector，可以从其中取Stream
     */
    private Connector connect() throws IOException {
        Connector connector = droplet.getConnector().create(file.getUrl());
        // Resuming needs both a known length and a non-zero position; for example, position 1000
        // of 5000 sends Range bytes=1000- and expects the remaining 4000 bytes.
        boolean resume = info.length > 0 && info.position > 0;
        if (resume) {
            //断点续传，修改请求range
            connector.setHeader("Range", "bytes=" + info.position + "-");
        }
        connector.setHeader("User-Agent", HttpClients.userAgent());
        connector.execute();
        if (resume) {
            // A 200 reply to a ranged request carries the whole body, so the first info.position
            // bytes are skipped; InputStream.skip may return fewer, and that is treated as an
            // error because the output would then be misaligned.
            if (connector.getCode() == 200) {
                //不支持断点续传，跳过前info.position个byte
                if (connector.getStream().skip(info.position) != info.position) {
                    throw new IOException("response is illegal: " + connector.toString());
                }
            } else if (connector.getCode() != 206) {
                //不该出现的code
                throw new IOException("unexpected http code: " + connector.toString());
            }
        } else if (connector.getCode() != 200) {
            //code不是200
            throw new IOException("unexpected http code: " + connector.toString());
        }

        return connector;
    }

    /**
     * 取消此下载，如果此下载仍在运行，将状态置为0并通知取消结果
     */
    public void cancel() {
        // Only a running download can be canceled, and a run that already delivered its result
        // keeps it; the transfer itself stops at the next write callback.
        if (state.compareAndSet(1, 2)) {
            status.setStatus(0);
            listeners.deliver(Result.cancel());
        }
    }

    public void addListener(DownloadListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.removeListener(listener);
    }

    /**
     * 连接并将响应写入临时文件，完成后通知结果<br>
     * 已经下载完成时直接通知成功
     */
    @Override
    public void run() {
        // A download canceled before it started returns here, since cancel already reported its
        // result.
        if (!isRunning(this.state.get())) {
            return;
        }
        info.prepare();
        // After info.prepare, a download marked done reports success at once without connecting.
        if (info.done) {
            notifyResult(Result.success(info.file));
            return;
        }

        Connector connector;
        RandomAccessFile temp = null;
        e_2 source = null;
        t sink = null;

        try {
            connector = connect();
            source = n.a(n.a(connector.getStream()));
            temp = openOutput(connector);
            // Cancellation during connect is checked again before status 3 is set, so a canceled
            // download is never shown as transferring.
            if (state.get() == 2) {
                return;
            }
            status.setStatus(3);

            final Throttle throttle = new Throttle(info.position, info.length) {
                @Override
                public void onProgress(long position, long length) {
                    listeners.deliver(Result.progress(position, length));
                    // Storing the position in info is what a later connect uses for its Range
                    // header.
                    info.position = position;
                    file.notifyProgress();
                }
            };

            sink = new FileSink(temp) {
                @Override
                public void onBytesWritten(long bytes) throws IOException {
                    // Throwing from the write callback aborts the transfer; the catch then reaches
                    // notifyResult, which does nothing because state is already 2.
                    if (state.get() == 2) {
                        throw new IOException("Canceled");
                    }
                    throttle.advance(bytes);
                }
            };

            source.a(sink);
            throttle.finish();
            //success if no error
            info.setName(this.file.name);
            notifyResult(Result.success(info.file));
        } catch (IOException e) {
            // Any IO error from connecting, opening or writing becomes a failure result, while
            // info.position keeps the last reported progress for a later resume.
            notifyResult(Result.failure(e));
        } finally {
            IoUtils.closeQuietly(source);
            IoUtils.closeQuietly(sink);
            IoUtils.closeQuietly(temp);
        }
    }
}
