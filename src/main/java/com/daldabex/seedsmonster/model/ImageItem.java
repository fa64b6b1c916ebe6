/*
 * Immutable holder of five strings set once in the constructor. The fields are package-private and
 * final, so outside the model package only the getters expose them.
 */
package com.daldabex.seedsmonster.model;

/**
 * One row of an image list: the promoted app's id, name, description, icon and, as tag, its link.
 */
public class ImageItem {

    final String id, title, description, imageUrl, tag;

    public ImageItem(String id, String title, String description, String imageUrl, String tag) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return tag;
    }
}
