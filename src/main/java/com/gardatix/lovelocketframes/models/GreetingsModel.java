/*
 * Plain data holder with public id, title and image fields, no validation.
 */
package com.gardatix.lovelocketframes.models;

public class GreetingsModel {
    public int id;
    public String title;
    public String image;

    public GreetingsModel() {
    }
}
