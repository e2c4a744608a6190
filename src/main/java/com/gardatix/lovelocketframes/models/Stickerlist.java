/*
 * Empty class with no fields; only a no-argument constructor exists.
 */
package com.gardatix.lovelocketframes.models;

public class Stickerlist {

    public Stickerlist() {
    }
}
