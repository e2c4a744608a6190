/*
 * Plain data holder pairing an integer id with image and thumbnail_image strings.
 */
package com.gardatix.lovelocketframes.models;

public class SingleSubFrameModel {

    public int id;
    public String image;
    public String thumbnail_image;

    public SingleSubFrameModel() {
    }
}
