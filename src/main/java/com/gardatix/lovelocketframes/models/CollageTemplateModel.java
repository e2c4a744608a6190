/*
 * Plain data holder: public title text and integer image, set by callers after construction.
 */
package com.gardatix.lovelocketframes.models;

public class CollageTemplateModel {

    public String title;
    public int image;

    public CollageTemplateModel() {
    }
}
