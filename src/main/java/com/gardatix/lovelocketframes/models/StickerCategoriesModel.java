/*
 * Plain data holder: integer id and image, string title, defaults zero/null.
 */
package com.gardatix.lovelocketframes.models;

public class StickerCategoriesModel {

    public int id;
    public int image;
    public String title;

    public StickerCategoriesModel() {
    }
}
