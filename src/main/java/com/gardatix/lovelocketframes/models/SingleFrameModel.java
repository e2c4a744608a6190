/*
 * Plain data holder: integer id, string title and image, all publicly mutable.
 */
package com.gardatix.lovelocketframes.models;

public class SingleFrameModel {



    public int id;
    public String title;
    public String image;

    public SingleFrameModel() {
    }
}
