/*
 * Runs a sync as a chain of steps, each handed the rest of the chain as a continuation that it
 * calls once its fetch has ended. The run method links the steps in order and ends the chain by
 * clearing the refresh flag and calling the caller back. List steps are wrapped by ifStale, which
 * checks the stored row count and the refresh flag in AppPreferences before fetching. Each fetch
 * hands its answer to a Store, which replaces the whole stored table in one Realm transaction and
 * then moves the chain on, whether or not the call succeeded. Order matters: favourites look up
 * stored class types, locations and teachers, so member data is synced after the lists.
 */
package com.calnevia.international.pure360.manager;

import com.calnevia.international.pure360.callback.SimpleCallback;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.ClassTypeLocationDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;
import com.calnevia.international.pure360.realm.model.LevelDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.MoodDbModel;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;
import com.calnevia.international.pure360.realm.model.UpSellingBarDbModel;
import com.calnevia.international.pure360.realm.model.UrlsDbModel;
import com.calnevia.international.pure360.restful.model.request.ClassListRequest;
import com.calnevia.international.pure360.restful.model.request.FavouriteClassTypeRequest;
import com.calnevia.international.pure360.restful.model.request.FavouriteLocationRequest;
import com.calnevia.international.pure360.restful.model.request.FavouriteTeacherRequest;
import com.calnevia.international.pure360.restful.model.request.LevelListRequest;
import com.calnevia.international.pure360.restful.model.request.LocationListRequest;
import com.calnevia.international.pure360.restful.model.request.GetViewClassMoodRequest;
import com.calnevia.international.pure360.restful.model.request.PillarListRequest;
import com.calnevia.international.pure360.restful.model.request.TeacherListRequest;
import com.calnevia.international.pure360.restful.model.request.UpSellingBarRequest;
import com.calnevia.international.pure360.restful.model.request.UrlsRequest;
import com.calnevia.international.pure360.restful.model.response.ClassListResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.FavouriteClassTypeResponse;
import com.calnevia.international.pure360.restful.model.response.FavouriteLocationResponse;
import com.calnevia.international.pure360.restful.model.response.FavouriteTeacherResponse;
import com.calnevia.international.pure360.restful.model.response.LevelListResponse;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.GetViewClassMoodResponse;
import com.calnevia.international.pure360.restful.model.response.PillarListResponse;
import com.calnevia.international.pure360.restful.model.response.TeacherListResponse;
import com.calnevia.international.pure360.restful.model.response.UpSellingBarResponse;
import com.calnevia.international.pure360.restful.model.response.UrlsResponse;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Fetches the region's lists (locations, pillars, levels, class types, teachers, up-selling bars,
 * links) and the member's favourites from the backend and stores them for the repositories. A
 * list is fetched when none is stored, or on every sync while a refresh is required (pull to
 * refresh sets that flag; a sync clears it when it ends). The favourites are fetched on every
 * sync of member data. A failed fetch keeps what is stored, and the callback is told all the
 * same.
 */
public class SyncManager {
    /**
     * Created when the class loads; the Step fields below are built with it, so every sync reuses
     * the same wrappers.
     */
    private static final SyncManager instance = new SyncManager();

    /** One fetch of a sync, which runs next once it has ended. */
    private interface Step {
        /**
         * An implementation must call next exactly once when it is done, or the later steps and
         * the caller's callback never run.
         */
        void run(Runnable next);
    }

    /** Stores a successful answer in one transaction, then runs the next step either way. */
    private abstract static class Store<T> implements ApiCallback<T> {
        /**
         * The rest of the chain: the following step, or the final runnable that clears the refresh
         * flag and calls back.
         */
        private final Runnable next;

        Store(Runnable next) {
            this.next = next;
        }

        /**
         * Called inside the transaction that onSuccess opens; each implementation here first
         * deletes its table and then inserts every row of the answer, so the stored list is
         * replaced as a whole.
         */
        abstract void store(Realm realm, T response);

        @Override
        public void onSuccess(T response) {
            // executeTransaction commits once store returns, so the delete and the inserts land
            // together and readers never see the emptied table in between; the try-with-resources
            // then closes this Realm instance.
            try (Realm db = Realm.getDefaultInstance()) {
                db.executeTransaction(realm -> store(realm, response));
            }
            // Moves on only after the transaction has committed and the instance is closed, so the
            // next step's stale check sees the new rows.
            next.run();
        }

