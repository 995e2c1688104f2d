package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 一个磁盘文件映射类，封装了最基本的文件操作。
 */
public interface FileMapper {

    /**
     * 根据key获取文件
     *
     * @param fileName 文件名，默认不包含后缀
     * @return 若不存在则返回null
     */
    public File get(String fileName);

    /**
     * 获取映射的文件目录
     *
     * @return 若不存在则返回null
     */
    public File getDirectory();

    /**
     * 将Bitmap保存到文件
     *
     * @param fileName 文件名，默认不包含后缀
     * @param bitmap   要保存的Bitmap对象
     * @throws IOException I/O异常
     */
    public boolean save(String fileName, Bitmap bitmap) throws IOException;

    /**
     * 保存输入流到文件
     *
     * @param fileName     文件名，默认不包含后缀
     * @param inputStream  输入流
     * @param writeOptions 文件写入选项
     * @throws IOException I/O异常
     */
    public boolean saveStream(
        String fileName, InputStream inputStream, ImageStore.WriteOptions writeOptions
    ) throws IOException;

    /**
     * 删除指定文件
     *
     * @param fileName 文件名，默认不包含后缀
     * @return true 删除成功
     */
    public boolean remove(String fileName);

    /**
     * 清除所有文件
     */
    public void clear();

    /**
     * 关闭当前映射，解除占用文件，必须在不使用时执行
     */
    public void close();
}
