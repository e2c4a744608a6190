/*
 * Plain data holder: integer id plus image and thumbnail_image strings, default null.
 */
package com.gardatix.lovelocketframes.models;

public class GreetingSubFrameModel {

    public int id;
    public String image;
    public String thumbnail_image;

    public GreetingSubFrameModel() {
    }
}
