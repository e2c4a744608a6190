/*
 * Plain data holder with integer id and string title and image, unset until assigned.
 */
package com.gardatix.lovelocketframes.models;

public class DoubleFrameModel {


    public int id;
    public String title;
    public String image;

    public DoubleFrameModel() {
    }
}
