/*
 * Keeps a process-wide, name-keyed map of VirtualFile objects and mirrors stopped ones into a
 * record database. On first use, a background thread reloads saved records and drops those whose
 * local file is gone. It then cleans up temp files that no loaded record uses and sets loaded.
 * Every public lookup or update holds this object's monitor and waits on it until loading has
 * finished, so callers block rather than see a partial map.
 */
package me.oblato.download;

import android.content.Context;

import me.oblato.a.a.db.RecordDatabase;
import me.oblato.a.a.storage.TempFiles;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用来方便的管理Droplet下的所有VirtualFile
 */
public class VirtualFileManager {
    private static VirtualFileManager instance;

    /**
     * 当前管理的file列表
     */
    private final Map<String, VirtualFile> files;

    private Droplet droplet;

    private TempFiles store;

    private RecordDatabase storage;

    /**
     * 只有所有数据都已经从文件恢复到内存时才为true
     */
    private volatile boolean loaded;

    private VirtualFileManager(Droplet droplet, Context context) {
        this.files = new HashMap<>();
        this.loaded = false;
        this.droplet = droplet;
        this.store = new TempFiles(context);
        this.storage = new RecordDatabase(context);
        loadFilesAsync();
    }

    /**
     * Later calls return the first instance and ignore their arguments.
     */
    public static synchronized VirtualFileManager getInstance(Droplet droplet, Context context) {
        if (instance == null) {
            instance = new VirtualFileManager(droplet, context);
        }
        return instance;
    }

    private void loadFilesAsync() {
        new Thread("Droplet-Loader") {
            @Override
            public void run() {
                //从storage中读取回之前已经保存的文件记录
                List<VirtualFile> files = storage.getAll(droplet);
                //缓存文件，用来检查某个临时文件是否被使用
                Set<File> cache = new HashSet<>(files.size());

                for (VirtualFile vd : files) {
                    boolean deleted = false;
                    // getLocalFile returns the temp file for status 2 or 3 and the final file
                    // otherwise, so both kinds of path are checked here.
                    File localFile = vd.getLocalFile();

                    if (localFile == null) {
                        //没有对应的本地文件，删除记录
                        storage.deleteByTag(vd.getName());
                        deleted = true;
                    } else if (!localFile.exists()) {
                        //记录中的路径不存在
                        if (!vd.status.isError()) {
                            //记录已失效，删除记录
                            storage.deleteByTag(vd.getName());
                            deleted = true;
                        } else {
                            //已处于错误状态，保留记录并标记为错误
                            vd.status.markError();
                        }
                    }

                    if (!deleted) {
                        VirtualFileManager.this.files.put(vd.getName(), vd);
                        cache.add(localFile);
                    }
                }

                //删除不用的Temp文件
                store.cleanup(cache);

                // Setting loaded and calling notifyAll under the monitor wakes every thread
                // blocked in waitLoaded.
                synchronized (VirtualFileManager.this) {
                    loaded = true;
                    VirtualFileManager.this.notifyAll();
                }
            }
        }.start();
    }

    private void waitLoaded() {
        // Must be called while holding the monitor, which wait releases; an interrupt is swallowed
        // and waiting continues until loaded is true.
        while (!loaded) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

    private void putFile(VirtualFile vd) {
        VirtualFile remove;
        synchronized (this) {
            waitLoaded();
            remove = this.files.put(vd.getName(), vd);
        }
        // A different object replaced under the same name is reset to status 0 outside the
        // monitor, so its listeners run without this lock held.
        if (remove != vd && remove != null) {
            //重置被替换的file的状态
            remove.status.setStatus(0);
        }
    }

    public TempFiles getStore() {
        return store;
    }

    public synchronized VirtualFile getFile(String droplet_name) {
        waitLoaded();
        return files.get(droplet_name);
    }

    public void saveFile(VirtualFile vd) {
        //覆盖旧file
        putFile(vd);
        synchronized (this) {
            // Stopped means status 2, 3 or 4. For example, a file reaching 4 is stored, while one
            // reaching -3 triggers saveFile but is deleted from storage because -3 is not stopped.
            if (vd.isStopped()) {
                storage.save(vd);
            } else {
                storage.deleteByTag(vd.getName());
            }
        }
    }

    /**
     * 如果该name的file不存在，添加给定的默认VirtualFile
     *
     * @param vd default virtual file
     */
    public synchronized void addIfAbsent(VirtualFile vd) {
        // getFile re-enters this monitor and waits for loading, so a saved record with the same
        // name takes precedence over the default.
        if (getFile(vd.getName()) == null) {
            this.files.put(vd.getName(), vd);
        }
    }
}
