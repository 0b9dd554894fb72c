/*
 * Recursive file-tree helpers plus object and text reads and writes. delete, hasFiles and the
 * private sizeOf each walk directories through listFiles. It gives null for a plain file, which
 * ends the recursion. The read and write methods log failures through LogUtils and return null or
 * nothing instead of throwing.
 */
package com.dalnotra.easyuse.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 文件读写、删除与大小统计
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes a file, or a directory with everything under it.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete only removes an empty directory; the
                // boolean results are not checked.
                delete(child);
            }
        }
        file.delete();
    }

    public static void ensureDirectory(File dir) {
        if (!dir.exists()) {
            // mkdirs also makes any missing parent directories.
            dir.mkdirs();
        }
    }

    /**
     * True if the file, or any directory below it, holds at least one plain file.
     */
    public static boolean hasFiles(File file) {
        if (file.isFile()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (hasFiles(child)) {
                    return true;
                }
            }
        }
        // A tree holding only empty directories gives false.
        return false;
    }

    private static long sizeOf(File file) {
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            // For a directory, its own length is dropped and only the sum of its children counts.
            size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Total size in B, KB, MB or GB with up to two decimals, for example "1.5MB".
     */
    public static String getFormatSize(File file) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = sizeOf(file);
        int unit = 0;
        // 1572864 bytes divides twice, to 1536 KB and then 1.5, giving "1.5MB"; units stop at GB,
        // so 2048 GB stays "2048GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(size) + units[unit];
    }

    /**
     * Serializes the object into the file; a failure is only logged.
     */
    public static void writeObject(Object object, File file) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // The object's class must be Serializable, or the write fails and is only logged.
            out.writeObject(object);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Null when the file cannot be read back as a serialized object.
     */
    public static Serializable readObject(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String readText(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer is sized from file.length(), and readFully fills exactly that many bytes.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }
}
