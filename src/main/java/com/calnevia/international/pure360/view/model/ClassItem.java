/*
 * A mutable bean for one class type as a list row shows it: its ids, pillar and level, display
 * name, image address, category and a fitness flag. Callers fill it through the setters and read
 * it back through the getters.
 */
package com.calnevia.international.pure360.view.model;

/**
 * A class type as the class lists show it. id is the class type's id; the favourites list also
 * keeps the favourite's class type in classTypeId.
 */
public class ClassItem {
    /**
     * The ints start at 0, so an item whose id was never set reads as id 0 rather than failing.
     */
    private int id;
    private int classTypeId;
    private int pillarId;
    private int levelId;
    private String name;
    private String imageUrl;
    private String category;
    /**
     * Starts false, so an item is non-fitness until a caller sets it.
     */
    private boolean fitness;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public int getPillarId() {
        return pillarId;
    }

    public void setPillarId(int pillarId) {
        this.pillarId = pillarId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isFitness() {
        return fitness;
    }

    public void setFitness(boolean fitness) {
        this.fitness = fitness;
    }
}
