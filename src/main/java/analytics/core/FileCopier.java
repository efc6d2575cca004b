/*
 * Copies, appends and deletes files through NIO channels, with FilePath supplying the directory
 * and name for every method except copyFile. Each copy or append returns true once its single
 * channel transfer returns and false on any exception. Both channels are closed in finally whether
 * the transfer succeeded or not. The two copy methods log the failure message, while append stays
 * silent.
 */
package analytics.core;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class FileCopier {
    public static boolean copyFile(File sourceFile, File destFile) {
        FileChannel src = null;
        FileChannel dest = null;
        try{
            // Prepares the destination: creates missing parent directories, then deletes and
            // recreates the file, so the transfer writes into a new empty file.
            destFile.getParentFile().mkdirs();
            destFile.delete();
            destFile.createNewFile();
            src = new FileInputStream(sourceFile).getChannel();
            dest = new FileOutputStream(destFile).getChannel();
            dest.transferFrom(src, 0, src.size());
            return true;
        } catch (Exception e) {
            Logger.log(Log.ERROR, "FileProcessor", "Copy file failed. " + e.getMessage());
        } finally {
            IoUtils.closeQuietly(src);
            IoUtils.closeQuietly(dest);
        }
        return false;
    }

    public static boolean delete(FilePath filePath) {
        File file = new File(filePath.directory, filePath.name);
        return file.delete();
    }

    public static boolean copy(FilePath sourceFp, FilePath destFp) {
        FileChannel src = null;
        FileChannel dest = null;
        try {
            File sourceFile = new File(sourceFp.directory, sourceFp.name);
            File tempFile = new File(destFp.directory, destFp.name);
            // Unlike copyFile, there is no createNewFile call; the FileOutputStream opened below
            // creates the destination file.
            tempFile.getParentFile().mkdirs();
            tempFile.delete();
            src = new FileInputStream(sourceFile).getChannel();
            dest = new FileOutputStream(tempFile).getChannel();
            dest.transferFrom(src, 0, src.size());
            return true;
        } catch (Exception e) {
            Logger.log(Log.ERROR, "FileProcessor", "Copy file failed. " + e.getMessage());
        } finally {
            IoUtils.closeQuietly(src);
            IoUtils.closeQuietly(dest);
        }
        return false;
    }

    public static boolean append(FilePath destFp, FilePath sourceFp) {
        FileChannel src = null;
        FileChannel dest = null;

        try {
            File destFile = new File(destFp.directory, destFp.name);
            File sourceFile = new File(sourceFp.directory, sourceFp.name);
            src = new FileInputStream(sourceFile).getChannel();
            dest = new FileOutputStream(destFile, true).getChannel();
            // The write position is the destination's current size, which is its end, so source
            // bytes follow the existing content; for example, a 100-byte destination receives the
            // source starting at offset 100.
            dest.transferFrom(src, (dest.size()), src.size());
            return true;
        } catch(Exception ignored) {}
        finally {
            IoUtils.closeQuietly(src);
            IoUtils.closeQuietly(dest);
        }
        return false;
    }
}
