/*
 * Immutable holder of three strings. description is stored but has no getter, so only code in the
 * model package can read it.
 */
package com.daldabex.seedsmonster.model;

/**
 * One row of a seed list: the id that opens its details, its title and its short description.
 */
public class SeedItem {

    final String id, title, description;

    public SeedItem(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
