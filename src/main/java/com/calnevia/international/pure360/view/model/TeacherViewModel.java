package com.calnevia.international.pure360.view.model;

import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;

/**
 * A teacher as the teacher lists show it. The category flags say which list the teacher was
 * loaded under.
 */
public class TeacherViewModel {
    private int id;
    private String name;
    private String shortName;
    private String imageUrl;
    /**
     * None of the constructors sets these seven flags; each stays false until a caller marks the
     * list the teacher was loaded under.
     */
    private boolean groupYoga;
    private boolean groupFitness;
    private boolean pt;
    private boolean nutritionist;
    private boolean py;
    private boolean fuze;
    private boolean pilates;

    public TeacherViewModel() {
    }

    /**
     * Copies the id, names and image out of the database object as values, so later changes to
     * that object do not reach this view model. teacher must not be null, or the first getter call
     * throws NullPointerException. The category flags are left false.
     */
    public TeacherViewModel(TeacherDbModel teacher) {
        this.id = teacher.getId();
        this.name = teacher.getName();
        this.shortName = teacher.getShortName();
        this.imageUrl = teacher.getImageUrl();
    }

    public TeacherViewModel(TeacherLocationDbModel teacherLocation) {
        // Unwraps the location's teacher and delegates, so a teacher loaded through a studio ends
        // up with the same four fields; a null teacher fails in the same way.
        this(teacherLocation.getTeacher());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isGroupYoga() {
        return groupYoga;
    }

    public void setGroupYoga(boolean groupYoga) {
        this.groupYoga = groupYoga;
    }

    public boolean isGroupFitness() {
        return groupFitness;
    }

    public void setGroupFitness(boolean groupFitness) {
        this.groupFitness = groupFitness;
    }

    public boolean isPt() {
        return pt;
    }

    public void setPt(boolean pt) {
        this.pt = pt;
    }

    public boolean isNutritionist() {
        return nutritionist;
    }

    public void setNutritionist(boolean nutritionist) {
        this.nutritionist = nutritionist;
    }

    public boolean isPy() {
        return py;
    }

    public void setPy(boolean py) {
        this.py = py;
    }

    public boolean isFuze() {
        return fuze;
    }

    public void setFuze(boolean fuze) {
        this.fuze = fuze;
    }

    public boolean isPilates() {
        return pilates;
    }

    public void setPilates(boolean pilates) {
        this.pilates = pilates;
    }
}
