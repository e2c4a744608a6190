/*
 * Plain data holder: public title text and integer image, default null and zero.
 */
package com.gardatix.lovelocketframes.models;

public class BlenderEffectModel {

    public String title;
    public int image;

    public BlenderEffectModel() {
    }
}