        @Override
        public void onError(ErrorResponse error) {
            // A failed call stores nothing and keeps the old rows, yet the chain still goes on, so
            // one failing list neither blocks the others nor stops the callback.
            next.run();
        }
    }

    /**
     * ifStale runs its check when the step runs, not when these fields are built, so reusing these
     * wrappers across syncs still sees the current flag and row counts.
     */
    private final Step locations = ifStale(LocationDbModel.class, this::fetchLocations);
    private final Step pillars = ifStale(PillarDbModel.class, this::fetchPillars);
    private final Step levels = ifStale(LevelDbModel.class, this::fetchLevels);
    private final Step moods = ifStale(MoodDbModel.class, this::fetchMoods);
    private final Step classTypes = ifStale(ClassTypeDbModel.class, this::fetchClassTypes);
    private final Step teachers = ifStale(TeacherDbModel.class, this::fetchTeachers);
    private final Step upSellingBars = ifStale(UpSellingBarDbModel.class, this::fetchUpSellingBars);
    private final Step urls = ifStale(UrlsDbModel.class, this::fetchUrls);

    public static SyncManager getInstance() {
        return instance;
    }

    /** Syncs the lists and, for a member, the favourites; nobody waits for it. */
    public void startSync() {
        // The member sync starts from syncData's callback, so the favourite fetches look up class
        // types, locations and teachers after those lists have been synced.
        syncData(() -> {
            if (!UserSession.isGuest()) {
                // An empty callback, since nobody waits; this second chain ends by clearing the
                // refresh flag again, which is already false by then.
                syncMemberData(() -> { });
            }
        });
    }

    public void syncData(SimpleCallback callback) {
        // Locations, pillars, levels and moods come before class types, and all of them before
        // teachers, so each list is stored before a later one that is stored with references to
        // it.
        run(callback, locations, pillars, levels, moods, classTypes, teachers, upSellingBars, urls);
    }

    /** The class types with what they refer to: locations, pillars, levels and moods. */
    public void syncClassTypes(SimpleCallback callback) {
        // The same prefix as syncData, so the rows that class types refer to are stored first.
        run(callback, locations, pillars, levels, moods, classTypes);
    }

    public void syncLocations(SimpleCallback callback) {
        // Ending this chain clears the refresh flag too, so a later syncData fetches only the
        // lists that are still empty.
        run(callback, locations);
    }

    /** The member's favourite class types, locations and teachers. */
    public void syncMemberData(SimpleCallback callback) {
        // These steps are not wrapped by ifStale, so each call fetches all three lists whatever is
        // stored or flagged.
        run(callback, this::fetchFavouriteClassTypes, this::fetchFavouriteLocations, this::fetchFavouriteTeachers);
    }

    /**
     * With no steps the tail runs at once: the flag is cleared and the callback is called on the
     * calling thread.
     */
    private void run(SimpleCallback callback, Step... steps) {
        Runnable next = () -> {
            // Cleared only after the last step, so every stale check in this chain sees the same
            // flag value.
            AppPreferences.getInstance().setRefreshRequired(false);
            callback.onComplete();
        };
        // Builds the chain from the end backwards. For steps A and B: next starts as the tail,
        // becomes a runnable calling B.run(tail), then one calling A.run with that runnable;
        // running it starts A, whose end starts B, whose end runs the tail.
        for (int i = steps.length - 1; i >= 0; i--) {
            Step step = steps[i];
            // A copy of the current chain, because the lambda cannot capture next, which the loop
            // reassigns.
            Runnable after = next;
            next = () -> step.run(after);
        }
        // Starts the first step; the rest follows as each step ends, so this returns before any
        // network answer arrives.
        next.run();
    }

    /** Runs the fetch only while a refresh is required or nothing of the class is stored. */
    private static Step ifStale(Class<? extends RealmObject> clazz, Step fetch) {
        // The returned step checks staleness each time it runs.
        return next -> {
            boolean stale;
            // A Realm instance opened just for the count and closed before the fetch starts.
            try (Realm realm = Realm.getDefaultInstance()) {
                // For example, with the flag false and 12 stored locations the fetch is skipped;
                // with the flag set, or with none stored, it runs.
                stale = AppPreferences.getInstance().isRefreshRequired() || realm.where(clazz).count() == 0;
            }
            if (stale) {
                fetch.run(next);
            } else {
                // A skipped fetch moves the chain on right away, on the same thread.
                next.run();
            }
        };
    }

