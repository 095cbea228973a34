package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.PillarDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored pillars (the class categories). A pillar has a sector ("Y" or "F") and a code
 * ("fuze", "pilates", "healing" ...).
 */
public class PillarRepository {

    /** The stored pillar with this id, or null. */
    public static PillarDbModel findById(int id) {
        return Realm.getDefaultInstance().where(PillarDbModel.class).equalTo("id", id).findFirst();
    }

    public static ArrayList<PillarDbModel> getPillarsBySector(String sector) {
        return new ArrayList<>(Realm.getDefaultInstance().where(PillarDbModel.class).equalTo("sector", sector).findAll());
    }

    /** The pillars with this code. */
    public static ArrayList<PillarDbModel> getPillarsByCategory(String code) {
        return new ArrayList<>(Realm.getDefaultInstance().where(PillarDbModel.class).equalTo("code", code).findAll());
    }

    /** The first pillar with this code, or null. */
    public static PillarDbModel findPillar(String code) {
        return Realm.getDefaultInstance().where(PillarDbModel.class).equalTo("code", code).findFirst();
    }

    /** The pillars of a sector; with a non-empty code, only those with that code. */
    public static ArrayList<PillarDbModel> getByFilter(String sector, String code) {
        ArrayList<PillarDbModel> pillars = getPillarsBySector(sector);
        if (!code.isEmpty()) {
            pillars.removeIf(pillar -> !code.equals(pillar.getCode()));
        }
        return pillars;
    }
}
