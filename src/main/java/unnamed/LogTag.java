package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.File;

/**
 * Appends lines of text to a named file under the app's external files directory. The work runs as
 * a task on ThreadUtils' IO executor, so write returns before the line is stored. A null or empty
 * name is replaced by a decoded default. If the application context is null, the line is dropped
 * without notice. Before each append, a file larger than 256 MiB has its path passed to a utility
 * call. The success, cancel and fail callbacks only run timing code, so a failed write is never
 * reported to the caller.
 */
public class LogTag {
    /**
     * 256 × 1024 × 1024 = 268,435,456 bytes, computed in long arithmetic.
     */
    private static final long MAX_FILE_SIZE = 256L * 1024L * 1024L;
    private static final String LOG_FILE_SUFFIX = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });

    private final String fileName;

    LogTag(@Nullable String fileName) {
        // TextUtils.isEmpty is true for both null and "", so either gets the default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[] {
            }, new byte[] {
            });
        } else {
            this.fileName = fileName;
        }
    }

    public void write(String content) {
        long sysTime = System.currentTimeMillis();
        // Queued to the IO pool; a read of the file right after write returns may not yet see the
        // new line.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long sysTime = System.currentTimeMillis();
                Context context = com.telmeno.core.base.services.a.a(IModuleSceneAdService.class).getApplication();
                // With no context there is no directory to write to, so the task returns early and
                // the line is lost.
                if (context == null) {
                    long elapsed = System.currentTimeMillis() - sysTime;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {
                        }, new byte[] {
                        }));
                    }
                    return null;
                }
                File file = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[] {
                }, new byte[] {
                })), fileName);
                // The size is read before the existence check; a missing file never reaches the
                // utility call below, whatever size is reported.
                long fileSize = com.telmeno.core.base.utils.c.x(file);

                // 日志文件过大时先删除
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    com.telmeno.core.base.utils.c.p(file.getPath());
                }
                // Opened in append mode with a newline added on each call, so each write adds
                // exactly one line after any existing content.
                FileIOUtils.writeFileFromString(file, content + "\n", true);
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1698136091574L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    }));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long sysTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1698136091574L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    }));
                }
            }

            @Override
            public void onCancel() {
                long sysTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1698136091574L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    }));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long sysTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1698136091574L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    }));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1698136091574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }
}
