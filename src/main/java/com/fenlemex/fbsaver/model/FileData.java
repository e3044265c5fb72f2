/*
 * Wraps a File with a selection flag and an optional type string; type stays null with the
 * one-argument constructor.
 */
package com.fenlemex.fbsaver.model;

import java.io.File;

/**
 * 文件数据模型
 */
public class FileData {

    public File file;
    public boolean selected;
    public String type;

    public FileData(File file) {
        this.file = file;
    }

    public FileData(File file, String type) {
        this.file = file;
        this.type = type;
    }
}