    private void fetchLocations(Runnable next) {
        ApiClient2.getLocations(new LocationListRequest(), new Store<LocationListResponse>(next) {
            @Override
            void store(Realm realm, LocationListResponse response) {
                // The old rows go first so locations missing from the answer are dropped, not
                // kept.
                realm.delete(LocationDbModel.class);
                for (LocationListResponse.ApiLocation api : response.getData().getLocationList()) {
                    LocationDbModel location = new LocationDbModel();
                    location.setId(api.getId());
                    location.setCode(api.getCode());
                    // Names and the other per-language or structured fields are stored as JSON
                    // strings made by the response model.
                    location.setNames(api.getNameInJsonString());
                    location.setShortNames(api.getShortNamesInJsonString());
                    location.setRegionId(api.getRegionId());
                    location.setPublic(api.isPublic());
                    location.setYoga(api.isYoga());
                    location.setFitness(api.isFitness());
                    location.setFuze(api.isFuze());
                    location.setPilates(api.isPilates());
                    location.setOnline(api.isOnline());
                    location.setContactNo(api.getContactNo());
                    location.setDistricts(api.getDistrictsInJsonString());
                    location.setDistrictCode(api.getDistrictCode());
                    location.setAddresses(api.getAddressInJsonString());
                    location.setLatitude(api.getLatitude());
                    location.setLongitude(api.getLongitude());
                    location.setWechatLocationId(api.getWechatLocationId());
                    location.setAdditionalInfo(api.getAdditionalInfoInJsonString());
                    location.setVirtualTourLink(api.getVirtualTourLink());
                    location.setImage(api.getImageLink());
                    // copyToRealmOrUpdate needs a primary key and lets a repeated id in one answer
                    // overwrite its earlier row, where the other lists use copyToRealm.
                    realm.copyToRealmOrUpdate(location);
                }
            }
        });
    }

    private void fetchPillars(Runnable next) {
        ApiClient2.getPillars(new PillarListRequest(), new Store<PillarListResponse>(next) {
            @Override
            void store(Realm realm, PillarListResponse response) {
                realm.delete(PillarDbModel.class);
                for (PillarListResponse.ApiPillar api : response.getData().getPillarList()) {
                    PillarDbModel pillar = new PillarDbModel();
                    pillar.setId(api.getId());
                    pillar.setNames(api.getNameInJsonString());
                    pillar.setDescriptions(api.getDescriptionInJsonString());
                    pillar.setSector(api.getSector());
                    pillar.setCode(api.getCode());
                    pillar.setColor(api.getColor());
                    realm.copyToRealm(pillar);
                }
            }
        });
    }

    private void fetchLevels(Runnable next) {
        ApiClient2.getLevels(new LevelListRequest(), new Store<LevelListResponse>(next) {
            @Override
            void store(Realm realm, LevelListResponse response) {
                realm.delete(LevelDbModel.class);
                for (LevelListResponse.ApiLevel api : response.getData().getLevelList()) {
                    LevelDbModel level = new LevelDbModel();
                    level.setId(api.getId());
                    level.setNames(api.getNameInJsonString());
                    level.setDescriptions(api.getDescriptionInJsonString());
                    // The one-letter sector becomes two flags: "Y" sets only yoga, "F" sets only
                    // fitness, and any other value, null included, leaves both false.
                    level.setYoga("Y".equals(api.getSector()));
                    level.setFitness("F".equals(api.getSector()));
                    realm.copyToRealm(level);
                }
            }
        });
    }

    private void fetchMoods(Runnable next) {
        GetViewClassMoodRequest request = new GetViewClassMoodRequest();
        // The moods are asked for in the language now stored in AppPreferences, so a language
        // change needs a new fetch for the stored names to follow.
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getViewClassMood(request, new Store<GetViewClassMoodResponse>(next) {
            @Override
            void store(Realm realm, GetViewClassMoodResponse response) {
                realm.delete(MoodDbModel.class);
                for (GetViewClassMoodResponse.classMood api : response.getData().getClassMoods()) {
                    MoodDbModel mood = new MoodDbModel();
                    mood.setId(api.getId());
                    // The names map becomes a JSON string through JsonMapUtil, since the response
                    // does not give a ready string for it.
                    mood.setName(JsonMapUtil.toJsonString(api.getNames()));
                    mood.setColor(api.getColor());
                    realm.copyToRealm(mood);
                }
            }
        });
    }

