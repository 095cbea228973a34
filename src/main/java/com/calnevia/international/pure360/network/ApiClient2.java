/*
 * Gives each backend call a static method that takes a request and an ApiCallback, builds the
 * Observable from ApiClient.getApi() and hands it to send. send runs the request on RxJava's I/O
 * scheduler, moves the outcome to the Android main thread and routes it through ApiCallback2. A
 * reply typed as a BaseResponse whose error object has a code other than 200 becomes onError, and
 * so does any failed Observable, after ApiClient.toErrorResponse has unpacked it. Every other
 * reply, including one with no error object, becomes onSuccess. The only shared state is
 * ApiClient's cached service, fetched anew on each call.
 */
package com.calnevia.international.pure360.network;

import com.calnevia.international.pure360.restful.model.request.*;
import com.calnevia.international.pure360.restful.model.response.*;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One static method per backend call. Each sends its request through the Retrofit service of
 * ApiClient and hands the answer to the callback on the main thread: onSuccess with the
 * response, or onError when the response carries an "error" object or the call fails (an HTTP
 * status or an I/O error), the ErrorResponse's getError() then holding its code and message.
 */
public class ApiClient2 {

    /**
     * The tag is used only when the call fails, as the label that ApiClient.toErrorResponse logs.
     */
    private static <T> void send(String tag, Observable<T> call, final ApiCallback<T> callback) {
        // The Retrofit Observable is cold, so nothing is sent until subscribe below. subscribeOn
        // puts the HTTP work on an I/O thread and observeOn delivers both outcomes on the main
        // thread, so callbacks may touch views. The method returns without waiting for the reply.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback2<T>(tag) {
                    @Override
                    public void onSuccess(T response) {
                        // Receives the parsed reply object itself, so for types that are not
                        // BaseResponse no error check has taken place.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(ErrorResponse error) {
                        // Gets both kinds of failure. A non-200 reply arrives as its error object
                        // wrapped without any HTTP status set here. A thrown error arrives as
                        // built by toErrorResponse, with the HTTP status for an HttpException, or
                        // code 0 for other errors.
                        callback.onError(error);
                    }
                });
    }

    public static void addFavourite(AddFavouriteRequest request, ApiCallback<AddFavouriteResponse> callback) {
        // getApi() is called on each invocation, so the call uses whichever service, and so
        // whichever host, is cached at that moment. The tag is the method name in snake case and
        // appears only in failure logs.
        send("add_favourite", ApiClient.getApi().addFavourite(request), callback);
    }

    public static void addLocker(AddLockerRequest request, ApiCallback<BaseResponse> callback) {
        // Typed to plain BaseResponse, so success hands the callback only the shared response
        // fields.
        send("add_locker", ApiClient.getApi().addLocker(request), callback);
    }

    public static void bindWeChat(BindWeChatRequest request, ApiCallback<BindWeChatResponse> callback) {
        send("bind_we_chat", ApiClient.getApi().bindWeChat(request), callback);
    }

    public static void bookClass(BookingRequest request, ApiCallback<BookingResponse> callback) {
        // Only asynchronous delivery: the booking result, or its error, reaches the callback later
        // on the main thread.
        send("book_class", ApiClient.getApi().bookClass(request), callback);
    }

    public static void cancelBooking(CancelBookingRequest request, ApiCallback<CancelBookingResponse> callback) {
        // A cancellation refused by the backend with a non-200 code in its error object reaches
        // onError, even though the HTTP call itself succeeded.
        send("cancel_booking", ApiClient.getApi().cancelBooking(request), callback);
    }

    public static void changePassword(ChangePasswordRequest request, ApiCallback<ChangePasswordResponse> callback) {
        send("change_password", ApiClient.getApi().changePassword(request), callback);
    }

    public static void checkVersion(CheckVersionRequest request, ApiCallback<CheckVersionResponse> callback) {
        send("check_version", ApiClient.getApi().checkVersion(request), callback);
    }

    public static void completePrivateClass(CompletePrivateClassRequest request, ApiCallback<CompletePrivateClassResponse> callback) {
        send("complete_private_class", ApiClient.getApi().completePrivateClass(request), callback);
    }

    public static void createNewDraftLead(CreateNewDraftLeadRequest request, ApiCallback<CreateNewDraftLeadResponse> callback) {
        send("create_new_draft_lead", ApiClient.getApi().createNewDraftLead(request), callback);
    }

    public static void createPowerPack(CreatePowerPackRequest request, ApiCallback<CreatePowerPackResponse> callback) {
        // Goes out with the stored member token added by ApiClient's interceptor, like every call
        // here; this method adds no header of its own.
        send("create_power_pack", ApiClient.getApi().createPowerPack(request), callback);
    }

    public static void getAdvertisementTemplate(AdvertisementTemplateRequest request, ApiCallback<AdvertisementTemplateResponse> callback) {
        send("get_advertisement_template", ApiClient.getApi().getAdvertisementTemplate(request), callback);
    }

    public static void getAllLocationNotice(AllLocationNoticeRequest request, ApiCallback<AllLocationNoticeResponse> callback) {
        send("get_all_location_notice", ApiClient.getApi().getAllLocationNotice(request), callback);
    }

    public static void getAppBadgeCount(GetAppBadgeCountRequest request, ApiCallback<GetAppBadgeCountResponse> callback) {
        send("get_app_badge_count", ApiClient.getApi().getAppBadgeCount(request), callback);
    }

    public static void getBanners(BannersRequest request, ApiCallback<BannersResponse> callback) {
        send("get_banners", ApiClient.getApi().getBanners(request), callback);
    }

    public static void getBookingHistory(BookingHistoryRequest request, ApiCallback<BookingHistoryResponse> callback) {
        send("get_booking_history", ApiClient.getApi().getBookingHistory(request), callback);
    }

    public static void getCategoryCount(GetCategoryCountRequest request, ApiCallback<CategoryCountResponse> callback) {
        send("get_category_count", ApiClient.getApi().getCategoryCount(request), callback);
    }

    public static void getClassTeachers(ClassTeachersRequest request, ApiCallback<ClassTeachersResponse> callback) {
        send("get_class_teachers", ApiClient.getApi().getClassTeachers(request), callback);
    }

    public static void getClassTypeById(ClassTypeIdRequest request, ApiCallback<ClassListResponse> callback) {
        // A lookup by id whose reply is parsed with the same ClassListResponse type that
        // getClassTypes uses.
        send("get_class_type_by_id", ApiClient.getApi().getClassTypeById(request), callback);
    }

    public static void getClassTypes(ClassListRequest request, ApiCallback<ClassListResponse> callback) {
        send("get_class_types", ApiClient.getApi().getClassTypes(request), callback);
    }

    public static void getClientProfile(ClientProfileRequest request, ApiCallback<ClientProfileResponse> callback) {
        send("get_client_profile", ApiClient.getApi().getClientProfile(request), callback);
    }

    public static void getClientQrCode(ClientQrCodeRequest request, ApiCallback<ClientQrCodeResponse> callback) {
        send("get_client_qr_code", ApiClient.getApi().getClientQrCode(request), callback);
    }

    public static void getENews(GetPrivacyRequest request, ApiCallback<GetENewsResponse> callback) {
        // Takes a GetPrivacyRequest, the same request type as getPrivacy, but calls a different
        // endpoint and parses GetENewsResponse.
        send("get_e_news", ApiClient.getApi().getENews(request), callback);
    }

    public static void getFavouriteClassTypes(FavouriteClassTypeRequest request, ApiCallback<FavouriteClassTypeResponse> callback) {
        send("get_favourite_class_types", ApiClient.getApi().getFavouriteClassTypes(request), callback);
    }

    public static void getFavouriteLocations(FavouriteLocationRequest request, ApiCallback<FavouriteLocationResponse> callback) {
        send("get_favourite_locations", ApiClient.getApi().getFavouriteLocations(request), callback);
    }

    public static void getFavouriteTeachers(FavouriteTeacherRequest request, ApiCallback<FavouriteTeacherResponse> callback) {
        send("get_favourite_teachers", ApiClient.getApi().getFavouriteTeachers(request), callback);
    }

    public static void getFuzeDetail(GetFuzeDetailRequest request, ApiCallback<GetFuzeDetailResponse> callback) {
        send("get_fuze_detail", ApiClient.getApi().getFuzeDetail(request), callback);
    }

    public static void getHomeAlert(HomeAlertRequest request, ApiCallback<HomeAlertResponse> callback) {
        send("get_home_alert", ApiClient.getApi().getHomeAlert(request), callback);
    }

    public static void getInitialMessages(InitialMessageRequest request, ApiCallback<InitialMessageResponse> callback) {
        send("get_initial_messages", ApiClient.getApi().getInitialMessages(request), callback);
    }

    public static void getInitialSetting(BaseRequest request, ApiCallback<InitialSettingResponse> callback) {
        // Sends a bare BaseRequest; there is no request type specific to this call.
        send("get_initial_setting", ApiClient.getApi().getInitialSetting(request), callback);
    }

    public static void getLevels(LevelListRequest request, ApiCallback<LevelListResponse> callback) {
        send("get_levels", ApiClient.getApi().getLevels(request), callback);
    }

    public static void getLocationDetail(GetLocationDetailRequest request, ApiCallback<GetLocationDetailResponse> callback) {
        send("get_location_detail", ApiClient.getApi().getLocationDetail(request), callback);
    }

    public static void getLocations(LocationListRequest request, ApiCallback<LocationListResponse> callback) {
        send("get_locations", ApiClient.getApi().getLocations(request), callback);
    }

    public static void getLocker(GetLockerRequest request, ApiCallback<GetLockerResponse> callback) {
        send("get_locker", ApiClient.getApi().getLocker(request), callback);
    }

    public static void getMemberPoints(GetMemberPointsRequest request, ApiCallback<CRMMemberPointResponse> callback) {
        // Reply typed CRMMemberPointResponse; ApiCallback2 applies its error-code check only if
        // that type is a BaseResponse.
        send("get_member_points", ApiClient.getApi().getMemberPoints(request), callback);
    }

    public static void getMsCrmLocations(MsCrmLocationRequest request, ApiCallback<MscrmLocationResponse> callback) {
        send("get_ms_crm_locations", ApiClient.getApi().getMsCrmLocations(request), callback);
    }

    public static void getMyPurchase(GetMyPurchaseRequest request, ApiCallback<GetMyPurchaseResponse> callback) {
        send("get_my_purchase", ApiClient.getApi().getMyPurchase(request), callback);
    }

    public static void getNotificationHistory(NotificationHistoryRequest request, ApiCallback<NotificationHistoryResponse> callback) {
        send("get_notification_history", ApiClient.getApi().getNotificationHistory(request), callback);
    }

    public static void getNotificationUnReadCount(GetNotificationUnReadCountRequest request, ApiCallback<GetNotificationUnReadCountResponse> callback) {
        send("get_notification_un_read_count", ApiClient.getApi().getNotificationUnReadCount(request), callback);
    }

    public static void getNotifications(GetNotificationsRequest request, String categoryIds,
                                        ApiCallback<NotificationsResponse> callback) {
        // Changes the caller's request object before sending, so the category ids stay on it
        // afterwards and carry over if the same request is reused. A null value leaves the field
        // out of the JSON, since the default Gson skips null fields.
        request.setCategoryIds(categoryIds);
        send("get_notifications", ApiClient.getApi().getNotifications(request), callback);
    }

    public static void getViewClassMood(GetViewClassMoodRequest request, ApiCallback<GetViewClassMoodResponse> callback) {
        send("get_view_class_mood", ApiClient.getApi().getViewClassMood(request), callback);
    }

    public static void getPillars(PillarListRequest request, ApiCallback<PillarListResponse> callback) {
        send("get_pillars", ApiClient.getApi().getPillars(request), callback);
    }

    public static void getPointsFaq(ReferralTextRequest request, ApiCallback<PointsFaqResponse> callback) {
        // Posts the same ReferralTextRequest type used by getPointsTermsAndConditions and
        // getReferralText; only the endpoint and reply type differ.
        send("get_points_faq", ApiClient.getApi().getPointsFaq(request), callback);
    }

    public static void getPointsHistory(GetPointsHistoryRequest request, ApiCallback<PointsHistoryResponse> callback) {
        send("get_points_history", ApiClient.getApi().getPointsHistory(request), callback);
    }

    public static void getPointsTermsAndConditions(ReferralTextRequest request, ApiCallback<PointsTNCResponse> callback) {
        send("get_points_terms_and_conditions", ApiClient.getApi().getPointsTermsAndConditions(request), callback);
    }

    public static void getPowerPackInfo(PowerPackInfoRequest request, ApiCallback<PowerPackInfoResponse> callback) {
        send("get_power_pack_info", ApiClient.getApi().getPowerPackInfo(request), callback);
    }

    public static void getPrivacy(GetPrivacyRequest request, ApiCallback<GetPrivacyResponse> callback) {
        send("get_privacy", ApiClient.getApi().getPrivacy(request), callback);
    }

    public static void getPrivileges(GetVoucherListRequest request, ApiCallback<GetPrivilegeResponse> callback) {
        // Uses the same GetVoucherListRequest type as getVoucherList, but calls a different
        // endpoint and parses GetPrivilegeResponse.
        send("get_privileges", ApiClient.getApi().getPrivileges(request), callback);
    }

    public static void getPunchInChallenge(GetPunchInChallengeRequest request, ApiCallback<GetPunchInChallengeResponse> callback) {
        send("get_punch_in_challenge", ApiClient.getApi().getPunchInChallenge(request), callback);
    }

    public static void getRedeemOptionList(RedeemOptionListRequest request, ApiCallback<RedeemOptionListResponse> callback) {
        send("get_redeem_option_list", ApiClient.getApi().getRedeemOptionList(request), callback);
    }

    public static void getReferralClients(ReferralClientsRequest request, ApiCallback<ReferralClientsResponse> callback) {
        send("get_referral_clients", ApiClient.getApi().getReferralClients(request), callback);
    }

    public static void getReferralCrList(ReferralCrRequest request, ApiCallback<ReferralCrResponse> callback) {
        send("get_referral_cr_list", ApiClient.getApi().getReferralCrList(request), callback);
    }

    public static void getReferralDailySubmitCount(ReferralDailySubmitCountRequest request, ApiCallback<ReferralDailySubmitCountResponse> callback) {
        send("get_referral_daily_submit_count", ApiClient.getApi().getReferralDailySubmitCount(request), callback);
    }

    public static void getReferralLocations(ReferralLocationRequest request, ApiCallback<ReferralLocationResponse> callback) {
        send("get_referral_locations", ApiClient.getApi().getReferralLocations(request), callback);
    }

    public static void getReferralText(ReferralTextRequest request, ApiCallback<ReferralTextResponse> callback) {
        send("get_referral_text", ApiClient.getApi().getReferralText(request), callback);
    }

    public static void getRegionList(RegionListRequest request, ApiCallback<RegionListResponse> callback) {
        send("get_region_list", ApiClient.getApi().getRegionList(request), callback);
    }

    public static void getRewardList(GetRewardListRequest request, ApiCallback<CRMRewardListResponse> callback) {
        send("get_reward_list", ApiClient.getApi().getRewardList(request), callback);
    }

    public static void getSchedule(ScheduleRequest request, ApiCallback<ScheduleResponse> callback) {
        // getSchedule and getTeacherSchedule pass the same ScheduleRequest type and get
        // ScheduleResponse back; only the endpoint behind them differs.
        send("get_schedule", ApiClient.getApi().getSchedule(request), callback);
    }

    public static void getTeacherList(TeacherListRequest request, ApiCallback<TeacherListResponse> callback) {
        send("get_teacher_list", ApiClient.getApi().getTeacherList(request), callback);
    }

    public static void getTeacherSchedule(ScheduleRequest request, ApiCallback<ScheduleResponse> callback) {
        send("get_teacher_schedule", ApiClient.getApi().getTeacherSchedule(request), callback);
    }

    public static void getVoucher(String userCode, String mboUid, String code, ApiCallback<VoucherResponse> callback) {
        // The only method without a request object: the three strings go straight into the query
        // string, and any null one is left out of the URL.
        send("get_voucher", ApiClient.getApi().getVoucher(userCode, mboUid, code), callback);
    }

    public static void getUpSellingBar(UpSellingBarRequest request, ApiCallback<UpSellingBarResponse> callback) {
        send("get_up_selling_bar", ApiClient.getApi().getUpSellingBar(request), callback);
    }

    public static void getUrls(UrlsRequest request, ApiCallback<UrlsResponse> callback) {
        send("get_urls", ApiClient.getApi().getUrls(request), callback);
    }

    public static void getVoucherList(GetVoucherListRequest request, ApiCallback<VoucherListResponse> callback) {
        // Same request type as getPrivileges, so a request built for one can be passed to the
        // other.
        send("get_voucher_list", ApiClient.getApi().getVoucherList(request), callback);
    }

    public static void hideVoucher(VoucherHideRequest request, ApiCallback<VoucherHideResponse> callback) {
        send("hide_voucher", ApiClient.getApi().hideVoucher(request), callback);
    }

    public static void redeemOption(RedeemOptionRequest request, ApiCallback<RedeemOptionResponse> callback) {
        // Calls the referral redeem endpoint; redeemReward below calls the rewards one with its
        // own request type.
        send("redeem_option", ApiClient.getApi().redeemOption(request), callback);
    }

    public static void redeemReward(RedeemRewardRequest request, ApiCallback<RedeemRewardResponse> callback) {
        send("redeem_reward", ApiClient.getApi().redeemReward(request), callback);
    }

    public static void removeFavourite(RemoveFavouriteRequest request, ApiCallback<RemoveFavouriteResponse> callback) {
        send("remove_favourite", ApiClient.getApi().removeFavourite(request), callback);
    }

    public static void sendAppsNotification(SendAppsNotificationRequest request, ApiCallback<SendAppsNotificationResponse> callback) {
        send("send_apps_notification", ApiClient.getApi().sendAppsNotification(request), callback);
    }

    public static void signIn(SignInRequest request, ApiCallback<SignInResponse> callback) {
        // Nothing here stores a token from the reply; the interceptor reads whatever
        // AppPreferences holds at the moment each later request is sent.
        send("sign_in", ApiClient.getApi().signIn(request), callback);
    }

    public static void signOut(SignOutRequest request, ApiCallback<SignOutResponse> callback) {
        // Sends the request only; nothing here clears the stored token or resets ApiClient's
        // cached service.
        send("sign_out", ApiClient.getApi().signOut(request), callback);
    }

    public static void submitReferral(ReferralRequest request, ApiCallback<ReferralResponse> callback) {
        // Each submission is one independent request; this method does not consult the daily count
        // call before sending.
        send("submit_referral", ApiClient.getApi().submitReferral(request), callback);
    }

    public static void updateClientSetting(UpdateClientSettingRequest request, ApiCallback<UpdateClientSettingResponse> callback) {
        send("update_client_setting", ApiClient.getApi().updateClientSetting(request), callback);
    }

    public static void updateNotificationStatus(UpdateNotificationStatusRequest request, ApiCallback<UpdateNotificationStatusResponse> callback) {
        send("update_notification_status", ApiClient.getApi().updateNotificationStatus(request), callback);
    }

    public static void updateProfile(UpdateProfileRequest request, ApiCallback<UpdateProfileResponse> callback) {
        // The updated profile reaches the caller only as the parsed reply; nothing here caches it.
        send("update_profile", ApiClient.getApi().updateProfile(request), callback);
    }
}
