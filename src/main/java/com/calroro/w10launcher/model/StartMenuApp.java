/*
 * Start menu entry with a name, package and section, imaged either by an int image with a color
 * string or by an image URL. Each constructor fills one of these two forms and leaves the other's
 * fields null or 0.
 */
package com.calroro.w10launcher.model;

public class StartMenuApp {
    public String name;
    public String pkg;
    public int image;
    public String color;
    public String sectionName;
    public String imageUrl;

    public StartMenuApp(String name, String pkg, int image, String color, String sectionName) {
        this.name = name;
        this.pkg = pkg;
        this.image = image;
        this.color = color;
        this.sectionName = sectionName;
    }
    public StartMenuApp(String name, String pkg, String imageUrl, String sectionName) {
        this.name = name;
        this.pkg = pkg;
        this.imageUrl = imageUrl;
        this.sectionName = sectionName;
    }
}