    /** Also stores which locations hold each class type. */
    private void fetchClassTypes(Runnable next) {
        ApiClient2.getClassTypes(new ClassListRequest(), new Store<ClassListResponse>(next) {
            @Override
            void store(Realm realm, ClassListResponse response) {
                realm.delete(ClassTypeDbModel.class);
                realm.delete(ClassTypeLocationDbModel.class);
                // Link ids restart at 1 for each answer, which cannot clash because the link table
                // was just emptied. For example, a class type at locations 3 and 5, then one at
                // location 5, gives links 1, 2 and 3.
                int linkId = 0;
                for (ClassListResponse.ApiClassType api : response.getData().getClassTypeList()) {
                    ClassTypeDbModel classType = new ClassTypeDbModel();
                    classType.setId(api.getId());
                    classType.setNames(api.getNameInJsonString());
                    classType.setDescriptions(api.getDescriptionInJsonString());
                    classType.setImageUrl(api.getImageLink());
                    classType.setCategory(api.getCategory());
                    classType.setLevelId(api.getLevelId());
                    classType.setPillarId(api.getPillarId());
                    classType.setPublic(api.isPublic());
                    classType.setYoga("Y".equals(api.getSector()));
                    classType.setFitness("F".equals(api.getSector()));
                    classType.setFuze(api.getIsFuze());
                    classType.setPilates(api.getIsPilates());
                    realm.copyToRealm(classType);
                    for (int locationId : api.getLocationIdList()) {
                        ClassTypeLocationDbModel link = new ClassTypeLocationDbModel();
                        link.setId(++linkId);
                        link.setClassId(api.getId());
                        link.setClassType(api.getId());
                        link.setLocationId(locationId);
                        link.setLocation(locationId);
                        realm.copyToRealm(link);
                    }
                }
            }
        });
    }

    /** Also stores which locations each teacher teaches at. */
    private void fetchTeachers(Runnable next) {
        ApiClient2.getTeacherList(new TeacherListRequest(), new Store<TeacherListResponse>(next) {
            @Override
            void store(Realm realm, TeacherListResponse response) {
                realm.delete(TeacherDbModel.class);
                realm.delete(TeacherLocationDbModel.class);
                // Numbered the same way as the class type links: one row per teacher and location
                // pair, from 1 upwards.
                int linkId = 0;
                for (TeacherListResponse.Teacher api : response.getData().getTeacherList()) {
                    TeacherDbModel teacher = new TeacherDbModel();
                    teacher.setId(api.getId());
                    teacher.setNames(api.getNameInJsonString());
                    teacher.setShortNames(api.getShortNameInJsonString());
                    teacher.setDescriptions(api.getDescriptionInJsonString());
                    teacher.setGender(api.getGender());
                    teacher.setImageUrl(api.getImageLink());
                    teacher.setHomeLocationId(api.getHomeLocationId());
                    teacher.setHomeLocation(api.getHomeLocationId());
                    teacher.setNew(api.isNew());
                    teacher.setIsNewDesc(api.getIsNewDesc());
                    teacher.setOnLeave(api.isOnLeave());
                    teacher.setIsOnLeaveDesc(api.getIsOnLeaveDesc());
                    teacher.setPublic(api.isPublic());
                    teacher.setGroupYoga(api.isGroupYoga());
                    teacher.setGroupFitness(api.isGroupFitness());
                    teacher.setFuze(api.isFuze());
                    teacher.setPilates(api.isPilates());
                    teacher.setPt(api.isPt());
                    teacher.setPy(api.isPy());
                    teacher.setNutritionist(api.isIsNutritionist());
                    realm.copyToRealm(teacher);
                    for (int locationId : api.getLocationIdList()) {
                        TeacherLocationDbModel link = new TeacherLocationDbModel();
                        link.setId(++linkId);
                        link.setTeacherId(api.getId());
                        link.setTeacher(api.getId());
                        link.setLocationId(locationId);
                        link.setLocation(locationId);
                        realm.copyToRealm(link);
                    }
                }
            }
        });
    }

