package com.netease.androidcrashhandler.other;

/** Stand-in for the crash-reporting kit's file. */
public class NTAssociatedFile {
    public final String name;
    public final String content;

    public NTAssociatedFile(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
