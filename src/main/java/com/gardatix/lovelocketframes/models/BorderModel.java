/*
 * Plain data holder with public id, title and image strings, all assigned directly.
 */
package com.gardatix.lovelocketframes.models;

public class BorderModel {

    public int id;
    public String title;
    public String image;

    public BorderModel() {
    }
}