    private void fetchUpSellingBars(Runnable next) {
        ApiClient2.getUpSellingBar(new UpSellingBarRequest(), new Store<UpSellingBarResponse>(next) {
            @Override
            void store(Realm realm, UpSellingBarResponse response) {
                realm.delete(UpSellingBarDbModel.class);
                // The bars are flattened into one row per item, each carrying its group's id, code
                // and colour. For example, groups of 2 and 1 items give rows 1, 2 and 3.
                int id = 0;
                for (UpSellingBarResponse.ApiUpSellingBar api : response.getData().getUpSellings()) {
                    for (UpSellingBarResponse.Items item : api.getItems()) {
                        UpSellingBarDbModel bar = new UpSellingBarDbModel();
                        bar.setId(++id);
                        bar.setGroupId(api.getGroupId());
                        bar.setCode(api.getCode());
                        bar.setColor(api.getColor());
                        bar.setNames(item.getNameInJsonString());
                        bar.setUrlId(item.getUrlId());
                        realm.copyToRealm(bar);
                    }
                }
            }
        });
    }

    private void fetchUrls(Runnable next) {
        ApiClient2.getUrls(new UrlsRequest(), new Store<UrlsResponse>(next) {
            @Override
            void store(Realm realm, UrlsResponse response) {
                realm.delete(UrlsDbModel.class);
                for (UrlsResponse.ApiUrl api : response.getData().getUrls()) {
                    UrlsDbModel url = new UrlsDbModel();
                    url.setId(api.getId());
                    url.setCode(api.getCode());
                    url.setUrl(api.getUrl());
                    realm.copyToRealm(url);
                }
            }
        });
    }

    /**
     * Like the other favourites, the whole stored list is replaced by the answer, with ids counted
     * from 1.
     */
    private void fetchFavouriteClassTypes(Runnable next) {
        ApiClient2.getFavouriteClassTypes(new FavouriteClassTypeRequest(), new Store<FavouriteClassTypeResponse>(next) {
            @Override
            void store(Realm realm, FavouriteClassTypeResponse response) {
                realm.delete(FavouriteClassDbModel.class);
                int id = 0;
                for (int classTypeId : response.getData().getFavouriteClassType()) {
                    FavouriteClassDbModel favourite = new FavouriteClassDbModel();
                    favourite.setId(++id);
                    favourite.setClassTypeId(classTypeId);
                    // Reads the class types already stored, which is why member data is synced
                    // after the lists in startSync.
                    favourite.setClassType(ClassTypeRepository.findById(classTypeId));
                    realm.copyToRealm(favourite);
                }
            }
        });
    }

    private void fetchFavouriteLocations(Runnable next) {
        ApiClient2.getFavouriteLocations(new FavouriteLocationRequest(), new Store<FavouriteLocationResponse>(next) {
            @Override
            void store(Realm realm, FavouriteLocationResponse response) {
                realm.delete(FavouriteLocationDbModel.class);
                int id = 0;
                for (int locationId : response.getData().getFavouriteLocation()) {
                    FavouriteLocationDbModel favourite = new FavouriteLocationDbModel();
                    favourite.setId(++id);
                    favourite.setLocationId(locationId);
                    // Reads the stored locations, so a location sync should have run before this
                    // one.
                    favourite.setLocation(LocationRepository.findById(locationId));
                    realm.copyToRealm(favourite);
                }
            }
        });
    }

    private void fetchFavouriteTeachers(Runnable next) {
        ApiClient2.getFavouriteTeachers(new FavouriteTeacherRequest(), new Store<FavouriteTeacherResponse>(next) {
            @Override
            void store(Realm realm, FavouriteTeacherResponse response) {
                realm.delete(FavouriteTeacherDbModel.class);
                int id = 0;
                for (int teacherId : response.getData().getFavouriteTeacher()) {
                    FavouriteTeacherDbModel favourite = new FavouriteTeacherDbModel();
                    favourite.setId(++id);
                    favourite.setTeacherId(teacherId);
                    // Reads the stored teachers, so a teacher sync should have run before this
                    // one.
                    favourite.setTeacher(TeacherRepository.findById(teacherId));
                    realm.copyToRealm(favourite);
                }
            }
        });
    }
}
